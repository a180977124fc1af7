/*
 * On click, empties the editor canvas, closes the Main_Work activity and then shows its
 * interstitial ad if one has already loaded.
 */
package app.editor;

import android.view.View;

import com.syrilin.postermaker.Main_Working.Main_Work;

public class FinishClickListener implements View.OnClickListener {
    public final Main_Work work;

    public FinishClickListener(Main_Work work) {
        this.work = work;
    }

    public void onClick(View view) {
        // The poster image, the save layout background, every sticker and every child view are
        // cleared before finish() is called, and then the sticker view is redrawn.
        Main_Work.posterImage.setImageBitmap(null);
        this.work.saveLayout.setBackgroundResource(0);
        Main_Work.stickerView.removeAllStickers();
        Main_Work.stickerView.removeAllViews();
        Main_Work.stickerView.removeAllViewsInLayout();
        Main_Work.stickerView.invalidate();
        this.work.finish();
        if (this.work.interstitialAd.isAdLoaded()) {
            this.work.interstitialAd.show();
        }

    }
}
