/*
 * Shows a modal dialog for a username and password passed in by the caller, with only two exits.
 * Cancel posts toForwardMainPage with the username and 0, then dismisses. Modify posts
 * closeLoginPage, then starts VueRouteViewActivity with the credentials, isOpenLogin set to true
 * and URLConfig.modifyPwdByH5 as the start URL, and dismisses. The back key and touches outside
 * the dialog do nothing.
 */
package com.example.tripggroup.mian.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.example.tripggroup.config.URLConfig;
import com.example.tripggroup.speech.event.InitSwitchEvent;
import com.example.tripggroup.vue.view.VueRouteViewActivity;
import com.guilv.travel.R;

import org.greenrobot.eventbus.EventBus;

public class VertifyPwdRuleDialog extends Dialog {
    private Context mContext;
    private TextView mTvCancel;
    private TextView mTvModify;
    private String usernameStr;
    private String passwordStr;
    /**
     * The credentials are stored as given and are read only by the two button handlers.
     */
    public VertifyPwdRuleDialog(Context context, String username, String password) {
        super(context);
        this.mContext = context;
        this.usernameStr = username;
        this.passwordStr = password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initEvent();
    }

    private void initView() {
        // Must come before setContentView, as Android does not accept window features after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_vertify_pwd_rule_dialog, null);

        mTvCancel = (TextView) view.findViewById(R.id.tv_vertify_pwd_rule_cancel);
        mTvModify = (TextView) view.findViewById(R.id.tv_vertify_pwd_rule_modify);

        setContentView(view);
        setCanceledOnTouchOutside(false);
        // The dialog can close only through the cancel and modify handlers.
        setCancelable(false);
    }

    private void initEvent() {
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new InitSwitchEvent.toForwardMainPage(usernameStr, 0));
                VertifyPwdRuleDialog.this.dismiss();
            }
        });

        mTvModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // closeLoginPage is posted before the password page starts, and the dialog closes
                // only after startActivity returns.
                EventBus.getDefault().post(new InitSwitchEvent.closeLoginPage());
                // 修改密码
                Intent intent = new Intent(mContext, VueRouteViewActivity.class);
                intent.putExtra("username", usernameStr);
                intent.putExtra("password",passwordStr);
                // The extras hand the login credentials and the modify-password URL to the web
                // page.
                intent.putExtra("isOpenLogin",true);
                intent.putExtra("startUrl", URLConfig.modifyPwdByH5);
                mContext.startActivity(intent);
                VertifyPwdRuleDialog.this.dismiss();
            }
        });
    }

}
