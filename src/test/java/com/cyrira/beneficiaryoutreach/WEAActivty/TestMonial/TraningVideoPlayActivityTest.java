/*
 * Logs in as a volunteer, goes to the testimonial home and taps its video2 entry to open the
 * training player. It checks that the player's video address is the portal.url system property
 * followed by "/videos/Volunteer_Training_2.mp4". It then checks that going back starts the
 * testimonial home again.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.TestMonial;

import static com.cyrira.beneficiaryoutreach.PortalTestSupport.logIn;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.open;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.VideoView;

import com.cyrira.beneficiaryoutreach.PortalTestSupport;
import com.cyrira.beneficiaryoutreach.R;
import com.cyrira.beneficiaryoutreach.WEAActivty.HomeSchemesListWEAActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A volunteer plays the second training video, from the portal's video folder. */
@RunWith(RobolectricTestRunner.class)
public class TraningVideoPlayActivityTest {

    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    @Test
    public void aTrainingVideoPlaysFromThePortal() throws Exception {
        HomeSchemesListWEAActivity home = logIn("223456789018");
        home.findViewById(R.id.testmoniallayout).performClick();
        TestmonialHomeActivity testimonials = open(home, TestmonialHomeActivity.class);
        // The video2 entry is what leads to this training file; the expected name ends in _2 to
        // match it.
        testimonials.findViewById(R.id.video2).performClick();

        TraningVideoPlayActivity video = open(testimonials, TraningVideoPlayActivity.class);
        assertEquals(System.getProperty("portal.url") + "/videos/Volunteer_Training_2.mp4",
                shadowOf((VideoView) video.findViewById(R.id.videoview)).getVideoURIString());
        video.onBackPressed();
        assertEquals(TestmonialHomeActivity.class.getName(), started(video));
    }
}
