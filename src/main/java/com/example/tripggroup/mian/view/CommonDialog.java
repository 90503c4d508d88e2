package com.example.tripggroup.mian.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class CommonDialog extends Dialog {

    private final View mView;

    public CommonDialog(Context context, int layoutRes, boolean cancelable, boolean canceledOnTouchOutside) {
        super(context);
        mView = LayoutInflater.from(context).inflate(layoutRes, null);
        setContentView(mView);
    }

    public View getView(int id) {
        return mView.findViewById(id);
    }
}
