/*
 * Shows asset images in template cells. Each image is decoded from the app's assets on every bind
 * and again on every pick, so each added sticker gets a new drawable instead of the one shown in
 * the grid.
 */
package app.poster.core.editor.sticker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.syriLin.PosterMaker.R;
import com.syrilin.postermaker.Main_Working.Main_Work;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import app.poster.core.editor.ItemAdapter;

import com.xiaopo.flying.logoSticker.DrawableSticker;

/**
 * A grid of the images at the list's asset paths. A tap adds the image to the poster as a sticker.
 */
public class StickerAdapter extends ItemAdapter<String> {

    public Context context;

    public StickerAdapter(List<String> items, Context context) {
        super(items, R.layout.main_template_item);
        this.context = context;
    }

    @Override
    public void show(View view, String item) {
        ((ImageView) view).setImageDrawable(load(item));
    }

    @Override
    public void pick(String item) {
        Main_Work.stickerView.addSticker(new DrawableSticker(load(item)));
        Main_Work.stickerView.invalidate();
    }

    /**
     * try-with-resources closes the asset stream once decoding ends. On an IOException, such as a
     * path that does not exist, the error is logged and null is returned, and show passes that on
     * to the ImageView.
     */
    public Drawable load(String assetPath) {
        try (InputStream in = context.getAssets().open(assetPath)) {
            return Drawable.createFromStream(in, assetPath);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
