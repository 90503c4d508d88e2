/*
 * Declares the listeners that the home and launch screens' requests report to. Every MainContract
 * interactor method takes a MainListener, and most requests have both a success and a failure
 * callback.
 */
package com.example.tripggroup.mian.contract;

import org.json.JSONObject;

/**
 * Callbacks of the home screen's requests; every one arrives on the main thread.
 */
public interface BusinessContract {

    interface MainListener {
        void onWaitApprovalSuccess(int onWaitApprovalNum, String name);

        void onWaitApprovalFail(String errorMessage);

        /**
         * The int flag here has the same type as the flag in MainContract's initBannerData and
         * setBannerViews.
         */
        void onBannerCallBack(int flag, JSONObject response);

        void onIsClickCallBack(JSONObject response);

        void onRequesetFail();

        void onRequesetPicFail();

        void onHomeConfigSuccess(JSONObject response);

        void onHomeConfigFail(String msg);

        void onSwitchSkinCallBack(JSONObject response);

        void onSwitchSkinFailCallBack(String msg);

        void onMessageRedSuccessCallBack(JSONObject response);

        void onMessageRedFailCallBack(String msg);

        void onTravelIdSuccess(JSONObject response);

        void onTravelIdFail(String msg);

        void onCouponInfoSuccess(JSONObject response);

        void onCouponInfoFail(String msg);

        void onCouponSuccess(JSONObject response);

        void onCouponFail(String msg);

        void changeOpenH5CacheSuccess(JSONObject response);

        void changeOpenH5CacheFail(String msg);

        void updateUserInfoSuccess(JSONObject response);

        void updateUserInfoFail(String msg);

        void onIntegralSuccess(JSONObject response);

        void onIntegralFail(String msg);

        /**
         * Unlike most requests, this one has no failure callback and delivers only a tips string.
         */
        void onLoginMatchesSuccess(String tips);
    }

    /**
     * Has success callbacks only: one for the launch reply and one for the version check reply.
     */
    interface LaunchListener {
        void onLaunchSuccess(JSONObject response);

        void onCheckVersionUpdate(JSONObject response);
    }
}
