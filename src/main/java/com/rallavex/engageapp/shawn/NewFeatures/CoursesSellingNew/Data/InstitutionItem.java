/*
 * Gson model of one branch in the branches reply: its organisation id and its name, each read from
 * the JSON key of the same name.
 */
package com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.Data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One branch of the institute.
 */
public class InstitutionItem {
    @Expose
    @SerializedName("organization_id")
    public int organization_id;
    @Expose
    @SerializedName("organization_name")
    public String organization_name;
}
