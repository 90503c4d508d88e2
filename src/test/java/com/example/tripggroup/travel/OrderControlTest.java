/*
 * Covers OrderActivity and ControlActivity: which rows show for the stored switch list, what a tap
 * opens, and what happens when the needed switch is missing. ConfigTag.mAppType is a static
 * setting, and two tests set it to 2. Each test instance therefore copies the value when it is
 * made, and restoreType puts it back after every test so it does not leak into other tests. The
 * share test uses tap, which sends real touch events through the activity instead of calling
 * performClick.
 */
package com.example.tripggroup.travel;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.tripggroup.ApiTestBase;
import com.example.tripggroup.common.tools.SPUtils;
import com.example.tripggroup.common.view.OnButtonDialog;
import com.example.tripggroup.config.URLConfig;
import com.example.tripggroup.login.model.LoginModel;
import com.example.tripggroup.travel.view.ControlActivity;
import com.example.tripggroup.travel.view.OrderActivity;
import com.example.tripggroup.vue.ConfigTag;
import com.guilv.travel.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderControlTest extends ApiTestBase {

    /**
     * JUnit makes a new instance for each test, and this initializer runs before the test body
     * changes the static value, so it holds the value to restore.
     */
    private final int appType = ConfigTag.mAppType;

    @After
    public void restoreType() {
        ConfigTag.mAppType = appType;
    }

    @Test
    public void orderWithoutSwitchShowsCallDialogWhichCancels() throws Exception {
        ConfigTag.mAppType = 2;
        loginSampleUser();
        OrderActivity activity = Robolectric.setupActivity(OrderActivity.class);
        // No switch list is saved in this test, so the hotel-order row must not start a page and
        // must show a dialog instead.
        activity.findViewById(R.id.rel_hotel_order).performClick();
        activity.getFragmentManager().executePendingTransactions();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The dialog is taken as the first fragment in the manager, so any fragment OrderActivity
        // added earlier would break this cast.
        OnButtonDialog dialog = (OnButtonDialog) activity.getFragmentManager().getFragments().get(0);
        assertTrue(dialog.getDialog().isShowing());
        dialog.getDialog().findViewById(R.id.canel).performClick();
        activity.getFragmentManager().executePendingTransactions();
        assertFalse(dialog.isAdded());
    }

    @Test
    public void controlRowsFollowSwitchesAndOpenTheirPage() throws Exception {
        LoginModel user = loginSampleUser();
        // Only Jobmanagement and Excessiveapproval are stored, so the position and out-approval
        // rows show while staff and out-apply stay hidden. Share is hidden here under the default
        // app type, and the share test sets type 2 first.
        SPUtils.saveSwitchListData(RuntimeEnvironment.getApplication(), user.getId(), user.getUsername(), Arrays.asList("Jobmanagement", "Excessiveapproval"));
        ControlActivity activity = Robolectric.setupActivity(ControlActivity.class);
        assertEquals("示例科技有限公司", ((TextView) activity.findViewById(R.id.company_name)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rel_position).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rel_out_approval).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rel_staff).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rel_out_apply).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.share).getVisibility());

        activity.findViewById(R.id.rel_position).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(URLConfig.positionUrl, page.getStringExtra("startUrl"));
        assertEquals("职务管理", page.getStringExtra("enterTitle"));
    }

    @Test
    public void shareTapWithinASecondOfTheLastIsSwallowed() throws Exception {
        ConfigTag.mAppType = 2;
        loginSampleUser();
        ControlActivity activity = Robolectric.setupActivity(ControlActivity.class);
        // Sleeping 1100 ms clears the one-second window with 100 ms to spare. Without the sleep,
        // the first tap would be swallowed too and no chooser would be recorded.
        Thread.sleep(1100); // the filter reads the real clock from the activity's creation
        tap(activity, activity.findViewById(R.id.share));
        // Share starts a chooser whose EXTRA_INTENT holds the actual ACTION_SEND intent, with
        // share_url followed by 2001 as its text.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(URLConfig.share_url + "2001", send.getStringExtra(Intent.EXTRA_TEXT));

        // This tap comes far less than a second after the first one, so nothing may be started.
        tap(activity, activity.findViewById(R.id.share));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Sends a down event and an up event, 10 ms apart, at the centre of the view, found from its
     * position in the window plus half its size. They go through dispatchTouchEvent so the
     * activity's own touch handling runs as it would for a finger. The view posts its click on the
     * up event, so the main looper is idled to run that click before the caller checks for a
     * started activity.
     */
    private static void tap(ControlActivity activity, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
