/*
 * Shows one row per course category: the category's "resource_name" as a heading above a
 * horizontally scrolling strip of its "live_courses", drawn by a nested PkgDispTopCoursesAdapter.
 * Rows are the JSON objects of the constructor's list, read in list order. The list is kept by
 * reference, so a caller that changes it must notify this adapter.
 */
package com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallavex.engageapp.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DispLiveCoursesCategoryWiseAdapter extends RecyclerView.Adapter<DispLiveCoursesCategoryWiseAdapter.ViewHolder> {

    private ArrayList<JSONObject> categories;
    Context context;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTopCourseName;
        private RecyclerView rvTopCourses;

        public ViewHolder(View view) {
            super(view);
            tvTopCourseName = view.findViewById(R.id.tvTopCourseName);
            rvTopCourses = view.findViewById(R.id.rvTopCourses);
        }
    }

    public DispLiveCoursesCategoryWiseAdapter(ArrayList<JSONObject> categories, Context context) {
        this.categories = categories;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View rowItemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rv_top_course_category_wise, parent, false);

        return new ViewHolder(rowItemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            // A missing "resource_name" or "live_courses" key throws JSONException. The catch
            // prints it and skips the rest of this bind, so that row's inner strip gets no new
            // adapter.
            holder.tvTopCourseName.setText(categories.get(position).getString("resource_name"));
            // Each inner RecyclerView gets its own LinearLayoutManager, because a layout manager
            // can be attached to only one RecyclerView at a time.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            holder.rvTopCourses.setLayoutManager(layoutManager);
            JSONArray courses = categories.get(position).getJSONArray("live_courses");
            PkgDispTopCoursesAdapter rvAdapter = new PkgDispTopCoursesAdapter(context, courses);
            holder.rvTopCourses.setAdapter(rvAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
