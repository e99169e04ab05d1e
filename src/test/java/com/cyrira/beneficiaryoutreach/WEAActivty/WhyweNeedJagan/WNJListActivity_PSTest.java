/*
 * Logs in with a different number and enters through the whyneedjaganlayout_ps entry to reach the
 * PS household list. It picks a cluster, submits and expects one household named "Suresh Babu"
 * with status "Pending". Tapping the row must not open an alert dialog.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.WhyweNeedJagan;

import static com.cyrira.beneficiaryoutreach.PortalTestSupport.logIn;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.open;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.pickFirst;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrira.beneficiaryoutreach.PortalTestSupport;
import com.cyrira.beneficiaryoutreach.R;
import com.cyrira.beneficiaryoutreach.WEAActivty.HomeSchemesListWEAActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A PS sees the visit status of the cluster's households, read only. */
@RunWith(RobolectricTestRunner.class)
public class WNJListActivity_PSTest {

    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    @Test
    public void theHouseholdsStatusIsShownReadOnly() throws Exception {
        // This login reaches the _ps entry of the home, unlike the volunteer number used in the
        // other tests.
        HomeSchemesListWEAActivity home = logIn("623456833456");
        home.findViewById(R.id.whyneedjaganlayout_ps).performClick();
        WNJListActivity_PS list = open(home, WNJListActivity_PS.class);

        pickFirst(list.findViewById(R.id.clusterspinredtxt), 2);
        list.findViewById(R.id.submitlayout).performClick();
        RecyclerView rows = rows(list, R.id.ricecard_rec_view);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Suresh Babu", ((TextView) rows.getChildAt(0).findViewById(R.id.nametxt)).getText().toString());
        assertEquals("Pending", ((TextView) rows.getChildAt(0).findViewById(R.id.extratxt)).getText().toString());
        rows.getChildAt(0).findViewById(R.id.layout).performClick();
        // If no dialog was ever shown, getLatestDialog gives null and instanceof is false, so the
        // check also passes when the tap shows nothing at all.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }
}
