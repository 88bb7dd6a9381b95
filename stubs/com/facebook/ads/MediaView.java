// Stand-in for the Facebook Audience Network SDK (com.facebook.ads); no ad server exists here.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows a native ad's media; no ad loads here, so it stays empty.
 */
public class MediaView extends View {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty here, unlike the SDK, which shows the ad's media.
     */
    public void setNativeAd(NativeAd nativeAd) {
    }
}
