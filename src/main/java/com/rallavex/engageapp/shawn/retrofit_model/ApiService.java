package com.rallavex.engageapp.shawn.retrofit_model;

import com.rallavex.engageapp.shawn.NewFeatures.CoursesSelling.Data.StreamsPkt;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSelling.Data.SupportPkt;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The portal's API, relative to App.BASE_DOMAIN.
 */
public interface ApiService {
    @GET("api/institute")
    Call<SupportPkt> getInstituteSettings(@Query("institution_id") int institutionId);

    @GET("api/streams")
    Call<StreamsPkt> getStreams(@Query("institution_id") int institutionId);
}
