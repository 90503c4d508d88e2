package com.example.tripggroup.common.tools;

import android.content.Context;

import com.example.tripggroup.web.GetAppUpdateUtil;

public class CommonTools {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getCurrentVersion(Context context) {
        return GetAppUpdateUtil.getCurrentVersion(context);
    }
}
