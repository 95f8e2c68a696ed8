/*
 * Drives LyricsActivity through Robolectric, opened with an "itemPos" extra. It checks the default
 * Hindi text and title, the language choice stored under "selectedLanguagePos" in the default
 * shared preferences, font steps of one sp, and the AdMob banner's width.
 */
package com.pellania.aarticollection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.google.android.gms.ads.AdView;

@RunWith(RobolectricTestRunner.class)
public class LyricsActivityTest {

    /**
     * setup runs create, start and resume, so the views, toolbar menu and banner exist before any
     * assertion.
     */
    private static LyricsActivity open(int item) {
        return Robolectric.buildActivity(LyricsActivity.class, new Intent().putExtra("itemPos", item)).setup().get();
    }

    @Test
    public void showsHindiWordsAndTitleWhenNoLanguageWasChosen() {
        // Positions count from zero while resource names count from one: item 3 shows
        // lyrics4_hindi.
        LyricsActivity lyrics = open(3);
        assertEquals(lyrics.getString(R.string.lyrics4_hindi), lyrics.lyricsView.getText().toString());
        assertEquals("जय अम्बे गौरी", lyrics.getSupportActionBar().getTitle());
    }

    @Test
    public void choosingEnglishIsSavedAndShownAtOnceAndOnReopen() {
        LyricsActivity lyrics = open(10);
        lyrics.onOptionsItemSelected(lyrics.toolbar.getMenu().findItem(R.id.lyrics));
        ListView languages = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("English", languages.getItemAtPosition(1));
        // With no saved choice the first option is checked; English sits at position 1.
        assertEquals(0, languages.getCheckedItemPosition());
        shadowOf(languages).performItemClick(1);

        // The click alone must save the position, swap the words and switch the title to English,
        // without reopening the activity.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(lyrics).getInt("selectedLanguagePos", -1));
        assertEquals(lyrics.getString(R.string.lyrics11), lyrics.lyricsView.getText().toString());
        assertEquals("Aarti Kunj Bihari Ki", lyrics.getSupportActionBar().getTitle());
        // A second activity for the same item reads the saved choice, since preferences persist
        // within one test.
        assertEquals(lyrics.getString(R.string.lyrics11), open(10).lyricsView.getText().toString());
    }

    @Test
    public void fontItemsMakeWordsOneSpSmallerOrLarger() {
        LyricsActivity lyrics = open(0);
        // Dividing the pixel size by scaledDensity gives sp, so one small step followed by two
        // large steps leaves the words one sp above the start.
        float sp = lyrics.getResources().getDisplayMetrics().scaledDensity;
        float size = lyrics.lyricsView.getTextSize() / sp;
        lyrics.onOptionsItemSelected(lyrics.toolbar.getMenu().findItem(R.id.fontSmall));
        assertEquals(size - 1, lyrics.lyricsView.getTextSize() / sp, 0.01);
        lyrics.onOptionsItemSelected(lyrics.toolbar.getMenu().findItem(R.id.fontLarge));
        lyrics.onOptionsItemSelected(lyrics.toolbar.getMenu().findItem(R.id.fontLarge));
        assertEquals(size + 1, lyrics.lyricsView.getTextSize() / sp, 0.01);
    }

    @Test
    public void showsAdMobBannerSizedToScreenWidth() {
        LyricsActivity lyrics = open(0);
        AdView banner = (AdView) lyrics.adContainer.getChildAt(0);
        assertEquals(lyrics.getString(R.string.Banner_ID), banner.adUnitId);
        DisplayMetrics metrics = lyrics.getResources().getDisplayMetrics();
        // The cast truncates the dp width: 1080 px at density 2.625 gives 411 dp.
        assertEquals((int) (metrics.widthPixels / metrics.density), banner.adSize.widthDp);
    }
}
