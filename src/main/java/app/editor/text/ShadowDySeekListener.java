/*
 * Shifts the shadow of the selected text sticker up or down as the seek bar moves; radius, dx and
 * color come from TextStyle's shared static fields.
 */
package app.editor.text;

import com.syrilin.postermaker.Main_Working.Main_Work;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import com.xiaopo.flying.logoSticker.TextSticker;

public class ShadowDySeekListener implements DiscreteSeekBar.OnProgressChangeListener {
    public ShadowDySeekListener(TextStyle state) {
    }

    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        if (Main_Work.stickerView.getCurrentSticker() instanceof TextSticker) {
            TextStyle.shadowDy = value;
            Main_Work.currentTextSticker = (TextSticker) Main_Work.stickerView.getCurrentSticker();
            // All four shared values go into setShadowLayer together. With shadowRadius 4 and
            // shadowDx 2, a value of 3 calls setShadowLayer(4, 2, 3, shadowColor).
            Main_Work.currentTextSticker.textPaint.setShadowLayer(TextStyle.shadowRadius, TextStyle.shadowDx, TextStyle.shadowDy, TextStyle.shadowColor);
            Main_Work.stickerView.invalidate();
        }

    }

    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
    }

    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
    }
}
