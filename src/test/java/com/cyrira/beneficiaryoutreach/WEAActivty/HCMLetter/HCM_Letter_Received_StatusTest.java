/*
 * Drives the HCM letter status screen from login, under the Portal rule. It opens the screen from
 * its home tile, picks a cluster and submits. It then checks the cluster that was chosen, the
 * number of listed households and what two of the rows show.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.HCMLetter;

import static com.cyrira.beneficiaryoutreach.PortalTestSupport.logIn;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.open;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.pickFirst;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.rows;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrira.beneficiaryoutreach.PortalTestSupport;
import com.cyrira.beneficiaryoutreach.R;
import com.cyrira.beneficiaryoutreach.Utility.EditText;
import com.cyrira.beneficiaryoutreach.WEAActivty.HomeSchemesListWEAActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A PS lists whether the households of a cluster received their HCM letter. */
@RunWith(RobolectricTestRunner.class)
public class HCM_Letter_Received_StatusTest {

    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    @Test
    public void aClustersLetterStatusIsListed() throws Exception {
        HomeSchemesListWEAActivity home = logIn("623456833456");
        home.findViewById(R.id.hcm_letter_layout_ps).performClick();
        HCM_Letter_Received_Status list = open(home, HCM_Letter_Received_Status.class);

        // The cluster shown is read back from the field itself rather than assumed, so the
        // assertion on it checks what pickFirst actually put there.
        pickFirst(list.findViewById(R.id.clusterspinredtxt), 2);
        String cluster = ((EditText) list.findViewById(R.id.clusterspinredtxt)).getText().toString();
        // Rows are read only after submit is pressed, because the list is filled for the chosen
        // cluster on submit.
        list.findViewById(R.id.submitlayout).performClick();
        RecyclerView rows = rows(list, R.id.ricecard_rec_view);

        // Every check below fails if the cluster picked first is not this one, since the rows
        // belong to it.
        assertEquals("1069000101", cluster);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Anjaneyulu", ((TextView) rows.getChildAt(0).findViewById(R.id.nametxt)).getText().toString());
        // Row 1 is checked for its id and status text, and row 0 only for its name.
        assertEquals("HH3002", ((TextView) rows.getChildAt(1).findViewById(R.id.idtxt)).getText().toString());
        assertEquals("Not Received", ((TextView) rows.getChildAt(1).findViewById(R.id.extratxt)).getText().toString());
    }
}
