package com.cyrira.beneficiaryoutreach.WEAActivty.RainFloods;

import static com.cyrira.beneficiaryoutreach.PortalTestSupport.detail;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.logIn;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.open;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.pickFirst;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.rows;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.started;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrira.beneficiaryoutreach.DataBase.DatabaseHandler;
import com.cyrira.beneficiaryoutreach.ModalClass.BeneficiaryDataSavingModal;
import com.cyrira.beneficiaryoutreach.PortalTestSupport;
import com.cyrira.beneficiaryoutreach.R;
import com.cyrira.beneficiaryoutreach.Utility.EditText;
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
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.ByteArrayOutputStream;
import java.util.Map;

/**
 * Flood assistance: a cluster's affected households listed online; the secretariat's households kept in the app's
 * database and listed offline; a survey kept there while offline sent (with its photo) once online.
 */
@RunWith(RobolectricTestRunner.class)
public class RainFloodsTest {

    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    private static HomeRFActivity floodsHome() throws Exception {
        HomeSchemesListWEAActivity home = logIn("223456789018");
        home.findViewById(R.id.floodslayout).performClick();
        return open(home, HomeRFActivity.class);
    }

    /** The device's network: connected or none. */
    private static void online(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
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

    @Test
    public void theHouseholdsKeptInTheAppAreListedOffline() throws Exception {
        HomeRFActivity floods = floodsHome();
        floods.findViewById(R.id.newbeneficiarylayout).performClick();
        waitFor(() -> shadowOf(floods).peekNextStartedActivity() != null);
        online(false);
        RFOfflineListActivity list = open(floods, RFOfflineListActivity.class);

        pickFirst(list.findViewById(R.id.seccodespinredtxt), 1);
        pickFirst(list.findViewById(R.id.clusterspinredtxt), 2);
        String cluster = ((EditText) list.findViewById(R.id.clusterspinredtxt)).getText().toString();
        list.findViewById(R.id.submitlayout).performClick();
        RecyclerView rows = rows(list, R.id.ricecard_rec_view);
        assertEquals(2, rows.getAdapter().getItemCount());
        String first = cluster.equals("1069000101") ? "Pothuraju" : "Yesu Babu";
        assertEquals(first, ((TextView) rows.getChildAt(0).findViewById(R.id.mothernamenamtxt)).getText().toString());
        rows.getChildAt(0).findViewById(R.id.layout).performClick();

        RFOfflineDetailsActivity details = open(list, RFOfflineDetailsActivity.class);
        assertEquals(first, detail(details, "apname"));
        assertEquals(cluster, detail(details, "clusterid"));
        details.onBackPressed();
        assertEquals(RFOfflineListActivity.class.getName(), started(details));
    }

    @Test
    public void aSurveyKeptOfflineIsSentOnceOnline() throws Exception {
        ByteArrayOutputStream photo = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, photo);
        BeneficiaryDataSavingModal survey = new BeneficiaryDataSavingModal();
        survey.setHHID("HH7001");
        survey.setJsonObject("{\"HHID\":\"HH7001\",\"sec_id\":\"10690001\",\"Damage\":\"House flooded\"}");
        survey.setImage(Base64.encodeToString(photo.toByteArray(), Base64.DEFAULT));
        new DatabaseHandler(RuntimeEnvironment.getApplication()).insertBeneficiarySaveData(survey);
        HomeRFActivity floods = floodsHome();
        TextView pending = floods.findViewById(R.id.counttxt);
        assertEquals("1", pending.getText().toString());

        online(false);
        floods.findViewById(R.id.uploaddoculayout).performClick();
        assertEquals("1", pending.getText().toString());
        online(true);
        floods.findViewById(R.id.uploaddoculayout).performClick();

        waitFor(() -> "0".equals(pending.getText().toString()));
        Map<String, Object> sent = portal.rows("SP_InsertHFSurveyed").get(0);
        assertEquals("HH7001", sent.get("HHID"));
        assertEquals("House flooded", sent.get("Damage"));
        assertEquals("1", portal.rows("bornewservices.aspx").get(0).get("HFImageID"));
    }
}
