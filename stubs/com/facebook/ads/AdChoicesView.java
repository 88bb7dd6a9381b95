// Stand-in for the Facebook Audience Network SDK (com.facebook.ads); no ad server exists here.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * The AdChoices mark of a native ad; no ad loads here, so it stays empty.
 */
public class AdChoicesView extends View {

    /**
     * Draws nothing, unlike the SDK's AdChoices icon.
     */
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
    }
}
