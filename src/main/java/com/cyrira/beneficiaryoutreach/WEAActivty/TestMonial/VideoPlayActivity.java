package com.cyrira.beneficiaryoutreach.WEAActivty.TestMonial;

import android.content.Intent;

import com.cyrira.beneficiaryoutreach.Utility.ConfigUrl;
import com.cyrira.beneficiaryoutreach.WEAActivty.VideoPlayBaseActivity;

/**
 * Plays the testimonial video of the scheme beneficiary picked in TestMonialListActivity (uid, name, schemeName,
 * secid, clusterid, vid, sid); the video is the testimonial's id "vid" in the video folder. Back returns to the list.
 */
public class VideoPlayActivity extends VideoPlayBaseActivity {

    @Override
    protected String videoUrl() {
        return ConfigUrl.Testimonial_Videos + getIntent().getExtras().getString("vid") + ".mp4";
    }

    @Override
    protected String subtitleText() {
        return "Testimonial [ " + getIntent().getExtras().getString("name") + " ] ";
    }

    protected String nameLabel() {
        return "Beneficiary Name";
    }

    @Override
    protected String detailsText() {
        return nameLabel() + " : " + getIntent().getExtras().getString("name")
                + "\nScheme : " + getIntent().getExtras().getString("schemeName");
    }

    @Override
    protected Intent backIntent() {
        return new Intent(this, TestMonialListActivity.class);
    }
}
