/*
 * Runs the same two flows for each of eight Vidya Deevena rounds, one parameter row per round, so
 * each test executes eight times. A row says whether the round sits under the acknowledgement or
 * the eKYC quarters, and gives the scheme id, the round's tile and its home, list, search and
 * details screens. It also gives the names and Aadhaar the portal data must return. The tests
 * reach the round home through JVDRoundsTest.roundHome and reuse its listed, found, openFirst and
 * shows helpers. The list flow expects the first cluster's id and the search flow the other
 * cluster's.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.cyrira.beneficiaryoutreach.PortalTestSupport;
import com.cyrira.beneficiaryoutreach.R;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.ACK22_23_1stQuarter.HomeJVDAck22_23_Q1Activity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.ACK22_23_1stQuarter.JVDACK_22_23_Q1SearchAadharActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.ACK22_23_1stQuarter.JVDAck22_23_Q1DetailsActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.ACK22_23_1stQuarter.JVDAck_22_23_Q1ListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.EKYC1920.HomeJVDEkyc1920Activity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.EKYC1920.JVD1920SeaWithWeaAuthenticationActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.EKYC1920.JVDEkyc1920DetailsActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.EKYC1920.JVDEkyc1920ListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.EKYC22_23_2ndQuarter.JVDEkyc23_24DetailsActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.EKYC22_23_2ndQuarter.JVDEkyc23_24ListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.EKYC22_23_2ndQuarter.JVDEkycSeaWithWeaAuthenticationActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.EKYC22_23_2ndQuarter.JVDHomeEkyc23_24Activity2;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.EKYC23_24_3rdQuarter.JVDEkyc23_24_Q3_DetailsActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.EKYC23_24_3rdQuarter.JVDEkyc23_24_Q3_ListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.EKYC23_24_3rdQuarter.JVDEkyc_Q3_SeaWithWeaAuthenticationActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.EKYC23_24_3rdQuarter.JVDHomeEkyc23_24_Q3_Activity2;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.Ekyc22_23_4thQuarter.JVDEkyc22_23_Q4_DetailsActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.Ekyc22_23_4thQuarter.JVDEkyc22_23_Q4_ListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.Ekyc22_23_4thQuarter.JVDEkyc_Q4_22_23_SeaWithWeaAuthenticationActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.Ekyc22_23_4thQuarter.JVDHomeEkyc22_23_Q4_Activity2;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.EkycQuarter4.HomeJVDEkycQua4Activity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.EkycQuarter4.JVDEkyc4quaModificationDetailsActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.EkycQuarter4.JVDEkycQua4ListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.EkycQuarter4.JVDQua4SeaWithWeaAuthenticationActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.JVDACKQuater4.HomeJVDAckQ4Activity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.JVDACKQuater4.JVDACKQ4SearchAadharActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.JVDACKQuater4.JVDAckQ4DetailsActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.JVDACKQuater4.JVDAckQ4ListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.JVDAckQuarter3.HomeJVDAckQ3Activity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.JVDAckQuarter3.JVDACKQ3SearchAadharActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.JVDAckQuarter3.JVDAckQ3DetailsActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.JVDAckQuarter3.JVDAckQ3ListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

import java.util.Arrays;
import java.util.List;

/**
 * The Vidya Deevena rounds served by the BOR services: each round's list (GetBOR_Data with its scheme id) shows the
 * first cluster's beneficiaries and opens one; each round's search (BOR_Search_BYUid) opens a beneficiary of the
 * other cluster. A row per round, each from the login through its own tiles.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class JVDBorRoundsTest {

    /**
     * These name the first column of each row. True sends roundHome through the acknowledgement
     * quarters, false through the eKYC quarters.
     */
    private static final boolean ACK = true, EKYC = false;

    /**
     * Each test name shows a row's scheme id and its round home class, so a failing round can be
     * told apart from the other seven.
     */
    @Parameters(name = "scheme {1}: {3}")
    public static List<Object[]> rounds() {
        // Column order must match the constructor: ack flag, scheme id, tile id, round home, list,
        // search, details, first listed name, the other cluster's Aadhaar, and that student's
        // name.
        return Arrays.asList(new Object[][]{
                {ACK, "7", R.id.beneficiaryauthentcationlayout1, HomeJVDAckQ3Activity.class, JVDAckQ3ListActivity.class,
                        JVDACKQ3SearchAadharActivity.class, JVDAckQ3DetailsActivity.class, "Padma Sastry", "607245678905", "Swathi Kumari"},
                {ACK, "11", R.id.beneficiaryqua4layout, HomeJVDAckQ4Activity.class, JVDAckQ4ListActivity.class,
                        JVDACKQ4SearchAadharActivity.class, JVDAckQ4DetailsActivity.class, "Deepika Naidu", "611245678902", "Madhavi Sastry"},
                {ACK, "19", R.id.ack2223Q1layout, HomeJVDAck22_23_Q1Activity.class, JVDAck_22_23_Q1ListActivity.class,
                        JVDACK_22_23_Q1SearchAadharActivity.class, JVDAck22_23_Q1DetailsActivity.class, "Padma Murthy", "619245678907", "Swathi Devi"},
                {EKYC, "9", R.id.beneficiaryauthentcationlayout, HomeJVDEkycQua4Activity.class, JVDEkycQua4ListActivity.class,
                        JVDQua4SeaWithWeaAuthenticationActivity.class, JVDEkyc4quaModificationDetailsActivity.class, "Jyothi Murthy", "609245678909", "Sunitha Devi"},
                {EKYC, "10", R.id.adadamicekyclayout, HomeJVDEkyc1920Activity.class, JVDEkyc1920ListActivity.class,
                        JVD1920SeaWithWeaAuthenticationActivity.class, JVDEkyc1920DetailsActivity.class, "Ravi Reddy", "610245678909", "Kiran Varma"},
                {EKYC, "17", R.id.ekyc2324layout, JVDHomeEkyc23_24Activity2.class, JVDEkyc23_24ListActivity.class,
                        JVDEkycSeaWithWeaAuthenticationActivity.class, JVDEkyc23_24DetailsActivity.class, "Deepika Sastry", "617245678908", "Madhavi Kumari"},
                {EKYC, "23", R.id.ekyc2324layout_Q3, JVDHomeEkyc23_24_Q3_Activity2.class, JVDEkyc23_24_Q3_ListActivity.class,
                        JVDEkyc_Q3_SeaWithWeaAuthenticationActivity.class, JVDEkyc23_24_Q3_DetailsActivity.class, "Deepika Kumari", "623245678906", "Madhavi Murthy"},
                {EKYC, "30", R.id.ekyc2324q4layout, JVDHomeEkyc22_23_Q4_Activity2.class, JVDEkyc22_23_Q4_ListActivity.class,
                        JVDEkyc_Q4_22_23_SeaWithWeaAuthenticationActivity.class, JVDEkyc22_23_Q4_DetailsActivity.class, "Ramesh Reddy", "630245678900", "Srinivas Varma"},
        });
    }

    private final boolean ack;
    private final String scheme;
    private final int roundTile;
    /**
     * These are the round's screens: its home reached from the quarters, the list and search it
     * opens, and the details screen both lead to.
     */
    private final Class<? extends Activity> roundHome, list, search, details;
    /**
     * Expected portal data: the name on the first listed row, and the Aadhaar typed into search
     * with the name it must return.
     */
    private final String firstName, otherClusterAadhaar, otherClusterName;
    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    /**
     * The runner makes one instance per parameter row and passes that row's values in column
     * order.
     */
    public JVDBorRoundsTest(boolean ack, String scheme, int roundTile, Class<? extends Activity> roundHome,
                            Class<? extends Activity> list, Class<? extends Activity> search, Class<? extends Activity> details,
                            String firstName, String otherClusterAadhaar, String otherClusterName) {
        this.ack = ack;
        this.scheme = scheme;
        this.roundTile = roundTile;
        this.roundHome = roundHome;
        this.list = list;
        this.search = search;
        this.details = details;
        this.firstName = firstName;
        this.otherClusterAadhaar = otherClusterAadhaar;
        this.otherClusterName = otherClusterName;
    }

    @Test
    public void theFirstClustersBeneficiariesAreListedAndOneOpens() throws Exception {
        // The row's name must be on row 0, the same row openFirst taps, so the details below are
        // checked against that same beneficiary.
        Activity screen = JVDRoundsTest.listed(JVDRoundsTest.roundHome(ack, roundTile, roundHome), list);
        assertEquals(firstName, JVDRoundsTest.text(screen, 0, R.id.nametxt));
        Activity record = JVDRoundsTest.openFirst(screen, details);
        // Each round's details screen must carry the scheme's title in its subtitle. The title is
        // checked as a substring, so the wording around it may differ from round to round.
        assertTrue(((TextView) record.findViewById(R.id.subtitle)).getText().toString().contains("Jagananna Vidya Deevena"));
        // Back from details must reopen this round's list. Amount and status are the same for
        // every round's first beneficiary.
        JVDRoundsTest.shows(record, list, "StdName", firstName, "clusterid", "1069000101", "amount", "15000", "paystatus", "Pending");
    }

    @Test
    public void aBeneficiaryOfTheOtherClusterIsFoundByAadhaar() throws Exception {
        // View.NO_ID means the value is typed straight into the Aadhaar field without choosing a
        // mode.
        Activity record = JVDRoundsTest.found(JVDRoundsTest.roundHome(ack, roundTile, roundHome), search, View.NO_ID,
                R.id.aadharnumedittext, otherClusterAadhaar, details);
        // The record's student id equals the Aadhaar typed. Its cluster (1069000102) differs from
        // the listed one (1069000101).
        JVDRoundsTest.shows(record, search, "StdId", otherClusterAadhaar, "StdName", otherClusterName,
                "clusterid", "1069000102", "reason", "Account inactive");
    }
}
