/*
 * Opens MainActivity's journey tab and checks the list built from Journey.List replies. It covers
 * the first load, filtering by product, opening a row's detail page, and the empty view shown for
 * an empty or failed reply. openTab logs in, builds the activity, clicks the tab, and caches the
 * list and the SwipeRefreshLayout. Tests wait for the right row count and for refreshing to stop
 * before reading rows.
 */
package com.example.tripggroup.mian;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.tripggroup.ApiTestBase;
import com.example.tripggroup.mian.fragment.JourneyFragment;
import com.example.tripggroup.mian.view.MainActivity;
import com.example.tripggroup.vue.view.VueRouteViewActivity;
import com.guilv.travel.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class JourneyFragmentTest extends ApiTestBase {

    private MainActivity activity;
    private RecyclerView list;
    private SwipeRefreshLayout refresh;

    private void openTab() throws Exception {
        loginSampleUser();
        activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.tv_tab_journey).performClick();
        list = activity.findViewById(R.id.rv_journey_list);
        refresh = activity.findViewById(R.id.srl_refresh);
    }

    private String rowText(int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void showsJourneysFiltersAndOpensDetail() throws Exception {
        openTab();
        // Waiting for refreshing to stop as well as for three rows makes sure the load has fully
        // finished.
        waitFor(() -> list.getChildCount() == 3 && !refresh.isRefreshing());
        Map<String, String> first = server.lastRequest("Journey.List");
        // The first load sends an empty productId, while a chosen filter sends its product id.
        assertEquals("", first.get("productId"));
        assertEquals("1001", first.get("member_id"));
        assertEquals("北京-上海", rowText(0, R.id.tv_type_title));

        activity.findViewById(R.id.tv_filter).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Choosing the hotel filter closes the dialog and reloads with productId 12, the same id
        // that JourneyAdapter renders as a hotel row.
        dialog.findViewById(R.id.tv_hotel).performClick();
        assertFalse(dialog.isShowing());
        waitFor(() -> "12".equals(server.lastRequest("Journey.List").get("productId")) && !refresh.isRefreshing());

        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VueRouteViewActivity.class.getName(), next.getComponent().getClassName());
        // The detail URL carries the row's order number as order_no, with more parameters after
        // it.
        assertTrue(next.getStringExtra("startUrl").contains("order_no=A2024001&"));
    }

    @Test
    public void emptyOrUnusableReplyShowsEmptyView() throws Exception {
        reply("Journey.List", "{\"Code\":\"200\",\"Result\":{\"list\":[]}}");
        openTab();
        // An empty list still yields one child, the empty view, recognisable by having no
        // tv_type_title.
        waitFor(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.tv_type_title) == null);
        assertTrue(list.getChildAt(0).isShown());

        reply("Journey.List", "{\"Code\":\"500\",\"Message\":\"查询失败\"}");
        // The test takes the fragment at index 1 of the activity's fragment list and calls
        // onRefresh directly to reload against the failing reply.
        JourneyFragment fragment = (JourneyFragment) activity.getFragmentManager().getFragments().get(1);
        fragment.onRefresh();
        waitFor(() -> !refresh.isRefreshing());
        // Exactly two Journey.List requests prove the refresh reached the server before the empty
        // view is checked again.
        assertEquals(2, server.requests().stream().filter(r -> "Journey.List".equals(r.get("_tag_"))).count());
        assertTrue(list.getChildAt(0).isShown());
    }
}
