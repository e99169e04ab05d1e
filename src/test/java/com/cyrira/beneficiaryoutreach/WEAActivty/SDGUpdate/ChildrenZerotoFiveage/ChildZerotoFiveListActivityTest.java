/*
 * Runs one test twice, once per age group, through the parameterized Robolectric runner. Each run
 * opens the SDG home, taps its group's tile and lists the first secretariat. It then checks the
 * second row's name and opens the first row. The details must show that group's values and carry
 * the group title as the activity extra.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.SDGUpdate.ChildrenZerotoFiveage;

import static com.cyrira.beneficiaryoutreach.PortalTestSupport.detail;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.logIn;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.open;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.pickFirst;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.rows;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.started;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrira.beneficiaryoutreach.PortalTestSupport;
import com.cyrira.beneficiaryoutreach.R;
import com.cyrira.beneficiaryoutreach.WEAActivty.HomeSchemesListWEAActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.SDGUpdate.PregnantWomensData.MotherHomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameter;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

import java.util.Arrays;
import java.util.List;

/** SDG: the secretariat's children of each age group (its own tile and its own portal method), listed, one opened. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ChildZerotoFiveListActivityTest {

    @Parameters(name = "{0}")
    public static List<Object[]> groups() {
        // Columns are: group title, tile id, second row's name, then the first row's code, name
        // and cluster.
        return Arrays.asList(new Object[][]{
                {"Children under 0-5 Age", R.id.childrenlayout, "Master Charan", "CD9001", "Baby Harshini", "1069000101"},
                {"Children under 6-19 Age", R.id.childrensixlayout, "Pavani", "SD9101", "Ganesh", ""},
        });
    }

    /**
     * Also expected as the details screen's activity extra, so it must match the title the list
     * passes on exactly.
     */
    @Parameter(0)
    public String group;
    @Parameter(1)
    public int tile;
    @Parameter(2)
    public String secondName;
    @Parameter(3)
    public String firstCode;
    @Parameter(4)
    public String firstName;
    @Parameter(5)
    public String firstCluster;

    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    @Test
    public void theGroupsChildrenAreListedAndOneOpens() throws Exception {
        HomeSchemesListWEAActivity home = logIn("323456800129");
        home.findViewById(R.id.sdglayoutlayout).performClick();
        MotherHomeActivity sdg = open(home, MotherHomeActivity.class);
        // The parameter's tile selects the group. Both tiles open the same list class, so only the
        // data fetched differs.
        sdg.findViewById(tile).performClick();
        ChildZerotoFiveListActivity list = open(sdg, ChildZerotoFiveListActivity.class);

        pickFirst(list.findViewById(R.id.seccodespinredtxt), 1);
        RecyclerView rows = rows(list, R.id.ricecard_rec_view);
        // This list fills from the secretariat pick alone, with no submit, and each group's data
        // has exactly two rows.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals(secondName, ((TextView) rows.getChildAt(1).findViewById(R.id.nametxt)).getText().toString());
        rows.getChildAt(0).findViewById(R.id.layout).performClick();

        ChildZerotoFiveDetailsActivity details = open(list, ChildZerotoFiveDetailsActivity.class);
        assertEquals(firstCode, detail(details, "rhno"));
        assertEquals(firstName, detail(details, "hsname"));
        assertEquals(firstCluster, detail(details, "mclusterId"));
        // The details screen is reached through the list, so the list must pass the group title
        // through unchanged.
        assertEquals(group, details.getIntent().getStringExtra("activity"));
        details.onBackPressed();
        // Back must start the list class whichever group was open.
        assertEquals(ChildZerotoFiveListActivity.class.getName(), started(details));
    }
}
