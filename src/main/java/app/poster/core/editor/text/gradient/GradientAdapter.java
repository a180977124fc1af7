/*
 * Reuses the sticker grid's asset decoding but shows the items in the swatch layout. The layout is
 * set after super because the base constructor fixes the template layout. A pick acts only on a
 * selected TextSticker: the image becomes a BitmapShader on its paint with MIRROR tiling both
 * ways, so the letters show the picture repeated and flipped at each edge.
 */
package app.poster.core.editor.text.gradient;

import android.content.Context;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;

import com.syriLin.PosterMaker.R;
import com.syrilin.postermaker.Main_Working.Main_Work;

import java.util.List;

import app.poster.core.editor.sticker.StickerAdapter;

import com.xiaopo.flying.logoSticker.TextSticker;

/**
 * A row of the gradient images. A tap fills the selected text's letters with that image.
 */
public class GradientAdapter extends StickerAdapter {

    public GradientAdapter(List<String> items, Context context) {
        super(items, context);
        layout = R.layout.swatch_item;
    }

    @Override
    public void pick(String item) {
        if (Main_Work.stickerView.getCurrentSticker() instanceof TextSticker) {
            Main_Work.currentTextSticker = (TextSticker) Main_Work.stickerView.getCurrentSticker();
            BitmapDrawable gradient = (BitmapDrawable) load(item);
            Main_Work.currentTextSticker.textPaint.setShader(new BitmapShader(gradient.getBitmap(), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR));
            Main_Work.stickerView.invalidate();
        }
    }
}
