// Stand-in for the colour-picker library's dialog builder: an AlertDialog whose view is the wheel.
package com.flask.colorpicker.builder;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;

public class ColorPickerDialogBuilder {
    public AlertDialog.Builder alertDialogBuilder;
    public ColorPickerView colorPickerView;

    /**
     * A public constructor here; the library creates its builders through the static
     * with(context).
     */
    public ColorPickerDialogBuilder(Context context) {
        alertDialogBuilder = new AlertDialog.Builder(context);
        colorPickerView = new ColorPickerView(context);
        alertDialogBuilder.setView(colorPickerView);
    }

    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE type) {
        colorPickerView.wheelType = type;
        return this;
    }

    public AlertDialog build() {
        return alertDialogBuilder.create();
    }
}
