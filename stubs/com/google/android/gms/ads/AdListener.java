// Stand-in for the AdMob SDK's ad listener: the interstitial stand-in only reports a close.
package com.google.android.gms.ads;

/**
 * Only onAdClosed here; AdMob's AdListener also has onAdLoaded, onAdFailedToLoad, onAdOpened and
 * onAdClicked.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }
}
