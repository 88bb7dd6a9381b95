// Stand-in for the Facebook Audience Network SDK (com.facebook.ads); no ad server exists here.
package com.facebook.ads;

/**
 * Hears whether an ad came and what the user did with it.
 */
public interface AdListener {

    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
