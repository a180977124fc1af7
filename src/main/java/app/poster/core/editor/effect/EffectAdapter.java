package app.poster.core.editor.effect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.syriLin.PosterMaker.R;
import com.syrilin.postermaker.Main_Working.Main_Work;

/**
 * The overlay effects. A tap lays the effect over the poster, where the effect opacity bar fades
 * it.
 */
public class EffectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public int[] items;

    public EffectAdapter() {
        this(new int[]{R.drawable.effect_1, R.drawable.effect_2, R.drawable.effect_3, R.drawable.effect_4});
    }

    public EffectAdapter(int[] items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_template_item, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int item = items[position];
        ImageView image = holder.itemView.findViewById(R.id.imageView);
        show(image, item);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    public void show(ImageView image, int item) {
        image.setImageResource(item);
    }

    public void pick(int item) {
        Main_Work.filterImage.setBackgroundResource(item);
    }
}
