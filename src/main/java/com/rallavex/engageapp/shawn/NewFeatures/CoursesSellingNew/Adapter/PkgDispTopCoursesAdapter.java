/*
 * Binds a JSONArray of package objects to a RecyclerView, one rv_package card each, showing
 * "bundle_name". A tap opens PackageDetailAct with the package's id and name as extras. The detail
 * screen is started for a result with request code 1 from the context, which must be an Activity
 * for the cast to hold.
 */
package com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallavex.engageapp.R;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.PackageDetailAct;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One card per package of a category ("institution_bundle_id", "bundle_name"); tapping one opens
 * its details.
 */
public class PkgDispTopCoursesAdapter extends RecyclerView.Adapter<PkgDispTopCoursesAdapter.ViewHolder> {

    /**
     * The array passed in is kept as given and read at bind time; getItemCount follows its current
     * length.
     */
    private final JSONArray packages;
    private final Context context;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvPackageName;

        public ViewHolder(View view) {
            super(view);
            tvPackageName = view.findViewById(R.id.tvPackageName);
        }
    }

    public PkgDispTopCoursesAdapter(Context context, JSONArray packages) {
        this.context = context;
        this.packages = packages;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View card = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_package, parent, false);
        return new ViewHolder(card);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position indexes straight into the array; optString gives an empty string when
        // "bundle_name" is missing.
        final JSONObject pkg = packages.optJSONObject(position);
        holder.tvPackageName.setText(pkg.optString("bundle_name"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 1 is the one DataPanelAnim.onActivityResult checks. An OK result
                // from the details screen therefore makes a DataPanelAnim host slide in from the
                // left on return.
                Intent details = new Intent(context, PackageDetailAct.class);
                // optInt gives 0 when the id is missing or not a number, so such a card opens
                // details with id 0.
                details.putExtra("institution_bundle_id", pkg.optInt("institution_bundle_id"));
                details.putExtra("course_name", pkg.optString("bundle_name"));
                ((Activity) context).startActivityForResult(details, 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return packages.length();
    }
}
