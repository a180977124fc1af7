/*
 * Boxes the given colour ints into the inherited items list, in array order, and paints each
 * swatch view's background with its colour. A tap is routed through a ColorSelectedListener built
 * on a TextStyle for the given editor.
 */
package app.poster.core.editor.text.color;

import android.view.View;

import com.syriLin.PosterMaker.R;
import com.syrilin.postermaker.Main_Working.Main_Work;

import java.util.ArrayList;

import app.editor.text.ColorSelectedListener;
import app.editor.text.TextStyle;
import app.poster.core.editor.ItemAdapter;

/**
 * A row of colour swatches. A tap colours the selected text.
 */
public class ColorAdapter extends ItemAdapter<Integer> {

    public ColorSelectedListener listener;

    public ColorAdapter(Main_Work work, int[] colors) {
        super(new ArrayList<Integer>(), R.layout.swatch_item);
        for (int color : colors) {
            items.add(color);
        }
        this.listener = new ColorSelectedListener(new TextStyle(work));
    }

    @Override
    public void show(View view, Integer color) {
        view.setBackgroundColor(color);
    }

    @Override
    public void pick(Integer color) {
        // Only the colour is passed; the other two arguments are null.
        listener.onColorPicked(null, color, null);
    }
}
