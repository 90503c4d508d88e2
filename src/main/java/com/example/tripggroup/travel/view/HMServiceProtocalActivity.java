/*
 * Shows a disclaimer, user service agreement or privacy policy text chosen by the toFlag extra,
 * loaded through ServiceProtocolPresenter, with the result arriving as an EventBus event. On
 * success the HTML content fills a scrollable text view. The bottom button then either pages down
 * by one screen height or, once the end is reached, closes the screen. Except for the disclaimer,
 * the back key is swallowed and the back row is hidden, so the screen can be left only through
 * that button.
 */
package com.example.tripggroup.travel.view;

import android.content.Context;
import android.content.Intent;
import android.content.Loader;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.tripggroup.base.loader.BasePresenterLoader;
import com.example.tripggroup.base.view.BaseActivity;
import com.example.tripggroup.common.toast.ToaskUtils;
import com.example.tripggroup.speech.event.InitSwitchEvent;
import com.example.tripggroup.travel.contract.TravelContract;
import com.example.tripggroup.travel.presenter.ServiceProtocolPresenter;
import com.guilv.travel.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HMServiceProtocalActivity extends BaseActivity<TravelContract.ServiceProtocolViewInter,TravelContract.ServiceProtocolPresenterInter> implements TravelContract.ServiceProtocolViewInter{

    private RelativeLayout mRlBack;
    private TextView mTvTitle;
    private ScrollView mScrollView;
    private TextView mTvServiceContent;
    /**
     * Display height in pixels, set when content arrives. It is both the page step for the button
     * and the threshold for whether the text needs paging.
     */
    private int mWindowHeight;
    private TextView mTvNext;
    //传递过来的信息（表明是哪个页面跳转过来的）
    private String mToFlag;

    @Override
    protected void createView(@Nullable Bundle savedInstanceState) {
        // The EventBus registration here is matched by unregister in onDestroy; the subscriber
        // methods only receive events between these two calls.
        setContentView( R.layout.activity_service_protocal );
        //注册事件
        EventBus.getDefault().register(this);
    }

    @Override
    protected void init() {
        mRlBack = findViewById(R.id.rlback);
        mTvNext = findViewById(R.id.tv_next);
        mTvTitle = findViewById(R.id.title_text_company);
        mScrollView = findViewById(R.id.sv_activity_service_protocal);
        mTvServiceContent = findViewById(R.id.tv_activity_service_protocal_content);
    }

    @Override
    protected void initEvent() {
        mRlBack.setOnClickListener(view -> finish());
        // The button's action depends on its current label text, which initData(String) and the
        // scroll listener set.
        mTvNext.setOnClickListener(view -> {
            if(mTvNext.getText().toString().equals("下一步"))
            {
                // Scrolls only while the scroll view is short of the bottom, meaning the content
                // height minus the visible height. At the bottom, a tap with the "下一步" label does
                // nothing.
                if(mScrollView.getScrollY() < mTvServiceContent.getHeight() - mScrollView.getHeight())
                {
                    mScrollView.smoothScrollBy(0,mWindowHeight);
                }
            }else if(mTvNext.getText().equals("已阅读并同意"))
            {
              finish();
            }
        });
        // The scroll-change listener exists only on API 23 and up. On older devices the label set
        // by initData(String) never changes through scrolling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) // 23及以上
        {
            mScrollView.setOnScrollChangeListener((view, scrollX, scrollY, oldScrollX, oldScrollY) ->
            {
                int scrollHeight = mScrollView.getChildAt(0).getMeasuredHeight();
                // Switches the label only on an exact bottom match. For example, with a child 3000
                // px tall and a 1200 px viewport, it switches when scrollY reaches 1800.
                if ( view.getScrollY() + view.getHeight() == scrollHeight) {
                    mTvNext.setText("已阅读并同意");
                }
            });
        }
    }

    @Override
    protected void initData() {
        // Lets the TextView scroll its own text as well as sit inside the ScrollView.
        mTvServiceContent.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    private void initData(String content) {
        // Uses the default display's full height, not the ScrollView's height, as the paging step.
        mWindowHeight = getWindowManager().getDefaultDisplay().getHeight();
        mTvServiceContent.setText(Html.fromHtml(content));
        mTvServiceContent.scrollTo(0,0);
        // The label is chosen once the new text has been laid out, so its height is known.
        mTvServiceContent.post(() -> mTvNext.setText(mTvServiceContent.getHeight() > mWindowHeight ? "下一步" : "已阅读并同意"));

    }

    @Override
    protected void onResume() {
        super.onResume();
        //传递过来的信息（表明是哪个页面跳转过来的）
        mToFlag = getIntent().getStringExtra("toFlag");
        //赋值
        if (mToFlag.equals("免责声明")) {
            mRlBack.setVisibility(View.VISIBLE);
            mTvTitle.setText("免责声明");
        } else if(mToFlag.equals("用户服务协议")) {
            mTvTitle.setText("用户服务协议");
            mRlBack.setVisibility(View.GONE);
        } else if(mToFlag.equals("隐私政策")) {
            mTvTitle.setText("隐私政策");
            mRlBack.setVisibility(View.GONE);
        } else {
            mTvTitle.setText("用户协议及隐私政策");
            mRlBack.setVisibility(View.GONE);
        }
        // The request runs on every resume, and its outcome comes back through
        // serviceProtocolSuccess or serviceProtocolFail below.
        presenter.serviceProtocol(this,mToFlag);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The toFlag extra is read in onResume, so this relies on a key event not arriving before
        // the first resume.
        if (mToFlag.equals("免责声明")) {
            return super.dispatchKeyEvent(event);
        } else {
            //隐私政策或者是用户服务协议
            int keyCode = event.getKeyCode();
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            } else {
                return super.dispatchKeyEvent(event);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //用户服务协议成功
    @Subscribe( threadMode = ThreadMode.POSTING )
    public void serviceProtocolSuccess(InitSwitchEvent.serviceProtocolSuccess info) {
        // POSTING runs the handler on whichever thread posted the event, and it updates views
        // directly.
        dismissProgressDialog();
        initData(info.getmServiceContent());
        // The disclaimer never shows the button; it is left through its visible back row and the
        // normal back key.
        if (mToFlag.equals("免责声明")) {
            mTvNext.setVisibility(View.GONE);
        } else {
            mTvNext.setVisibility(View.VISIBLE);
        }
    }

    //用户服务协议失败
    @Subscribe( threadMode = ThreadMode.POSTING )
    public void serviceProtocolFail(InitSwitchEvent.serviceProtocolFail info) {
        dismissProgressDialog();
        // On failure the button is hidden and the error text from the event is shown as a toast.
        ToaskUtils.showToast(info.getmErrorMessage());
        mTvNext.setVisibility(View.GONE);
    }

    /**
     * Entry point that sets the toFlag extra that onResume and dispatchKeyEvent read.
     */
    public static void opeHMServiceProtocalActivity(Context context, String toFlag) {
        Intent intent = new Intent(context,HMServiceProtocalActivity.class);
        intent.putExtra("toFlag",toFlag);
        context.startActivity(intent);
    }

    @Override
    public void jumpAnim() {
        overridePendingTransition(R.anim.anim_right_in,R.anim.anim_left_out);
    }

    @Override
    public Loader<TravelContract.ServiceProtocolPresenterInter> onCreateLoader(int id, Bundle args) {
        // The loader gets a constructor reference, so each created presenter is a new
        // ServiceProtocolPresenter.
        return new BasePresenterLoader<>( this, ServiceProtocolPresenter::new );
    }
}
