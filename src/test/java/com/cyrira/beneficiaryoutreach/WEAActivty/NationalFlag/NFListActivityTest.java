/*
 * Walks the national-flag flow: log in, tap the flag tile, pick a secretariat and then a cluster,
 * and submit. It then opens the first household's details and goes back. This list fills only
 * after the submit, so the rows are read after that click.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.NationalFlag;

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

/** The national flag (Har Ghar Tiranga) households of a cluster: listed, one opened. */
@RunWith(RobolectricTestRunner.class)
public class NFListActivityTest {

    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    @Test
    public void aClustersHouseholdsAreListedAndOneOpens() throws Exception {
        HomeSchemesListWEAActivity home = logIn("323456800129");
        home.findViewById(R.id.flaglayout).performClick();
        NFListActivity list = open(home, NFListActivity.class);

        pickFirst(list.findViewById(R.id.seccodespinredtxt), 1);
        // The cluster is picked after the secretariat, because the cluster choices offered depend
        // on the secretariat chosen.
        pickFirst(list.findViewById(R.id.clusterspinredtxt), 2);
        list.findViewById(R.id.submitlayout).performClick();
        RecyclerView rows = rows(list, R.id.ricecard_rec_view);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Vijaya Lakshmi", ((TextView) rows.getChildAt(1).findViewById(R.id.mothernamenamtxt)).getText().toString());
        // Opens row 0, whereas row 1 was the one checked, so both rows' bindings are exercised.
        rows.getChildAt(0).findViewById(R.id.layout).performClick();

        NFDetailsActivity details = open(list, NFDetailsActivity.class);
        assertEquals("HH6001", detail(details, "hhid"));
        assertEquals("T6001", detail(details, "hid"));
        assertEquals("Chandra Sekhar", detail(details, "apname"));
        // Back from the details must start the list screen again. started gives the class name of
        // the launched screen.
        details.onBackPressed();
        assertEquals(NFListActivity.class.getName(), started(details));
    }
}
