/*
 * Maps one entry of a booking's part_details array. Each entry has a part id, due date, amount and
 * USD amount, a final amount, integer gateway and mode codes, payment links, a reference number
 * and a status. @SerializedName ties each snake_case key to its field.
 */
package com.rallavex.engageapp.shawn.NewFeatures.CoursesSelling.Data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PartDetail {
    @SerializedName("part_id")
    @Expose
    public int partId;
    @SerializedName("due_date")
    @Expose
    public String dueDate;
    @SerializedName("amount")
    @Expose
    public double amount;
    @SerializedName("usd_amount")
    @Expose
    public double usdAmount;
    @SerializedName("payment_gateway")
    @Expose
    public int paymentGateway;
    @SerializedName("payment_mode")
    @Expose
    public int paymentMode;
    @SerializedName("instamojo_payment_link")
    @Expose
    public String instamojoPaymentLink;
    /**
     * Like the other primitive fields, this stays 0 when the key is absent or null, so 0 can also
     * mean missing.
     */
    @SerializedName("paid_on")
    @Expose
    public int paidOn;
    @SerializedName("ref_no")
    @Expose
    public String refNo;
    @SerializedName("final_amount")
    @Expose
    public double final_amount;
    @SerializedName("paypal_url")
    @Expose
    public String paypalUrl;
    @SerializedName("payment_status")
    @Expose
    public String paymentStatus;


}
