/*
 * Keeps the Player it is built for and, on any Facebook banner error, hands that Player to the
 * static Player.loadBannerAd; the ad and error passed in are ignored.
 */
package app.player.support;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.pellania.aarticollection.Player;

/**
 * Listens to Player's Facebook banner: when it fails, Player falls back to an AdMob banner.
 */
public class PlayerBannerAdListener implements AdListener {

    private final Player player;

    public PlayerBannerAdListener(Player player) {
        this.player = player;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Player.loadBannerAd(player);
    }
}
