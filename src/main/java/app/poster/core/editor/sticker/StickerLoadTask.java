/*
 * Lists an asset folder and hands the result to an adapter. By default it uses the "stickers"
 * folder and Main_Work.stickerAdapter; subclasses change the folder through the three-argument
 * constructor and the adapter by overriding adapter(). The shared list is changed only in
 * onPostExecute, so the adapter never shows it half filled.
 */
package app.poster.core.editor.sticker;

import android.content.Context;
import android.os.AsyncTask;

import androidx.recyclerview.widget.RecyclerView;

import com.syrilin.postermaker.Main_Working.Main_Work;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists an assets folder on a worker thread, then fills the caller's list on the main thread and
 * refreshes the adapter that shows it.
 */
public class StickerLoadTask extends AsyncTask<Object, Object, List<String>> {

    public Context context;
    public List<String> items;
    public String folder;

    public StickerLoadTask(Context context, List<String> items) {
        this(context, items, "stickers");
    }

    public StickerLoadTask(Context context, List<String> items, String folder) {
        this.context = context;
        this.items = items;
        this.folder = folder;
    }

    @Override
    public List<String> doInBackground(Object... params) {
        List<String> paths = new ArrayList<>();
        try {
            // list gives names relative to the folder, so the folder is prefixed to make paths
            // that AssetManager.open accepts; for example "stickers" and "star.png" give
            // "stickers/star.png".
            for (String name : context.getAssets().list(folder)) {
                paths.add(folder + "/" + name);
            }
        } catch (IOException e) {
            // When list fails, nothing has been added yet, so an empty list is returned.
            // onPostExecute still applies it and clears any earlier items.
            e.printStackTrace();
        }
        return paths;
    }

    @Override
    public void onPostExecute(List<String> paths) {
        // Clearing before addAll makes a second run replace the items instead of appending a
        // duplicate set.
        items.clear();
        items.addAll(paths);
        adapter().notifyDataSetChanged();
    }

    public RecyclerView.Adapter adapter() {
        return Main_Work.stickerAdapter;
    }
}
