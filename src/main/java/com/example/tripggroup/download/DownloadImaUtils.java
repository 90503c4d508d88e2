package com.example.tripggroup.download;

import android.content.Context;

public class DownloadImaUtils {

    private getBitmap mGetBitmap;

    public void getFileImg(Context context, String url, String type) {
    }

    public void setGetBitmap(getBitmap getBitmap) {
        this.mGetBitmap = getBitmap;
    }

    public interface getBitmap {
        void setBitmap(String imageFilePath);
    }
}
