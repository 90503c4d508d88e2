/*
 * Declares the launch screen's interactor contract, which has no methods.
 */
package com.example.tripggroup.welcome.contract;

public interface LaunchContract {

    interface LaunchInteractorInter {
    }
}
