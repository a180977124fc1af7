// Stand-in for the sticker library's picture sticker.
package d.j.a.a;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class d_2 extends h {
    public Drawable j;

    public d_2(Drawable drawable) {
        j = drawable;
    }

    @Override
    public h a(Drawable drawable) {
        j = drawable;
        return this;
    }

    @Override
    public int getWidth() {
        return j.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return j.getIntrinsicHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        j.setBounds(0, 0, getWidth(), getHeight());
        j.draw(canvas);
    }
}
