/*
 * Base for the H5 screens. onCreate calls createView and then init, so a subclass sets its layout
 * before init looks up views. initTitle expects that layout to contain left_lay and text_title. It
 * fills in the title and routes taps on left_lay to onLeft, which does nothing here and is
 * overridden by subclasses such as H5WebActivity to close the screen.
 */
package com.example.tripggroup.web;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.guilv.travel.R;

public abstract class H5WebBaseActivity extends Activity implements BaseH5WebInter {

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        createView(bundle);
        init();
    }

    @Override
    public void initTitle(String title) {
        Activity h5WebBaseActivity = (Activity)getInstance();
        if (h5WebBaseActivity != null) {

            RelativeLayout leftLay = (RelativeLayout) h5WebBaseActivity.findViewById(R.id.left_lay);

            TextView titleView = (TextView) h5WebBaseActivity.findViewById(R.id.text_title);
            titleView.setText(title);

            leftLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLeft();
                }
            });
        }
    }

    @Override
    public void onLeft() {

    }

    protected abstract void createView(@Nullable Bundle bundle);
    protected abstract void init();

    @Override
    public Context getInstance() {
        return this;
    }
}
