package com.example.tripggroup.base.app;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.example.tripggroup.vue.ConfigTag;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The application: keeps the context for ConfigTag, decides the app type from the package name
 * and sets up the image loader.
 */
public class App extends Application {

    public static Context context;
    public static double mLatitude;
    public static double mLongitude;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        ConfigTag.getAppType(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    /**
     * Takes the last known position of any enabled provider; without one, or without the
     * location permission, the coordinates stay as they were.
     */
    public static void startLocation(Context ctx) {
        LocationManager manager = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    mLatitude = location.getLatitude();
                    mLongitude = location.getLongitude();
                    return;
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }
}
