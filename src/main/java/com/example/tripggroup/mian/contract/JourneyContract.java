/*
 * An MVP contract for a journey list: the presenter loads items for a product id, and the view
 * shows either a list or an empty state.
 */
package com.example.tripggroup.mian.contract;

import android.content.Context;

import com.example.tripggroup.mian.model.JourneyBean;

import java.util.List;

public interface JourneyContract {

    interface JourneyViewInter {
        Context getInstance();

        void setListData(List<JourneyBean> list);

        void showEmptyView();
    }

    interface JourneyPresenterInter {
        void requestListData(String productId);
    }
}
