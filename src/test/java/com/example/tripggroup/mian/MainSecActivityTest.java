/*
 * Checks that tapping the car entry in MainSecActivity's purchase grid opens
 * VueRouteViewCarActivity with a URL carrying the mode and the device's last GPS location. Before
 * clicking, the test gives the sample user the Vehicleuse and Onlinecar switches and sets the
 * shadow LocationManager to report GPS as enabled with a known fix.
 */
package com.example.tripggroup.mian;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.GridView;

import com.example.tripggroup.ApiTestBase;
import com.example.tripggroup.common.tools.SPUtils;
import com.example.tripggroup.login.model.LoginModel;
import com.example.tripggroup.mian.view.MainSecActivity;
import com.example.tripggroup.vue.view.VueRouteViewCarActivity;
import com.guilv.travel.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MainSecActivityTest extends ApiTestBase {

    @Test
    public void theCarEntryOpensTheCarPageWithModeAndLocation() throws Exception {
        LoginModel user = loginSampleUser();
        MainSecActivity activity = Robolectric.setupActivity(MainSecActivity.class);
        SPUtils.saveSwitchListData(activity, user.getId(), user.getUsername(), new ArrayList<>(Arrays.asList("Vehicleuse", "Onlinecar")));
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(31.2);
        location.setLongitude(121.5);
        // The shadow LocationManager reports GPS as enabled with this fix, whose 31.2 and 121.5
        // are expected back in the URL as latitude and longitude.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);

        GridView grid = activity.findViewById(R.id.gv_purchase);
        // The grid shows six entries, and position 3 is the car entry.
        assertEquals(6, grid.getAdapter().getCount());
        shadowOf(grid).performItemClick(3);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VueRouteViewCarActivity.class.getName(), intent.getComponent().getClassName());
        // Besides the coordinates, the URL carries type yc, isApp true and mode 1, in that order.
        assertEquals("https://client.company-e.example/default/zh?type=yc&isApp=true&mode=1&latitude=31.2&longitude=121.5",
                intent.getStringExtra("startUrl"));
    }
}
