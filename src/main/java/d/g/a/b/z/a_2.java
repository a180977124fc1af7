package d.g.a.b.z;

import android.content.Context;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public class a_2 {
  public final boolean a;
  public final int b;
  public final int c;
  public final float d_4;

  public a_2(Context context) {
    a =
        MaterialAttributes.resolveBoolean(
            context, R.attr.elevationOverlayEnabled, false);
    b =
        MaterialColors.getColor(
            context,
            R.attr.elevationOverlayColor,
            0);
    c = MaterialColors.getColor(context, R.attr.colorSurface, 0);
    // Read once here and final, so a later density change needs a new instance of this class.
    d_4 = context.getResources().getDisplayMetrics().density;
  }
}
