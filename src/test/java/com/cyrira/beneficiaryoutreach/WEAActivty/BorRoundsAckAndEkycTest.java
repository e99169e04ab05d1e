/*
 * Runs one parameterized Robolectric test per screen, each screen reached by tapping a chain of
 * tiles from the WEA login. Each parameter row holds a run name, a flat tap path of alternating
 * view ids and activity classes, the details class, and the Aadhaar number, name and bank the
 * record must show. path builds those flat paths by appending a round's own taps to a scheme's
 * shared prefix, and walk replays them. The test takes the list or the search branch depending on
 * whether the reached screen has the recycler view, opens the record, checks three fields, and
 * presses back twice to check the chain of screens.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty;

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
import android.location.Location;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrira.beneficiaryoutreach.PortalTestSupport;
import com.cyrira.beneficiaryoutreach.R;
import com.cyrira.beneficiaryoutreach.Utility.EditText;
import com.cyrira.beneficiaryoutreach.WEAActivty.AMMAVODI.ACK.AMACKSearchAadharActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.AMMAVODI.ACK.AMAckDetailsVoluActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.AMMAVODI.ACK.AMAckListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.AMMAVODI.ACK.HomeAMAckActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.AMMAVODI.AMAllAckHomeActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.AMMAVODI.AMHomeActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.BiAnnualSanctions.ACK_22_23.BASACK_22_23_SearchAadharActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.BiAnnualSanctions.ACK_22_23.BASHomeAck22_23Activity;
import com.cyrira.beneficiaryoutreach.WEAActivty.BiAnnualSanctions.ACK_Nov_2023.BASACK_Nov_23_24_SearchAadharActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.BiAnnualSanctions.ACK_Nov_2023.BASHomeAck_Nov_23_24Activity;
import com.cyrira.beneficiaryoutreach.WEAActivty.BiAnnualSanctions.HomeBASAllAckActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.BiAnnualSanctions.HomeBASBActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.Chedodu2023.ACk.CDACKSearchAadharActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.Chedodu2023.ACk.CDAckDetailsActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.Chedodu2023.ACk.CDAckListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.Chedodu2023.ChedoduWeaHomeActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.Chedodu2023.HomeChedodu2023Activity;
import com.cyrira.beneficiaryoutreach.WEAActivty.EBCNesthamEkyc2023.ACK.EBCAckDetailsActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.EBCNesthamEkyc2023.ACK.EBCAckListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.EBCNesthamEkyc2023.ACK.EBCAckSearchAadharActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.EBCNesthamEkyc2023.ACK.EBCHomeActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.EBCNesthamEkyc2023.ACK_Sep_2023.EBCACK_23_24_SearchAadharActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.EBCNesthamEkyc2023.ACK_Sep_2023.EBCAck_23_24_DetailsActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.EBCNesthamEkyc2023.ACK_Sep_2023.EBCAck_23_24_ListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.EBCNesthamEkyc2023.ACK_Sep_2023.EBCHomeAck23_24Activity;
import com.cyrira.beneficiaryoutreach.WEAActivty.EBCNesthamEkyc2023.EKYC.HomeEBC2023Activity;
import com.cyrira.beneficiaryoutreach.WEAActivty.EBCNesthamEkyc2023.Ekyc2024.EBCEkyc_24_DetailsActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.EBCNesthamEkyc2023.Ekyc2024.EBCEkyc_24_ListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.EBCNesthamEkyc2023.Ekyc2024.EBCEkyc_24_SeaWithWeaAuthenticationActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.EBCNesthamEkyc2023.Ekyc2024.EBCHomeEkyc_24_Activity;
import com.cyrira.beneficiaryoutreach.WEAActivty.EBCNesthamEkyc2023.HomeEBCAllAckActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.Kalyanamasthu.ACK.HomeKMAckActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.Kalyanamasthu.ACK.KMACKSearchAadharActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.Kalyanamasthu.ACK.KMAckDetailsActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.Kalyanamasthu.ACK.KMAckListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.Kalyanamasthu.ACKDce2023.KMACK_23_24_SearchAadharActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.Kalyanamasthu.ACKDce2023.KMAck_23_24_DetailsActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.Kalyanamasthu.ACKDce2023.KMAck_23_24_ListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.Kalyanamasthu.ACKDce2023.KMHomeAck23_24Activity;
import com.cyrira.beneficiaryoutreach.WEAActivty.Kalyanamasthu.HomeKMActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.Kalyanamasthu.HomeKMAllAckActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.MatsyakaraBharosa.Ack23_24.MkBaAck_23_24_DetailsActivity;
import com.google.android.gms.location.LocationListener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

import java.util.Arrays;
import java.util.Collection;

/**
 * The BOR rounds of Amma Vodi, Chedodu, EBC Nestham, Bi-annual sanctions and Kalyanamasthu: from the login through
 * the round's tiles, a list shows the first cluster's two beneficiaries of its scheme and opens the first; a search
 * finds a beneficiary of its scheme by Aadhaar and opens it. Back goes from the record to the list or the search, and
 * from there to the round's home.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class BorRoundsAckAndEkycTest {

    /**
     * Each prefix is a flat run of pairs, a view id to tap and then the activity class that tap
     * must start; Amma Vodi's holds three pairs, the others two.
     */
    private static final Object[] AMMA_VODI_ACK = {R.id.ammavodilayout, AMHomeActivity.class,
            R.id.beneficiarysearchlayout, AMAllAckHomeActivity.class, R.id.beneficiarysearchlayout, HomeAMAckActivity.class};
    private static final Object[] BAS = {R.id.biannualacklayout, HomeBASBActivity.class,
            R.id.beneficiarysearchlayout, HomeBASAllAckActivity.class};
    private static final Object[] CHEDODU_ACK = {R.id.chedodulayout, HomeChedodu2023Activity.class,
            R.id.beneficiarysearchlayout, ChedoduWeaHomeActivity.class};
    private static final Object[] EBC_ACK = {R.id.ebcnesthamylayout, HomeEBC2023Activity.class,
            R.id.beneficiarysearchlayout, HomeEBCAllAckActivity.class};
    private static final Object[] KM_ACK = {R.id.kalyanamastulayout, HomeKMActivity.class,
            R.id.ackonowledgemantlayout, HomeKMAllAckActivity.class};

    /**
     * The run name is the item at index 0, the screen's class name written out in each row.
     */
    @Parameters(name = "{0}")
    public static Collection<Object[]> screens() {
        // Each row gives the constructor's six arguments in order; in both kinds of row the
        // record's StdId, StdName and bank must equal the row's last three values. The two EBC
        // eKYC rows start from an inline one-pair prefix rather than EBC_ACK, so their round home
        // follows the scheme home directly.
        return Arrays.asList(new Object[][]{
                {"AMAckListActivity", path(AMMA_VODI_ACK, R.id.beneficiaryauthentcationlayout, AMAckListActivity.class),
                        AMAckDetailsVoluActivity.class, "603045678900", "Jyothi Kumari", "State Bank of India"},
                {"AMACKSearchAadharActivity", path(AMMA_VODI_ACK, R.id.beneficiarysearchlayout, AMACKSearchAadharActivity.class),
                        AMAckDetailsVoluActivity.class, "603245678903", "Sunitha Murthy", "Union Bank of India"},
                {"BASACK_22_23_SearchAadharActivity", path(BAS, R.id.ackonowledgemantlayout, BASHomeAck22_23Activity.class,
                        R.id.beneficiarysearchlayout, BASACK_22_23_SearchAadharActivity.class),
                        MkBaAck_23_24_DetailsActivity.class, "619045678905", "Padma Murthy", "State Bank of India"},
                {"BASACK_Nov_23_24_SearchAadharActivity", path(BAS, R.id.oldbeneficiarylayout, BASHomeAck_Nov_23_24Activity.class,
                        R.id.beneficiarysearchlayout, BASACK_Nov_23_24_SearchAadharActivity.class),
                        MkBaAck_23_24_DetailsActivity.class, "619245678907", "Swathi Devi", "Union Bank of India"},
                {"CDAckListActivity", path(CHEDODU_ACK, R.id.AckDatalayout, CDAckListActivity.class),
                        CDAckDetailsActivity.class, "613045678903", "Padma Kumari", "State Bank of India"},
                {"CDACKSearchAadharActivity", path(CHEDODU_ACK, R.id.beneficiarysearchlayout, CDACKSearchAadharActivity.class),
                        CDAckDetailsActivity.class, "613145678902", "Anil Varma", "Andhra Bank"},
                {"EBCAckListActivity", path(EBC_ACK, R.id.ackonowledgemantlayout, EBCHomeActivity.class,
                        R.id.AckDatalayout, EBCAckListActivity.class),
                        EBCAckDetailsActivity.class, "620045678900", "Prasad Reddy", "State Bank of India"},
                {"EBCAckSearchAadharActivity", path(EBC_ACK, R.id.ackonowledgemantlayout, EBCHomeActivity.class,
                        R.id.beneficiarysearchlayout, EBCAckSearchAadharActivity.class),
                        EBCAckDetailsActivity.class, "620245678903", "Naresh Varma", "Union Bank of India"},
                {"EBCAck_23_24_ListActivity", path(EBC_ACK, R.id.oldbeneficiarylayout, EBCHomeAck23_24Activity.class,
                        R.id.beneficiaryauthentcationlayout, EBCAck_23_24_ListActivity.class),
                        EBCAck_23_24_DetailsActivity.class, "629045678902", "Deepika Murthy", "State Bank of India"},
                {"EBCACK_23_24_SearchAadharActivity", path(EBC_ACK, R.id.oldbeneficiarylayout, EBCHomeAck23_24Activity.class,
                        R.id.beneficiarysearchlayout, EBCACK_23_24_SearchAadharActivity.class),
                        EBCAck_23_24_DetailsActivity.class, "629145678901", "Suresh Rao", "Andhra Bank"},
                {"EBCEkyc_24_ListActivity", path(new Object[]{R.id.ebcnesthamylayout, HomeEBC2023Activity.class},
                        R.id.beneficiaryauthentcationlayout, EBCHomeEkyc_24_Activity.class,
                        R.id.beneficiaryauthentcationlayout, EBCEkyc_24_ListActivity.class),
                        EBCEkyc_24_DetailsActivity.class, "634045678901", "Ravi Babu", "State Bank of India"},
                {"EBCEkyc_24_SeaWithWeaAuthenticationActivity", path(new Object[]{R.id.ebcnesthamylayout, HomeEBC2023Activity.class},
                        R.id.beneficiaryauthentcationlayout, EBCHomeEkyc_24_Activity.class,
                        R.id.beneficiarysearchlayout, EBCEkyc_24_SeaWithWeaAuthenticationActivity.class),
                        EBCEkyc_24_DetailsActivity.class, "634245678904", "Kiran Reddy", "Union Bank of India"},
                {"KMAckListActivity", path(KM_ACK, R.id.ackonowledgemantlayout, HomeKMAckActivity.class,
                        R.id.beneficiaryauthentcationlayout, KMAckListActivity.class),
                        KMAckDetailsActivity.class, "614045678908", "Prasad Babu", "State Bank of India"},
                {"KMACKSearchAadharActivity", path(KM_ACK, R.id.ackonowledgemantlayout, HomeKMAckActivity.class,
                        R.id.beneficiarysearchlayout, KMACKSearchAadharActivity.class),
                        KMAckDetailsActivity.class, "614145678909", "Kavitha Sastry", "Andhra Bank"},
                {"KMAck_23_24_ListActivity", path(KM_ACK, R.id.oldbeneficiarylayout, KMHomeAck23_24Activity.class,
                        R.id.beneficiaryauthentcationlayout, KMAck_23_24_ListActivity.class),
                        KMAck_23_24_DetailsActivity.class, "631045678905", "Padma Naidu", "State Bank of India"},
                {"KMACK_23_24_SearchAadharActivity", path(KM_ACK, R.id.oldbeneficiarylayout, KMHomeAck23_24Activity.class,
                        R.id.beneficiarysearchlayout, KMACK_23_24_SearchAadharActivity.class),
                        KMAck_23_24_DetailsActivity.class, "631245678907", "Swathi Sastry", "Union Bank of India"},
        });
    }

    /**
     * Joins a prefix and the remaining taps into one new array: copyOf keeps start's items and
     * pads with nulls, which arraycopy then overwrites with rest. For example, CHEDODU_ACK's four
     * items plus AckDatalayout and CDAckListActivity give six items, three pairs; neither input
     * array is changed.
     */
    static Object[] path(Object[] start, Object... rest) {
        Object[] all = Arrays.copyOf(start, start.length + rest.length);
        System.arraycopy(rest, 0, all, start.length, rest.length);
        return all;
    }

    /**
     * The flattened tap path for this run; its last pair leads to the screen under test and the
     * pair before it to that screen's home, which the final back check reads.
     */
    private final Object[] tiles;
    private final Class<? extends Activity> details;
    private final String aadhaar;
    private final String name;
    private final String bank;
    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    /**
     * The first argument, screen, only names the run and is not stored.
     */
    public BorRoundsAckAndEkycTest(String screen, Object[] tiles, Class<? extends Activity> details, String aadhaar,
                                   String name, String bank) {
        this.tiles = tiles;
        this.details = details;
        this.aadhaar = aadhaar;
        this.name = name;
        this.bank = bank;
    }

    /** Taps each tile in turn from the WEA's home and returns the screen that the last tap opened. */
    @SuppressWarnings("unchecked")
    static Activity walk(Object... tiles) throws Exception {
        // Every run starts from the same WEA login, whose home is the first screen tapped on.
        Activity screen = logIn("323456800129");
        // Steps by two: tiles[i] must be an Integer view id on the current screen and tiles[i + 1]
        // the class its tap starts; an odd length throws an index error on the last item, and a
        // wrong type throws ClassCastException.
        for (int i = 0; i < tiles.length; i += 2) {
            screen.findViewById((Integer) tiles[i]).performClick();
            // Each step replaces screen with the newly opened one, so the next id is looked up on
            // it.
            screen = open(screen, (Class<? extends Activity>) tiles[i + 1]);
        }
        return screen;
    }

    @Test
    public void theRoundsBeneficiaryOpens() throws Exception {
        Activity screen = walk(tiles);
        // A screen with the recycler view is taken as a list and any other as an Aadhaar search,
        // so the branch follows the screen's layout, not the row's name.
        if (screen.findViewById(R.id.ricecard_rec_view) != null) {
            // The spinners are set seccodespinredtxt first, then clusterspinredtxt, before the
            // submit that loads the rows.
            pickFirst(screen.findViewById(R.id.seccodespinredtxt), 1);
            pickFirst(screen.findViewById(R.id.clusterspinredtxt), 2);
            screen.findViewById(R.id.submitlayout).performClick();
            RecyclerView rows = rows(screen, R.id.ricecard_rec_view);
            // Every list row expects exactly two beneficiaries for the chosen cluster, with the
            // row's name on the first.
            assertEquals(2, rows.getAdapter().getItemCount());
            assertEquals(name, ((TextView) rows.getChildAt(0).findViewById(R.id.nametxt)).getText().toString());
            // Only screens that implement the location listener get a fix, and it is given before
            // the row tap; this one carries the provider name alone, with no coordinates set.
            if (screen instanceof LocationListener) {
                ((LocationListener) screen).onLocationChanged(new Location("fused")); // the location service's fix
            }
            rows.getChildAt(0).findViewById(R.id.layout).performClick();
        } else {
            ((EditText) screen.findViewById(R.id.aadharnumedittext)).setText(aadhaar);
            screen.findViewById(R.id.submitlayout).performClick();
            Activity search = screen;
            // waitFor polls until the search screen has started an activity;
            // peekNextStartedActivity leaves that intent queued, so open below still finds it.
            waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
        }
        // Both branches end with the details opened from the screen under test, so the record
        // checks are shared.
        Activity record = open(screen, details);
        assertEquals(aadhaar, detail(record, "StdId"));
        assertEquals(name, detail(record, "StdName"));
        assertEquals(bank, detail(record, "bank"));
        // Back from the record must start the list or search screen again, compared by class name.
        record.onBackPressed();
        assertEquals(screen.getClass().getName(), started(record));
        screen.onBackPressed();
        // Back from the list or search screen must start its round's home, the class at
        // tiles.length - 3; for CDAckListActivity's six-item path that is index 3,
        // ChedoduWeaHomeActivity.
        assertEquals(((Class<?>) tiles[tiles.length - 3]).getName(), started(screen));
    }
}
