/*
 * Applies the color chosen in the picker to the text sticker currently selected on the shared
 * sticker view, and makes it the current text sticker.
 */
package app.editor.text;

import android.content.DialogInterface;
import android.widget.Toast;

import com.flask.colorpicker.builder.OnColorPickedListener;
import com.syrilin.postermaker.Main_Working.Main_Work;

import com.xiaopo.flying.logoSticker.TextSticker;

public class ColorSelectedListener implements OnColorPickedListener {
    public final TextStyle state;

    public ColorSelectedListener(TextStyle state) {
        this.state = state;
    }

    public void onColorPicked(DialogInterface dialog, int color, Integer[] allColors) {
        if (Main_Work.stickerView.getCurrentSticker() instanceof TextSticker) {
            Main_Work.currentTextSticker = (TextSticker) Main_Work.stickerView.getCurrentSticker();
            // A Paint's shader takes precedence over its color, so any shader is cleared first;
            // otherwise the new color would not show.
            Main_Work.currentTextSticker.textPaint.setShader(null);
            Main_Work.currentTextSticker.textPaint.setColor(color);
            // Redraws the view so the new paint is visible.
            Main_Work.stickerView.invalidate();
        } else {
            // Without a selected TextSticker, the picked color is discarded.
            Toast.makeText(this.state.context, "Text Nothing Selected", Toast.LENGTH_SHORT).show();
        }

    }
}
