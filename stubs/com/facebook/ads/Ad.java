// Stand-in for Facebook Audience Network's ad type, as far as AdListener needs it.
package com.facebook.ads;

/**
 * Declares no members in this stub, unlike Audience Network's Ad, which declares methods such as
 * loadAd and destroy.
 */
public interface Ad {
}
