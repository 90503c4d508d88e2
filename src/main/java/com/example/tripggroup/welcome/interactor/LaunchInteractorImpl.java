/*
 * Implements the launch interactor contract without adding any behaviour.
 */
package com.example.tripggroup.welcome.interactor;

import com.example.tripggroup.welcome.contract.LaunchContract;

public class LaunchInteractorImpl implements LaunchContract.LaunchInteractorInter {
}
