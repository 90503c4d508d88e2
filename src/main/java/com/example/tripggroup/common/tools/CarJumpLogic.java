package com.example.tripggroup.common.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.example.tripggroup.config.URLConfig;
import com.example.tripggroup.vue.view.VueRouteViewCarActivity;

public class CarJumpLogic {

    /**
     * Opens the car page with the mode (0 online and transfer cars, 1 online car only, 2 transfer
     * only) and the current location as query parameters.
     */
    public static void isOPen(Activity activity, Context context, int mode, double latitude, double longitude) {
        String url = Uri.parse(URLConfig.CAR_URL).buildUpon()
                .appendQueryParameter("mode", String.valueOf(mode))
                .appendQueryParameter("latitude", String.valueOf(latitude))
                .appendQueryParameter("longitude", String.valueOf(longitude))
                .build().toString();
        Intent intent = new Intent(context, VueRouteViewCarActivity.class);
        intent.putExtra("startUrl", url);
        intent.putExtra("enterTitle", "用车");
        activity.startActivity(intent);
    }
}
