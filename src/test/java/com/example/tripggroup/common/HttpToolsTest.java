/*
 * Checks HttpTools.sendGetRequestWithHeaderParseOut against the stub server: one listener records
 * whichever callback fires, and send waits until one has.
 */
package com.example.tripggroup.common;

import com.example.tripggroup.ApiTestBase;
import com.example.tripggroup.common.http.HttpTools;
import com.example.tripggroup.common.http.JsonResponseListener;
import com.example.tripggroup.config.URLConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class HttpToolsTest extends ApiTestBase {

    private JSONObject success;
    private String failure;

    @Test
    public void replyIsParsedWithTheParametersSent() throws Exception {
        reply("Echo.Test", "{\"Code\":\"200\",\"Result\":{\"name\":\"张三\"}}");
        Map<String, Object> params = new HashMap<>();
        params.put("_tag_", "Echo.Test");
        // A space and an ampersand must be encoded in the query, and the server must get back the
        // exact text.
        params.put("city", "北京 & 上海");
        send(URLConfig.apiServer, params);
        assertEquals("张三", success.getJSONObject("Result").getString("name"));
        assertEquals("北京 & 上海", server.lastRequest("Echo.Test").get("city"));
    }

    @Test
    public void missingReplyBodyThatIsNoJsonAndNoServerAreFailures() throws Exception {
        send(URLConfig.apiServer, tag("No.Such"));
        // With no reply file the failure message includes the 404 status.
        assertTrue(failure.contains("404"));

        reply("Not.Json", "<html>error</html>");
        send(URLConfig.apiServer, tag("Not.Json"));
        // send returns only once a callback ran, so a null success here means a body that is not
        // JSON ends in onFailure.
        assertNull(success);

        // The URL is kept first because the server is stopped before the send; the refused
        // connection must also end without success.
        String url = URLConfig.apiServer;
        server.stop();
        send(url, tag("Member.Login"));
        assertNull(success);
    }

    private static Map<String, Object> tag(String tag) {
        Map<String, Object> params = new HashMap<>();
        params.put("_tag_", tag);
        return params;
    }

    private void send(String url, Map<String, Object> params) {
        // Both are cleared so that a result from the previous send cannot satisfy the wait.
        success = null;
        failure = null;
        HttpTools.sendGetRequestWithHeaderParseOut(RuntimeEnvironment.getApplication(), url, params, new JsonResponseListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                success = jsonObject;
            }

            @Override
            public void onFailure(String errorMsg) {
                failure = errorMsg;
            }
        });
        waitFor(() -> success != null || failure != null);
    }
}
