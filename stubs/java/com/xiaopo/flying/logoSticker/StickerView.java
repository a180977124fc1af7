// Stand-in for the sticker library's StickerView: draws its stickers, selects the topmost one under
// a touch and drags it; a touch on empty space is left to the views behind it.
package com.xiaopo.flying.logoSticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {

    /** The view tells of added and tapped stickers; it has no events for the others. */
    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);
    }

    /** While set, the current sticker is drawn with its border and its corner handles. */
    public boolean showBorder, showIcons;
    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Sticker current;
    private OnStickerOperationListener listener;
    private float lastX, lastY;
    private boolean dragged;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        borderPaint.setColor(Color.rgb(0x29, 0x9d, 0xf5));
        borderPaint.setStrokeWidth(3);
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    /** Adds a sticker in the middle of the view and makes it current. */
    public void addSticker(Sticker sticker) {
        sticker.matrix.setTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        stickers.add(sticker);
        current = sticker;
        if (listener != null) {
            listener.onStickerAdded(sticker);
        }
        invalidate();
    }

    /** Puts a sticker in place of the current one, at its position. */
    public void replace(Sticker sticker) {
        int index = stickers.indexOf(current);
        if (index < 0) {
            return;
        }
        sticker.matrix.set(current.matrix);
        stickers.set(index, sticker);
        current = sticker;
        invalidate();
    }

    /** Removes all stickers. */
    public void removeAllStickers() {
        stickers.clear();
        current = null;
        invalidate();
    }

    public Sticker getCurrentSticker() {
        return current;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker sticker : stickers) {
            canvas.save();
            canvas.concat(sticker.matrix);
            sticker.draw(canvas);
            canvas.restore();
        }
        if (current == null) {
            return;
        }
        float[] corners = current.corners();
        for (int i = 0; i < 8; i += 2) {
            if (showBorder) {
                canvas.drawLine(corners[i], corners[i + 1], corners[(i + 2) % 8], corners[(i + 3) % 8], borderPaint);
            }
            if (showIcons) {
                // Plain circles with no action; the library draws icons there that delete, zoom or
                // flip the sticker when touched.
                canvas.drawCircle(corners[i], corners[i + 1], 12, borderPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Sticker touched = null;
                for (int i = stickers.size() - 1; i >= 0 && touched == null; i--) {
                    if (stickers.get(i).contains(x, y)) {
                        touched = stickers.get(i);
                    }
                }
                if (touched == null) {
                    return false;
                }
                current = touched;
                dragged = false;
                break;
            // Only moves the sticker; the library's StickerView can also scale and rotate it with
            // two fingers.
            case MotionEvent.ACTION_MOVE:
                current.matrix.postTranslate(x - lastX, y - lastY);
                dragged = true;
                break;
            case MotionEvent.ACTION_UP:
                if (!dragged && listener != null) {
                    listener.onStickerClicked(current);
                }
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }
}
