/*
 * Checks that MainActivity adds all four tab fragments on start, shows only the home fragment, and
 * switches visibility when the mine tab is clicked.
 */
package com.example.tripggroup.mian;

import android.app.Fragment;

import com.example.tripggroup.ApiTestBase;
import com.example.tripggroup.mian.fragment.CustomerFragment;
import com.example.tripggroup.mian.fragment.HomeFragment;
import com.example.tripggroup.mian.fragment.JourneyFragment;
import com.example.tripggroup.mian.fragment.MineFragment;
import com.example.tripggroup.mian.view.MainActivity;
import com.guilv.travel.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends ApiTestBase {

    @Test
    public void tabsShowTheirFragments() throws Exception {
        loginSampleUser();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Fragment home = fragment(activity, HomeFragment.class);
        Fragment mine = fragment(activity, MineFragment.class);
        assertTrue(fragment(activity, JourneyFragment.class).isAdded() && fragment(activity, CustomerFragment.class).isAdded());
        assertTrue(home.isVisible());
        assertFalse(mine.isVisible());

        activity.findViewById(R.id.tv_tab_mine).performClick();
        // Tab clicks go through a fragment transaction, which is executed here before visibility
        // is read.
        activity.getFragmentManager().executePendingTransactions();
        assertTrue(mine.isVisible());
        assertFalse(home.isVisible());
    }

}
