package com.example.tripggroup.mian.interactor;

import android.content.Context;

import com.example.tripggroup.login.model.LoginModel;
import com.example.tripggroup.mian.contract.BusinessContract;
import com.example.tripggroup.mian.contract.MainContract;

import java.util.List;

public class MainInteractorImpl implements MainContract.MainInteractorInter {

    @Override
    public void getIntegralInfo(Context context, String userCode, String companyId, BusinessContract.MainListener listener) {
    }

    @Override
    public void initBannerData(Context context, String companyId, int flag, BusinessContract.MainListener listener) {
    }

    @Override
    public void changeOpenH5Cache(Context context, String companyId, BusinessContract.MainListener listener) {
    }

    @Override
    public void getApproval(Context context, BusinessContract.MainListener listener) {
    }

    @Override
    public void isClick(Context context, LoginModel loginModel, BusinessContract.MainListener listener) {
    }

    @Override
    public void getCoupon(Context context, String username, String identity, List idList, BusinessContract.MainListener listener) {
    }

    @Override
    public void switchSkin(Context context, BusinessContract.MainListener listener) {
    }

    @Override
    public void messageRed(Context context, String messageId, String token, BusinessContract.MainListener listener) {
    }

    @Override
    public void getTravelId(Context context, String companyId, BusinessContract.MainListener listener) {
    }

    @Override
    public void getCouponInfo(Context context, String username, String identity, String companyId, BusinessContract.MainListener listener) {
    }

    @Override
    public void updateUserInfo(Context context, String usercode, BusinessContract.MainListener listener) {
    }

    @Override
    public void homeConfig(Context context, BusinessContract.MainListener listener) {
    }

    @Override
    public void loginMatchesPwd(Context context, String memberId, BusinessContract.MainListener listener) {
    }
}
