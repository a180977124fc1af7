// Stand-in for the colour-picker library's listener for the picked colour of its dialog.
package d.e.a.i;

import android.content.DialogInterface;

public interface a_2 {

    void a(DialogInterface dialog, int pickedColor, Integer[] allColors);
}
