/*
 * Maps the booking object of TransactionSuccessPkt. It holds institution and package ids and
 * names, payment status, total amount and its USD figure, discount, student contact details and
 * the booking's parts as PartDetail entries.
 */
package com.rallavex.engageapp.shawn.NewFeatures.CoursesSelling.Data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TransactionItem {
    @SerializedName("institution_id")
    @Expose
    public int institutionId;
    @SerializedName("package_id")
    @Expose
    public int packageId;
    @SerializedName("package_name")
    @Expose
    public String packageName;
    @SerializedName("payment_status")
    @Expose
    public String paymentStatus;
    @SerializedName("total_amount")
    @Expose
    public double totalAmount;
    @SerializedName("usd_total_amount")
    @Expose
    public double usdTotalAmount;
    @SerializedName("discount")
    @Expose
    public double discount;
    @SerializedName("student_name")
    @Expose
    public String studentName;
    @SerializedName("student_email")
    @Expose
    public String studentEmail;
    @SerializedName("student_contact_number")
    @Expose
    public String studentContactNumber;
    @SerializedName("institution_name")
    @Expose
    public String institutionName;
    /**
     * This is null, not an empty list, when part_details is absent or null, so iterate it only
     * after a null check.
     */
    @SerializedName("part_details")
    @Expose
    public ArrayList<PartDetail> partDetails;
}
