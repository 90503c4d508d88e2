/*
 * Declares the login interactor: one call that sends credentials and reports the outcome to a
 * LoginListener.
 */
package com.example.tripggroup.login.contract;

import android.content.Context;

public interface LoginContract {

    interface LoginInteractorInter {
        void login(Context context, String username, String password, LoginBusinessContract.LoginListener listener);
    }
}
