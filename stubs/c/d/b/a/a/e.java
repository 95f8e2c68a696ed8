// Stand-in for the AdMob SDK's ad request, under the names Player and LyricsActivity call: no ad
// server is reachable here, so a request only carries its test device ids.
package c.d.b.a.a;

import java.util.ArrayList;
import java.util.List;

public final class e {

    /** What a load is given: the request's parameters. */
    public final Params a;

    private e(Params params) {
        a = params;
    }

    public static final class Params {
        public final List<String> testDevices = new ArrayList<>();

        /** Adds a test device id. */
        public void a(String deviceId) {
            testDevices.add(deviceId);
        }
    }

    /** The request builder. */
    public static final class a_2 {
        public final Params a = new Params();

        public e a() {
            return new e(a);
        }
    }
}
