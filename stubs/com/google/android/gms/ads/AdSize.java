// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads); no ad server exists here.
package com.google.android.gms.ads;

/**
 * Banner size.
 */
public class AdSize {

    /**
     * Holds no dimensions.
     */
    public static final AdSize SMART_BANNER = new AdSize();
}
