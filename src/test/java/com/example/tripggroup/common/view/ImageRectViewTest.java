/*
 * Checks that ImageRectView's banner pager recycles its page views and builds the view type its
 * flag asks for.
 */
package com.example.tripggroup.common.view;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.example.tripggroup.mian.model.HMAdviceInfo;
import com.example.tripggroup.mian.view.RoundAngleImageView;
import com.guilv.travel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ImageRectViewTest {

    /**
     * Paging round a banner of five keeps at most three pages in the pager, and the pages that
     * leave it are used again, with the view type that the flag gives.
     */
    @Test
    public void pagesThatLeaveThePagerAreRemovedAndReused() {
        // Each flag gets a new activity and banner, so the two runs share no views.
        for (int flag : new int[]{0, 55}) {
            Activity activity = Robolectric.setupActivity(Activity.class);
            ImageRectView banner = new ImageRectView(activity, null);
            activity.setContentView(banner);
            banner.setTypeFlag(flag);
            List<HMAdviceInfo> infos = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                HMAdviceInfo info = new HMAdviceInfo();
                info.setImgRoute("drawable://" + i);
                infos.add(info);
            }
            // The listener does nothing, so no image is loaded; only the page views are counted.
            banner.setImageResources(infos, new ImageCycleView.ImageCycleViewListener() {
                @Override
                public void displayImage(String imageURL, ImageView imageView) {
                }

                @Override
                public void onImageClick(HMAdviceInfo info, int position, View imageView) {
                }
            });
            ViewPager pager = banner.findViewById(R.id.pager_banner);
            Set<View> pages = new HashSet<>();
            for (int position = 1; position <= 6; position++) {
                // Jumping without animation and then idling the looper lets the pager settle its
                // pages before they are counted.
                pager.setCurrentItem(position, false);
                ShadowLooper.idleMainLooper();
                // Three is the current page plus one neighbour on each side.
                assertTrue("flag " + flag, pager.getChildCount() <= 3);
                for (int i = 0; i < pager.getChildCount(); i++) {
                    pages.add(pager.getChildAt(i));
                    // Read as (flag == 55) == (child instanceof RoundAngleImageView): flag 55
                    // needs every page rounded, and flag 0 needs none rounded.
                    assertTrue(flag == 55 == pager.getChildAt(i) instanceof RoundAngleImageView);
                }
            }
            // Six positions seen through at most four distinct views means pages were reused
            // instead of built anew.
            assertTrue("flag " + flag + ": " + pages.size(), pages.size() <= 4);
        }
    }
}
