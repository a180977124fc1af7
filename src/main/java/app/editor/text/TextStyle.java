package app.editor.text;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import app.poster.core.editor.text.font.FontSelector;
import app.poster.core.editor.text.gradient.GradientAdapter;

public class TextStyle {
    /**
     * The shadow is opaque black. The shadow fields are static, so they are shared
     * across every text sticker in the process.
     */
    public static int shadowColor = Color.BLACK;
    public static int shadowDx;
    public static int shadowDy;
    public static int shadowRadius;
    public static FontSelector fontSelector;
    public static GradientAdapter gradientAdapter;
    public Context context;
    public DiscreteSeekBar opacitySeekBar;
    public RecyclerView gradientRecyclerView;
    public RecyclerView fontRecyclerView;
    public ImageView colorPicker;
    public ImageView editTextImage;

    public TextStyle(Context context) {
        this.context = context;
    }
}
