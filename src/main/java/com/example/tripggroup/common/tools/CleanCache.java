package com.example.tripggroup.common.tools;

import android.content.Context;

public class CleanCache {

    public static String getTotalCacheSize(Context context) throws Exception {
        return "0KB";
    }
}
