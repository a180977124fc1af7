/*
 * Checks that ElevationOverlaySettings takes its values from the theme of the context it is given.
 * The dark Material theme turns the overlay on with a 0xff121212 surface, and the light theme
 * turns it off with a white surface.
 */
package com.syrilin.postermaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.view.ContextThemeWrapper;

import com.google.android.material.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.ElevationOverlaySettings;

@RunWith(RobolectricTestRunner.class)
public class OverlaySettingsTest {

    @Test
    public void overlaySettingsComeFromTheMaterialTheme() {
        // Theme_MaterialComponents is the dark base theme.
        Context dark = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents);
        ElevationOverlaySettings settings = new ElevationOverlaySettings(dark);
        assertTrue(settings.elevationOverlayEnabled);
        assertEquals(Color.WHITE, settings.elevationOverlayColor);
        assertEquals(0xff121212, settings.colorSurface);
        // The density must equal the context's display metrics exactly, with no tolerance.
        assertEquals(dark.getResources().getDisplayMetrics().density, settings.displayDensity, 0);
        ElevationOverlaySettings light = new ElevationOverlaySettings(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light));
        assertFalse(light.elevationOverlayEnabled);
        assertEquals(Color.WHITE, light.colorSurface);
    }
}
