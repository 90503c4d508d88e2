package com.example.tripggroup.mian.presenter;

import com.example.tripggroup.base.presenter.BasePresenter;
import com.example.tripggroup.mian.contract.JourneyContract;

public class JourneyPresenter extends BasePresenter<JourneyContract.JourneyViewInter> implements JourneyContract.JourneyPresenterInter {

    @Override
    public void requestListData(String productId) {
    }

    @Override
    public boolean setLock() {
        return false;
    }
}
