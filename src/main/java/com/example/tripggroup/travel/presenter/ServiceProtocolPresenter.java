package com.example.tripggroup.travel.presenter;

import android.content.Context;

import com.example.tripggroup.base.presenter.BasePresenter;
import com.example.tripggroup.travel.contract.TravelContract;

public class ServiceProtocolPresenter extends BasePresenter<TravelContract.ServiceProtocolViewInter> implements TravelContract.ServiceProtocolPresenterInter {

    @Override
    public void serviceProtocol(Context context, String toFlag) {
    }

    @Override
    public boolean setLock() {
        return true;
    }
}
