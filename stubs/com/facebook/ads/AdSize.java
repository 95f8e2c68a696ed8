// Stand-in for Facebook Audience Network's banner sizes.
package com.facebook.ads;

public final class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    public final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
