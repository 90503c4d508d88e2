/*
 * Opens the meeting H5 page in the shared web-route activity, filling in default startUrl and
 * enterTitle extras when the caller gave none.
 */
package com.example.tripggroup.mian.view;

import android.os.Bundle;

import com.example.tripggroup.config.URLConfig;
import com.example.tripggroup.vue.view.VueRouteViewActivity;

/**
 * The meeting services page; without a startUrl it opens the meeting H5 page, without an enterTitle it is titled 会议会务.
 */
public class MeetingGuilvActivity extends VueRouteViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras the caller set win; defaults are added only when missing, and before
        // super.onCreate runs.
        if (getIntent().getStringExtra("startUrl") == null) {
            // meetingByH5 is an instance field, so a URLConfig object is created to read it.
            getIntent().putExtra("startUrl", new URLConfig().meetingByH5);
        }
        if (getIntent().getStringExtra("enterTitle") == null) {
            getIntent().putExtra("enterTitle", "会议会务");
        }
        super.onCreate(savedInstanceState);
    }
}
