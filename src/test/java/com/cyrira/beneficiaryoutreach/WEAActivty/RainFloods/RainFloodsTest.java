/*
 * Exercises flood assistance both online and offline. floodsHome logs in and opens the floods
 * home. online switches the device's reported network through the connectivity shadow.
 * offlineHousehold lets the app keep the secretariat's households, cuts the network and opens one
 * kept household. The last test saves a survey while offline, checks the pending count, then
 * restores the network and checks what the portal received.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.RainFloods;

import static com.cyrira.beneficiaryoutreach.PortalTestSupport.detail;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.dialogText;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.logIn;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.open;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.pickFirst;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.rows;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.started;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.takeThumbnail;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrira.beneficiaryoutreach.DataBase.DatabaseHandler;
import com.cyrira.beneficiaryoutreach.PortalTestSupport;
import com.cyrira.beneficiaryoutreach.R;
import com.cyrira.beneficiaryoutreach.WEAActivty.HomeSchemesListWEAActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.RainFloods.Offline.RFOfflineDetailsActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.RainFloods.Offline.RFOfflineListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.RainFloods.Online.RFDetailsActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.RainFloods.Online.RFListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.json.JSONObject;

import java.util.Map;

/**
 * Flood assistance: a cluster's affected households listed online; the secretariat's households kept in the app's
 * database and listed offline; a survey kept there while offline sent (with its photo) once online.
 */
@RunWith(RobolectricTestRunner.class)
public class RainFloodsTest {

    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    /**
     * Uses its own login id. The sent survey's Wea_Uida must later equal this id.
     */
    private static HomeRFActivity floodsHome() throws Exception {
        HomeSchemesListWEAActivity home = logIn("223456789018");
        home.findViewById(R.id.floodslayout).performClick();
        return open(home, HomeRFActivity.class);
    }

    /** The device's network: connected or none. */
    private static void online(boolean connected) {
        // The app reads connectivity through the system service, so the shadow of that same
        // manager is changed.
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // true installs a connected Wi-Fi network info; false sets none, which is how the app sees
        // no network.
        shadowOf(manager).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void aClustersHouseholdsAreListedOnlineAndOneOpens() throws Exception {
        HomeRFActivity floods = floodsHome();
        floods.findViewById(R.id.oldbeneficiarylayout).performClick();
        RFListActivity list = open(floods, RFListActivity.class);

        pickFirst(list.findViewById(R.id.seccodespinredtxt), 1);
        pickFirst(list.findViewById(R.id.clusterspinredtxt), 2);
        list.findViewById(R.id.submitlayout).performClick();
        RecyclerView rows = rows(list, R.id.ricecard_rec_view);
        // This list fills only after the submit, so the rows are read after that click.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Nagamani", ((TextView) rows.getChildAt(1).findViewById(R.id.mothernamenamtxt)).getText().toString());
        rows.getChildAt(0).findViewById(R.id.layout).performClick();

        RFDetailsActivity details = open(list, RFDetailsActivity.class);
        assertEquals("HH8001", detail(details, "hhid"));
        assertEquals("Gangadhar", detail(details, "apname"));
        assertEquals("923456781010", detail(details, "aadhaar"));
        details.onBackPressed();
        assertEquals(RFListActivity.class.getName(), started(details));
    }

    /** From the login through the floods home's offline list (the secretariat's households kept, then offline) to a household. */
    public static RFOfflineDetailsActivity offlineHousehold() throws Exception {
        HomeRFActivity floods = floodsHome();
        floods.findViewById(R.id.newbeneficiarylayout).performClick();
        // The new-beneficiary tile starts the offline list only after its own work. The test waits
        // for that start before cutting the network, so the list screen is created offline and
        // must read what was kept in the database.
        waitFor(() -> shadowOf(floods).peekNextStartedActivity() != null);
        online(false);
        // open takes the screen that the tile started, and it is now created with no network.
        RFOfflineListActivity list = open(floods, RFOfflineListActivity.class);

        pickFirst(list.findViewById(R.id.seccodespinredtxt), 1);
        pickFirst(list.findViewById(R.id.clusterspinredtxt), 2);
        list.findViewById(R.id.submitlayout).performClick();
        RecyclerView rows = rows(list, R.id.ricecard_rec_view);
        assertEquals(2, rows.getAdapter().getItemCount());
        rows.getChildAt(0).findViewById(R.id.layout).performClick();
        return open(list, RFOfflineDetailsActivity.class);
    }

    @Test
    public void theHouseholdsKeptInTheAppAreListedOffline() throws Exception {
        RFOfflineDetailsActivity details = offlineHousehold();
        String cluster = detail(details, "clusterid");
        // Which kept household comes first is not fixed, so the expected name follows the cluster
        // the row belongs to.
        assertEquals(cluster.equals("1069000101") ? "Pothuraju" : "Yesu Babu", detail(details, "apname"));
        details.onBackPressed();
        assertEquals(RFOfflineListActivity.class.getName(), started(details));
    }

    @Test
    public void aSurveyKeptOfflineIsSentOnceOnline() throws Exception {
        RFOfflineDetailsActivity household = offlineHousehold();
        String hhid = detail(household, "hhid");
        household.findViewById(R.id.uploadimageview).performClick();
        // Hands the details screen a camera thumbnail for the request that the image view made.
        takeThumbnail(household);
        household.findViewById(R.id.submitlayout).performClick();
        // Saved offline, the dialog shows at once with no wait, since nothing goes to the portal.
        assertEquals("Saved Successfully", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog).performClick();
        RFOfflineListActivity list = open(household, RFOfflineListActivity.class);
        list.onBackPressed();
        HomeRFActivity floods = open(list, HomeRFActivity.class);
        TextView pending = floods.findViewById(R.id.counttxt);
        // One survey is kept and waiting to be sent.
        assertEquals("1", pending.getText().toString());

        floods.findViewById(R.id.uploaddoculayout).performClick();
        // Tapping upload with no network leaves the count at one.
        assertEquals("1", pending.getText().toString());
        String kept = new DatabaseHandler(floods).getBeneficiarySavedataSqliteRecords().get(0).getJsonObject();
        // The kept survey's Wea_Uida does not yet hold the login's id. The sent row below does, so
        // the id is set when the survey is sent.
        assertNotEquals("223456789018", new JSONObject(kept).getString("Wea_Uida"));
        online(true);
        floods.findViewById(R.id.uploaddoculayout).performClick();

        // The count drops to zero only after the upload finishes, so the portal rows are read
        // after this wait.
        waitFor(() -> "0".equals(pending.getText().toString()));
        Map<String, Object> sent = portal.rows("SP_InsertHFSurveyed").get(0);
        assertEquals(hhid, sent.get("HHID"));
        assertEquals("10690001", sent.get("sec_id"));
        assertEquals("223456789018", sent.get("Wea_Uida"));
        // The photo goes in a separate call from the survey row, and that call's recorded
        // HFImageID must be "1".
        assertEquals("1", portal.rows("bornewservices.aspx").get(0).get("HFImageID"));
    }
}
