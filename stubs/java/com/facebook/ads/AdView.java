// Stand-in for the ad SDK's banner AdView (com.facebook.ads): a plain empty view, there is no ad
// service here.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        // No ad ever loads, so the banner takes no room.
        setVisibility(GONE);
    }

    /**
     * Requests nothing, unlike the SDK, whose loadAd fetches a banner.
     */
    public void loadAd() {
    }
}
