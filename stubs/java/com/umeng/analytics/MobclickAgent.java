/*
 * Stand-in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent), an outside
 * usage-reporting service that, like an ad service, is not called here. It does not report
 * anywhere: it logs the page events. Only the members UmengUtil calls are here.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

    private static void record(String event) {
        Log.i("MobclickAgent", event);
    }

    public static void onEvent(Context context, String eventId) {
        record("event:" + eventId);
    }

    public static void onPageStart(String page) {
        record("pageStart:" + page);
    }

    public static void onPageEnd(String page) {
        record("pageEnd:" + page);
    }

    /**
     * Only the class name is logged here, while the SDK pairs onResume with onPause to measure
     * session time.
     */
    public static void onResume(Context context) {
        record("resume:" + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        record("pause:" + context.getClass().getSimpleName());
    }
}
