/*
 * Issues the home screen's API calls and routes each reply to the matching MainListener callback.
 * Every public method builds its query with params and passes it to send. send adds the tag and
 * interface version and calls HttpTools, then picks the success or failure lambda. The needOk flag
 * decides whether a reply must carry Code "200" and a Result before the success lambda sees it.
 * Methods that read Result themselves pass true, so their lambdas never get a reply without
 * Result.
 */
package com.example.tripggroup.mian.interactor;

import android.content.Context;
import android.text.TextUtils;

import com.example.tripggroup.common.http.HttpTools;
import com.example.tripggroup.common.http.JsonResponseListener;
import com.example.tripggroup.config.URLConfig;
import com.example.tripggroup.login.model.LoginModel;
import com.example.tripggroup.mian.contract.BusinessContract;
import com.example.tripggroup.mian.contract.MainContract;
import com.example.tripggroup.vue.ConfigTag;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends the home screen's requests to the API and hands each reply to its listener callback on
 * the main thread. Replies the presenter parses without looking at "Code" go to the failure
 * callback unless their Code is "200".
 */
public class MainInteractorImpl implements MainContract.MainInteractorInter {

    /**
     * Success path handed to send; it receives the whole reply object, not just Result.
     */
    private interface Reply {
        void on(JSONObject response);
    }

    /**
     * Failure path handed to send; it gets the transport error text, or the reply's Message when
     * needOk rejects a reply.
     */
    private interface Failure {
        void on(String msg);
    }

    /**
     * needOk is false, so onIntegralSuccess gets every reply that arrives, whatever its Code, and
     * must check it.
     */
    @Override
    public void getIntegralInfo(Context context, String userCode, String companyId, BusinessContract.MainListener listener) {
        Map<String, String> params = params("user_code", userCode, "company_id", companyId);
        send(context, "Home.Integral", params, false, listener::onIntegralSuccess, listener::onIntegralFail);
    }

    /**
     * flag -1 asks for the common banners, 0 for the business ones, 1 for the private ones; the
     * reply comes back with the same flag.
     */
    @Override
    public void initBannerData(Context context, String companyId, int flag, BusinessContract.MainListener listener) {
        // The flag goes out as its decimal text, e.g. -1 becomes "-1".
        Map<String, String> params = params("company_id", companyId, "flag", String.valueOf(flag));
        // The lambda captures flag, so a reply lands in onBannerCallBack under the flag of the
        // request that made it, even with several banner requests in flight. The failure text is
        // dropped.
        send(context, "Home.Banner", params, false, response -> listener.onBannerCallBack(flag, response),
                msg -> listener.onRequesetPicFail());
    }

    @Override
    public void changeOpenH5Cache(Context context, String companyId, BusinessContract.MainListener listener) {
        send(context, "Home.H5Cache", params("company_id", companyId), true,
                listener::changeOpenH5CacheSuccess, listener::changeOpenH5CacheFail);
    }

    /**
     * The reply's Result holds the number of approvals waiting ("count") and the home title
     * ("name").
     */
    @Override
    public void getApproval(Context context, BusinessContract.MainListener listener) {
        // needOk true means Result is known to be non-null here, so it is read without a check.
        send(context, "Home.Approval", params(), true, response -> {
            JSONObject result = response.optJSONObject("Result");
            listener.onWaitApprovalSuccess(result.optInt("count"), result.optString("name"));
        }, listener::onWaitApprovalFail);
    }

    @Override
    public void isClick(Context context, LoginModel loginModel, BusinessContract.MainListener listener) {
        // loginModel must not be null; its id and company id are read directly.
        Map<String, String> params = params("user_id", loginModel.getId(), "company_id", loginModel.getCompany_id());
        send(context, "Home.IsClick", params, false, listener::onIsClickCallBack, msg -> listener.onRequesetFail());
    }

    @Override
    public void getCoupon(Context context, String username, String identity, List idList, BusinessContract.MainListener listener) {
        // A null list sends an empty ids value. Otherwise the elements' string forms are joined
        // with commas, e.g. [3, 7] becomes "3,7".
        String ids = idList == null ? "" : TextUtils.join(",", idList);
        Map<String, String> params = params("username", username, "identity", identity, "ids", ids);
        send(context, "Home.CouponReceive", params, false, listener::onCouponSuccess, listener::onCouponFail);
    }

    @Override
    public void switchSkin(Context context, BusinessContract.MainListener listener) {
        send(context, "Home.Skin", params(), false, listener::onSwitchSkinCallBack, listener::onSwitchSkinFailCallBack);
    }

    /**
     * Success means there is unread mail (Result "unread" above 0); no unread mail or a failed
     * request goes to the failure callback.
     */
    @Override
    public void messageRed(Context context, String messageId, String token, BusinessContract.MainListener listener) {
        // needOk true guarantees Result exists before "unread" is read. A missing "unread" reads
        // as 0, which counts as no unread mail.
        send(context, "Home.MessageRed", params("message_id", messageId, "token", token), true, response -> {
            if (response.optJSONObject("Result").optInt("unread") > 0) {
                listener.onMessageRedSuccessCallBack(response);
            } else {
                // An empty message tells this case apart from a failed request, which passes its
                // own text.
                listener.onMessageRedFailCallBack("");
            }
        }, listener::onMessageRedFailCallBack);
    }

    @Override
    public void getTravelId(Context context, String companyId, BusinessContract.MainListener listener) {
        send(context, "Home.TravelId", params("company_id", companyId), false, listener::onTravelIdSuccess, listener::onTravelIdFail);
    }

    @Override
    public void getCouponInfo(Context context, String username, String identity, String companyId, BusinessContract.MainListener listener) {
        Map<String, String> params = params("username", username, "identity", identity, "company_id", companyId);
        send(context, "Home.CouponInfo", params, false, listener::onCouponInfoSuccess, listener::onCouponInfoFail);
    }

    @Override
    public void updateUserInfo(Context context, String usercode, BusinessContract.MainListener listener) {
        send(context, "Home.UserInfo", params("user_code", usercode), true, listener::updateUserInfoSuccess, listener::updateUserInfoFail);
    }

    @Override
    public void homeConfig(Context context, BusinessContract.MainListener listener) {
        send(context, "Home.Config", params(), true, listener::onHomeConfigSuccess, listener::onHomeConfigFail);
    }

    /**
     * Result "tips" is the advice shown for a weak password, empty for a good one.
     */
    @Override
    public void loginMatchesPwd(Context context, String memberId, BusinessContract.MainListener listener) {
        // A missing "tips" reads as "", the same as a good password. A failed request reaches
        // onRequesetFail without its message.
        send(context, "Home.MatchesPwd", params("member_id", memberId), true,
                response -> listener.onLoginMatchesSuccess(response.optJSONObject("Result").optString("tips")),
                msg -> listener.onRequesetFail());
    }

    /**
     * Arguments come as key, value, key, value. An odd count throws ArrayIndexOutOfBoundsException
     * on the last key. A null value is stored as "", and a repeated key keeps its last value. The
     * map is new and mutable, which send needs because it adds entries.
     */
    private static Map<String, String> params(String... keysAndValues) {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put(keysAndValues[i], keysAndValues[i + 1] == null ? "" : keysAndValues[i + 1]);
        }
        return params;
    }

    /**
     * With needOk, a reply whose Code is not "200" or that has no Result is a failure carrying
     * its Message.
     */
    private static void send(Context context, String tag, Map<String, String> params, boolean needOk, Reply reply, Failure failure) {
        // These two puts change the caller's map. A caller key named _tag_ or _version_ would be
        // overwritten.
        params.put("_tag_", tag);
        params.put("_version_", ConfigTag.INTERFACE_VERSION);
        HttpTools.sendGetRequestWithHeaderParseOut(context, URLConfig.apiServer, params, new JsonResponseListener() {
            @Override
            public void onSuccess(JSONObject response) {
                // A reply fails only when needOk is set and it lacks Code "200" or a Result
                // object. Example: Code "500" with a Result goes to failure. Code "200" without
                // Result also goes to failure. With needOk false, both go to reply.
                if (needOk && !("200".equals(response.optString("Code")) && response.optJSONObject("Result") != null)) {
                    // If the reply has no Message, a fixed fallback text is passed instead.
                    failure.on(response.optString("Message", "请求失败"));
                } else {
                    reply.on(response);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // Transport failures always take the failure path, whatever needOk is.
                failure.on(errorMsg);
            }
        });
    }
}
