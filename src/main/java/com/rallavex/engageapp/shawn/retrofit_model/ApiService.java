/*
 * Retrofit declaration of four GET endpoints on the portal. Each takes its ids as query parameters
 * and returns a Call that a screen enqueues. The converter the client is built with reads each
 * reply into its packet class.
 */
package com.rallavex.engageapp.shawn.retrofit_model;

import com.rallavex.engageapp.shawn.NewFeatures.CoursesSelling.Data.StreamsPkt;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSelling.Data.SupportPkt;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.Data.CoursesPkt;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.Data.InstitutionPkt;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The portal's API, relative to App.BASE_DOMAIN.
 */
public interface ApiService {
    @GET("api/institute")
    Call<SupportPkt> getInstituteSettings(@Query("institution_id") int institutionId);

    /**
     * Returns the streams for the same institution id.
     */
    @GET("api/streams")
    Call<StreamsPkt> getStreams(@Query("institution_id") int institutionId);

    /** The institute's branches. */
    @GET("api/branches")
    Call<InstitutionPkt> getInstOrganisation(@Query("institution_id") int institutionId);

    /** A package's courses (courseId 0), or those of one of its courses. */
    @GET("api/package-courses")
    Call<CoursesPkt> getPackageCourses(@Query("institution_bundle_id") int institutionBundleId, @Query("course_id") int courseId);
}
