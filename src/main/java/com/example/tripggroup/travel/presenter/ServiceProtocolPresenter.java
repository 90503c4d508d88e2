/*
 * Asks the API server for one agreement's text and reports the outcome only through EventBus
 * events, never through the view. serviceProtocol shows the view's progress dialog and sends a GET
 * carrying the flag, the Protocol.Get tag and the interface version. HttpTools then answers
 * through the listener's onSuccess or onFailure.
 */
package com.example.tripggroup.travel.presenter;

import android.content.Context;

import com.example.tripggroup.base.presenter.BasePresenter;
import com.example.tripggroup.common.http.HttpTools;
import com.example.tripggroup.common.http.JsonResponseListener;
import com.example.tripggroup.config.URLConfig;
import com.example.tripggroup.speech.event.InitSwitchEvent;
import com.example.tripggroup.travel.contract.TravelContract;
import com.example.tripggroup.vue.ConfigTag;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Fetches the text of one agreement (the flag is its title, e.g. "隐私政策") and posts it as
 * serviceProtocolSuccess, or the reason as serviceProtocolFail.
 */
public class ServiceProtocolPresenter extends BasePresenter<TravelContract.ServiceProtocolViewInter> implements TravelContract.ServiceProtocolPresenterInter {

    @Override
    public void serviceProtocol(Context context, String toFlag) {
        getMvpView().showProgressDialog();
        HashMap<String, Object> params = new HashMap<>();
        params.put("flag", toFlag);
        params.put("_tag_", "Protocol.Get");
        params.put("_version_", ConfigTag.INTERFACE_VERSION);
        HttpTools.sendGetRequestWithHeaderParseOut(context, URLConfig.apiServer, params, new JsonResponseListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                JSONObject result = jsonObject.optJSONObject("Result");
                // A reply counts only when Code is the string "200" and Result is an object; a 200
                // reply without a Result object is posted as a failure.
                if ("200".equals(jsonObject.optString("Code")) && result != null) {
                    EventBus.getDefault().post(new InitSwitchEvent.serviceProtocolSuccess(result.optString("content")));
                } else {
                    // The fallback text is used only when Message is absent or null; an empty
                    // Message is posted as it is.
                    EventBus.getDefault().post(new InitSwitchEvent.serviceProtocolFail(jsonObject.optString("Message", "获取协议失败")));
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                // Transport errors carry HttpTools' own message, e.g. one containing 404 when the
                // server has no reply.
                EventBus.getDefault().post(new InitSwitchEvent.serviceProtocolFail(errorMessage));
            }
        });
    }

    @Override
    public boolean setLock() {
        return true;
    }
}
