/*
 * Starts MainActivity, checks that it lists all 14 titles, and checks that a tap sends Player the
 * tapped row's position.
 */
package com.pellania.aarticollection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tapOnRowStartsPlayerWithThatRowsPosition() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(14, list.getAdapter().getCount());

        // Row 3 is the fourth title, "Jai Ambe Gauri".
        shadowOf(list).performItemClick(3);

        // getNextStartedActivity returns the Intent the activity asked to start; Robolectric does
        // not launch Player itself.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Player.class.getName(), started.getComponent().getClassName());
        assertEquals(3, started.getIntExtra("ITEM_POS", -1));
    }
}
