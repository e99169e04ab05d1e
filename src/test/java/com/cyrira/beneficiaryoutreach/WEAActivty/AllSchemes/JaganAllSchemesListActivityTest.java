/*
 * Logs in, opens the all-schemes household list from its home tile, and picks the first
 * secretariat and the second spinner entry for the cluster before submitting. It checks the two
 * listed households, opens the first one's details by label, and checks that back from the details
 * starts the list again.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.AllSchemes;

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
import org.robolectric.RobolectricTestRunner;

/** The households of a cluster that have a beneficiary of any scheme: listed, one opened. */
@RunWith(RobolectricTestRunner.class)
public class JaganAllSchemesListActivityTest {

    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    @Test
    public void aClustersHouseholdsAreListedAndOneOpens() throws Exception {
        HomeSchemesListWEAActivity home = logIn("323456800129");
        // The list is reached from the home tile named ysrCheyuthalayout.
        home.findViewById(R.id.ysrCheyuthalayout).performClick();
        JaganAllSchemesListActivity list = open(home, JaganAllSchemesListActivity.class);

        pickFirst(list.findViewById(R.id.seccodespinredtxt), 1);
        pickFirst(list.findViewById(R.id.clusterspinredtxt), 2);
        list.findViewById(R.id.submitlayout).performClick();
        RecyclerView rows = rows(list, R.id.ricecard_rec_view);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Row 1's name is checked, but row 0 is opened, so the details below belong to the first
        // household.
        assertEquals("Padmavathi Reddy", ((TextView) rows.getChildAt(1).findViewById(R.id.nametxt)).getText().toString());
        rows.getChildAt(0).findViewById(R.id.layout).performClick();

        JaganAllSchemesDetailsActivity details = open(list, JaganAllSchemesDetailsActivity.class);
        assertEquals("HH2001", detail(details, "Householdid"));
        assertEquals("Kondaiah Naidu", detail(details, "Householdname"));
        assertEquals("1069000101", detail(details, "clusterid"));
        // Back from the details opens this list again rather than the home.
        details.onBackPressed();
        assertEquals(JaganAllSchemesListActivity.class.getName(), started(details));
    }
}
