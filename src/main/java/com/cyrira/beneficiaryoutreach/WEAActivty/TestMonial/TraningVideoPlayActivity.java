package com.cyrira.beneficiaryoutreach.WEAActivty.TestMonial;

import android.content.Intent;

import com.cyrira.beneficiaryoutreach.WEAActivty.VideoPlayBaseActivity;

/**
 * Plays the training video whose address TestmonialHomeActivity hands in "url", titled by "activity". Back returns to
 * TestmonialHomeActivity.
 */
public class TraningVideoPlayActivity extends VideoPlayBaseActivity {

    @Override
    protected String videoUrl() {
        return getIntent().getExtras().getString("url");
    }

    @Override
    protected String subtitleText() {
        return "Video [ " + getIntent().getExtras().getString("activity") + " ] ";
    }

    @Override
    protected Intent backIntent() {
        return new Intent(this, TestmonialHomeActivity.class);
    }
}
