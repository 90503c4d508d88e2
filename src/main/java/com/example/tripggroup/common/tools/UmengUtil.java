package com.example.tripggroup.common.tools;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;

/**
 * Page statistics: a screen reports its title when it is created, shown and left.
 */
public class UmengUtil {

    public static void onCreateEventStatistics(Activity activity, String title) {
        MobclickAgent.onEvent(activity, title);
    }

    public static void onReumeEventStatistics(Activity activity, String title) {
        MobclickAgent.onPageStart(title);
        MobclickAgent.onResume(activity);
    }

    public static void onPauseEventStatistics(Activity activity, String title) {
        MobclickAgent.onPageEnd(title);
        MobclickAgent.onPause(activity);
    }
}
