/*
 * Lets the user choose a course filter, either online-only or classroom at one branch, and saves
 * it in SharedPrefs. onResume fetches the branches, and populatePage fills the spinner once both
 * the reply and the animation side have reported in. The radio and spinner listeners write the
 * online flag and branch id as the user changes them. clickCallback checks those saved values
 * before leaving.
 */
package com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.rallavex.engageapp.R;
import com.rallavex.engageapp.shawn.NewFeatures.Base.ClickCallback;
import com.rallavex.engageapp.shawn.NewFeatures.Base.Toolbars;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.Anim.FilterCoursesAnim;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.Data.InstitutionItem;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.Data.InstitutionPkt;
import com.rallavex.engageapp.shawn.NewFeatures.Utils.ViewClickerAnim;
import com.rallavex.engageapp.shawn.Singletons.SharedPrefs;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FilterCoursesAct extends FilterCoursesAnim implements ClickCallback {
    /**
     * This starts empty so the radio listener and populatePage work before the reply arrives;
     * spinner positions index into whatever list the reply put here.
     */
    ArrayList<InstitutionItem> institutionItems = new ArrayList<>();
    Spinner spInstitute;
    Button btnContinue;
    LinearLayout llType, llBranch;
    /**
     * Read from the isFromDetails extra, 0 when absent; 1 makes Continue leave through
     * callback_onBackClicked instead of animateActivityOut.
     */
    int isFromDetails;
    public RelativeLayout rlData;
    private RadioGroup rgCourses;
    Boolean hideRadioBtn = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_courses);

        Bundle extra=getIntent().getExtras();
        if(extra!=null) {
            hideRadioBtn=extra.getBoolean("hideRadioBtn",false);
        }
        isFromDetails=getIntent().getIntExtra("isFromDetails",0);
        rlData = findViewById(R.id.rlData);
        initTopToolbar(this, Toolbars.SIMPLE_TOOLBAR, "Filter Courses", Toolbars.BTM_NONE, R.array.mainNavBar);
        rgCourses=findViewById(R.id.rgCourses);
        rgCourses.setOnCheckedChangeListener(checkedChangeListener);
        llBranch=findViewById(R.id.llBranch);
        spInstitute=findViewById(R.id.spInstitute);
        btnContinue=findViewById(R.id.btnContinue);
        llType=findViewById(R.id.llType);

        // clickCallback acts on id 1, the value passed here along with this activity as the
        // ClickCallback.
        btnContinue.setOnTouchListener(ViewClickerAnim.getViewClickAnim(this, 1, btnContinue, 0.75F));
        // The spinner stays disabled until populatePage fills its adapter.
        spInstitute.setEnabled(false);
        spInstitute.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long id) {
                // The position maps back into institutionItems because populatePage builds the
                // adapter from that list in the same order; picking a branch also writes -1 to the
                // online flag.
                org_id = institutionItems.get(position).organization_id;
                sharedPrefs.setIsOnlineCourseFilter(-1);
                sharedPrefs.setOnlineCourseOrgIdFilter(String.valueOf(org_id));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so returning to this screen reloads the branches and
        // repopulates the page.
        getInstOrganisation();
    }

    /**
     * On Android, Retrofit calls back on the main thread, which populatePage needs for its view
     * work; HTTP errors go to handleApiError and network failures to connFailure.
     */
    public void getInstOrganisation() {
        apiService.getInstOrganisation(sharedPrefs.getInstitutionId()).enqueue(new Callback<InstitutionPkt>() {
            @Override
            public void onResponse(Call<InstitutionPkt> call, Response<InstitutionPkt> response) {
                if (response.isSuccessful()) {
                    institutionItems.clear();
                    institutionItems=response.body().institution;
                    populatePage(true,false);
                } else {
                    handleApiError(response.code(), response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<InstitutionPkt> call, Throwable t) {
                connFailure(t.getMessage());
            }
        });
    }

    /**
     * A two-part gate: each call sets its own flag, neither is reset here, and the page is built
     * only once both are true. Example: the reply sets isDataRecv and returns; the later call with
     * isAnimRes true builds the page; any later reply rebuilds it at once.
     */
    public void populatePage(boolean isAPIRes, boolean isAnimRes) {
        if (isAPIRes) {
            isDataRecv = true;
        }

        if (isAnimRes) {
            isAnimFinished = true;
        }
        if (isDataRecv && isAnimFinished) {
            ArrayList<String> strInstNames = new ArrayList<>();
            int posOrg=-1;
            for (int i=0;i<institutionItems.size();i++) {
                strInstNames.add(institutionItems.get(i).organization_name);
                // posOrg ends as the last index whose organization_id equals the saved branch id,
                // otherwise -1; a saved "42" with ids 7, 42, 9 gives 1. An empty saved id skips
                // the parse.
                if(!sharedPrefs.getOnlineCourseOrgIdFilter().equals("")) {
                    if (Integer.parseInt(sharedPrefs.getOnlineCourseOrgIdFilter()) == institutionItems.get(i).organization_id) {
                        posOrg=i;
                    }
                }
            }
            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, strInstNames);
            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spInstitute.setAdapter(spinnerArrayAdapter);

            if (sharedPrefs.getShowCourseTypeFilter()) {
                llType.setVisibility(View.VISIBLE);
            } else {
                llType.setVisibility(View.GONE);
            }

            // Online-only takes priority; otherwise classroom is checked only if the saved branch
            // is still listed, and with neither, no radio button is checked.
            if (sharedPrefs.getOnlineCourseFilter() ==1) {
                rgCourses.check(R.id.rbOnlineOnly);
                llBranch.setVisibility(View.GONE);
            } else if (!sharedPrefs.getOnlineCourseOrgIdFilter().equals("") && posOrg!=-1) {
                // check fires checkedChangeListener when the checked button changes, and that
                // listener stores the first branch's id; the spinner is then set to the saved
                // branch.
                rgCourses.check(R.id.rbClassroom);
                spInstitute.setSelection(posOrg);
                if(sharedPrefs.getShowCourseBranchFilter())
                    llBranch.setVisibility(View.VISIBLE);
                else
                    llBranch.setVisibility(View.GONE);
            }

            spInstitute.setEnabled(true);
            animateDataIn();
        }
    }

    /**
     * This uses the checked button's child index, so the online button must stay first in
     * rgCourses and classroom second; any other index, including -1 when nothing is checked,
     * changes nothing.
     */
    RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener(){
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            View radioButton = group.findViewById(checkedId);
            int index = rgCourses.indexOfChild(radioButton);

            switch (index) {
                case 0: // online only
                    sharedPrefs.setIsOnlineCourseFilter(1);
                    sharedPrefs.setOnlineCourseOrgIdFilter("");
                    llBranch.setVisibility(View.GONE);
                    break;
                case 1: // classroom, defaults to the first branch
                    sharedPrefs.setIsOnlineCourseFilter(-1);
                    // With no branch listed yet (classroom tapped before the reply, or none served)
                    // no branch is chosen, so Continue still asks for one.
                    sharedPrefs.setOnlineCourseOrgIdFilter(institutionItems.isEmpty() ? "" : String.valueOf(institutionItems.get(0).organization_id));
                    if(sharedPrefs.getShowCourseBranchFilter())
                        llBranch.setVisibility(View.VISIBLE);
                    else
                        llBranch.setVisibility(View.GONE);
                    break;
            }
        }
    };

    @Override
    public void clickCallback(int clickId) {
        // Continue is refused while the online flag is not 1 and no branch id is saved. Example:
        // flag -1 with "" shows the toast and stays; flag -1 with "42" goes on.
        if (clickId == 1) {
            int filterVal = SharedPrefs.getInstance().getOnlineCourseFilter();
            String filterOrgVal = SharedPrefs.getInstance().getOnlineCourseOrgIdFilter();
            if(filterVal != 1 && filterOrgVal.equals("")) {
                Toast.makeText(this,"Please select at least one filter",Toast.LENGTH_LONG).show();
                return;
            }
            if(isFromDetails==1) {
                callback_onBackClicked();
            } else {
                animateActivityOut(1001);
            }
        }
    }
}
