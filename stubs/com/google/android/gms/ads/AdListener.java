// Stand-in for the ad service's AdListener: there is no ad service here, so no callback ever comes.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
