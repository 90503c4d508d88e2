package com.example.tripggroup.download;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DownloadAPKService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
