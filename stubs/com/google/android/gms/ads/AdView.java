/*
 * Stand-in for the banner view of Google's ad service, which needs Google Play services and the ad
 * servers: it holds the banner's place in the layout and loads and shows no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    /**
     * The ad size and unit ID in attrs are ignored here, while the real AdView reads them.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Load an ad for the request: the stand-in has none to load. */
    public void loadAd(AdRequest request) {
    }
}
