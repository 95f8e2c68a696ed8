// Stand-in for the AdMob SDK's ad listener: the interstitial stand-in only reports a close.
package c.d.b.a.a;

public abstract class c {

    public void onAdClosed() {
    }
}
