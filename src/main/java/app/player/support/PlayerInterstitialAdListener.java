/*
 * Holds one Player; every close of an interstitial loads a new request into that Player's
 * interstitialAd, so each shown ad is followed by a fresh load.
 */
package app.player.support;

import com.pellania.aarticollection.Player;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Listens to Player's interstitial: once one closes, the next is loaded.
 */
public class PlayerInterstitialAdListener extends AdListener {

    private final Player player;

    public PlayerInterstitialAdListener(Player player) {
        this.player = player;
    }

    @Override
    public void onAdClosed() {
        player.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
