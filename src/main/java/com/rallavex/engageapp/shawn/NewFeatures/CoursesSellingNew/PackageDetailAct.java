/*
 * Screen that fetches one package's course list and shows it as a vertical list. onCreate reads
 * the bundle and course ids from the intent, sets up the toolbar, shows the blocking loader and
 * starts an asynchronous request. A good reply fills the list through an adapter; a bad status or
 * a failed call goes to the base class's error handling. Pressing back returns RESULT_OK to the
 * caller and closes the screen.
 */
package com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallavex.engageapp.R;
import com.rallavex.engageapp.shawn.NewFeatures.Base.BaseActivity;
import com.rallavex.engageapp.shawn.NewFeatures.Base.ToolbarCallback;
import com.rallavex.engageapp.shawn.NewFeatures.Base.Toolbars;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.Adapter.PackageCoursesDetailsAdapter;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.Data.CoursesPkt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the courses of a package ("institution_bundle_id"), or of one of its courses
 * ("course_id"), under its name ("course_name").
 */
public class PackageDetailAct extends BaseActivity implements ToolbarCallback {
    RecyclerView rvCourses;
    int institutionBundleId;
    int courseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_detail);
        // A missing extra reads as 0.
        institutionBundleId = getIntent().getIntExtra("institution_bundle_id", 0);
        // With course_id left at 0, the request asks for the courses of the whole package instead
        // of one course's.
        courseId = getIntent().getIntExtra("course_id", 0);
        initTopToolbar(this, Toolbars.SIMPLE_TOOLBAR, getIntent().getStringExtra("course_name"), Toolbars.BTM_NONE, R.array.mainNavBar);
        rvCourses = findViewById(R.id.rvCourses);
        rvCourses.setLayoutManager(new LinearLayoutManager(this));
        // The loader stays up while the request runs, and only the success branch below calls
        // loaderHide.
        loaderShowBlock();
        apiService.getPackageCourses(institutionBundleId, courseId).enqueue(new Callback<CoursesPkt>() {
            @Override
            public void onResponse(Call<CoursesPkt> call, Response<CoursesPkt> response) {
                // A 2xx status with an empty body also goes to the error path, so the adapter
                // never receives a null packet.
                if (response.isSuccessful() && response.body() != null) {
                    loaderHide();
                    // The adapter gets the list exactly as the packet holds it; if the reply had
                    // no "courses" key, this list is null.
                    rvCourses.setAdapter(new PackageCoursesDetailsAdapter(response.body().courses, institutionBundleId, PackageDetailAct.this));
                } else {
                    // Passes on the HTTP status and the error body so the base class can deal with
                    // it.
                    handleApiError(response.code(), response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<CoursesPkt> call, Throwable t) {
                // Retrofit calls this when no HTTP reply was read at all, for example with no
                // connection, a timeout, or a body the converter could not parse.
                connFailure(t.getMessage());
            }
        });
    }

    /**
     * This screen handles no toolbar actions, so it ignores every code it receives.
     */
    @Override
    public void callback_from_toolbar(int param) {
    }

    @Override
    public void callback_onBackClicked() {
        // An OK result with an empty intent tells the caller the screen was left through back.
        setResult(RESULT_OK, new Intent());
        finish();
    }
}
