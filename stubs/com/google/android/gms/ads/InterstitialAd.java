// Stand-in for the AdMob SDK's interstitial ad: no ad server is reachable here, so a load makes
// a blank ad ready at once, and showing it closes it at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    /** The request of the ad that is ready, or null. */
    public AdRequest loaded;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    /** No ad server is reached, so the unit id is not kept. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Ready at once here; AdMob's InterstitialAd loads asynchronously and reports through
     * onAdLoaded or onAdFailedToLoad.
     */
    public void loadAd(AdRequest request) {
        loaded = request;
    }

    public boolean isLoaded() {
        return loaded != null;
    }

    /** The ready ad closes at once. */
    public void show() {
        loaded = null;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
