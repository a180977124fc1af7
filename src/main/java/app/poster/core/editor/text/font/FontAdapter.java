package app.poster.core.editor.text.font;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syriLin.PosterMaker.R;

import java.io.IOException;

import app.editor.text.TextStyle;

/**
 * A row of the fonts in assets/fonts, each name shown in its own face. A tap applies the font to
 * the selected text.
 */
public class FontAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public String[] fonts = new String[0];

    public FontAdapter(Context context) {
        this.context = context;
        TextStyle.fontSelector = new FontSelector(context);
        try {
            fonts = context.getAssets().list("fonts");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.font_item, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final String font = "fonts/" + fonts[position];
        TextView name = (TextView) holder.itemView;
        name.setText(fonts[position].replaceFirst("\\.[^.]*$", ""));
        name.setTypeface(Typeface.createFromAsset(context.getAssets(), font));
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextStyle.fontSelector.select(font);
            }
        });
    }

    @Override
    public int getItemCount() {
        return fonts.length;
    }
}
