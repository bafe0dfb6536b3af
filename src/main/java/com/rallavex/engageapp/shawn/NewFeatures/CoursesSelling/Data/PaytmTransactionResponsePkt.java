/*
 * Extends BasePacket with the JSON payment object, which Gson reads into PaytmTransactionResponse;
 * the field is null when the key is absent.
 */
package com.rallavex.engageapp.shawn.NewFeatures.CoursesSelling.Data;

import com.rallavex.engageapp.shawn.retrofit_model.ReceivePacket.BasePacket;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaytmTransactionResponsePkt extends BasePacket {

    @Expose
    @SerializedName("payment")
    public PaytmTransactionResponse paymentResponse;

}
