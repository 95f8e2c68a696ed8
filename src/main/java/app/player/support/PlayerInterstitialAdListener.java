package app.player.support;

import com.pellania.aarticollection.Player;

import c.d.b.a.a.c;
import c.d.b.a.a.e;

/**
 * Listens to Player's interstitial: once one closes, the next is loaded.
 */
public class PlayerInterstitialAdListener extends c {

    private final Player player;

    public PlayerInterstitialAdListener(Player player) {
        this.player = player;
    }

    @Override
    public void onAdClosed() {
        player.interstitialAd.a.a(new e.a_2().a().a);
    }
}
