package com.example.tripggroup.travel.presenter;

import android.app.Activity;

import com.example.tripggroup.base.presenter.BasePresenter;
import com.example.tripggroup.travel.contract.TravelContract;

public class ControlPresenter extends BasePresenter<TravelContract.ControlViewInter> implements TravelContract.ControlPresenterInter {

    private final Activity mActivity;

    public ControlPresenter(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public void OnClick(int id) {
    }

    @Override
    public boolean setLock() {
        return true;
    }
}
