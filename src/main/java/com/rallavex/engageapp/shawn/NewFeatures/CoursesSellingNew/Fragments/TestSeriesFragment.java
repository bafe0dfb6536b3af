package com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.Fragments;

/**
 * The "Test Series" tab: the screen's "test_series" categories.
 */
public class TestSeriesFragment extends CoursesFragment {
    @Override
    protected String categoriesKey() {
        // Only the key differs, so rows use the base tab's DispTopCoursesCategoryWiseAdapter.
        return "test_series";
    }
}
