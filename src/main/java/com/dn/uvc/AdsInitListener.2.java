package com.dn.uvc;

import x4.c_2;

/**
 * Ads initialisation callback; completion needs no action.
 */
public final class AdsInitListener implements c_2 {
    @Override
    public final void a() {}
}
