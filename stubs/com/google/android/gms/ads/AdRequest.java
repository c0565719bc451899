/*
 * Stand-in for the ad request of Google's ad service (see AdView): Builder.build() makes the request
 * that AdView.loadAd takes.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        /**
         * Unlike the real builder, this one has no options to set.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
