/*
 * Shows the settings page, with the cache size and cache clearing, entries for three legal
 * documents, and a diagnostic dialog opened by tapping the user-info row three times. onCreate
 * binds the views, fills in data, then wires the listeners. It also registers with the default
 * EventBus so a cleanCacheSuccess event can reset the cache label, and onDestroy undoes that
 * registration.
 */
package com.example.tripggroup.travel.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.tripggroup.common.tools.CleanCache;
import com.example.tripggroup.common.tools.SPUtils;
import com.example.tripggroup.common.tools.UmengUtil;
import com.example.tripggroup.common.view.CleanCacheDialog;
import com.example.tripggroup.config.URLConfig;
import com.example.tripggroup.login.model.LoginModel;
import com.example.tripggroup.login.utils.LoginUtils;
import com.example.tripggroup.speech.event.InitSwitchEvent;
import com.example.tripggroup.vue.ConfigTag;
import com.guilv.travel.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewSettingsActivity extends Activity implements View.OnClickListener {

    private RelativeLayout rel_serviceProtocal1;
    private RelativeLayout rel_serviceProtocal2;
    private RelativeLayout rel_clean;
    private TextView text_clean;
    private RelativeLayout rel_freeStatement;

    private RelativeLayout rlback;
    private LoginModel loginModel;
    private String mUserId;
    private String mUserName;
    /**
     * Reloaded from SPUtils each time the diagnostic dialog opens.
     */
    private List<String> mSwitchList = new ArrayList<>();
    private String quanxianStr = "";

    /**
     * Taps on the user-info row since the dialog last opened; it is never reset by time, so widely
     * spaced taps count too.
     */
    private int mClickCount;

    private String mEnterTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_settings);


        // init must run first, because initData writes into text_clean and initEvent attaches
        // listeners to views bound there.
        init();
        initData();
        initEvent();


        EventBus.getDefault().register(this);
    }


    private void init() {

        rel_clean = (RelativeLayout) findViewById(R.id.rel_clean);
        rel_serviceProtocal1 = (RelativeLayout) findViewById(R.id.rel_service_protocal1);
        rel_serviceProtocal2 = (RelativeLayout) findViewById(R.id.rel_service_protocal2);
        rel_freeStatement = (RelativeLayout) findViewById(R.id.rel_free_statement);
        rlback = (RelativeLayout) findViewById(R.id.rlback);
        text_clean = (TextView) findViewById(R.id.text_clean);
        // Types 18 and 55 hide the disclaimer row, and all other types show it.
        if (ConfigTag.mAppType == 18 || ConfigTag.mAppType == 55) {
            rel_freeStatement.setVisibility(View.GONE);
        }else{
            rel_freeStatement.setVisibility(View.VISIBLE);
        }

        loginModel = (LoginModel) SPUtils.getModel(this);
        // Without a stored login model, mUserId and mUserName stay null and are later passed as
        // null to SPUtils.getSwitchListData.
        if (loginModel != null) {
            mUserId = loginModel.getId();
            mUserName = loginModel.getUsername();
        }
    }

    private void initData() {
        try {
            String cacheSize = CleanCache.getTotalCacheSize(this);
            // Appends the size to the label's existing text, so a size string S gives "label (S)";
            // if the size lookup throws, the label is left unchanged.
            text_clean.setText(text_clean.getText().toString() + " (" + cacheSize + ")");
        } catch (Exception e) {
            e.printStackTrace();
        }
        mEnterTitle = getIntent().getStringExtra("enterTitle");
        UmengUtil.onCreateEventStatistics(this, mEnterTitle);
    }

    private void initEvent() {
        rel_clean.setOnClickListener(this);
        rel_serviceProtocal1.setOnClickListener(this);
        rel_serviceProtocal2.setOnClickListener(this);
        rel_freeStatement.setOnClickListener(this);
        rlback.setOnClickListener(this);
        findViewById(R.id.rel_show_user_info).setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_clean:
                try {
                    // Databases are cleaned before the size is read, so the dialog shows the size
                    // that remains after that step.
                    LoginUtils.cleanDatabases(this);
                    String cacheSize = CleanCache.getTotalCacheSize(this);
                    new CleanCacheDialog(this, "是否删除本地缓存：" + cacheSize).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rel_service_protocal1:
                HMServiceProtocalActivity.opeHMServiceProtocalActivity(NewSettingsActivity.this, "用户服务协议");
                break;
            case R.id.rel_service_protocal2:
                HMServiceProtocalActivity.opeHMServiceProtocalActivity(NewSettingsActivity.this, "隐私政策");
                break;
            case R.id.rel_free_statement:
                HMServiceProtocalActivity.opeHMServiceProtocalActivity(NewSettingsActivity.this, "免责声明");
                break;
            case R.id.rlback:
                finish();
                break;
            case R.id.rel_show_user_info:
                // The count runs 1, 2, then 3 opens the dialog and resets to 0, so every third tap
                // opens it.
                mClickCount++;
                if (mClickCount >= 3) {
                    mClickCount = 0;
                    alertSwitchDialog();
                }
                break;
            default:
                break;
        }
    }


    private void alertSwitchDialog() {
        mSwitchList = SPUtils.getSwitchListData(this, mUserId, mUserName);
        // Cleared before the loop so that a repeated opening does not append to the old text. Each
        // name is followed by a full-width comma, so a list of A and B gives "A，B，".
        quanxianStr = "";
        for (int i = 0; i < mSwitchList.size(); i++) {
            quanxianStr = quanxianStr + mSwitchList.get(i) + "，";
            Log.e("zhang666", mSwitchList.get(i));
        }
        // Touching outside does not dismiss the dialog; the positive button only closes it.
        new AlertDialog.Builder(this)
                .setTitle("用户信息及环境信息")
                .setMessage("接口环境：" + URLConfig.apiServer + "；debugging：" + (String) SPUtils.get(this, "_debugging_", "") + "；vue环境：" + URLConfig.tgApiServer + "；用户权限：" + quanxianStr)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show().setCanceledOnTouchOutside(false);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is handled on key down by finishing directly, and the event is consumed.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }


    @Subscribe(threadMode = ThreadMode.POSTING)
    public void cleanCacheSuccess(InitSwitchEvent.cleanCacheSuccess event) {
        // Replaces the whole label with fixed zero-size text instead of appending as initData
        // does; it runs on the thread that posts the event.
        text_clean.setText("清理缓存(0KB)");
    }

    @Override
    protected void onResume() {
        super.onResume();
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
        EventBus.getDefault().unregister(this);
    }
}
