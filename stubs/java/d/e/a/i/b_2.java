// Stand-in for the colour-picker library's positive-button listener: hands the wheel's picked
// colour on.
package d.e.a.i;

import android.content.DialogInterface;

public class b_2 implements DialogInterface.OnClickListener {
    private final c_2 builder;
    private final a_2 listener;

    public b_2(c_2 builder, a_2 listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int color = builder.c.getSelectedColor();
        listener.a(dialog, color, new Integer[]{color});
    }
}
