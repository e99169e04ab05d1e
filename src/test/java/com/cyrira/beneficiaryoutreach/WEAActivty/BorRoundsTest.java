/*
 * Runs one parameterized Robolectric test per round screen of five more schemes, each reached from
 * the WEA login by a chain of taps. screens composes each chain from small arrays of view id and
 * activity class pairs, and row flattens them into one list, turning a bare id at the end into the
 * final pair that opens the screen under test. The test replays the taps, checks it landed on the
 * expected class, then either searches by Aadhaar or sets the spinners and taps the list's first
 * row. Either way it opens the details, checks the Aadhaar, name and cluster id, and presses back
 * to check that the screen under test starts again.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty;

import static com.cyrira.beneficiaryoutreach.PortalTestSupport.detail;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.logIn;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.open;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.pickFirst;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.rows;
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
import com.cyrira.beneficiaryoutreach.WEAActivty.MatsyakaraBharosa.Ack23_24.MkBaACK_23_24_SearchAadharActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.MatsyakaraBharosa.Ack23_24.MkBaAck_23_24_DetailsActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.MatsyakaraBharosa.Ack23_24.MkBaAck_23_24_ListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.MatsyakaraBharosa.Ack23_24.MkBaHomeAck23_24Activity;
import com.cyrira.beneficiaryoutreach.WEAActivty.MatsyakaraBharosa.Ekyc23_24.MKBEkyc23_24DetailsActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.MatsyakaraBharosa.Ekyc23_24.MKBEkyc23_24ListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.MatsyakaraBharosa.Ekyc23_24.MKBEkycSeaWithWeaAuthenticationActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.MatsyakaraBharosa.Ekyc23_24.MKBHomeEkyc23_24Activity2;
import com.cyrira.beneficiaryoutreach.WEAActivty.MatsyakaraBharosa.HomeMKBActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.NethannaNestham.Ack_Aug_23_24.NethannaACK_23_24_SearchAadharActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.NethannaNestham.Ack_Aug_23_24.NethannaAck_23_24_DetailsActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.NethannaNestham.Ack_Aug_23_24.NethannaAck_23_24_ListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.NethannaNestham.Ack_Aug_23_24.NethannaHomeAck23_24Activity;
import com.cyrira.beneficiaryoutreach.WEAActivty.NethannaNestham.Ack_Sep_22.HomeNethanaAckActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.NethannaNestham.Ack_Sep_22.NethaNesthamAckListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.NethannaNestham.Ack_Sep_22.NethanaACKSearchAadharActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.NethannaNestham.Ack_Sep_22.NethanaAckDetailsActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.NethannaNestham.HomeNNAllAckActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.NethannaNestham.HomeNethannaNesthamActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.VahanaMitra.ACK.HomeVMAckActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.VahanaMitra.ACK.VMACKSearchAadharActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.VahanaMitra.ACK.VMAckDetailsActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.VahanaMitra.ACK.VMAckListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.VahanaMitra.ACK_Oct_23.VMACK_23_24_SearchAadharActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.VahanaMitra.ACK_Oct_23.VMAck_23_24_DetailsActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.VahanaMitra.ACK_Oct_23.VMAck_23_24_ListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.VahanaMitra.ACK_Oct_23.VMHomeAck23_24Activity;
import com.cyrira.beneficiaryoutreach.WEAActivty.VahanaMitra.Ekyc_Sep_23_24.VMEkyc23_24_DetailsActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.VahanaMitra.Ekyc_Sep_23_24.VMEkyc23_24_ListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.VahanaMitra.Ekyc_Sep_23_24.VMEkyc_SeaWithWeaAuthenticationActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.VahanaMitra.Ekyc_Sep_23_24.VMHomeEkyc23_24_Activity;
import com.cyrira.beneficiaryoutreach.WEAActivty.VahanaMitra.HomeVMAllAckActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.VahanaMitra.VMHomeActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.YSRCheyutha.Ack.HomeYCAckActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.YSRCheyutha.Ack.YCACKSearchAadharActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.YSRCheyutha.Ack.YCAckDetailsActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.YSRCheyutha.Ack.YCAckListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.YSRCheyutha.Ekyc2024.YCEkyc_DetailsActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.YSRCheyutha.Ekyc2024.YCEkyc_ListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.YSRCheyutha.Ekyc2024.YCEkyc_SeaWithWeaAuthenticationActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.YSRCheyutha.Ekyc2024.YCHomeEkyc_Activity;
import com.cyrira.beneficiaryoutreach.WEAActivty.YSRCheyutha.HomeYCListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.YSRKapuNestham.ACK.HomeYKNAckActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.YSRKapuNestham.ACK.YKNACKSearchAadharActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.YSRKapuNestham.ACK.YKNAckDetailsActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.YSRKapuNestham.ACK.YKNAckListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.YSRKapuNestham.ACK_Sep_23.YKNACK_23_24_SearchAadharActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.YSRKapuNestham.ACK_Sep_23.YKNAck_23_24_DetailsActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.YSRKapuNestham.ACK_Sep_23.YKNAck_23_24_ListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.YSRKapuNestham.ACK_Sep_23.YKNHomeAck23_24Activity;
import com.cyrira.beneficiaryoutreach.WEAActivty.YSRKapuNestham.Ekyc_Aug_23.YKNEkyc23_24_DetailsActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.YSRKapuNestham.Ekyc_Aug_23.YKNEkyc23_24_ListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.YSRKapuNestham.Ekyc_Aug_23.YKNEkyc_SeaWithWeaAuthenticationActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.YSRKapuNestham.Ekyc_Aug_23.YKNHomeEkyc23_24_Activity;
import com.cyrira.beneficiaryoutreach.WEAActivty.YSRKapuNestham.HomeYKNAllAckActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.YSRKapuNestham.YKNHomeActivity;
import com.google.android.gms.location.LocationListener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

import java.util.Arrays;
import java.util.List;

/**
 * The BOR rounds of Nethanna Nestham, YSR Kapu Nestham, Vahana Mitra, YSR Cheyutha and Matsyakara Bharosa, from the
 * WEA's login through the tiles: a list shows the first cluster's two beneficiaries of its scheme and opens the
 * first; a search finds that beneficiary by Aadhaar and opens it.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class BorRoundsTest {

    /**
     * HOME also appears inside prefixes such as mkbEkyc, and either HOME or SEARCH passed bare to
     * row becomes the final tap that opens the row's screen.
     */
    private static final int HOME = R.id.beneficiaryauthentcationlayout;
    private static final int SEARCH = R.id.beneficiarysearchlayout;

    /**
     * The {0} pattern names each run after a row's first item, the screen's simple class name.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> screens() {
        // Each array is pairs of a view id and the class its tap starts; nn carries two pairs and
        // the rest one, and a row lists them in tap order.
        Object[] mkb = {R.id.ysrMatsyakaraBharosalayout, HomeMKBActivity.class};
        Object[] mkbAck = {SEARCH, MkBaHomeAck23_24Activity.class};
        Object[] mkbEkyc = {HOME, MKBHomeEkyc23_24Activity2.class};
        Object[] nn = {R.id.ysrNethannanesthamlayout, HomeNethannaNesthamActivity.class,
                R.id.ackonowledgemantlayout, HomeNNAllAckActivity.class};
        Object[] nnAug = {R.id.oldbeneficiarylayout, NethannaHomeAck23_24Activity.class};
        Object[] nnSep = {R.id.ackonowledgemantlayout, HomeNethanaAckActivity.class};
        Object[] vm = {R.id.ysrVahanaMitralayout, VMHomeActivity.class};
        Object[] vmAll = {SEARCH, HomeVMAllAckActivity.class};
        Object[] vmAck = {R.id.ackonowledgemantlayout, HomeVMAckActivity.class};
        Object[] vmOct = {R.id.oldbeneficiarylayout, VMHomeAck23_24Activity.class};
        Object[] vmEkyc = {HOME, VMHomeEkyc23_24_Activity.class};
        Object[] yc = {R.id.ysrcheyuthaschemelayout, HomeYCListActivity.class};
        Object[] ycAck = {SEARCH, HomeYCAckActivity.class};
        Object[] ycEkyc = {R.id.ekyclayout, YCHomeEkyc_Activity.class};
        Object[] ykn = {R.id.ysrkapunethamlayout, YKNHomeActivity.class};
        Object[] yknAll = {SEARCH, HomeYKNAllAckActivity.class};
        Object[] yknAck = {R.id.ackonowledgemantlayout, HomeYKNAckActivity.class};
        Object[] yknSep = {R.id.oldbeneficiarylayout, YKNHomeAck23_24Activity.class};
        Object[] yknEkyc = {HOME, YKNHomeEkyc23_24_Activity.class};
        // Each list and search pair shares one prefix and one beneficiary, so both screens of a
        // round must show the same Aadhaar number and name.
        return Arrays.asList(
                row(MkBaAck_23_24_ListActivity.class, MkBaAck_23_24_DetailsActivity.class, "621045678908", "Jyothi Naidu", mkb, mkbAck, HOME),
                row(MkBaACK_23_24_SearchAadharActivity.class, MkBaAck_23_24_DetailsActivity.class, "621045678908", "Jyothi Naidu", mkb, mkbAck, SEARCH),
                row(MKBEkyc23_24ListActivity.class, MKBEkyc23_24DetailsActivity.class, "618045678900", "Ramesh Chowdary", mkb, mkbEkyc, HOME),
                row(MKBEkycSeaWithWeaAuthenticationActivity.class, MKBEkyc23_24DetailsActivity.class, "618045678900", "Ramesh Chowdary", mkb, mkbEkyc, SEARCH),
                row(NethannaAck_23_24_ListActivity.class, NethannaAck_23_24_DetailsActivity.class, "625045678906", "Padma Devi", nn, nnAug, HOME),
                row(NethannaACK_23_24_SearchAadharActivity.class, NethannaAck_23_24_DetailsActivity.class, "625045678906", "Padma Devi", nn, nnAug, SEARCH),
                row(NethaNesthamAckListActivity.class, NethanaAckDetailsActivity.class, "606045678906", "Ramesh Varma", nn, nnSep, HOME),
                row(NethanaACKSearchAadharActivity.class, NethanaAckDetailsActivity.class, "606045678906", "Ramesh Varma", nn, nnSep, SEARCH),
                row(VMAckListActivity.class, VMAckDetailsActivity.class, "601045678901", "Padma Naidu", vm, vmAll, vmAck, HOME),
                row(VMACKSearchAadharActivity.class, VMAckDetailsActivity.class, "601045678901", "Padma Naidu", vm, vmAll, vmAck, SEARCH),
                row(VMAck_23_24_ListActivity.class, VMAck_23_24_DetailsActivity.class, "629045678902", "Deepika Murthy", vm, vmAll, vmOct, HOME),
                row(VMACK_23_24_SearchAadharActivity.class, VMAck_23_24_DetailsActivity.class, "629045678902", "Deepika Murthy", vm, vmAll, vmOct, SEARCH),
                row(VMEkyc23_24_ListActivity.class, VMEkyc23_24_DetailsActivity.class, "627045678901", "Jyothi Sastry", vm, vmEkyc, HOME),
                row(VMEkyc_SeaWithWeaAuthenticationActivity.class, VMEkyc23_24_DetailsActivity.class, "627045678901", "Jyothi Sastry", vm, vmEkyc, SEARCH),
                row(YCAckListActivity.class, YCAckDetailsActivity.class, "608045678902", "Prasad Chowdary", yc, ycAck, HOME),
                row(YCACKSearchAadharActivity.class, YCAckDetailsActivity.class, "608045678902", "Prasad Chowdary", yc, ycAck, SEARCH),
                row(YCEkyc_ListActivity.class, YCEkyc_DetailsActivity.class, "632045678907", "Prasad Rao", yc, ycEkyc, HOME),
                row(YCEkyc_SeaWithWeaAuthenticationActivity.class, YCEkyc_DetailsActivity.class, "632045678907", "Prasad Rao", yc, ycEkyc, SEARCH),
                row(YKNAckListActivity.class, YKNAckDetailsActivity.class, "602045678904", "Prasad Rao", ykn, yknAll, yknAck, HOME),
                row(YKNACKSearchAadharActivity.class, YKNAckDetailsActivity.class, "602045678904", "Prasad Rao", ykn, yknAll, yknAck, SEARCH),
                row(YKNAck_23_24_ListActivity.class, YKNAck_23_24_DetailsActivity.class, "628045678907", "Ravi Chowdary", ykn, yknAll, yknSep, HOME),
                row(YKNACK_23_24_SearchAadharActivity.class, YKNAck_23_24_DetailsActivity.class, "628045678907", "Ravi Chowdary", ykn, yknAll, yknSep, SEARCH),
                row(YKNEkyc23_24_ListActivity.class, YKNEkyc23_24_DetailsActivity.class, "624045678904", "Ramesh Babu", ykn, yknEkyc, HOME),
                row(YKNEkyc_SeaWithWeaAuthenticationActivity.class, YKNEkyc23_24_DetailsActivity.class, "624045678904", "Ramesh Babu", ykn, yknEkyc, SEARCH));
    }

    /** A row: the screen, its details screen, the beneficiary it shows, the tap chain from the home to it. */
    private static Object[] row(Class<?> screen, Class<?> details, String aadhaar, String name, Object... chain) {
        // Flattens chain in order: an Object[] part adds its items unchanged, and any other part,
        // a bare view id, adds that id followed by screen. For example, mkb, mkbAck, HOME gives
        // ysrMatsyakaraBharosalayout, HomeMKBActivity, SEARCH, MkBaHomeAck23_24Activity, HOME,
        // MkBaAck_23_24_ListActivity.
        List<Object> taps = new java.util.ArrayList<>();
        for (Object part : chain) {
            // A bare id placed anywhere but last would still be followed by screen, so each row
            // passes it only at the end.
            taps.addAll(part instanceof Object[] ? Arrays.asList((Object[]) part) : Arrays.asList(part, screen));
        }
        // The simple class name becomes the run's display name, and the same flattened list is
        // stored as taps.
        return new Object[]{screen.getSimpleName(), screen, details, aadhaar, name, taps};
    }

    /**
     * These fields hold one row's values; taps is the flattened chain, read two items at a time by
     * the test.
     */
    private final Class<? extends Activity> screen;
    private final Class<? extends Activity> details;
    private final String aadhaar;
    private final String name;
    private final List<Object> taps;
    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    /**
     * The casts are unchecked and hold because every row passes activity classes for screen and
     * details; title only names the run and is not stored.
     */
    @SuppressWarnings("unchecked")
    public BorRoundsTest(String title, Class<?> screen, Class<?> details, String aadhaar, String name, List<Object> taps) {
        this.screen = (Class<? extends Activity>) screen;
        this.details = (Class<? extends Activity>) details;
        this.aadhaar = aadhaar;
        this.name = name;
        this.taps = taps;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void listsOrFindsTheRoundsBeneficiary() throws Exception {
        // The loop replays taps two items at a time, looking each view id up on the screen the
        // previous tap opened.
        Activity at = logIn("323456800129");
        for (int i = 0; i < taps.size(); i += 2) {
            at.findViewById((Integer) taps.get(i)).performClick();
            at = open(at, (Class<? extends Activity>) taps.get(i + 1));
        }
        // Checks that the last tap landed on the screen this row names, before the branch below
        // decides by layout which kind it is.
        assertEquals(screen, at.getClass());
        // at is reassigned in the loop, so the lambda below cannot capture it; from is an
        // effectively final reference to the screen under test.
        Activity from = at;
        // Screens with the aadharnumedittext field take the search branch; all others must have
        // the spinners, submit tile and recycler view that the list branch uses.
        if (at.findViewById(R.id.aadharnumedittext) != null) {
            ((EditText) at.findViewById(R.id.aadharnumedittext)).setText(aadhaar);
            at.findViewById(R.id.submitlayout).performClick();
            // waitFor polls until the search screen has started an activity; peeking leaves the
            // intent in place for open below.
            waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        } else {
            pickFirst(at.findViewById(R.id.seccodespinredtxt), 1);
            pickFirst(at.findViewById(R.id.clusterspinredtxt), 2);
            at.findViewById(R.id.submitlayout).performClick();
            RecyclerView rows = rows(at, R.id.ricecard_rec_view);
            // Every list round must give exactly two beneficiaries for the chosen cluster, with
            // the row's name on the first.
            assertEquals(2, rows.getAdapter().getItemCount());
            assertEquals(name, ((TextView) rows.getChildAt(0).findViewById(R.id.nametxt)).getText().toString());
            if (at instanceof LocationListener) { // the location service's part: a fix, which a tap there needs
                // The fix is given before the row tap and carries explicit coordinates rather than
                // the zero defaults of a bare Location.
                Location fix = new Location("fused");
                fix.setLatitude(16.51);
                fix.setLongitude(80.63);
                ((LocationListener) at).onLocationChanged(fix);
            }
            // Only the first row is opened, which is why the row's Aadhaar and name must belong to
            // it.
            rows.getChildAt(0).findViewById(R.id.layout).performClick();
        }
        // from is the screen under test in both branches, so open looks for the details started
        // from it.
        Activity record = open(from, details);
        assertEquals(aadhaar, detail(record, "StdId"));
        assertEquals(name, detail(record, "StdName"));
        // All 24 rows expect the same cluster id, so every row's beneficiary, listed or searched,
        // must sit in that cluster.
        assertEquals("1069000101", detail(record, "clusterid"));
        // Back from the details must start the screen under test again, compared by class name.
        record.onBackPressed();
        assertEquals(screen.getName(), PortalTestSupport.started(record));
    }
}
