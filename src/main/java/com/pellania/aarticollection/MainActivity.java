/*
 * Builds its screen in code as a bare ListView backed by titles; a tap sends the row's zero-based
 * position to Player under the "ITEM_POS" extra.
 */
package com.pellania.aarticollection;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: lists the Aartis in the order of Player's and LyricsActivity's lists and opens
 * the tapped one in Player.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Read by Player before it loads its interstitial ad; nothing sets it.
     */
    public static boolean L;

    /**
     * Order is the contract: each title's index is the number Player receives, so reordering or
     * inserting a title changes which Aarti opens.
     */
    public String[] titles = {"Om Jai Jagadish Hare", "Hanuman Chalisha", "Hanuman ji ki Aarti",
            "Jai Ambe Gauri", "Jay Adhya shakti", "Laxmi Mata Aarti", "Gayatri Maa Aarti",
            "Sukh Karta, Dukh Harta", "Jai Ganesh Jai Ganesh Deva", "Shiv Aarti",
            "Aarti Kunj Bihari Ki", "Sai Baba Aarti", "Santoshi Mata Aarti", "Saraswati Aarti"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        // position counts from zero, so tapping "Jai Ambe Gauri" sends 3.
        list.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(this, Player.class).putExtra("ITEM_POS", position)));
        setContentView(list);
    }
}
