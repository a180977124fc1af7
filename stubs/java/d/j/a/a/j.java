// Stand-in for the sticker library's text sticker: text `q` drawn with paint `m` and alignment `p`
// over a background drawable, whose size is the sticker's.
package d.j.a.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class j extends h {
    public TextPaint m = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public String q = "";
    public Layout.Alignment p = Layout.Alignment.ALIGN_NORMAL;
    private Drawable background;

    public j(Context context) {
    }

    public j a_6(Drawable drawable) {
        background = drawable;
        return this;
    }

    @Override
    public h a(Drawable drawable) {
        return a_6(drawable);
    }

    @Override
    public int getWidth() {
        return background == null ? 0 : background.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return background == null ? 0 : background.getIntrinsicHeight();
    }

    private StaticLayout layout() {
        return StaticLayout.Builder.obtain(q, 0, q.length(), m, Math.max(1, getWidth())).setAlignment(p).build();
    }

    /** Fits the text to the background: the largest text size whose lines fit its height. */
    public void e() {
        float size = Math.max(1, getHeight());
        m.setTextSize(size);
        while (size > 1 && layout().getHeight() > getHeight()) {
            size--;
            m.setTextSize(size);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (background != null) {
            background.setBounds(0, 0, getWidth(), getHeight());
            background.draw(canvas);
        }
        StaticLayout layout = layout();
        canvas.translate(0, (getHeight() - layout.getHeight()) / 2f);
        layout.draw(canvas);
    }
}
