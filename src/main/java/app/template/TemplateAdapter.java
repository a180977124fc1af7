/*
 * Lists template images by their address strings and loads each one into a TemplateViewHolder
 * thumbnail through Picasso, with a waiting placeholder. The list is held by reference, so edits
 * made to it elsewhere show once notifyDataSetChanged is called.
 */
package app.template;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syriLin.PosterMaker.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class TemplateAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<String> backs;


    public TemplateAdapter(List<String> backs, Context context) {
        this.backs = backs;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_template_item, parent, false);
        RecyclerView.ViewHolder holder = new TemplateViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TemplateViewHolder templateViewHolder = (TemplateViewHolder) holder;
        RequestCreator requestCreator = Picasso.with(context).load(backs.get(position));
        requestCreator.placeholder(R.drawable.wait);
        // Passing null as the callback means the adapter is not told whether the load succeeds.
        requestCreator.into(templateViewHolder.thumbnail, null);
    }

    @Override
    public int getItemCount() {
        // The item count follows the list size, so an empty list shows no items.
        return backs.size();
    }
}
