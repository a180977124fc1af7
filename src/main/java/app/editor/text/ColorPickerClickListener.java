package app.editor.text;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;

public class ColorPickerClickListener implements View.OnClickListener {
    public final TextStyle state;

    public ColorPickerClickListener(TextStyle state) {
        this.state = state;
    }

    public void onClick(View view) {
        TextStyle style = this.state;
        Context context = style.context;
        d.e.a.i.c_2 pickerBuilder = new d.e.a.i.c_2(context);
        pickerBuilder.a.setTitle("Choose color");
        pickerBuilder.a(ColorPickerView.WHEEL_TYPE.FLOWER);
        pickerBuilder.c.setDensity(12);
        ColorChangeListener changeListener = new ColorChangeListener(style);
        // The change listener has an empty body, so the color is applied only when ok is pressed.
        pickerBuilder.c.a(changeListener);
        ColorSelectedListener selectedListener = new ColorSelectedListener(style);
        AlertDialog.Builder dialogBuilder = pickerBuilder.a;
        d.e.a.i.b_2 okListener = new d.e.a.i.b_2(pickerBuilder, selectedListener);
        // positive button
        dialogBuilder.setPositiveButton("ok", okListener);

        // Cancel only closes the dialog, so the sticker keeps its previous color.
        CancelDialogListener cancelListener = new CancelDialogListener(style);
        // negative button
        pickerBuilder.a.setNegativeButton("cancel", cancelListener);

        // A new picker is built on every click, so no picker state carries over between openings.
        pickerBuilder.a().show();
    }
}
