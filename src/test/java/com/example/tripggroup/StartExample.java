/*
 * Drives the app end to end. It logs in through the real LoginActivity, starts MainActivity with
 * the intent the login launched, then taps each bottom tab and prints the visible texts of the
 * content area. It serves stubs/api directly, without the per-test copy of ApiTestBase, and
 * borrows only its waitFor.
 */
package com.example.tripggroup;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.tripggroup.config.URLConfig;
import com.example.tripggroup.login.view.LoginActivity;
import com.example.tripggroup.mian.view.MainActivity;
import com.example.tripggroup.stub.ApiStubServer;
import com.guilv.travel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric against the API stand-in serving stubs/api, logs in as the
 * sample user as a person would and prints what each tab of the main screen shows.
 * Run: mvn -B test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        ApiStubServer server = new ApiStubServer(new File("stubs/api"));
        URLConfig.apiServer = server.url();

        Activity login = Robolectric.setupActivity(LoginActivity.class);
        // Nothing has stored the protocol as accepted, so the login screen shows its dialog; the
        // tap accepts it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_user_protocal_ok).performClick();
        ((EditText) login.findViewById(R.id.et_username)).setText("zhangsan");
        ((EditText) login.findViewById(R.id.et_password)).setText("abc12345");
        login.findViewById(R.id.btn_login).performClick();
        // The login screen finishes once the login reply is handled, which marks the end of the
        // request.
        ApiTestBase.waitFor(login::isFinishing);

        Intent next = shadowOf(login).getNextStartedActivity();
        // Passing the started intent keeps whatever extras the login put on it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        int[] tabs = {R.id.tv_tab_home, R.id.tv_tab_journey, R.id.tv_tab_customer, R.id.tv_tab_mine};
        for (int tab : tabs) {
            main.findViewById(tab).performClick();
            // The first pass delivers pending work, the sleep lets tab requests reach the server,
            // and the second pass delivers their replies.
            ApiTestBase.waitFor(() -> true);
            Thread.sleep(300);
            ApiTestBase.waitFor(() -> true);
            System.out.println("== " + ((TextView) main.findViewById(tab)).getText());
            print(main.findViewById(R.id.fl_main_content));
        }
        server.stop();
    }

    private static void print(View view) {
        // Hidden subtrees are skipped whole, so only what the selected tab shows is printed, depth
        // first, with empty texts left out.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
