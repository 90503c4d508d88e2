/*
 * Decides at start-up between the main page and the login form, checks the input, runs the login
 * through LoginInteractorImpl and, on success, stores the user, token, account and switch list
 * before moving on. When ConfigTag asks for the check, a simple password shows
 * VertifyPwdRuleDialog instead. EventBus events close the page, move to the main page or ask for
 * runtime permissions.
 */
package com.example.tripggroup.login.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Toast;

import com.example.tripggroup.common.tools.SPUtils;
import com.example.tripggroup.login.contract.LoginBusinessContract;
import com.example.tripggroup.login.contract.LoginContract;
import com.example.tripggroup.login.interactor.LoginInteractorImpl;
import com.example.tripggroup.login.model.LoginModel;
import com.example.tripggroup.login.utils.LoginUtils;
import com.example.tripggroup.mian.view.MainActivity;
import com.example.tripggroup.mian.view.UserProtocolDialog;
import com.example.tripggroup.mian.view.VertifyPwdRuleDialog;
import com.example.tripggroup.speech.event.InitSwitchEvent;
import com.example.tripggroup.vue.ConfigTag;
import com.guilv.travel.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The launcher: a saved login goes straight on to the main page, otherwise the user logs in here.
 */
public class LoginActivity extends Activity implements LoginBusinessContract.LoginListener {

    private EditText mEtUserName;
    private EditText mEtPassword;
    /**
     * The interactor reports back to this activity, which is its LoginListener.
     */
    private final LoginContract.LoginInteractorInter interactor = new LoginInteractorImpl();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a stored model, the layout and EventBus registration are skipped; this is why
        // onDestroy checks isRegistered.
        if (SPUtils.getModel(this) != null) {
            toMainPage();
            return;
        }
        setContentView(R.layout.activity_login);
        EventBus.getDefault().register(this);
        mEtUserName = findViewById(R.id.et_username);
        mEtPassword = findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(v -> login());
        // The protocol dialog keeps appearing until "isUserProtocol" is saved as 1; the default 0
        // covers the first start.
        if (ConfigTag.isNeedAgreeUserProtocol() && (int) SPUtils.get(this, "isUserProtocol", 0) != 1) {
            new UserProtocolDialog(this).show();
        }
    }

    private void login() {
        // The user name is trimmed but the password is sent as typed, so spaces in it count.
        String userName = mEtUserName.getText().toString().trim();
        String password = mEtPassword.getText().toString();
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            Toast.makeText(this, "请输入用户名和密码", Toast.LENGTH_SHORT).show();
            return;
        }
        interactor.login(this, userName, password, this);
    }

    private void toMainPage() {
        startActivity(new Intent(this, MainActivity.class));
        // finish removes this page, so going back from the main page does not return here.
        finish();
    }

    @Override
    public void onLoginSuccess(JSONObject response, String token, String id, String phone, String userCode, String companyId, String branchId, int specialCar, int isVip, WebView webView) {
        // Result and its data are non-null here, because LoginInteractorImpl calls onLoginSuccess
        // only after checking both.
        JSONObject result = response.optJSONObject("Result");
        LoginModel loginModel = LoginModel.saveLogoUrlUserMsg(this, result.optJSONObject("data"));
        // All user state is saved before any dialog or page change. The account is read from the
        // field again and trimmed, as in login().
        SPUtils.putModel(this, loginModel);
        SPUtils.put(this, "token", token);
        SPUtils.put(this, "account", mEtUserName.getText().toString().trim());
        LoginUtils.parsePermissionList(this, loginModel.getId(), loginModel.getUsername(), result);
        // The same untrimmed password that was sent is judged; the dialog replaces the move to the
        // main page.
        String password = mEtPassword.getText().toString();
        if (ConfigTag.isNeedCheckSimplePwd() && LoginUtils.isSimplePwd(password)) {
            new VertifyPwdRuleDialog(this, loginModel.getUsername(), password).show();
        } else {
            toMainPage();
        }
    }

    @Override
    public void onLoginFail(String msg) {
        // Shows either the server's message or the request error text.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * POSTING delivers the event at once, on the thread that posted it.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void closeLoginPage(InitSwitchEvent.closeLoginPage event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void toForwardMainPage(InitSwitchEvent.toForwardMainPage event) {
        toMainPage();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void confirmPermissionPage(InitSwitchEvent.confirmPermissionPage event) {
        // Request code 100 asks for storage and location permissions in one prompt.
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 100);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The login page asks for no captcha or code, so these replies never come.
     */
    @Override
    public void onCheckCallBack(String msg) {
    }

    @Override
    public void PermissionSuccess(JSONObject response, String requestTag) {
    }

    @Override
    public void PermissionFailure(String errorMessage) {
    }

    @Override
    public void getPicVertifySuccess(String key, String data) {
    }

    @Override
    public void getPicVertifyFailure(String errorMsg) {
    }

    @Override
    public void GetVertifyCodeSuccess(JSONObject response) {
    }

    @Override
    public void GetVertifyCodeFailure(String errorMsg) {
    }

    @Override
    public void GetPicVertifyCode(String url, String code, String mPhone) {
    }
}
