/*
 * Shifts the shadow of the selected text sticker sideways as the seek bar moves, and keeps the
 * other shadow values from TextStyle's static fields.
 */
package app.editor.text;

import com.syrilin.postermaker.Main_Working.Main_Work;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import com.xiaopo.flying.logoSticker.TextSticker;

public class ShadowDxSeekListener implements DiscreteSeekBar.OnProgressChangeListener {
    public ShadowDxSeekListener(TextStyle state) {
    }

    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        if (Main_Work.stickerView.getCurrentSticker() instanceof TextSticker) {
            // The value is stored only when a text sticker is selected. If shadowRadius is 0, its
            // initial value, setShadowLayer removes the shadow, so changing dx alone shows
            // nothing.
            TextStyle.shadowDx = value;
            Main_Work.currentTextSticker = (TextSticker) Main_Work.stickerView.getCurrentSticker();
            Main_Work.currentTextSticker.textPaint.setShadowLayer(TextStyle.shadowRadius, TextStyle.shadowDx, TextStyle.shadowDy, TextStyle.shadowColor);
            Main_Work.stickerView.invalidate();
        }

    }

    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
    }

    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
    }
}
