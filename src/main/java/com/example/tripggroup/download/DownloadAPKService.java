/*
 * Queues the app's APK with the system DownloadManager, to be saved in the public Downloads folder
 * as TripgGroup.apk, and then stops at once; DownloadManager carries out the transfer and shows a
 * notification when it completes.
 */
package com.example.tripggroup.download;

import android.app.DownloadManager;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;

import com.example.tripggroup.config.URLConfig;
import com.guilv.travel.R;

/**
 * Hands the APK download (URLConfig.URL_APK) to DownloadManager and stops;
 * the completion broadcast reaches UpdateBroadcastReceiver.
 */
public class DownloadAPKService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(URLConfig.URL_APK));
        request.setTitle(getString(R.string.APP_TITLE));
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "TripgGroup.apk");
        ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
        // stopSelf(startId) stops the service only if no newer start request has arrived.
        // START_NOT_STICKY keeps a killed service from being restarted, which is not needed
        // because the download was already handed off.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service can be started but not bound.
        return null;
    }
}
