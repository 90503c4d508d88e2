/*
 * Tests the update flow: the version-notes page, the update dialog driven by the appver.get reply,
 * the APK download through DownloadAPKService and DownloadManager, and the install step after the
 * download-complete broadcast. Every test logs in first. Tests that need the main screen start it
 * with startMain, which keeps the controller in main so close can take it through pause, stop and
 * destroy afterwards. UpdateManager.checkUpdateInfo is also called directly with hand-written
 * JSON, to test the version decision without the server.
 */
package com.example.tripggroup.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.tripggroup.ApiTestBase;
import com.example.tripggroup.config.URLConfig;
import com.example.tripggroup.download.DownloadAPKService;
import com.example.tripggroup.mian.fragment.MineFragment;
import com.example.tripggroup.mian.view.MainActivity;
import com.example.tripggroup.web.HMUpdateTipActivity;
import com.guilv.travel.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AppUpdateTest extends ApiTestBase {

    /**
     * Stays null until startMain runs, so tests on a plain activity leave it null and close skips
     * it.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void login() throws Exception {
        loginSampleUser();
    }

    @After
    public void close() {
        if (main != null) {
            // Taking the activity through pause, stop and destroy lets it release what it
            // registered before the next test starts.
            main.pause().stop().destroy();
        }
    }

    private MainActivity startMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        return main.get();
    }

    @Test
    public void versionInfoShowsTheTipsOfTheReply() {
        MainActivity activity = startMain();
        activity.findViewById(R.id.tv_tab_mine).performClick();
        // The version row on the mine tab starts HMUpdateTipActivity, and the recorded intent is
        // used to build it so it gets the same extras.
        activity.findViewById(R.id.rel_version).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(HMUpdateTipActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<HMUpdateTipActivity> tips = Robolectric.buildActivity(HMUpdateTipActivity.class, intent).setup();
        WebView webView = tips.get().findViewById(R.id.wv_update_tip);
        // The notes come from the server, so the test waits until the WebView has been given data
        // through loadDataWithBaseURL.
        waitFor(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("V1.0.0 更新说明"));
        tips.destroy();
    }

    @Test
    public void homeStartShowsForcedUpdateThatDownloads() throws Exception {
        // A status of "1" marks the update as forced. The dialog cannot be cancelled, shows no
        // negative button, and stays open after the positive button, which starts the download
        // service.
        reply("appver.get", "{\"Code\":\"200\",\"Result\":{\"caption\":\"1.0.1\",\"status\":\"1\",\"content\":\"新功能\"}}");
        MainActivity activity = startMain();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("新功能", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        assertFalse(dialog.getButton(AlertDialog.BUTTON_NEGATIVE).isShown());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(dialog.isShowing());
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(DownloadAPKService.class.getName(), service.getComponent().getClassName());
        // Robolectric only records started services, so the recorded Intent is run through create
        // and startCommand by hand. After that, DownloadManager must hold one download of URL_APK.
        Robolectric.buildService(DownloadAPKService.class, service).create().startCommand(0, 1);
        Cursor cursor = ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).query(new DownloadManager.Query());
        assertTrue(cursor.moveToFirst());
        assertEquals(URLConfig.URL_APK, cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI)));
        assertTrue(URLConfig.URL_APK.startsWith("https://"));
    }

    @Test
    public void onlyANewerVersionShowsADismissableDialog() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // Caption 1.0.0 must give no dialog, while 1.0.10 must give one. Robolectric clears the
        // latest dialog between tests, so null here means this call showed nothing.
        new UpdateManager(activity).checkUpdateInfo("{\"Result\":{\"caption\":\"1.0.0\",\"status\":\"0\"}}", activity);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        new UpdateManager(activity).checkUpdateInfo("{\"Result\":{\"caption\":\"1.0.10\",\"status\":\"0\"}}", activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // With status "0", the dialog can be cancelled and its positive button closes it.
        assertTrue(shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void downloadCompleteAsksForInstallPermissionThenInstalls() {
        MainActivity activity = startMain();
        // The 我的 tab's view is made again: its receiver must not be there twice.
        Fragment mine = fragment(activity, MineFragment.class);
        // commitNow runs each step at once, so the view is torn down and rebuilt before the
        // broadcast below is sent.
        activity.getFragmentManager().beginTransaction().detach(mine).commitNow();
        activity.getFragmentManager().beginTransaction().attach(mine).commitNow();
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(android.net.Uri.parse(URLConfig.URL_APK));
        long id = manager.enqueue(request);
        // The shadow request is marked successful so the completion handler finds a finished
        // download under this id.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult ask = shadowOf(activity).getNextStartedActivityForResult();
        // One completion broadcast must lead to exactly one ACTION_MANAGE_UNKNOWN_APP_SOURCES
        // request with code 10010. The assertNull after taking it fails if a receiver registered
        // twice asked a second time.
        assertEquals(10010, ask.requestCode);
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, ask.intent.getAction());
        assertNull(shadowOf(activity).peekNextStartedActivityForResult());

        // Once installs from this app are allowed, returning RESULT_OK to that request must start
        // the installer. It is ACTION_VIEW on the downloaded file's URI, with the APK MIME type
        // and a read grant.
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(activity).receiveResult(ask.intent, Activity.RESULT_OK, null);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(manager.getUriForDownloadedFile(id), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void storagePermissionStartsTheDownloadOrTellsTheRefusal() {
        MainActivity activity = startMain();
        String[] storage = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // A grant result of 0 is PERMISSION_GRANTED and starts the download service. A result of
        // -1 is PERMISSION_DENIED: it starts no service and only shows the refusal toast.
        activity.onRequestPermissionsResult(101, storage, new int[]{0});
        assertEquals(DownloadAPKService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        activity.onRequestPermissionsResult(101, storage, new int[]{-1});
        assertNull(shadowOf(activity).getNextStartedService());
        assertEquals("申请存储权限失败", ShadowToast.getTextOfLatestToast());
    }
}
