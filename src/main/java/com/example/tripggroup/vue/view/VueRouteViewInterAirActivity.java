package com.example.tripggroup.vue.view;

/**
 * The H5 page of one product; it works as VueRouteViewActivity does.
 */
public class VueRouteViewInterAirActivity extends VueRouteViewActivity {
}
