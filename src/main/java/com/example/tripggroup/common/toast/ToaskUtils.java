package com.example.tripggroup.common.toast;

import android.widget.Toast;

import com.example.tripggroup.base.app.App;

public class ToaskUtils {

    public static void showToast(String msg) {
        Toast.makeText(App.context, msg, Toast.LENGTH_SHORT).show();
    }
}
