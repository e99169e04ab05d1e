/*
 * Walks a volunteer from login through the testimonial home to the resolved-grievance list. It
 * checks the chain of pickers, and that one row opens a video screen playing a file from the
 * portal. Both tests share the list helper for that walk. The video test also checks that pressing
 * back starts the list again.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.JaganannaTestmonial;

import static com.cyrira.beneficiaryoutreach.PortalTestSupport.logIn;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.open;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.pickFirst;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.rows;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrira.beneficiaryoutreach.PortalTestSupport;
import com.cyrira.beneficiaryoutreach.R;
import com.cyrira.beneficiaryoutreach.WEAActivty.HomeSchemesListWEAActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.TestMonial.TestmonialHomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A volunteer lists the secretariat's resolved grievances and plays one's testimonial video from the portal. */
@RunWith(RobolectricTestRunner.class)
public class JaganannaTestMonialListActivityTest {

    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    /**
     * Shared walk from login to the list screen; each test starts from a fresh login.
     */
    private static JaganannaTestMonialListActivity list() throws Exception {
        HomeSchemesListWEAActivity home = logIn("223456789018");
        home.findViewById(R.id.testmoniallayout).performClick();
        TestmonialHomeActivity testimonials = open(home, TestmonialHomeActivity.class);
        testimonials.findViewById(R.id.jaganannatestmoniallayout).performClick();
        return open(testimonials, JaganannaTestMonialListActivity.class);
    }

    @Test
    public void theSchemePickerOffersThePortalsSchemesAndThenTheSecretariatsClusters() throws Exception {
        JaganannaTestMonialListActivity list = list();
        // The pickers are filled in order: secretariat, then scheme, then cluster. The test passes
        // only if each pickFirst call succeeds.
        pickFirst(list.findViewById(R.id.seccodespinredtxt), 1);
        pickFirst(list.findViewById(R.id.schemespinredtxt), 2);
        pickFirst(list.findViewById(R.id.clusterspinredtxt), 2);
    }

    @Test
    public void aGrievancesVideoPlaysFromThePortal() throws Exception {
        JaganannaTestMonialListActivity list = list();

        // Choosing a secretariat alone fills the list; no submit is pressed here.
        pickFirst(list.findViewById(R.id.seccodespinredtxt), 1);
        RecyclerView rows = rows(list, R.id.ricecard_rec_view);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Annapurna", ((TextView) rows.getChildAt(1).findViewById(R.id.nametxt)).getText().toString());
        // Opening row 0 while row 1's name is checked shows the list holds two distinct
        // grievances.
        rows.getChildAt(0).findViewById(R.id.layout).performClick();

        JagannaVideoPlayActivity video = open(list, JagannaVideoPlayActivity.class);
        // The video address is the portal.url system property followed by /videos/JKC2023001.mp4,
        // so it changes with wherever the portal runs.
        assertEquals(System.getProperty("portal.url") + "/videos/JKC2023001.mp4",
                shadowOf((VideoView) video.findViewById(R.id.videoview)).getVideoURIString());
        assertTrue(((TextView) video.findViewById(R.id.videodetailstxt)).getText().toString().contains("Type of Grievance : Pension"));
        video.onBackPressed();
        // Back does not just finish the screen; it starts the list activity again, which started
        // reads.
        assertEquals(JaganannaTestMonialListActivity.class.getName(), started(video));
    }
}
