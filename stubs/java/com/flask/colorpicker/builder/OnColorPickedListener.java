// Stand-in for the colour-picker library's listener for the picked colour of its dialog.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface OnColorPickedListener {

    void onColorPicked(DialogInterface dialog, int pickedColor, Integer[] allColors);
}
