/*
 * Reuses the sticker grid unchanged: art shows from asset paths, and a tap adds it to the poster
 * as a sticker.
 */
package app.poster.core.editor.art;

import android.content.Context;

import java.util.List;

import app.poster.core.editor.sticker.StickerAdapter;

/**
 * The art grid: like the stickers, a tap adds the picture to the poster.
 */
public class ArtAdapter extends StickerAdapter {

    public ArtAdapter(List<String> items, Context context) {
        super(items, context);
    }
}
