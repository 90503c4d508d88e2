/*
 * Drives LoginActivity under Robolectric to check two dialogs: the first-run consent dialog and
 * the weak-password dialog shown after a login. Every test builds the activity through start(),
 * which keeps the ActivityController so restore() can destroy it after the test. loginWeak() also
 * saves ConfigTag.mAppType before overwriting it, and restore() puts it back only when a value was
 * saved. checkSpans clicks each clickable agreement title in a consent text and reads the Intent
 * that the click starts. waitFor is inherited from ApiTestBase.
 */
package com.example.tripggroup.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.example.tripggroup.ApiTestBase;
import com.example.tripggroup.common.tools.SPUtils;
import com.example.tripggroup.config.URLConfig;
import com.example.tripggroup.login.utils.LoginUtils;
import com.example.tripggroup.login.view.LoginActivity;
import com.example.tripggroup.mian.view.MainActivity;
import com.example.tripggroup.mian.view.UserProtocolDialog;
import com.example.tripggroup.mian.view.VertifyPwdRuleDialog;
import com.example.tripggroup.travel.view.HMServiceProtocalActivity;
import com.example.tripggroup.vue.ConfigTag;
import com.example.tripggroup.vue.view.VueRouteViewActivity;
import com.guilv.travel.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Comparator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginDialogsTest extends ApiTestBase {

    /**
     * -1 means no test changed ConfigTag.mAppType. It is a static value, so loginWeak stores the
     * old value here for restore() to reset, and the override does not leak into later tests.
     */
    private int appType = -1;
    private ActivityController<LoginActivity> controller;

    @After
    public void restore() {
        if (appType >= 0) {
            ConfigTag.mAppType = appType;
        }
        // Tests that never called start() leave the controller null. Otherwise destroying it runs
        // the activity's teardown, so the activity does not outlive the test.
        if (controller != null) {
            controller.destroy();
        }
    }

    @Test
    public void consentSpansOpenTheirAgreementsAndAcceptAsksPermissions() {
        LoginActivity activity = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UserProtocolDialog);
        TextView content = dialog.findViewById(R.id.tv_user_protocal_content);
        assertTrue(content.getText().toString().contains("差旅将严格按照上述协议"));
        // The expected starts are the offsets of each title's opening bracket. For example,
        // 《用户服务协议》 is 8 characters, so a start of 105 after 96 leaves one character between the
        // first and second titles. The bottom text follows the same spacing at 13, 22 and 30.
        checkSpans(activity, content, 96, 105, 113);
        checkSpans(activity, dialog.findViewById(R.id.tv_user_protocal_content_bottom), 13, 22, 30);

        // Accepting must store 1 under isUserProtocol, request permissions with request code 100,
        // and leave the login page open.
        dialog.findViewById(R.id.tv_user_protocal_ok).performClick();
        assertEquals(1, SPUtils.get(activity, "isUserProtocol", 0));
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Both must be false: the dialog has closed and the activity has not begun finishing.
        assertFalse(dialog.isShowing() || activity.isFinishing());
    }

    @Test
    public void consentDeclineClosesTheLoginPage() {
        LoginActivity activity = start();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_user_protocal_no).performClick();
        // Reading with a default of -1 proves that the decline actually wrote 0, rather than
        // leaving the key absent.
        assertEquals(0, SPUtils.get(activity, "isUserProtocol", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void simplePasswordRule() {
        // A seven-character mixed string counts as simple, as do letters-only and digits-only
        // strings. An eight-character string mixing letters and digits does not.
        assertTrue(LoginUtils.isSimplePwd("abc1234"));
        assertTrue(LoginUtils.isSimplePwd("abcdefgh"));
        assertTrue(LoginUtils.isSimplePwd("12345678"));
        assertFalse(LoginUtils.isSimplePwd("abc12345"));
    }

    @Test
    public void weakPasswordCancelGoesToMain() {
        // loginWeak leaves the weak-password dialog showing with no activity started yet, so the
        // next started activity can only come from this button click.
        LoginActivity activity = loginWeak();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_vertify_pwd_rule_cancel).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void weakPasswordModifyOpensThePasswordPage() {
        LoginActivity activity = loginWeak();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_vertify_pwd_rule_modify).performClick();
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VueRouteViewActivity.class.getName(), next.getComponent().getClassName());
        // The modify page gets the entered username and password plus the H5 password-change URL
        // as extras.
        assertEquals("zhangsan", next.getStringExtra("username"));
        assertEquals("12345678", next.getStringExtra("password"));
        assertEquals(URLConfig.modifyPwdByH5, next.getStringExtra("startUrl"));
    }

    private LoginActivity start() {
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        return controller.get();
    }

    private LoginActivity loginWeak() {
        // The current value is saved before it is overridden with 2, so restore() can reset the
        // static field after the test.
        appType = ConfigTag.mAppType;
        ConfigTag.mAppType = 2;
        LoginActivity activity = start();
        ((EditText) activity.findViewById(R.id.et_username)).setText("zhangsan");
        ((EditText) activity.findViewById(R.id.et_password)).setText("12345678");
        // The login completes asynchronously, so waitFor polls until the weak-password dialog is
        // the latest one. The null check that follows proves the dialog holds back any navigation
        // until a button is pressed.
        activity.findViewById(R.id.btn_login).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof VertifyPwdRuleDialog);
        assertTrue(shadowOf(activity).getNextStartedActivity() == null);
        return activity;
    }

    /** Each title's span starts at the given index, covers exactly the title and opens its page. */
    private static void checkSpans(Activity activity, TextView view, int... starts) {
        Spanned text = (Spanned) view.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // Sorting by span start lines the spans up with titles and starts in text order, whatever
        // order they were attached in.
        Arrays.sort(spans, Comparator.comparingInt(text::getSpanStart));
        String[] titles = {"用户服务协议", "隐私政策", "免责声明"};
        assertEquals(3, spans.length);
        for (int i = 0; i < 3; i++) {
            assertEquals(starts[i], text.getSpanStart(spans[i]));
            // The span must cover the bracketed title exactly, both brackets included.
            assertEquals("《" + titles[i] + "》", text.subSequence(starts[i], text.getSpanEnd(spans[i])).toString());
            spans[i].onClick(view);
            // getNextStartedActivity removes the intent it returns, so each loop pass sees only
            // the page opened by its own click. The plain title travels as toFlag.
            Intent page = shadowOf(activity).getNextStartedActivity();
            assertEquals(HMServiceProtocalActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(titles[i], page.getStringExtra("toFlag"));
        }
    }
}
