/*
 * Acts only when the current sticker of Main_Work.stickerView is a TextSticker. It records that
 * sticker as Main_Work.currentTextSticker, sets the asset's typeface on its paint and invalidates
 * the view so the text redraws. With nothing or a picture selected, it does nothing.
 */
package app.poster.core.editor.text.font;

import android.content.Context;
import android.graphics.Typeface;

import com.syrilin.postermaker.Main_Working.Main_Work;

import com.xiaopo.flying.logoSticker.TextSticker;

/**
 * Applies a font from the assets to the selected text.
 */
public class FontSelector {

    public Context context;

    public FontSelector(Context context) {
        this.context = context;
    }

    public void select(String assetPath) {
        if (Main_Work.stickerView.getCurrentSticker() instanceof TextSticker) {
            Main_Work.currentTextSticker = (TextSticker) Main_Work.stickerView.getCurrentSticker();
            Main_Work.currentTextSticker.textPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), assetPath));
            Main_Work.stickerView.invalidate();
        }
    }
}
