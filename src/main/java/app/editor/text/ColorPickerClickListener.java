/*
 * Builds and shows a fresh color picker dialog on each click. Picking a color and pressing ok
 * hands it to ColorSelectedListener, which paints the selected text sticker; cancel just closes
 * the dialog.
 */
package app.editor.text;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.flask.colorpicker.builder.PositiveButtonListener;

public class ColorPickerClickListener implements View.OnClickListener {
    public final TextStyle state;

    public ColorPickerClickListener(TextStyle state) {
        this.state = state;
    }

    public void onClick(View view) {
        TextStyle style = this.state;
        Context context = style.context;
        ColorPickerDialogBuilder pickerBuilder = new ColorPickerDialogBuilder(context);
        // The title and both buttons are set on the builder's inner AlertDialog.Builder, so they
        // must be in place before build() creates the dialog.
        pickerBuilder.alertDialogBuilder.setTitle("Choose color");
        pickerBuilder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
        pickerBuilder.colorPickerView.setDensity(12);
        ColorChangeListener changeListener = new ColorChangeListener(style);
        // ColorChangeListener does nothing, so moving across the wheel leaves the sticker
        // unchanged until ok is pressed.
        pickerBuilder.colorPickerView.addOnColorChangedListener(changeListener);
        ColorSelectedListener selectedListener = new ColorSelectedListener(style);
        AlertDialog.Builder dialogBuilder = pickerBuilder.alertDialogBuilder;
        PositiveButtonListener okListener = new PositiveButtonListener(pickerBuilder, selectedListener);
        // positive button
        dialogBuilder.setPositiveButton("ok", okListener);

        CancelDialogListener cancelListener = new CancelDialogListener(style);
        // negative button
        pickerBuilder.alertDialogBuilder.setNegativeButton("cancel", cancelListener);

        pickerBuilder.build().show();
    }
}
