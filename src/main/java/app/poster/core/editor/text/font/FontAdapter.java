/*
 * Lists the files under assets/fonts once, at construction; an unreadable folder leaves the list
 * empty. The constructor also installs a new FontSelector as the shared TextStyle.fontSelector,
 * and pick goes through that selector.
 */
package app.poster.core.editor.text.font;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.syriLin.PosterMaker.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import app.editor.text.TextStyle;
import app.poster.core.editor.ItemAdapter;

/**
 * A row of the fonts in assets/fonts, each name shown in its own face. A tap applies the font to
 * the selected text.
 */
public class FontAdapter extends ItemAdapter<String> {

    public Context context;

    public FontAdapter(Context context) {
        super(new ArrayList<String>(), R.layout.font_item);
        this.context = context;
        TextStyle.fontSelector = new FontSelector(context);
        try {
            for (String font : context.getAssets().list("fonts")) {
                items.add("fonts/" + font);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show(View view, String font) {
        TextView name = (TextView) view;
        // The label drops the leading "fonts/" and only the last extension; for example
        // "fonts/Open.Sans.ttf" shows as "Open.Sans".
        name.setText(font.replaceAll("^fonts/|\\.[^.]*$", ""));
        // The Typeface is built from the asset on every bind, so each name previews its own face.
        name.setTypeface(Typeface.createFromAsset(context.getAssets(), font));
    }

    @Override
    public void pick(String font) {
        TextStyle.fontSelector.select(font);
    }
}
