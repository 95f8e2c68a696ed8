// Stand-in for Facebook Audience Network's ad listener: the stand-in AdView only reports errors.
package com.facebook.ads;

/**
 * Only onError here; Audience Network's AdListener also declares onAdLoaded, onAdClicked and
 * onLoggingImpression.
 */
public interface AdListener {

    void onError(Ad ad, AdError adError);
}
