/*
 * Drives the bi-annual sanctions acknowledgement screens under Robolectric, from the WEA login
 * through the scheme and round homes to a round's list. The shared list helper does the taps, sets
 * both spinners, submits and checks for two rows. Each test then opens one row's details, checks
 * three of its fields, and presses back to check that the list screen is started again.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.BiAnnualSanctions;

import static com.cyrira.beneficiaryoutreach.PortalTestSupport.detail;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.logIn;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.open;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.pickFirst;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.rows;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.started;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrira.beneficiaryoutreach.PortalTestSupport;
import com.cyrira.beneficiaryoutreach.R;
import com.cyrira.beneficiaryoutreach.WEAActivty.BiAnnualSanctions.ACK_22_23.BASAck_22_23_DetailsActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.BiAnnualSanctions.ACK_22_23.BASAck_232_23_ListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.BiAnnualSanctions.ACK_22_23.BASHomeAck22_23Activity;
import com.cyrira.beneficiaryoutreach.WEAActivty.BiAnnualSanctions.ACK_Nov_2023.BASAck_Nov_23_24_DetailsActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.BiAnnualSanctions.ACK_Nov_2023.BASAck_Nov_23_24_ListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.BiAnnualSanctions.ACK_Nov_2023.BASHomeAck_Nov_23_24Activity;
import com.cyrira.beneficiaryoutreach.WEAActivty.HomeSchemesListWEAActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Bi-annual sanctions: the December 2022 and November 2023 acknowledgement lists of a cluster. */
@RunWith(RobolectricTestRunner.class)
public class BiAnnualSanctionsAckListsTest {

    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    /** From the WEA's home through the scheme's acknowledgement homes to the round's list, showing the first cluster's rows. */
    private static Activity list(int roundTile, Class<? extends Activity> round, Class<? extends Activity> list)
            throws Exception {
        // Each call starts again from the login, which returns the WEA's home; open is always
        // given the screen that was tapped and the class that tap should start.
        HomeSchemesListWEAActivity home = logIn("323456800129");
        home.findViewById(R.id.biannualacklayout).performClick();
        HomeBASBActivity scheme = open(home, HomeBASBActivity.class);
        scheme.findViewById(R.id.beneficiarysearchlayout).performClick();
        HomeBASAllAckActivity acks = open(scheme, HomeBASAllAckActivity.class);
        // The caller pairs roundTile with round, the home that tile starts: ackonowledgemantlayout
        // with the December 2022 home, oldbeneficiarylayout with the November 2023 one.
        acks.findViewById(roundTile).performClick();
        Activity roundHome = open(acks, round);
        // Both round homes open their list from the same beneficiaryauthentcationlayout tile, so
        // only roundTile, round and list differ between the tests.
        roundHome.findViewById(R.id.beneficiaryauthentcationlayout).performClick();
        Activity screen = open(roundHome, list);
        // The two spinners are set before the submit tap, seccodespinredtxt first and then
        // clusterspinredtxt; the rows checked below come from that submit.
        pickFirst(screen.findViewById(R.id.seccodespinredtxt), 1);
        pickFirst(screen.findViewById(R.id.clusterspinredtxt), 2);
        screen.findViewById(R.id.submitlayout).performClick();
        RecyclerView rows = rows(screen, R.id.ricecard_rec_view);
        // Both rounds must list exactly two rows for this cluster; the November test reads the
        // second child, which needs at least two.
        assertEquals(2, rows.getAdapter().getItemCount());
        // Returns the list screen rather than the rows, so the test can also compare its class
        // with what back starts from the details.
        return screen;
    }

    @Test
    public void december2022AcknowledgementsOfTheClusterAreListedAndOneOpens() throws Exception {
        Activity list = list(R.id.ackonowledgemantlayout, BASHomeAck22_23Activity.class, BASAck_232_23_ListActivity.class);
        RecyclerView rows = rows(list, R.id.ricecard_rec_view);
        // The first row's name is checked before its layout view is tapped, so the details
        // asserted below belong to that row.
        assertEquals("Ramana Rao", ((TextView) rows.getChildAt(0).findViewById(R.id.nametxt)).getText().toString());
        rows.getChildAt(0).findViewById(R.id.layout).performClick();

        BASAck_22_23_DetailsActivity details = open(list, BASAck_22_23_DetailsActivity.class);
        assertEquals("703045678907", detail(details, "StdId"));
        assertEquals("YSR Pension Kanuka", detail(details, "schemename"));
        assertEquals("BID22001", detail(details, "reason"));
        // Back must start the list again: started reports the class name the details screen
        // launched, compared with the list's own class.
        details.onBackPressed();
        assertEquals(list.getClass().getName(), started(details));
    }

    @Test
    public void november2023AcknowledgementsOfTheClusterAreListedAndOneOpens() throws Exception {
        Activity list = list(R.id.oldbeneficiarylayout, BASHomeAck_Nov_23_24Activity.class,
                BASAck_Nov_23_24_ListActivity.class);
        RecyclerView rows = rows(list, R.id.ricecard_rec_view);
        // Unlike the December test, this one opens the second row, index 1, so a list of fewer
        // than two rows fails here.
        assertEquals("Hymavathi", ((TextView) rows.getChildAt(1).findViewById(R.id.nametxt)).getText().toString());
        rows.getChildAt(1).findViewById(R.id.layout).performClick();

        BASAck_Nov_23_24_DetailsActivity details = open(list, BASAck_Nov_23_24_DetailsActivity.class);
        assertEquals("704145678901", detail(details, "StdId"));
        assertEquals("Andhra Bank", detail(details, "bank"));
        assertEquals("1069000101", detail(details, "clusterid"));
        details.onBackPressed();
        assertEquals(list.getClass().getName(), started(details));
    }
}
