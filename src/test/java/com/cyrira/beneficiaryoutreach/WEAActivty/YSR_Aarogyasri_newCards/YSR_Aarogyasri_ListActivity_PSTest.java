package com.cyrira.beneficiaryoutreach.WEAActivty.YSR_Aarogyasri_newCards;

import static com.cyrira.beneficiaryoutreach.PortalTestSupport.dialogText;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.logIn;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.open;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.pickFirst;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.rows;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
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

import java.util.Map;

/** A PS records that a household of the cluster received its new Aarogyasri card. */
@RunWith(RobolectricTestRunner.class)
public class YSR_Aarogyasri_ListActivity_PSTest {

    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    @Test
    public void aHouseholdsCardIsAcknowledged() throws Exception {
        HomeSchemesListWEAActivity home = logIn("623456833456");
        home.findViewById(R.id.ysr_aarogyalayout_ps).performClick();
        YSR_Aarogyasri_ListActivity_PS list = open(home, YSR_Aarogyasri_ListActivity_PS.class);

        pickFirst(list.findViewById(R.id.clusterspinredtxt), 2);
        list.findViewById(R.id.submitlayout).performClick();
        RecyclerView rows = rows(list, R.id.ricecard_rec_view);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Subba Rao", ((TextView) rows.getChildAt(1).findViewById(R.id.nametxt)).getText().toString());
        rows.getChildAt(1).findViewById(R.id.layout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitFor(() -> !portal.rows("SP_InsertAarogyasriCardAck").isEmpty());
        Map<String, Object> saved = portal.rows("SP_InsertAarogyasriCardAck").get(0);
        assertEquals("HH5002", saved.get("HOUSEHOLD_ID"));
        assertEquals("1069000101", saved.get("clusterid"));
        assertEquals("Received", saved.get("Status"));
        assertEquals("623456833456", saved.get("Entry_User"));
        waitFor(() -> "Saved Successfully".equals(dialogText()));
    }
}
