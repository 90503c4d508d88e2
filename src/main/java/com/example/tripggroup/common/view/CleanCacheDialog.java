package com.example.tripggroup.common.view;

import android.app.Dialog;
import android.content.Context;

public class CleanCacheDialog extends Dialog {

    public CleanCacheDialog(Context context, String message) {
        super(context);
    }
}
