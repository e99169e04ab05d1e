/*
 * Checks the card distribution flow for one volunteer login. The home's tile must be visible
 * before it is clicked. Picking the cluster fills the list with two households. Tapping the second
 * row opens details whose values are checked, and back must return to the list.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.JaganannakuChepudam_CardDistribution;

import static com.cyrira.beneficiaryoutreach.PortalTestSupport.detail;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.logIn;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.open;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.pickFirst;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.rows;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.started;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrira.beneficiaryoutreach.PortalTestSupport;
import com.cyrira.beneficiaryoutreach.R;
import com.cyrira.beneficiaryoutreach.WEAActivty.HomeSchemesListWEAActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A volunteer lists the households of a cluster that get the Jagananna ku Chepudam card and opens one (the home shows
 * this tile to the volunteers of district 746 only).
 */
@RunWith(RobolectricTestRunner.class)
public class CardDistributionListActivityTest {

    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    @Test
    public void aClustersHouseholdsAreListedAndOneOpens() throws Exception {
        HomeSchemesListWEAActivity home = logIn("923456866013");
        assertEquals(View.VISIBLE, home.findViewById(R.id.jagananna_cardlayout).getVisibility());
        home.findViewById(R.id.jagananna_cardlayout).performClick();
        CardDistributionListActivity list = open(home, CardDistributionListActivity.class);

        // Unlike the Vidya Deevena lists, only a cluster is picked and no submit is tapped; the
        // two rows are expected straight after the pick.
        pickFirst(list.findViewById(R.id.clusterspinredtxt), 2);
        RecyclerView rows = rows(list, R.id.ricecard_rec_view);
        assertEquals(2, rows.getAdapter().getItemCount());
        // getChildAt reads laid-out rows, so index 0 is the first row shown. The click below goes
        // to row 1, whose household (HH4002) is not the one named here.
        assertEquals("Veeraiah Chowdary", ((TextView) rows.getChildAt(0).findViewById(R.id.nametxt)).getText().toString());
        rows.getChildAt(1).findViewById(R.id.layout).performClick();

        CardDistribution_DetailsActivity details = open(list, CardDistribution_DetailsActivity.class);
        assertEquals("HH4002", detail(details, "StdId"));
        assertEquals("Manikyamba", detail(details, "StdName"));
        assertEquals("9848044002", detail(details, "mobile"));
        assertEquals("C4002", detail(details, "CITIZEN_NUMBER"));
        assertEquals("1069000101", detail(details, "clusterid"));
        // Back must restart the list screen itself, compared by class name.
        details.onBackPressed();
        assertEquals(CardDistributionListActivity.class.getName(), started(details));
    }
}
