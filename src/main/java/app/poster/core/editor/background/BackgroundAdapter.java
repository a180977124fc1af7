/*
 * Replaces the sticker grid's asset decoding with Picasso, so the items are image addresses that
 * Picasso loads. Each cell shows the wait drawable until its image arrives.
 */
package app.poster.core.editor.background;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.syriLin.PosterMaker.R;
import com.syrilin.postermaker.Main_Working.Main_Work;

import java.util.List;

import app.poster.core.editor.sticker.StickerAdapter;

/**
 * A grid of the server backgrounds. A tap loads that image into the poster.
 */
public class BackgroundAdapter extends StickerAdapter {

    public BackgroundAdapter(List<String> items, Context context) {
        super(items, context);
    }

    @Override
    public void show(View view, String item) {
        Picasso.with(context).load(item).placeholder(R.drawable.wait).into((ImageView) view);
    }

    @Override
    public void pick(String item) {
        // Loads asynchronously into the shared Main_Work.posterImage, replacing its picture
        // instead of adding a sticker.
        Picasso.with(context).load(item).into(Main_Work.posterImage);
    }
}
