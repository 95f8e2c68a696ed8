// Stand-in for the AdMob SDK's interstitial ad: no ad server is reachable here, so a load makes
// a blank ad ready at once, and showing it closes it at once.
package c.d.b.a.a;

import android.content.Context;

public class k {

    public final Loader a = new Loader();
    public String adUnitId;
    private c listener;

    public k(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(c listener) {
        this.listener = listener;
    }

    public final class Loader {
        /** The request of the ad that is ready, or null. */
        public e.Params loaded;

        /** Loads an ad for the request. */
        public void a(e.Params request) {
            loaded = request;
        }

        /** Whether an ad is ready. */
        public boolean b() {
            return loaded != null;
        }

        /** Shows the ready ad, which closes at once. */
        public void c() {
            loaded = null;
            if (listener != null) {
                listener.onAdClosed();
            }
        }
    }
}
