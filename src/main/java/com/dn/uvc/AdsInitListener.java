package com.dn.uvc;

import adinit.InitListener;
import x4.c_2;

/**
 * Callback given to MobileAds initialization, under either of its callback types. It does
 * nothing, so ads load without waiting for it.
 */
public final class AdsInitListener implements InitListener, c_2 {
    @Override
    public final void onInitialized() {
        // Mobile Ads SDK initialization
        // is complete
    }

    @Override
    public final void a() {}
}
