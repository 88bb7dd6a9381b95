// Stand-in for the Facebook Audience Network SDK (com.facebook.ads); no ad server exists here.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

/**
 * Native ad. No ad server exists, so a load ends as the offline SDK's does: the listener hears
 * onError on the main thread, and the ad's fields stay null.
 */
public class NativeAd implements Ad {

    private AdListener adListener;

    /**
     * An image of a loaded ad.
     */
    public static class Image {
    }

    /**
     * Ignores placementId, which the SDK uses to request the ad.
     */
    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null)
                    adListener.onError(NativeAd.this, new AdError());
            }
        });
    }

    /**
     * Releases the ad: its listener hears nothing more.
     */
    public void destroy() {
        adListener = null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public String getAdTitle() {
        return null;
    }

    public String getAdBody() {
        return null;
    }

    public Image getAdIcon() {
        return null;
    }

    public Image getAdCoverImage() {
        return null;
    }

    /**
     * Clicks on a loaded ad's view go to the ad; no ad loads here, so there is nothing to bind.
     */
    public void registerViewForInteraction(View view) {
    }

    /**
     * Shows a loaded ad's image; no ad loads here, so there is no image to show.
     */
    public static void downloadAndDisplayImage(Image image, ImageView view) {
    }
}
