/*
 * Shows the order-list entry screen's click handling: each tapped row either opens the matching
 * web order page in VueRouteViewActivity or shows the call dialog when the user lacks that module.
 * init must run first; it loads the logged-in user from SPUtils and uses the user's id and name to
 * fetch the list of enabled module keys. OnClick then checks that list, together with ConfigTag
 * flags and the app type, to pick between navigation and the dialog.
 */
package com.example.tripggroup.travel.presenter;

import android.content.Intent;

import com.example.tripggroup.base.presenter.BasePresenter;
import com.example.tripggroup.common.tools.SPUtils;
import com.example.tripggroup.config.URLConfig;
import com.example.tripggroup.login.model.LoginModel;
import com.example.tripggroup.travel.contract.TravelContract;
import com.example.tripggroup.vue.ConfigTag;
import com.example.tripggroup.vue.view.VueRouteViewActivity;
import com.guilv.travel.R;

import java.util.ArrayList;
import java.util.List;

public class OrderPresenter extends BasePresenter<TravelContract.OrderViewInter> implements TravelContract.OrderPresenterInter{
    /**
     * Holds the enabled module keys for the current user. It stays an empty list until init
     * replaces it, so before that every gated row falls through to the call dialog.
     */
    private List<String> mSwitchList = new ArrayList<>();
    private String mUserId;
    private String mUserName;
    private LoginModel loginModel;
    private TravelContract.OrderViewInter viewInter;


    @Override
    public void init(Intent intent) {
        super.init(intent);
        viewInter = getMvpView();
        // The saved login model is read through the view's context; a null result is tolerated
        // below.
        loginModel = (LoginModel) SPUtils.getModel(viewInter.getInstance());
        // Without a saved login, mUserId and mUserName stay null and are passed to
        // getSwitchListData as null.
        if (loginModel != null) {
            mUserId = loginModel.getId();
            mUserName = loginModel.getUsername();
        }
        // Loaded once per init, so permission changes made after this point are not seen until
        // init runs again.
        mSwitchList = SPUtils.getSwitchListData(viewInter.getInstance(), mUserId, mUserName);
    }

    @Override
    public void OnClick(int id) {
        Intent intent;
        // Unmatched view ids do nothing.
        switch (id) {
            case R.id.rel_hotel_order://酒店
                // The module check applies only when ConfigTag.isNeedCheckPermission() is true;
                // otherwise the hotel page always opens.
                if (ConfigTag.isNeedCheckPermission() && !mSwitchList.contains("Hotel")) {
                    viewInter.showMakeCallDialog(null);
                } else {
                    intent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                    intent.putExtra("startUrl", URLConfig.orderHotelRouteUrl);
                    viewInter.getInstance().startActivity(intent);
                    viewInter.jumpAnim();
                }
                break;
            case R.id.rel_airplane_order://国内机票
                if (ConfigTag.isNeedCheckPermission() && !mSwitchList.contains("Domesticairtickets")) {
                    viewInter.showMakeCallDialog(null);
                } else {
                    intent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                    intent.putExtra("startUrl", URLConfig.orderPlaneListRouteUrl);
                    viewInter.getInstance().startActivity(intent);
                    viewInter.jumpAnim();
                }
                break;
            case R.id.rel_train_order://国内火车
                if (ConfigTag.isNeedCheckPermission() && !mSwitchList.contains("Train")) {
                    viewInter.showMakeCallDialog(null);
                } else {
                    intent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                    intent.putExtra("startUrl", URLConfig.orderTrainRouteUrl);
                    viewInter.getInstance().startActivity(intent);
                    viewInter.jumpAnim();
                }
                break;
            case R.id.rel_car_order://用车记录页面
                // App types 18 and 55 split vehicle use into business and private keys, while the
                // other types use one Vehicleuse key plus sub-keys.
                if (ConfigTag.mAppType == 18 || ConfigTag.mAppType == 55) {
                    // The whole condition is true only when neither BusinessVehicleuse nor
                    // PrivateVehicleuse is present. For example, a list holding just
                    // PrivateVehicleuse skips the dialog and opens the car orders page.
                    if (!mSwitchList.contains("BusinessVehicleuse") && !mSwitchList.contains("PrivateVehicleuse") &&
                            (!mSwitchList.contains("BusinessVehicleuse") || !mSwitchList.contains("PrivateVehicleuse"))) {
                        viewInter.showMakeCallDialog(null);
                    } else {
                        intent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                        intent.putExtra("startUrl", URLConfig.orderCarRouteUrl);
                        viewInter.getInstance().startActivity(intent);
                        viewInter.jumpAnim();
                    }
                } else {
                    if (mSwitchList.contains("Vehicleuse")) {//用车
                        // All three combinations of Onlinecar and Transfercar open the same
                        // orderCarRouteUrl; only a list with Vehicleuse but neither sub-key gets
                        // the dialog.
                        if (mSwitchList.contains("Onlinecar") && mSwitchList.contains("Transfercar")) {
                            intent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                            intent.putExtra("startUrl", URLConfig.orderCarRouteUrl);
                            viewInter.getInstance().startActivity(intent);
                            viewInter.jumpAnim();
                        } else if (mSwitchList.contains("Onlinecar")) {
                            intent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                            intent.putExtra("startUrl", URLConfig.orderCarRouteUrl);
                            viewInter.getInstance().startActivity(intent);
                            viewInter.jumpAnim();
                        } else if (mSwitchList.contains("Transfercar")) {
                            intent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                            intent.putExtra("startUrl", URLConfig.orderCarRouteUrl);
                            viewInter.getInstance().startActivity(intent);
                            viewInter.jumpAnim();
                        } else {
                            viewInter.showMakeCallDialog(null);
                        }
                    } else {
                        viewInter.showMakeCallDialog(null);
                    }
                }
                break;
            case R.id.enter_plane://国际机票
                if (ConfigTag.mAppType == 18 || ConfigTag.mAppType == 55) {
                    // For types 18 and 55 the whole condition reduces to having either
                    // Internationalairticket or PrivateInternationalairticket. Unlike the other
                    // rows, this one does not call jumpAnim after starting the activity.
                    if (mSwitchList.contains("Internationalairticket") || mSwitchList.contains("PrivateInternationalairticket") ||
                            (mSwitchList.contains("Internationalairticket") || mSwitchList.contains("PrivateInternationalairticket"))) {
                        intent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                        intent.putExtra("startUrl", URLConfig.enterPlaneListRouteUrl);
                        viewInter.getInstance().startActivity(intent);
                    } else {
                        viewInter.showMakeCallDialog(null);
                    }
                } else {
                    // Other app types accept only the Internationalairticket key.
                    if (mSwitchList.contains("Internationalairticket")) {//国际机票
                        intent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                        intent.putExtra("startUrl", URLConfig.enterPlaneListRouteUrl);
                        viewInter.getInstance().startActivity(intent);
                    } else {
                        viewInter.showMakeCallDialog(null);
                    }
                }
                break;
            case R.id.commonorders://我的常用人/单位
                // This row has no permission check and opens regardless of mSwitchList.
                intent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                intent.putExtra("startUrl", URLConfig.commonorderRoutUrl);
                viewInter.getInstance().startActivity(intent);
                break;

        }
    }

    @Override
    public void Cancle() {
        // Closes the button dialog on the view; the presenter keeps no dialog state of its own.
        viewInter.dismissButtonDialog();
    }

    @Override
    public boolean setLock() {
        // Always returns true, with no dependence on user or permission state.
        return true;
    }
}
