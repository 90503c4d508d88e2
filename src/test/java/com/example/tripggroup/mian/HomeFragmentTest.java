/*
 * Checks MainActivity's home page against the replies served by ApiTestBase. It covers both
 * banners with the title and toast that arrive with them, entry clicks that either open a page or
 * show a PermissionsControlDialog, and the red dot set through MainPresenter.getMessageRed. Each
 * test logs in the sample user and builds the activity through start(), which keeps the controller
 * for destroy(). click() finds a banner page by the image URL stored as its tag.
 */
package com.example.tripggroup.mian;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.example.tripggroup.ApiTestBase;
import com.example.tripggroup.common.view.PermissionsControlDialog;
import com.example.tripggroup.config.URLConfig;
import com.example.tripggroup.mian.presenter.MainPresenter;
import com.example.tripggroup.mian.view.MainActivity;
import com.example.tripggroup.vue.view.VueRouteViewHotelActivity;
import com.guilv.travel.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeFragmentTest extends ApiTestBase {

    private ActivityController<MainActivity> controller;

    @Test
    public void homeShowsTheRepliesAndABannerTapOpensItsPage() throws Exception {
        loginSampleUser();
        MainActivity activity = start();
        ViewPager business = activity.findViewById(R.id.banner_on_business).findViewById(R.id.pager_banner);
        ViewPager personal = activity.findViewById(R.id.banner_on_private).findViewById(R.id.pager_banner);
        // Waits until both adapters are set, the title is filled and the toast has appeared, so
        // the assertions below run on the finished page.
        waitFor(() -> business.getAdapter() != null && personal.getAdapter() != null
                && "示例科技差旅".equals(((TextView) activity.findViewById(R.id.tv_title)).getText().toString())
                && "赠送您10积分".equals(ShadowToast.getTextOfLatestToast()));
        // Using CycleViewPager's n + 2 wrapping, 4 items means 2 banners, with the current item 1
        // on the first real one.
        assertEquals(4, business.getAdapter().getCount());
        assertEquals(1, business.getCurrentItem());

        click(business, "https://img.company-d.example/banner1.png");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://h5.company-d.example/activity/zh?username=zhangsan", intent.getStringExtra("startUrl"));
        // The business banner opens with sharing enabled and the username added to its link. The
        // private banner further down opens without sharing.
        assertTrue(intent.getBooleanExtra("isOpenShare", false));
        // Clicking ll_middle brings in the private banner. The wait lasts until its pager has
        // child pages for click() to search.
        activity.findViewById(R.id.ll_middle).performClick();
        waitFor(() -> personal.getChildCount() > 0);
        click(personal, "https://img.company-d.example/banner2.png");
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://h5.company-d.example/doubleEleven/index?isApp=true&source=ANDROID&clickType=BANNER", intent.getStringExtra("startUrl"));
        assertFalse(intent.getBooleanExtra("isOpenShare", false));
    }

    @Test
    public void anEntryOpensItsPageOnlyWithItsSwitch() throws Exception {
        loginSampleUser();
        MainActivity activity = start();
        activity.findViewById(R.id.rel_hotel_on_business).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VueRouteViewHotelActivity.class.getName(), intent.getComponent().getClassName());
        // hotelRoutUrl is an instance field, so it is read from a new URLConfig.
        assertEquals(new URLConfig().hotelRoutUrl, intent.getStringExtra("startUrl"));
        assertEquals("酒店", intent.getStringExtra("enterTitle"));

        // The entry the sample user has no switch for must start nothing and show
        // PermissionsControlDialog instead.
        activity.findViewById(R.id.rel_train_on_private).performClick();
        // Executes the pending fragment transaction so that fragment() can find the dialog.
        activity.getFragmentManager().executePendingTransactions();
        assertNull(shadowOf(activity).getNextStartedActivity());
        PermissionsControlDialog dialog = fragment(activity, PermissionsControlDialog.class);
        // The message is PERMISSION_TIPS with its %@ placeholder replaced by the entry's name.
        assertEquals(URLConfig.PERMISSION_TIPS.replace("%@", "火车票"), ((TextView) dialog.getView().findViewById(R.id.text)).getText().toString());
        dialog.getView().findViewById(R.id.canel).performClick();
        activity.getFragmentManager().executePendingTransactions();
        assertFalse(dialog.isAdded());
    }

    @Test
    public void unreadMailPutsTheRedDotOnTheMessageIcon() throws Exception {
        loginSampleUser();
        MainActivity activity = start();
        // mainPresenter is private, so it is read through reflection to call getMessageRed
        // directly.
        Field field = MainActivity.class.getDeclaredField("mainPresenter");
        field.setAccessible(true);
        ((MainPresenter) field.get(activity)).getMessageRed("m1", "token-1001");
        View icon = activity.findViewById(R.id.iv_message);
        waitFor(() -> icon.getBackground() != null);
        // The icon has no background until the reply is handled. getCreatedFromResId then shows
        // which drawable resource it received.
        assertEquals(R.drawable.icon_message_red, shadowOf(icon.getBackground()).getCreatedFromResId());
    }

    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /**
     * MainActivity stays subscribed to EventBus until it is destroyed.
     */
    @After
    public void destroy() {
        controller.destroy();
    }

    private static void click(ViewPager pager, String image) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // Only pages currently attached as children can be found. If no attached page has the
            // image, the test fails with the URL as the message.
            if (image.equals(page.getTag())) {
                page.performClick();
                return;
            }
        }
        throw new AssertionError(image);
    }
}
