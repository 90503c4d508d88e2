/*
 * Sends the login request through HttpTools and turns each reply or failure into exactly one
 * LoginListener call.
 */
package com.example.tripggroup.login.interactor;

import android.content.Context;

import com.example.tripggroup.common.http.HttpTools;
import com.example.tripggroup.common.http.JsonResponseListener;
import com.example.tripggroup.config.URLConfig;
import com.example.tripggroup.login.contract.LoginBusinessContract;
import com.example.tripggroup.login.contract.LoginContract;
import com.example.tripggroup.vue.ConfigTag;

import java.util.HashMap;

import org.json.JSONObject;

public class LoginInteractorImpl implements LoginContract.LoginInteractorInter {

    /**
     * A reply with Code "200" carries the token in Result and the user in Result.data; any other
     * reply or a failed request is a failed login.
     */
    @Override
    public void login(Context context, String username, String password, LoginBusinessContract.LoginListener listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        // "_tag_" names the server action and "_version_" the interface version; both travel in
        // the same parameter map as the credentials.
        params.put("_tag_", "Member.Login");
        params.put("_version_", ConfigTag.INTERFACE_VERSION);
        HttpTools.sendGetRequestWithHeaderParseOut(context, URLConfig.apiServer, params, new JsonResponseListener() {
            @Override
            public void onSuccess(JSONObject response) {
                JSONObject result = response.optJSONObject("Result");
                // All three checks must pass before data is read; any other reply counts as a
                // failure. Keys missing from data arrive as "" or 0, because optString and optInt
                // fall back to those values.
                if ("200".equals(response.optString("Code")) && result != null && result.optJSONObject("data") != null) {
                    JSONObject data = result.optJSONObject("data");
                    // The last argument is always null on this path.
                    listener.onLoginSuccess(response, result.optString("token"), data.optString("id"), data.optString("phone"),
                            data.optString("user_code"), data.optString("company_id"), data.optString("branch_id"),
                            data.optInt("special_car"), data.optInt("is_vip"), null);
                } else {
                    // Shows the server's Message when present, otherwise "登录失败".
                    listener.onLoginFail(response.optString("Message", "登录失败"));
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // Request errors reach the same onLoginFail as rejected credentials, so the page
                // cannot tell the two apart.
                listener.onLoginFail(errorMsg);
            }
        });
    }
}
