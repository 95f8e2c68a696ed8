/*
 * Plays one devotional track on a loop, chosen by the "ITEM_POS" intent extra, with a matching
 * background image, a tap-to-play control, bell, conch and flower effects, a lyrics screen, and
 * several banner and interstitial ads. onCreate builds three parallel resource lists, loads the
 * track through loadSong, and wires the listeners. Once playback starts, progressRunnable runs
 * every 100 ms. Each run updates the two time labels and calls tickCounter to count completed
 * loops. When the count passes the repeat limit chosen in the dialog and saved under "countPos",
 * the run stops the shared static MediaPlayer and reloads it. A phone-state listener pauses
 * playback on ringing and resumes it on idle.
 */
package com.pellania.aarticollection;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.player.support.FlowerView;
import app.player.support.PlayerBannerAdListener;
import app.player.support.PlayerInterstitialAdListener;
import app.player.support.TimeFormatter;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class Player extends AppCompatActivity {

    public Runnable progressRunnable;
    public Handler handler;
    public FrameLayout flowerContainer;
    public ImageView flowerImage, bellImageOne, bellImageTwo, shankhImage, backgroundImage, lyricsImage;
    public MediaPlayer bellSound, shankhSound;
    public ImageView playImage;
    public TextView countView;
    public TextView songTotalTimeView;
    public TextView songCurrentTimeView;
    public InterstitialAd interstitialAd;

    /**
     * repeatIndex indexes repeatOptions and is restored from the "countPos" preference by
     * loadSong; tickCount is reset to 0 by loadSong and raised by tickCounter.
     */
    public int repeatIndex, tickCount = 0;
    /**
     * The numeric entries are parsed with Integer.parseInt in progressRunnable. The last entry is
     * the infinity sign, which is never parsed and means playback is never stopped by the count.
     */
    public String[] repeatOptions = {"1", "3", "5", "11", "\u221e"};
    String[] langOptions = {"Hindi", "English"};

    /**
     * Last checkpoint seen by tickCounter: "" right after a reset, "00:30" once the current-time
     * label has shown that text, and "00:00" after a loop has been counted.
     */
    public String timeMarker = "";

    public Animation zoomInAnimation, zoomOutAnimation, bellAnimation;
    public FlowerView flowerView;
    public TimeFormatter timeFormatter;
    /**
     * Static, so it is shared by every Player instance. The reset paths release it and set it to
     * null before loadSong replaces it, and onDestroy leaves it null, so readers must expect null.
     */
    public static MediaPlayer mantraPlayer;
    public AdView bannerAd;
    public LinearLayout adContainer;
    public com.facebook.ads.AdView facebookAdView;
    public SharedPreferences preferences;
    public int itemPosition;
    /**
     * Set only by the ringing branch of phoneStateListener, so the idle branch resumes playback it
     * paused itself and leaves a user pause alone.
     */
    public boolean pausedByCall = false;
    public TelephonyManager telephonyManager;

    /**
     * Counts a loop each time the current-time label returns to "00:00" after having shown
     * "00:30". After a fresh load the marker is "", so the first "00:00" counts as 1. With "00:30"
     * shown the marker becomes "00:30", and the next "00:00" counts 2. Any other label text
     * returns without changing the marker, and "00:00" with the marker already "00:00" is ignored,
     * so repeated 100 ms runs inside one second do not count twice.
     */
    public static void tickCounter(Player player) {
        if (player.songCurrentTimeView.getText().equals("00:00")) {
            if (!player.timeMarker.equals("00:00")) {
                ++player.tickCount;
                player.countView.setText(String.valueOf(player.tickCount));

            } else {
                return;
            }
        } else if (!player.songCurrentTimeView.getText().equals("00:30")) {
            return;
        }
        // Reached only after a counted "00:00" or whenever the label shows "00:30", so the marker
        // flips between the two checkpoints.
        player.timeMarker = player.songCurrentTimeView.getText().equals("00:00") ? "00:00" : "00:30";
    }

    /**
     * Both branches sit in try blocks because mantraPlayer may be null between a release and the
     * next loadSong, or after onDestroy.
     */
    public PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {

            // Pause playback while the phone is ringing.
            try {
                if (state == TelephonyManager.CALL_STATE_RINGING) {
                    if (mantraPlayer.isPlaying()) {
                        mantraPlayer.pause();
                        pausedByCall = true;
                    }
                }
            } catch (Exception e) {
            }

            // Resume playback once the call state is idle again.
            try {
                if (state == TelephonyManager.CALL_STATE_IDLE) {
                    if (pausedByCall) {
                        mantraPlayer.start();
                        pausedByCall = false;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Creates an AdMob banner, adds it to adContainer beside any ad views already added there,
     * registers a test device on the request, and loads it at the adaptive size from getAdSize.
     */
    public final void setupBannerAd() {
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.Banner_ID));
        adContainer.addView(bannerAd);
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest adRequest = builder.build();
        com.google.android.gms.ads.AdSize adSize = getAdSize();
        // Without an active network the container keeps its current layout height rather than
        // reserving the banner height.
        if (isNetworkAvailable()) {
            adContainer.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, adSize.getHeightInPixels(this)));
        }
        // Set the adaptive ad size on the ad view.
        bannerAd.setAdSize(adSize);
        // Start loading the ad in the background.
        bannerAd.loadAd(adRequest);
    }

    /**
     * The activity finish is requested first, then the interstitial is shown if it has finished
     * loading.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * These lists are parallel: the entry at itemPosition in each belongs to the same item, so all
     * three must keep the same order and length (14 entries each).
     */
    public ArrayList<Integer> imageIds = new ArrayList<>();
    public ArrayList<Integer> soundIds = new ArrayList<>();
    public ArrayList<String> hindiTitles = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.player);

        // setStatusBarColor and setNavigationBarColor exist from API 21.
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for those colours to be drawn, so the
        // transparent status bar shows the bg1 window background.
        if (Build.VERSION.SDK_INT >= 21) {

            Window window = this.getWindow();
            Drawable background = getResources().getDrawable(R.drawable.bg1);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(getResources().getColor(android.R.color.black));
            window.setBackgroundDrawable(background);
        }
        // Keeps the display awake for as long as this window is shown, so long playback does not
        // let the screen turn off.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        flowerContainer = findViewById(R.id.flMain);

        backgroundImage = findViewById(R.id.ivBG);
        bellImageOne = findViewById(R.id.ivBell1);
        bellImageTwo = findViewById(R.id.ivBell2);
        flowerImage = findViewById(R.id.ivFlower);
        shankhImage = findViewById(R.id.ivShankh);
        playImage = findViewById(R.id.ivPlay);
        lyricsImage = findViewById(R.id.ivLyrics);
        countView = findViewById(R.id.tvCount);
        songCurrentTimeView = findViewById(R.id.songCurrentTime);
        songTotalTimeView = findViewById(R.id.songTotalTime);

        //set id items
        imageIds.clear();
        soundIds.clear();
        hindiTitles.clear();

        imageIds.add(R.drawable.img1);
        imageIds.add(R.drawable.img2);
        imageIds.add(R.drawable.img3);
        imageIds.add(R.drawable.img4);
        imageIds.add(R.drawable.img5);
        imageIds.add(R.drawable.img6);
        imageIds.add(R.drawable.img7);
        imageIds.add(R.drawable.img8);
        imageIds.add(R.drawable.img9);
        imageIds.add(R.drawable.img10);
        imageIds.add(R.drawable.img11);
        imageIds.add(R.drawable.img12);
        imageIds.add(R.drawable.img13);
        imageIds.add(R.drawable.img14);

        soundIds.add(R.raw.om_jai_jagdish);
        soundIds.add(R.raw.hanuman_chalisa);
        soundIds.add(R.raw.hanuman_aarti);
        soundIds.add(R.raw.jai_ambe_gauri);
        soundIds.add(R.raw.jay_adhya_shakti);
        soundIds.add(R.raw.laxmi_aarti);
        soundIds.add(R.raw.gaytri);
        soundIds.add(R.raw.shukh_karta_dukh_harta);
        soundIds.add(R.raw.jai_ganesh_deva);
        soundIds.add(R.raw.shiv_aarti);
        soundIds.add(R.raw.aarti_kunj_bihariki);
        soundIds.add(R.raw.sai_baba_aarti);
        soundIds.add(R.raw.santoshimaa_aarti);

        soundIds.add(R.raw.sarswatimaa_aarti);

        hindiTitles.add("\u0950 \u091c\u092f \u091c\u0917\u0926\u0940\u0936 \u0939\u0930\u0947");
        hindiTitles.add("\u0939\u0928\u0941\u092e\u093e\u0928 \u091a\u093e\u0932\u0940\u0938\u093e");
        hindiTitles.add("\u0906\u0930\u0924\u093f \u0915\u0940\u091c\u0948 \u0939\u0928\u0941\u092e\u093e\u0928 \u0932\u0932\u093e \u0915\u0940");
        hindiTitles.add("\u091c\u092f \u0905\u092e\u094d\u092c\u0947 \u0917\u094c\u0930\u0940");
        hindiTitles.add("\u091c\u092f \u0906\u0926\u094d\u092f\u093e \u0936\u0915\u094d\u0924\u093f");
        hindiTitles.add("\u0936\u094d\u0930\u0940 \u0932\u0915\u094d\u0937\u094d\u092e\u0940 \u092e\u093e\u0924\u093e \u0915\u0940 \u0906\u0930\u0924\u0940");
        hindiTitles.add("\u0936\u094d\u0930\u0940 \u0917\u093e\u092f\u0924\u094d\u0930\u0940 \u092e\u093e\u0924\u093e \u0915\u0940 \u0906\u0930\u0924\u0940");
        hindiTitles.add("\u0938\u0941\u0916\u0915\u0930\u094d\u0924\u093e \u0926\u0941\u0916\u0939\u0930\u094d\u0924\u093e");
        hindiTitles.add("\u091c\u092f \u0917\u0923\u0947\u0936 \u091c\u092f \u0917\u0923\u0947\u0936 \u0926\u0947\u0935\u093e");
        hindiTitles.add("\u0936\u093f\u0935\u091c\u0940 \u0915\u0940 \u0906\u0930\u0924\u0940");
        hindiTitles.add("\u0906\u0930\u0924\u0940 \u0915\u0941\u0901\u091c \u092c\u093f\u0939\u093e\u0930\u0940 \u0915\u0940");
        hindiTitles.add("\u0936\u094d\u0930\u0940 \u0938\u093e\u0908\u0902 \u092c\u093e\u092c\u093e \u091c\u0940 \u0915\u0940 \u0906\u0930\u0924\u0940");
        hindiTitles.add("\u0936\u094d\u0930\u0940 \u0938\u0928\u094d\u0924\u094b\u0937\u0940 \u092e\u093e\u0924\u093e \u091c\u0940 \u0915\u0940 \u0906\u0930\u0924\u0940");
        hindiTitles.add("\u0936\u094d\u0930\u0940 \u0938\u0930\u0938\u094d\u0935\u0924\u0940 \u091c\u0940 \u0915\u0940 \u0906\u0930\u0924\u0940");

        preferences = PreferenceManager.getDefaultSharedPreferences(this);


        //get item  position
        itemPosition = getIntent().getExtras().getInt("ITEM_POS");
        // itemPosition comes from the caller's "ITEM_POS" extra and must be within 0 to 13, or
        // these get calls throw. A missing extras bundle fails one line earlier.
        backgroundImage.setImageResource(imageIds.get(itemPosition)); // set background image from list array


        //Media
        shankhSound = MediaPlayer.create(this, R.raw.shankhsound);
        // zoomOutAnimation is chained to zoomInAnimation by the listener below, so a conch tap
        // plays both in turn.
        zoomInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
        zoomOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_out);
        //Time formatter
        timeFormatter = new TimeFormatter();
        //Load Song
        loadSong(); //load mantra etc

        handler = new Handler();
        bellImageOne.setOnClickListener(new ImageClickListener());
        bellImageTwo.setOnClickListener(new ImageClickListener());
        shankhImage.setOnClickListener(new ImageClickListener());
        flowerImage.setOnClickListener(new ImageClickListener());

        zoomOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                shankhImage.startAnimation(zoomInAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });


        // Needs the mantraPlayer created by loadSong above. Later loadSong calls create new
        // players without re-adding this listener, so only the first player of this activity
        // carries it.
        mantraPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mantraPlayer.start();
                playImage.setImageResource(R.drawable.ic_play);
                startProgressUpdates();
                mantraPlayer.pause();
            }
        });


        // Switches between play and pause and sets the icon to the action a tap will do next. Only
        // the start branch schedules progressRunnable.
        playImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mantraPlayer.isPlaying()) {
                    if (mantraPlayer != null) {
                        mantraPlayer.pause();
                        playImage.setImageResource(R.drawable.ic_play);
                    }
                } else {
                    if (mantraPlayer != null) {
                        mantraPlayer.start();
                        playImage.setImageResource(R.drawable.ic_pause);
                        startProgressUpdates();
                    }
                }
            }
        });


        // 1 time count is 1 full repeat
        countView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The single-choice list preselects the saved repeatIndex. Picking an entry takes
                // effect at once, with no confirm button.
                AlertDialog.Builder builder = new AlertDialog.Builder(Player.this, R.style.Theme_AppCompat_Light_Dialog_Alert);
                builder.setTitle("Repeat Mantra");
                int checkedItem = repeatIndex;
                DialogInterface.OnClickListener repeatListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        SharedPreferences.Editor editor = preferences.edit();
                        // commit writes synchronously, so the loadSong call below reads back the
                        // value just chosen.
                        editor.putInt("countPos", which);
                        editor.commit();

                        countView.setText(repeatOptions[which]);

                        repeatIndex = which;
                        // A new repeat choice discards the current player and reloads the track
                        // from the start, with tickCount back at 0 and playback paused.
                        if (mantraPlayer != null) {
                            mantraPlayer.stop();
                            mantraPlayer.release();
                            mantraPlayer = null;

                            playImage.setImageResource(R.drawable.ic_play);
                            loadSong();    //load mantra etc
                            // stop the periodic time updates
                            handler.removeCallbacks(progressRunnable);
                            // Clearing the marker makes the first "00:00" after the next start
                            // count as loop 1, matching a fresh load.
                            timeMarker = "";
                        }
                        dialog.dismiss();
                    }
                };

                // single choice list of repeat counts
                builder.setSingleChoiceItems(repeatOptions, checkedItem, repeatListener);
                builder.create().show();

            }

        });



        lyricsImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(Player.this, LyricsActivity.class).putExtra("itemPos", itemPosition));
            }
        });
        // The listener registered here is removed in onDestroy with LISTEN_NONE, so it does not
        // outlive the activity.
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }

        // adContainer is assigned here, so setupBannerAd, which adds to it, works only after this
        // point in onCreate.
        adContainer = findViewById(R.id.llAdvertise);
        if (isNetworkAvailable()) {
            adContainer.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, getAdSize().getHeightInPixels(this)));
        }

        // The Facebook banner uses a fixed 50 dp height, while the container height above comes
        // from the AdMob adaptive size.
        facebookAdView = new com.facebook.ads.AdView(this, getResources().getString(R.string.FB_Banner_Player), AdSize.BANNER_HEIGHT_50);

        AdListener adListener = new PlayerBannerAdListener(this);

        // Add the ad view to your activity layout
        adContainer.addView(facebookAdView);

        // Request an ad
        facebookAdView.loadAd(facebookAdView.buildLoadAdConfig().withAdListener(adListener).build());

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(
                getResources().getString(R.string.Interstitial_ID));
        // When MainActivity.L is true the interstitial is created but never loaded, so isLoaded
        // stays false and onBackPressed does not show it.
        if (!MainActivity.L) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
            interstitialAd.setAdListener(new PlayerInterstitialAdListener(this));
        }
    }

    /**
     * Static entry point that runs setupBannerAd on the given activity instance.
     */
    public static void loadBannerAd(Player player) {
        player.setupBannerAd();
    }


    /**
     * Replaces the shared player with a new one for the current item and resets the labels, the
     * repeat label and tickCount. It does not start playback or the progress updates.
     */
    public final void loadSong() {
        mantraPlayer = MediaPlayer.create(this, soundIds.get(itemPosition));
        // Looping makes the track restart by itself, so loops are counted from the time label in
        // tickCounter.
        mantraPlayer.setLooping(true);

        songCurrentTimeView.setText("00:00");
        songTotalTimeView.setText(timeFormatter.formatTime(mantraPlayer.getDuration()));
        repeatIndex = preferences.getInt("countPos", 0);
        countView.setText(repeatOptions[repeatIndex]);
        tickCount = 0;
    }

    /**
     * One instance per image; the branch is chosen by the clicked view id, so a view with any
     * other id does nothing.
     */
    public class ImageClickListener implements View.OnClickListener {
        public void onClick(View v) {
            if (v.getId() == R.id.ivBell1 || v.getId() == R.id.ivBell2) {
                // A new bell player is created on each tap so taps can overlap; each is released
                // when it finishes.
                bellSound = MediaPlayer.create(Player.this, R.raw.bell);
                bellSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                bellAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bellanimation);
                bellSound.start();
                v.startAnimation(bellAnimation);
            } else if (v.getId() == R.id.ivShankh) {
                shankhSound.start();
                shankhImage.startAnimation(zoomOutAnimation);
            } else if (v.getId() == R.id.ivFlower) {
                // Each flower tap adds another FlowerView to the container; none are removed here.
                flowerView = new FlowerView(Player.this);
                flowerContainer.addView(flowerView);
            }
        }
    }


    /**
     * The try block covers the case where mantraPlayer is already null, as after a reset that has
     * not been followed by loadSong.
     */
    @Override
    public void onDestroy() {
        shankhSound.release();
        try {
            handler.removeCallbacks(progressRunnable);
            mantraPlayer.release();
            mantraPlayer = null;
        } catch (Exception e) {
        }
        if (telephonyManager != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        super.onDestroy();
    }

    /**
     * Converts the screen width from pixels to dp for the adaptive banner. For example, 1080 px at
     * density 2.625 gives 411.4, truncated to 411 dp.
     */
    public final com.google.android.gms.ads.AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        // Get adaptive ad size and return for setting on the ad view.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Returns true whenever an active network entry exists, without checking whether it is
     * connected.
     */
    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }

    /**
     * Starts the periodic playback time updates for the player
     */
    public void startProgressUpdates() {
        // The first run comes after 100 ms; from then on the runnable reposts itself until it is
        // removed.
        handler.postDelayed(progressRunnable, 100);
    }

    {
        // The instance initializer runs during construction, so progressRunnable is set before
        // onCreate or any click can post it.
        progressRunnable = new Runnable() {
            public void run() {
                try {
                    long totalDuration = mantraPlayer.getDuration();
                    long currentDuration = mantraPlayer.getCurrentPosition();

                    songTotalTimeView.setText(timeFormatter.formatTime(totalDuration));
                    songCurrentTimeView.setText(timeFormatter.formatTime(currentDuration));

                    tickCounter(Player.this);

                    // The repost comes before the limit check, so the removeCallbacks below
                    // cancels this queued run when the limit is reached.
                    handler.postDelayed(this, 100L); // call runnable after 100 mili second

                    // Example with "3" selected: the start counts 1 and each return to "00:00"
                    // adds one, so the count reaches 4 after three full passes. That exceeds 3, so
                    // playback stops and reloads.
                    if (repeatOptions[repeatIndex] != "\u221e") {
                        if (tickCount > Integer.parseInt(repeatOptions[repeatIndex])) {
                            mantraPlayer.stop();
                            mantraPlayer.release();
                            mantraPlayer = null;
                            playImage.setImageResource(R.drawable.ic_play);
                            loadSong();    //load mantra etc
                            // stop the periodic time updates
                            handler.removeCallbacks(progressRunnable);
                            timeMarker = "";
                        }
                    }
                } catch (Exception e) {
                    // Covers a null or released player, such as after onDestroy, by ending the
                    // update cycle instead of rescheduling.
                    handler.removeCallbacks(progressRunnable);
                }
            }
        };
    }
}
