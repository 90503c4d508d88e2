package com.example.tripggroup.common.http;

import org.json.JSONObject;

/**
 * Answer of a request sent through HttpTools, delivered on the main thread.
 */
public interface JsonResponseListener {
    void onSuccess(JSONObject jsonObject);

    void onFailure(String errorMsg);
}
