/*
 * Holds the user fields read from a reply's data object. The fields are set only by the static
 * builder and read through getters. The class is Serializable, so a whole instance can be stored.
 */
package com.example.tripggroup.login.model;

import android.content.Context;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The logged-in user, as the login and user-info replies describe it; SPUtils keeps it.
 */
public class LoginModel implements Serializable {
    /**
     * A fixed serialVersionUID keeps earlier stored instances readable as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String username;
    private String lastname;
    private String firstname;
    private String sex;
    /**
     * Field names follow the reply's JSON keys, which is why some use underscores and mixed case.
     */
    private String company_id;
    private String user_code;
    private String member_level;
    private String customer_fullName;
    private String company_name;

    /**
     * Builds the model from the user data of a reply.
     */
    public static LoginModel saveLogoUrlUserMsg(Context context, JSONObject data) {
        // Builds a new model on each call; context is not used, and data must not be null. Any
        // missing key becomes "", as with optString. Nothing is stored here: LoginActivity passes
        // the result to SPUtils.putModel.
        LoginModel model = new LoginModel();
        model.id = data.optString("id");
        model.username = data.optString("username");
        model.lastname = data.optString("lastname");
        model.firstname = data.optString("firstname");
        model.sex = data.optString("sex");
        model.company_id = data.optString("company_id");
        model.user_code = data.optString("user_code");
        model.member_level = data.optString("member_level");
        model.customer_fullName = data.optString("customer_fullName");
        model.company_name = data.optString("company_name");
        return model;
    }

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getLastname() {
        return lastname;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getSex() {
        return sex;
    }

    public String getCompany_id() {
        return company_id;
    }

    public String getUser_code() {
        return user_code;
    }

    public String getMember_level() {
        return member_level;
    }

    public String getCustomer_fullName() {
        return customer_fullName;
    }

    public String getCompany_name() {
        return company_name;
    }
}
