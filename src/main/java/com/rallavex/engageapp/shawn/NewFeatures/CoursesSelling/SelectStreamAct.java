/*
 * Fetches the institution's streams on every resume and builds one tappable row per stream. The
 * rows are built only once both the reply and the entrance animation from SelectStreamAnim are in.
 * A tap stores that stream's id and name in public fields, then starts animateActivityOut with
 * NEXT_ACTIVITY, which leaves the next step to the toolbar callback.
 */
package com.rallavex.engageapp.shawn.NewFeatures.CoursesSelling;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.rallavex.engageapp.R;
import com.rallavex.engageapp.shawn.NewFeatures.Base.Toolbars;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSelling.Anim.SelectStreamAnim;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSelling.Data.StreamsPkt;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the institute's streams; tapping one opens course browsing for it.
 */
public class SelectStreamAct extends SelectStreamAnim {
    public ScrollView svData;
    /**
     * Set from the last tapped row, before the exit animation starts.
     */
    public int streamId;
    public String streamName;
    LinearLayout llStreams;
    /**
     * Starts empty and is replaced by the reply's list, so a fill before any data arrives adds no
     * rows.
     */
    ArrayList<StreamsPkt.StreamItem> streams = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_stream);
        svData = findViewById(R.id.svData);
        llStreams = findViewById(R.id.llStreams);
        // NONE_GONE hides the top bar; the title is still set on it.
        initTopToolbar(this, Toolbars.NONE_GONE, getString(R.string.select_stream), Toolbars.BTM_NONE, R.array.mainNavBar);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, including a return from another screen. The list is fetched again
        // each time, and the reply replaces the old one.
        apiService.getStreams(sharedPrefs.getInstitutionId()).enqueue(new Callback<StreamsPkt>() {
            @Override
            public void onResponse(Call<StreamsPkt> call, Response<StreamsPkt> response) {
                // A successful reply with a null body or a null stream list counts as an error and
                // goes to handleApiError.
                if (response.isSuccessful() && response.body() != null && response.body().streams != null) {
                    streams = response.body().streams;
                    populatePage(true, false);
                } else {
                    handleApiError(response.code(), response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<StreamsPkt> call, Throwable t) {
                connFailure(t.getMessage());
            }
        });
    }

    /**
     * Fills the list once both the streams and the entrance animation have arrived, in either
     * order.
     */
    public void populatePage(boolean dataRecv, boolean animFinished) {
        // Flags only ever turn on here, and false arguments change nothing. Say the reply arrives
        // first: (true, false) sets isDataRecv and nothing is built. When the animation later
        // calls (false, true), both flags are set and the list is built.
        if (dataRecv) {
            isDataRecv = true;
        }
        if (animFinished) {
            isAnimFinished = true;
        }
        if (isDataRecv && isAnimFinished) {
            // Old rows are removed first, so a repeat fill does not duplicate the list.
            llStreams.removeAllViews();
            for (final StreamsPkt.StreamItem stream : streams) {
                TextView tvStream = (TextView) getLayoutInflater().inflate(R.layout.item_stream, llStreams, false);
                tvStream.setText(stream.streamName);
                tvStream.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each listener captures its own final stream, so the tapped row's values
                        // are the ones stored.
                        streamId = stream.streamId;
                        streamName = stream.streamName;
                        animateActivityOut(NEXT_ACTIVITY);
                    }
                });
                llStreams.addView(tvStream);
            }
            // Runs once per fill, after all rows are added.
            animateDataIn();
        }
    }
}
