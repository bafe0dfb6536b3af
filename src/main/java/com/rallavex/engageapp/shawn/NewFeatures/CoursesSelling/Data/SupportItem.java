/*
 * Maps the institute object of SupportPkt. It holds an institution's identity, branding, links and
 * contact details, plus many int switches for app features and login options. Gson fills each
 * field by its @SerializedName key. Absent keys leave ints at 0 and Strings, lists and objects at
 * null, except enable_selling_flow. Two nested classes carry the custom_text and logo_details
 * objects.
 */
package com.rallavex.engageapp.shawn.NewFeatures.CoursesSelling.Data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SupportItem {
    @Expose
    @SerializedName("institution_id")
    public int institutionId;
    @Expose
    @SerializedName("enable_selling_flow")
    public int enable_selling_flow = 1;
    @Expose
    @SerializedName("portal_name")
    public String portalName;
    @Expose
    @SerializedName("name")
    public String name;
    /**
     * The field and its type share the name logo_details; in an expression such as
     * logo_details.logo_url the name resolves to this field, which is null when the key is absent.
     */
    @Expose
    @SerializedName("logo_details")
    public logo_details logo_details;
    @Expose
    @SerializedName("streams_visible")
    public int streams_visible;
    @Expose
    @SerializedName("aboutus_visible")
    public int aboutus_visible;
    @Expose
    @SerializedName("top_banner")
    public String topBanner;
    @Expose
    @SerializedName("contact_number")
    public String contactNumber;
    @Expose
    @SerializedName("website")
    public String website;
    @Expose

    @SerializedName("promo_code_enabled")
    public int promoCodeEnabled;
    @Expose
    @SerializedName("privacy_policy_url")
    public String privacy_policy_url;
    @Expose
    @SerializedName("student_logo_url")
    public String student_logo_url;
    /**
     * This is null, not an empty list, when app_slides is missing.
     */
    @Expose
    @SerializedName("app_slides")
    public ArrayList<String> app_slides;
    @Expose
    @SerializedName("show_student_rank")
    public int show_student_rank;
    @Expose
    @SerializedName("about_us_url")
    public String about_us_url;
    @Expose
    @SerializedName("terms_condition_url")
    public String terms_condition_url;
    @Expose
    @SerializedName("enable_video_download_android")
    public int enable_video_download_android;
    /**
     * This is a String here, while PartDetail reads its own payment_gateway key as an int.
     */
    @Expose
    @SerializedName("payment_gateway")
    public String payment_gateway;
    @Expose
    @SerializedName("enable_google_login")
    public int enable_google_login;
    @Expose
    @SerializedName("enable_fb_login")
    public int enable_fb_login;
    @Expose
    @SerializedName("enable_signup")
    public int enable_signup;
    @Expose
    @SerializedName("enable_otp_signup")
    public int enable_otp_signup;
    @Expose
    @SerializedName("enable_student_profile_pic_update")
    public int enable_student_profile_pic_update;
    @Expose
    @SerializedName("show_feedback_menu")
    public int show_feedback_menu;
    @Expose
    @SerializedName("show_messenger_section")
    public int show_messenger_section;
    @Expose
    @SerializedName("ispring_cloud_enabled")
    public int ispring_cloud_enabled;
    @Expose
    @SerializedName("show_courses")
    public int show_courses;
    @Expose
    @SerializedName("remove_bottom_rallavex_logo")
    public int remove_bottom_rallavex_logo;
    @Expose
    @SerializedName("enable_my_payments")
    public int enable_my_payments;
    @Expose
    @SerializedName("enable_id_card")
    public int enable_id_card;
    @Expose
    @SerializedName("enable_gst")
    public int enable_gst;
    @Expose
    @SerializedName("enable_credit_system")
    public int enableCreditSystem;
    @Expose
    @SerializedName("portal_link")
    public String portal_link;
    /**
     * This is null when custom_text is absent, so check it before reading free_enrol_btn_text.
     */
    @Expose
    @SerializedName("custom_text")
    public CustomText customText;
    @Expose
    @SerializedName("enable_issue_certificate")
    public int enable_issue_certificate;
    @Expose
    @SerializedName("enable_teacher_calling")
    public int enable_teacher_calling;
    @Expose
    @SerializedName("course_info_buy_blocked")
    public int course_info_buy_blocked;
    @Expose
    @SerializedName("enable_buy_now")
    public int enable_buy_now;


    public class CustomText {
        @Expose
        @SerializedName("free_enrol_btn_text")
        public String free_enrol_btn_text;
    }

    public class logo_details {
        @Expose
        @SerializedName("logo_url")
        public String logo_url;
    }

}
