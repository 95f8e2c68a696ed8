// Stand-in for the AdMob SDK's banner view: no ad server is reachable here, so a load leaves
// a blank banner of the set size.
package c.d.b.a.a;

import android.content.Context;
import android.widget.FrameLayout;

public class g extends FrameLayout {

    public String adUnitId;
    public f adSize;

    public g(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f adSize) {
        this.adSize = adSize;
        setMinimumHeight(adSize.a(getContext()));
    }

    /** Loads the request: the banner stays blank. */
    public void a(e request) {
    }
}
