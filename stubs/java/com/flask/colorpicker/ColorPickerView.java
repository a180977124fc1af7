// Stand-in for the colour-picker library's ColorPickerView: a flower wheel of colour dots, hue by
// angle and saturation by distance from the centre, in `density` rings. A touch picks the colour of
// the dot under it and tells the listeners.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerView extends View {

    /**
     * Only FLOWER here; the library also has CIRCLE.
     */
    public enum WHEEL_TYPE {
        FLOWER
    }

    /**
     * Set but never read, so the drawing is the same for every type; in the library the type
     * chooses the wheel's renderer.
     */
    public WHEEL_TYPE wheelType = WHEEL_TYPE.FLOWER;
    private final List<OnColorChangedListener> listeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int density = 10;
    private int selectedColor = Color.WHITE;

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
        invalidate();
    }

    public void addOnColorChangedListener(OnColorChangedListener listener) {
        listeners.add(listener);
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = resolveSize((int) (240 * getResources().getDisplayMetrics().density), widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    private int stepsOf(int ring) {
        return Math.max(1, ring * 6);
    }

    private int colorOf(int ring, int step) {
        float hue = 360f * step / stepsOf(ring);
        return Color.HSVToColor(new float[]{hue, ring / (float) (density - 1), 1f});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float ringWidth = radius() / density;
        for (int ring = 0; ring < density; ring++) {
            for (int step = 0; step < stepsOf(ring); step++) {
                double angle = 2 * Math.PI * step / stepsOf(ring);
                paint.setColor(colorOf(ring, step));
                canvas.drawCircle(getWidth() / 2f + (float) (Math.cos(angle) * ring * ringWidth),
                        getHeight() / 2f + (float) (Math.sin(angle) * ring * ringWidth), ringWidth * 0.45f, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        int ring = Math.min(density - 1, Math.round((float) Math.hypot(dx, dy) / (radius() / density)));
        double angle = (Math.atan2(dy, dx) + 2 * Math.PI) % (2 * Math.PI);
        int step = (int) Math.round(angle / (2 * Math.PI) * stepsOf(ring)) % stepsOf(ring);
        selectedColor = colorOf(ring, step);
        for (OnColorChangedListener listener : listeners) {
            listener.onColorChanged(selectedColor);
        }
        invalidate();
        return true;
    }
}
