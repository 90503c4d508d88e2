/*
 * Static helpers for the login flow that keep no state between calls; results are either returned
 * or written through SPUtils or the Context.
 */
package com.example.tripggroup.login.utils;

import android.content.Context;

import com.example.tripggroup.common.tools.SPUtils;
import com.example.tripggroup.login.model.GestureModel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class LoginUtils {

    /**
     * Saves the ids of the reply's "optionsList" as the user's switch list.
     */
    public static void parsePermissionList(Context context, String userId, String userName, JSONObject result) {
        List<String> switchList = new ArrayList<>();
        JSONArray options = result.optJSONArray("optionsList");
        // A missing optionsList still saves an empty list for the user.
        if (options != null) {
            for (int i = 0; i < options.length(); i++) {
                switchList.add(options.optJSONObject(i).optString("id"));
            }
        }
        SPUtils.saveSwitchListData(context, userId, userName, switchList);
    }

    /**
     * A password is simple when it is shorter than 8 characters or lacks letters or digits.
     */
    public static boolean isSimplePwd(String password) {
        // Examples: "abc12345" is not simple; "abcdefgh" (no digit) and "Ab1" (too short) are.
        // Only ASCII letters count, so a password made of Chinese characters and digits is simple.
        return password.length() < 8 || !password.matches(".*[A-Za-z].*") || !password.matches(".*[0-9].*");
    }

    /**
     * True when the list holds this account with its gesture lock on.
     */
    public static boolean isOpenGesture(String account, List<GestureModel> gestureModelList) {
        // Returns on the first match, so if an account has several entries, one with the lock on
        // is enough.
        for (GestureModel gesture : gestureModelList) {
            if (gesture.getAccount().equals(account) && gesture.isOpen()) {
                return true;
            }
        }
        return false;
    }

    public static void cleanDatabases(Context context) {
        // Deletes every database listed for this Context, not only ones the login code created.
        for (String database : context.databaseList()) {
            context.deleteDatabase(database);
        }
    }
}
