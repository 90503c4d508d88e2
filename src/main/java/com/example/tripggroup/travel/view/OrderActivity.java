/*
 * Shows the order menu. It binds the title bar and reads the user's stored feature switches. For
 * app types 18 and 55 it recolors the header, hides the common-orders entry, and shows the car and
 * international flight entries only when their switches are present. Row clicks go by view id to
 * the OrderPresenter made in onCreateLoader, and the back image finishes the screen.
 */
package com.example.tripggroup.travel.view;

import android.content.Loader;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.example.tripggroup.base.loader.BasePresenterLoader;
import com.example.tripggroup.base.view.BaseActivity;
import com.example.tripggroup.common.tools.SPUtils;
import com.example.tripggroup.common.tools.UmengUtil;
import com.example.tripggroup.common.view.TitleView;
import com.example.tripggroup.login.model.LoginModel;
import com.example.tripggroup.travel.contract.TravelContract;
import com.example.tripggroup.travel.presenter.OrderPresenter;
import com.example.tripggroup.vue.ConfigTag;
import com.guilv.travel.R;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends BaseActivity<TravelContract.OrderViewInter,TravelContract.OrderPresenterInter>implements TravelContract.OrderViewInter, View.OnClickListener {
    private TitleView titleView;

    private ImageView mIvBack;

    private LoginModel loginModel;
    private String mUserId;
    private String mUserName;
    /**
     * Replaced in init by the stored switch list for the logged-in user, keyed by id and user
     * name.
     */
    private List<String> mSwitchList = new ArrayList<>();

    @Override
    protected void createView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.layout_mine_order);
    }

    @Override
    protected void init() {
        titleView=(TitleView)findViewById(R.id.titleview);
        mIvBack = (ImageView) findViewById(R.id.title_back_company);
        titleView.setText_title("我的订单");
        loginModel = (LoginModel) SPUtils.getModel(this);
        if (loginModel != null) {
            mUserId = loginModel.getId();
            mUserName = loginModel.getUsername();
        }
        // If no login model is stored, the lookup is made with a null id and a null name.
        mSwitchList = SPUtils.getSwitchListData(this, mUserId,mUserName);
        // Other app types keep the layout's default visibility for these entries and the header
        // color.
        if (ConfigTag.mAppType == 18 || ConfigTag.mAppType == 55) {
            findViewById(R.id.title_company).setBackgroundResource(R.color.color_2660AD);
            // 根据开关展示用车订单入口
            if (mSwitchList.contains("BusinessVehicleuse") || mSwitchList.contains("PrivateVehicleuse")
                    || (mSwitchList.contains("BusinessVehicleuse") && mSwitchList.contains("PrivateVehicleuse"))) {
                findViewById(R.id.rel_car_order).setVisibility(View.VISIBLE);
                findViewById(R.id.v_line2).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.rel_car_order).setVisibility(View.GONE);
                findViewById(R.id.v_line2).setVisibility(View.GONE);
            }
            // 根据开关展示国际机票订单入口
            if (mSwitchList.contains("Internationalairticket") || mSwitchList.contains("PrivateInternationalairticket")
                    || (mSwitchList.contains("Internationalairticket") && mSwitchList.contains("PrivateInternationalairticket"))) {
                findViewById(R.id.enter_plane).setVisibility(View.VISIBLE);
                findViewById(R.id.v_line1).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.enter_plane).setVisibility(View.GONE);
                findViewById(R.id.v_line1).setVisibility(View.GONE);
            }
            findViewById(R.id.commonorders).setVisibility(View.GONE);
        }
        // Statistics events use the fixed page title, the same key that onResume and onPause pass.
        UmengUtil.onCreateEventStatistics(this, "我的订单");
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.rel_airplane_order).setOnClickListener(this);
        findViewById(R.id.rel_hotel_order).setOnClickListener(this);
        findViewById(R.id.rel_car_order).setOnClickListener(this);
        findViewById(R.id.rel_train_order).setOnClickListener(this);
        findViewById(R.id.enter_plane).setOnClickListener(this);
        findViewById(R.id.commonorders).setOnClickListener(this);
        // The back image finishes the screen directly instead of going through the presenter.
        mIvBack.setOnClickListener(view -> OrderActivity.this.finish());
    }

    @Override
    protected void initData() {

    }

    @Override
    public Loader<TravelContract.OrderPresenterInter> onCreateLoader(int id, Bundle args) {
        // Factory for the presenter the loader keeps; OrderPresenter is built with no reference to
        // this activity.
        return new BasePresenterLoader<>(this,()->new OrderPresenter());
    }

    @Override
    public void onLeft(View v) {
        super.onLeft(v);
        finish();
    }
    @Override
    public void onCancel() {
        // Cancel is forwarded to the presenter with nothing done here.
        presenter.Cancle();
    }

    @Override
    public void jumpAnim() {
        overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
    }

    @Override
    public void onClick(View view) {
        presenter.OnClick(view.getId());
    }



    @Override
    protected void onResume() {
        super.onResume();
        UmengUtil.onReumeEventStatistics(this, "我的订单");
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmengUtil.onPauseEventStatistics(this, "我的订单");
    }

}
