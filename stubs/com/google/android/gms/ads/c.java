/*
 * Stand-in for the ad request builder of Google's ad service: a() builds the request that
 * AdView.a takes.
 */
package com.google.android.gms.ads;

public final class c {
    public c a() {
        return this;
    }
}
