/*
 * Shows one row for each entry of MainActivity.aspectRatios. Every inflated create_item row gets
 * the same frame drawable and takes its label from the entry at its position, so the row count and
 * labels follow that shared array alone.
 */
package app.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syriLin.PosterMaker.R;
import com.syrilin.postermaker.MainActivity;

/**
 * One item per aspect ratio that the editor offers, labelled with the ratio.
 */
public class CreateAdapter extends RecyclerView.Adapter<CreateItemHolder> {

    @Override
    public CreateItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to its parent itself later.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.create_item, parent, false);
        return new CreateItemHolder(view);
    }

    @Override
    public void onBindViewHolder(CreateItemHolder holder, int position) {
        holder.thumbnail.setImageResource(R.drawable.create_frame);
        holder.label.setText(MainActivity.aspectRatios[position]);
    }

    @Override
    public int getItemCount() {
        return MainActivity.aspectRatios.length;
    }
}
