/*
 * Gson model of the reply that PackageDetailAct loads. It holds the package's courses as a list
 * under "courses", and each item carries a course id, a name and a description.
 */
package com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.Data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.rallavex.engageapp.shawn.retrofit_model.ReceivePacket.BasePacket;

import java.util.ArrayList;

/**
 * A package's courses under the "courses" key.
 */
public class CoursesPkt extends BasePacket {
    @Expose
    @SerializedName("courses")
    public ArrayList<CoursesItem> courses;

    /**
     * One course in the list; each field is read from the JSON key of the same name.
     */
    public static class CoursesItem {
        @Expose
        @SerializedName("course_id")
        public int course_id;
        @Expose
        @SerializedName("name")
        public String name;
        @Expose
        @SerializedName("description")
        public String description;
    }
}
