/*
 * Runs the sticker folder listing over the "arts" asset folder and then refreshes
 * Main_Work.artAdapter instead of the sticker adapter.
 */
package app.poster.core.editor.art;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.syrilin.postermaker.Main_Working.Main_Work;

import java.util.List;

import app.poster.core.editor.sticker.StickerLoadTask;

public class ArtLoadTask extends StickerLoadTask {

    public ArtLoadTask(Context context, List<String> items) {
        super(context, items, "arts");
    }

    @Override
    public RecyclerView.Adapter adapter() {
        return Main_Work.artAdapter;
    }
}
