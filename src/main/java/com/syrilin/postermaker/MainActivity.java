/*
 * Home screen of the poster app, with three buttons: one shows a three-column grid of templates,
 * one shows a three-column grid of create options, and one opens the saved-work screen. onCreate
 * builds everything in order: it inflates the layout, binds the buttons, finds the two panels,
 * loads template thumbnails and sets up both grids. It then adds a banner ad and loads an
 * interstitial ad. Several fields are public statics, such as the loading image, the template
 * adapter, the create-mode flag and the interstitial, so other code can reach them without holding
 * this activity.
 */
package com.syrilin.postermaker;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.holder.CreateAdapter;
import app.template.TemplateAdapter;
import app.template.ThumbBacksLoader;
import app.util.AppData;
import app.util.MainInterstitialAdListener;
import app.util.StoragePermissions;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.syriLin.PosterMaker.R;
import com.syrilin.postermaker.SavedWork.SaveWork;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    public static ImageView loadingImage;
    public static Bitmap previewBitmap;

    public static TemplateAdapter templateAdapter;
    public static String[] aspectRatios = new String[]{"16:9", "1:1", "3:4", "4:3", "9:16", "5:7", "4:1", "4:2", "2:1", "4:3", "1:1", "1:1", "1:1", "2:1", "1:9", "4:3", "2:1", "4:3", "3:4", "16:9", "1:9", "1:1", "4:3", "2:3", "3:2", "3:4", "16:9", "9:19", "3:4", "1:3", "16:9", "2:1", "16:9"};
    public static int pendingIndex;
    /**
     * Set to true by the create button and to false by the template button.
     */
    public static boolean isCreateMode;

    public static InterstitialAd interstitialAd;
    public RelativeLayout templateLayout;
    public RelativeLayout createWorkLayout;
    public ImageView createButton;
    public ImageView myWorkButton;
    public Animation bottomAnimation;
    public RecyclerView templateRecyclerView;
    public RecyclerView createRecyclerView;
    public ImageView templateButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Must come before any findViewById call below, since each view lookup depends on this
        // layout.
        setContentView(R.layout.activity_main);

        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        // Binds the buttons before initLayouts even though onClick uses templateLayout; this works
        // because no click can arrive while onCreate is still running.
        bindHomeButtons();
        initLayouts();
        // Thumbnail loading and the template grid below use the same AppData.templates list.
        loadTemplates();
        initTemplateList();
        initCreateList();

        // Set only after both grids are created, so it stays null until that point in onCreate.
        loadingImage = findViewById(R.id.loading_img);

        AdView adView = new AdView(this, getString(R.string.fbBannerAd), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // The banner is attached to its container before loadAd, so it has a place to show once it
        // loads.
        adContainer.addView(adView);
        adView.loadAd();

        interstitialAd = new InterstitialAd(this, getString(R.string.fbInterstiitalAd));
        // The listener gets this activity, and the ad sits in a static field so code outside this
        // instance can reach it.
        interstitialAd.setAdListener(new MainInterstitialAdListener(this));
        interstitialAd.loadAd();
    }

    public void loadTemplates() {
        new ThumbBacksLoader(this, AppData.templates).execute();
    }

    public void initCreateList() {
        this.createRecyclerView = this.findViewById(R.id.create_recyclerView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        CreateAdapter createAdapter = new CreateAdapter();
        this.createRecyclerView.setLayoutManager(gridLayoutManager);
        this.createRecyclerView.setAdapter(createAdapter);
    }

    public void bindHomeButtons() {
        this.templateButton = findViewById(R.id.template);
        this.templateButton.setBackgroundResource(R.drawable.home_category_select);

        this.createButton = findViewById(R.id.create);
        this.myWorkButton = findViewById(R.id.my_work);

        this.templateButton.setOnClickListener(this);
        this.createButton.setOnClickListener(this);
        this.myWorkButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Branches match the exact button instances bound in bindHomeButtons; clicks from any
        // other view fall through with no effect.
        if (view == this.templateButton) {
            isCreateMode = false;
            this.myWorkButton.setBackgroundResource(R.drawable.home_user);
            this.templateButton.setBackgroundResource(R.drawable.home_category_select);
            this.templateLayout.setVisibility(View.VISIBLE);
            this.createWorkLayout.setVisibility(View.GONE);
        } else if (view == this.createButton) {
            isCreateMode = true;
            this.myWorkButton.setBackgroundResource(R.drawable.home_user);
            this.templateLayout.setVisibility(View.GONE);
            this.createWorkLayout.setVisibility(View.VISIBLE);
            // The create button's own background is never changed here; only the template and
            // my-work buttons swap their selected drawables.
            this.templateButton.setBackgroundResource(R.drawable.home_category);
        } else if (view == this.myWorkButton) {
            // Both read and write storage checks must pass; if either fails, this method changes
            // no backgrounds and starts no activity.
            if (StoragePermissions.checkStoragePermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                if (StoragePermissions.checkStoragePermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    this.templateButton.setBackgroundResource(R.drawable.home_category);
                    this.myWorkButton.setBackgroundResource(R.drawable.home_user_select);
                    Intent intent = new Intent(this, SaveWork.class);
                    startActivity(intent);
                }
            }
        }
    }

    public void initLayouts() {

        this.templateLayout = findViewById(R.id.template_layout);
        this.createWorkLayout = findViewById(R.id.create_work_layout);
        this.bottomAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom_animation);
        // The slide-up animation is attached only to the template panel, not to the create panel.
        this.templateLayout.setAnimation(this.bottomAnimation);
    }

    public void initTemplateList() {
        this.templateRecyclerView = this.findViewById(R.id.template_recyclerView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        templateAdapter = new TemplateAdapter(AppData.templates, this);
        this.templateRecyclerView.setLayoutManager(gridLayoutManager);
        this.templateRecyclerView.setAdapter(templateAdapter);
    }
}
