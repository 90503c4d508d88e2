/*
 * A TextView for the title bar; setText_title only forwards to setText, so either call gives the
 * same result.
 */
package com.example.tripggroup.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The title of a screen's title bar.
 */
public class TitleView extends TextView {

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText_title(String title) {
        setText(title);
    }
}
