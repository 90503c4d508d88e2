package com.example.tripggroup.login.model;

/**
 * The gesture lock setting of one account.
 */
public class GestureModel {
}
