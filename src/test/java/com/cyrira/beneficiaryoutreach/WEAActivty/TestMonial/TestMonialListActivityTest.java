/*
 * Runs one end-to-end walk per row of the parameter table, labelled by scheme name. Each walk logs
 * in as a volunteer and goes from the home through the testimonial home to the testimonial list.
 * It picks the scheme in the list's picker, checks the beneficiary rows, and taps the first row.
 * It then checks the player screen of the given class: the video address built from the portal.url
 * system property, the subtitle and the schemeName extra. Finally it checks that going back starts
 * the list again.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.TestMonial;

import static com.cyrira.beneficiaryoutreach.PortalTestSupport.logIn;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.open;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.rows;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.started;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrira.beneficiaryoutreach.PortalTestSupport;
import com.cyrira.beneficiaryoutreach.R;
import com.cyrira.beneficiaryoutreach.WEAActivty.HomeSchemesListWEAActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameter;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/**
 * A volunteer picks a scheme, lists its beneficiaries of the volunteer's cluster and plays one's testimonial video
 * from the portal's video folder (a citizen's of scheme 4 in its own screen).
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class TestMonialListActivityTest {

    /**
     * The "{0}" pattern names each run after the scheme string, so a failure report shows which
     * scheme broke.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> schemes() {
        // Each row's six values bind by position to Parameter(0) to Parameter(5), so a reordered
        // row silently feeds the wrong fields. For example, the second row picks picker row 1 and
        // expects "Vasantha" as the second listed name, video TM12004 and subtitle name "Rajya
        // Lakshmi" for the first row, played by RakshiVideoPlayActivity.
        return Arrays.asList(new Object[][]{
                {"Jagananna Vidya Deevena", 0, "Pranay", "TM12001", "Harika", VideoPlayActivity.class},
                {"Disha Rakshi", 1, "Vasantha", "TM12004", "Rajya Lakshmi", RakshiVideoPlayActivity.class},
        });
    }

    @Parameter(0)
    public String scheme;
    @Parameter(1)
    public int schemeRow;
    @Parameter(2)
    public String secondName;
    @Parameter(3)
    public String firstVideo;
    @Parameter(4)
    public String firstName;
    /**
     * Bounded by VideoPlayActivity so the screen that open returns for either row can be held in
     * one VideoPlayActivity variable.
     */
    @Parameter(5)
    public Class<? extends VideoPlayActivity> player;

    /**
     * JUnit requires a rule field to be public; the rule is shared by the single test method.
     */
    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    /** Opens the field's picker until the portal's answer has filled it, then taps the row at the index. */
    private static void pick(View field, int index) throws InterruptedException {
        // A one-element array lets the lambda hand the found ListView back out, since a lambda may
        // only capture effectively final locals.
        ListView[] list = new ListView[1];
        waitFor(() -> {
            // The click sits inside the polled condition, so each poll reopens the picker and can
            // see entries that arrived after an earlier, still empty, popup.
            field.performClick();
            View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            // The popup's content is either the ListView itself or a group holding it as its first
            // child.
            list[0] = (ListView) (content instanceof ListView ? content : ((ViewGroup) content).getChildAt(0));
            // Requiring more entries than the index ensures the row to tap exists; index 1 needs
            // at least two entries.
            return list[0] != null && list[0].getCount() > index;
        });
        // The row is built from the adapter for the index and clicked, rather than looked up among
        // the list's laid-out children.
        list[0].getAdapter().getView(index, null, list[0]).performClick();
    }

    @Test
    public void aBeneficiarysVideoPlaysFromThePortal() throws Exception {
        HomeSchemesListWEAActivity home = logIn("223456789018");
        home.findViewById(R.id.testmoniallayout).performClick();
        TestmonialHomeActivity testimonials = open(home, TestmonialHomeActivity.class);
        testimonials.findViewById(R.id.testmoniallayout).performClick();
        TestMonialListActivity list = open(testimonials, TestMonialListActivity.class);

        pick(list.findViewById(R.id.schemespinredtxt), schemeRow);
        RecyclerView rows = rows(list, R.id.ricecard_rec_view);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals(secondName, ((TextView) rows.getChildAt(1).findViewById(R.id.nametxt)).getText().toString());
        rows.getChildAt(0).findViewById(R.id.layout).performClick();

        VideoPlayActivity video = open(list, player);
        // The expected address is the portal.url property, then "/videos/", the video code and
        // ".mp4", e.g. ending in "/videos/TM12001.mp4" for the first row.
        assertEquals(System.getProperty("portal.url") + "/videos/" + firstVideo + ".mp4",
                shadowOf((VideoView) video.findViewById(R.id.videoview)).getVideoURIString());
        // The expected text keeps the trailing space after the closing bracket, so it must match
        // exactly.
        assertEquals("Testimonial [ " + firstName + " ] ", ((TextView) video.findViewById(R.id.subtitle)).getText().toString());
        assertEquals(scheme, video.getIntent().getStringExtra("schemeName"));
        video.onBackPressed();
        // After back, started reports the next screen launched by the player, which must be the
        // list.
        assertEquals(TestMonialListActivity.class.getName(), started(video));
    }
}
