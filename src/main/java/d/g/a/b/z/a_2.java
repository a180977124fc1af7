package d.g.a.b.z;

import android.content.Context;

import d.d.a.u.j;
import d.g.a.b.b_2;

public class a_2 {
  public final boolean a;
  public final int b;
  public final int c;
  public final float d_4;

  public a_2(Context context) {
    a =
        j.a(
            context, b_2.elevationOverlayEnabled, false);
    b =
        j.a(
            context,
            b_2.elevationOverlayColor,
            0);
    c = j.a(context, b_2.colorSurface, 0);
    // Read once here and final, so a later density change needs a new instance of this class.
    d_4 = context.getResources().getDisplayMetrics().density;
  }
}
