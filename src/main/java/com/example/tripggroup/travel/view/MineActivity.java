/*
 * Shows the user's profile menu. It picks one of two layouts by ConfigTag.mAppType, binds the
 * rows, shows or hides feature rows by the switch names in the launching Intent, and sends most
 * row clicks, by view id, to the presenter built in onCreateLoader. An UpdateBroadcastReceiver
 * registered in init delivers a finished download id through canInstall, which passes it to
 * UpdateUtil.installApp; a result with code 10010 passes it again, and onDestroy unregisters the
 * receiver. A debug button writes the chosen server from a fixed list into the shared URLConfig
 * fields, and touch dispatch drops presses that come within a second of the last accepted one.
 */
package com.example.tripggroup.travel.view;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.Loader;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.tripggroup.base.loader.BasePresenterLoader;
import com.example.tripggroup.base.loader.PresenterFactory;
import com.example.tripggroup.base.view.BaseActivity;
import com.example.tripggroup.common.tools.SPUtils;
import com.example.tripggroup.common.tools.UmengUtil;
import com.example.tripggroup.common.tools.UpdateUtil;
import com.example.tripggroup.config.URLConfig;
import com.example.tripggroup.download.UpdateBroadcastReceiver;
import com.example.tripggroup.login.model.LoginModel;
import com.example.tripggroup.travel.contract.TravelContract;
import com.example.tripggroup.travel.presenter.MinePresenter;
import com.example.tripggroup.vue.ConfigTag;
import com.example.tripggroup.vue.view.VueRouteViewActivity;
import com.guilv.travel.R;

import java.util.ArrayList;

public class MineActivity extends BaseActivity<TravelContract.MineViewInter, TravelContract.MinePresenterInter> implements TravelContract.MineViewInter, View.OnClickListener, UpdateBroadcastReceiver.DownloadCompleteCallBack {

    private ImageView mIvAvatar;
    private TextView mTvUserName;
    private TextView mTvVersion;


    /**
     * Feature switch names from the launching Intent; initData decides row visibility by
     * membership tests on this list, so the Intent has to carry the extra.
     */
    private ArrayList<String> mSwitchList;
    private RelativeLayout mRlMyCoupon;
    private RelativeLayout mRlCheckWorkManager;
    private RelativeLayout mRlCheckWork;
    private RelativeLayout mRlChailvFoot;
    private RelativeLayout mRlMessage;
    private RelativeLayout mRlChuchaiSign;
    private RelativeLayout newLoanLayout;
    private LoginModel mLoginModel;
    private String mCurrentVersion;

    private String mEnterTitle;
    /**
     * Id of the finished download, set by canInstall; it is 0 until then and is reused by
     * onActivityResult.
     */
    private long mDownloadId;
    /**
     * Created and registered by registBroadcast during init and unregistered in onDestroy; it
     * stays null if init never ran, which the onDestroy check allows for.
     */
    private UpdateBroadcastReceiver receiver;
    /**
     * Choices for the debug domain dialog; the picked index is kept in URLConfig.domain_tag and
     * preselected on the next opening, so the order of entries must stay stable.
     */
    final String[]items = new String[] {
            "https://portal.service.example",
            "https://air.service.example",
            "https://portal-test.service.example",
            "https://air-test.service.example",
            "https://gov.service.example"
    };
    private Button domain;

    @Override
    protected void createView(@Nullable Bundle savedInstanceState) {
        // App type 3 has its own layout, and its ids differ from the other layout's, which is why
        // init, initEvent and initData branch on the same value.
        if(ConfigTag.mAppType==3){
            setContentView(R.layout.layout_clex_travel_mine);
        }else{
            setContentView(R.layout.layout_travel_mine);
        }

    }

    @Override
    protected void init() {
        mIvAvatar = (ImageView) findViewById(R.id.image_mine);
        mTvUserName = (TextView) findViewById(R.id.text_name);
        mTvVersion = (TextView) findViewById(R.id.text_version);
        // Type 3 has no header message icon, so its message row is bound instead; initEvent needs
        // mRlMessage set here for that type.
        if(ConfigTag.mAppType!=3) {
            findViewById(R.id.image_message).setVisibility(View.VISIBLE);
        }else{
            mRlMessage=(RelativeLayout)findViewById(R.id.rl_layout_main_anim_new_menu_meeting);
        }
        mRlChuchaiSign = (RelativeLayout) findViewById(R.id.rel_chuchai_signed);
        mRlChailvFoot = (RelativeLayout) findViewById(R.id.rel_chailv_foot);
        mRlMyCoupon = (RelativeLayout) findViewById(R.id.layout_coupon);
        mRlCheckWorkManager = (RelativeLayout) findViewById(R.id.rel_check_work_manager);
        mRlCheckWork = (RelativeLayout) findViewById(R.id.rel_check_work);
        newLoanLayout = (RelativeLayout) findViewById(R.id.layout_new_loan);
        //domain
        domain = (Button) findViewById(R.id.domain);
        domain.setText("当前域名：" + URLConfig.tgApiServer);

        // Type 1 hides the message icon again, after the branch above made it visible for every
        // type other than 3.
        if(ConfigTag.mAppType==1){
            findViewById(R.id.image_message).setVisibility(View.GONE);
        }
        //注册
        registBroadcast();
    }



    private void registBroadcast() {
        receiver = new UpdateBroadcastReceiver(this);
        // Only the system download-complete broadcast reaches the receiver, which calls back into
        // canInstall.
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        registerReceiver(receiver, filter);
    }

    @Override
    protected void initEvent() {

        // Listeners are attached only to ids bound or present for the current app type; mRlMessage
        // is set only for type 3, so this branch must match the one in init.
        if(ConfigTag.mAppType!=3) {
            findViewById(R.id.rel_order_check).setOnClickListener(this);
            findViewById(R.id.image_message).setOnClickListener(this);
        }else{
            mRlMessage.setOnClickListener(this);
        }
        findViewById(R.id.rlback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MineActivity.this.finish();
            }
        });
        findViewById(R.id.rel_mine_logo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The avatar row opens the personal center page in the web view screen, passing
                // the startUrl and enterTitle extras.
                Intent intent=new Intent(MineActivity.this,VueRouteViewActivity.class);
                intent.putExtra("startUrl",URLConfig.PersonalCenter);
                intent.putExtra("enterTitle","我的头像");
                startActivity(intent);
            }
        });
        // Every row wired to this activity shares onClick, which passes the view id to the
        // presenter, so a new row also needs handling of its id there.
        findViewById(R.id.rel_order).setOnClickListener(this);
        findViewById(R.id.rel_personal_info).setOnClickListener(this);
        findViewById(R.id.rel_check_work).setOnClickListener(this);
        findViewById(R.id.rel_data).setOnClickListener(this);
        findViewById(R.id.rel_record).setOnClickListener(this);

        findViewById(R.id.rel_jifenId).setOnClickListener(this);
        findViewById(R.id.layout_coupon).setOnClickListener(this);
        findViewById(R.id.layout_unionpay).setOnClickListener(this);

        if(ConfigTag.mAppType!=3) {
            findViewById(R.id.rel_ask).setOnClickListener(this);
            findViewById(R.id.layout_receipt).setOnClickListener(this);
            findViewById(R.id.rel_check_work_manager).setOnClickListener(this);
            findViewById(R.id.rel_chuchai_signed).setOnClickListener(this);
            mRlChailvFoot.setOnClickListener(this);
        }

        findViewById(R.id.rel_version).setOnClickListener(this);
        findViewById(R.id.rel_settings).setOnClickListener(this);
        findViewById(R.id.iv_sign).setOnClickListener(this);
        newLoanLayout.setOnClickListener(this);
        //domain
        domain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list preselects URLConfig.domain_tag, so the current choice shows as
                // checked.
                new AlertDialog.Builder(MineActivity.this).setTitle("选择域名")
                        .setSingleChoiceItems(items,
                                URLConfig.domain_tag,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The static server and its index are written together and
                                        // the button label is refreshed; later pages read
                                        // URLConfig.tgApiServer, so the choice lasts for the
                                        // process until it is changed again.
                                        URLConfig.tgApiServer = items[which];
                                        URLConfig.domain_tag=which;
                                        domain.setText("当前域名：" + URLConfig.tgApiServer);
                                        Log.e("tagyuming","域名："+URLConfig.tgApiServer);
                                        dialog.dismiss();
                                    }
                                })
                        .show();
            }
        });
    }

    @Override
    protected void initData() {
        // Both extras come from the caller; mEnterTitle also names the statistics events in
        // onResume and onPause.
        mSwitchList = getIntent().getStringArrayListExtra("mSwitchList");
        mEnterTitle = getIntent().getStringExtra("enterTitle");

        mLoginModel = (LoginModel) SPUtils.getModel(this);
        if (mLoginModel != null) {
            // The family name comes first, joined to the given name with no separator.
            mTvUserName.setText(mLoginModel.getLastname() + mLoginModel.getFirstname());

            // Sex "0" picks the male icon, and any other value picks the female one.
            if (mLoginModel.getSex().equals("0")) {
                mIvAvatar.setImageResource(R.drawable.icon_male);
            } else {
                mIvAvatar.setImageResource(R.drawable.icon_female);
            }

        }
        UmengUtil.onCreateEventStatistics(this, mEnterTitle);
        try {
            // If the package lookup throws, the version label keeps its layout text.
            mCurrentVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            mTvVersion.setText("V" + mCurrentVersion);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(ConfigTag.mAppType!=3) {
            findViewById(R.id.v_ask_line).setVisibility(View.VISIBLE);
            findViewById(R.id.rel_ask).setVisibility(View.VISIBLE);
        }

        // For types other than 3, each switch toggles a row and its divider together. For example,
        // a list holding only "Coupon" shows the coupon row and hides the check-work,
        // attendance-management and business-trip sign rows.
        if (ConfigTag.mAppType != 3) {
            if (mSwitchList.contains("Checkworkattendance")) {
                mRlCheckWork.setVisibility(View.VISIBLE);
                findViewById(R.id.v_rel_check_work_line).setVisibility(View.VISIBLE);
            } else {
                mRlCheckWork.setVisibility(View.GONE);
                findViewById(R.id.v_rel_check_work_line).setVisibility(View.GONE);
            }
            if (mSwitchList.contains("Attendancemanagement")) {
                mRlCheckWorkManager.setVisibility(View.VISIBLE);
                findViewById(R.id.v_rel_check_work_manager_line).setVisibility(View.VISIBLE);
            } else {
                mRlCheckWorkManager.setVisibility(View.GONE);
                findViewById(R.id.v_rel_check_work_manager_line).setVisibility(View.GONE);
            }
            if (mSwitchList.contains("Signinonbusinesstrip")) {
                mRlChuchaiSign.setVisibility(View.VISIBLE);
                findViewById(R.id.v_chuchai_sign_line).setVisibility(View.VISIBLE);
            } else {
                mRlChuchaiSign.setVisibility(View.GONE);
                findViewById(R.id.v_chuchai_sign_line).setVisibility(View.GONE);

            }

            if (mSwitchList.contains("Coupon")) {
                mRlMyCoupon.setVisibility(View.VISIBLE);
                findViewById(R.id.v_mycoupon_line).setVisibility(View.VISIBLE);
            } else {
                //我的优惠券
                mRlMyCoupon.setVisibility(View.GONE);
                findViewById(R.id.v_mycoupon_line).setVisibility(View.GONE);
            }
        } else {
             if (mSwitchList.contains("Coupon")) {
                mRlMyCoupon.setVisibility(View.VISIBLE);
                findViewById(R.id.v_mycoupon_line).setVisibility(View.VISIBLE);
            } else {
                //我的优惠券
                mRlMyCoupon.setVisibility(View.GONE);
                findViewById(R.id.v_mycoupon_line).setVisibility(View.GONE);
            }
        }

        // The Travelexpenses switch toggles the new loan row and its divider line together.
        if(ConfigTag.mAppType!=33){
            if (mSwitchList.contains("Travelexpenses")) {
                findViewById(R.id.v_new_loan_line).setVisibility(View.VISIBLE);
                newLoanLayout.setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.v_new_loan_line).setVisibility(View.GONE);
                newLoanLayout.setVisibility(View.GONE);
            }

        }

    }

    @Override
    public Loader<TravelContract.MinePresenterInter> onCreateLoader(int id, Bundle args) {
        // The loader keeps the presenter made by this factory, and MinePresenter gets this
        // activity as its view.
        return new BasePresenterLoader<>(this, new PresenterFactory<TravelContract.MinePresenterInter>() {
            @Override
            public MinePresenter create() {
                return new MinePresenter(MineActivity.this);
            }
        });
    }

    @Override
    public void onLeft(View v) {
        super.onLeft(v);

        finish();
    }

    @Override
    public void jumpAnim() {
        overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
    }

    @Override
    public void onClick(View view) {
        // The presenter resolves row clicks by id; this method does no handling of its own.
        presenter.OnClick(view.getId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Must match the request code used when this result was requested. mDownloadId must
        // already hold the id from canInstall; until then it is 0.
        if (requestCode == 10010) {
            if (resultCode == RESULT_OK) {
                UpdateUtil.installApp(MineActivity.this, mDownloadId);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page statistics are keyed by the title from the Intent, the same key as in initData and
        // onPause.
        UmengUtil.onReumeEventStatistics(this, mEnterTitle);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmengUtil.onPauseEventStatistics(this, mEnterTitle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }



    @Override
    public void canInstall(long downloadId) {
        // The receiver calls this when a download completes; the id is kept so that a later result
        // with code 10010 can retry the install with the same id.
        mDownloadId = downloadId;
        UpdateUtil.installApp(MineActivity.this, mDownloadId);
    }

    /**
     * Starts at construction time, so a touch within the first second after the activity is
     * created also counts as a fast repeat.
     */
    private long lastClickTime = System.currentTimeMillis();

    /**
     * 是否是快速点击
     *
     * @return true：是，false：不是
     */
    private boolean isFastDoubleClick() {
        long currentTime = System.currentTimeMillis();
        // Only accepted touches move lastClickTime, so a burst is measured from its first accepted
        // touch. For example, with a touch accepted at 5000 ms, a press at 5600 ms gives 600 and
        // is dropped, while one at 6100 ms gives 1100 and is accepted and stored. A negative
        // interval, from the clock going back, counts as not fast.
        long intervalTime = currentTime - lastClickTime;
        if (0 <= intervalTime && intervalTime <= 1000L) {
            return true;
        } else {
            lastClickTime = currentTime;
            return false;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is filtered; returning true consumes the press so no child view sees
        // it, while moves and releases still pass through.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isFastDoubleClick()) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }



}
