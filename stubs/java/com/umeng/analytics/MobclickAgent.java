/*
 * Stand-in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent), which no reachable
 * registry serves. It does not report anywhere: it keeps the page events of this process in
 * order and logs them. Only the members UmengUtil calls are here.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class MobclickAgent {

    private static final List<String> EVENTS = new ArrayList<>();

    private static void record(String event) {
        EVENTS.add(event);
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

    public static void onResume(Context context) {
        record("resume:" + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        record("pause:" + context.getClass().getSimpleName());
    }

    /**
     * The events recorded so far, oldest first.
     */
    public static List<String> getEvents() {
        return new ArrayList<>(EVENTS);
    }
}
