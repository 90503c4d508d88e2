/*
 * Calls MainPresenter's reply handlers directly, passing prepared JSON, against a view built as a
 * dynamic proxy. Before each test, attach() builds a plain activity, creates the presenter,
 * attaches the proxy and calls init. The proxy returns the activity for getInstance and logs every
 * other call, as the method name plus its arguments, in calls; the tests compare that log with
 * expected lists. Some handlers also write SharedPreferences through SPUtils, send follow-up
 * requests to the test server or start an activity.
 */
package com.example.tripggroup.mian;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.tripggroup.ApiTestBase;
import com.example.tripggroup.common.tools.SPUtils;
import com.example.tripggroup.login.model.LoginModel;
import com.example.tripggroup.mian.contract.MainContract;
import com.example.tripggroup.mian.presenter.MainPresenter;
import com.example.tripggroup.vue.ConfigTag;
import com.guilv.travel.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * MainPresenter's reply rules, with a view that records what it is told.
 */
public class MainPresenterTest extends ApiTestBase {

    private final List<String> calls = new ArrayList<>();
    private Activity activity;
    private MainPresenter presenter;

    @Before
    public void attach() {
        activity = Robolectric.setupActivity(Activity.class);
        presenter = new MainPresenter(activity);
        presenter.attachView((MainContract.MainViewInter) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{MainContract.MainViewInter.class}, (proxy, method, args) -> {
                    // getInstance is answered with the activity instead of null and is left out of
                    // calls, so the log holds only what the view was told.
                    if (method.getName().equals("getInstance")) {
                        return activity;
                    }
                    // deepToString keeps arguments readable, e.g. a call with "1.0.1" is logged as
                    // showPopWindow[1.0.1]. Every method gets null back.
                    calls.add(method.getName() + (args == null ? "" : Arrays.deepToString(args)));
                    return null;
                }));
        presenter.init(new Intent());
    }

    @Test
    public void anUpdateIsOfferedOnlyForANewerServerVersion() throws Exception {
        // The installed version is 1.0.0.
        for (String caption : new String[]{"1.0.1", "1.1.0", "1.0.0", "0.9.9", "1.0.x"}) {
            // Equal 1.0.0, older 0.9.9 and non-numeric 1.0.x produce no popup, so exactly two
            // calls are logged.
            presenter.onCheckVersionUpdate(new JSONObject().put("Code", "200")
                    .put("Result", new JSONObject().put("caption", caption).put("status", caption)));
        }
        assertEquals(Arrays.asList("showPopWindow[1.0.1]", "showPopWindow[1.1.0]"), calls);
    }

    @Test
    public void theFirstSkinKeyInOrderV00V10V20IsUsed() throws Exception {
        // Points img_url at the test server, so fetching the skin image stays local.
        String url = server.url() + "?_tag_=none";
        JSONObject v00 = new JSONObject().put("id", "s00").put("img_url", url);
        JSONObject v10 = new JSONObject().put("id", "s10").put("img_url", url);
        JSONObject v20 = new JSONObject().put("id", "s20").put("img_url", url);
        // Keys are put in reverse order to show that the choice follows the v00, v10, v20 priority
        // rather than insertion order. The chosen id is saved under "id".
        presenter.onSwitchSkinCallBack(skin(new JSONObject().put("v20", v20).put("v10", v10).put("v00", v00)));
        assertEquals("s00", SPUtils.get(activity, "id", ""));
        presenter.onSwitchSkinCallBack(skin(new JSONObject().put("v20", v20).put("v10", v10)));
        assertEquals("s10", SPUtils.get(activity, "id", ""));
        presenter.onSwitchSkinCallBack(skin(new JSONObject().put("v20", v20)));
        assertEquals("s20", SPUtils.get(activity, "id", ""));
    }

    @Test
    public void couponsAreShownAndTheirIdsReceived() throws Exception {
        // A Result statusCode other than "200" is ignored, so coupon c0 never reaches the view.
        presenter.onCouponInfoSuccess(new JSONObject("{\"Code\":\"200\",\"Result\":{\"statusCode\":\"500\",\"data\":[{\"id\":\"c0\"}]}}"));
        presenter.onCouponInfoSuccess(new JSONObject("{\"Code\":\"200\",\"Result\":{\"statusCode\":\"200\",\"data\":["
                + "{\"id\":\"c1\",\"limitmoney\":\"50\",\"deductionrule\":\"满300可用\",\"cardname\":\"机票券\",\"limittime\":\"2026-12-31\"},"
                + "{\"id\":\"c2\",\"limitmoney\":\"20\",\"deductionrule\":\"\",\"cardname\":\"酒店券\",\"limittime\":\"\"}]}}"));
        assertEquals(1, calls.size());
        // The view gets 1 and each coupon cut down to four fields, with the amount wrapped in ￥
        // and 元, e.g. 50 becomes ￥50元. The ids are not passed to the view.
        assertEquals("couponInfoData[1, [{limitmoney=￥50元, cardname=机票券, deductionrule=满300可用, limittime=2026-12-31},"
                + " {limitmoney=￥20元, cardname=酒店券, deductionrule=, limittime=}]]", calls.get(0));

        // Receiving sends the ids from the accepted reply, joined by commas, and then hides the
        // coupon alert.
        presenter.onClick(R.id.receive);
        waitFor(() -> server.lastRequest("Home.CouponReceive") != null);
        assertEquals("c1,c2", server.lastRequest("Home.CouponReceive").get("ids"));
        assertEquals("hidecouponAlert", calls.get(1));
    }

    @Test
    public void anApplyLinkIsKeptWhenAHomeConfigHasNone() throws Exception {
        LoginModel user = loginSampleUser();
        // The Applyforabusinesstrip switch is saved for the user before init is called again with
        // a Bundle.
        SPUtils.saveSwitchListData(activity, user.getId(), user.getUsername(), Arrays.asList("Applyforabusinesstrip"));
        presenter.init(new Bundle());
        int appType = ConfigTag.mAppType;
        // App type 18 is set inside try, so finally restores the static value even if a handler
        // throws.
        ConfigTag.mAppType = 18;
        try {
            presenter.onHomeConfigSuccess(new JSONObject("{\"Code\":\"200\",\"Result\":{\"requisition_linkurl\":\"https://apply.example/form\"}}"));
            // A later config without requisition_linkurl must not clear the link stored by the
            // first one, so the approval click still opens it.
            presenter.onHomeConfigSuccess(new JSONObject("{\"Code\":\"200\",\"Result\":{}}"));
            presenter.onClick(R.id.rel_approval_glsl);
        } finally {
            ConfigTag.mAppType = appType;
        }
        assertEquals("https://apply.example/form", shadowOf(activity).getNextStartedActivity().getStringExtra("startUrl"));
    }

    private static JSONObject skin(JSONObject data) throws Exception {
        return new JSONObject().put("Code", "200").put("Result", new JSONObject().put("data", data));
    }
}
