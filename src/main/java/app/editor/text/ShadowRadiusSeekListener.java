/*
 * Sets the blur radius of the selected text sticker's shadow from the seek bar, and reuses the
 * shared dx, dy and color in TextStyle.
 */
package app.editor.text;

import com.syrilin.postermaker.Main_Working.Main_Work;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import com.xiaopo.flying.logoSticker.TextSticker;

public class ShadowRadiusSeekListener implements DiscreteSeekBar.OnProgressChangeListener {
    public ShadowRadiusSeekListener(TextStyle state) {
    }

    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        if (Main_Work.stickerView.getCurrentSticker() instanceof TextSticker) {
            // Android removes a paint's shadow layer when its radius is 0, so dragging this bar to
            // 0 turns the shadow off while dx and dy stay stored.
            TextStyle.shadowRadius = value;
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
