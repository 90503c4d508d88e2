/*
 * Shows a dialog fragment with a message and one button, both labels taken from the constructor.
 * onCreateView inflates the layout, and then onActivityCreated calls initView. initView fills both
 * texts and makes a tap on the button send the string "canel" to the OneSubmitListener.
 */
package com.example.tripggroup.common.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.guilv.travel.R;

@SuppressLint("ValidFragment")
public class OnButtonDialog extends HMApprovalDetailMainDialogAbsDialog {

    private OnButtonDialog.OneSubmitListener oneSubmitListener;
    private Context context;
    private String txtTitle,leftTxt;
    private  TextView text,canel;

    public OnButtonDialog(Context context, String text, String leftText) {
        super();
        this.context = context;
        this.txtTitle= text;
        this.leftTxt=leftText;
    }

    public OnButtonDialog() {
        super();
    }

    /**
     * Call this before the button can be tapped, because the click handler calls the listener
     * without a null check.
     */
    public void setOneSubmitListener(OneSubmitListener oneSubmitListener) {
        this.oneSubmitListener = oneSubmitListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Sets a transparent window background before inflating. getDialog must be non-null here,
        // which holds when the fragment is shown as a dialog.
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.dialog_one_button, container, false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {
        // The view with id canel is the single button, and text holds the message.
        canel = (TextView) getView().findViewById(R.id.canel);
        text = (TextView) getView().findViewById(R.id.text);
        text.setText(txtTitle);
        canel.setText(leftTxt);
        // Each tap reports the fixed tag "canel"; the dialog itself is not dismissed here.
        canel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 回调监听处理事项
                oneSubmitListener.setSubmitListener("canel");
            }
        });
    }

    /**
     * One callback method; the only value passed by the shown code is "canel".
     */
    public interface OneSubmitListener {
        public abstract void setSubmitListener(String dttype);
    }

}
