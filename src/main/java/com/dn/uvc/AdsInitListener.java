package com.dn.uvc;

import adinit.InitListener;

/**
 * Callback given to MobileAds initialization. It does nothing, so ads load without waiting for it.
 */
public final class AdsInitListener implements InitListener {
    @Override
    public final void onInitialized() {
        // Mobile Ads SDK initialization
        // is complete
    }
}
