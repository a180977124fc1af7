package app.editor.text;

/**
 * Live color changes are ignored; only the selected color is applied.
 */
public class ColorChangeListener implements d.e.a.d_2 {
    public ColorChangeListener(TextStyle state) {
    }

    public void a(int color) {
    }
}
