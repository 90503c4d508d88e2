/*
 * Maps each tapped view id on the travel control screen to an action. Most ids open
 * VueRouteViewActivity through open with a URL and title; two of them append a value read from
 * SPUtils. The share ids open the system share chooser instead. An id not listed does nothing.
 */
package com.example.tripggroup.travel.presenter;

import android.app.Activity;
import android.content.Intent;

import com.example.tripggroup.base.presenter.BasePresenter;
import com.example.tripggroup.common.tools.SPUtils;
import com.example.tripggroup.config.URLConfig;
import com.example.tripggroup.login.model.LoginModel;
import com.example.tripggroup.travel.contract.TravelContract;
import com.example.tripggroup.vue.view.VueRouteViewActivity;
import com.guilv.travel.R;

/**
 * Presenter of the travel control screen: each row opens its H5 page; 分享 shares the company's
 * employee form.
 */
public class ControlPresenter extends BasePresenter<TravelContract.ControlViewInter> implements TravelContract.ControlPresenterInter {

    /**
     * Used both as the Context for SPUtils and to start activities.
     */
    private final Activity mActivity;

    public ControlPresenter(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public void OnClick(int id) {
        switch (id) {
            case R.id.rel_approval://待我审批
                open(URLConfig.approvaRoutUrl, "待我审批");
                break;
            case R.id.rel_wipe://差旅抹平单
                open(URLConfig.MyAccountUrl, "差旅抹平单");
                break;
            case R.id.rel_approval_check://已处理订单
                LoginModel loginModel = (LoginModel) SPUtils.getModel(mActivity);
                // With no saved login, the bare URL is opened with nothing appended.
                open(URLConfig.HTTP_ORDER_CHECK_URL + (loginModel != null ? loginModel.getUser_code() : ""), "已处理订单");
                break;
            case R.id.rel_out_apply://超标申请
                // These URLs are instance fields, so a URLConfig object is created to read each
                // one.
                open(new URLConfig().outApplyByH5, "超标申请");
                break;
            case R.id.rel_out_approval://超标审批
                open(new URLConfig().outApprovalByH5, "超标审批");
                break;
            case R.id.rel_standard://差旅标准
                open(URLConfig.travelStandard, "差旅标准");
                break;
            case R.id.rel_map://轨迹图
                open(URLConfig.manager_map, "轨迹图");
                break;
            case R.id.rel_depart://部门管理
                open(URLConfig.departDataUrl, "部门管理");
                break;
            case R.id.rel_position://职务管理
                open(URLConfig.positionUrl, "职务管理");
                break;
            case R.id.rel_staff://员工管理
                open(URLConfig.employeeSearch, "员工管理");
                break;
            case R.id.image_message://消息
                open(new URLConfig().messageCenterRouteUrl, "收件箱");
                break;
            case R.id.rel_check_work_manager://考勤管理
                open(URLConfig.HTTP_CHECKWORK_MANAGER_TEST, "考勤管理");
                break;
            case R.id.rel_chuchai_signed://出差签到
                // The stored travelId is appended; if none is stored, the default "" leaves the
                // bare URL.
                open(URLConfig.BusinessUrl + SPUtils.get(mActivity, "travelId", ""), "出差签到");
                break;
            case R.id.layout_receipt://回执管理
                open(URLConfig.MyInvoice, "回执管理");
                break;
            // Both ids fall through to the same share code.
            case R.id.share:
            case R.id.rel_share://分享
                LoginModel model = (LoginModel) SPUtils.getModel(mActivity);
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                // Shares share_url plus the company id as plain text, or share_url alone when no
                // login is saved.
                send.putExtra(Intent.EXTRA_TEXT, URLConfig.share_url + (model != null ? model.getCompany_id() : ""));
                mActivity.startActivity(Intent.createChooser(send, "分享"));
                break;
        }
    }

    /**
     * Starts the page and then calls the view's jumpAnim. A view must be attached, because
     * getMvpView's result is used directly.
     */
    private void open(String url, String title) {
        Intent intent = new Intent(mActivity, VueRouteViewActivity.class);
        intent.putExtra("startUrl", url);
        intent.putExtra("enterTitle", title);
        mActivity.startActivity(intent);
        getMvpView().jumpAnim();
    }

    @Override
    public boolean setLock() {
        return true;
    }
}
