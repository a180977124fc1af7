package app.poster.core.editor.sticker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.syriLin.PosterMaker.R;
import com.syrilin.postermaker.Main_Working.Main_Work;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import d.j.a.a.d_2;

/**
 * A grid of the images at the list's asset paths. A tap adds the image to the poster as a sticker.
 */
public class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<String> items;
    public Context context;

    public StickerAdapter(List<String> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_template_item, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final String item = items.get(position);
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
        return items.size();
    }

    public void show(ImageView image, String item) {
        image.setImageDrawable(load(item));
    }

    public void pick(String item) {
        Main_Work.stickerView.a(new d_2(load(item)));
        Main_Work.stickerView.invalidate();
    }

    public Drawable load(String assetPath) {
        try (InputStream in = context.getAssets().open(assetPath)) {
            return Drawable.createFromStream(in, assetPath);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
