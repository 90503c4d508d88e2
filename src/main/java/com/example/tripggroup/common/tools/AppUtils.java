package com.example.tripggroup.common.tools;

import android.content.Context;

public class AppUtils {

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
