package com.example.tripggroup.update;

import android.app.Activity;
import android.content.Context;

public class UpdateManager {

    private final Context mContext;

    public UpdateManager(Context context) {
        this.mContext = context;
    }

    public void checkUpdateInfo(String json, Activity activity) {
    }
}
