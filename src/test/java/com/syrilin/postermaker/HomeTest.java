/*
 * Robolectric tests of the home screen, MainActivity. Before each test, openHome starts the
 * content server stub, clears Picasso's singleton and builds a fresh activity. Tests tap home
 * buttons and use TestSupport.waitFor until work from other threads reaches the main looper.
 * posterFor is shared by two tests: it opens the create tab, taps one ratio and builds Main_Work
 * from the intent that tap started.
 */
package com.syrilin.postermaker;

import static com.syrilin.postermaker.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.syriLin.PosterMaker.R;
import com.syrilin.postermaker.Main_Working.Main_Work;
import com.syrilin.postermaker.SavedWork.SaveWork;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.util.AppData;
import stubs.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    MainActivity home;

    @Before
    public void openHome() throws Exception {
        // The server must be up before setup, since building the activity starts the template load
        // the tests wait on.
        ContentServer.start();
        // Cleared before the activity exists, so the next Picasso.with call makes an instance for
        // this test's Application.
        TestSupport.resetPicasso();
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void templatesLoadFromTheServerThroughPicasso() throws Exception {
        // loadingImage is gone once the template request has finished; 3 is the number of entries
        // the server stub lists.
        waitFor(() -> MainActivity.loadingImage.getVisibility() == View.GONE);
        assertEquals(3, home.templateRecyclerView.getAdapter().getItemCount());
        // Measured and laid out by hand because no frame is drawn here; without this the list has
        // no children and getChildAt(0) is null.
        home.templateRecyclerView.measure(320, 400);
        home.templateRecyclerView.layout(0, 0, 320, 400);
        ImageView thumb = home.templateRecyclerView.getChildAt(0).findViewById(R.id.imageView);
        // stubs/content/lavender.png, the first background the server lists, replaces the placeholder
        waitFor(() -> ((BitmapDrawable) thumb.getDrawable()).getBitmap().getPixel(5, 5) == 0xffb39ddb);

        // not cached, so the tap's load takes a moment, and a collection runs meanwhile
        Picasso.with(home).invalidate(AppData.templates.get(0));
        thumb.performClick();
        System.gc();
        // The tap's image load finishes off the main thread before the editor is started, so the
        // intent appears only after some idling.
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals(Main_Work.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        // previewBitmap holds the bitmap the tap loaded, so it has the template's colour and not
        // the placeholder's.
        assertEquals(0xffb39ddb, MainActivity.previewBitmap.getPixel(5, 5));
    }

    @Test
    public void withTheServerDownTheHomeAsksForTheNetwork() throws Exception {
        waitFor(() -> MainActivity.loadingImage.getVisibility() == View.GONE);
        // Stopped after the first activity has loaded, so only the second activity's load fails;
        // finally restarts the server even if an assertion fails.
        ContentServer.stop();
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Please Check Your Network Connection", ShadowToast.getTextOfLatestToast());
        } finally {
            ContentServer.start();
        }
    }

    @Test
    public void createTabListsEveryRatio() {
        home.createButton.performClick();
        assertEquals(View.GONE, home.templateLayout.getVisibility());
        assertEquals(View.VISIBLE, home.createWorkLayout.getVisibility());
        RecyclerView grid = home.createRecyclerView;
        grid.measure(320, 400);
        grid.layout(0, 0, 320, 400);
        // The loop checks only the children laid out in 320 by 400, not all 33, against
        // aspectRatios at the same index.
        assertEquals(33, grid.getAdapter().getItemCount());
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView label = grid.getChildAt(i).findViewById(R.id.create_item_txt);
            assertEquals(MainActivity.aspectRatios[i], label.getText().toString());
        }
    }

    /** Taps the create item at the index and measures the editor's poster area. */
    static View posterFor(MainActivity home, int index) {
        home.createButton.performClick();
        RecyclerView grid = home.createRecyclerView;
        grid.measure(320, 400);
        grid.layout(0, 0, 320, 400);
        // A scroll takes effect at the next layout, so the second layout is needed before an
        // off-screen index has a view holder.
        grid.scrollToPosition(index);
        grid.layout(0, 0, 320, 400);
        grid.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.create_item_img).performClick();
        // getNextStartedActivity removes the intent it returns, so each posterFor call reads the
        // intent its own tap started.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        Main_Work editor = Robolectric.buildActivity(Main_Work.class, intent).setup().get();
        return editor.findViewById(R.id.newSavedLayout);
    }

    @Test
    public void createItemOpensTheEditorWithItsRatio() {
        View square = posterFor(home, 1);
        // A tolerance of one pixel allows for rounding; the test relies on aspectRatios holding a
        // square ratio at 1, a wide one at 0 and a tall one at 4.
        assertEquals(square.getWidth(), square.getHeight(), 1);
        View wide = posterFor(home, 0);
        assertTrue(wide.getWidth() > wide.getHeight());
        View tall = posterFor(home, 4);
        assertTrue(tall.getWidth() < tall.getHeight());
    }

    @Test
    public void myWorkWithoutStorageAsksAndOpensNothing() {
        home.myWorkButton.performClick();
        // The started intent has no component, so the tap opened none of the app's activities.
        assertNull(shadowOf(app()).getNextStartedActivity().getComponent());
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE,
                shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void myWorkListsTheSavedPosters() throws Exception {
        // Both storage permissions are granted, so the editor can save and My Work opens its list
        // instead of asking.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Main_Work editor = (Main_Work) posterFor(home, 1).getContext();
        for (int saved = 1; saved <= 2; saved++) {
            // Cleared each round so that the wait below sees this save's toast and not the one
            // from the round before.
            ShadowToast.reset();
            editor.saveButton.performClick();
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            home.myWorkButton.performClick();
            Intent intent = shadowOf(app()).getNextStartedActivity();
            assertEquals(SaveWork.class.getName(), intent.getComponent().getClassName());
            SaveWork work = Robolectric.buildActivity(SaveWork.class, intent).setup().get();
            RecyclerView grid = work.findViewById(R.id.saved_recyclerView);
            // Each round adds one save, so the list has 1 item after the first round and 2 after
            // the second.
            assertEquals(saved, grid.getAdapter().getItemCount());
        }
    }
}
