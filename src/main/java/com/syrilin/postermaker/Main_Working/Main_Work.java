/*
 * Runs the poster editor screen: a background image under a StickerView, plus a bottom tab bar
 * that switches among tool panels and marks the active tab. onCreate builds everything in a fixed
 * order, and the panels' listeners then act on whatever sticker the StickerView reports as
 * current. Panels, the sticker view, adapters, the chosen color and the picked bitmap sit in
 * public static fields, reachable without a reference to this activity. Gallery picks return
 * through onActivityResult as picture stickers, and the save tab hands newSavedLayout to SaveTask
 * before clearing the canvas.
 */
package com.syrilin.postermaker.Main_Working;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintSet;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorChangedListener;
import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.syriLin.PosterMaker.R;
import com.syrilin.postermaker.MainActivity;
import com.xiaopo.flying.logoSticker.StickerView;

import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.flask.colorpicker.builder.OnColorPickedListener;
import com.flask.colorpicker.builder.PositiveButtonListener;
import com.xiaopo.flying.logoSticker.DrawableSticker;
import com.xiaopo.flying.logoSticker.Sticker;
import com.xiaopo.flying.logoSticker.TextSticker;

import app.util.AppData;
import app.util.StoragePermissions;
import app.editor.AlphaSeekListener;
import app.editor.DismissClickListener;
import app.editor.FinishClickListener;
import app.editor.MainWorkAdListener;
import app.poster.core.editor.art.ArtAdapter;
import app.poster.core.editor.art.ArtLoadTask;
import app.poster.core.editor.background.BackgroundAdapter;
import app.poster.core.editor.effect.EffectAdapter;
import app.poster.core.editor.sticker.StickerAdapter;
import app.poster.core.editor.sticker.StickerLoadTask;
import app.editor.text.AddTextCancelListener;
import app.editor.text.AddTextOkListener;
import app.editor.text.EditTextClickListener;
import app.editor.text.ShadowRadiusSeekListener;
import app.editor.text.ShadowDxSeekListener;
import app.editor.text.ShadowDySeekListener;
import app.editor.text.ColorPickerClickListener;
import app.editor.text.TextContext;
import app.editor.text.TextAlphaSeekListener;
import app.editor.text.TextStyle;
import app.poster.core.editor.text.color.ColorAdapter;
import app.poster.core.editor.text.font.FontAdapter;
import app.poster.core.editor.text.gradient.GradientAdapter;
import app.poster.core.editor.text.gradient.GradientLoadTask;
import app.poster.core.save.SaveTask;

import java.io.FileDescriptor;
import java.io.IOException;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Implements View.OnClickListener so the tab icons and labels bound in bindTabButtons all share
 * the single onClick below.
 */
public class Main_Work extends AppCompatActivity implements View.OnClickListener {
    /**
     * Bottom tool panels, filled by findLayouts; every tab branch in onClick and the background
     * tap set their visibility, so findLayouts must have run before any of those handlers fire.
     */
    public static RelativeLayout stickerWorkLayout, stickerSettingLayout, artWorkLayout, artSettingLayout, backWorkLayout, textSettingLayout, effectWorkLayout;
    /**
     * posterImage is the canvas background: it shows MainActivity.previewBitmap outside create
     * mode, loses its bitmap when a background color is chosen or after a save, and takes the
     * background opacity bar's value as image alpha.
     */
    public static ImageView posterImage,filterImage;
    public static RecyclerView stickerRecyclerView, artRecyclerView, backRecyclerView, effectRecyclerView, colorRecyclerView;
    /**
     * Set true by the gallery tab just before launching the picker; onActivityResult ignores every
     * result while it is false.
     */
    public static boolean pickingImage = false;
    /**
     * Holds the last picture decoded from the gallery; it is set to null before each decode, so a
     * failed decode leaves it null.
     */
    public static Bitmap pickedBitmap;
    /**
     * Shared canvas for text and picture stickers. showBorder and showIcons are toggled directly:
     * on when a sticker is added or tapped, off when the background is tapped or a save starts,
     * each time followed by invalidate() so the change is drawn.
     */
    public static StickerView stickerView;
    public static StickerAdapter stickerAdapter;
    public static ArtAdapter artAdapter;
    public static BackgroundAdapter backAdapter;
    /**
     * selectedColor is written on every wheel movement in the background color dialog and read
     * when that dialog's OK is pressed; it keeps its value between dialogs and starts at 0.
     */
    public static int aspectIndex = 0, selectedColor;
    /**
     * Starts as an empty TextSticker from setupStickerView and is replaced by the selected text
     * sticker whenever the sticker color dialog recolors one.
     */
    public static TextSticker currentTextSticker;
    public ImageView galleryButton, stickerButton, artButton, backButton, effectButton, addTextButton, saveButton;
    public TextView galleryText, stickerText, artText, backText, effectText, addTextText;
    public ConstraintLayout saveLayout;
    /**
     * Built once in onCreate and reconfigured on every back press.
     */
    public NiftyDialogBuilder exitDialog;
    public Uri imageUri;
    /**
     * This screen's own interstitial, loaded at the end of onCreate and shown after a save if it
     * has loaded by then.
     */
    public InterstitialAd interstitialAd;
    /**
     * Container that receives the aspect ratio in restoreSavedLayout and is handed to SaveTask on
     * save.
     */
    public RelativeLayout newSavedLayout;
    /**
     * One animation instance shared by the sticker, art and background panels.
     */
    public Animation bottomAnimation;

    /**
     * Static wrapper used by both the sticker and art panels' picker icons, so both route to the
     * same sticker color dialog.
     */
    public static void openStickerColorPicker(Main_Work main_work) {
        main_work.showStickerColorDialog();
    }

    /**
     * Static wrapper used by the background panel's picker icon.
     */
    public static void openBackgroundColorPicker(Main_Work main_work) {
        main_work.showBackgroundColorDialog();
    }

    /**
     * Builds the editor in this order: sticker view, tab buttons, color strip, sticker recycler
     * and panel, asset loading, panel lookups, saved-layout setup, then art, background, text and
     * effect panels, and finally ads. Most steps only store views and attach listeners, and panel
     * fields are read later at click time. The order matters most for restoreSavedLayout, which
     * needs saveLayout and newSavedLayout already found.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Hides the status bar for the whole editor.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main__work);

        bottomAnimation = AnimationUtils.loadAnimation(Main_Work.this, R.anim.bottom_animation);
        posterImage = findViewById(R.id.imageView);
        newSavedLayout = findViewById(R.id.newSavedLayout);
        filterImage = findViewById(R.id.filter_imageView);

        // Uses the dialog library's own dialog_untran style; texts, colors and buttons are set
        // only in onBackPressed.
        exitDialog = new NiftyDialogBuilder(this, com.gitonway.lee.niftymodaldialogeffects.lib.R.style.dialog_untran);

        // Tapping the background closes every tool panel and hides the sticker selection border
        // and icons. The panel fields are filled later by findLayouts, but they are read only when
        // the tap happens.
        posterImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stickerWorkLayout.setVisibility(View.GONE);
                stickerSettingLayout.setVisibility(View.GONE);
                artWorkLayout.setVisibility(View.GONE);
                artSettingLayout.setVisibility(View.GONE);
                backWorkLayout.setVisibility(View.GONE);
                textSettingLayout.setVisibility(View.GONE);
                effectWorkLayout.setVisibility(View.GONE);
                stickerView.showBorder = false;
                stickerView.showIcons = false;
                stickerView.invalidate();
            }
        });

        setupStickerView();
        bindTabButtons();
        colorRecyclerView = findViewById(R.id.color_recyclerView);
        // The manager is constructed vertical and then switched to horizontal, so the color strip
        // scrolls sideways.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayout.VERTICAL, false);
        linearLayoutManager.setOrientation(LinearLayout.HORIZONTAL);
        // One swatch per entry of the allcolors integer array resource.
        ColorAdapter colorAdapter = new ColorAdapter(this, getResources().getIntArray(R.array.allcolors));
        colorRecyclerView.setLayoutManager(linearLayoutManager);
        colorRecyclerView.setAdapter(colorAdapter);
        setupStickerRecycler();
        setupStickerPanel();
        // Starts the sticker, art and gradient load tasks over the same AppData lists that the
        // sticker, art and text gradient adapters use.
        loadAssets();
        findLayouts();
        // Must follow findLayouts, since it reads saveLayout.
        restoreSavedLayout();
        setupArtRecycler();
        setupArtPanel();
        setupBackPanel();
        setupBackRecycler();

        // Text settings panel
        TextStyle textStyle = new TextStyle(this);
        // All text panel controls are stored on one TextStyle, and each of their listeners gets
        // that same object. Its context is this activity, hence the Activity casts for
        // findViewById.
        textStyle.colorPicker = ((Activity) textStyle.context).findViewById(R.id.text_color_picker);
        textStyle.colorPicker.setOnClickListener(new ColorPickerClickListener(textStyle));
        textStyle.opacitySeekBar = ((Activity) textStyle.context).findViewById(R.id.text_opacity_seekbar);
        // A maximum of 0xff gives 0 to 255, the alpha range, and the bar starts at 255, fully
        // opaque.
        textStyle.opacitySeekBar.setMax(0xff);
        DiscreteSeekBar textOpacity = textStyle.opacitySeekBar;
        textOpacity.setProgress(textOpacity.getMax());
        textStyle.opacitySeekBar.setOnProgressChangeListener(new TextAlphaSeekListener(textStyle));
        textStyle.fontRecyclerView = ((Activity) textStyle.context).findViewById(R.id.font_recyclerView);
        LinearLayoutManager fontLayoutManager = new LinearLayoutManager(textStyle.context);
        fontLayoutManager.setOrientation(LinearLayout.HORIZONTAL);
        FontAdapter fontAdapter = new FontAdapter(textStyle.context);
        textStyle.fontRecyclerView.setLayoutManager(fontLayoutManager);
        textStyle.fontRecyclerView.setAdapter(fontAdapter);
        textStyle.gradientRecyclerView = ((Activity) textStyle.context).findViewById(R.id.gradient_recyclerView);
        LinearLayoutManager gradientLayoutManager = new LinearLayoutManager(textStyle.context);
        gradientLayoutManager.setOrientation(LinearLayout.HORIZONTAL);
        // The gradient adapter lives in a static field on TextStyle and reads AppData.gradients,
        // the list GradientLoadTask also receives.
        TextStyle.gradientAdapter = new GradientAdapter(AppData.gradients, textStyle.context);
        textStyle.gradientRecyclerView.setLayoutManager(gradientLayoutManager);
        textStyle.gradientRecyclerView.setAdapter(TextStyle.gradientAdapter);
        DiscreteSeekBar dxSeekBar = ((Activity) textStyle.context).findViewById(R.id.dx_seekbar);
        DiscreteSeekBar dySeekBar = ((Activity) textStyle.context).findViewById(R.id.dy_seekbar);
        DiscreteSeekBar blurSeekBar = ((Activity) textStyle.context).findViewById(R.id.blur_seekbar);
        // Shadow offsets run from -50 to 50 so the shadow can fall on either side; the blur bar
        // gets only a maximum of 50 and keeps its default minimum.
        dxSeekBar.setMax(50);
        dxSeekBar.setMin(-50);
        dxSeekBar.setOnProgressChangeListener(new ShadowDxSeekListener(textStyle));
        dySeekBar.setMax(50);
        dySeekBar.setMin(-50);
        dySeekBar.setOnProgressChangeListener(new ShadowDySeekListener(textStyle));
        blurSeekBar.setMax(50);
        blurSeekBar.setOnProgressChangeListener(new ShadowRadiusSeekListener(textStyle));
        // Tapping this image hands the shared TextStyle to EditTextClickListener.
        textStyle.editTextImage = ((Activity) textStyle.context).findViewById(R.id.editTextImageView);
        textStyle.editTextImage.setOnClickListener(new EditTextClickListener(textStyle));

        setupEffectRecycler();
        ////////////////Effect Opacity
        DiscreteSeekBar seekBar = findViewById(R.id.effect_Opacity_seekbar);
        // Effect opacity uses a maximum of 120 rather than 255 and starts at that maximum;
        // AlphaSeekListener receives the activity itself.
        seekBar.setMax(120);
        seekBar.setProgress(seekBar.getMax());
        seekBar.setOnProgressChangeListener(new AlphaSeekListener(this));

        // Facebook Audience Network banner 50 dp high, with its placement ID taken from the
        // fbBannerAd string; it is added to banner_container before loadAd is called.
        AdView adView = new AdView(this, getString(R.string.fbBannerAd), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        // Request an ad
        adView.loadAd();

        // Shows the interstitial that MainActivity loaded, but only if it is ready by now;
        // otherwise it is skipped.
        if (MainActivity.interstitialAd.isAdLoaded()){
            MainActivity.interstitialAd.show();
        }
        // Starts loading this screen's own interstitial, which the save branch of onClick shows.
        interstitialAd=new InterstitialAd(this,getString(R.string.fbInterstiitalAd));
        interstitialAd.setAdListener(new MainWorkAdListener(this));
        interstitialAd.loadAd();


    }

    /**
     * Wires the sticker panel: the opacity bar runs from 0 to 255 and starts full, and the picker
     * icon opens the sticker color dialog. The bar sets alpha on the sticker's drawable itself, so
     * that alpha stays with the sticker after it is deselected.
     */
    public void setupStickerPanel() {

        DiscreteSeekBar opacity = findViewById(R.id.sticker_opacity_seekbar);
        opacity.setMax(0xff);
        opacity.setProgress(opacity.getMax());
        opacity.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                // Opacity applies only when the current sticker is a picture. With any other sticker,
                // or none, moving the bar does nothing.
                if (stickerView.getCurrentSticker() instanceof DrawableSticker) {
                    ((DrawableSticker) stickerView.getCurrentSticker()).drawable.setAlpha(value);
                    // Redraws so the new alpha shows at once.
                    stickerView.invalidate();
                }
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

            }
        });

        ImageView picker = findViewById(R.id.color_picker);
        picker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openStickerColorPicker(Main_Work.this);
            }
        });

    }

    /**
     * Finds the sticker view, creates the starting TextSticker and listens for sticker operations.
     * Adding or tapping a sticker turns the border and icons back on, which the background tap and
     * the save button turn off. Tapping a text sticker also opens the text settings panel, which
     * stays open until a tab branch or the background tap hides it. Other operations do nothing
     * here.
     */
    public void setupStickerView() {
        stickerView = findViewById(R.id.sticker_view);
        currentTextSticker = new TextSticker(Main_Work.this);
        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(Sticker sticker) {
                // Tests the view's current sticker, not the sticker argument, before showing the
                // hint toast.
                if (stickerView.getCurrentSticker() instanceof TextSticker) {
                    Toast.makeText(Main_Work.this, "Tap To Open Text Setting", Toast.LENGTH_SHORT).show();
                }
                stickerView.showIcons = true;
                stickerView.showBorder = true;
                stickerView.invalidate();
            }

            @Override
            public void onStickerClicked(Sticker sticker) {
                // Only text stickers open the text panel; tapping a picture sticker just shows its
                // border and icons.
                if (stickerView.getCurrentSticker() instanceof TextSticker) {
                    textSettingLayout.setVisibility(RelativeLayout.VISIBLE);
                }
                stickerView.showIcons = true;
                stickerView.showBorder = true;
                stickerView.invalidate();
            }

            @Override
            public void onStickerDeleted(Sticker sticker) {
            }

            @Override
            public void onStickerDragFinished(Sticker sticker) {

            }

            @Override
            public void onStickerZoomFinished(Sticker sticker) {

            }

            @Override
            public void onStickerFlipped(Sticker sticker) {

            }

            @Override
            public void onStickerDoubleTapped(Sticker sticker) {

            }
        });
    }

    /**
     * Opens a flower-wheel color dialog with density 12 for the canvas background. Every wheel
     * change is stored in selectedColor, and OK applies that stored value rather than its
     * pickedColor argument. Pressing OK without moving the wheel reuses the last stored color, or
     * 0, which is fully transparent, if none was ever chosen. Cancel just closes the dialog.
     */
    public final void showBackgroundColorDialog() {


        ColorPickerDialogBuilder colorDialogBuilder = new ColorPickerDialogBuilder(Main_Work.this);
        colorDialogBuilder.alertDialogBuilder.setTitle("Choose color");
        colorDialogBuilder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
        colorDialogBuilder.colorPickerView.setDensity(12);

        OnColorChangedListener colorChangeListener = new OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {

                selectedColor = color;

            }
        };

        colorDialogBuilder.colorPickerView.addOnColorChangedListener(colorChangeListener);

        PositiveButtonListener onClickListener = new PositiveButtonListener(colorDialogBuilder, new OnColorPickedListener() {
            @Override
            public void onColorPicked(DialogInterface dialogInterface, int pickedColor, Integer[] selectedColors) {
                // The bitmap is removed first so the new background color is not hidden behind an
                // image.
                posterImage.setImageBitmap(null);
                posterImage.setBackgroundColor(selectedColor);
            }
        });

        colorDialogBuilder.alertDialogBuilder.setPositiveButton("ok", onClickListener);

        DialogInterface.OnClickListener cancel = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {

                dialogInterface.cancel();
            }
        };

        colorDialogBuilder.alertDialogBuilder.setNegativeButton("cancel", cancel);

        // build() makes a new dialog on each call, so every tap on the picker icon shows a fresh
        // one.
        colorDialogBuilder.build().show();

    }

    /**
     * Same dialog setup, but OK applies the pickedColor argument to the current sticker. A text
     * sticker drops any shader on its paint and takes the flat color; a picture sticker gets a
     * color filter; with no sticker selected a toast says so. Any other kind of sticker is left
     * alone.
     */
    public final void showStickerColorDialog() {

        ColorPickerDialogBuilder colorDialogBuilder = new ColorPickerDialogBuilder(Main_Work.this);
        colorDialogBuilder.alertDialogBuilder.setTitle("Choose color");
        colorDialogBuilder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
        colorDialogBuilder.colorPickerView.setDensity(12);

        OnColorChangedListener colorChangeListener = new OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {

            }
        };
        colorDialogBuilder.colorPickerView.addOnColorChangedListener(colorChangeListener);

        PositiveButtonListener onClickListener = new PositiveButtonListener(colorDialogBuilder, new OnColorPickedListener() {
            @Override
            public void onColorPicked(DialogInterface dialogInterface, int pickedColor, Integer[] selectedColors) {
                if (stickerView.getCurrentSticker() instanceof TextSticker) {
                    currentTextSticker = ((TextSticker) stickerView.getCurrentSticker());
                    // A shader on the paint takes precedence over its color, so it is cleared
                    // first.
                    currentTextSticker.textPaint.setShader(null);
                    currentTextSticker.textPaint.setColor(pickedColor);
                    stickerView.invalidate();
                }
                if (stickerView.getCurrentSticker() instanceof DrawableSticker) {
                    int color = pickedColor;
                    // The matrix zeroes every RGB input and puts each target channel in the offset
                    // column, so every pixel becomes the picked color while keeping its own alpha.
                    // For 0xFF336699: red is 0x330000 / 0xFFFF = 3342336 / 65535 = 51, green is
                    // 0x6600 / 0xFF = 26112 / 255 = 102 after integer division, and blue is 0x99 =
                    // 153, giving (51, 102, 153). A green of 0xFF yields 65280 / 255 = 256, which
                    // the color filter clamps to 255.
                    float[] colorTransform = {
                            0, 0, 0, 0, (color & 0xFF0000) / 0xFFFF,
                            0, 0, 0, 0, (color & 0xFF00) / 0xFF,
                            0, 0, 0, 0, (color & 0xFF),
                            0, 0, 0, 1, 0};
                    ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorTransform);
                    // The filter goes on the sticker's existing drawable. The drawable is then set
                    // back on the sticker, and replace swaps it into the view.
                    Drawable drawable = ((DrawableSticker) stickerView.getCurrentSticker()).drawable;
                    drawable.setColorFilter(colorFilter);
                    DrawableSticker newSticker = (DrawableSticker) stickerView.getCurrentSticker().setDrawable(drawable);
                    stickerView.replace(newSticker);
                    stickerView.invalidate();

                } else if (stickerView.getCurrentSticker() == null) {
                    Toast.makeText(Main_Work.this, "Nothing Selected", Toast.LENGTH_SHORT).show();
                }
            }
        });
        colorDialogBuilder.alertDialogBuilder.setPositiveButton("ok", onClickListener);

        DialogInterface.OnClickListener cancel = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {

                dialogInterface.cancel();

            }
        };

        colorDialogBuilder.alertDialogBuilder.setNegativeButton("cancel", cancel);

        colorDialogBuilder.build().show();
    }

    /**
     * Acts only on the gallery request, code 1, with RESULT_OK and a non-null intent while
     * pickingImage is set; any other result returns with no effect. The picked URI is decoded at
     * full size and added as a new picture sticker, and if it cannot be opened or decoded a toast
     * is shown instead.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (pickingImage) {
            if (requestCode == 1) {

                if (resultCode == android.app.Activity.RESULT_OK) {
                    // A null intent carries no URI, so nothing is added.
                    if (data == null) {
                        return;
                    }
                    imageUri = data.getData();

                    String[] filePathColumn = {MediaStore.Images.Media.DATA};

                    // Get the cursor
                    Cursor cursor = getContentResolver().query(imageUri, filePathColumn, null, null, null);
                    // A provider may give no cursor, no row or no file path column; the picture
                    // is still read through its URI below.
                    if (cursor != null) {
                        // Move to first row
                        cursor.moveToFirst();

                        // getColumnIndex returns -1 when the column is absent, hence the check
                        // below.
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        if (columnIndex >= 0 && !cursor.isAfterLast()) {
                            cursor.getString(columnIndex);
                        }

                        cursor.close();
                    }
                    pickedBitmap = null;

                    try {
                        pickedBitmap = loadBitmap(imageUri);
                        Drawable drawable = new BitmapDrawable(getResources(), pickedBitmap);
                        // Each pick adds another sticker; earlier stickers stay on the canvas.
                        DrawableSticker sticker = new DrawableSticker(drawable);
                        stickerView.addSticker(sticker);
                        stickerView.invalidate();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Could Not Open The Picture", Toast.LENGTH_SHORT).show();
                    }

                }
            }

        }
    }

    /**
     * Replaces the default back action: super is not called, so back only shows the exit dialog.
     * Title, divider and message use lite_blue on a black dialog with a 700 ms Newspager effect.
     * Touches outside do not dismiss it, and the two buttons get FinishClickListener and
     * DismissClickListener with this activity. Every press reconfigures the same dialog.
     */
    @Override
    public void onBackPressed() {

        exitDialog.withTitle("Sure You Exit");

        // color is reused: first lite_blue for the title, divider and message, then black for the
        // dialog body.
        int color = getResources().getColor(R.color.lite_blue);
        exitDialog.withTitleColor(color);
        exitDialog.withDividerColor(color);

        exitDialog.withMessage("Are You Sure You Want to Exit???");
        exitDialog.withMessageColor(color);

        color = getResources().getColor(R.color.black);
        exitDialog.withDialogColor(color);
        exitDialog.withDuration(700);
        exitDialog.withButton1Text("OK");
        exitDialog.withEffect(Effectstype.Newspager);

        exitDialog.withButton2Text("Cancel");

        exitDialog.isCancelableOnTouchOutside(false);

        FinishClickListener ok = new FinishClickListener(this);
        exitDialog.setButton1Click(ok);

        DismissClickListener cancel = new DismissClickListener(this);
        exitDialog.setButton2Click(cancel);

        exitDialog.show();
    }

    /**
     * Mirrors setupStickerPanel for the art panel: a 0 to 255 opacity bar acting on the current
     * picture sticker, and a picker icon that opens the same sticker color dialog, so art and
     * stickers are recolored the same way.
     */
    public void setupArtPanel() {
        DiscreteSeekBar opacity = findViewById(R.id.art_opacity_seekbar);
        opacity.setMax(0xff);
        opacity.setProgress(opacity.getMax());
        opacity.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                // Same rule as the sticker panel: only a picture sticker takes the alpha.
                if (stickerView.getCurrentSticker() instanceof DrawableSticker) {
                    ((DrawableSticker) stickerView.getCurrentSticker()).drawable.setAlpha(value);
                    stickerView.invalidate();
                }
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

            }
        });

        ImageView picker = findViewById(R.id.art_color_picker);
        picker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openStickerColorPicker(Main_Work.this);
            }
        });
    }

    /**
     * Three-column grid over AppData.arts, the list ArtLoadTask also receives.
     */
    public void setupArtRecycler() {

        artRecyclerView = findViewById(R.id.art_recyclerView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        artAdapter = new ArtAdapter(AppData.arts, this);
        artRecyclerView.setLayoutManager(gridLayoutManager);
        artRecyclerView.setAdapter(artAdapter);
    }

    /**
     * Three-column grid of AppData.templates through BackgroundAdapter.
     */
    public void setupBackRecycler() {

        backRecyclerView = findViewById(R.id.back_RecyclerView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        backAdapter = new BackgroundAdapter(AppData.templates, this);
        backRecyclerView.setLayoutManager(gridLayoutManager);
        backRecyclerView.setAdapter(backAdapter);
    }

    /**
     * The opacity bar's 0 to 255 value goes to ImageView.setAlpha(int), which fades posterImage's
     * image content; the bar starts at full. Touching the bar first clears the background color to
     * transparent, so a color set through the background dialog is lost as soon as the bar is
     * used. The picker icon opens the background color dialog.
     */
    public void setupBackPanel() {
        DiscreteSeekBar opacity = findViewById(R.id.back_opacity_seekbar);
        opacity.setMax(0xff);
        opacity.setProgress(opacity.getMax());
        opacity.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                posterImage.setAlpha(value);
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
                posterImage.setBackgroundColor(Color.TRANSPARENT);

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

            }
        });

        ImageView picker = findViewById(R.id.back_color_picker);
        picker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openBackgroundColorPicker(Main_Work.this);
            }
        });
    }

    /**
     * Dispatches taps from the six tool icons, their labels and the save icon. Each tool branch
     * shows its own panels and hides the others. It gives its tab the selected drawable and a
     * lite_blue label, and resets the rest to their plain drawable and a black label. The gallery
     * and save branches do nothing when either storage permission check fails.
     */
    @Override
    @SuppressLint({"ResourceAsColor", "ResourceType"})
    public void onClick(View view) {

        if (view == galleryButton || view == galleryText) {
            if (StoragePermissions.checkStoragePermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) && StoragePermissions.checkStoragePermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                stickerWorkLayout.setVisibility(View.GONE);
                stickerSettingLayout.setVisibility(View.GONE);
                artWorkLayout.setVisibility(View.GONE);
                artSettingLayout.setVisibility(View.GONE);
                backWorkLayout.setVisibility(View.GONE);
                textSettingLayout.setVisibility(View.GONE);
                effectWorkLayout.setVisibility(View.GONE);

                // Set before the picker starts so onActivityResult accepts the result.
                pickingImage = true;
                Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // onActivityResult reads the returned URI, not this extra.
                galleryIntent.putExtra("return-data", true);
                // Request code 1 is the value onActivityResult checks.
                startActivityForResult(galleryIntent, 1);

                galleryText.setTextColor(getResources().getColor(R.color.lite_blue));
                galleryButton.setBackgroundResource(R.drawable.gallery_select);

                stickerButton.setBackgroundResource(R.drawable.sticker);
                stickerText.setTextColor(getResources().getColor(R.color.black));

                artText.setTextColor(getResources().getColor(R.color.black));
                artButton.setBackgroundResource(R.drawable.art);

                backText.setTextColor(getResources().getColor(R.color.black));
                backButton.setBackgroundResource(R.drawable.back);

                effectText.setTextColor(getResources().getColor(R.color.black));
                effectButton.setBackgroundResource(R.drawable.effect);

                addTextText.setTextColor(getResources().getColor(R.color.black));
                addTextButton.setBackgroundResource(R.drawable.addtext);

            }
        } else if (view == stickerButton || view == stickerText) {

            // The animation is attached before the panels are made visible, so they animate as
            // they appear. The background branch does the same, and the effect branch opens
            // without animation.
            stickerSettingLayout.setAnimation(bottomAnimation);
            stickerWorkLayout.setAnimation(bottomAnimation);
            textSettingLayout.setVisibility(View.GONE);
            stickerWorkLayout.setVisibility(View.VISIBLE);
            stickerSettingLayout.setVisibility(View.VISIBLE);
            artWorkLayout.setVisibility(View.GONE);
            artSettingLayout.setVisibility(View.GONE);
            backWorkLayout.setVisibility(View.GONE);
            effectWorkLayout.setVisibility(View.GONE);
            galleryText.setTextColor(getResources().getColor(R.color.black));
            galleryButton.setBackgroundResource(R.drawable.gallery);
            stickerButton.setBackgroundResource(R.drawable.sticker_selected);
            stickerText.setTextColor(getResources().getColor(R.color.lite_blue));
            artText.setTextColor(getResources().getColor(R.color.black));
            artButton.setBackgroundResource(R.drawable.art);
            backText.setTextColor(getResources().getColor(R.color.black));
            backButton.setBackgroundResource(R.drawable.back);
            effectText.setTextColor(getResources().getColor(R.color.black));
            effectButton.setBackgroundResource(R.drawable.effect);
            addTextText.setTextColor(getResources().getColor(R.color.black));
            addTextButton.setBackgroundResource(R.drawable.addtext);
        } else if (view == artButton || view == artText) {
            artWorkLayout.setAnimation(bottomAnimation);
            artSettingLayout.setAnimation(bottomAnimation);
            textSettingLayout.setVisibility(View.GONE);
            stickerWorkLayout.setVisibility(View.GONE);
            stickerSettingLayout.setVisibility(View.GONE);
            artWorkLayout.setVisibility(View.VISIBLE);
            artSettingLayout.setVisibility(View.VISIBLE);
            backWorkLayout.setVisibility(View.GONE);
            effectWorkLayout.setVisibility(View.GONE);

            galleryText.setTextColor(getResources().getColor(R.color.black));
            galleryButton.setBackgroundResource(R.drawable.gallery);
            stickerButton.setBackgroundResource(R.drawable.sticker);
            stickerText.setTextColor(getResources().getColor(R.color.black));
            artText.setTextColor(getResources().getColor(R.color.lite_blue));
            artButton.setBackgroundResource(R.drawable.art_select);
            backText.setTextColor(getResources().getColor(R.color.black));
            backButton.setBackgroundResource(R.drawable.back);
            effectText.setTextColor(getResources().getColor(R.color.black));
            effectButton.setBackgroundResource(R.drawable.effect);
            addTextText.setTextColor(getResources().getColor(R.color.black));
            addTextButton.setBackgroundResource(R.drawable.addtext);

        } else if (view == backButton || view == backText) {
            backWorkLayout.setAnimation(bottomAnimation);
            textSettingLayout.setVisibility(View.GONE);
            stickerWorkLayout.setVisibility(View.GONE);
            stickerSettingLayout.setVisibility(View.GONE);
            artWorkLayout.setVisibility(View.GONE);
            artSettingLayout.setVisibility(View.GONE);
            backWorkLayout.setVisibility(View.VISIBLE);
            effectWorkLayout.setVisibility(View.GONE);

            galleryText.setTextColor(getResources().getColor(R.color.black));
            galleryButton.setBackgroundResource(R.drawable.gallery);

            stickerButton.setBackgroundResource(R.drawable.sticker);
            stickerText.setTextColor(getResources().getColor(R.color.black));

            artText.setTextColor(getResources().getColor(R.color.black));
            artButton.setBackgroundResource(R.drawable.art);

            backText.setTextColor(getResources().getColor(R.color.lite_blue));
            backButton.setBackgroundResource(R.drawable.back_selected);

            effectText.setTextColor(getResources().getColor(R.color.black));
            effectButton.setBackgroundResource(R.drawable.effect);

            addTextText.setTextColor(getResources().getColor(R.color.black));
            addTextButton.setBackgroundResource(R.drawable.addtext);

        } else if (view == effectButton || view == effectText) {
            // The effect panel opens without an animation, unlike the sticker, art and background
            // panels.
            textSettingLayout.setVisibility(View.GONE);
            stickerWorkLayout.setVisibility(View.GONE);
            stickerSettingLayout.setVisibility(View.GONE);
            artWorkLayout.setVisibility(View.GONE);
            artSettingLayout.setVisibility(View.GONE);
            backWorkLayout.setVisibility(View.GONE);
            effectWorkLayout.setVisibility(View.VISIBLE);

            galleryText.setTextColor(getResources().getColor(R.color.black));
            galleryButton.setBackgroundResource(R.drawable.gallery);

            stickerButton.setBackgroundResource(R.drawable.sticker);
            stickerText.setTextColor(getResources().getColor(R.color.black));

            artText.setTextColor(getResources().getColor(R.color.black));
            artButton.setBackgroundResource(R.drawable.art);

            backText.setTextColor(getResources().getColor(R.color.black));
            backButton.setBackgroundResource(R.drawable.back);

            effectText.setTextColor(getResources().getColor(R.color.lite_blue));
            effectButton.setBackgroundResource(R.drawable.effect_selected);

            addTextText.setTextColor(getResources().getColor(R.color.black));
            addTextButton.setBackgroundResource(R.drawable.addtext);

        } else if (view == addTextButton || view == addTextText) {
            // Hides the text settings panel, then shows a full-width dialog on a transparent
            // background with the keyboard hidden at first. OK passes the EditText and the dialog
            // to AddTextOkListener, Cancel passes the dialog to AddTextCancelListener, and outside
            // touches do not close it. The other panels are hidden after the dialog is shown.
            textSettingLayout.setVisibility(View.GONE);
            // TextContext wraps this activity, and its context becomes the dialog's context.
            TextContext textContext = new TextContext(this);
            Dialog dialog = new Dialog(textContext.context, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(R.layout.dialog);
            EditText editText = dialog.findViewById(R.id.editText);
            Button okButton = dialog.findViewById(R.id.button2);
            Button cancelButton = dialog.findViewById(R.id.button);
            okButton.setOnClickListener(new AddTextOkListener(textContext, editText, dialog));
            cancelButton.setOnClickListener(new AddTextCancelListener(textContext, dialog));
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            stickerWorkLayout.setVisibility(View.GONE);
            stickerSettingLayout.setVisibility(View.GONE);
            artWorkLayout.setVisibility(View.GONE);
            artSettingLayout.setVisibility(View.GONE);
            backWorkLayout.setVisibility(View.GONE);
            effectWorkLayout.setVisibility(View.GONE);

            galleryText.setTextColor(getResources().getColor(R.color.black));
            galleryButton.setBackgroundResource(R.drawable.gallery);

            stickerButton.setBackgroundResource(R.drawable.sticker);
            stickerText.setTextColor(getResources().getColor(R.color.black));

            artText.setTextColor(getResources().getColor(R.color.black));
            artButton.setBackgroundResource(R.drawable.art);

            backText.setTextColor(getResources().getColor(R.color.black));
            backButton.setBackgroundResource(R.drawable.back);

            effectText.setTextColor(getResources().getColor(R.color.black));
            effectButton.setBackgroundResource(R.drawable.effect);

            addTextText.setTextColor(getResources().getColor(R.color.lite_blue));
            addTextButton.setBackgroundResource(R.drawable.addtext_select);


        } else if (view == saveButton) {
            // The border and icons are turned off before SaveTask is created and executed. Right
            // after execute the canvas is reset: the background bitmap, saveLayout's background,
            // every sticker and every child view of stickerView are removed, and all panels are
            // hidden.
            if (StoragePermissions.checkStoragePermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) && StoragePermissions.checkStoragePermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                stickerView.showIcons = false;
                stickerView.showBorder = false;
                SaveTask saveTask = new SaveTask(newSavedLayout, this);
                saveTask.execute();
                posterImage.setImageBitmap(null);
                // Resource 0 removes the layout's background.
                saveLayout.setBackgroundResource(0);
                stickerView.removeAllStickers();
                stickerView.removeAllViews();
                stickerView.removeAllViewsInLayout();
                stickerView.invalidate();
                textSettingLayout.setVisibility(View.GONE);
                stickerWorkLayout.setVisibility(View.GONE);
                stickerSettingLayout.setVisibility(View.GONE);
                artWorkLayout.setVisibility(View.GONE);
                artSettingLayout.setVisibility(View.GONE);
                backWorkLayout.setVisibility(View.GONE);
                effectWorkLayout.setVisibility(View.GONE);

                // Shown only when loaded; an ad that has not loaded is skipped and not retried
                // here.
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }
            }
        }
    }


    // Applies the chosen aspect ratio to the saved layout, or shows the preview bitmap
    public void restoreSavedLayout() {
        // In create mode, the aspect ratio string chosen in MainActivity is applied to
        // newSavedLayout through a copy of saveLayout's constraints. Otherwise MainActivity's
        // preview bitmap becomes the poster background.
        if (MainActivity.isCreateMode) {
            // clone copies the current constraints of every child, so applying the set changes
            // only newSavedLayout's ratio.
            ConstraintSet snapshot = new ConstraintSet();
            ConstraintLayout layout = saveLayout;
            snapshot.clone(layout);

            final int savedLayoutId = newSavedLayout.getId();
            int idx = MainActivity.pendingIndex;

            // pendingIndex must be a valid index into MainActivity.aspectRatios, or this throws
            // ArrayIndexOutOfBoundsException.
            final String aspect = MainActivity.aspectRatios[idx];
            snapshot.setDimensionRatio(savedLayoutId, aspect);

            ConstraintLayout constraintLayout = saveLayout;
            snapshot.applyTo(constraintLayout);
            constraintLayout.setConstraintSet(null);

        } else {
            posterImage.setImageBitmap(MainActivity.previewBitmap);
        }

    }

    /**
     * Three-column grid of effects; EffectAdapter takes no list or context here.
     */
    public void setupEffectRecycler() {

        effectRecyclerView = findViewById(R.id.effect_RecyclerView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        EffectAdapter effectAdapter = new EffectAdapter();
        effectRecyclerView.setLayoutManager(gridLayoutManager);
        effectRecyclerView.setAdapter(effectAdapter);

    }

    /**
     * Starts one load task per asset list, each given this activity and its AppData list; the
     * sticker, art and gradient adapters read those same lists.
     */
    public void loadAssets() {
        new StickerLoadTask(this, AppData.stickers).execute();
        new ArtLoadTask(this, AppData.arts).execute();
        new GradientLoadTask(this, AppData.gradients).execute();
    }

    /**
     * Stores the panel layouts in the static fields used by every tab branch and by the background
     * tap, plus saveLayout, which restoreSavedLayout and the save branch need.
     */
    public void findLayouts() {
        stickerWorkLayout = findViewById(R.id.sticker_work_layout);

        stickerSettingLayout = findViewById(R.id.sticker_work_setting);
        artWorkLayout = findViewById(R.id.art_work_layout);
        artSettingLayout = findViewById(R.id.art_work_setting);
        backWorkLayout = findViewById(R.id.back_work_layout);
        textSettingLayout = findViewById(R.id.text_setting_layout);
        effectWorkLayout = findViewById(R.id.effect_work_layout);
        saveLayout = findViewById(R.id.saveLay);
    }

    /**
     * Routes every tab icon and its label to this activity's onClick, so a tap on either runs the
     * same branch; the save icon has no label.
     */
    public void bindTabButtons() {
        // tab bindings
        galleryButton = findViewById(R.id.gallery);
        stickerButton = findViewById(R.id.sticker);
        artButton = findViewById(R.id.art);
        backButton = findViewById(R.id.back);
        effectButton = findViewById(R.id.effect);

        addTextButton = findViewById(R.id.add_text);
        saveButton = findViewById(R.id.save);

        galleryText = findViewById(R.id.gallery_txt);
        stickerText = findViewById(R.id.sticker_txt);
        artText = findViewById(R.id.art_txt);
        backText = findViewById(R.id.back_txt);
        effectText = findViewById(R.id.effect_txt);
        addTextText = findViewById(R.id.add_text_txt);

        galleryButton.setOnClickListener(this);
        stickerButton.setOnClickListener(this);
        artButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        effectButton.setOnClickListener(this);
        addTextButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        galleryText.setOnClickListener(this);
        stickerText.setOnClickListener(this);
        artText.setOnClickListener(this);
        backText.setOnClickListener(this);
        effectText.setOnClickListener(this);
        addTextText.setOnClickListener(this);
    }

    /**
     * Three-column grid over AppData.stickers, the list StickerLoadTask also receives.
     */
    public void setupStickerRecycler() {

        stickerRecyclerView = findViewById(R.id.sticker_RecyclerView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        stickerAdapter = new StickerAdapter(AppData.stickers, this);
        stickerRecyclerView.setLayoutManager(gridLayoutManager);

        stickerRecyclerView.setAdapter(stickerAdapter);
    }

    /**
     * Decodes the whole image from the content URI at full size. The descriptor is closed before
     * returning, while the decoded bitmap stays in memory for the caller.
     * A file that does not decode throws IOException.
     */
    public Bitmap loadBitmap(Uri imageUri) throws IOException {
        // openFileDescriptor throws FileNotFoundException, which is an IOException, for a URI that
        // cannot be opened, so the failure reaches the caller's catch.
        ParcelFileDescriptor parcelFileDescriptor =
                getContentResolver().openFileDescriptor(imageUri, "r");
        FileDescriptor fd = parcelFileDescriptor.getFileDescriptor();
        // decodeFileDescriptor returns null rather than throwing when the data is not a decodable
        // image; no sampling options are passed.
        Bitmap bitmap = BitmapFactory.decodeFileDescriptor(fd);


        // Closing the descriptor does not affect the bitmap already decoded from it.
        parcelFileDescriptor.close();
        // Turning null into an IOException sends undecodable files to the same toast as unopenable
        // ones in onActivityResult.
        if (bitmap == null) {
            throw new IOException("The picked file is not a picture: " + imageUri);
        }
        return bitmap;

    }
}
