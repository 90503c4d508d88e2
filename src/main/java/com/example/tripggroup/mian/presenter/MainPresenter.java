/*
 * Drives the home screen of the travel app: it turns the stored login into a series of network
 * requests and turns their JSON callbacks into view updates and stored preferences. Both init
 * overloads read the saved LoginModel and, only when one exists, start the integral, banner, skin,
 * H5-cache and update checks; each response comes back through a listener method here. Click and
 * list-item handlers map a view id or position to an H5 or native screen, gated by the cached
 * permission list in mSwitchList, and otherwise show a permission dialog. State passes between
 * callbacks through fields: coupon ids feed the coupon claim, the version text feeds the update
 * dialog, and the home-config link feeds the apply-for-trip entry. An init overload must run
 * first, because it sets view and nearly every other method calls view.getInstance().
 */
package com.example.tripggroup.mian.presenter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.example.tripggroup.base.app.App;
import com.example.tripggroup.base.presenter.BasePresenter;
import com.example.tripggroup.common.toast.ToaskUtils;
import com.example.tripggroup.common.tools.CarJumpLogic;
import com.example.tripggroup.common.tools.CommonTools;
import com.example.tripggroup.common.tools.SPUtils;
import com.example.tripggroup.common.view.ImageCycleView;
import com.example.tripggroup.common.view.PermissionsControlDialog;
import com.example.tripggroup.config.URLConfig;
import com.example.tripggroup.download.DownloadAPKService;
import com.example.tripggroup.download.DownloadImaUtils;
import com.example.tripggroup.login.contract.LoginBusinessContract;
import com.example.tripggroup.login.contract.LoginContract;
import com.example.tripggroup.login.interactor.LoginInteractorImpl;
import com.example.tripggroup.login.model.LoginModel;
import com.example.tripggroup.login.utils.LoginUtils;
import com.example.tripggroup.mian.contract.BusinessContract;
import com.example.tripggroup.mian.contract.MainContract;
import com.example.tripggroup.mian.interactor.MainInteractorImpl;
import com.example.tripggroup.mian.model.HMAdviceInfo;
import com.example.tripggroup.mian.view.MainSecActivity;
import com.example.tripggroup.mian.view.MeetingGuilvActivity;
import com.example.tripggroup.speech.event.InitSwitchEvent;
import com.example.tripggroup.travel.view.ControlActivity;
import com.example.tripggroup.travel.view.MineActivity;
import com.example.tripggroup.travel.view.OrderActivity;
import com.example.tripggroup.vue.ConfigTag;
import com.example.tripggroup.vue.view.VueRouteViewActivity;
import com.example.tripggroup.vue.view.VueRouteViewCarActivity;
import com.example.tripggroup.vue.view.VueRouteViewHotelActivity;
import com.example.tripggroup.vue.view.VueRouteViewInterAirActivity;
import com.example.tripggroup.vue.view.VueRouteViewPlaneActivity;
import com.example.tripggroup.vue.view.VueRouteViewTrainActivity;
import com.example.tripggroup.web.GetAppUpdateUtil;
import com.example.tripggroup.welcome.contract.LaunchContract;
import com.example.tripggroup.welcome.interactor.LaunchInteractorImpl;
import com.example.tripggroup.welcome.model.ADBean;
import com.guilv.travel.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The presenter also serves as the callback listener for the main, launch and login interactors,
 * so each request it starts passes this instance and the answer arrives in one of the overridden
 * methods below.
 */
public class MainPresenter extends BasePresenter<MainContract.MainViewInter> implements MainContract.MainPresenterInter,
        BusinessContract.MainListener, BusinessContract.LaunchListener, LoginBusinessContract.LoginListener {

    /**
     * Static, so every presenter instance shares it. It starts as URLConfig.TravelRequest and is
     * replaced by each home-config response that carries a link. App type 55 reads
     * URLConfig.TravelRequest directly and never uses it.
     */
    private static String APPLY_FOR_URL_CTGBS = URLConfig.TravelRequest;
    /**
     * Null until init runs; its getInstance() is the Context used for every Intent, SPUtils read
     * or write and interactor call in this class.
     */
    private MainContract.MainViewInter view;
    /**
     * Used where an Activity rather than the view is needed: the fragment manager of the
     * permission dialog, the car-hire check and the app update request.
     */
    private Activity mActivity;
    /**
     * Built once in the constructor; the banner, skin, coupon, approval, cache, integral and
     * config requests all go through this interactor.
     */
    private MainContract.MainInteractorInter interactor;
    private LaunchContract.LaunchInteractorInter launchInteractorInter;
    private LoginContract.LoginInteractorInter loginInteractorInter;


    /**
     * Read from SPUtils in init; when it is null, init starts no request. The airport-service
     * click reads its user code and name again directly from this object.
     */
    private LoginModel loginModel;

    /**
     * Copied from loginModel in init; mCName is surname followed by given name with nothing
     * between them.
     */
    private String mUserCode, mCompanyId, mUserName, mMemberLevel, mCName;

    /**
     * One list object reused for every banner response; it is cleared and refilled in place, never
     * replaced.
     */
    private List<HMAdviceInfo> hmAdviceInfoList = new ArrayList<>();
    /**
     * Filled by onIsClickCallBack from the options_switch of the matching module entries; each
     * stays an empty string until that response arrives.
     */
    private String applicationFlag = "", genereateDetailFlag = "";

    /**
     * Permission ids that gate the click targets. init and every onClick reload it from SPUtils,
     * PermissionSuccess clears and refills it, and onItemClick reads it as last loaded.
     */
    private List<String> mSwitchList = new ArrayList<>();
    /**
     * mMemberId is set in init(Intent) and is the member id that getMatchesPwd sends.
     */
    private String mUserId, mMemberId, mPassword;
    /**
     * Per-instance one-shot flag, so the app update request runs on the first init of this
     * presenter only.
     */
    private boolean mIsFirstShowUpdateView = true;
    /**
     * Update notes from the last successful onCheckVersionUpdate, shown later by handleLogic.
     */
    private String content;
    /**
     * Coupon ids from the last onCouponInfoSuccess; it stays null until that callback runs and is
     * what the receive click sends to claim them.
     */
    private List mIdList;
    /**
     * Per-instance one-shot flag for the H5 cache request made in init; the public
     * changeOpenH5Cache method does not check it.
     */
    private boolean isFirstOpenVueCache = true;

    // 轮播图点击跳转
    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {
        @Override
        public void onImageClick(HMAdviceInfo info, int position, View imageView) {
            String url = info.getUrl();
            if (!TextUtils.isEmpty(url)) {
                // Banners whose URL contains this path get a fixed query string appended and no
                // share, icon or title extras; every other banner opens with the share extras from
                // its HMAdviceInfo.
                if (url.contains("doubleEleven/index")) {
                    Intent intent = new Intent(view.getInstance(), VueRouteViewActivity.class);
                    // The query starts with '?' regardless of what the URL already holds, so a URL
                    // that already has a query gets a second '?'.
                    intent.putExtra("startUrl", url + "?isApp=true&source=ANDROID&clickType=BANNER");
                    view.getInstance().startActivity(intent);
                } else {
                    Intent intent = new Intent(view.getInstance(), VueRouteViewActivity.class);
                    intent.putExtra("startUrl", url);
                    intent.putExtra("iconUrl", info.getIconUrl());
                    intent.putExtra("page", info.getTitleName());
                    intent.putExtra("content", info.getContent());
                    intent.putExtra("isAdFlag", info.isAdFlag());
                    intent.putExtra("isOpenShare", true);
                    view.getInstance().startActivity(intent);
                }
            }
        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            ImageLoader.getInstance().displayImage(imageURL, imageView);
        }
    };

    /**
     * Only stores the Activity and creates the interactors; the view is not attached yet, so no
     * request can be sent from here.
     */
    public MainPresenter(Activity activity) {
        Log.e("MainPresenter", "MainPresenter");
        this.mActivity = activity;
        interactor = new MainInteractorImpl();
        launchInteractorInter = new LaunchInteractorImpl();
        loginInteractorInter = new LoginInteractorImpl();
    }

    @Override
    public void init(Intent intent) {
        view = getMvpView();
        // SPUtils returns the saved model as an Object; a null result skips the whole block,
        // leaving all user fields null.
        loginModel = (LoginModel) SPUtils.getModel(view.getInstance());

        if (loginModel != null) {
            mUserId = loginModel.getId();
            mUserName = loginModel.getUsername();
            mCName = loginModel.getLastname() + loginModel.getFirstname();
            mUserCode = loginModel.getUser_code();//用户加密编码
            mCompanyId = loginModel.getCompany_id();
            mMemberLevel = loginModel.getMember_level();//身份
            mMemberId = loginModel.getId();

            // 获取积分操作
            interactor.getIntegralInfo(view.getInstance(), mUserCode, mCompanyId, MainPresenter.this);
            // 获取banner图
            initBannerData();

            //获取首页配置
            getConfigByCompany();

            // Only app type 2 fetches the gift coupons; its result fills mIdList and the coupon
            // dialog.
            if (ConfigTag.mAppType == 2) {//优惠券功能
                getCouponInfo(mUserName, mMemberLevel, mCompanyId);//首页赠送用户优惠券功能
            }

            // Loaded from the per-user cache keyed by id and username; it is refreshed by
            // PermissionSuccess or updateUserInfo through LoginUtils.
            mSwitchList = SPUtils.getSwitchListData(view.getInstance(), mUserId, mUserName);//缓存权限列表
            //设置首页背景皮肤
            switchSkin();
            // The cache switch request is sent once per presenter; the answer is stored under the
            // "openvue" key.
            if (isFirstOpenVueCache) {
                interactor.changeOpenH5Cache(view.getInstance(), loginModel.getCompany_id(), this);
                isFirstOpenVueCache = false;
            }
            //APP版本判断更新
            if (mIsFirstShowUpdateView) {
                GetAppUpdateUtil.getAppUpdateNetData(view.getInstance(), "", mActivity);
                mIsFirstShowUpdateView = false;
            }


        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        view = getMvpView();

        loginModel = (LoginModel) SPUtils.getModel(view.getInstance());

        if (loginModel != null) {
            mUserId = loginModel.getId();
            mUserName = loginModel.getUsername();
            mCName = loginModel.getLastname() + loginModel.getFirstname();
            mUserCode = loginModel.getUser_code();//用户加密编码
            mCompanyId = loginModel.getCompany_id();
            mMemberLevel = loginModel.getMember_level();//身份

            // 获取积分操作
            interactor.getIntegralInfo(view.getInstance(), mUserCode, mCompanyId, MainPresenter.this);
            // 获取banner图
            initBannerData(0);
            initBannerData(1);

            if (ConfigTag.mAppType == 2) {//优惠券功能
                getCouponInfo(mUserName, mMemberLevel, mCompanyId);//首页赠送用户优惠券功能
            }

            // The count and a title come back through onWaitApprovalSuccess.
            getApproval();
            mSwitchList = SPUtils.getSwitchListData(view.getInstance(), mUserId, mUserName);//缓存权限列表
            //设置首页背景皮肤
            switchSkin();

            if (isFirstOpenVueCache) {
                interactor.changeOpenH5Cache(view.getInstance(), loginModel.getCompany_id(), this);
                isFirstOpenVueCache = false;
            }

            //APP版本判断更新
            if (mIsFirstShowUpdateView) {
                GetAppUpdateUtil.getAppUpdateNetData(view.getInstance(), "", mActivity);
                mIsFirstShowUpdateView = false;
            }

        }

    }

    private void getApproval() {
        // Fetches the number of items waiting for approval; the result goes to
        // onWaitApprovalSuccess.
        interactor.getApproval(view.getInstance(), MainPresenter.this);
    }

    @Override
    public void onWaitApprovalSuccess(int onWaitApprovalNum, String name) {
        view.showOnWaitApprovalNum(onWaitApprovalNum);
        view.setHomeTitleName(name);
    }

    @Override
    public void onWaitApprovalFail(String errorMessage) {
    }

    @Override
    public void initBannerDataToThird(String mCompanyId) {
        interactor.initBannerData(view.getInstance(), mCompanyId, -1, MainPresenter.this);
    }

    @Override
    public void initBannerData() {
        interactor.initBannerData(view.getInstance(), mCompanyId, -1, MainPresenter.this);
    }

    @Override
    public void initBannerData(int flag) {
        // The flag is passed through unchanged and returned in onBannerCallBack, so the view can
        // tell which banner slot a list belongs to.
        interactor.initBannerData(view.getInstance(), mCompanyId, flag, MainPresenter.this);
    }

    @Override
    public void onBannerCallBack(int flag, JSONObject response) {
        Log.e("devlog", "Banner respones--->" + response);

        String code = response.optString("Code");
        if (code != null && code.equals("200")) {
            // banner 图
            // 是否为空
            JSONArray jsonArray = response.optJSONObject("Result").optJSONArray("Result");
            if (jsonArray != null && jsonArray.length() > 0) {
                // Both banner flags, 0 and 1, refill this one list, so a later response replaces
                // the items of an earlier one. The same list object is handed to the view for
                // either flag.
                if (hmAdviceInfoList.size() > 0) {
                    hmAdviceInfoList.clear();
                }
                for (int i = 0; i < jsonArray.length(); i++) {
                    HMAdviceInfo hmAdviceInfo = new HMAdviceInfo();
                    JSONObject itemObj = jsonArray.optJSONObject(i);
                    // Each field is read with optString, so a missing key becomes an empty string
                    // rather than an error.
                    hmAdviceInfo.setId(itemObj.optString("id"));
                    hmAdviceInfo.setImgRoute(itemObj.optString("imgRoute"));
                    hmAdviceInfo.setType(itemObj.optString("type"));
                    hmAdviceInfo.setTitleName(itemObj.optString("title"));
                    hmAdviceInfo.setContent(itemObj.optString("content"));
                    hmAdviceInfo.setIconUrl(itemObj.optString("icon"));
                    // Every banner from the server is flagged as an ad, which the banner click
                    // passes on as isAdFlag.
                    hmAdviceInfo.setAdFlag(true);
                    // 若果有{}标记，则需要替换内容
                    if (itemObj.optString("url").contains("${username}")) {//替换用户名
                        String newUrl = itemObj.optString("url").replace("${username}", mUserName);
                        hmAdviceInfo.setUrl(newUrl);
                    } else {
                        hmAdviceInfo.setUrl(itemObj.optString("url"));
                    }
                    hmAdviceInfoList.add(hmAdviceInfo);
                }
                // The view receives the shared list itself, not a copy.
                view.setBannerViews(flag, hmAdviceInfoList);
            } else {
                // An empty or missing banner array empties the list first, so old server banners
                // are not shown again.
                if (hmAdviceInfoList.size() > 0) {
                    hmAdviceInfoList.clear();
                }
                //若网络获取无运营图片，则添加内置Banner图
                if (ConfigTag.mAppType == 20) {
                    int bannerImgArr[] = {R.drawable.jlsl_banner0, R.drawable.jlsl_banner1, R.drawable.jlsl_banner2, R.drawable.jlsl_banner3};
                    for (int i = 0; i < 4; i++) {
                        HMAdviceInfo hmAdviceInfo = new HMAdviceInfo();
                        hmAdviceInfo.setId(i + "");
                        hmAdviceInfo.setImgRoute("drawable://" + bannerImgArr[i]);
                        hmAdviceInfo.setType("");
                        hmAdviceInfo.setTitleName("");
                        hmAdviceInfo.setContent("");
                        hmAdviceInfo.setIconUrl("");
                        hmAdviceInfo.setAdFlag(true);
                        hmAdviceInfoList.add(hmAdviceInfo);
                    }
                } else if (ConfigTag.mAppType == 55) {
                    int bannerImgArr[] = {R.drawable.glsl_banner_old0, R.drawable.glsl_banner_old1, R.drawable.glsl_banner_old2};
                    for (int i = 0; i < 3; i++) {
                        HMAdviceInfo hmAdviceInfo = new HMAdviceInfo();
                        hmAdviceInfo.setId(i + "");
                        hmAdviceInfo.setImgRoute("drawable://" + bannerImgArr[i]);
                        hmAdviceInfo.setType("");
                        hmAdviceInfo.setTitleName("");
                        hmAdviceInfo.setContent("");
                        hmAdviceInfo.setIconUrl("");
                        hmAdviceInfo.setAdFlag(true);
                        hmAdviceInfoList.add(hmAdviceInfo);
                    }
                }
                view.setBannerViews(flag, hmAdviceInfoList);//显示Banner图
            }
        }
    }

    @Override
    public boolean setLock() {
        return false;
    }

    @Override
    public void isApprovalAndWipe() {
        interactor.isClick(view.getInstance(), loginModel, MainPresenter.this);
    }

    @Override
    public void onRequesetFail() {
    }

    @Override
    public void onIsClickCallBack(JSONObject response) {

        String code = response.optString("code");
        try {
            if (code.equals("1")) {
                JSONArray result = response.optJSONArray("result");

                for (int i = 0; i < result.length(); i++) {
                    JSONObject object = result.getJSONObject(i);
                    if ("application".equals(object.optString("mapping_modulus_name"))) {
                        applicationFlag = object.optString("options_switch");
                        Log.e("applicationFlag", applicationFlag);
                    }

                    // getString throws when the key is missing, so an entry without
                    // mapping_modulus_name ends the loop in the catch block and later entries are
                    // not read.
                    if ("genereateDetail".equals(object.getString("mapping_modulus_name"))) {
                        genereateDetailFlag = object.getString("options_switch");
                        Log.e("genereateDetailFlag", genereateDetailFlag);
                    }
                }

            } else {

                Log.e("获取进入权限失败", "");
            }

        } catch (Exception e) {
            e.printStackTrace();

        }

    }


    @Override
    public void onRequesetPicFail() {
    }

    @Override
    public void onCheckCallBack(String msg) {

    }

    @Override
    public void onLoginSuccess(JSONObject response, String token, String id, String phone, String userCode, String companyId, String branchId, int specialCar, int isVip, WebView webView) {

    }

    @Override
    public void onLoginFail(String msg) {

    }

    @Override
    public void onHomeConfigFail(String msg) {

    }

    @Override
    public void onClick(int id) {
        //添加权限配置
        mSwitchList = SPUtils.getSwitchListData(view.getInstance(), mUserId, mUserName);
        switch (id) {
            case R.id.rel_approval:
                if (mSwitchList.contains("Applyforabusinesstrip")) {//有权限
                    Intent intent = new Intent(view.getInstance(), VueRouteViewActivity.class);

                    Log.e("tagh5domain", "申请出差:" + URLConfig.TravelRequest);

                    // This entry always opens the configured travel-request URL, while the apply
                    // buttons further down use the home-config URL.
                    intent.putExtra("startUrl", URLConfig.TravelRequest);
                    intent.putExtra("enterTitle", "申请出差");
                    view.getInstance().startActivity(intent);
                    view.jumpAnim();
                } else {
                    permissions_control("申请出差");

                }

                break;
            // Both message ids open the same inbox page and need no permission.
            case R.id.image_message_center: //消息中心
            case R.id.iv_message: //跳转收件箱h5
                Intent intent = new Intent(view.getInstance(), VueRouteViewActivity.class);
                // Some URLs come from a fresh URLConfig instance and others from static fields of
                // the same class.
                intent.putExtra("startUrl", new URLConfig().messageCenterRouteUrl);
                intent.putExtra("enterTitle", "收件箱");
                view.getInstance().startActivity(intent);
                view.jumpAnim();
                break;
            case R.id.image_message: // 跳转客服中心
                Intent callCenterIntent = new Intent(view.getInstance(), VueRouteViewActivity.class);
                callCenterIntent.putExtra("startUrl", new URLConfig().CallCenter);
                callCenterIntent.putExtra("enterTitle", "客服中心");
                view.getInstance().startActivity(callCenterIntent);
                view.jumpAnim();
                break;
            case R.id.image_record: // 跳转记录条
                // App type 1 opens the route record page without a permission check; types 2, 3,
                // 4, 22 and 33 need Traveljourney; every other type does nothing.
                if (ConfigTag.mAppType == 1) {
                    Intent recordIntent = new Intent(view.getInstance(), VueRouteViewActivity.class);
                    recordIntent.putExtra("startUrl", new URLConfig().writeRouteUrl);
                    view.getInstance().startActivity(recordIntent);
                    view.jumpAnim();
                } else if (ConfigTag.mAppType == 2 || ConfigTag.mAppType == 3 || ConfigTag.mAppType == 4
                        || ConfigTag.mAppType == 22 || ConfigTag.mAppType == 33) {
                    //无记录条主页的版本

                    if (mSwitchList.contains("Traveljourney")) {//有权限
                        Intent recordIntent = new Intent(view.getInstance(), VueRouteViewActivity.class);
                        recordIntent.putExtra("startUrl", new URLConfig().myTravelRouteUrl);
                        recordIntent.putExtra("enterTitle", "差旅行程");
                        view.getInstance().startActivity(recordIntent);
                        view.jumpAnim();
                    } else {
                        permissions_control("差旅行程");
                    }
                }
                break;
            case R.id.receive:
                //领取首页赠送的优惠券
                interactor.getCoupon(view.getInstance(), mUserName, "", mIdList, MainPresenter.this);
                view.hidecouponAlert();
                break;
            case R.id.iv_apply_for_on_business:
            case R.id.rel_approval_glsl://申请出差
                // 跳转申请出差h5
                if (mSwitchList.contains("Applyforabusinesstrip")) {//有权限
                    Intent applyIntent = new Intent(view.getInstance(), VueRouteViewActivity.class);

                    Log.e("tagh5domain", "申请出差:" + APPLY_FOR_URL_CTGBS);

                    // App type 55 uses the fixed travel-request URL with isAdFlag false; other
                    // types use the URL that the home config may have replaced.
                    if (ConfigTag.mAppType == 55) {
                        applyIntent.putExtra("startUrl", URLConfig.TravelRequest);
                        applyIntent.putExtra("isAdFlag", false);
                    } else {
                        applyIntent.putExtra("startUrl", APPLY_FOR_URL_CTGBS);
                        // isAdFlag is true unless the URL points at the same portal host that
                        // onHomeConfigSuccess checks for.
                        applyIntent.putExtra("isAdFlag", !(APPLY_FOR_URL_CTGBS.contains("client.bizportal.example")));
                    }
                    view.getInstance().startActivity(applyIntent);
                    view.jumpAnim();
                } else {
                    permissions_control("申请出差");
                }
                break;
            case R.id.iv_apply_for_reimbursement:
            case R.id.rel_reimbursement:
            case R.id.rel_wipe:
                // 申请报销
                if (mSwitchList.contains("Applicationforreimbursement")) {//有权限
                    Intent applyForReimbursement = new Intent(view.getInstance(), VueRouteViewActivity.class);
                    applyForReimbursement.putExtra("startUrl", URLConfig.reimbursement);
                    applyForReimbursement.putExtra("enterTitle", "申请报销");
                    view.getInstance().startActivity(applyForReimbursement);
                    view.jumpAnim();
                } else {
                    permissions_control("申请报销");
                }
                break;
            case R.id.iv_sign:
                // 签到有礼
                Intent signIntent = new Intent(view.getInstance(), VueRouteViewActivity.class);
                signIntent.putExtra("startUrl", URLConfig.HOME_SIGN);
                signIntent.putExtra("enterTitle", "签到有礼");
                view.getInstance().startActivity(signIntent);
                view.jumpAnim();
                break;
            //  审批列表
            case R.id.rel_approval_list:
                if (mSwitchList.contains("Letmeexamineandapproveit")) {//有权限
                    Intent approvalList = new Intent(view.getInstance(), VueRouteViewActivity.class);
                    approvalList.putExtra("startUrl", URLConfig.MY_APPROVAL_LIST);
                    approvalList.putExtra("enterTitle", "审批列表");
                    view.getInstance().startActivity(approvalList);
                    view.jumpAnim();
                } else {
                    permissions_control("审批列表");
                }
                break;

            case R.id.rel_train_on_business:
                if (mSwitchList.contains("BusinessTrain")) {//有权限
                    Intent train = new Intent(view.getInstance(), VueRouteViewTrainActivity.class);
                    train.putExtra("startUrl", new URLConfig().trainRoutUrl);
                    train.putExtra("enterTitle", "火车票");
                    // business_or_private is 0 on the business entries and 1 on the private ones;
                    // the train, hotel, plane and car screens receive it as an extra.
                    train.putExtra("business_or_private", 0);
                    view.getInstance().startActivity(train);
                    view.jumpAnim();
                } else {
                    permissions_control("火车票");
                }
                break;
            case R.id.rel_hotel_on_business:
                if (mSwitchList.contains("BusinessHotel")) {//有权限
                    Intent hotel = new Intent(view.getInstance(), VueRouteViewHotelActivity.class);
                    hotel.putExtra("startUrl", new URLConfig().hotelRoutUrl);
                    hotel.putExtra("enterTitle", "酒店");
                    hotel.putExtra("business_or_private", 0);
                    view.getInstance().startActivity(hotel);
                    view.jumpAnim();
                } else {
                    permissions_control("酒店");
                }
                break;
            case R.id.ll_meeting_private_one:
            case R.id.ll_meeting_business_one:
                // Both meeting ids open the native meeting screen with no permission check.
                Intent meeting = new Intent(view.getInstance(), MeetingGuilvActivity.class);
                view.getInstance().startActivity(meeting);
                view.jumpAnim();
                break;
            case R.id.rel_plane_on_business:
                if (mSwitchList.contains("BusinessDomesticairtickets")) {//有权限
                    Intent plane = new Intent(view.getInstance(), VueRouteViewPlaneActivity.class);
                    plane.putExtra("startUrl", new URLConfig().planeRoutUrl);
                    plane.putExtra("enterTitle", "国内机票");
                    plane.putExtra("business_or_private", 0);
                    view.getInstance().startActivity(plane);
                } else {
                    permissions_control("国内机票");
                }

                break;
            case R.id.rel_inter:
                // 国际机票
                if (mSwitchList.contains("Internationalairticket")) {//有权限
                    Intent inner = new Intent(view.getInstance(), VueRouteViewInterAirActivity.class);
                    inner.putExtra("startUrl", new URLConfig().innerplaneRoutUrl);
                    inner.putExtra("enterTitle", "国际机票");
                    view.getInstance().startActivity(inner);
                    view.jumpAnim();
                } else {
                    permissions_control("国际机票");
                }

                break;
            // 火车票
            case R.id.rel_train_on_private:
                if (mSwitchList.contains("PrivateTrain")) {//有权限
                    Intent trainOnPrivate = new Intent(view.getInstance(), VueRouteViewTrainActivity.class);
                    trainOnPrivate.putExtra("startUrl", new URLConfig().trainRoutUrl);
                    trainOnPrivate.putExtra("enterTitle", "火车票");
                    trainOnPrivate.putExtra("business_or_private", 1);
                    view.getInstance().startActivity(trainOnPrivate);
                    view.jumpAnim();
                } else {
                    permissions_control("火车票");
                }

                break;
            // 酒店
            case R.id.rel_hotel_on_private:
                if (mSwitchList.contains("PrivateHotel")) {//有权限

                    Intent hotelOnPrivate = new Intent(view.getInstance(), VueRouteViewHotelActivity.class);
                    hotelOnPrivate.putExtra("startUrl", new URLConfig().hotelRoutUrl);
                    hotelOnPrivate.putExtra("enterTitle", "酒店");
                    hotelOnPrivate.putExtra("business_or_private", 1);
                    view.getInstance().startActivity(hotelOnPrivate);
                    view.jumpAnim();
                } else {
                    permissions_control("酒店");
                }

                break;
            case R.id.ll_visa_on_business:
                // 国际机票 H5
                if (mSwitchList.contains("Internationalairticket")) {//有权限

                    Intent businessInterAirIntent = new Intent(view.getInstance(), VueRouteViewPlaneActivity.class);
                    businessInterAirIntent.putExtra("startUrl", URLConfig.BUSINESS_INTER_AIR_URL);
                    businessInterAirIntent.putExtra("enterTitle", "国际机票");
                    businessInterAirIntent.putExtra("business_or_private", 0);
                    view.getInstance().startActivity(businessInterAirIntent);
                } else {
                    permissions_control("国际机票");
                }

                break;

            case R.id.rel_plane_on_private:
                // 国内机票 H5
                if (mSwitchList.contains("PrivateDomesticairtickets")) {//有权限
                    Intent privatePlane = new Intent(view.getInstance(), VueRouteViewPlaneActivity.class);
                    privatePlane.putExtra("startUrl", new URLConfig().planeRoutUrl);
                    privatePlane.putExtra("enterTitle", "国内机票");
                    privatePlane.putExtra("business_or_private", 1);
                    view.getInstance().startActivity(privatePlane);
                } else {
                    permissions_control("国内机票");
                }
                break;

            case R.id.ll_visa_on_private:
                // 国际机票 H5
                if (mSwitchList.contains("PrivateInternationalairticket")) {//有权限
                    Intent privatePlane = new Intent(view.getInstance(), VueRouteViewPlaneActivity.class);
                    privatePlane.putExtra("startUrl", URLConfig.BUSINESS_INTER_AIR_URL);
                    privatePlane.putExtra("enterTitle", "国际机票");
                    privatePlane.putExtra("business_or_private", 1);
                    view.getInstance().startActivity(privatePlane);
                } else {
                    permissions_control("国际机票");
                }
                break;

            case R.id.rl_layout_main_anim_new_menu_travel:// 旅游
                // 旅游 H5
                if (mSwitchList.contains("Tour")) {//有权限
                    Intent tourIntent = new Intent(view.getInstance(), VueRouteViewActivity.class);
                    tourIntent.putExtra("startUrl", new URLConfig().travelByH5);
                    tourIntent.putExtra("enterTitle", "旅游");
                    view.getInstance().startActivity(tourIntent);
                    view.jumpAnim();
                } else {
                    permissions_control("旅游");
                }
                break;
            case R.id.ll_travel_on_private:// 旅游
                // Opens without a permission check.
                Intent tripIntent = new Intent(view.getInstance(), VueRouteViewPlaneActivity.class);
                tripIntent.putExtra("startUrl", URLConfig.TRIP_URL);
                tripIntent.putExtra("enterTitle", "旅游");
                view.getInstance().startActivity(tripIntent);
                break;
            case R.id.rl_layout_main_anim_new_menu_youlun: //邮轮
                if (mSwitchList.contains("Oceanliner")) {//有权限
                    Intent oceanLinerIntent = new Intent(view.getInstance(), VueRouteViewActivity.class);
                    oceanLinerIntent.putExtra("startUrl", new URLConfig().youlunByH5);
                    oceanLinerIntent.putExtra("enterTitle", "邮轮");
                    view.getInstance().startActivity(oceanLinerIntent);
                    view.jumpAnim();
                } else {
                    permissions_control("邮轮");
                }
                break;
            case R.id.rl_food://餐饮
                // The dining entry only shows a toast and opens nothing.
                ToaskUtils.showToast("产品正在研发中，敬请期待！");
                break;
            case R.id.rl_layout_main_anim_new_menu_signment:// 签证
            case R.id.ll_visa:
                // 签证 H5
                if (mSwitchList.contains("Visa")) {//有权限
                    Intent visaIntent = new Intent(view.getInstance(), VueRouteViewActivity.class);
                    visaIntent.putExtra("startUrl", new URLConfig().signmentByH5);
                    visaIntent.putExtra("enterTitle", "签证");
                    view.getInstance().startActivity(visaIntent);
                } else {
                    permissions_control("签证");
                }

                break;
            case R.id.rl_layout_main_anim_new_menu_fuli_shop:// 福利商城
                // 福利商城 H5
                Intent fuliShop = new Intent(view.getInstance(), VueRouteViewActivity.class);
                // The user code and the concatenated name are appended as-is, giving base +
                // "usercode=" + code + "&username=" + name + "&ishidden=1".
                fuliShop.putExtra("startUrl", URLConfig.fuliShopByH5 + "usercode=" + mUserCode
                        + "&username=" + mCName + "&ishidden=1");
                fuliShop.putExtra("isAdFlag", true);
                fuliShop.putExtra("isShowCloseBtn", true);
                fuliShop.putExtra("page", "福利商城");
                view.getInstance().startActivity(fuliShop);
                view.jumpAnim();

                break;

            case R.id.rl_layout_main_anim_new_menu_data_shop:// 福利商城
                // 福利商城 H5
                Intent dataShop = new Intent(view.getInstance(), VueRouteViewActivity.class);
                // The to_url value is already percent-encoded, so it travels as one query
                // parameter inside the outer URL.
                dataShop.putExtra("startUrl", URLConfig.FU_LI_SHOP_NEW + "username=" + mUserName + "&company_id=" + mCompanyId + "&to_url=https%3A%2F%2Fshop.example%2Fbuyer_wap%2F%3Fsource%3DAPP");
                dataShop.putExtra("isAdFlag", true);
                dataShop.putExtra("isShowCloseBtn", true);
                dataShop.putExtra("page", "福利商城");
                view.getInstance().startActivity(dataShop);
                view.jumpAnim();

                break;
            case R.id.rl_layout_main_anim_new_menu_meeting:// 会议
            case R.id.ll_meeting:// 会议
                // 会议 H5
                if (mSwitchList.contains("Conferenceservices")) {//有权限
                    Intent meetingIntent = new Intent(view.getInstance(), VueRouteViewActivity.class);
                    meetingIntent.putExtra("startUrl", new URLConfig().meetingByH5);
                    meetingIntent.putExtra("enterTitle", "会议会务");
                    view.getInstance().startActivity(meetingIntent);
                    view.jumpAnim();
                } else {
                    permissions_control("会议会务");
                }

                break;

            case R.id.ll_airport_service:// 机场服务
            case R.id.rl_layout_main_anim_new_menu_plane_service:// 机场服务
                // 机场服务 H5
                if (mSwitchList.contains("Airportservices")) {//有权限
                    Intent airportServiceIntent = new Intent(view.getInstance(), VueRouteViewActivity.class);
                    // The service URL ends where the user code is appended, followed by the user
                    // name and a fixed language parameter.
                    airportServiceIntent.putExtra("startUrl", new URLConfig().planServiceByH5 + loginModel.getUser_code() + "&user_name=" + loginModel.getLastname() + loginModel.getFirstname() + "&lang=zh");
                    airportServiceIntent.putExtra("enterTitle", "机场服务");
                    view.getInstance().startActivity(airportServiceIntent);
                    view.jumpAnim();
                } else {
                    permissions_control("机场服务");
                }

                break;
            case R.id.ll_airport_service_on_business:// 因公机场服务
                if (mSwitchList.contains("BusinessAirportservices")) {//有权限
                    Intent airportService = new Intent(view.getInstance(), VueRouteViewPlaneActivity.class);
                    airportService.putExtra("startUrl", URLConfig.AIRPORT_SERVICE_URL);
                    airportService.putExtra("enterTitle", "机场服务");
                    view.getInstance().startActivity(airportService);
                } else {
                    permissions_control("机场服务");
                }
                break;
            case R.id.ll_airport_service_on_private:// 因私机场服务
                if (mSwitchList.contains("PrivateAirportservices")) {//有权限
                    Intent airportService = new Intent(view.getInstance(), VueRouteViewPlaneActivity.class);
                    airportService.putExtra("startUrl", URLConfig.AIRPORT_SERVICE_URL);
                    airportService.putExtra("enterTitle", "机场服务");
                    view.getInstance().startActivity(airportService);
                } else {
                    permissions_control("机场服务");
                }
                break;
            case R.id.ll_cdf_on_private:
                // CDF
                Intent cdfIntent = new Intent(view.getInstance(), VueRouteViewPlaneActivity.class);
                cdfIntent.putExtra("startUrl", URLConfig.CDF_URL);
                cdfIntent.putExtra("enterTitle", "CDF会员购");
                view.getInstance().startActivity(cdfIntent);
                break;
            case R.id.ll_cruises_on_private:
                // 邮轮
                Intent cruisesIntent = new Intent(view.getInstance(), VueRouteViewPlaneActivity.class);
                cruisesIntent.putExtra("startUrl", URLConfig.CRUISES_URL);
                cruisesIntent.putExtra("enterTitle", "邮轮");
                view.getInstance().startActivity(cruisesIntent);
                break;

            case R.id.rel_mine: // 我的
                Intent mineIntent = new Intent(view.getInstance(), MineActivity.class);
                mineIntent.putExtra("mSwitchList", (Serializable) mSwitchList);
                mineIntent.putExtra("frameType", ConfigTag.mAppType);
                mineIntent.putExtra("enterTitle", "我的差旅");
                view.getInstance().startActivity(mineIntent);
                view.jumpAnim();
                break;
            case R.id.rel_manager://差旅管控
                //差旅管控
                Intent control = new Intent(view.getInstance(), ControlActivity.class);
                control.putExtra("enterTitle", "差旅管控");
                view.getInstance().startActivity(control);
                view.jumpAnim();

                break;
            case R.id.rel_my_order: // 我的订单 H5
                if (mSwitchList.contains("Myorder")) {//有权限
                    Intent order = new Intent(view.getInstance(), OrderActivity.class);
                    order.putExtra("startUrl", URLConfig.MyOrderUrl);
                    order.putExtra("enterTitle", "我的订单");
                    view.getInstance().startActivity(order);
                    view.jumpAnim();
                } else {
                    permissions_control("我的订单");
                }

                break;
            // Car hire needs Vehicleuse plus at least one of Onlinecar and Transfercar; mode 0
            // means both are allowed, 1 online only and 2 transfer only.
            case R.id.rel_car://用车
                if (mSwitchList.contains("Vehicleuse")) {//有权限
                    // Location is requested just before the jump, so App.mLatitude and
                    // App.mLongitude hold whatever fix App already has at that moment.
                    App.startLocation(view.getInstance());
                    if (mSwitchList.contains("Onlinecar") && mSwitchList.contains("Transfercar")) {
                        CarJumpLogic.isOPen(mActivity, view.getInstance().getApplicationContext(), 0, App.mLatitude, App.mLongitude);
                    } else if (mSwitchList.contains("Onlinecar")) {
                        CarJumpLogic.isOPen(mActivity, view.getInstance().getApplicationContext(), 1, App.mLatitude, App.mLongitude);
                    } else if (mSwitchList.contains("Transfercar")) {
                        CarJumpLogic.isOPen(mActivity, view.getInstance().getApplicationContext(), 2, App.mLatitude, App.mLongitude);
                    } else {
                        permissions_control("用车");
                    }
                } else {
                    permissions_control("用车");
                }
                break;
            case R.id.rel_car_on_business:
                // For app type 55 the car entry opens the general car URL with no permission
                // check; the private entry below uses the same branch, including
                // business_or_private 0.
                if (ConfigTag.mAppType == 55) {
                    Intent intent_car = new Intent(view.getInstance(), VueRouteViewCarActivity.class);
                    intent_car.putExtra("startUrl", URLConfig.CAR_URL);
                    intent_car.putExtra("enterTitle", "用车");
                    intent_car.putExtra("business_or_private", 0);
                    view.getInstance().startActivity(intent_car);
                } else {

                    // Other app types need the business car permission and open the rental URL.
                    if (mSwitchList.contains("BusinessVehicleuse")) {//有权限
                        Intent rentCar = new Intent(view.getInstance(), VueRouteViewCarActivity.class);
                        rentCar.putExtra("startUrl", URLConfig.RENT_CAR_URL);
                        rentCar.putExtra("enterTitle", "用车");
                        rentCar.putExtra("business_or_private", 0);
                        view.getInstance().startActivity(rentCar);
                    } else {
                        permissions_control("用车");
                    }
                }


                break;
            case R.id.rel_car_on_private:
                if (ConfigTag.mAppType == 55) {
                    Intent intent_car = new Intent(view.getInstance(), VueRouteViewCarActivity.class);
                    intent_car.putExtra("startUrl", URLConfig.CAR_URL);
                    intent_car.putExtra("enterTitle", "用车");
                    intent_car.putExtra("business_or_private", 0);
                    view.getInstance().startActivity(intent_car);
                } else {
                    if (mSwitchList.contains("PrivateVehicleuse")) {//有权限
                        Intent rentCar = new Intent(view.getInstance(), VueRouteViewCarActivity.class);
                        rentCar.putExtra("startUrl", URLConfig.RENT_CAR_URL);
                        rentCar.putExtra("enterTitle", "用车");
                        rentCar.putExtra("business_or_private", 1);
                        view.getInstance().startActivity(rentCar);
                    } else {
                        permissions_control("用车");
                    }
                }


                break;
            case R.id.rel_data:
                // 差旅数据
                Intent data = new Intent(view.getInstance(), VueRouteViewActivity.class);
                data.putExtra("startUrl", URLConfig.TravelData);
                data.putExtra("enterTitle", "差旅数据");
                view.getInstance().startActivity(data);
                view.jumpAnim();
                break;


            case R.id.rel_plane:// 国内机票
                if (mSwitchList.contains("Domesticairtickets")) {//有权限
                    Intent plane = new Intent(view.getInstance(), VueRouteViewPlaneActivity.class);
                    plane.putExtra("startUrl", new URLConfig().planeRoutUrl);
                    plane.putExtra("enterTitle", "国内机票");
                    view.getInstance().startActivity(plane);
                } else {
                    permissions_control("国内机票");
                }

                break;
            case R.id.rel_hotel:// 国内酒店
                if (mSwitchList.contains("Hotel")) {//有权限
                    Intent hotel = new Intent(view.getInstance(), VueRouteViewHotelActivity.class);
                    hotel.putExtra("startUrl", new URLConfig().hotelRoutUrl);
                    hotel.putExtra("enterTitle", "酒店");
                    view.getInstance().startActivity(hotel);
                    view.jumpAnim();
                } else {
                    permissions_control("酒店");
                }

                break;
            case R.id.rel_train:// 火车票
                if (mSwitchList.contains("Train")) {//有权限
                    Intent train = new Intent(view.getInstance(), VueRouteViewTrainActivity.class);
                    train.putExtra("startUrl", new URLConfig().trainRoutUrl);
                    train.putExtra("enterTitle", "火车票");
                    view.getInstance().startActivity(train);
                    view.jumpAnim();
                } else {
                    permissions_control("火车票");
                }

                break;

            default:
                break;
        }
    }

    @Override
    public void permissionCallBack(int requestCode, String[] permissions, int[] grantResults) {
        // 授权结果在此方法中返回
        // 申请存储权限
        if (requestCode == 101) {
            // Only the first result is checked, and an empty array counts as a refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 启动下载服务
                Intent intent = new Intent(view.getInstance(), DownloadAPKService.class);
                // Permission granted: the APK download runs in DownloadAPKService, started from
                // the view's context.
                view.getInstance().startService(intent);
            } else {
                view.showToast("申请存储权限失败");
            }
        }
    }

    @Override
    public void onSwitchSkinCallBack(JSONObject response) {
        Log.e("首页图片加载url是空的", response.toString());
        JSONObject result = response.optJSONObject("Result");
        if ("200".equals(response.optString("Code"))) {
            JSONObject skinData = result.optJSONObject("data");
            if (skinData.has("v00")) {
                JSONObject skin = skinData.optJSONObject("v00");
                parseSkin(skin.optString("id"), skin.optString("img_url"));
            } else if (skinData.has("v10")) {
                JSONObject skin = skinData.optJSONObject("v10");
                parseSkin(skin.optString("id"), skin.optString("img_url"));
            } else if (skinData.has("v20")) {
                JSONObject skin = skinData.optJSONObject("v20");
                parseSkin(skin.optString("id"), skin.optString("img_url"));
            }
        } else {
            ToaskUtils.showToast("无网络");
        }
    }

    @Override
    public void onSwitchSkinFailCallBack(String msg) {
        // 请求失败时使用本地已下载的皮肤
        String skinPath = Environment.getDataDirectory() + "/data/" + view.getInstance().getPackageName() + "/icon2/icon";
        File skinDir = new File(skinPath);
        if (skinDir.exists()) {
            File[] files = skinDir.listFiles();
            if (files != null && files.length > 0) {
                view.setImgSkin(skinPath);
            }
        }
    }

    /**
     * @desc 皮肤id变化时重新下载，否则使用本地已下载的皮肤
     */
    private void parseSkin(String id, String imgUrl) {
        // The image URL must be non-empty and not the literal text "null"; such a skin is only
        // logged.
        if (!("".equals(imgUrl)) && imgUrl != null && !("null".equals(imgUrl))) {
            // The skin id saved under the "id" key decides whether to download: a new id starts a
            // download and the new id is stored before it finishes.
            if (!((String) SPUtils.get(view.getInstance(), "id", "")).equals(id)) {
                SPUtils.put(view.getInstance(), "id", id);
                DownloadImaUtils downloadImgUtil = new DownloadImaUtils();
                // The download is asynchronous; setBitmap hands the saved file path to the view
                // once the image is written.
                downloadImgUtil.getFileImg(view.getInstance(), imgUrl, "2");
                downloadImgUtil.setGetBitmap(new DownloadImaUtils.getBitmap() {
                    @Override
                    public void setBitmap(String imageFilePath) {
                        Log.e("bitmapLoad", imageFilePath);
                        view.setImgSkin(imageFilePath);
                    }
                });
            } else {
                // An unchanged id reuses the files already under icon2/icon, and only if the
                // folder exists and is not empty.
                SPUtils.put(view.getInstance(), "id", id);
                String skinPath = Environment.getDataDirectory() + "/data/" + view.getInstance().getPackageName() + "/icon2/icon";
                File skinDir = new File(skinPath);
                if (skinDir.exists()) {
                    File[] files = skinDir.listFiles();
                    if (files != null && files.length > 0) {
                        view.setImgSkin(skinPath);
                    }
                }
            }
        } else {
            Log.e("首页图片加载url是空的", "不符合: ");
        }
    }

    @Override
    public void onCheckVersionUpdate(JSONObject response) {
        try {
            if ("200".equals(response.optString("Code"))) {
                JSONObject result = response.optJSONObject("Result");
                String updateContent = result.optString("content");
                String status = result.optString("status");
                String caption = result.optString("caption");
                // Stored before the comparison, so handleLogic can show these notes whether or not
                // the popup appears.
                content = updateContent;
                // 逐段比较服务端版本号与当前版本号
                String[] serverVersion = caption.split("\\.");
                String[] currentVersion = CommonTools.getCurrentVersion(view.getInstance()).split("\\.");
                boolean needUpdate = false;
                // The loop goes on while each current segment is at most the server's. For current
                // 1.2.3 and server 1.3.0, 1 equals 1, then 2 is below 3, so needUpdate is set. For
                // 1.4.0 against 1.3.9, 4 exceeds 3 and the loop stops with no update.
                for (int i = 0; i < serverVersion.length && Integer.parseInt(currentVersion[i]) <= Integer.parseInt(serverVersion[i]); i++) {
                    // A current version with fewer segments than the server's runs past its array,
                    // and a non-numeric segment fails to parse; the catch below swallows both, so
                    // no popup appears.
                    if (Integer.parseInt(currentVersion[i]) < Integer.parseInt(serverVersion[i])) {
                        needUpdate = true;
                        break;
                    }
                }
                if (needUpdate) {
                    // The status from the server is passed to the popup unchanged.
                    view.showPopWindow(status);
                }
            }
        } catch (Exception e) {
            // 版本号解析失败时不提示更新
        }
    }

    @Override
    public void onMessageRedSuccessCallBack(JSONObject response) {
        // Any response to the message-count request counts as success; its content is not read.
        view.updateMessageRedSuccessDrawable();
    }

    @Override
    public void onMessageRedFailCallBack(String msg) {
        view.updateMessageRedFailDrawable();
    }

    @Override
    public void Cancle() {
        view.dismissButtonDialog();
    }

    @Override
    public void handleLogic(View rootView, TextView textViewVersionCode, TextView textViewSizeCode, ImageView imageViewCancels) {

        SpannableString spannableString = new SpannableString(content);
        textViewVersionCode.setText(spannableString);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                // 申请出差
                if (mSwitchList.contains("Applyforabusinesstrip")) {//有权限

                    Intent intent = new Intent(this.view.getInstance(), VueRouteViewActivity.class);

                    Log.e("tagh5domain", "申请出差:" + URLConfig.TravelRequest);

                    intent.putExtra("startUrl", URLConfig.TravelRequest);

                    intent.putExtra("enterTitle", "申请出差");
                    this.view.getInstance().startActivity(intent);
                    this.view.jumpAnim();
                } else {
                    // Without permission the dialog names the feature differently from the page
                    // title used when access is granted.
                    permissions_control("差旅申请");
                }

                break;
            case 1:
                // 差旅采购
                Intent purchaseIntent = new Intent(this.view.getInstance(), MainSecActivity.class);
                purchaseIntent.putExtra("enterTitle", "差旅采购");
                this.view.getInstance().startActivity(purchaseIntent);
                this.view.jumpAnim();
                break;

            case 2:
                // 我的报销
                if (mSwitchList.contains("Myreimbursement")) {//有权限
                    Intent reimbursement = new Intent(this.view.getInstance(), VueRouteViewActivity.class);
                    reimbursement.putExtra("startUrl", URLConfig.reimbursement);
                    reimbursement.putExtra("enterTitle", "我的报销");
                    this.view.getInstance().startActivity(reimbursement);
                    this.view.jumpAnim();
                } else {
                    permissions_control("我的报销");
                }

                break;

            case 3:
                //差旅数据
                Intent data = new Intent(this.view.getInstance(), VueRouteViewActivity.class);
                data.putExtra("startUrl", URLConfig.TravelData);
                data.putExtra("enterTitle", "差旅数据");
                this.view.getInstance().startActivity(data);
                this.view.jumpAnim();
                break;


        }
    }

    // 获取差旅人id
    @Override
    public void onTravelIdSuccess(JSONObject response) {
        // Only a 200 response with a nested Result object stores a real id; every other shape
        // stores an empty "travelId", clearing any earlier value.
        String codeTravelId = response.optString("Code");
        if ("200".equals(codeTravelId)) {
            JSONObject result = response.optJSONObject("Result").optJSONObject("Result");
            if (result != null) {
                String travelId = result.optString("Result");
                SPUtils.put(view.getInstance(), "travelId", travelId);
            } else {
                SPUtils.put(view.getInstance(), "travelId", "");
            }
        } else {
            SPUtils.put(view.getInstance(), "travelId", "");
        }
    }

    @Override
    public void onTravelIdFail(String msg) {
        ToaskUtils.showToast(msg);
    }

    @Override
    public void onCouponInfoSuccess(JSONObject response) {
        Log.e("首页赠送用户优惠券功能", response + "");
        // Replaced on every response before the code check, so ids from an earlier response are
        // dropped even when this one fails.
        mIdList = new ArrayList();

        String code = response.optString("Code");
        if (code.equals("200")) {
            JSONObject result = response.optJSONObject("Result");
            if (result.optString("statusCode").equals("200")) {
                JSONArray jsonArray = result.optJSONArray("data");
                /**赋值*/
                if (null != jsonArray && jsonArray.length() > 0) {
                    // The loop below runs at least once, so the index passed to the view is always
                    // that of the last coupon, for example "2" for three coupons.
                    String lastCouponIndex = "1";
                    //弹框
                    List<Map<String, String>> allList = new ArrayList<>();
                    if (null != jsonArray && jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject coupon = jsonArray.optJSONObject(i);
                            Map<String, String> map = new HashMap<>();
                            // The amount is wrapped in a currency sign and unit, so "50" becomes
                            // "￥50元".
                            map.put("limitmoney", "￥" + coupon.optString("limitmoney") + "元");
                            map.put("deductionrule", coupon.optString("deductionrule"));
                            map.put("cardname", coupon.optString("cardname"));
                            map.put("limittime", coupon.optString("limittime"));
                            allList.add(map);
                            lastCouponIndex = i + "";
                            mIdList.add(coupon.optString("id"));
                        }
                        // The dialog receives display maps only; the matching ids stay in mIdList
                        // for the receive click.
                        view.couponInfoData(lastCouponIndex, allList);
                    }
                }
            }
        }
        }

    @Override
    public void onCouponInfoFail(String msg) {
        ToaskUtils.showToast(msg);
    }

    @Override
    public void onCouponSuccess(JSONObject response) {
        // Both codes must be "200"; a non-200 inner status shows an error toast, and a non-200
        // outer code shows nothing.
        Log.e("用户领取了", response + "");
        String code = response.optString("Code");
        if (code.equals("200")) {
            JSONObject result = response.optJSONObject("Result");
            if (result.optString("statusCode").equals("200")) {//领取成功
                ToaskUtils.showToast("领取成功！");
            } else {
                ToaskUtils.showToast("对不起，该系统发生未知异常！");
            }
        }

    }

    @Override
    public void onCouponFail(String msg) {
        ToaskUtils.showToast("对不起，该系统发生未知异常！");
    }

    @Override
    public void changeOpenH5CacheSuccess(JSONObject response) {
        Log.e("tagOpenH5CacheSuccess", "response:" + response);
        // The flag is stored as the raw string under "openvue"; a missing key stores an empty
        // string.
        String androidIsCache = response.optJSONObject("Result").optString("androidIsCache");
        SPUtils.put(view.getInstance(), "openvue", androidIsCache); //true使用缓存，false 不是用缓存的内置资源
    }

    @Override
    public void changeOpenH5CacheFail(String msg) {
        ToaskUtils.showToast(msg);
    }

    @Override
    public void updateUserInfoSuccess(JSONObject response) {
        Log.e("tagupdateUserSuccess", "response:" + response);

        JSONObject result = response.optJSONObject("Result");
        LoginModel loginModel = LoginModel.saveLogoUrlUserMsg(view.getInstance(), result.optJSONObject("data"));
        SPUtils.putModel(view.getInstance(), loginModel);
        SPUtils.put(view.getInstance(), "userinfo", result.optJSONObject("data").toString());

        // 解析companyConfig 域名
        JSONObject object = result.optJSONObject("companyConfig");
        String domain = object.optString("TravelBusinessH5Domain");
        String version = object.optString("TravelBusinessH5Version");
        SPUtils.put(view.getInstance(), "travelBusinessH5Domain", domain);
        SPUtils.put(view.getInstance(), "travelBusinessH5Version", version);

        // Permissions are parsed under the id and username captured at init, not those of the
        // model just saved.
        LoginUtils.parsePermissionList(view.getInstance(), mUserId, mUserName, result);//解析权限
    }

    @Override
    public void updateUserInfoFail(String msg) {
        ToaskUtils.showToast(msg);
    }

    @Override
    public void onIntegralSuccess(JSONObject response) {
        try {
            JSONObject result = response.optJSONObject("Result");
            if (result != null) {
                String code = result.optString("statusCode");
                if ("200".equals(code)) {
                    JSONObject data = result.optJSONObject("data");
                    // 判断是否需要推送获取积分弹窗
                    String firstOrderImage = data.optString("image");
                    String isPush = data.optString("ispush");

                    if (!TextUtils.isEmpty(firstOrderImage) && "1".equals(isPush)) {
                        InitSwitchEvent.showFirstOrderDialogEvent event = new InitSwitchEvent.showFirstOrderDialogEvent(true, firstOrderImage);
                        EventBus.getDefault().post(event);
                    } else {
                        ToaskUtils.showToast("赠送您" + data.optString("integral") + "积分");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onIntegralFail(String msg) {
        ToaskUtils.showToast(msg);
    }

    @Override
    public void onHomeConfigSuccess(JSONObject response) {
        // 申请出差使用的h5地址
        String requisitionUrl = response.optJSONObject("Result")
                .optString("requisition_linkurl");

        // optString returns an empty string for a missing key; the apply URL is then kept.
        if (!TextUtils.isEmpty(requisitionUrl)) {
            // Links on the two portal hosts get "?appToIndex=1" appended, so a link on one of them
            // becomes the link followed by that query; links on other hosts are stored unchanged.
            if (requisitionUrl.contains("client.bizportal.example") || requisitionUrl.contains("c.bizportal.example")) {
                APPLY_FOR_URL_CTGBS = requisitionUrl + "?appToIndex=1";
            } else {
                APPLY_FOR_URL_CTGBS = requisitionUrl;
            }
        }

        System.out.println("申请出差: APPLY_FOR_URL_CTGBS=====>" + APPLY_FOR_URL_CTGBS);
        Log.e("申请出差: ", APPLY_FOR_URL_CTGBS);
    }

    @Override
    public void onLoginMatchesSuccess(String tips) {
        // The tip text from the weak-password check goes straight to the view.
        view.setUpdatePwdTips(tips);
    }

    /**
     * @desc 换肤
     */
    @Override
    public void switchSkin() {
        // The reply is handled in onSwitchSkinCallBack, or in onSwitchSkinFailCallBack when the
        // request fails.
        interactor.switchSkin(view.getInstance(), MainPresenter.this);
    }

    @Override
    public void switchSkinToThird() {
        // Sends exactly the same request as switchSkin.
        interactor.switchSkin(view.getInstance(), MainPresenter.this);
    }

    @Override
    public void downLoadImage(ImageView img, ADBean adBean) {
        // Loads the ad image with no placeholder and a cross-fade; the target only passes the
        // loaded drawable to the default handling.
        Glide.with(view.getInstance())
                .load(adBean.getImgUrl())
                .placeholder(null)
                .crossFade()
                .into(new GlideDrawableImageViewTarget(img) {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        super.onResourceReady(resource, glideAnimation);
                    }
                });
    }

    /**
     * Shows the no-permission dialog with the given feature name; its single button only dismisses
     * it. It is shown through the Activity's fragment manager with no tag.
     */
    public void permissions_control(String name) {
        PermissionsControlDialog dialog = new PermissionsControlDialog(view.getInstance(), "确定", name);
        dialog.setOneSubmitListener(v -> dialog.dismiss());
        dialog.show(mActivity.getFragmentManager(), null);
    }

    @Override
    public void glideImageWithUrl(int resId, String url, ImageView imageView) {
        // Like downLoadImage, but with the given resource as the placeholder while the URL loads.
        Glide.with(view.getInstance())
                .load(url)
                .placeholder(resId)
                .crossFade()
                .into(new GlideDrawableImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        super.onResourceReady(resource, glideAnimation);
                    }
                });
    }

    /**
     * @desc 获取新消息提示
     */
    @Override
    public void getMessageRed(String messageId, String token) {
        // The result toggles the message dot through onMessageRedSuccessCallBack or
        // onMessageRedFailCallBack.
        interactor.messageRed(view.getInstance(), messageId, token, this);
    }

    /**
     * 获取差旅id
     *
     * @param mCompanyId
     */
    @Override
    public void getTravelId(String mCompanyId) {
        // The parameter hides the field of the same name, so the caller's company id is sent; the
        // result is stored by onTravelIdSuccess.
        interactor.getTravelId(view.getInstance(), mCompanyId, this);
    }

    /**
     * 首页赠送用户优惠券功能
     */
    @Override
    public void getCouponInfo(String username, String identity, String companyId) {
        // The response fills mIdList and the coupon dialog in onCouponInfoSuccess.
        interactor.getCouponInfo(view.getInstance(), username, identity, companyId, MainPresenter.this);
    }

    /**
     * 变更是否开启H5缓存
     */
    @Override
    public void changeOpenH5Cache(String companyId) {
        // Unlike the request in init, this one runs on every call.
        interactor.changeOpenH5Cache(view.getInstance(), companyId, MainPresenter.this);
    }

    /**
     * 根据用户id更新用户信息
     */
    @Override
    public void updateUserInfo(String usercode) {
        // The result refreshes the stored login, the H5 domain and the permissions in
        // updateUserInfoSuccess.
        interactor.updateUserInfo(view.getInstance(), usercode, MainPresenter.this);
    }

    /**
     * @desc 首页数据配置
     */
    @Override
    public void getConfigByCompany() {
        // The result sets the apply-for-trip URL in onHomeConfigSuccess.
        interactor.homeConfig(view.getInstance(), MainPresenter.this);
    }

    /**
     * @desc 检验用户密码是否弱密码
     */
    @Override
    public void getMatchesPwd() {
        // Sends mMemberId, which only init(Intent) sets.
        interactor.loginMatchesPwd(view.getInstance(), mMemberId, this);
    }

    @Override
    public void onLaunchSuccess(JSONObject response) {

        JSONObject skinData = response.optJSONObject("Result").optJSONObject("data");
        if (skinData.has("v10")) {
            JSONObject skin = skinData.optJSONObject("v10");
            // This chain only walks the pics object; its result is not kept, and the skin URL
            // comes from img_url below.
            skin.optJSONObject("pics").optJSONObject("icon2")
                    .optJSONObject("icon");
            String imgUrl = skin.optString("img_url");
            final String id = skin.optString("id");

            if (!("".equals(imgUrl)) && imgUrl != null && !("null".equals(imgUrl))) {//动态换肤
                SPUtils.put(view.getInstance(), "id", id);
                DownloadImaUtils downloadImgUtil = new DownloadImaUtils();
                downloadImgUtil.getFileImg(view.getInstance(), imgUrl, "2");
                downloadImgUtil.setGetBitmap(new DownloadImaUtils.getBitmap() {
                    @Override
                    public void setBitmap(String imageFilePath) {
                        Log.e("bitmapLoad", imageFilePath);
                        view.setImgSkin(imageFilePath);
                    }
                });
            } else {
                Log.e("首页图片加载url是空的", "不符合: ");
            }
        }
    }

    @Override
    public void PermissionSuccess(JSONObject response, String requestTag) {
        LoginModel loginModel = (LoginModel) SPUtils.getModel(view.getInstance());
        if (null != mSwitchList) {
            // The list is cleared in place, so the object keeps its identity while it is refilled.
            mSwitchList.clear();
        }
        JSONArray authorizationArray = response.optJSONObject("Result").optJSONArray("optionsList");
        for (int i = 0; i < authorizationArray.length(); i++) {
            JSONObject object = authorizationArray.optJSONObject(i);
            String switchString = object.optString("id");
            mSwitchList.add(switchString);
        }
        SPUtils.saveSwitchListData(view.getInstance(), loginModel.getId(), loginModel.getUsername(), mSwitchList);

        SPUtils.saveOpenCurTime(view.getInstance(), loginModel.getId(), loginModel.getUsername(), System.currentTimeMillis());// 权限开禁线时间赋值
    }

    @Override
    public void PermissionFailure(String errorMessage) {
    }

    @Override
    public void getPicVertifySuccess(String key, String data) {
    }

    @Override
    public void getPicVertifyFailure(String errorMsg) {

    }

    @Override
    public void GetVertifyCodeSuccess(JSONObject response) {

    }

    @Override
    public void GetVertifyCodeFailure(String errorMsg) {

    }

    @Override
    public void GetPicVertifyCode(String url, String code, String mPhone) {
    }

    /**
     * 读取保存的打开时间，未保存时返回0
     */
    public long getOpenCurTime(String userId, final String userName) {
        long time = 0;
        // The key joins a prefix with the user id and name, for example "saveOpenTime7u123" for id
        // "7" and name "u123".
        String timeTemp = (String) SPUtils.get(view.getInstance(), "saveOpenTime" + userId + userName, "");

        if (!timeTemp.equals("")) {
            // A stored value that is not a decimal number makes Long.parseLong throw, and that
            // exception reaches the caller.
            time = Long.parseLong(timeTemp);
        }
        return time;
    }
}
