package app.template;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syriLin.PosterMaker.R;

import d.i.a.t;
import d.i.a.x;

import java.util.List;

public class TemplateAdapter extends RecyclerView.g {

    public Context context;
    public List<String> backs;


    public TemplateAdapter(List<String> backs, Context context) {
        this.backs = backs;
        this.context = context;
    }

    @Override
    public RecyclerView.d0 b(ViewGroup parent, int viewType) {
        View view = d.b.a.a.a_2.a(parent, R.layout.main_template_item, parent, false);
        RecyclerView.d0 holder = new TemplateViewHolder(view);
        return holder;
    }

    @Override
    public void b(RecyclerView.d0 holder, int position) {
        TemplateViewHolder templateViewHolder = (TemplateViewHolder) holder;
        // backs is held by reference, not copied, so later edits to the list show up on the next
        // bind.
        x requestCreator = t.a(context).a(backs.get(position));
        requestCreator.a(R.drawable.wait);
        requestCreator.a(templateViewHolder.thumbnail, null);
    }

    @Override
    public int a() {
        // The count follows the live list and must match what binding reads, or get(position)
        // throws.
        return backs.size();
    }
}
