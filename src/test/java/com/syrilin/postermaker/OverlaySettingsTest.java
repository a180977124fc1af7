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

import d.g.a.b.z.a_2;

@RunWith(RobolectricTestRunner.class)
public class OverlaySettingsTest {

    @Test
    public void overlaySettingsComeFromTheMaterialTheme() {
        Context dark = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents);
        a_2 settings = new a_2(dark);
        assertTrue(settings.a);
        assertEquals(Color.WHITE, settings.b);
        assertEquals(0xff121212, settings.c);
        assertEquals(dark.getResources().getDisplayMetrics().density, settings.d_4, 0);
        a_2 light = new a_2(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light));
        assertFalse(light.a);
        assertEquals(Color.WHITE, light.c);
    }
}
