/*
 * Extends BasePacket with the booking JSON object, which Gson reads into TransactionItem; booking
 * is null when the key is missing.
 */
package com.rallavex.engageapp.shawn.NewFeatures.CoursesSelling.Data;

import com.rallavex.engageapp.shawn.retrofit_model.ReceivePacket.BasePacket;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionSuccessPkt extends BasePacket {
    @SerializedName("booking")
    @Expose
    public TransactionItem booking;
}
