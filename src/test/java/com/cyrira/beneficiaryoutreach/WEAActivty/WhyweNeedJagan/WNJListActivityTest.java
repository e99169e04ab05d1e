/*
 * Logs in as a volunteer, opens the household list and picks a cluster. After submitting, it
 * expects one household, taps it and confirms the dialog with its positive button. It then waits
 * for the portal's recorded SP_InsertWNJ rows and checks the saved household, the "Visited" status
 * and the entry user.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.WhyweNeedJagan;

import static com.cyrira.beneficiaryoutreach.PortalTestSupport.logIn;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.open;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.pickFirst;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.rows;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;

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

import java.util.Map;

/** A volunteer records the visit of a household of the cluster. */
@RunWith(RobolectricTestRunner.class)
public class WNJListActivityTest {

    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    @Test
    public void aHouseholdsVisitIsRecorded() throws Exception {
        HomeSchemesListWEAActivity home = logIn("223456789018");
        home.findViewById(R.id.whyneedjaganlayout).performClick();
        WNJListActivity list = open(home, WNJListActivity.class);

        // The cluster field is filled through pickFirst before submitting, since the list is
        // loaded for the chosen cluster.
        pickFirst(list.findViewById(R.id.clusterspinredtxt), 2);
        list.findViewById(R.id.submitlayout).performClick();
        RecyclerView rows = rows(list, R.id.ricecard_rec_view);
        assertEquals(1, rows.getAdapter().getItemCount());
        rows.getChildAt(0).findViewById(R.id.layout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Waits until the portal holds at least one SP_InsertWNJ row; get(0) on a still empty list
        // would throw instead of failing cleanly.
        waitFor(() -> !portal.rows("SP_InsertWNJ").isEmpty());
        Map<String, Object> saved = portal.rows("SP_InsertWNJ").get(0);
        assertEquals("HH10690001011", saved.get("HOUSEHOLD_ID"));
        assertEquals("Visited", saved.get("Status"));
        // The entry user must equal the number used to log in, tying the record to this volunteer.
        assertEquals("223456789018", saved.get("Entry_User"));
    }
}
