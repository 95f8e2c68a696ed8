// Stand-in for the AdMob SDK's ad size: an adaptive banner keeps the 320 x 50 shape of a
// standard banner at the given width, between 50 and 90 dp high.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {

    public final int widthDp, heightDp;

    private AdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        // Here 411 dp gives 411 * 50 / 320 = 64 dp; AdMob's SDK computes this height itself.
        return new AdSize(widthDp, Math.max(50, Math.min(90, widthDp * 50 / 320)));
    }

    public int getHeightInPixels(Context context) {
        return Math.round(heightDp * context.getResources().getDisplayMetrics().density);
    }
}
