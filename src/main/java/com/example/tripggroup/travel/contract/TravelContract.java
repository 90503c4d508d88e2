/*
 * Groups the view, presenter and interactor interfaces for the mine, order, control and
 * service-protocol screens. Presenters get a Context through getInstance and call jumpAnim after
 * starting a page, as ControlPresenter does through ControlViewInter. MineInteractorInter declares
 * no methods.
 */
package com.example.tripggroup.travel.contract;

import android.content.Context;

public interface TravelContract {

    interface MineViewInter {
        Context getInstance();

        void jumpAnim();
    }

    interface MinePresenterInter {
        void OnClick(int id);
    }

    interface MineInteractorInter {
    }

    interface OrderViewInter {
        Context getInstance();

        void jumpAnim();

        void showMakeCallDialog(String phone);

        void dismissButtonDialog();
    }

    interface OrderPresenterInter {
        void OnClick(int id);

        void Cancle();
    }

    interface ControlViewInter {
        Context getInstance();

        void jumpAnim();
    }

    interface ControlPresenterInter {
        void OnClick(int id);
    }

    interface ServiceProtocolViewInter {
        void jumpAnim();

        void showProgressDialog();
    }

    interface ServiceProtocolPresenterInter {
        void serviceProtocol(Context context, String toFlag);
    }
}
