/*
 * Customer service screen that shows the support hotlines configured for the logged-in user's
 * company. initView reads the stored login model and passes its company id to GetCustomerPhone,
 * which requests the CustomerQuestionPhone config from the API server. The three IsShow flags in
 * the response decide which phone rows in fragment_customer are visible, what titles and numbers
 * they show, and which rows open the dialer when tapped. When the request fails, nothing in the
 * view changes and the error is only logged.
 */
package com.example.tripggroup.mian.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.example.tripggroup.base.view.BaseFragment;
import com.example.tripggroup.common.http.HttpTools;
import com.example.tripggroup.common.http.JsonResponseListener;
import com.example.tripggroup.common.tools.SPUtils;
import com.example.tripggroup.config.URLConfig;
import com.example.tripggroup.login.model.LoginModel;
import com.example.tripggroup.vue.ConfigTag;
import com.guilv.travel.R;

import java.util.HashMap;

import org.json.JSONObject;

public class CustomerFragment   extends BaseFragment{
    /**
     * The arguments bundle is left empty because the company id comes from stored login data, not
     * from the caller.
     */
    public static CustomerFragment newInstance() {
        CustomerFragment fragment = new CustomerFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The company id comes from the saved login model, so this screen relies on a login having
        // been stored earlier.
        LoginModel model = (LoginModel) SPUtils.getModel(activity);
        String companyId = model.getCompany_id();
        Log.e("dev===companyId", companyId);
        GetCustomerPhone(activity,companyId);
    }

    /**
     * Sends a GET request with the company id to URLConfig.apiServer using the
     * Configs.GetConfigByCompany tag, then updates the phone rows from the JSON callback.
     */
    public void GetCustomerPhone(Context context,String companyId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("company_id", companyId);
        params.put("module", "");
        params.put("config_name", "CustomerQuestionPhone");
        params.put("_tag_", "Configs.GetConfigByCompany");
        params.put("_version_", ConfigTag.INTERFACE_VERSION);

        HttpTools.sendGetRequestWithHeaderParseOut(context, URLConfig.apiServer, params, new JsonResponseListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                Log.v("dev", jsonObject.toString());

                if(jsonObject!=null){

                    // Result is read only when Code is "200"; any other code hides all three phone
                    // sections.
                    String code = jsonObject.optString("Code");
                    if("200".equals(code)){
                        final JSONObject result = jsonObject.optJSONObject("Result");
                        // optString returns an empty string for a missing key, so an absent flag
                        // matches neither "1" nor "0".
                        String isShowDomesticBusinessPhone = result.optString("IsShowDomesticBusinessPhone");
                        String isShowNonOfficeInternationalBusinessPhone = result.optString("IsShowNonOfficeInternationalBusinessPhone");
                        String isShowInternationalBusinessPhone = result.optString("IsShowInternationalBusinessPhone");
                        // The domestic row is independent of the international rows. A flag of "1"
                        // shows the row with its number and makes a tap dial it; any other value
                        // hides the row.
                        if(isShowDomesticBusinessPhone.equals("1")){
                            findViewById(R.id.cl_call_phone).setVisibility(View.VISIBLE);
                            ((TextView)findViewById(R.id.tv_phone_num)).setText(result.optString("DomesticBusinessPhone"));
                            findViewById(R.id.cl_call_phone).setOnClickListener(view -> {
                                // ACTION_DIAL opens the dialer with the number filled in, and the
                                // user still places the call, so no call permission is needed.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + result.optString("DomesticBusinessPhone")));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            });
                        }else{
                            findViewById(R.id.cl_call_phone).setVisibility(View.GONE);
                        }
                        // The international rows depend on both flags. If both are "1", the
                        // two-number block cl_call_phone2 is shown and cl_call_phone1 is hidden.
                        // If exactly one is "1", the single row cl_call_phone1 is reused with the
                        // matching title and number. If both are "0", both rows are hidden. Any
                        // other pair, such as a missing flag, matches no branch and leaves both
                        // rows as the layout set them.
                        if(isShowNonOfficeInternationalBusinessPhone.equals("1")&&isShowInternationalBusinessPhone.equals("1")){
                            findViewById(R.id.cl_call_phone2).setVisibility(View.VISIBLE);
                            findViewById(R.id.cl_call_phone1).setVisibility(View.GONE);
                            ((TextView)findViewById(R.id.tv_phone_title2)).setText("国际业务办公时间热线");
                            ((TextView)findViewById(R.id.tv_phone_num2)).setText(result.optString("InternationalBusinessPhone"));
                            // In the two-number block, taps are handled by cl_call_phone3 for the
                            // office-hours number and cl_call_phone4 for the after-hours number,
                            // not by cl_call_phone2 itself.
                            findViewById(R.id.cl_call_phone3).setOnClickListener(view -> {
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + result.optString("InternationalBusinessPhone")));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            });
                            ((TextView)findViewById(R.id.tv_phone_title3)).setText("国际业务非办公时间热线");
                            ((TextView)findViewById(R.id.tv_phone_num3)).setText(result.optString("NonOfficeInternationalBusinessPhone"));
                            findViewById(R.id.cl_call_phone4).setOnClickListener(view -> {
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + result.optString("NonOfficeInternationalBusinessPhone")));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            });
                        }else if(isShowNonOfficeInternationalBusinessPhone.equals("1")&&isShowInternationalBusinessPhone.equals("0")){
                            findViewById(R.id.cl_call_phone1).setVisibility(View.VISIBLE);
                            findViewById(R.id.cl_call_phone2).setVisibility(View.GONE);
                            ((TextView)findViewById(R.id.tv_phone_title1)).setText("国际业务非办公时间热线");
                            ((TextView)findViewById(R.id.tv_phone_num1)).setText(result.optString("NonOfficeInternationalBusinessPhone"));
                            findViewById(R.id.cl_call_phone1).setOnClickListener(view -> {
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + result.optString("NonOfficeInternationalBusinessPhone")));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            });
                        }else if(isShowNonOfficeInternationalBusinessPhone.equals("0")&&isShowInternationalBusinessPhone.equals("1")){
                            findViewById(R.id.cl_call_phone1).setVisibility(View.VISIBLE);
                            findViewById(R.id.cl_call_phone2).setVisibility(View.GONE);
                            ((TextView)findViewById(R.id.tv_phone_title1)).setText("国际业务办公时间热线");
                            ((TextView)findViewById(R.id.tv_phone_num1)).setText(result.optString("InternationalBusinessPhone"));
                            findViewById(R.id.cl_call_phone1).setOnClickListener(view -> {
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + result.optString("InternationalBusinessPhone")));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            });
                        }else if(isShowNonOfficeInternationalBusinessPhone.equals("0")&&isShowInternationalBusinessPhone.equals("0")){
                            findViewById(R.id.cl_call_phone1).setVisibility(View.GONE);
                            findViewById(R.id.cl_call_phone2).setVisibility(View.GONE);
                        }

                    }else{
                        findViewById(R.id.cl_call_phone).setVisibility(View.GONE);
                        findViewById(R.id.cl_call_phone1).setVisibility(View.GONE);
                        findViewById(R.id.cl_call_phone2).setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // A failure is only logged, so every phone row keeps the visibility set in the
                // layout.
                Log.e("onFailure",errorMsg );
            }
        });
    }

    @Override
    protected int getCreateViewLayoutId() {
        return R.layout.fragment_customer;
    }
}
