package com.cyrira.beneficiaryoutreach.WEAActivty.TestMonial;

/**
 * The testimonial video of a citizen (TestMonialListActivity's scheme id "4"): same extras and video folder as
 * VideoPlayActivity, labelled for a citizen.
 */
public class RakshiVideoPlayActivity extends VideoPlayActivity {

    @Override
    protected String nameLabel() {
        return "Citizen Name";
    }
}
