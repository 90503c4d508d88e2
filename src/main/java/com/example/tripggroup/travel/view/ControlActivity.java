/*
 * Builds the travel-control menu screen and decides which rows are visible from the user's enabled
 * module keys and ConfigTag.mAppType. App type 3 uses its own layout with extra attendance and
 * receipt rows and no title or message views. Each row click is forwarded by view id to
 * ControlPresenter, which the loader creates. Touch-down events that come within 1000 ms of the
 * last accepted one are swallowed before they reach any view.
 */
package com.example.tripggroup.travel.view;

import android.content.Loader;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.tripggroup.base.loader.BasePresenterLoader;
import com.example.tripggroup.base.loader.PresenterFactory;
import com.example.tripggroup.base.view.BaseActivity;
import com.example.tripggroup.common.tools.SPUtils;
import com.example.tripggroup.common.tools.UmengUtil;
import com.example.tripggroup.common.view.TitleView;
import com.example.tripggroup.login.model.LoginModel;
import com.example.tripggroup.travel.contract.TravelContract;
import com.example.tripggroup.travel.presenter.ControlPresenter;
import com.example.tripggroup.vue.ConfigTag;
import com.guilv.travel.R;

import java.util.ArrayList;
import java.util.List;

public class ControlActivity extends BaseActivity<TravelContract.ControlViewInter, TravelContract.ControlPresenterInter> implements TravelContract.ControlViewInter, View.OnClickListener {

    //标题的View
    private TitleView titleView;
    private RelativeLayout mRlBack;
    private RelativeLayout mRlTravelManager;
    private TextView mCompanyName;
    /**
     * Filled in initData from SPUtils. If there is no saved login it stays empty, so every
     * permission-gated row below is hidden.
     */
    private List<String> mSwitchList = new ArrayList<>();
    private ImageView mIvMessage;//消息
    //基本信息
    private String mEnterTitle;
    /**
     * Starts at construction time, so touches in the first second after the activity is created
     * count as fast repeats and are dropped.
     */
    private long lastClickTime = System.currentTimeMillis();

    @Override
    protected void createView(@Nullable Bundle savedInstanceState) {
        // The layout chosen here decides which view ids exist. Every later lookup of title,
        // message, share or attendance views is guarded by the same mAppType test.
        if (ConfigTag.mAppType == 3) {
            setContentView(R.layout.layout_clex_travel_manage);
        } else {
            setContentView(R.layout.layout_travel_manage);
        }
    }

    @Override
    protected void init() {
        mRlBack = findViewById( R.id.left_lay );
        mRlTravelManager = findViewById(R.id.rl_travel_manager);
        // titleView and mIvMessage exist only in the non-3 layout and stay null for type 3.
        // initEvent and initData touch them only under the same condition.
        if (ConfigTag.mAppType != 3) {
            //控件初始化
            titleView = findViewById( R.id.titleview );
            mIvMessage = findViewById(R.id.image_message);//消息
        }

        // Types 18 and 55 get a different header background colour.
        if (ConfigTag.mAppType == 18 || ConfigTag.mAppType == 55) {
            mRlTravelManager.setBackgroundResource(R.color.color_4874AE);
        }
        mCompanyName = findViewById( R.id.company_name );

    }

    @Override
    protected void initEvent() {
        //返回键
        mRlBack.setOnClickListener( view -> finish() );
        // These rows share this activity as listener, and onClick hands their ids to the
        // presenter, which decides where each one leads.
        findViewById( R.id.rel_approval ).setOnClickListener( this );//待我审批
        findViewById( R.id.rel_wipe ).setOnClickListener( this );//差旅抹平单
        findViewById( R.id.rel_approval_check ).setOnClickListener( this );//已处理订单
        findViewById( R.id.rel_out_apply ).setOnClickListener( this );//超标申请
        findViewById( R.id.rel_out_approval ).setOnClickListener( this );//超标审批
        findViewById( R.id.rel_standard ).setOnClickListener( this );//差旅标准
        findViewById( R.id.rel_map ).setOnClickListener( this );//轨迹图
        findViewById( R.id.rel_depart ).setOnClickListener( this );//部门管理
        findViewById( R.id.rel_position ).setOnClickListener( this );//职务管理
        findViewById( R.id.rel_staff ).setOnClickListener( this );//员工管理
        // Share and message views are wired only in the standard layout; attendance, business-trip
        // sign-in and receipt rows exist only in layout type 3.
        if (ConfigTag.mAppType != 3) {
            mIvMessage.setOnClickListener(this);
            findViewById( R.id.share ).setOnClickListener( this );//分享
            findViewById( R.id.rel_share ).setOnClickListener( this );//分享
        } else {
            findViewById( R.id.rel_check_work_manager ).setOnClickListener( this );//考勤管理
            findViewById( R.id.rel_chuchai_signed ).setOnClickListener( this );//出差签到
            findViewById( R.id.layout_receipt ).setOnClickListener( this );//回执管理
        }
    }

    @Override
    protected void initData() {
        // A null login model skips the title, company name and type-3 row setup. The visibility
        // blocks below still run against the empty list.
        LoginModel loginModel = (LoginModel) SPUtils.getModel(this);
        if (loginModel != null) {
            // The enterTitle extra also labels the analytics events sent on create, resume and
            // pause.
            mSwitchList = SPUtils.getSwitchListData(this, loginModel.getId(), loginModel.getUsername());
            mEnterTitle = getIntent().getStringExtra("enterTitle");
            UmengUtil.onCreateEventStatistics(ControlActivity.this,mEnterTitle);
            if (ConfigTag.mAppType != 3) {
                titleView.setText_title("差旅管控");
            } else {
                // In layout type 3 the attendance and sign-in rows depend on their own keys.
                // Sign-in also toggles its divider, while attendance has no divider to toggle.
                if (mSwitchList.contains("Attendancemanagement")) {
                    findViewById( R.id.rel_check_work_manager ).setVisibility(View.VISIBLE);//考勤管理
                } else {
                    findViewById(R.id.rel_check_work_manager).setVisibility(View.GONE);
                }
                if (mSwitchList.contains("Signinonbusinesstrip")) {
                    findViewById( R.id.rel_chuchai_signed ).setVisibility(View.VISIBLE);//出差签到
                    findViewById(R.id.v_chuchai_sign_line).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.rel_chuchai_signed).setVisibility(View.GONE);
                    findViewById(R.id.v_chuchai_sign_line).setVisibility(View.GONE);
                }
            }
            // The customer full name is preferred; an empty one falls back to the company name.
            if (!TextUtils.isEmpty(loginModel.getCustomer_fullName())) {
                mCompanyName.setText(loginModel.getCustomer_fullName());
            } else {
                mCompanyName.setText(loginModel.getCompany_name());
            }
        }
        //如果没有某个功能权限，则隐藏该功能模块和管理模块之间的线段
        if (mSwitchList.contains("Jobmanagement")) {
            findViewById( R.id.rel_position ).setVisibility(View.VISIBLE);//职务管理
            findViewById(R.id.v_rel_position_line).setVisibility(View.VISIBLE);
        } else {
           findViewById(R.id.rel_position).setVisibility(View.GONE);
           findViewById(R.id.v_rel_position_line).setVisibility(View.GONE);
        }
        if (mSwitchList.contains("Staffmanagement")) {
            findViewById( R.id.rel_staff ).setVisibility(View.VISIBLE);//员工管理
            findViewById(R.id.v_rel_staff_line).setVisibility(View.VISIBLE);
        } else {
            findViewById( R.id.rel_staff ).setVisibility(View.GONE);
            findViewById(R.id.v_rel_staff_line).setVisibility(View.GONE);
        }
        // This evaluates the Jobmanagement key a second time and sets the same visibility as the
        // block above.
        if (mSwitchList.contains("Jobmanagement")) {
            findViewById( R.id.rel_position ).setVisibility(View.VISIBLE);//职务管理
            findViewById(R.id.v_rel_position_line).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.rel_position).setVisibility(View.GONE);
            findViewById(R.id.v_rel_position_line).setVisibility(View.GONE);
        }
        if (mSwitchList.contains("Departmentmanagement")) {
            findViewById( R.id.rel_depart ).setVisibility(View.VISIBLE);//部门管理
            findViewById(R.id.v_rel_depart_line).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.rel_depart).setVisibility(View.GONE);
            findViewById(R.id.v_rel_depart_line).setVisibility(View.GONE);
        }
        if (mSwitchList.contains("Excessiveapplication")) {
            findViewById( R.id.rel_out_apply ).setVisibility(View.VISIBLE);//超标申请
            findViewById(R.id.v_out_apply_line).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.rel_out_apply).setVisibility(View.GONE);
            findViewById(R.id.v_out_apply_line).setVisibility(View.GONE);
        }
        if (mSwitchList.contains("Excessiveapproval")) {
            findViewById( R.id.rel_out_approval).setVisibility(View.VISIBLE);//超标审批
            findViewById(R.id.v_out_approval).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.rel_out_approval).setVisibility(View.GONE);
            findViewById(R.id.v_out_approval).setVisibility(View.GONE);
        }
        // For app types 1, 2 and 4 the share rows and the bottom and staff dividers are forced
        // visible. This overrides a staff divider hidden above when Staffmanagement is missing.
        if (ConfigTag.mAppType == 2 || ConfigTag.mAppType == 1 || ConfigTag.mAppType == 4) {
            findViewById(R.id.v_rel_staff_line).setVisibility(View.VISIBLE);
            findViewById(R.id.v_share_line).setVisibility(View.VISIBLE);
            findViewById( R.id.rel_share ).setVisibility(View.VISIBLE);//分享
            findViewById(R.id.v_bottom_line).setVisibility(View.VISIBLE);
            findViewById( R.id.share ).setVisibility(View.VISIBLE);//分享
        }
    }

    /**
     * After the base handling, the screen is closed, the same as the back row's listener does.
     */
    @Override
    public void onLeft(View v) {
        super.onLeft(v);
        finish();
    }

    /**
     * Slide transition used after the presenter starts another screen.
     */
    @Override
    public void jumpAnim() {
        overridePendingTransition( R.anim.anim_right_in, R.anim.anim_left_out);
    }

    @Override
    public Loader<TravelContract.ControlPresenterInter> onCreateLoader(int id, Bundle args) {
        // Gives the loader a factory that builds a ControlPresenter bound to this activity, so
        // presenter creation goes through the loader and not through a direct constructor call
        // here.
        return new BasePresenterLoader<>( this, new PresenterFactory<TravelContract.ControlPresenterInter>() {
            @Override
            public ControlPresenter create() {
                return new ControlPresenter(ControlActivity.this);
            }
        } );
    }

    @Override
    public void onClick(View v) {
        // Only the view id is passed, so the presenter must tell rows apart by their R.id values.
        presenter.OnClick(v.getId());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume and pause events carry the same enterTitle tag that was read in initData.
        UmengUtil.onReumeEventStatistics(ControlActivity.this,mEnterTitle);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmengUtil.onPauseEventStatistics(ControlActivity.this,mEnterTitle);
    }

    /**
     * 如果两次点击事件时间间隔在1000ms内,则判定为快速点击，否则为非快速点击
     * @return
     */
    private boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long intervalTime = time - lastClickTime;
        //重复点击间隔时间1000ms
        int clickIntervalTime = 1000;
        // Only the last accepted touch resets the timer. With lastClickTime at 10000, a touch at
        // 10500 gives 500 and is rejected without moving the timer, and a touch at 11200 gives
        // 1200, is accepted and sets lastClickTime to 11200. A negative interval, from a clock
        // moved backwards, is also accepted.
        if ( 0 <= intervalTime && intervalTime <= clickIntervalTime ) {
            return true;
        } else {
            lastClickTime = time;
            return false;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is filtered. Returning true consumes the touch, so no child view ever
        // sees the press; move and up events still pass through.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if ( isFastDoubleClick() ) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
