package com.example.tripggroup.common.view;

import android.view.animation.Animation;
import android.view.animation.Interpolator;

public class MyYAnimation extends Animation {

    public MyYAnimation(int times, Interpolator interpolator) {
        setInterpolator(interpolator);
    }
}
