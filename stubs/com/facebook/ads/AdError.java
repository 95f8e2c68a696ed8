// Stand-in for Facebook Audience Network's ad error: no ad server is reachable here.
package com.facebook.ads;

public final class AdError {

    public final String message;

    public AdError(String message) {
        this.message = message;
    }
}
