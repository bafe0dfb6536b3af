/*
 * Gson reply model for a "streams" array whose items carry "stream_id" and "stream_name", on top
 * of BasePacket.
 */
package com.rallavex.engageapp.shawn.NewFeatures.CoursesSelling.Data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.rallavex.engageapp.shawn.retrofit_model.ReceivePacket.BasePacket;

import java.util.ArrayList;

/**
 * The institute's streams under the "streams" key.
 */
public class StreamsPkt extends BasePacket {
    @Expose
    @SerializedName("streams")
    public ArrayList<StreamItem> streams;

    public static class StreamItem {
        /**
         * When a key is absent from the reply, Gson leaves streamId at 0 and streamName null.
         */
        @Expose
        @SerializedName("stream_id")
        public int streamId;
        @Expose
        @SerializedName("stream_name")
        public String streamName;
    }
}
