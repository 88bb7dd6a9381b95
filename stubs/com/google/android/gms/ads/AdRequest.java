// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads); no ad server exists here.
package com.google.android.gms.ads;

/**
 * An ad request, made by its Builder.
 */
public class AdRequest {

    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    /**
     * Builds an AdRequest.
     */
    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
