package com.cyrira.beneficiaryoutreach.WEAActivty.JaganannaTestmonial;

import android.content.Intent;

import com.cyrira.beneficiaryoutreach.Utility.ConfigUrl;
import com.cyrira.beneficiaryoutreach.WEAActivty.VideoPlayBaseActivity;

/**
 * Plays the testimonial video of the grievance picked in JaganannaTestMonialListActivity; "vid" is the grievance id,
 * and the video is that id in the video folder. Back returns to the list.
 */
public class JagannaVideoPlayActivity extends VideoPlayBaseActivity {

    @Override
    protected String videoUrl() {
        return ConfigUrl.Testimonial_Videos + getIntent().getExtras().getString("vid") + ".mp4";
    }

    @Override
    protected String subtitleText() {
        return "Testimonial [ " + getIntent().getExtras().getString("name") + " ] ";
    }

    @Override
    protected String detailsText() {
        return "Applicant Name : " + getIntent().getExtras().getString("name")
                + "\nGrievance ID : " + getIntent().getExtras().getString("Grievance_id")
                + "\nType of Grievance : " + getIntent().getExtras().getString("Type_of_Grievance")
                + "\nResolved : " + getIntent().getExtras().getString("Is_Grievance_Resolved")
                + "\nFiled Date : " + getIntent().getExtras().getString("Grievance_Filed_Date")
                + "\nResolved Date : " + getIntent().getExtras().getString("Grievance_Resolved_Date");
    }

    @Override
    protected Intent backIntent() {
        return new Intent(this, JaganannaTestMonialListActivity.class);
    }
}
