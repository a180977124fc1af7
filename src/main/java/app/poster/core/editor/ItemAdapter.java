/*
 * A RecyclerView adapter that inflates one layout for every item and leaves subclasses only show
 * and pick. show fills a bound view and pick handles a tap on it. The public items list is read on
 * every bind and count, so changing it takes effect only after a notify call.
 */
package app.poster.core.editor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list of items, each shown in a view of the given layout. A tap on an item's view picks it.
 */
public abstract class ItemAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<T> items;
    public int layout;

    public ItemAdapter(List<T> items, int layout) {
        this.items = items;
        this.layout = layout;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed; the
        // holder carries nothing but the root view.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // final so the click listener below can capture this position's item.
        final T item = items.get(position);
        show(holder.itemView, item);
        // The listener is set again on each bind, so a recycled view always picks the item it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public abstract void show(View view, T item);

    public abstract void pick(T item);
}
