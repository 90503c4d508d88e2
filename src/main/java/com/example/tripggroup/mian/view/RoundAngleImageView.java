package com.example.tripggroup.mian.view;

import android.content.Context;
import android.widget.ImageView;

public class RoundAngleImageView extends ImageView {

    public RoundAngleImageView(Context context) {
        super(context);
    }
}
