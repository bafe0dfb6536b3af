/*
 * Gson model for the payment object inside PaytmTransactionResponsePkt; its fields are boxed
 * Integers, so an absent key leaves null, not zero.
 */
package com.rallavex.engageapp.shawn.NewFeatures.CoursesSelling.Data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaytmTransactionResponse {
    @Expose
    @SerializedName("part_id")
    public Integer part_id;
    @Expose
    @SerializedName("payment_id")
    public Integer paymentId;
    @Expose
    @SerializedName("status")
    public Integer status;
}
