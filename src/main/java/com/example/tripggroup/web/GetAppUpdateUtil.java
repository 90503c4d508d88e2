/*
 * Asks the API server for version information and routes the reply. getCurrentVersion supplies the
 * installed version name, and getAppUpdateNetData sends it with fixed query parameters. The
 * callback either posts the server's update tips on the EventBus, where HMUpdateTipActivity
 * listens, or hands the whole response to UpdateManager together with the activity for its update
 * check.
 */
package com.example.tripggroup.web;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.example.tripggroup.common.http.HttpTools;
import com.example.tripggroup.common.http.JsonResponseListener;
import com.example.tripggroup.config.URLConfig;
import com.example.tripggroup.speech.event.InitSwitchEvent;
import com.example.tripggroup.update.UpdateManager;
import com.example.tripggroup.vue.ConfigTag;
import com.guilv.travel.R;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class GetAppUpdateUtil {

    public static void getAppUpdateNetData(Context context, String localVersion, Activity activity){
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        // Only app type 3 adds the extra tn parameter; every other type sends the same five
        // parameters.
        if(ConfigTag.mAppType == 3){
            paramsMap.put("tn","version_o");
        }
        paramsMap.put("ctype", context.getString(R.string.APP_UPDATE_C_TYPE));
        paramsMap.put("type", "1");
        paramsMap.put("version", localVersion);
        paramsMap.put("_tag_", "appver.get");
        paramsMap.put("_version_", ConfigTag.INTERFACE_VERSION);
        final String requestUrl = URLConfig.apiServer;
        Log.e("tagAppUpdate","版本更新接口" + requestUrl + "?" + paramsMap.toString());
        HttpTools.sendGetRequestWithHeaderParseOut(context, requestUrl, paramsMap, new
                JsonResponseListener() {
            @Override
            public void onSuccess(JSONObject result) {
                Log.e("tagSuccess","版本更新请求结果：" + result.toString());
                // With a non-empty version, the update_tips text from the Result object is posted
                // as an event, and a missing Result object posts nothing. An empty version instead
                // passes the raw response to UpdateManager.
                if(!localVersion.equals("")){
                    JSONObject jsonObject = result.optJSONObject("Result");
                    if(jsonObject!= null){
                        EventBus.getDefault().post(new InitSwitchEvent.sendUpdateTip(jsonObject.optString("update_tips")));
                    }
                } else {
                    UpdateManager updateManager = new UpdateManager(context);
                    updateManager.checkUpdateInfo(result.toString(), activity);
                }
            }
            @Override
            public void onFailure(String errorMsg) {

            }
        });

    }

    public static String getCurrentVersion(Context context) {
        // Falls back to an empty string when the package lookup fails, which sends
        // getAppUpdateNetData down its UpdateManager branch.
        String localVersion = "";
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            localVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            localVersion = "";
        }
        Log.i("当前版本：", localVersion);
        return localVersion;
    }

}
