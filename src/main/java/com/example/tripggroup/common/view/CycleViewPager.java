package com.example.tripggroup.common.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class CycleViewPager extends ViewPager {

    public CycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
