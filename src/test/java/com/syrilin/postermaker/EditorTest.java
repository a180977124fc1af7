/*
 * Robolectric tests that drive the poster editor through its real views. Before each test, the
 * content server is started, Picasso is reset, storage permissions are granted, and a new editor
 * is opened from the home screen once both picture grids are filled. The helpers lay out a list
 * and tap a cell, send raw touches to the poster, draw the poster into a bitmap to check pixels,
 * and work the add-text and colour dialogs. Each test gets a new editor, but the tests read and
 * change Main_Work's static views directly.
 */
package com.syrilin.postermaker;

import static com.syrilin.postermaker.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.flask.colorpicker.ColorPickerView;
import com.syriLin.PosterMaker.R;
import com.syrilin.postermaker.Main_Working.Main_Work;
import com.xiaopo.flying.logoSticker.DrawableSticker;
import com.xiaopo.flying.logoSticker.Sticker;
import com.xiaopo.flying.logoSticker.TextSticker;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.poster.core.save.SaveTask;
import stubs.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    /**
     * The editor activity, taken from the poster view's context rather than built separately.
     */
    Main_Work editor;
    /**
     * The poster view that touches, taps and pixel checks go to.
     */
    View poster;

    @Before
    public void openEditor() throws Exception {
        ContentServer.start();
        TestSupport.resetPicasso();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Polls until the home screen's loading image is gone before a poster is taken from it.
        waitFor(() -> MainActivity.loadingImage.getVisibility() == View.GONE);
        poster = HomeTest.posterFor(home, 1);
        editor = (Main_Work) poster.getContext();
        // The grids are filled asynchronously from asset listings, so a tap on a cell would find
        // none until both counts are above zero.
        waitFor(() -> Main_Work.stickerAdapter.getItemCount() > 0 && Main_Work.artAdapter.getItemCount() > 0);
    }

    /**
     * A RecyclerView has no size in a test until it is measured and laid out, so it makes no
     * holders before that. This gives it 320 by 400 pixels and clicks the cell's view, which runs
     * ItemAdapter's listener and so the adapter's pick. A position outside that area has no
     * holder, and the click then throws.
     */
    static void tapItem(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 400);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Sends one MotionEvent whose down time and event time are both now, with meta state 0.
     */
    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * A down and an up at the same point with no move between them. Idling the main looper runs
     * whatever the view posted in answer to the tap.
     */
    void tap(float x, float y) {
        touch(poster, MotionEvent.ACTION_DOWN, x, y);
        touch(poster, MotionEvent.ACTION_UP, x, y);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Draws the poster as it is now into a new bitmap of its size so that pixels can be read.
     * Tests hide the border and icons first when these could cover the checked point.
     */
    Bitmap drawPoster() {
        Bitmap bitmap = Bitmap.createBitmap(poster.getWidth(), poster.getHeight(), Bitmap.Config.ARGB_8888);
        poster.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Adds text through the add-text dialog; returns the dialog. */
    Dialog addText(String text) {
        editor.addTextButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText(text);
        // button2 confirms. The text is set first, because confirming an empty field only shows a
        // toast, as the text settings test checks.
        dialog.findViewById(R.id.button2).performClick();
        return dialog;
    }

    /** Opens a colour dialog, touches its wheel and presses OK or Cancel; returns the wheel's colour. */
    static int pickColor(View picker, int button) {
        picker.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ColorPickerView wheel = find(dialog.getWindow().getDecorView());
        // The wheel is measured at 600 but laid out at 240 square; the touch at (200, 120) falls
        // on its middle row, 80 pixels right of the centre.
        wheel.measure(600, 600);
        wheel.layout(0, 0, 240, 240);
        touch(wheel, MotionEvent.ACTION_DOWN, 200, 120);
        // The button decides whether the colour is applied. The wheel's colour is returned either
        // way so the caller can compare it with the result.
        dialog.getButton(button).performClick();
        // Runs the callbacks the dialog posted when the button was pressed.
        shadowOf(Looper.getMainLooper()).idle();
        return wheel.getSelectedColor();
    }

    /**
     * Searches the view tree depth first and returns the first ColorPickerView met, or null. The
     * loop condition also stops at views that are not groups.
     */
    static ColorPickerView find(View view) {
        if (view instanceof ColorPickerView) {
            return (ColorPickerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ColorPickerView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void eachTabShowsItsPanelAndHighlightsItsIcon() {
        // Tabs are clicked through different views: sticker and back through their icons, art and
        // effect through their text labels.
        View[] tabs = {editor.stickerButton, editor.artText, editor.backButton, editor.effectText};
        RelativeLayout[] panels = {Main_Work.stickerWorkLayout, Main_Work.artWorkLayout, Main_Work.backWorkLayout, Main_Work.effectWorkLayout};
        ImageView[] icons = {editor.stickerButton, editor.artButton, editor.backButton, editor.effectButton};
        int[] selected = {R.drawable.sticker_selected, R.drawable.art_select, R.drawable.back_selected, R.drawable.effect_selected};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].performClick();
            for (int k = 0; k < tabs.length; k++) {
                // After each click, only the clicked tab's panel is visible and only its icon
                // shows its selected drawable.
                assertEquals(i == k ? View.VISIBLE : View.GONE, panels[k].getVisibility());
                assertEquals(i == k, shadowOf(icons[k].getBackground()).getCreatedFromResId() == selected[k]);
            }
        }
        // The effect tab was clicked last, so its label is left in the highlight colour.
        assertEquals(editor.getResources().getColor(R.color.lite_blue), editor.effectText.getCurrentTextColor());
    }

    @Test
    public void panelItemsAndSeekBarsChangeThePoster() throws Exception {
        tapItem(Main_Work.stickerRecyclerView, 0);
        DrawableSticker sticker = (DrawableSticker) Main_Work.stickerView.getCurrentSticker();
        ((DiscreteSeekBar) editor.findViewById(R.id.sticker_opacity_seekbar)).setProgress(100);
        assertEquals(100, sticker.drawable.getAlpha());
        tapItem(Main_Work.artRecyclerView, 1);
        DrawableSticker art = (DrawableSticker) Main_Work.stickerView.getCurrentSticker();
        // A second pick adds another sticker and makes it current.
        assertNotEquals(sticker, art);
        ((DiscreteSeekBar) editor.findViewById(R.id.art_opacity_seekbar)).setProgress(50);
        assertEquals(50, art.drawable.getAlpha());

        tapItem(Main_Work.backRecyclerView, 1);
        // stubs/content/mint.png, the second background
        waitFor(() -> Main_Work.posterImage.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) Main_Work.posterImage.getDrawable()).getBitmap().getPixel(1, 1) == 0xff80cbc4);
        ((DiscreteSeekBar) editor.findViewById(R.id.back_opacity_seekbar)).setProgress(80);
        // The background bar sets the poster ImageView's image alpha.
        assertEquals(80, Main_Work.posterImage.getImageAlpha());

        tapItem(Main_Work.effectRecyclerView, 1);
        // Position 1 of the effect grid is effect_2. Its bar sets the alpha of filterImage's
        // background drawable.
        assertEquals(R.drawable.effect_2, shadowOf(Main_Work.filterImage.getBackground()).getCreatedFromResId());
        ((DiscreteSeekBar) editor.findViewById(R.id.effect_Opacity_seekbar)).setProgress(60);
        assertEquals(60, Main_Work.filterImage.getBackground().getAlpha());
    }

    @Test
    public void textSettingsChangeTheSelectedText() throws Exception {
        editor.addTextButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming with an empty field shows a toast and adds nothing; button then cancels, and
        // no sticker is selected.
        dialog.findViewById(R.id.button2).performClick();
        assertEquals("Please Type Some text", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.button).performClick();
        assertNull(Main_Work.stickerView.getCurrentSticker());

        addText("Hello");
        TextSticker text = (TextSticker) Main_Work.stickerView.getCurrentSticker();
        assertEquals("Hello", text.text);
        tapItem(Main_Work.colorRecyclerView, 2);
        // the swatches stand side by side, several in a row
        assertTrue(Main_Work.colorRecyclerView.getChildCount() > 3);
        // Swatch 2 gives allcolors[2], so the swatch order follows that array.
        assertEquals(editor.getResources().getIntArray(R.array.allcolors)[2], text.textPaint.getColor());
        tapItem(editor.findViewById(R.id.font_recyclerView), 0);
        assertNotNull(text.textPaint.getTypeface());
        // The gradient grid is filled by a load task, so the test waits for items. The text must
        // still be selected, or the pick changes nothing.
        waitFor(() -> Main_Work.stickerView.getCurrentSticker() != null && editor.<RecyclerView>findViewById(R.id.gradient_recyclerView).getAdapter().getItemCount() > 0);
        tapItem(editor.findViewById(R.id.gradient_recyclerView), 0);
        assertEquals(3, editor.<RecyclerView>findViewById(R.id.gradient_recyclerView).getChildCount());
        // The gradient pick installs a BitmapShader on the text's paint.
        assertTrue(text.textPaint.getShader() instanceof BitmapShader);
        ((DiscreteSeekBar) editor.findViewById(R.id.text_opacity_seekbar)).setProgress(70);
        assertEquals(70, text.textPaint.getAlpha());
        ((DiscreteSeekBar) editor.findViewById(R.id.dx_seekbar)).setProgress(5);
        ((DiscreteSeekBar) editor.findViewById(R.id.dy_seekbar)).setProgress(-7);
        ((DiscreteSeekBar) editor.findViewById(R.id.blur_seekbar)).setProgress(9);
        // Shadow progress maps one to one: dx and dy become the offsets, a negative value
        // included, and blur becomes the radius.
        assertEquals(5, text.textPaint.getShadowLayerDx(), 0);
        assertEquals(-7, text.textPaint.getShadowLayerDy(), 0);
        assertEquals(9, text.textPaint.getShadowLayerRadius(), 0);
    }

    @Test
    public void colourDialogsApplyOnOkOnly() {
        // Index 0 cancels and index 1 confirms.
        int[] buttons = {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE};
        addText("Hi");
        TextSticker text = (TextSticker) Main_Work.stickerView.getCurrentSticker();
        View textPicker = editor.findViewById(R.id.text_color_picker);
        // OR-ing in full alpha compares only the RGB part of the new text's colour.
        assertEquals(Color.BLACK, text.textPaint.getColor() | 0xff000000);
        pickColor(textPicker, buttons[0]);
        assertEquals(Color.BLACK, text.textPaint.getColor());
        // Cancel leaves the paint untouched, and OK applies exactly the wheel's colour.
        assertEquals(pickColor(textPicker, buttons[1]), text.textPaint.getColor());

        // The sticker and art colour buttons both tint the selected picture. Cancel leaves no
        // colour filter, and OK turns the drawn middle pixel into the picked colour, made opaque.
        for (int picker : new int[]{R.id.color_picker, R.id.art_color_picker}) {
            Main_Work.stickerView.removeAllStickers();
            tapItem(Main_Work.stickerRecyclerView, 2);
            DrawableSticker sticker = (DrawableSticker) Main_Work.stickerView.getCurrentSticker();
            pickColor(editor.findViewById(picker), buttons[0]);
            assertNull(sticker.drawable.getColorFilter());
            int color = pickColor(editor.findViewById(picker), buttons[1]);
            // The border is hidden so that the snapshot shows only the sticker.
            Main_Work.stickerView.showBorder = false;
            // stubs' star sticker: its middle now shows the picked colour
            assertEquals(color | 0xff000000, drawPoster().getPixel(poster.getWidth() / 2, poster.getHeight() / 2));
        }

        Main_Work.posterImage.setBackgroundColor(Color.RED);
        pickColor(editor.findViewById(R.id.back_color_picker), buttons[0]);
        // The background picker changes posterImage's ColorDrawable background only on OK.
        assertEquals(Color.RED, ((ColorDrawable) Main_Work.posterImage.getBackground()).getColor());
        int color = pickColor(editor.findViewById(R.id.back_color_picker), buttons[1]);
        assertEquals(color, ((ColorDrawable) Main_Work.posterImage.getBackground()).getColor());

        Main_Work.stickerView.removeAllStickers();
        pickColor(editor.findViewById(R.id.color_picker), buttons[1]);
        // With no sticker selected, a confirmed colour shows a toast instead.
        assertEquals("Nothing Selected", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stickersDrawAndATapSelectsTheTopmostOneAndADragMovesIt() {
        float midX = poster.getWidth() / 2f, midY = poster.getHeight() / 2f;
        tapItem(Main_Work.stickerRecyclerView, 0);
        Sticker below = Main_Work.stickerView.getCurrentSticker();
        tapItem(Main_Work.artRecyclerView, 0);
        // The art is added second, so it lies above the sticker and is current; both cover the
        // poster's middle.
        Sticker top = Main_Work.stickerView.getCurrentSticker();
        // Border and icons are hidden so that the middle pixel comes from the art alone.
        Main_Work.stickerView.showBorder = false;
        Main_Work.stickerView.showIcons = false;
        // stubs' art diamond, the top one
        assertEquals(0xff6d4c41, drawPoster().getPixel((int) midX, (int) midY));

        // A drag that starts on the top sticker moves it 100 pixels right: afterwards it contains
        // the point 100 right of the middle but not the point 45 left of it.
        touch(poster, MotionEvent.ACTION_DOWN, midX, midY);
        touch(poster, MotionEvent.ACTION_MOVE, midX + 100, midY);
        touch(poster, MotionEvent.ACTION_UP, midX + 100, midY);
        assertSame(top, Main_Work.stickerView.getCurrentSticker());
        assertTrue(top.contains(midX + 100, midY));
        assertFalse(top.contains(midX - 45, midY));
        // A tap at the old middle now hits only the lower sticker, which becomes current.
        tap(midX, midY);
        assertSame(below, Main_Work.stickerView.getCurrentSticker());
    }

    @Test
    public void textStickersOpenTheirSettingsAndEditTextRedrawsThem() {
        addText("Hi");
        assertEquals("Tap To Open Text Setting", ShadowToast.getTextOfLatestToast());
        // With the sticker panel open, a tap at (2, 2) on empty poster closes the panels and text
        // settings and hides the border.
        editor.stickerButton.performClick();
        tap(2, 2);
        assertEquals(View.GONE, Main_Work.stickerWorkLayout.getVisibility());
        assertEquals(View.GONE, Main_Work.textSettingLayout.getVisibility());
        assertFalse(Main_Work.stickerView.showBorder);

        // A tap on the text opens the text settings panel.
        tap(poster.getWidth() / 2f, poster.getHeight() / 2f);
        assertEquals(View.VISIBLE, Main_Work.textSettingLayout.getVisibility());
        Main_Work.stickerView.showBorder = false;
        Bitmap before = drawPoster();
        editor.findViewById(R.id.editTextImageView).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.editText);
        // The edit dialog starts with the current text. Confirming replaces currentTextSticker's
        // text, and the drawn poster changes.
        assertEquals("Hi", input.getText().toString());
        input.setText("Bye now");
        dialog.findViewById(R.id.button2).performClick();
        assertEquals("Bye now", Main_Work.currentTextSticker.text);
        assertFalse(before.sameAs(drawPoster()));
    }

    @Test
    public void editTextWithAPictureSelectedOnlyShowsAMessage() {
        float midX = poster.getWidth() / 2f, midY = poster.getHeight() / 2f;
        tapItem(Main_Work.stickerRecyclerView, 0);
        addText("Hi");
        // The text was added last and lies on top, so it is dragged down to the bottom edge to let
        // a tap at the middle reach the picture below it.
        touch(poster, MotionEvent.ACTION_DOWN, midX, midY);
        touch(poster, MotionEvent.ACTION_MOVE, midX, poster.getHeight());
        touch(poster, MotionEvent.ACTION_UP, midX, poster.getHeight());
        tap(midX, midY);
        assertTrue(Main_Work.stickerView.getCurrentSticker() instanceof DrawableSticker);
        // The text settings panel stays visible while the picture is selected.
        assertEquals(View.VISIBLE, Main_Work.textSettingLayout.getVisibility());
        Dialog addTextDialog = ShadowDialog.getLatestDialog();
        editor.findViewById(R.id.editTextImageView).performClick();
        assertEquals("Text Not Selected", ShadowToast.getTextOfLatestToast());
        // Edit text only shows a toast; the latest dialog is still the add-text one, so no edit
        // dialog opened.
        assertSame(addTextDialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void exitDialogCancelKeepsAndOkClearsAndFinishes() {
        tapItem(Main_Work.stickerRecyclerView, 0);
        editor.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals("Sure You Exit", ((TextView) exit.findViewById(com.gitonway.lee.niftymodaldialogeffects.lib.R.id.alertTitle)).getText().toString());
        // button2 dismisses the exit dialog, and the editor keeps running.
        exit.findViewById(com.gitonway.lee.niftymodaldialogeffects.lib.R.id.button2).performClick();
        assertFalse(exit.isShowing());
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        // button1 finishes the editor and leaves no sticker selected.
        exit.findViewById(com.gitonway.lee.niftymodaldialogeffects.lib.R.id.button1).performClick();
        assertTrue(editor.isFinishing());
        assertNull(Main_Work.stickerView.getCurrentSticker());
    }

    /** Stands in for the media store: one picture, read-only. */
    public static class Pictures extends ContentProvider {
        static File picture;
        /**
         * Set by the test before a result is delivered. noCursor makes query return null; noPath
         * gives a cursor whose only column is _id, so no path column can be found.
         */
        static boolean noCursor, noPath;

        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            if (noCursor) {
                return null;
            }
            // With noPath, the path sits under _id, not under the projected column.
            MatrixCursor cursor = new MatrixCursor(noPath ? new String[]{"_id"} : projection);
            cursor.addRow(new Object[]{picture.getPath()});
            return cursor;
        }

        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // The picture is opened read only; the byte comparison later confirms that nothing
            // rewrote it.
            return ParcelFileDescriptor.open(picture, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        public String getType(Uri uri) {
            return "image/png";
        }

        /**
         * Writes change nothing: insert returns null, and delete and update report zero rows.
         */
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aGalleryPickAddsThePictureWithoutWritingIt() throws Exception {
        // A 40 by 30 red PNG is the file the provider returns.
        Pictures.picture = File.createTempFile("pick", ".png");
        Bitmap red = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(Pictures.picture)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        byte[] before = Files.readAllBytes(Pictures.picture.toPath());
        Robolectric.setupContentProvider(Pictures.class, "pictures");

        editor.galleryButton.performClick();
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://pictures/1")));
        DrawableSticker sticker = (DrawableSticker) Main_Work.stickerView.getCurrentSticker();
        assertEquals(Color.RED, ((BitmapDrawable) sticker.drawable).getBitmap().getPixel(0, 0));
        assertArrayEquals(before, Files.readAllBytes(Pictures.picture.toPath()));

        // a provider with no cursor, or none with a file path, still gives the picture
        Intent picked = new Intent().setData(Uri.parse("content://pictures/1"));
        try {
            // The first pass gives no cursor and the second a cursor without a path column; both
            // times the picture still becomes a sticker.
            for (boolean noCursor : new boolean[]{true, false}) {
                Main_Work.stickerView.removeAllStickers();
                Pictures.noCursor = noCursor;
                Pictures.noPath = !noCursor;
                shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, picked);
                assertNotNull(Main_Work.stickerView.getCurrentSticker());
            }
        } finally {
            // The static flags are reset so that later results see the normal provider.
            Pictures.noCursor = Pictures.noPath = false;
        }
        // a file that is no picture adds nothing and says so
        Main_Work.stickerView.removeAllStickers();
        // Text bytes in place of PNG data make decoding fail.
        Files.write(Pictures.picture.toPath(), "no picture".getBytes());
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, picked);
        assertNull(Main_Work.stickerView.getCurrentSticker());
        assertEquals("Could Not Open The Picture", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveWritesThePosterWithoutItsSelectionAndClearsTheEditor() throws Exception {
        tapItem(Main_Work.stickerRecyclerView, 0);
        // Adding a sticker selects it, which shows its border and icons.
        assertTrue(Main_Work.stickerView.showBorder && Main_Work.stickerView.showIcons);
        editor.saveButton.performClick();
        // The selection is already cleared when the click returns; the toast arrives later, from
        // the task.
        assertNull(Main_Work.stickerView.getCurrentSticker());
        waitFor(() -> "Poster Saved".equals(ShadowToast.getTextOfLatestToast()));
        File[] saved = SaveTask.folder().listFiles();
        assertEquals(1, saved.length);
        Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
        // The saved image has the poster view's width, since SaveTask sizes its bitmap from that
        // view.
        assertEquals(poster.getWidth(), png.getWidth());
        // stubs' circle sticker in the middle, and nowhere the selection border's colour
        assertEquals(0xff43a047, png.getPixel(png.getWidth() / 2, png.getHeight() / 2));
        // Every pixel is checked, so no part of the selection frame may reach the file.
        for (int x = 0; x < png.getWidth(); x++) {
            for (int y = 0; y < png.getHeight(); y++) {
                assertNotEquals(0xff299df5, png.getPixel(x, y));
            }
        }
    }
}
