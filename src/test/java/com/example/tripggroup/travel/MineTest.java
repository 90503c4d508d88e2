/*
 * Drives the mine screen in two ways: as the tab inside MainActivity, and as the separate
 * MineActivity that MainPresenter starts. Each test first stores a switch list for the sample user
 * through SPUtils.saveSwitchListData. Rows named in that list are visible and open their page,
 * while the other rows are hidden or answered with a refusal dialog. Visibility is read from the
 * views, and taps are judged by the Intent that the Robolectric shadow records as the next started
 * activity.
 */
package com.example.tripggroup.travel;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.tripggroup.ApiTestBase;
import com.example.tripggroup.common.tools.SPUtils;
import com.example.tripggroup.common.view.PermissionsControlDialog;
import com.example.tripggroup.config.URLConfig;
import com.example.tripggroup.login.model.LoginModel;
import com.example.tripggroup.mian.presenter.MainPresenter;
import com.example.tripggroup.mian.view.MainActivity;
import com.example.tripggroup.signcard.view.CheckWorkMainActivity;
import com.example.tripggroup.travel.view.MineActivity;
import com.guilv.travel.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineTest extends ApiTestBase {

    @Test
    public void mineTabRowsFollowSwitchesAndTapsOpenOrRefuse() throws Exception {
        LoginModel user = loginSampleUser();
        Context context = RuntimeEnvironment.getApplication();
        // Only these two switch keys are stored. The invoice row therefore shows, the standard and
        // wipe rows stay hidden, and the order row, which is not in the list, is refused further
        // down.
        SPUtils.saveSwitchListData(context, user.getId(), user.getUsername(), Arrays.asList("Myinvoice", "Personaldata"));
        SPUtils.put(context, "account", "zhangsan");
        // An entry for another account with open false comes before the current account's entry
        // with open true. Getting gestureOpen=true below proves the entry is matched by account,
        // not taken by position.
        SPUtils.put(context, "gestureList",
                "[{\"account\":\"other\",\"open\":false},{\"account\":\"zhangsan\",\"open\":true}]");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        activity.findViewById(R.id.tv_tab_mine).performClick();

        assertEquals("张三", ((TextView) activity.findViewById(R.id.text_name)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.text_version)).getText().toString().startsWith("V"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_receipt).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rel_standard).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.v_wipe).getVisibility());

        activity.findViewById(R.id.layout_receipt).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(URLConfig.MyInvoice, page.getStringExtra("startUrl"));
        assertEquals("报销凭证", page.getStringExtra("enterTitle"));

        activity.findViewById(R.id.rel_personal_info).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("startUrl").contains("gestureOpen=true"));

        activity.findViewById(R.id.rel_order).performClick();
        // A refused row shows its dialog through a fragment transaction, so pending transactions
        // are run before the lookup, and no activity may have been started.
        activity.getFragmentManager().executePendingTransactions();
        assertNull(shadowOf(activity).getNextStartedActivity());
        PermissionsControlDialog dialog = fragment(activity, PermissionsControlDialog.class);
        TextView text = dialog.getDialog().findViewById(R.id.text);
        assertTrue(text.getText().toString().contains("我的订单"));
        // Tapping canel and then running the pending transaction must remove the dialog fragment
        // from the manager.
        dialog.getDialog().findViewById(R.id.canel).performClick();
        activity.getFragmentManager().executePendingTransactions();
        assertFalse(dialog.isAdded());
        controller.destroy();
    }

    @Test
    public void mineActivityFromMainPresenterShowsRowsBySwitch() throws Exception {
        LoginModel user = loginSampleUser();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The switches are saved after MainActivity has started, so this passes only if they are
        // read when the row is tapped or when MineActivity starts, not at MainActivity start.
        SPUtils.saveSwitchListData(main, user.getId(), user.getUsername(), Arrays.asList("Coupon", "Checkworkattendance"));
        // The presenter is reached by reflection through the private field mainPresenter, so
        // renaming that field breaks this test.
        Field field = MainActivity.class.getDeclaredField("mainPresenter");
        field.setAccessible(true);
        ((MainPresenter) field.get(main)).onClick(R.id.rel_mine);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("我的差旅", intent.getStringExtra("enterTitle"));
        controller.destroy();

        // The recorded Intent is reused to build MineActivity, so the activity starts with exactly
        // the extras MainPresenter put into it.
        ActivityController<MineActivity> mine = Robolectric.buildActivity(MineActivity.class, intent).setup();
        MineActivity activity = mine.get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_coupon).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rel_check_work).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rel_check_work_manager).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_new_loan).getVisibility());
        // Check-work opens a native activity. The order-check row opens a web page whose URL is
        // HTTP_ORDER_CHECK_URL with U1001 appended.
        activity.findViewById(R.id.rel_check_work).performClick();
        assertEquals(CheckWorkMainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.rel_order_check).performClick();
        assertEquals(URLConfig.HTTP_ORDER_CHECK_URL + "U1001", shadowOf(activity).getNextStartedActivity().getStringExtra("startUrl"));
        mine.destroy();
    }
}
