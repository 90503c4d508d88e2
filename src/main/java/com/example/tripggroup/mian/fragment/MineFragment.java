/*
 * Builds the "Mine" profile page: the user's name, an avatar chosen by sex, the app version, and
 * menu rows shown or hidden by a per-user switch list from SPUtils. Clicks on the rows are sent by
 * view id to presenter.OnClick. It also installs app updates: a receiver registered for
 * DownloadManager completion calls canInstall. canInstall stores the download id and installs it.
 * An OK result for request 10010 installs the stored id again.
 */
package com.example.tripggroup.mian.fragment;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.tripggroup.base.view.BaseFragment;
import com.example.tripggroup.common.tools.SPUtils;
import com.example.tripggroup.common.tools.UpdateUtil;
import com.example.tripggroup.download.UpdateBroadcastReceiver;
import com.example.tripggroup.login.model.LoginModel;
import com.example.tripggroup.travel.contract.TravelContract;
import com.example.tripggroup.vue.ConfigTag;
import com.guilv.travel.R;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseFragment<TravelContract.MineViewInter, TravelContract.MinePresenterInter> implements TravelContract.MineViewInter, View.OnClickListener, UpdateBroadcastReceiver.DownloadCompleteCallBack {
    private TextView mTvUserName;
    private ImageView mIvAvatar;
    private TextView mTvVersion;
    /**
     * Holds the id passed to canInstall. It stays 0 if canInstall has not run when
     * onActivityResult handles request 10010.
     */
    private long mDownloadId;
    private UpdateBroadcastReceiver mReceiver;
    /**
     * 本地开关集合
     */
    private List<String> mSwitchList = new ArrayList<>() ;
    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int getCreateViewLayoutId() {
        // App type 55 uses its own layout. Every other type uses the default one.
        if (ConfigTag.mAppType == 55) {
            return R.layout.fragment_mine_glsl;
        }
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initView();
        initData();
    }

    private void initData() {
        // With no saved login model, the name and avatar keep their layout defaults and
        // mSwitchList stays empty, so every switch-controlled row below is hidden.
        LoginModel loginModel = (LoginModel) SPUtils.getModel(activity);
        if (loginModel != null) {
            // Joins last name and first name with no separator.
            mTvUserName.setText(loginModel.getLastname() + loginModel.getFirstname());
            // getSex must be non-null. "0" picks the male icon, and any other value picks the
            // female icon.
            if (loginModel.getSex().equals("0")) {
                mIvAvatar.setImageResource(R.drawable.icon_male);
            } else {
                mIvAvatar.setImageResource(R.drawable.icon_female);
            }
            // Replaces the default empty list with the switches saved for this user's id and
            // username.
            mSwitchList = SPUtils.getSwitchListData(getContext(),loginModel.getId(),loginModel.getUsername()) ;//获取开关的集合数据
        }

        //发票管理
        if (mSwitchList.contains("Myinvoice")){
            // Each switch pattern shows both the row and its divider and attaches the click
            // listener. When the switch is absent, both are hidden and no listener is set.
            findViewById(R.id.v_receipt).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_receipt).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_receipt).setOnClickListener(this);
        }else {
            findViewById(R.id.layout_receipt).setVisibility(View.GONE);
            findViewById(R.id.v_receipt).setVisibility(View.GONE);
        }

        //差旅费报销
        if (mSwitchList.contains("Myreimbursement")) {
            findViewById(R.id.v_ctgbs_approval).setVisibility(View.VISIBLE);
            findViewById(R.id.rel_ctgbs_approval).setVisibility(View.VISIBLE);
            findViewById(R.id.rel_ctgbs_approval).setOnClickListener(this);
        }else  {
            findViewById(R.id.rel_ctgbs_approval).setVisibility(View.GONE);
            findViewById(R.id.v_ctgbs_approval).setVisibility(View.GONE);
        }

        // 擦出记录
        if (mSwitchList.contains("Myreimbursement")) {
            // The wipe-record row checks the same Myreimbursement switch as the reimbursement row,
            // so the two always appear or disappear together.
            findViewById(R.id.v_wipe).setVisibility(View.VISIBLE);
            findViewById(R.id.rel_wipe).setVisibility(View.VISIBLE);
            findViewById(R.id.rel_wipe).setOnClickListener(this);
        }
        else {
            findViewById(R.id.rel_wipe).setVisibility(View.GONE);
            findViewById(R.id.v_wipe).setVisibility(View.GONE);
        }

        // 我的流程
        if (mSwitchList.contains("EventApproval")) {
            findViewById(R.id.v_process_line).setVisibility(View.VISIBLE);
            findViewById(R.id.rel_process).setVisibility(View.VISIBLE);
            findViewById(R.id.rel_process).setOnClickListener(this);
        } else {
            findViewById(R.id.rel_process).setVisibility(View.GONE);
            findViewById(R.id.v_process_line).setVisibility(View.GONE);
        }

        // 超额申请
        if (mSwitchList.contains("Excessiveapplication")) {
            findViewById(R.id.v_out_apply_line).setVisibility(View.VISIBLE);
            findViewById(R.id.rel_out_apply).setVisibility(View.VISIBLE);
            findViewById(R.id.rel_out_apply).setOnClickListener(this);
        } else {
            findViewById(R.id.v_out_apply_line).setVisibility(View.GONE);
            findViewById(R.id.rel_out_apply).setVisibility(View.GONE);
        }
        // 差旅标准
        if (mSwitchList.contains("Travelstandards")) {
            findViewById(R.id.v_standard).setVisibility(View.VISIBLE);
            findViewById(R.id.rel_standard).setVisibility(View.VISIBLE);
            findViewById(R.id.rel_standard).setOnClickListener(this);
        } else {
            findViewById(R.id.v_standard).setVisibility(View.GONE);
            findViewById(R.id.rel_standard).setVisibility(View.GONE);
        }

        try {
            // If the version cannot be read, the error is only printed and the label keeps its
            // layout text.
            String versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
            mTvVersion.setText("V" + versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Registered on each initData call, that is each time the view is created, and
        // unregistered in onDestroyView; the two must stay paired.
        registBroadcast();
    }

    private void registBroadcast() {
        //注册广播
        mReceiver = new UpdateBroadcastReceiver(this);
        // The receiver calls back canInstall with the download id.
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // The receiver is registered on the host activity, so it stays active after the view is
        // gone unless onDestroyView unregisters it.
        activity.registerReceiver(mReceiver, filter);
    }

    private void initView() {
        mIvAvatar = (ImageView) findViewById(R.id.image_mine);
        mTvUserName = (TextView) findViewById(R.id.text_name);
        mTvVersion = (TextView) findViewById(R.id.text_version);
        findViewById(R.id.rel_mine_logo).setOnClickListener(this);
        findViewById(R.id.rel_order).setOnClickListener(this);
        findViewById(R.id.rel_personal_info).setOnClickListener(this);
        findViewById(R.id.rel_data).setOnClickListener(this);
        findViewById(R.id.rel_record).setOnClickListener(this);
        findViewById(R.id.rel_jifenId).setOnClickListener(this);
        findViewById(R.id.rel_version).setOnClickListener(this);
        findViewById(R.id.rel_settings).setOnClickListener(this);
        if (ConfigTag.mAppType == 55) {
            // App type 55 hides the message button and gives it no listener.
            findViewById(R.id.btn_msg).setVisibility(View.GONE);
        } else {
            findViewById(R.id.btn_msg).setOnClickListener(this);
        }
    }

    @Override
    public void jumpAnim() {

    }

    @Override
    public void onClick(View v) {
        // Every row and button registered with this listener lands here, and the presenter's
        // OnClick branches on the view id.
        presenter.OnClick(v.getId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 10010 with RESULT_OK triggers a retry, which reuses the download id saved
        // by canInstall.
        if (requestCode == 10010 && resultCode == Activity.RESULT_OK) {
            UpdateUtil.installApp(activity, mDownloadId);
        }
    }

    @Override
    public void canInstall(long downloadId) {
        // The id is saved first so a later onActivityResult can retry the install with it.
        mDownloadId = downloadId;
        UpdateUtil.installApp(activity, mDownloadId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        activity.unregisterReceiver(mReceiver);
    }

}
