/*
 * Builds a one-button dialog whose message is URLConfig.PERMISSION_TIPS with every "%@" replaced
 * by the given module name, and whose button shows buttonText.
 */
package com.example.tripggroup.common.view;

import android.annotation.SuppressLint;
import android.content.Context;

import com.example.tripggroup.config.URLConfig;

/**
 * Tells the user that the company has not opened the named module.
 */
@SuppressLint("ValidFragment")
public class PermissionsControlDialog extends OnButtonDialog {

    public PermissionsControlDialog(Context context, String buttonText, String name) {
        super(context, URLConfig.PERMISSION_TIPS.replace("%@", name), buttonText);
    }
}
