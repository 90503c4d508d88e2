/*
 * Checks that CycleViewPager wraps a three-page adapter so paging wraps around in both directions.
 * The adapter logs each instantiateItem position in created, and the page-change listener logs
 * each selected position in selected; the assertions compare both logs. settle() drives a smooth
 * scroll to its end by hand.
 */
package com.example.tripggroup.mian;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.example.tripggroup.common.view.CycleViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CycleViewPagerTest {

    private final List<Integer> created = new ArrayList<>();
    private final List<Integer> selected = new ArrayList<>();

    @Test
    public void threePagesGoRoundAsFive() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // The pager is built in code rather than inflated, so it gets a null attribute set.
        CycleViewPager pager = new CycleViewPager(activity, null);
        activity.setContentView(pager);
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected.add(position);
            }
        });
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is its View, so identity matches what instantiateItem returns.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                created.add(position);
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        ShadowLooper.idleMainLooper();
        // The wrapper reports 3 + 2 = 5 items: a copy of the last page before the first and a copy
        // of the first after the last. It starts on item 1, the real first page.
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // These are the inner positions created for outer items 1, 0 and 2: the current page 0,
        // then copy of last page 2 on its left and page 1 on its right.
        assertEquals("[0, 2, 1]", created.toString());

        // Scrolling back from the first item settles on the copy of the last, then jumps to it.
        settle(pager, 0);
        assertEquals(3, pager.getCurrentItem());
        settle(pager, 4);
        assertEquals(1, pager.getCurrentItem());
        // The leading 1 is the initial selection. Each wrap then records two selections: the copy
        // it landed on (0 or 4), then the real page it jumped to (3 or 1).
        assertEquals("[1, 0, 3, 4, 1]", selected.toString());
    }

    /**
     * Scrolls smoothly to the position and lets the scroll finish, as the frames after it would.
     */
    private static void settle(ViewPager pager, int position) {
        pager.setCurrentItem(position, true);
        // Moving the clock one second passes the scroll's end time. computeScroll, normally called
        // by drawn frames, is then called by hand to complete the scroll.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        pager.computeScroll();
        pager.computeScroll();
        // Runs what settling posted to the main looper, so the final current item is in place
        // before it is read.
        ShadowLooper.idleMainLooper();
    }
}
