package com.example.tripggroup.common.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.example.tripggroup.common.tools.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class HttpTools {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Sends a GET with the parameters in the query and the saved token as a header on a
     * background thread. The body is parsed as JSON and handed to the listener on the main
     * thread; an I/O error, a status outside 2xx or a body that is no JSON object is a failure.
     */
    public static void sendGetRequestWithHeaderParseOut(Context context, String url, Map<String, ?> params, JsonResponseListener listener) {
        String token = (String) SPUtils.get(context, "token", "");
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url + "?" + query(params)).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                if (!token.isEmpty()) {
                    connection.setRequestProperty("token", token);
                }
                int status = connection.getResponseCode();
                if (status < 200 || status > 299) {
                    MAIN.post(() -> listener.onFailure("HTTP " + status));
                    return;
                }
                JSONObject json = new JSONObject(read(connection.getInputStream()));
                MAIN.post(() -> listener.onSuccess(json));
            } catch (IOException | JSONException e) {
                MAIN.post(() -> listener.onFailure(String.valueOf(e.getMessage())));
            }
        }).start();
    }

    private static String query(Map<String, ?> params) throws UnsupportedEncodingException {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        return query.toString();
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
