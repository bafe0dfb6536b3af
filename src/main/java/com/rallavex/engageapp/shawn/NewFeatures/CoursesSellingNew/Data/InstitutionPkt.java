/*
 * Gson model of the reply returned by getInstOrganisation. The list under "institution" holds one
 * InstitutionItem per branch.
 */
package com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.Data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.rallavex.engageapp.shawn.retrofit_model.ReceivePacket.BasePacket;

import java.util.ArrayList;

/**
 * The institute's branches under the "institution" key.
 */
public class InstitutionPkt extends BasePacket {
    @Expose
    @SerializedName("institution")
    public ArrayList<InstitutionItem> institution;
}
