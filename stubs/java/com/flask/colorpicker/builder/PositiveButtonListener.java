// Stand-in for the colour-picker library's positive-button listener: hands the wheel's picked
// colour on.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public class PositiveButtonListener implements DialogInterface.OnClickListener {
    private final ColorPickerDialogBuilder builder;
    private final OnColorPickedListener listener;

    public PositiveButtonListener(ColorPickerDialogBuilder builder, OnColorPickedListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int color = builder.colorPickerView.getSelectedColor();
        listener.onColorPicked(dialog, color, new Integer[]{color});
    }
}
