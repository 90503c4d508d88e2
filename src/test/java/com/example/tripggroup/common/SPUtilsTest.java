/*
 * Checks that SPUtils stores values under their key with their type, keeps a whole LoginModel and
 * stores switch lists per user. Each test starts from empty preferences under Robolectric.
 */
package com.example.tripggroup.common;

import android.content.Context;

import com.example.tripggroup.common.tools.SPUtils;
import com.example.tripggroup.login.model.LoginModel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SPUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void valuesKeepTheirTypeAndMissingOnesGiveTheDefault() {
        SPUtils.put(context, "isUserProtocol", 1);
        SPUtils.put(context, "isThirdLogin", true);
        SPUtils.put(context, "account", "zhangsan");
        // Each value comes back with the type it was stored with, read through a default of that
        // type.
        assertEquals(1, (int) SPUtils.get(context, "isUserProtocol", 0));
        assertEquals(true, SPUtils.get(context, "isThirdLogin", false));
        assertEquals("zhangsan", SPUtils.get(context, "account", ""));
        assertEquals(0, (int) SPUtils.get(context, "loginType", 0));

        // saveOpenCurTime joins its arguments into the key, here saveOpenTime + 1 + ab, and stores
        // the time as text.
        SPUtils.saveOpenCurTime(context, "1", "ab", 123L);
        assertEquals("123", SPUtils.get(context, "saveOpenTime1ab", ""));
    }

    @Test
    public void modelIsKeptUntilReplaced() throws Exception {
        // Before anything is stored, the model is null.
        assertNull(SPUtils.getModel(context));
        SPUtils.putModel(context, LoginModel.saveLogoUrlUserMsg(context, new JSONObject("{\"id\":\"7\",\"username\":\"li\",\"sex\":\"1\"}")));
        LoginModel model = (LoginModel) SPUtils.getModel(context);
        assertEquals("7", model.getId());
        assertEquals("1", model.getSex());
    }

    @Test
    public void switchListIsKeptPerUser() {
        SPUtils.saveSwitchListData(context, "1", "a", Arrays.asList("Myorder", "Hotel"));
        assertEquals(Arrays.asList("Myorder", "Hotel"), SPUtils.getSwitchListData(context, "1", "a"));
        // Another user's id and name see none of the first user's list.
        assertTrue(SPUtils.getSwitchListData(context, "2", "b").isEmpty());
        // Null ids still return an ArrayList, not null.
        assertTrue(SPUtils.getSwitchListData(context, null, null) instanceof ArrayList);
    }
}
