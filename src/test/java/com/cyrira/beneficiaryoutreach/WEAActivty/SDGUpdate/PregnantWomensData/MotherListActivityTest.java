/*
 * Runs one test twice, once per department, through the parameterized Robolectric runner. Each run
 * goes SDG home, then the pregnant-women home, then the department's tile, and lists the first
 * secretariat. It then checks the second row's id and opens the first row. The details must show
 * that department's values and carry its title as the activity extra.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.SDGUpdate.PregnantWomensData;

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

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameter;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

import java.util.Arrays;
import java.util.List;

/** SDG: the secretariat's pregnant women from each department's data (its own tile and method), listed, one opened. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class MotherListActivityTest {

    @Parameters(name = "{0}")
    public static List<Object[]> departments() {
        // Columns are: department title, tile id, second row's id text, then the first row's code,
        // name and mobile.
        return Arrays.asList(new Object[][]{
                {"Health Department Data", R.id.healthdepartmentlayout, "9848010002", "RCH10001", "Anitha", "9848010001"},
                {"Women Development Department Data", R.id.womendevelopmentlayout, "WD11002", "WD11001", "Madhavi", "R11001"},
        });
    }

    /**
     * Also expected as the details screen's activity extra, so it must match exactly what the list
     * passes on.
     */
    @Parameter(0)
    public String department;
    @Parameter(1)
    public int tile;
    @Parameter(2)
    public String secondId;
    @Parameter(3)
    public String firstCode;
    @Parameter(4)
    public String firstName;
    @Parameter(5)
    public String firstMobile;

    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    @Test
    public void theDepartmentsWomenAreListedAndOneOpens() throws Exception {
        // A login id used by no other test in this document.
        HomeSchemesListWEAActivity home = logIn("423456811234");
        home.findViewById(R.id.sdglayoutlayout).performClick();
        MotherHomeActivity sdg = open(home, MotherHomeActivity.class);
        sdg.findViewById(R.id.pregnantwomenlayout).performClick();
        PregnantWomenHomeActivity women = open(sdg, PregnantWomenHomeActivity.class);
        // The parameter's tile chooses the department. Both tiles open the same list class.
        women.findViewById(tile).performClick();
        MotherListActivity list = open(women, MotherListActivity.class);

        pickFirst(list.findViewById(R.id.seccodespinredtxt), 1);
        RecyclerView rows = rows(list, R.id.ricecard_rec_view);
        // This list fills from the secretariat pick alone, with no submit.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals(secondId, ((TextView) rows.getChildAt(1).findViewById(R.id.idtxt)).getText().toString());
        rows.getChildAt(0).findViewById(R.id.layout).performClick();

        MothersDetailsActivity details = open(list, MothersDetailsActivity.class);
        assertEquals(firstCode, detail(details, "rhno"));
        assertEquals(firstName, detail(details, "pmname"));
        assertEquals(firstMobile, detail(details, "mobile"));
        // The department title reaches the details screen through the list, so both department
        // runs check it there.
        assertEquals(department, details.getIntent().getStringExtra("activity"));
        details.onBackPressed();
        assertEquals(MotherListActivity.class.getName(), started(details));
    }
}
