/*
 * Sets the opacity of the selected text sticker's paint from the seek bar, or tells the user that
 * no text is selected.
 */
package app.editor.text;

import android.widget.Toast;

import com.syrilin.postermaker.Main_Working.Main_Work;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import com.xiaopo.flying.logoSticker.TextSticker;

public class TextAlphaSeekListener implements DiscreteSeekBar.OnProgressChangeListener {
    public final TextStyle state;

    public TextAlphaSeekListener(TextStyle state) {
        this.state = state;
    }

    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        if (Main_Work.stickerView.getCurrentSticker() instanceof TextSticker) {
            Main_Work.currentTextSticker = (TextSticker) Main_Work.stickerView.getCurrentSticker();
            // Paint alpha runs from 0 to 255. setColor also sets alpha from the color itself, so a
            // later pick in ColorSelectedListener replaces the value set here.
            Main_Work.currentTextSticker.textPaint.setAlpha(value);
            Main_Work.stickerView.invalidate();
        } else {
            // This toast shows on every progress change made without a selected text sticker,
            // whether or not fromUser is set.
            Toast.makeText(this.state.context, "Text Not Selected", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

    }
}
