// Stand-in for the AdMob SDK's ad size: an adaptive banner keeps the 320 x 50 shape of a
// standard banner at the given width, between 50 and 90 dp high.
package c.d.b.a.a;

import android.content.Context;

public final class f {

    public final int widthDp, heightDp;

    private f(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    /** The adaptive banner size for a width in dp. */
    public static f a(Context context, int widthDp) {
        return new f(widthDp, Math.max(50, Math.min(90, widthDp * 50 / 320)));
    }

    /** The height in pixels. */
    public int a(Context context) {
        return Math.round(heightDp * context.getResources().getDisplayMetrics().density);
    }
}
