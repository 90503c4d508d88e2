package com.example.tripggroup.base.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Base of every presenter. The host attaches its view first and then calls one of the init
 * overloads: activities pass their Intent, fragments their arguments.
 */
public abstract class BasePresenter<V> {

    private V mvpView;

    public void attachView(V view) {
        this.mvpView = view;
    }

    public V getMvpView() {
        return mvpView;
    }

    public void init(Intent intent) {
    }

    public void init(Bundle bundle) {
    }

    public void onClick(View v) {
    }

    public abstract boolean setLock();
}
