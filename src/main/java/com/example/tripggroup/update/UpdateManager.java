/*
 * Decides at startup whether to offer an update and shows the dialog for it. checkUpdateInfo
 * parses the reply and compares its caption with the installed version through isNewer. It then
 * builds a dialog whose positive button is wired only after show. That button calls download,
 * which either asks for the storage permission or starts DownloadAPKService.
 */
package com.example.tripggroup.update;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import com.example.tripggroup.common.tools.CommonTools;
import com.example.tripggroup.download.DownloadAPKService;

import org.json.JSONObject;

/**
 * Checks the appver.get reply at the home start: where its version (caption) is newer than the
 * installed one, shows the update dialog with its content. Status "1" marks a forced update,
 * whose dialog cannot be dismissed.
 */
public class UpdateManager {

    private final Context mContext;

    public UpdateManager(Context context) {
        this.mContext = context;
    }

    public void checkUpdateInfo(String json, Activity activity) {
        JSONObject result = null;
        try {
            // Any parse failure leaves result null, so a malformed reply shows nothing.
            result = new JSONObject(json).optJSONObject("Result");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (result == null || activity.isFinishing()
                || !isNewer(result.optString("caption"), CommonTools.getCurrentVersion(mContext))) {
            return;
        }
        // Any status other than "1", a missing one included, gives an optional update with a
        // cancel button.
        boolean forced = "1".equals(result.optString("status"));
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 V" + result.optString("caption"))
                .setMessage(result.optString("content"))
                .setCancelable(!forced)
                .setPositiveButton("更新", null);
        if (!forced) {
            builder.setNegativeButton("以后再说", null);
        }
        AlertDialog dialog = builder.show();
        // Set after show so that a forced update keeps its dialog open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            // The replaced listener no longer dismisses by itself, so an optional update closes
            // the dialog here; a forced one stays open and can be tapped again.
            download(activity);
            if (!forced) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Starts the download, first asking for storage (request 101, answered in
     * MainPresenter.permissionCallBack) where the public download folder needs it.
     */
    private static void download(Activity activity) {
        // Below Android 10 the permission is asked for at runtime, and in that branch the download
        // does not start here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && activity.checkSelfPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
        } else {
            activity.startService(new Intent(activity, DownloadAPKService.class));
        }
    }

    /**
     * Compares dotted versions segment by segment, a missing segment counting as 0; a version
     * that is not numeric is never newer.
     */
    static boolean isNewer(String server, String local) {
        // split takes a regular expression, hence the escaped dot; an empty caption gives one
        // empty segment, which fails parseInt and so returns false.
        String[] s = server.split("\\.");
        String[] l = local.split("\\.");
        try {
            for (int i = 0; i < Math.max(s.length, l.length); i++) {
                // Segments past the end of the shorter version count as 0, e.g. server "2.0"
                // against local "2" compares 2 with 2, then 0 with 0, and ends false.
                int a = i < s.length ? Integer.parseInt(s[i]) : 0;
                int b = i < l.length ? Integer.parseInt(l[i]) : 0;
                if (a != b) {
                    // The first differing segment decides, compared as numbers: "1.10" against
                    // "1.9" gives 10 > 9, so newer.
                    return a > b;
                }
            }
        } catch (NumberFormatException e) {
            return false;
        }
        return false;
    }
}
