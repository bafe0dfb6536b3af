package com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.Adapter.DispTopCoursesCategoryWiseAdapter;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.TopCategoriesDetailsAct;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The "Lesson Plan" tab: the screen's "courses" categories, each with its packages.
 */
public class CoursesFragment extends Fragment {

    /** The key of this tab's category array in the screen's coursesObj. */
    protected String categoriesKey() {
        // Subclasses override this together with categoriesAdapter to show another array from the
        // same coursesObj.
        return "courses";
    }

    /**
     * The hook that lets a tab render the same category list with its own row adapter.
     */
    protected RecyclerView.Adapter<?> categoriesAdapter(ArrayList<JSONObject> categories) {
        return new DispTopCoursesCategoryWiseAdapter(categories, getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built in code with no layout, and container is not used.
        RecyclerView rvCategories = new RecyclerView(inflater.getContext());
        rvCategories.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        ArrayList<JSONObject> categories = new ArrayList<>();
        // The host must be a TopCategoriesDetailsAct. coursesObj is read once here, so later
        // changes show only after the view is rebuilt.
        JSONObject coursesObj = ((TopCategoriesDetailsAct) getActivity()).coursesObj;
        // a page that sent no courses, or no array under this key, leaves the tab empty
        JSONArray array = coursesObj == null ? null : coursesObj.optJSONArray(categoriesKey());
        for (int i = 0; array != null && i < array.length(); i++) {
            // optJSONObject gives null for an element that is not an object, and that null goes
            // into the list as it is.
            categories.add(array.optJSONObject(i));
        }
        rvCategories.setAdapter(categoriesAdapter(categories));
        return rvCategories;
    }
}
