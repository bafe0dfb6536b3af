/*
 * Extends BasePacket with the institute JSON object, which Gson reads into a SupportItem holding
 * the institution's settings and switches.
 */
package com.rallavex.engageapp.shawn.NewFeatures.CoursesSelling.Data;

import com.rallavex.engageapp.shawn.retrofit_model.ReceivePacket.BasePacket;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SupportPkt extends BasePacket {
    @Expose
    @SerializedName("institute")
    public SupportItem supportItem;
}
