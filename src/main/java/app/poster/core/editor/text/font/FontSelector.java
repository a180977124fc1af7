package app.poster.core.editor.text.font;

import android.content.Context;
import android.graphics.Typeface;

import com.syrilin.postermaker.Main_Working.Main_Work;

import d.j.a.a.j;

/**
 * Applies a font from the assets to the selected text.
 */
public class FontSelector {

    public Context context;

    public FontSelector(Context context) {
        this.context = context;
    }

    public void select(String assetPath) {
        if (Main_Work.stickerView.getCurrentSticker() instanceof j) {
            Main_Work.currentTextSticker = (j) Main_Work.stickerView.getCurrentSticker();
            Main_Work.currentTextSticker.m.setTypeface(Typeface.createFromAsset(context.getAssets(), assetPath));
            Main_Work.stickerView.invalidate();
        }
    }
}
