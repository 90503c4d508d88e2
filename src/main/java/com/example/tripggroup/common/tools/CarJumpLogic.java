package com.example.tripggroup.common.tools;

import android.app.Activity;
import android.content.Context;

public class CarJumpLogic {

    public static void isOPen(Activity activity, Context context, int mode, double latitude, double longitude) {
    }
}
