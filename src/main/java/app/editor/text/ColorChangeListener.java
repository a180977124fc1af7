package app.editor.text;

import com.flask.colorpicker.OnColorChangedListener;

/**
 * Ignores live color changes from the picker wheel, so only the ok button applies a color.
 */
public class ColorChangeListener implements OnColorChangedListener {
    public ColorChangeListener(TextStyle state) {
    }

    public void onColorChanged(int color) {
    }
}
