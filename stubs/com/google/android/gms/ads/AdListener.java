// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads); no ad server exists here.
package com.google.android.gms.ads;

/**
 * Hears whether an ad came.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
