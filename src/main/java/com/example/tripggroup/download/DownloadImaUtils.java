/*
 * Each call to getFileImg runs on its own thread. It streams the image into a temporary file,
 * removes the folder's old files and renames the temporary file to icon.png inside the folder. The
 * listener is read only when the result is posted to the main looper, so setGetBitmap may be
 * called after getFileImg as long as it runs before the download ends.
 */
package com.example.tripggroup.download;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an image on a background thread into the app's data folder icon{type}/icon (type "2"
 * is the home skin), replacing what was there, and then hands that folder's path to the getBitmap
 * callback on the main thread. A failed download leaves the folder as it was and calls nothing.
 */
public class DownloadImaUtils {

    private getBitmap mGetBitmap;

    public void getFileImg(Context context, String url, String type) {
        // The path is the system data directory plus the package name, and type picks the
        // subfolder; for example, "2" gives a path ending in icon2/icon.
        File folder = new File(Environment.getDataDirectory() + "/data/" + context.getPackageName() + "/icon" + type + "/icon");
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // download.tmp sits in icon{type}, the parent of the target folder, so the last step
            // is a rename within one directory tree rather than a copy.
            File temp = new File(folder.getParentFile(), "download.tmp");
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                // Any status outside 200–299 becomes an IOException before the folder is created
                // or touched; for example, a 404 leaves the old icon in place.
                if (connection.getResponseCode() / 100 != 2) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                folder.mkdirs();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                }
                // Old files are removed only after the whole body is on disk, so a broken transfer
                // never empties the folder.
                File[] old = folder.listFiles();
                for (int i = 0; old != null && i < old.length; i++) {
                    old[i].delete();
                }
                // renameTo signals failure by returning false, so that case is turned into an
                // IOException and the temporary file is removed in the catch.
                if (!temp.renameTo(new File(folder, "icon.png"))) {
                    throw new IOException("cannot save " + url);
                }
                // The callback gets the folder's path, not the path of icon.png.
                main.post(() -> {
                    if (mGetBitmap != null) {
                        mGetBitmap.setBitmap(folder.getPath());
                    }
                });
            } catch (IOException e) {
                // Connection, status, write and rename errors all end here; nothing is posted, so
                // the listener is not called.
                temp.delete();
                Log.e("DownloadImaUtils", "download failed: " + url, e);
            }
        }).start();
    }

    public void setGetBitmap(getBitmap getBitmap) {
        this.mGetBitmap = getBitmap;
    }

    public interface getBitmap {
        void setBitmap(String imageFilePath);
    }
}
