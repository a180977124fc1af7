package app.editor.text;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertController;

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
        pickerBuilder.a.a.f = "Choose color";
        pickerBuilder.a(ColorPickerView.c_2.FLOWER);
        pickerBuilder.c.setDensity(12);
        ColorChangeListener changeListener = new ColorChangeListener(style);
        // The change listener has an empty body, so the color is applied only when ok is pressed.
        pickerBuilder.c.a(changeListener);
        ColorSelectedListener selectedListener = new ColorSelectedListener(style);
        c.b.k.k.a_2 dialogBuilder = pickerBuilder.a;
        d.e.a.i.b_2 okListener = new d.e.a.i.b_2(pickerBuilder, selectedListener);
        // positive button
        AlertController.b_2 okParams = dialogBuilder.a;
        okParams.i = "ok";
        okParams.k = okListener;

        // Cancel only closes the dialog, so the sticker keeps its previous color.
        CancelDialogListener cancelListener = new CancelDialogListener(style);
        // negative button
        AlertController.b_2 cancelParams = pickerBuilder.a.a;
        cancelParams.l = "cancel";
        cancelParams.n = cancelListener;

        // A new picker is built on every click, so no picker state carries over between openings.
        pickerBuilder.a().show();
    }
}
