/*
 * Holds an order id and access code; the constructor takes them in that order, opposite to the
 * field order.
 */
package com.rallavex.engageapp.shawn.NewFeatures.CoursesSelling.Data;

import com.google.gson.annotations.Expose;

public class CCAvenueItem {
    @Expose
    public String access_code;
    @Expose
    public String order_id;

    public CCAvenueItem(String orderId, String accessCode) {
        access_code = accessCode;
        order_id = orderId;
    }

}
