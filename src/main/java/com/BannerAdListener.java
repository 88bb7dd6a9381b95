/*
 * Toggles the gBanner container that ConnectionUtils.initAds filled once the ad's load outcome is
 * known.
 */
package com;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.velvovex.neonlightingtextphoto.R;

/**
 * Shows the screen's banner container when an ad loads and hides it when none does.
 */
public class BannerAdListener extends AdListener {

    private Activity activity;

    public BannerAdListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.findViewById(R.id.gBanner).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The error code is ignored: any failure hides the container, so no empty banner space is
        // left.
        activity.findViewById(R.id.gBanner).setVisibility(View.GONE);
    }
}
