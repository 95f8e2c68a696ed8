/*
 * Shows one Aarti's lyrics, chosen by an integer position passed in the launching intent and by a
 * language index kept in the default shared preferences. onCreate fills two parallel title lists,
 * calls loadLyrics, and then sets up a banner ad sized to the screen width. The options menu
 * either changes the text size by one sp or opens a language dialog, which saves the choice and
 * calls loadLyrics again. loadLyrics needs prefs, itemPos, lyricsView, both title lists and the
 * support action bar to be set before it runs.
 */
package com.pellania.aarticollection;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * Displays the lyrics of the selected Aarti
 */

public class LyricsActivity extends AppCompatActivity {

    /**
     * Holds the Aarti Lyrics
     */
    public TextView lyricsView;
    /**
     * Installed as the support action bar in onCreate, so getSupportActionBar() in loadLyrics
     * returns a bar whose title can be set.
     */
    public Toolbar toolbar;
    /**
     * Shared between loadLyrics, which reads the key "selectedLanguagePos", and the language
     * dialog, which writes it; the same key must be used on both sides.
     */
    public SharedPreferences prefs;

    /**
     * position of the selected Aarti
     */

    public int itemPos;

    /**
     * Both title lists are indexed by itemPos and must stay in the same order as the lyricsN
     * string branches in loadLyrics; each holds 14 entries, for positions 0 to 13.
     */
    public ArrayList<String> hindiTitles=new ArrayList<>();
    public ArrayList<String>englishTitles=new ArrayList<>();
    /**
     * The dialog stores the chosen index, not the label: loadLyrics treats 0 as Hindi and any
     * other value as English, so reordering this array changes the meaning of saved preferences.
     */
    public String[]languages={"Hindi","English"};
    /**
     * Cached copy of the stored language index, refreshed on each loadLyrics call and used as the
     * checked item when the language dialog opens.
     */
    public int selectedLanguagePos;

    /*Google Ad */
    // The adView to show the ad.
    public AdView adView;

    // The layout that holds the adView.
    public LinearLayout adContainer;

    /**
     * Order matters here: the layout and toolbar come first, then prefs and itemPos, then the
     * title lists, and only then loadLyrics, because loadLyrics reads all of them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyrics_layout);

        /**
         * Set the toolbar as the action bar
         */
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        /** Linking UI Element */
        lyricsView = findViewById(R.id.tvLyrics);

        // setStatusBarColor and setNavigationBarColor exist only from API 21, and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for those colors to take effect.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
            Window window = getWindow();
            Drawable background = getResources().getDrawable(R.drawable.bg1);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(getResources().getColor(android.R.color.black));
            window.setBackgroundDrawable(background);
        }
        /** Keeps the screen on while the activity is shown. */
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        /** get a SharedPreferences object for retrieving the selected lyrics language */
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // The launching intent must carry extras; if they exist but lack "itemPos", getInt yields
        // 0 and the first Aarti is shown.
        itemPos = getIntent().getExtras().getInt("itemPos");

        hindiTitles.clear();
        englishTitles.clear();
        /*English Titles*/
        englishTitles.add("Om Jai Jagadish Hare");
        englishTitles.add("Hanuman Chalisha");
        englishTitles.add("Hanuman ji ki Aarti");
        englishTitles.add("Jai Ambe Gauri");
        englishTitles.add("Jay Adhya shakti");
        englishTitles.add("Laxmi Mata Aarti");
        englishTitles.add("Gayatri Maa Aarti");
        englishTitles.add("Sukh Karta, Dukh Harta");
        englishTitles.add("Jai Ganesh Jai Ganesh Deva");
        englishTitles.add("Shiv Aarti");
        englishTitles.add("Aarti Kunj Bihari Ki");
        englishTitles.add("Sai Baba Aarti");
        englishTitles.add("Santoshi Mata Aarti");
        englishTitles.add("Saraswati Aarti");
        /*Hindi Titles*/
        hindiTitles.add("ॐ जय जगदीश हरे");
        hindiTitles.add("हनुमान चालीसा");
        hindiTitles.add("आरति कीजै हनुमान लला की");
        hindiTitles.add("जय अम्बे गौरी");
        hindiTitles.add("जय आद्या शक्ति");
        hindiTitles.add("श्री लक्ष्मी माता की आरती");
        hindiTitles.add("श्री गायत्री माता की आरती");
        hindiTitles.add("सुखकर्ता दुखहर्ता");
        hindiTitles.add("जय गणेश जय गणेश देवा");
        hindiTitles.add("शिवजी की आरती");
        hindiTitles.add("आरती कुँज बिहारी की");
        hindiTitles.add("श्री साईं बाबा जी की आरती");
        hindiTitles.add("श्री सन्तोषी माता जी की आरती");
        hindiTitles.add("श्री सरस्वती जी की आरती");

        // Runs only after the preferences and both title lists are ready, since it indexes the
        // lists with itemPos and reads the language from prefs.
        loadLyrics();

        // Create the adView
        adContainer = findViewById(R.id.llAdvertise);
        // The AdView is built in code rather than in the layout so that its size can be computed
        // from the measured screen width before loadAd is called.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.Banner_ID));
        adContainer.addView(adView);
        // Initiate a generic request to load it with an ad
        AdRequest.Builder adBuilder=new AdRequest.Builder();
        // Add the test device
        adBuilder.addTestDevice("TEST_DEVICE_ID_PLACEHOLDER");
        AdRequest adRequest=adBuilder.build();

        // The width in dp is widthPixels divided by density; for example, 1080 px at density 3.0
        // gives 360 dp, which is the width the adaptive banner size expects.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics ();
        display.getMetrics(outMetrics);

        float density  = outMetrics.density;
        float widthPixels = outMetrics.widthPixels;
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (widthPixels/density));
        // The size must be set before loadAd, because an AdView without a size cannot load an ad.
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }
    /**
     * method run to change the font size or the language of the lyrics
     * @param item the selected menu item
     */

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // IDs not handled here fall through to the superclass, which returns false for items it
        // does not know.
        switch (item.getItemId()) {
            case (R.id.fontSmall):
                /* divide the text size in pixels from lyrics view by the scaled density to
                get the text size value in sp, which the setter takes */
                float fontSmall = lyricsView.getTextSize() / getResources ().getDisplayMetrics().scaledDensity;
                // getTextSize returns pixels, so dividing by scaledDensity gives sp. For example,
                // 48 px at a scaledDensity of 3.0 is 16 sp, which becomes 15 sp; no lower limit is
                // enforced, so repeated taps keep shrinking the text.
                fontSmall--;
                /* set new text size  */
                lyricsView.setTextSize (fontSmall);


                return true;
            case (R.id.fontLarge):
                /* allow to increase text size in sp*/
                float fontLarge = lyricsView.getTextSize() / getResources ().getDisplayMetrics().scaledDensity;
                // Same pixel-to-sp conversion as above, plus one sp; for example, 16 sp becomes 17
                // sp, with no upper limit.
                fontLarge++;
                lyricsView.setTextSize (fontLarge);
                return true;
            case R.id.lyrics:
                // The dialog marks selectedLanguagePos as checked, which reflects the value read
                // by the most recent loadLyrics call.
                AlertDialog.Builder builder=new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert);
                builder.setTitle("Select Language");
                builder.setSingleChoiceItems(languages, selectedLanguagePos, (dialog, which) -> {
                    // Save the chosen language and reload the lyrics
                    prefs.edit().putInt("selectedLanguagePos", which).apply();
                    // apply() updates the in-memory preferences at once and writes to disk later,
                    // so loadLyrics reads the new index right away.
                    loadLyrics();
                    dialog.dismiss();
                }).create().show();
                return true;
        }
        return super.onOptionsItemSelected(item);
        }
    /**
     * Load the relevant Aarti Lyrics from strings
     */
    public final void loadLyrics() {

        // The default of 0 means Hindi until the user picks a language.
        selectedLanguagePos=prefs.getInt("selectedLanguagePos",0);

        // Each branch maps itemPos to the string resource lyricsN with N equal to itemPos + 1; for
        // example, itemPos 4 loads lyrics5 or lyrics5_hindi and the title at index 4. A value
        // outside 0 to 13 matches no branch, leaving the text and the title unchanged.
        if (itemPos == 0) {
            // Only 0 selects the Hindi text and title; every other stored value falls to the
            // English branch.
            if(selectedLanguagePos==0) {
                lyricsView.setText (R.string.lyrics1_hindi);
                getSupportActionBar().setTitle(hindiTitles.get(itemPos));
            }
            else{
                lyricsView.setText (R.string.lyrics1);
                getSupportActionBar().setTitle(englishTitles.get(itemPos));
            }

        } else if (itemPos == 1) {
            if(selectedLanguagePos==0) {
                lyricsView.setText (R.string.lyrics2_hindi);
                getSupportActionBar().setTitle(hindiTitles.get(itemPos));
            }
            else{
                lyricsView.setText (R.string.lyrics2);
                getSupportActionBar().setTitle(englishTitles.get(itemPos));
            }

        } else if (itemPos == 2) {
            if(selectedLanguagePos==0) {
                lyricsView.setText (R.string.lyrics3_hindi);
                getSupportActionBar().setTitle(hindiTitles.get(itemPos));
            }
            else{
                lyricsView.setText (R.string.lyrics3);
                getSupportActionBar().setTitle(englishTitles.get(itemPos));
            }

        } else if (itemPos == 3) {
            if(selectedLanguagePos==0) {
                lyricsView.setText (R.string.lyrics4_hindi);
                getSupportActionBar().setTitle(hindiTitles.get(itemPos));
            }
            else{
                lyricsView.setText (R.string.lyrics4);
                getSupportActionBar().setTitle(englishTitles.get(itemPos));
            }

        } else if (itemPos == 4) {
            if(selectedLanguagePos==0) {
                lyricsView.setText (R.string.lyrics5_hindi);
                getSupportActionBar().setTitle(hindiTitles.get(itemPos));
            }
            else{
                lyricsView.setText (R.string.lyrics5);
                getSupportActionBar().setTitle(englishTitles.get(itemPos));
            }

        } else if (itemPos == 5) {
            if(selectedLanguagePos==0) {
                lyricsView.setText (R.string.lyrics6_hindi);
                getSupportActionBar().setTitle(hindiTitles.get(itemPos));
            }
            else{
                lyricsView.setText (R.string.lyrics6);
                getSupportActionBar().setTitle(englishTitles.get(itemPos));
            }

        } else if (itemPos == 6) {
            if(selectedLanguagePos==0) {
                lyricsView.setText (R.string.lyrics7_hindi);
                getSupportActionBar().setTitle(hindiTitles.get(itemPos));
            }
            else{
                lyricsView.setText (R.string.lyrics7);
                getSupportActionBar().setTitle(englishTitles.get(itemPos));
            }

        } else if (itemPos == 7) {
            if(selectedLanguagePos==0) {
                lyricsView.setText (R.string.lyrics8_hindi);
                getSupportActionBar().setTitle(hindiTitles.get(itemPos));
            }
            else{
                lyricsView.setText (R.string.lyrics8);
                getSupportActionBar().setTitle(englishTitles.get(itemPos));
            }

        } else if (itemPos == 8) {
            if(selectedLanguagePos==0) {
                lyricsView.setText (R.string.lyrics9_hindi);
                getSupportActionBar().setTitle(hindiTitles.get(itemPos));
            }
            else{
                lyricsView.setText (R.string.lyrics9);
                getSupportActionBar().setTitle(englishTitles.get(itemPos));
            }

        } else if (itemPos == 9) {
            if(selectedLanguagePos==0) {
                lyricsView.setText (R.string.lyrics10_hindi);
                getSupportActionBar().setTitle(hindiTitles.get(itemPos));
            }
            else{
                lyricsView.setText (R.string.lyrics10);
                getSupportActionBar().setTitle(englishTitles.get(itemPos));
            }

        } else if (itemPos == 10) {
            if(selectedLanguagePos==0) {
                lyricsView.setText (R.string.lyrics11_hindi);
                getSupportActionBar().setTitle(hindiTitles.get(itemPos));
            }
            else{
                lyricsView.setText (R.string.lyrics11);
                getSupportActionBar().setTitle(englishTitles.get(itemPos));
            }

        } else if (itemPos == 11) {
            if(selectedLanguagePos==0) {
                lyricsView.setText (R.string.lyrics12_hindi);
                getSupportActionBar().setTitle(hindiTitles.get(itemPos));
            }
            else{
                lyricsView.setText (R.string.lyrics12);
                getSupportActionBar().setTitle(englishTitles.get(itemPos));
            }

        } else if (itemPos == 12) {
            if(selectedLanguagePos==0) {
                lyricsView.setText (R.string.lyrics13_hindi);
                getSupportActionBar().setTitle(hindiTitles.get(itemPos));
            }
            else{
                lyricsView.setText (R.string.lyrics13);
                getSupportActionBar().setTitle(englishTitles.get(itemPos));
            }

        } else if (itemPos == 13) {
            if(selectedLanguagePos==0) {
                lyricsView.setText (R.string.lyrics14_hindi);
                getSupportActionBar().setTitle(hindiTitles.get(itemPos));
            }
            else{
                lyricsView.setText (R.string.lyrics14);
                getSupportActionBar().setTitle(englishTitles.get(itemPos));
            }

        }

    }  @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_lyrics, menu);
        return super.onCreateOptionsMenu(menu);
    }
}
