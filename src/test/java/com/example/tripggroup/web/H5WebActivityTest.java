/*
 * Opens H5WebActivity with a title, a start URL and a JSON parameter, then checks the exchange
 * with the page. The parameter is handed to the page once, through a javascript: call, when
 * loading first reaches 100. The page's answer through the trigp bridge ends the activity with
 * result 102.
 */
package com.example.tripggroup.web;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.guilv.travel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class H5WebActivityTest {

    @Test
    public void pageGetsParamOnceAndSendParamReturns102() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5WebActivity.class)
                .putExtra("title", "选择乘客").putExtra("startUrl", "https://h5.test/pick").putExtra("jsonParam", "{\"hotel\":\"Jack's Inn\"}");
        H5WebActivity activity = Robolectric.buildActivity(H5WebActivity.class, intent).setup().get();
        assertEquals("选择乘客", ((TextView) activity.findViewById(R.id.text_title)).getText().toString());
        WebView web = activity.findViewById(R.id.newWeb);
        ShadowWebView page = shadowOf(web);
        assertEquals("https://h5.test/pick", page.getLastLoadedUrl());

        page.getWebChromeClient().onProgressChanged(web, 100);
        // For example, {"hotel":"Jack's Inn"} becomes getResult("{\"hotel\":\"Jack's Inn\"}"). The
        // double quotes are escaped and the apostrophe is left as it is, because the argument is
        // wrapped in double quotes.
        assertEquals("javascript:getResult(\"{\\\"hotel\\\":\\\"Jack's Inn\\\"}\")", page.getLastLoadedUrl());
        web.loadUrl("https://h5.test/next");
        // A second page reaching 100 triggers no new injection, so the parameter is given only
        // once.
        page.getWebChromeClient().onProgressChanged(web, 100);
        assertEquals("https://h5.test/next", page.getLastLoadedUrl());

        ((H5WebActivity) page.getJavascriptInterface("trigp")).sendParam("{\"name\":\"张三\"}");
        // The bridge object named trigp is the activity itself. sendParam sets result 102, puts
        // the JSON in the sendParam extra, and finishes the activity.
        assertEquals(102, shadowOf(activity).getResultCode());
        assertEquals("{\"name\":\"张三\"}", shadowOf(activity).getResultIntent().getStringExtra("sendParam"));
        assertTrue(activity.isFinishing());
    }
}
