/*
 * Lists a package's courses as numbered rows of name and description, and opens PackageDetailAct
 * for a course when its row is tapped. The bundle id given to the constructor is passed unchanged
 * to every screen opened from here. The context must be a PackageDetailAct, because the click
 * handler casts it to start the next screen for a result.
 */
package com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallavex.engageapp.R;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.Data.CoursesPkt;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.PackageDetailAct;

import java.util.ArrayList;

public class PackageCoursesDetailsAdapter extends RecyclerView.Adapter<PackageCoursesDetailsAdapter.RecViewHolder> {

    private ArrayList<CoursesPkt.CoursesItem> coursesItem;
    Context context;
    int institution_bundle_id;

    public PackageCoursesDetailsAdapter(ArrayList<CoursesPkt.CoursesItem> coursesItem, int institution_bundle_id,Context context) {
        this.coursesItem = coursesItem;
        this.context = context;
        this.institution_bundle_id = institution_bundle_id;
    }


    public class RecViewHolder extends RecyclerView.ViewHolder {

        private TextView tvCourseSerial, tvCourseName, tvCourseDesc;

        public RecViewHolder(View itemView) {
            super(itemView);

            tvCourseSerial = itemView.findViewById(R.id.tvCourseSerial);
            tvCourseName = itemView.findViewById(R.id.tvCourseName);
            tvCourseDesc = itemView.findViewById(R.id.tvCourseDesc);
        }
    }


    @Override
    public RecViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View rowItemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rv_courses, parent, false);

        return new RecViewHolder(rowItemView);
    }

    @Override
    public void onBindViewHolder(RecViewHolder holder, int position) {
        CoursesPkt.CoursesItem item = coursesItem.get(position);
        // Numbering is one-based from the adapter position: position 0 shows "COURSE 1:" and
        // position 2 shows "COURSE 3:".
        holder.tvCourseSerial.setText("COURSE " + (position + 1) + ":");
        holder.tvCourseName.setText(item.name);
        holder.tvCourseDesc.setText(item.description);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the detail screen for this single course, with tabs hidden and "currPage"
                // set to 1, and starts it for a result with request code 1 through the cast
                // context. The listener captures the item bound here, so a recycled holder gets a
                // new listener pointing at its new course.
                Intent nextScr = new Intent(context.getApplicationContext(), PackageDetailAct.class);
                nextScr.putExtra("course_id", item.course_id);
                nextScr.putExtra("course_name", item.name);
                nextScr.putExtra("canShowTab", false);
                nextScr.putExtra("institution_bundle_id", institution_bundle_id);
                nextScr.putExtra("currPage", 1);
                ((PackageDetailAct) context).startActivityForResult(nextScr, 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before the course data
        // exists.
        return coursesItem == null ? 0 : coursesItem.size();
    }
}
