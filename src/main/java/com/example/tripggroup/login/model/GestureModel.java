/*
 * An immutable pairing of an account with whether its gesture lock is on; LoginUtils.isOpenGesture
 * matches on the exact account string.
 */
package com.example.tripggroup.login.model;

/**
 * The gesture lock setting of one account.
 */
public class GestureModel {

    private final String account;
    private final boolean open;

    public GestureModel(String account, boolean open) {
        this.account = account;
        this.open = open;
    }

    public String getAccount() {
        return account;
    }

    public boolean isOpen() {
        return open;
    }
}
