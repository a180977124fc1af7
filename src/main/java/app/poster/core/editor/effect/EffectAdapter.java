/*
 * Offers four fixed effect drawables by resource id in the template cell. A pick sets the chosen
 * one as the background of Main_Work.filterImage, so only one effect shows at a time and each pick
 * replaces the last.
 */
package app.poster.core.editor.effect;

import android.view.View;
import android.widget.ImageView;

import com.syriLin.PosterMaker.R;
import com.syrilin.postermaker.Main_Working.Main_Work;

import java.util.Arrays;

import app.poster.core.editor.ItemAdapter;

/**
 * The overlay effects. A tap lays the effect over the poster, where the effect opacity bar fades
 * it.
 */
public class EffectAdapter extends ItemAdapter<Integer> {

    public EffectAdapter() {
        super(Arrays.asList(R.drawable.effect_1, R.drawable.effect_2, R.drawable.effect_3, R.drawable.effect_4), R.layout.main_template_item);
    }

    @Override
    public void show(View view, Integer item) {
        ((ImageView) view).setImageResource(item);
    }

    @Override
    public void pick(Integer item) {
        Main_Work.filterImage.setBackgroundResource(item);
    }
}
