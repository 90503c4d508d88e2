/*
 * Opens the customer-service tab of MainActivity for the sample user and checks how the hotline
 * rows follow the Configs.GetConfigByCompany reply. Any reply() override must come before openTab.
 * openTab logs in, builds the activity and clicks the tab, then waits for a chosen row's
 * visibility to settle. visibility, text and assertDials read the resulting views; assertDials
 * also clicks a row and checks the dial intent it starts.
 */
package com.example.tripggroup.mian;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.tripggroup.ApiTestBase;
import com.example.tripggroup.mian.view.MainActivity;
import com.guilv.travel.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CustomerFragmentTest extends ApiTestBase {

    private MainActivity activity;

    private void openTab(int waitId, int visibility) throws Exception {
        loginSampleUser();
        activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.tv_tab_customer).performClick();
        // A row's visibility is what shows the reply has been applied. Each test waits on the row
        // that its layout ends up showing or hiding.
        waitFor(() -> activity.findViewById(waitId).getVisibility() == visibility);
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void assertDials(int row, String number) {
        activity.findViewById(row).performClick();
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in, rather than
        // placing the call.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + number, dial.getDataString());
    }

    @Test
    public void bothInternationalNumbersShowTheTwoRowBlock() throws Exception {
        openTab(R.id.cl_call_phone2, View.VISIBLE);
        assertEquals("2001", server.lastRequest("Configs.GetConfigByCompany").get("company_id"));
        // With the default reply, both international numbers are shown. So the two-row block is
        // visible and the single row cl_call_phone1 stays hidden.
        assertEquals(View.GONE, visibility(R.id.cl_call_phone1));
        assertEquals("400-800-1234", text(R.id.tv_phone_num));
        assertEquals("400-800-5678", text(R.id.tv_phone_num2));
        assertEquals("010-6500-9999", text(R.id.tv_phone_num3));
        assertDials(R.id.cl_call_phone, "400-800-1234");
        // In the two-row block, cl_call_phone3 and cl_call_phone4 dial the second and third
        // numbers.
        assertDials(R.id.cl_call_phone3, "400-800-5678");
        assertDials(R.id.cl_call_phone4, "010-6500-9999");
    }

    @Test
    public void oneInternationalNumberUsesTheSingleRow() throws Exception {
        // Only the non-office international number has its show flag set to "1".
        // InternationalBusinessPhone is present but flagged "0", so the single row takes the
        // non-office number and its title.
        reply("Configs.GetConfigByCompany", "{\"Code\":\"200\",\"Result\":{\"IsShowDomesticBusinessPhone\":\"0\","
                + "\"IsShowInternationalBusinessPhone\":\"0\",\"InternationalBusinessPhone\":\"400-800-5678\","
                + "\"IsShowNonOfficeInternationalBusinessPhone\":\"1\",\"NonOfficeInternationalBusinessPhone\":\"010-6500-9999\"}}");
        openTab(R.id.cl_call_phone, View.GONE);
        assertEquals(View.VISIBLE, visibility(R.id.cl_call_phone1));
        assertEquals(View.GONE, visibility(R.id.cl_call_phone2));
        assertEquals("国际业务非办公时间热线", text(R.id.tv_phone_title1));
        assertDials(R.id.cl_call_phone1, "010-6500-9999");
    }

    @Test
    public void replyOtherThan200HidesEveryRow() throws Exception {
        // Any Code other than "200" must hide every hotline row, whatever else the reply holds.
        reply("Configs.GetConfigByCompany", "{\"Code\":\"500\",\"Message\":\"无配置\"}");
        openTab(R.id.cl_call_phone, View.GONE);
        assertEquals(View.GONE, visibility(R.id.cl_call_phone1));
        assertEquals(View.GONE, visibility(R.id.cl_call_phone2));
    }
}
