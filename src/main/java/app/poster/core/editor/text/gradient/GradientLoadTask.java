/*
 * Lists the "gradients" asset folder like the sticker loader and refreshes
 * TextStyle.gradientAdapter once the list is filled.
 */
package app.poster.core.editor.text.gradient;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.editor.text.TextStyle;
import app.poster.core.editor.sticker.StickerLoadTask;

public class GradientLoadTask extends StickerLoadTask {

    public GradientLoadTask(Context context, List<String> items) {
        super(context, items, "gradients");
    }

    @Override
    public RecyclerView.Adapter adapter() {
        return TextStyle.gradientAdapter;
    }
}
