/*
 * Reads one journey entry out of a JSON object into final string fields. The constructor takes a
 * snapshot, so later changes to the JSONObject are not seen. JourneyPresenter builds one per
 * object in the reply's list and passes them to the view.
 */
package com.example.tripggroup.mian.model;

import org.json.JSONObject;

/**
 * One journey of the user, read from the journey list reply.
 */
public class JourneyBean {
    private final String startTime;
    private final String endTime;
    private final String productId;
    private final String orderInfo;
    private final String startCity;
    private final String endCity;
    private final String address;
    private final String orderStatus;
    private final String orderNo;

    /**
     * optString returns "" for a missing key, so no getter ever returns null. For example, an item
     * with no orderNo gives getOrderNo() == "". A null item throws NullPointerException;
     * JourneyPresenter filters nulls out before calling this.
     */
    public JourneyBean(JSONObject item) {
        startTime = item.optString("startTime");
        endTime = item.optString("endTime");
        productId = item.optString("productId");
        orderInfo = item.optString("orderInfo");
        startCity = item.optString("startCity");
        endCity = item.optString("endCity");
        address = item.optString("address");
        orderStatus = item.optString("orderStatus");
        orderNo = item.optString("orderNo");
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getProductId() {
        return productId;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public String getStartCity() {
        return startCity;
    }

    public String getEndCity() {
        return endCity;
    }

    public String getAddress() {
        return address;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
