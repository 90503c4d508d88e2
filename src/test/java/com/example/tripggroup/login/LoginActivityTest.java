/*
 * Logs in through LoginActivity against the stub server and checks the request, what is stored and
 * the next screen. It also checks that an empty password stops the login before any request.
 */
package com.example.tripggroup.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.example.tripggroup.ApiTestBase;
import com.example.tripggroup.common.tools.SPUtils;
import com.example.tripggroup.login.model.LoginModel;
import com.example.tripggroup.login.view.LoginActivity;
import com.example.tripggroup.mian.view.MainActivity;
import com.guilv.travel.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends ApiTestBase {

    @Test
    public void loginSavesUserAndSwitchesAndOpensMain() {
        // Marking the protocol accepted in advance keeps its dialog, which StartExample has to
        // tap, out of the way.
        SPUtils.put(RuntimeEnvironment.getApplication(), "isUserProtocol", 1);
        Activity activity = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) activity.findViewById(R.id.et_username)).setText("zhangsan");
        ((EditText) activity.findViewById(R.id.et_password)).setText("abc12345");
        activity.findViewById(R.id.btn_login).performClick();
        waitFor(activity::isFinishing);

        // The server records the password exactly as typed.
        assertEquals("abc12345", server.lastRequest("Member.Login").get("password"));
        LoginModel model = (LoginModel) SPUtils.getModel(activity);
        // The id and the switches come from the stub Member.Login reply.
        assertEquals("1001", model.getId());
        assertEquals("zhangsan", SPUtils.get(activity, "account", ""));
        assertTrue(SPUtils.getSwitchListData(activity, "1001", "zhangsan").containsAll(Arrays.asList("Myorder", "Personaldata")));
        // The next started activity shows where the login led.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void emptyPasswordSendsNothing() {
        SPUtils.put(RuntimeEnvironment.getApplication(), "isUserProtocol", 1);
        Activity activity = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) activity.findViewById(R.id.et_username)).setText("zhangsan");
        // Without a password the click must neither send a request nor save a user.
        activity.findViewById(R.id.btn_login).performClick();
        assertTrue(server.requests().isEmpty());
        assertNull(SPUtils.getModel(activity));
    }
}
