// Stand-in for the AdMob SDK's banner view: no ad server is reachable here, so a load leaves
// a blank banner of the set size.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    /**
     * Public fields in this stub; AdMob's AdView gives them through getAdUnitId and getAdSize.
     */
    public String adUnitId;
    public AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        setMinimumHeight(adSize.getHeightInPixels(getContext()));
    }

    /** The banner stays blank. */
    public void loadAd(AdRequest request) {
    }
}
