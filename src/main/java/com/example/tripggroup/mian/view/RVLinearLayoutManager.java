/*
 * A LinearLayoutManager that only passes its three constructor arguments to the parent.
 */
package com.example.tripggroup.mian.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * The layout manager of the journey list.
 */
public class RVLinearLayoutManager extends LinearLayoutManager {

    public RVLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
