/*
 * Drives Player through Robolectric with every media file reporting 65 s. It checks what opening
 * shows, play and pause, the repeat dialog and its saved choice, repeat counting, the bell, conch
 * and flower controls, the lyrics link, pausing for calls, teardown and both ad paths. Looper time
 * moves only inside idleMainLooper, so timed updates and track ends happen there.
 * Player.mantraPlayer is static and is read after each open, so assertions see the latest Player's
 * track.
 */
package com.pellania.aarticollection;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTelephonyManager;

import app.player.support.FlowerView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    @Before
    public void trackLengths() {
        // Every MediaPlayer reports a 65000 ms duration with no preparation delay, so the total
        // time reads "01:05" and one play lasts 65 s of looper time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(65000, 0));
    }

    /**
     * Uses "ITEM_POS", the key MainActivity sends.
     */
    private static ActivityController<Player> open(int item) {
        return Robolectric.buildActivity(Player.class, new Intent().putExtra("ITEM_POS", item)).setup();
    }

    private static int imageOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void openingAnAartiShowsItsImageTimesAndSavedRepeat() {
        // Saved before opening so Player reads it on create; position 2 must show a repeat of 5.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putInt("countPos", 2).commit();
        Player player = open(4).get();
        // Item 4 shows img5: positions count from zero, drawable names from one.
        assertEquals(R.drawable.img5, imageOf(player.backgroundImage));
        assertEquals("01:05", text(player.songTotalTimeView));
        assertEquals("00:00", text(player.songCurrentTimeView));
        assertEquals("5", text(player.countView));
    }

    @Test
    public void playAdvancesTimeAndSecondTapPauses() {
        Player player = open(0).get();
        player.playImage.performClick();
        assertTrue(Player.mantraPlayer.isPlaying());
        assertEquals(R.drawable.ic_pause, imageOf(player.playImage));
        // 2100 ms of looper time shows "00:02", because partial seconds are dropped.
        ShadowLooper.idleMainLooper(2100, MILLISECONDS);
        assertEquals("00:02", text(player.songCurrentTimeView));

        player.playImage.performClick();
        assertFalse(Player.mantraPlayer.isPlaying());
        assertEquals(R.drawable.ic_play, imageOf(player.playImage));
    }

    @Test
    public void countOpensRepeatChoiceThatIsSavedShownAndResetsPlayback() {
        Player player = open(0).get();
        player.playImage.performClick();
        // Three seconds of play first, so the reset to "00:00" after choosing is visible.
        ShadowLooper.idleMainLooper(3000, MILLISECONDS);

        player.countView.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Repeat Mantra", text(dialog.findViewById(androidx.appcompat.R.id.alertTitle)));
        ListView options = dialog.getListView();
        assertEquals(5, options.getCount());
        // Options run 0 to 4 and the last is infinity; with no saved choice the first is checked.
        assertEquals("\u221e", options.getItemAtPosition(4));
        assertEquals(0, options.getCheckedItemPosition());
        // Choosing position 1 must save it, show a repeat of 3 and stop playback, rewinding the
        // time and the icon.
        shadowOf(options).performItemClick(1);

        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(player).getInt("countPos", -1));
        assertEquals("3", text(player.countView));
        assertFalse(Player.mantraPlayer.isPlaying());
        assertEquals("00:00", text(player.songCurrentTimeView));
        assertEquals(R.drawable.ic_play, imageOf(player.playImage));

        // A new Player reads the saved position both for the label and for the checked option.
        Player again = open(0).get();
        assertEquals("3", text(again.countView));
        again.countView.performClick();
        assertEquals(1, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCheckedItemPosition());
    }

    @Test
    public void chosenRepeatStopsLoopingTrackAfterThatManyPlaysButInfinityNever() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putInt("countPos", 1).commit();
        Player player = open(0).get();
        player.playImage.performClick();
        // Position 1 means three plays of 65 s. At 194000 ms the third play is 1 s from its end
        // and still playing; 2000 ms more passes 195000 ms, so playback stops and rewinds.
        ShadowLooper.idleMainLooper(3 * 65000 - 1000, MILLISECONDS);
        assertTrue(Player.mantraPlayer.isPlaying());
        assertEquals("3", text(player.countView));
        ShadowLooper.idleMainLooper(2000, MILLISECONDS);
        assertFalse(Player.mantraPlayer.isPlaying());
        assertEquals("00:00", text(player.songCurrentTimeView));

        // Position 4, infinity, never stops: after 12 full plays, 780000 ms, the track still plays
        // and the label reads 13.
        PreferenceManager.getDefaultSharedPreferences(player).edit().putInt("countPos", 4).commit();
        Player endless = open(0).get();
        endless.playImage.performClick();
        ShadowLooper.idleMainLooper(12 * 65000, MILLISECONDS);
        assertTrue(Player.mantraPlayer.isPlaying());
        assertEquals("13", text(endless.countView));
    }

    @Test
    public void bellsRingAndSwingConchSoundsAndZoomsFlowerAddsFlowers() {
        Player player = open(0).get();
        // Each bell click must play bellSound and start an animation on the clicked bell.
        for (ImageView bell : new ImageView[] {player.bellImageOne, player.bellImageTwo}) {
            bell.performClick();
            assertTrue(player.bellSound.isPlaying());
            assertNotNull(bell.getAnimation());
            // The sound is kept before idling so the one that rang is checked; 66000 ms outlasts
            // its 65 s and it must end in END.
            MediaPlayer ring = player.bellSound;
            ShadowLooper.idleMainLooper(66000, MILLISECONDS);
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(ring).getState());
        }
        player.shankhImage.performClick();
        assertTrue(player.shankhSound.isPlaying());
        // assertSame demands Player's own zoomOutAnimation object, not an equal one.
        assertSame(player.zoomOutAnimation, player.shankhImage.getAnimation());

        // Each flower click appends one FlowerView after the existing children.
        int views = player.flowerContainer.getChildCount();
        player.flowerImage.performClick();
        assertEquals(views + 1, player.flowerContainer.getChildCount());
        assertTrue(player.flowerContainer.getChildAt(views) instanceof FlowerView);
    }

    @Test
    public void lyricsControlOpensLyricsOfThisAarti() {
        Player player = open(6).get();
        player.lyricsImage.performClick();
        Intent started = shadowOf(player).getNextStartedActivity();
        assertEquals(LyricsActivity.class.getName(), started.getComponent().getClassName());
        // Lyrics use the "itemPos" key, not "ITEM_POS", with the same zero-based position.
        assertEquals(6, started.getIntExtra("itemPos", -1));
    }

    @Test
    public void ringingPausesPlayingTrackAndIdleResumesOnlyWhatItPaused() {
        Player player = open(0).get();
        // Setting the call state on the shadow notifies Player's registered call listener at once.
        ShadowTelephonyManager phone = shadowOf(player.getSystemService(TelephonyManager.class));
        player.playImage.performClick();
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertFalse(Player.mantraPlayer.isPlaying());
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertTrue(Player.mantraPlayer.isPlaying());

        // Second half: a track the user paused must stay paused through ringing and idle, so
        // Player resumes only what the call paused.
        player.playImage.performClick();
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING);
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertFalse(Player.mantraPlayer.isPlaying());
    }

    @Test
    public void leavingReleasesTrackAndStopsListeningForCalls() {
        ActivityController<Player> controller = open(0);
        MediaPlayer track = Player.mantraPlayer;
        // A full teardown must null the static track and release it into END.
        controller.pause().stop().destroy();
        assertNull(Player.mantraPlayer);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(track).getState());

        // After destroy, a ringing call must leave a playing track alone, which shows Player
        // stopped listening; the bell resource only supplies a track.
        MediaPlayer other = MediaPlayer.create(RuntimeEnvironment.getApplication(), R.raw.bell);
        other.start();
        Player.mantraPlayer = other;
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class))
                .setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertTrue(other.isPlaying());
    }

    @Test
    public void failedFacebookBannerFallsBackToAdMobBannerSizedToScreen() {
        Player player = open(0).get();
        // Runs the error the Facebook banner posted, so Player adds the AdMob banner after it, at
        // index 1.
        ShadowLooper.idleMainLooper();
        assertTrue(player.adContainer.getChildAt(0) instanceof com.facebook.ads.AdView);
        AdView banner = (AdView) player.adContainer.getChildAt(1);
        assertEquals(player.getString(R.string.Banner_ID), banner.adUnitId);
        DisplayMetrics metrics = player.getResources().getDisplayMetrics();
        assertEquals((int) (metrics.widthPixels / metrics.density), banner.adSize.widthDp);
        // The container's height is set to the AdMob banner's height in pixels.
        assertEquals(banner.adSize.getHeightInPixels(player), player.adContainer.getLayoutParams().height);
    }

    @Test
    public void backShowsReadyInterstitialAndItsCloseLoadsTheNext() {
        Player player = open(0).get();
        // setup has already loaded an interstitial; back shows it, the immediate close loads a new
        // request object, and the activity finishes.
        AdRequest shown = player.interstitialAd.loaded;
        assertNotNull(shown);
        player.onBackPressed();
        assertTrue(player.isFinishing());
        assertNotNull(player.interstitialAd.loaded);
        assertNotSame(shown, player.interstitialAd.loaded);
    }

    @Test
    public void noInterstitialIsRequestedWhenLIsSet() {
        // L is static and shared by all tests, so it is reset in finally whether the assertion
        // passes or not.
        MainActivity.L = true;
        try {
            assertFalse(open(0).get().interstitialAd.isLoaded());
        } finally {
            MainActivity.L = false;
        }
    }
}
