package com.example.tripggroup.common.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.example.tripggroup.login.model.GestureModel;
import com.example.tripggroup.login.model.LoginModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's saved settings. Each value keeps the type it was put with.
 */
public class SPUtils {

    private static final String FILE_NAME = "share_data";
    private static final String MODEL_KEY = "loginModel";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            editor.putString(key, String.valueOf(object));
        }
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        Object value = prefs(context).getAll().get(key);
        return value != null ? value : defaultObject;
    }

    public static void putModel(Context context, LoginModel model) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(model);
            out.close();
            put(context, MODEL_KEY, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The saved LoginModel, or null when nobody has logged in.
     */
    public static Object getModel(Context context) {
        String saved = (String) get(context, MODEL_KEY, "");
        if (saved.isEmpty()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(saved, Base64.NO_WRAP)))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void saveSwitchListData(Context context, String userId, String userName, List<String> switchList) {
        put(context, "switchList" + userId + userName, new JSONArray(switchList).toString());
    }

    /**
     * The switches saved for this user; an empty list when there are none.
     */
    public static List<String> getSwitchListData(Context context, String userId, String userName) {
        ArrayList<String> switchList = new ArrayList<>();
        try {
            JSONArray array = new JSONArray((String) get(context, "switchList" + userId + userName, "[]"));
            for (int i = 0; i < array.length(); i++) {
                switchList.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return switchList;
    }

    public static void saveOpenCurTime(Context context, String userId, String userName, long time) {
        put(context, "saveOpenTime" + userId + userName, String.valueOf(time));
    }

    /**
     * The gesture settings saved for this account under "gestureList", a JSON array of
     * {"account": name, "open": true|false}; an empty list when there are none.
     */
    public static List<GestureModel> getGestureDataList(Context context, String account) {
        List<GestureModel> gestures = new ArrayList<>();
        try {
            JSONArray array = new JSONArray((String) get(context, "gestureList", "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                if (item.optString("account").equals(account)) {
                    gestures.add(new GestureModel(account, item.optBoolean("open")));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return gestures;
    }
}
