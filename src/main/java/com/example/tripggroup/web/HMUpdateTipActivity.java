/*
 * Shows update tips as HTML in a WebView. The activity registers with the EventBus on creation and
 * unregisters on destroy. The tips arrive only through a sendUpdateTip event, such as the one
 * GetAppUpdateUtil posts, so the screen stays empty unless that event is posted while the activity
 * is registered.
 */
package com.example.tripggroup.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.example.tripggroup.common.tools.UmengUtil;
import com.example.tripggroup.speech.event.InitSwitchEvent;
import com.guilv.travel.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description:更新提示页
 */
public class HMUpdateTipActivity extends Activity {
    private RelativeLayout mRlBack;
    private WebView mWvUpdateTip;
    private String mUpdateTips;
    private String mEnterTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_hmupdate_tip);
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView(){
        mRlBack = (RelativeLayout)findViewById(R.id.rlback);
        mWvUpdateTip = (WebView)findViewById(R.id.wv_update_tip);

        mRlBack.setOnClickListener(v-> finish());
    }

    private void initData(){
        if(!mUpdateTips.equals("")) {
            mWvUpdateTip.loadDataWithBaseURL(null, mUpdateTips, "text/html", "utf-8", null);
        }

        //友盟当前界面打点
        mEnterTitle = getIntent().getStringExtra("enterTitle");
        UmengUtil.onCreateEventStatistics(this, mEnterTitle);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void showUpdateTip(InitSwitchEvent.sendUpdateTip event) {
        mUpdateTips = event.getmUpdateTip();
        initData();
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

    public static void openHMUpdateTipActivity(Context context){
        Intent intent = new Intent(context, HMUpdateTipActivity.class);
        context.startActivity(intent);
    }
}
