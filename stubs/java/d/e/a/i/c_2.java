// Stand-in for the colour-picker library's dialog builder: an AlertDialog whose view is the wheel.
package d.e.a.i;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;

public class c_2 {
    public AlertDialog.Builder a;
    public ColorPickerView c;

    public c_2(Context context) {
        a = new AlertDialog.Builder(context);
        c = new ColorPickerView(context);
        a.setView(c);
    }

    public c_2 a(ColorPickerView.WHEEL_TYPE type) {
        c.wheelType = type;
        return this;
    }

    public AlertDialog a() {
        return a.create();
    }
}
