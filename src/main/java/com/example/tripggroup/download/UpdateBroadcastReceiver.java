package com.example.tripggroup.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UpdateBroadcastReceiver extends BroadcastReceiver {

    private final DownloadCompleteCallBack callBack;

    public UpdateBroadcastReceiver(DownloadCompleteCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public interface DownloadCompleteCallBack {
        void canInstall(long downloadId);
    }
}
