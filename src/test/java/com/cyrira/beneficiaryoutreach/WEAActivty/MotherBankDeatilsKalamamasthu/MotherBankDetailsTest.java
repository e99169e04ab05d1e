/*
 * Drives the mothers' bank details job as the WEA. screen() logs in, opens the mother details home
 * and clicks either its list tile or its search tile. The list test picks the secretariat and
 * opens the second of its two rows. The search test types an Aadhaar and submits. Both tests check
 * fields on the details screen and that back starts HomeKMMotherdetailsActivity. A third test
 * removes the active network and expects the no-internet toast.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.MotherBankDeatilsKalamamasthu;

import static com.cyrira.beneficiaryoutreach.PortalTestSupport.detail;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.logIn;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.open;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.pickFirst;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.rows;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.started;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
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
import org.robolectric.shadows.ShadowToast;

/** Kalyanamasthu mothers' bank details: the secretariat's mothers listed, one found by Aadhaar. */
@RunWith(RobolectricTestRunner.class)
public class MotherBankDetailsTest {

    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    /** From the WEA's home (the tile is a WEA's) to the mother details home, then its tile. */
    private static <T extends Activity> T screen(int tile, Class<T> screen) throws Exception {
        // The WEA number is used because the mother details tile belongs to the WEA's home.
        HomeSchemesListWEAActivity home = logIn("323456800129");
        home.findViewById(R.id.motheracdetailslayout).performClick();
        HomeKMMotherdetailsActivity mothers = open(home, HomeKMMotherdetailsActivity.class);
        mothers.findViewById(tile).performClick();
        // The generic return type lets each test use the opened list or search screen as its own
        // class without a cast.
        return open(mothers, screen);
    }

    @Test
    public void theSecretariatsMothersAreListedAndOneOpens() throws Exception {
        KMMotherdetailsListActivity list = screen(R.id.beneficiaryauthentcationlayout, KMMotherdetailsListActivity.class);
        pickFirst(list.findViewById(R.id.seccodespinredtxt), 1); // the list is the secretariat's: it comes on this pick
        RecyclerView rows = rows(list, R.id.ricecard_rec_view);
        // The secretariat pick yields exactly two mothers.
        assertEquals(2, rows.getAdapter().getItemCount());
        // The second row, at index 1, is checked and then tapped, so the details must come from
        // that mother rather than the first.
        assertEquals("Mounika", ((TextView) rows.getChildAt(1).findViewById(R.id.nametxt)).getText().toString());
        rows.getChildAt(1).findViewById(R.id.layout).performClick();
        // The details screen is opened only after the list has queued its start.
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);

        MotherBankdetailsDetailsActivity details = open(list, MotherBankdetailsDetailsActivity.class);
        assertEquals("709145678904", detail(details, "BUID"));
        assertEquals("Ramesh Babu", detail(details, "GNAME"));
        assertEquals("HH1069042", detail(details, "BHHID"));
        details.onBackPressed();
        assertEquals(HomeKMMotherdetailsActivity.class.getName(), started(details)); // neither screen tells which it is
    }

    @Test
    public void aMotherIsFoundByAadhaarAndOpens() throws Exception {
        MotherBankSearchAadharActivity search = screen(R.id.beneficiarysearchlayout, MotherBankSearchAadharActivity.class);
        ((EditText) search.findViewById(R.id.aadharnumedittext)).setText("709045678900");
        search.findViewById(R.id.submitlayout).performClick();
        waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);

        MotherBankdetailsDetailsActivity details = open(search, MotherBankdetailsDetailsActivity.class);
        assertEquals("Swapna", detail(details, "BNAME"));
        assertEquals("12-04-2001", detail(details, "BDOB"));
        assertEquals("Venkateswarlu", detail(details, "GNAME"));
        details.onBackPressed();
        // The search path returns to the same screen as the list path.
        assertEquals(HomeKMMotherdetailsActivity.class.getName(), started(details));
    }

    @Test
    public void aSearchWithoutNetworkSaysSo() throws Exception {
        MotherBankSearchAadharActivity search = screen(R.id.beneficiarysearchlayout, MotherBankSearchAadharActivity.class);
        // Clearing the active network info leaves the screen with no active network, so its
        // connectivity check fails.
        shadowOf((ConnectivityManager) search.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ((EditText) search.findViewById(R.id.aadharnumedittext)).setText("709045678900");
        search.findViewById(R.id.submitlayout).performClick();
        // The toast is read straight after the click with no wait, so the refusal must come
        // without any portal call.
        assertEquals("Internet Not Available!", ShadowToast.getTextOfLatestToast());
    }
}
