/*
 * Reuses the courses tab and changes only two things: the key read from the screen's coursesObj
 * and the adapter that draws the categories. Loading, empty handling and the list layout all come
 * from CoursesFragment.
 */
package com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.Fragments;

import androidx.recyclerview.widget.RecyclerView;

import com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.Adapter.DispLiveCoursesCategoryWiseAdapter;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The "Live Courses" tab: the screen's "live_courses" categories.
 */
public class LiveClassesFrag extends CoursesFragment {
    @Override
    protected String categoriesKey() {
        return "live_courses";
    }

    @Override
    protected RecyclerView.Adapter<?> categoriesAdapter(ArrayList<JSONObject> categories) {
        return new DispLiveCoursesCategoryWiseAdapter(categories, getActivity());
    }
}
