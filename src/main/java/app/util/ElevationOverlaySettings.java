/*
 * Reads the Material elevation overlay settings and the screen density from a context once. A
 * missing theme attribute gives false or the colour 0, and the values stay fixed, so a theme
 * change needs a new instance.
 */
package app.util;

import android.content.Context;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;

public class ElevationOverlaySettings {
  public final boolean elevationOverlayEnabled;
  public final int elevationOverlayColor;
  public final int colorSurface;
  public final float displayDensity;

  public ElevationOverlaySettings(Context context) {
    elevationOverlayEnabled =
        com.google.android.material.resources.MaterialAttributes.resolveBoolean(
            context, R.attr.elevationOverlayEnabled, false);
    elevationOverlayColor =
        MaterialColors.getColor(
            context,
            R.attr.elevationOverlayColor,
            0);
    colorSurface = MaterialColors.getColor(context, R.attr.colorSurface, 0);
    // Read once here and final, so a later density change needs a new instance of this class.
    displayDensity = context.getResources().getDisplayMetrics().density;
  }
}
