// Stand-in for the sticker library's text sticker: its text drawn with its text paint and alignment
// over a background drawable, whose size is the sticker's.
package com.xiaopo.flying.logoSticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class TextSticker extends Sticker {
    public TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public String text = "";
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    private Drawable background;

    /**
     * The context is ignored and no background is set, so the sticker measures 0 by 0 until
     * setDrawable; the library's constructor loads a default transparent background.
     */
    public TextSticker(Context context) {
    }

    @Override
    public TextSticker setDrawable(Drawable drawable) {
        background = drawable;
        return this;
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
        return StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, Math.max(1, getWidth())).setAlignment(alignment).build();
    }

    /** Fits the text to the background: the largest text size whose lines fit its height. */
    public void resizeText() {
        float size = Math.max(1, getHeight());
        textPaint.setTextSize(size);
        while (size > 1 && layout().getHeight() > getHeight()) {
            size--;
            textPaint.setTextSize(size);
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
