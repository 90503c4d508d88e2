/*
 * Covers the settings screen's clear-cache row and the agreement page that loads its text through
 * Protocol.Get. The cache test writes a file of known size, reads that size back from the row
 * label and the confirmation dialog, then cancels once and confirms once. The agreement tests open
 * HMServiceProtocalActivity through open, which passes the agreement name as the toFlag extra.
 * They replace the server's reply with reply when they need a long text or a failure.
 */
package com.example.tripggroup.travel;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.tripggroup.ApiTestBase;
import com.example.tripggroup.common.tools.CleanCache;
import com.example.tripggroup.travel.view.HMServiceProtocalActivity;
import com.example.tripggroup.travel.view.NewSettingsActivity;
import com.guilv.travel.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SettingsAndProtocolTest extends ApiTestBase {

    @Test
    public void cleanCacheRowAsksThenEmptiesTheCache() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getCacheDir(), "img");
        assertTrue(dir.mkdirs());
        try (RandomAccessFile file = new RandomAccessFile(new File(dir, "a.jpg"), "rw")) {
            // 3355443 bytes divided by 1048576 is 3.2, which is why the label and the dialog show
            // 3.2MB. Only the file's length matters, not its content.
            file.setLength(3355443);
        }
        // An empty database gives the clean row something to delete besides the cache folder.
        app.openOrCreateDatabase("trip.db", Context.MODE_PRIVATE, null).close();
        ActivityController<NewSettingsActivity> controller = Robolectric.buildActivity(NewSettingsActivity.class).setup();
        NewSettingsActivity activity = controller.get();
        TextView label = activity.findViewById(R.id.text_clean);
        assertEquals("清理缓存 (3.2MB)", label.getText().toString());

        activity.findViewById(R.id.rel_clean).performClick();
        // The database is already gone right after the tap, before any choice in the dialog, while
        // the cache folder survives a cancel. The tap deletes databases at once, and cache files
        // are deleted only on confirm.
        assertEquals(0, app.databaseList().length);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否删除本地缓存：3.2MB", ((TextView) dialog.findViewById(R.id.tv_clean_cache_message)).getText().toString());
        dialog.findViewById(R.id.tv_clean_cache_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(dir.exists());

        activity.findViewById(R.id.rel_clean).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_clean_cache_confirm).performClick();
        assertEquals(0, app.getCacheDir().list().length);
        // After confirming, the size helper reports 0KB. The label is then rewritten as 清理缓存(0KB),
        // without the space that the first label has, and the test pins both forms.
        assertEquals("0KB", CleanCache.getTotalCacheSize(app));
        assertEquals("清理缓存(0KB)", label.getText().toString());
        controller.destroy();
    }

    @Test
    public void agreementPageShowsTheServersText() {
        ActivityController<HMServiceProtocalActivity> controller = open("隐私政策");
        HMServiceProtocalActivity activity = controller.get();
        TextView content = activity.findViewById(R.id.tv_activity_service_protocal_content);
        waitFor(() -> content.length() > 0);
        // The toFlag extra reaches the server as the flag parameter of the Protocol.Get request.
        assertEquals("隐私政策", server.lastRequest("Protocol.Get").get("flag"));
        assertTrue(content.getText().toString().contains("请您在使用前仔细阅读本协议"));
        assertEquals("隐私政策", ((TextView) activity.findViewById(R.id.title_text_company)).getText().toString());
        Dialog progress = ShadowDialog.getLatestDialog();
        // The latest dialog is the loading ProgressDialog, and it must be closed once the text has
        // arrived.
        assertTrue(progress instanceof ProgressDialog && !progress.isShowing());
        View next = activity.findViewById(R.id.tv_next);
        // With the default reply's text, next is visible at once and finishes the page on the
        // first tap, unlike with the long text in the next test.
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();
        assertTrue(activity.isFinishing());
        controller.destroy();
    }

    @Test
    public void aLongAgreementIsAcceptedOnlyOnceScrolledToItsEnd() throws Exception {
        // One hundred copies of the paragraph make the text longer than the scroll view, so next
        // first reads 下一步 and tapping it leaves the page open.
        reply("Protocol.Get", "{\"Code\":\"200\",\"Result\":{\"content\":\"" + "<p>第一条 协议条款</p>".repeat(100) + "\"}}");
        ActivityController<HMServiceProtocalActivity> controller = open("用户服务协议");
        HMServiceProtocalActivity activity = controller.get();
        TextView next = activity.findViewById(R.id.tv_next);
        waitFor(() -> next.getVisibility() == View.VISIBLE);
        assertEquals("下一步", next.getText().toString());
        next.performClick();
        assertFalse(activity.isFinishing());

        ScrollView scroll = activity.findViewById(R.id.sv_activity_service_protocal);
        // Scrolling to the full height of the child reaches the end. The button text changes at
        // once, and the next tap finishes the page.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        assertEquals("已阅读并同意", next.getText().toString());
        next.performClick();
        assertTrue(activity.isFinishing());
        controller.destroy();
    }

    @Test
    public void agreementFailureIsToldWithTheRepliesMessage() throws Exception {
        // A reply with Code 500 must show its Message as a toast and still close the progress
        // dialog.
        reply("Protocol.Get", "{\"Code\":\"500\",\"Message\":\"协议不存在\"}");
        ActivityController<HMServiceProtocalActivity> controller = open("免责声明");
        waitFor(() -> "协议不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        controller.destroy();
    }

    private static ActivityController<HMServiceProtocalActivity> open(String flag) {
        return Robolectric.buildActivity(HMServiceProtocalActivity.class, new Intent().putExtra("toFlag", flag)).setup();
    }
}
