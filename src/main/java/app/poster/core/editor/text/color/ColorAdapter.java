package app.poster.core.editor.text.color;

import android.widget.ImageView;

import com.syrilin.postermaker.Main_Working.Main_Work;

import app.editor.text.ColorSelectedListener;
import app.editor.text.TextStyle;
import app.poster.core.editor.effect.EffectAdapter;

/**
 * A row of colour swatches. A tap colours the selected text.
 */
public class ColorAdapter extends EffectAdapter {

    public ColorSelectedListener listener;

    public ColorAdapter(Main_Work work, int[] colors) {
        super(colors);
        this.listener = new ColorSelectedListener(new TextStyle(work));
    }

    @Override
    public void show(ImageView image, int color) {
        image.setBackgroundColor(color);
    }

    @Override
    public void pick(int color) {
        listener.a(null, color, null);
    }
}
