package com.example.tripggroup.common.view;

import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;

/**
 * Bounces a view up and down: each cycle (one second) lifts it `times` times by a tenth of its
 * height and lets it fall back.
 */
public class MyYAnimation extends Animation {

    private final int mTimes;
    private float mHeight;

    public MyYAnimation(int times, Interpolator interpolator) {
        mTimes = times;
        setInterpolator(interpolator);
        setDuration(1000);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        mHeight = height;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        float lift = (float) Math.abs(Math.sin(Math.PI * mTimes * interpolatedTime));
        t.getMatrix().setTranslate(0, -lift * mHeight / 10);
    }
}
