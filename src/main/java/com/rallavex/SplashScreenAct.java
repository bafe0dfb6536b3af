/*
 * Launch screen that asks the API for the institute settings of the stored institution id. On a
 * good reply it saves the reply's supportItem in SharedPrefs, opens SelectStreamAct and closes
 * itself. An error reply or a failed call goes to BaseActivity's handleApiError or connFailure,
 * and this screen stays open.
 */
package com.rallavex;

import android.content.Intent;
import android.os.Bundle;

import com.rallavex.engageapp.R;
import com.rallavex.engageapp.shawn.NewFeatures.Base.BaseActivity;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSelling.Data.SupportPkt;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSelling.SelectStreamAct;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher: loads the institute settings, stores them and opens the stream picker.
 */
public class SplashScreenAct extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The call is enqueued, so onCreate returns at once and the callbacks run later on the
        // main thread. apiService and sharedPrefs come from BaseActivity.onCreate, which must run
        // first.
        apiService.getInstituteSettings(sharedPrefs.getInstitutionId()).enqueue(new Callback<SupportPkt>() {
            @Override
            public void onResponse(Call<SupportPkt> call, Response<SupportPkt> response) {
                if (response.isSuccessful() && response.body() != null) {
                    sharedPrefs.setSupportItem(response.body().supportItem);
                    startActivity(new Intent(SplashScreenAct.this, SelectStreamAct.class));
                    // Finishing removes the splash screen from the back stack, so back from the
                    // stream picker does not return here.
                    finish();
                } else {
                    handleApiError(response.code(), response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<SupportPkt> call, Throwable t) {
                connFailure(t.getMessage());
            }
        });
    }
}
