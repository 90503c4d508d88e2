/*
 * Opens the attendance H5 page in the shared web-route activity. A static helper sets the title,
 * and onCreate fills in the URL when none is given.
 */
package com.example.tripggroup.signcard.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.example.tripggroup.config.URLConfig;
import com.example.tripggroup.vue.view.VueRouteViewActivity;

/**
 * The attendance page; without a startUrl it opens the attendance H5 page.
 */
public class CheckWorkMainActivity extends VueRouteViewActivity {

    /**
     * Only the title is set here; the URL comes from the default in onCreate.
     */
    public static void openCheckWorkMainActivity(Context context) {
        Intent intent = new Intent(context, CheckWorkMainActivity.class);
        intent.putExtra("enterTitle", "考勤打卡");
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A startUrl the caller sets is kept; the default is added before super.onCreate.
        if (getIntent().getStringExtra("startUrl") == null) {
            getIntent().putExtra("startUrl", URLConfig.HTTP_CHECKWORK_MANAGER_TEST);
        }
        super.onCreate(savedInstanceState);
    }
}
