/*
 * Declares the callbacks that the login page's requests report to: login, permission list, picture
 * captcha and verification code results.
 */
package com.example.tripggroup.login.contract;

import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Callbacks of the login page's requests; every one arrives on the main thread.
 */
public interface LoginBusinessContract {

    interface LoginListener {
        void onCheckCallBack(String msg);

        /**
         * LoginInteractorImpl passes the whole reply plus the token and user fields from
         * Result.data; webView is always null there.
         */
        void onLoginSuccess(JSONObject response, String token, String id, String phone, String userCode, String companyId, String branchId, int specialCar, int isVip, WebView webView);

        void onLoginFail(String msg);

        void PermissionSuccess(JSONObject response, String requestTag);

        void PermissionFailure(String errorMessage);

        void getPicVertifySuccess(String key, String data);

        void getPicVertifyFailure(String errorMsg);

        void GetVertifyCodeSuccess(JSONObject response);

        void GetVertifyCodeFailure(String errorMsg);

        void GetPicVertifyCode(String url, String code, String mPhone);
    }
}
