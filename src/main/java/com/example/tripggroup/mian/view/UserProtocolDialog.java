/*
 * Shows a modal dialog that must be answered, listing the user service agreement, privacy policy
 * and disclaimer with the app name filled into the text. Fixed character ranges in two text views
 * are coloured, underlined and made clickable; each link opens HMServiceProtocalActivity with a
 * title and posts showGoStudyPage. The OK button posts confirmPermissionPage and stores 1 under
 * "isUserProtocol". The No button posts closeLoginPage and stores 0. Either button then dismisses
 * the dialog.
 */
package com.example.tripggroup.mian.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.example.tripggroup.common.tools.AppUtils;
import com.example.tripggroup.common.tools.SPUtils;
import com.example.tripggroup.speech.event.InitSwitchEvent;
import com.example.tripggroup.travel.view.HMServiceProtocalActivity;
import com.guilv.travel.R;

import org.greenrobot.eventbus.EventBus;

public class UserProtocolDialog extends Dialog {
    private Context mContext;
    private TextView mTvOk;
    private TextView mTvNo;
    private TextView mTvContent;
    private TextView mTvContentBottom;

    /**
     * The context is kept for inflating the layout, writing preferences and starting the document
     * activity from the link spans.
     */
    public UserProtocolDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        // The title feature has to be requested before setContentView; Android rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.activity_user_protocal_dialog, null);

        mTvOk = (TextView) view.findViewById(R.id.tv_user_protocal_ok);
        mTvNo = (TextView) view.findViewById(R.id.tv_user_protocal_no);
        mTvContent = (TextView) view.findViewById(R.id.tv_user_protocal_content);
        mTvContentBottom = (TextView) view.findViewById(R.id.tv_user_protocal_content_bottom);

        setContentView(view);
        setCanceledOnTouchOutside(false);
        // With both cancel paths turned off, the dialog can close only through the OK or No
        // handlers.
        setCancelable(false);
    }

    private void initData() {
        String contentFormat = getContext().getResources().getString(R.string.user_protocal_content);
        String appName = AppUtils.getAppName(getContext());
        // The format string is given the app name four times; String.format ignores any arguments
        // that have no placeholder.
        mTvContent.setText(String.format(contentFormat, appName, appName, appName, appName));
        // LinkMovementMethod is what passes taps on to the ClickableSpans set below; without it,
        // the links would be drawn but would not respond.
        mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString contentSpan = new SpannableString(mTvContent.getText().toString());

        // The contains check only shows that the title occurs somewhere in the text. The span uses
        // the fixed range 96–104, eight characters, the length of 《用户服务协议》. That range holds only
        // if the formatted text puts the title there. setSpan throws if an end offset is past the
        // text length.
        if (mTvContent.getText().toString().contains("《用户服务协议》")) {
            contentSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#44aadf")), 96, 104, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentSpan.setSpan(new UnderlineSpan(), 96, 104, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentSpan.setSpan(new TextUserProtocolClick(), 96, 104, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (mTvContent.getText().toString().contains("《隐私政策》")) {
            // Range 105–111 is six characters, the length of 《隐私政策》; the next range starts at 113.
            contentSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#44aadf")), 105, 111, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentSpan.setSpan(new UnderlineSpan(), 105, 111, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentSpan.setSpan(new TextUserPrivacyClick(), 105, 111, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (mTvContent.getText().toString().contains("《免责声明》")) {
            contentSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#44aadf")), 113, 119, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentSpan.setSpan(new UnderlineSpan(), 113, 119, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentSpan.setSpan(new TextFreeStatementClick(), 113, 119, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The spanned copy replaces the plain formatted text, so colour, underline and clicks all
        // apply to the same characters.
        mTvContent.setText(contentSpan);

        mTvContentBottom.setMovementMethod(LinkMovementMethod.getInstance());
        // This text is taken from the layout as it stands and is not formatted with the app name,
        // so its offsets 13–21, 22–28 and 30–36 are measured in the layout text alone.
        SpannableString bottomSpan = new SpannableString(mTvContentBottom.getText().toString());
        if (mTvContentBottom.getText().toString().contains("《用户服务协议》")) {
            bottomSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#44aadf")), 13, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            bottomSpan.setSpan(new UnderlineSpan(), 13, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            bottomSpan.setSpan(new TextUserProtocolClick(), 13, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (mTvContentBottom.getText().toString().contains("《隐私政策》")) {
            bottomSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#44aadf")), 22, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            bottomSpan.setSpan(new UnderlineSpan(), 22, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            bottomSpan.setSpan(new TextUserPrivacyClick(), 22, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (mTvContentBottom.getText().toString().contains("《免责声明》")) {
            bottomSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#44aadf")), 30, 36, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            bottomSpan.setSpan(new UnderlineSpan(), 30, 36, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            bottomSpan.setSpan(new TextFreeStatementClick(), 30, 36, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mTvContentBottom.setText(bottomSpan);

        mTvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is posted before the flag is saved and the dialog closed; the stored 1
                // marks that the user accepted.
                EventBus.getDefault().post(new InitSwitchEvent.confirmPermissionPage());
                SPUtils.put(mContext, "isUserProtocol", 1);
                UserProtocolDialog.this.dismiss();
            }
        });

        mTvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new InitSwitchEvent.closeLoginPage());
                // Stores 0, so a refusal is also saved instead of leaving the key unset.
                SPUtils.put(mContext, "isUserProtocol", 0);
                UserProtocolDialog.this.dismiss();
            }
        });
    }

    /**
     * None of the three span classes dismisses the dialog, so it is still showing when the user
     * comes back from the document screen.
     */
    private class TextUserProtocolClick extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            HMServiceProtocalActivity.opeHMServiceProtocalActivity(mContext, "用户服务协议");
            EventBus.getDefault().post(new InitSwitchEvent.showGoStudyPage());
        }
    }

    private class TextUserPrivacyClick extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            HMServiceProtocalActivity.opeHMServiceProtocalActivity(mContext, "隐私政策");
            EventBus.getDefault().post(new InitSwitchEvent.showGoStudyPage());
        }
    }

    private class TextFreeStatementClick extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            HMServiceProtocalActivity.opeHMServiceProtocalActivity(mContext, "免责声明");
            EventBus.getDefault().post(new InitSwitchEvent.showGoStudyPage());
        }
    }
}
