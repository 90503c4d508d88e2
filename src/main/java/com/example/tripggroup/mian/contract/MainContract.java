/*
 * Declares the home screen's three MVP layers. The view shows banners, coupons, skin, message
 * state and counts; the presenter takes clicks, permission results and load calls; the interactor
 * sends requests with a Context and reports through BusinessContract.MainListener. Many presenter
 * methods share a name with an interactor method whose results arrive as the listener's matching
 * callbacks, e.g. changeOpenH5Cache, getTravelId, getCouponInfo and updateUserInfo.
 */
package com.example.tripggroup.mian.contract;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.tripggroup.login.model.LoginModel;
import com.example.tripggroup.mian.model.HMAdviceInfo;
import com.example.tripggroup.welcome.model.ADBean;

import java.util.List;

public interface MainContract {

    interface MainViewInter {
        /**
         * Returns the Context that the interactor calls require.
         */
        Context getInstance();

        void showToast(String msg);

        void dismissButtonDialog();

        /**
         * The int flag has the same type as initBannerData(int flag) and
         * MainListener.onBannerCallBack.
         */
        void setBannerViews(int flag, List<HMAdviceInfo> infoList);

        void hidecouponAlert();

        /**
         * couponList is a raw List, so its element type is not checked.
         */
        void couponInfoData(String couponInfo, List couponList);

        void setImage(ADBean adBean);

        void showPopWindow(String status);

        void setImgSkin(String imgSkinPath);

        void updateMessageDrawable(boolean isRefresh);

        void updateMessageRedSuccessDrawable();

        void updateMessageRedFailDrawable();

        void showOnWaitApprovalNum(int counts);

        void jumpAnim();

        void setHomeTitleName(String homeTitleName);

        void setUpdatePwdTips(String updatePwdTips);
    }

    interface MainPresenterInter {
        void onClick(int id);

        /**
         * The ToThird variants take a company id explicitly, while initBannerData() and
         * switchSkin() take none.
         */
        void initBannerDataToThird(String mCompanyId);

        void initBannerData();

        void initBannerData(int flag);

        void isApprovalAndWipe();

        /**
         * Has the same parameters as Activity.onRequestPermissionsResult, so the view can forward
         * them unchanged.
         */
        void permissionCallBack(int requestCode, String[] permissions, int[] grantResults);

        void Cancle();

        /**
         * Receives view and widget references, so the presenter works directly on this layout.
         */
        void handleLogic(View rootView, TextView textViewVersionCode, TextView textViewSizeCode, ImageView imageViewCancels);

        void onItemClick(AdapterView<?> parent, View view, int position, long id);

        void switchSkin();

        void switchSkinToThird();

        void downLoadImage(ImageView img, ADBean adBean);

        void glideImageWithUrl(int resId, String url, ImageView imageView);

        void getMessageRed(String messageId, String token);

        void getTravelId(String mCompanyId);

        void getCouponInfo(String username, String identity, String companyId);

        void changeOpenH5Cache(String companyId);

        void updateUserInfo(String usercode);

        void getConfigByCompany();

        void getMatchesPwd();
    }

    /**
     * Every call takes a Context and a MainListener; getApproval, switchSkin and homeConfig take
     * nothing else.
     */
    interface MainInteractorInter {
        void getIntegralInfo(Context context, String userCode, String companyId, BusinessContract.MainListener listener);

        void initBannerData(Context context, String companyId, int flag, BusinessContract.MainListener listener);

        void changeOpenH5Cache(Context context, String companyId, BusinessContract.MainListener listener);

        void getApproval(Context context, BusinessContract.MainListener listener);

        /**
         * The only call that receives a whole LoginModel rather than single fields.
         */
        void isClick(Context context, LoginModel loginModel, BusinessContract.MainListener listener);

        /**
         * idList is a raw List, so its element type is not checked.
         */
        void getCoupon(Context context, String username, String identity, List idList, BusinessContract.MainListener listener);

        void switchSkin(Context context, BusinessContract.MainListener listener);

        void messageRed(Context context, String messageId, String token, BusinessContract.MainListener listener);

        void getTravelId(Context context, String companyId, BusinessContract.MainListener listener);

        void getCouponInfo(Context context, String username, String identity, String companyId, BusinessContract.MainListener listener);

        void updateUserInfo(Context context, String usercode, BusinessContract.MainListener listener);

        void homeConfig(Context context, BusinessContract.MainListener listener);

        /**
         * Results come back through MainListener, which has onLoginMatchesSuccess but no failure
         * callback for this request.
         */
        void loginMatchesPwd(Context context, String memberId, BusinessContract.MainListener listener);
    }
}
