package com.example.tripggroup.mian.view;

import android.os.Bundle;

import com.example.tripggroup.config.URLConfig;
import com.example.tripggroup.vue.view.VueRouteViewActivity;

/**
 * The meeting services page; without a startUrl it opens the meeting H5 page.
 */
public class MeetingGuilvActivity extends VueRouteViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (getIntent().getStringExtra("startUrl") == null) {
            getIntent().putExtra("startUrl", new URLConfig().meetingByH5);
        }
        super.onCreate(savedInstanceState);
    }
}
