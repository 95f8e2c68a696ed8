// Stand-in for Facebook Audience Network's ad error, as far as AdListener needs it.
package com.facebook.ads;

/**
 * Carries no code or message in this stub, unlike Audience Network's AdError, which has
 * getErrorCode and getErrorMessage.
 */
public final class AdError {
}
