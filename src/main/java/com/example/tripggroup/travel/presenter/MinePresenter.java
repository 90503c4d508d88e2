/*
 * Routes taps on a "mine" screen to other screens, mostly a VueRouteViewActivity given a
 * "startUrl" and an "enterTitle" extra, plus a few native activities. Either init overload reads
 * the saved account name, the stored login model and that account's gesture list through SPUtils,
 * and caches the user's id, name and code in fields. Each OnClick call first reloads the feature
 * switch list for that id and name, then matches the view id. Many entries open only when the list
 * holds a given key, and otherwise show a one-button dialog naming the entry. init must run before
 * OnClick, because OnClick relies on viewInter and the cached user fields.
 */
package com.example.tripggroup.travel.presenter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.example.tripggroup.base.presenter.BasePresenter;
import com.example.tripggroup.common.tools.SPUtils;
import com.example.tripggroup.common.view.PermissionsControlDialog;
import com.example.tripggroup.config.URLConfig;
import com.example.tripggroup.login.model.GestureModel;
import com.example.tripggroup.login.model.LoginModel;
import com.example.tripggroup.login.utils.LoginUtils;
import com.example.tripggroup.signcard.view.CheckWorkMainActivity;
import com.example.tripggroup.travel.contract.TravelContract;
import com.example.tripggroup.travel.view.NewSettingsActivity;
import com.example.tripggroup.travel.view.OrderActivity;
import com.example.tripggroup.vue.ConfigTag;
import com.example.tripggroup.vue.view.VueRouteViewActivity;
import com.example.tripggroup.web.GetAppUpdateUtil;
import com.example.tripggroup.web.HMUpdateTipActivity;
import com.guilv.travel.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter bound to TravelContract.MineViewInter through BasePresenter. viewInter.getInstance()
 * is the context for every Intent and every SPUtils read. mActivity is used only for the dialog's
 * fragment manager and for the update check.
 */
public class MinePresenter extends BasePresenter<TravelContract.MineViewInter> implements TravelContract.MinePresenterInter {

    /**
     * Assigned from getMvpView() in either init. It is null before then, so OnClick and
     * permissions_control both require init to have run first.
     */
    private TravelContract.MineViewInter viewInter;
    private TravelContract.MineInteractorInter interactorInter;
    private Activity mActivity;
    /**
     * Read under the key "account", defaulting to "". It keys the gesture list lookup and the
     * LoginUtils.isOpenGesture check.
     */
    private String mAccountName;
    /**
     * Gesture entries saved for mAccountName. They are consulted only when building the
     * personal-info URL.
     */
    private List<GestureModel> mGestureModelList;
    private LoginModel loginModel;
    /**
     * mUserId, mUserName and mUserCode stay null when no login model is stored. A null mUserCode
     * is appended to the order-check URL as the text "null".
     */
    private String mUserId;
    private String mUserName;
    /**
     * Starts empty and is replaced on every OnClick. Entries are feature keys such as "Myorder" or
     * "Systemsettings" that gate the matching menu items.
     */
    private List<String> mSwitchList = new ArrayList<>();
    private String mUserCode;

    /**
     * 构造函数传入上下文环境
     * @param activity
     */
    public MinePresenter(Activity activity) {
        // Kept for the framework FragmentManager used by permissions_control and as the activity
        // argument of the update check.
        this.mActivity = activity;
    }

    /**
     * 带参数的初始化
     * @param intent
     */
    @Override
    public void init(Intent intent) {
        // The parent init runs before getMvpView() is read. After that, the Intent itself is not
        // used here. Everything else comes from stored preferences.
        super.init(intent);
        viewInter=getMvpView();
        mAccountName = (String) SPUtils.get(viewInter.getInstance(), "account", "");
        loginModel = (LoginModel) SPUtils.getModel(viewInter.getInstance());
        if (loginModel != null) {
            mUserId = loginModel.getId();
            mUserName = loginModel.getUsername();
            mUserCode = loginModel.getUser_code();
        }
        // With no saved account, the lookup runs with the empty-string default as the account key.
        mGestureModelList = SPUtils.getGestureDataList(viewInter.getInstance(), mAccountName);
    }

    /**
     * 带参数的初始化
     * @param bundle
     */
    @Override
    public void init(Bundle bundle) {
        // Performs the same steps as the Intent overload, so a change to one should be mirrored in
        // the other.
        super.init(bundle);
        viewInter = getMvpView();
        mAccountName = (String) SPUtils.get(viewInter.getInstance(), "account", "");
        loginModel = (LoginModel) SPUtils.getModel(viewInter.getInstance());
        if (loginModel != null) {
            mUserId = loginModel.getId();
            mUserName = loginModel.getUsername();
            mUserCode = loginModel.getUser_code();
        }
        mGestureModelList = SPUtils.getGestureDataList(viewInter.getInstance(), mAccountName);
    }

    /**
     * 命名不规范，该方法用于显示权限开通弹出框
     * @param name
     */
    public void permissions_control(String name){
        // Builds a dialog with a single "确定" button, passing the entry name supplied by OnClick so
        // the dialog names the feature that is not enabled.
        PermissionsControlDialog permissionsControlDialog = new PermissionsControlDialog(viewInter.getInstance(),"确定", name);
        // The only button merely dismisses the dialog; no navigation follows.
        permissionsControlDialog.setOneSubmitListener(view -> permissionsControlDialog.dismiss());
        // Shown through the activity's framework FragmentManager with a null tag, so repeated taps
        // can stack several dialogs.
        permissionsControlDialog.show(mActivity.getFragmentManager(), null);
    }

    /**
     * viewid传入作为跳转依据
     * @param id
     */
    @Override
    public void OnClick(int id) {

        // Reloaded on every click rather than cached from init, so switch changes saved after init
        // take effect on the next tap.
        mSwitchList = SPUtils.getSwitchListData(viewInter.getInstance(), mUserId, mUserName);
        switch (id) {
            // Both ids open the inbox. messageCenterRouteUrl is read from a new URLConfig
            // instance, not from a static field.
            case R.id.btn_msg://通知列表,收件箱
            case R.id.image_message:
                Intent in_message = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                in_message.putExtra("startUrl", new URLConfig().messageCenterRouteUrl);
                in_message.putExtra("enterTitle", "收件箱");
                viewInter.getInstance().startActivity(in_message);
                viewInter.jumpAnim();
                break;
            case R.id.iv_sign:
                Intent in_home_sign = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                in_home_sign.putExtra("startUrl", URLConfig.HOME_SIGN);
                in_home_sign.putExtra("enterTitle", "签到有礼");
                viewInter.getInstance().startActivity(in_home_sign);
                viewInter.jumpAnim();
                break;

            // Unlike most entries, this one starts the screen without calling jumpAnim().
            case R.id.rel_mine_logo:// 头像logo
                Intent in_man = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                in_man.putExtra("startUrl", URLConfig.PersonalCenter);
                in_man.putExtra("enterTitle", "我的头像");
                viewInter.getInstance().startActivity(in_man);
                break;

            case R.id.rel_mine_apply:// 我的申请
                // Gated by the "Myapplication" switch key, which rel_approval and
                // rel_ctgbs_approval also check.
                if (mSwitchList.contains("Myapplication")){
                    String h5Domain = (String) SPUtils.get(viewInter.getInstance(),"travelBusinessH5Domain","");
                    String h5Version = (String) SPUtils.get(viewInter.getInstance(),"travelBusinessH5Version","");
                    Intent in_apply = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                    // The dynamic route is used only when both stored values are non-empty. For
                    // example, domain "D", route "R" and version "3" give "DR&version=3". If
                    // either value is missing, the static MyApplyUrl is used.
                    if(!TextUtils.isEmpty(h5Domain) && !TextUtils.isEmpty(h5Version)){
                        Log.e("tagh5domain","我的申请 动态域名:" + h5Domain + new URLConfig().dymicApprovaRoutUrl + "&version=" + h5Version);
                        in_apply.putExtra("startUrl", h5Domain + new URLConfig().dymicApprovaRoutUrl + "&version=" + h5Version);
                    }else{
                        Log.e("tagh5domain","我的申请:" + URLConfig.MyApplyUrl);
                        in_apply.putExtra("startUrl", URLConfig.MyApplyUrl);
                    }
                    in_apply.putExtra("enterTitle", "我的申请");
                    viewInter.getInstance().startActivity(in_apply);
                    viewInter.jumpAnim();
                }else{
                    permissions_control("我的申请");
                }

                break;

            case R.id.rel_mine_reimbursement:// 我的报销
                if(mSwitchList.contains("Myreimbursement")){
                    Intent in_my = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                    in_my.putExtra("startUrl", URLConfig.MyAccountUrl);
                    in_my.putExtra("enterTitle", "我的报销");
                    viewInter.getInstance().startActivity(in_my);
                    viewInter.jumpAnim();
                }else{
                    permissions_control("我的报销");
                }

                break;

            case R.id.rel_order:// 我的订单
                // Opens the native OrderActivity rather than the web view, but still passes a
                // startUrl extra.
                if(mSwitchList.contains("Myorder")){
                    Intent in_order = new Intent(viewInter.getInstance(), OrderActivity.class);
                    in_order.putExtra("startUrl", URLConfig.MyOrderUrl);
                    in_order.putExtra("enterTitle", "我的订单");
                    viewInter.getInstance().startActivity(in_order);
                    viewInter.jumpAnim();
                }else{
                    permissions_control("我的订单");
                }

                break;

            case R.id.rel_record://我的记一笔
                if(mSwitchList.contains("Mynote")){
                    Intent in_Record = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                    in_Record.putExtra("startUrl", URLConfig.RecordUrl);
                    in_Record.putExtra("enterTitle", "我的记一笔");
                    viewInter.getInstance().startActivity(in_Record);
                    viewInter.jumpAnim();
                }else{
                    permissions_control("我的记一笔");
                }
                break;

            case R.id.rel_chuchai_signed:// 出差签到
                if (!SPUtils.get(viewInter.getInstance(), "travelId", "").equals("")) {
                    Intent in_sign = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                    // The saved travelId is appended to BusinessUrl, so an empty travelId leaves
                    // just the base URL.
                    in_sign.putExtra("startUrl", URLConfig.BusinessUrl + SPUtils.get(viewInter.getInstance(), "travelId", ""));
                    in_sign.putExtra("enterTitle", "出差签到");
                    viewInter.getInstance().startActivity(in_sign);
                    viewInter.jumpAnim();
                } else {
                    Intent in_sign = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                    in_sign.putExtra("startUrl", URLConfig.BusinessUrl + SPUtils.get(viewInter.getInstance(), "travelId", ""));
                    in_sign.putExtra("enterTitle", "出差签到");
                    viewInter.getInstance().startActivity(in_sign);
                    viewInter.jumpAnim();
                }
                break;

            case R.id.rel_chailv_foot: //差旅足迹
                Intent intent_chailv_foot = new Intent(viewInter.getInstance(),VueRouteViewActivity.class);
                intent_chailv_foot.putExtra("enterTitle","差旅足迹");
                intent_chailv_foot.putExtra("startUrl",URLConfig.chailvFootByH5);
                viewInter.getInstance().startActivity(intent_chailv_foot);
                viewInter.jumpAnim();
                break;

            case R.id.rel_approval: // 事务审批
                // Shares the "Myapplication" key with rel_mine_apply but always takes the static
                // MyApplyUrl and never the dynamic domain route.
                if(mSwitchList.contains("Myapplication")){
                    Intent in_approval = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                    Log.e("tagh5domain","我的申请:" + URLConfig.MyApplyUrl);
                    in_approval.putExtra("startUrl", URLConfig.MyApplyUrl);
                    in_approval.putExtra("enterTitle", "我的申请");
                    viewInter.getInstance().startActivity(in_approval);
                    viewInter.jumpAnim();
                }else{
                    permissions_control("我的申请");
                }

                break;

            case R.id.rel_process: // 流程审批
                // Gated by the "EventApproval" key. Both the screen title and the dialog use
                // "事中审批".
                if(mSwitchList.contains("EventApproval")){
                    Intent in_process_approval = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                    in_process_approval.putExtra("startUrl", URLConfig.processApprovalListUrl);
                    in_process_approval.putExtra("enterTitle", "事中审批");
                    viewInter.getInstance().startActivity(in_process_approval);
                    viewInter.jumpAnim();
                }else{
                    permissions_control("事中审批");
                }


                break;

            case R.id.rel_ctgbs_approval:
                if(mSwitchList.contains("Myapplication")){
                    Intent in_approval = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                    Log.e("tagh5domain","我的申请:" + URLConfig.MyApplyUrl);
                    in_approval.putExtra("startUrl", URLConfig.MyApplyUrl);
                    in_approval.putExtra("enterTitle", "我的申请");
                    // Same as rel_approval apart from this extra int flag, which is set to 0.
                    in_approval.putExtra("business_or_private", 0);
                    viewInter.getInstance().startActivity(in_approval);
                    viewInter.jumpAnim();
                }else{
                    permissions_control("我的申请");
                }
                break;
            case R.id.rel_out_apply:
                // Gated by "Excessiveapplication". The URL comes from a URLConfig instance, and no
                // jumpAnim() follows the start.
                if(mSwitchList.contains("Excessiveapplication")){
                    Intent in_out_apply = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                    in_out_apply.putExtra("enterTitle", "超标申请");
                    in_out_apply.putExtra("startUrl", new URLConfig().outApplyByH5);
                    viewInter.getInstance().startActivity(in_out_apply);
                }else{
                    permissions_control("超标申请");
                }
                break;

            case R.id.rel_order_check://订单核对
                Intent in_order_check = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                // No switch check applies here. The cached user code is appended directly to the
                // base URL.
                in_order_check.putExtra("startUrl", URLConfig.HTTP_ORDER_CHECK_URL + mUserCode);
                in_order_check.putExtra("enterTitle", "订单核对");
                viewInter.getInstance().startActivity(in_order_check);
                viewInter.jumpAnim();
                break;
            case R.id.rel_check_work_manager://考勤管理
                Intent intent_check = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                intent_check.putExtra("startUrl", URLConfig.HTTP_CHECKWORK_MANAGER_TEST);
                intent_check.putExtra("enterTitle", "考勤管理");
                viewInter.getInstance().startActivity(intent_check);
                viewInter.jumpAnim();
                break;
            case R.id.rel_check_work:
                //打开考勤打卡页面
                CheckWorkMainActivity.openCheckWorkMainActivity(viewInter.getInstance());
                break;

            case R.id.rel_personal_info: // 个人信息
                if(mSwitchList.contains("Personaldata")){
                    Intent in_person_info = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                    Boolean is_open = false;
                    // Asks LoginUtils whether gestures are on for this account. The boxed result
                    // is concatenated into the URL as "true" or "false".
                    is_open = LoginUtils.isOpenGesture(mAccountName, mGestureModelList);
                    // The casts assume SPUtils returns a Boolean for "isThirdLogin" and an Integer
                    // for "loginType", matching the defaults passed in.
                    boolean isThirdLogin = (boolean) SPUtils.get(viewInter.getInstance(), "isThirdLogin", false);
                    int logtype = (int) SPUtils.get(viewInter.getInstance(), "loginType", 0);
                    Log.e("tagIsShow", "个人信息--is_open:" + is_open);
                    // Set for every personal-info launch, whatever the login type.
                    in_person_info.putExtra("gestureFlag", true);
                    // showGesture=1 is added only when loginType is 0 and the login is not
                    // third-party. For example, loginType 0, isThirdLogin false and is_open true
                    // give PersonalInfo + "?gestureOpen=true&isApp=true&showGesture=1". Any other
                    // combination omits showGesture.
                    if(logtype == 0){
                        if (!isThirdLogin) {
                            in_person_info.putExtra("startUrl", URLConfig.PersonalInfo + "?gestureOpen=" + is_open + "&isApp=true&showGesture=1");
                        } else {
                            in_person_info.putExtra("startUrl", URLConfig.PersonalInfo + "?gestureOpen=" + is_open + "&isApp=true");
                        }
                    }else{
                        in_person_info.putExtra("startUrl", URLConfig.PersonalInfo + "?gestureOpen=" + is_open + "&isApp=true");
                    }
                    in_person_info.putExtra("enterTitle", "个人信息");
                    viewInter.getInstance().startActivity(in_person_info);
                    viewInter.jumpAnim();
                }else{
                    permissions_control("个人信息");
                }
                break;

            case R.id.rel_wipe:
                // Uses the same "Myreimbursement" key, URL and title as rel_mine_reimbursement.
                if(mSwitchList.contains("Myreimbursement")){
                    // 报销抹账
                    Intent in_wipe = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                    in_wipe.putExtra("startUrl", URLConfig.MyAccountUrl);
                    in_wipe.putExtra("enterTitle", "我的报销");
                    viewInter.getInstance().startActivity(in_wipe);
                    viewInter.jumpAnim();
                }else{
                    permissions_control("我的报销");
                }
                break;

            case R.id.rel_standard:// 差旅标准
                // Gated by "Travelstandards". The dialog names "差旅标准" when the key is absent.
                if(mSwitchList.contains("Travelstandards")){
                    Intent in_standard = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                    in_standard.putExtra("startUrl", URLConfig.travelStandard);
                    in_standard.putExtra("enterTitle", "差旅标准");
                    viewInter.getInstance().startActivity(in_standard);
                    viewInter.jumpAnim();
                }else{
                    permissions_control("差旅标准");
                }
                break;
            case R.id.rel_settings://设置
                // Opens the native NewSettingsActivity without a startUrl and without jumpAnim().
                if(mSwitchList.contains("Systemsettings")){
                    Intent setIntent = new Intent(viewInter.getInstance(), NewSettingsActivity.class);
                    setIntent.putExtra("enterTitle", "系统设置");
                    viewInter.getInstance().startActivity(setIntent);
                }else{
                    permissions_control("系统设置");
                }
                break;

            case R.id.rel_version:
                if(mSwitchList.contains("Versioninformation")){
                    try {
                        // getPackageInfo can throw when the package name is not found. Because the
                        // catch covers the whole block, any failure skips the tip screen and only
                        // prints the stack trace.
                        PackageInfo pkgInfo = viewInter.getInstance().getPackageManager().getPackageInfo(viewInter.getInstance().getPackageName(), 0);
                        // Passes the installed versionName to the update check, which is called
                        // before the tip screen is started.
                        GetAppUpdateUtil.getAppUpdateNetData(viewInter.getInstance(), pkgInfo.versionName, mActivity);
                        Intent versionIntent = new Intent(viewInter.getInstance(), HMUpdateTipActivity.class);
                        versionIntent.putExtra("enterTitle", "版本信息");
                        viewInter.getInstance().startActivity(versionIntent);
                        viewInter.jumpAnim();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else{
                    permissions_control("版本信息");
                }
                break;

            case R.id.rel_ask:
                // Help and data entries open their URLs with no switch check.
                Intent in_ask = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                in_ask.putExtra("startUrl", URLConfig.HelpInfoUrl);
                in_ask.putExtra("enterTitle", "帮助咨询");
                viewInter.getInstance().startActivity(in_ask);
                viewInter.jumpAnim();
                break;

            case R.id.rel_data:
                Intent in_data = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                in_data.putExtra("startUrl", URLConfig.TravelData);
                in_data.putExtra("enterTitle", "差旅数据");
                viewInter.getInstance().startActivity(in_data);
                viewInter.jumpAnim();

                break;
            case R.id.rel_jifenId:
                Intent intent_jifen = new Intent(viewInter.getInstance(),VueRouteViewActivity.class);
                intent_jifen.putExtra("enterTitle","我的积分");
                // App types 18 and 55 take the myJifenUrlZL link. Every other ConfigTag.mAppType
                // value takes myJifenUrl.
                if (ConfigTag.mAppType == 18 || ConfigTag.mAppType == 55) {
                    intent_jifen.putExtra("startUrl",URLConfig.myJifenUrlZL);
                } else {
                    intent_jifen.putExtra("startUrl",URLConfig.myJifenUrl);
                }
                viewInter.getInstance().startActivity(intent_jifen);
                break;
            case R.id.layout_receipt: // 报销凭证
                // Gated by "Myinvoice", not by a reimbursement key. No jumpAnim() follows.
                if(mSwitchList.contains("Myinvoice")){
                    Intent in_receipt = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                    in_receipt.putExtra("enterTitle", "报销凭证");
                    in_receipt.putExtra("startUrl", URLConfig.MyInvoice);
                    viewInter.getInstance().startActivity(in_receipt);
                }else{
                    permissions_control("报销凭证");
                }
                break;
            // Opens the same inbox route and title as btn_msg and image_message.
            case R.id.rl_layout_main_anim_new_menu_meeting://我的消息
                Intent meeting_intent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                meeting_intent.putExtra("startUrl", new URLConfig().messageCenterRouteUrl);
                meeting_intent.putExtra("enterTitle","收件箱");
                viewInter.getInstance().startActivity(meeting_intent);
                viewInter.jumpAnim();
                break;
            case R.id.layout_use_address:
                Intent intent_user_address = new Intent(viewInter.getInstance(),VueRouteViewActivity.class);
                // Only startUrl is passed here, with no enterTitle extra.
                intent_user_address.putExtra("startUrl", URLConfig.WelfareUrl);
                viewInter.getInstance().startActivity(intent_user_address);
                viewInter.jumpAnim();
                break;
            case R.id.layout_new_loan: // 借差旅费
                Intent new_loan_intent = new Intent(viewInter.getInstance(),VueRouteViewActivity.class);
                new_loan_intent.putExtra("startUrl",URLConfig.newLoanUrl);
                new_loan_intent.putExtra("enterTitle","借差旅费");
                // Besides the usual extras, this entry adds a "page" string and sets "isAdFlag" to
                // true.
                new_loan_intent.putExtra("page", "借差旅费");
                new_loan_intent.putExtra("isAdFlag", true);
                viewInter.getInstance().startActivity(new_loan_intent);
                break;
            // The remaining entries open their URLs without any switch check.
            case R.id.layout_unionpay://银联签购单
                Intent in_unionpay = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                in_unionpay.putExtra("startUrl", URLConfig.unionPay);
                in_unionpay.putExtra("enterTitle", "银联签购单");
                viewInter.getInstance().startActivity(in_unionpay);
                viewInter.jumpAnim();
                break;
            case R.id.layout_coupon: // 我的优惠券
                Intent in_Coupon = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                in_Coupon.putExtra("startUrl", URLConfig.MyCoupon);
                in_Coupon.putExtra("enterTitle", "我的优惠券");
                viewInter.getInstance().startActivity(in_Coupon);
                viewInter.jumpAnim();
                break;
            case R.id.layout_myinvoice: // 我的发票
                Intent in_myinvoice = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                in_myinvoice.putExtra("startUrl", URLConfig.MY_INVOICE_URL);
                in_myinvoice.putExtra("enterTitle", "我的发票");
                viewInter.getInstance().startActivity(in_myinvoice);
                viewInter.jumpAnim();
                break;
        }
    }

    /**
     * This override has an empty body; taps are dispatched through OnClick(int) by view id
     * instead.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Returns the constant true, whatever the presenter's state.
     */
    @Override
    public boolean setLock() {
        return true;
    }


}
