/*
 * Presenter for the journey tab. It reads the logged-in user from SPUtils, sends one Journey.List
 * request and turns the reply into JourneyBean rows or the empty view. init loads every product,
 * and the view can later call requestListData for a single product. All results go to the view
 * captured when the request was made.
 */
package com.example.tripggroup.mian.presenter;

import android.os.Bundle;

import com.example.tripggroup.base.presenter.BasePresenter;
import com.example.tripggroup.common.http.HttpTools;
import com.example.tripggroup.common.http.JsonResponseListener;
import com.example.tripggroup.common.tools.SPUtils;
import com.example.tripggroup.config.URLConfig;
import com.example.tripggroup.login.model.LoginModel;
import com.example.tripggroup.mian.contract.JourneyContract;
import com.example.tripggroup.mian.model.JourneyBean;
import com.example.tripggroup.vue.ConfigTag;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Loads the logged-in user's journeys: all products when initialised, one product on request.
 */
public class JourneyPresenter extends BasePresenter<JourneyContract.JourneyViewInter> implements JourneyContract.JourneyPresenterInter {

    @Override
    public void init(Bundle bundle) {
        // requestListData reads getMvpView, so the inherited init runs first.
        super.init(bundle);
        requestListData("");
    }

    /**
     * productId "" asks for every product. A reply with Code "200" and a Result.list array fills
     * the list; any other reply or a failed request shows the empty view.
     */
    @Override
    public void requestListData(String productId) {
        JourneyContract.JourneyViewInter view = getMvpView();
        // The saved model is cast and used without a null check, so a user must be logged in
        // before this runs.
        LoginModel model = (LoginModel) SPUtils.getModel(view.getInstance());
        HashMap<String, String> params = new HashMap<>();
        params.put("member_id", model.getId());
        params.put("company_id", model.getCompany_id());
        params.put("username", model.getUsername());
        // The productId is sent even when empty; "" is the every-product case.
        params.put("productId", productId);
        params.put("_tag_", "Journey.List");
        params.put("_version_", ConfigTag.INTERFACE_VERSION);
        HttpTools.sendGetRequestWithHeaderParseOut(view.getInstance(), URLConfig.apiServer, params, new JsonResponseListener() {
            @Override
            public void onSuccess(JSONObject response) {
                JSONObject result = response.optJSONObject("Result");
                // A missing Result leaves array null, so one check below covers both the missing
                // Result and the missing list.
                JSONArray array = result == null ? null : result.optJSONArray("list");
                // The Code check and the array check go to the same empty view, so a 200 reply
                // without a list looks like a failure.
                if (!"200".equals(response.optString("Code")) || array == null) {
                    view.showEmptyView();
                    return;
                }
                // An empty list array passes the check and gives setListData an empty list, not
                // the empty view.
                List<JourneyBean> list = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.optJSONObject(i);
                    // Entries that are not JSON objects are skipped. Example: [{...}, 5, {...}]
                    // gives two beans.
                    if (item != null) {
                        list.add(new JourneyBean(item));
                    }
                }
                view.setListData(list);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showEmptyView();
            }
        });
    }

    @Override
    public boolean setLock() {
        return false;
    }
}
