/*
 * Passes the id of a DownloadManager download to its callback. onReceive forwards every broadcast
 * it gets, whatever its action, and a missing EXTRA_DOWNLOAD_ID arrives as -1.
 */
package com.example.tripggroup.download;

import android.app.DownloadManager;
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
        callBack.canInstall(intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1));
    }

    public interface DownloadCompleteCallBack {
        void canInstall(long downloadId);
    }
}
