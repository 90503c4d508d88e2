package com.example.tripggroup.common.view;

import android.view.View;
import android.widget.ImageView;

import com.example.tripggroup.mian.model.HMAdviceInfo;

public class ImageCycleView {

    /**
     * Loads a banner's image and reports a tap on it.
     */
    public interface ImageCycleViewListener {
        void displayImage(String imageURL, ImageView imageView);

        void onImageClick(HMAdviceInfo info, int position, View imageView);
    }
}
