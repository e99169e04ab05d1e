/*
 * Checks the checks that list and search screens make on their own, and the portal's answer for an
 * Aadhaar it has no record of. Each test builds a tile-and-class path with
 * BorRoundsAckAndEkycTest.path, starting from the shared AMMA_VODI_ACKS prefix, and walk follows
 * it from login. submit types into a field, taps submit and returns the dialog's text. Because
 * submit does not wait, it suits checks made before any portal call. The one portal-bound case
 * polls instead.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty;

import static com.cyrira.beneficiaryoutreach.PortalTestSupport.dialogText;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.pickFirst;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.cyrira.beneficiaryoutreach.PortalTestSupport;
import com.cyrira.beneficiaryoutreach.R;
import com.cyrira.beneficiaryoutreach.Utility.EditText;
import com.cyrira.beneficiaryoutreach.WEAActivty.AMMAVODI.ACK.AMACKSearchAadharActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.AMMAVODI.ACK.AMAckListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.AMMAVODI.ACK.HomeAMAckActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.AMMAVODI.ACkAug_23.AmAckAug23SearchAadharActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.AMMAVODI.ACkAug_23.HomeAMAug23AckActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.AMMAVODI.AMAllAckHomeActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.AMMAVODI.AMHomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What the Amma Vodi, Chedodu, EBC Nestham, Bi-annual sanctions and Kalyanamasthu lists and searches check themselves
 * (they share these checks), and the portal's message for an Aadhaar it has no record of.
 */
@RunWith(RobolectricTestRunner.class)
public class AckRoundsErrorPathsTest {

    /**
     * Pairs alternate between a tile id and the activity class that its click should open; this
     * prefix reaches the all-acknowledgements home, and each test appends its own pairs.
     */
    private static final Object[] AMMA_VODI_ACKS = {R.id.ammavodilayout, AMHomeActivity.class,
            R.id.beneficiarysearchlayout, AMAllAckHomeActivity.class};

    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    /** Types the Aadhaar into the field, taps submit and returns the dialog's text. */
    private static String submit(Activity search, int field, String aadhaar) {
        ((EditText) search.findViewById(field)).setText(aadhaar);
        search.findViewById(R.id.submitlayout).performClick();
        return dialogText();
    }

    @Test
    public void aListAsksForTheSecretariatThenTheCluster() throws Exception {
        Activity list = BorRoundsAckAndEkycTest.walk(BorRoundsAckAndEkycTest.path(AMMA_VODI_ACKS,
                R.id.beneficiarysearchlayout, HomeAMAckActivity.class,
                R.id.beneficiaryauthentcationlayout, AMAckListActivity.class));
        // With nothing picked, submit asks for the secretariat first. Only after a secretariat is
        // chosen does it ask for the cluster, so the checks run in this order.
        list.findViewById(R.id.submitlayout).performClick();
        assertEquals("Select Secretariat Code", dialogText());
        pickFirst(list.findViewById(R.id.seccodespinredtxt), 1);
        list.findViewById(R.id.submitlayout).performClick();
        assertEquals("Select Cluster ID", dialogText());
    }

    @Test
    public void aSearchRefusesAnEmptyShortOrMistypedAadhaarAndShowsThePortalsMessageForAnUnknownOne() throws Exception {
        Activity search = BorRoundsAckAndEkycTest.walk(BorRoundsAckAndEkycTest.path(AMMA_VODI_ACKS,
                R.id.beneficiarysearchlayout, HomeAMAckActivity.class,
                R.id.beneficiarysearchlayout, AMACKSearchAadharActivity.class));
        // Three inputs give three distinct messages. An empty field, an 11-digit number and a
        // 12-digit number that still fails the screen's own check each produce a different one.
        // The leading and trailing spaces in the expected strings are part of the texts.
        assertEquals("లబ్ధిదారుని ఆధార్ నెంబర్ నమోదు చేయండి ", submit(search, R.id.aadharnumedittext, ""));
        assertEquals(" చెల్లుబాటు అయ్యే లబ్ధిదారుని ఆధార్ నెంబర్ నమోదు చేయండి",
                submit(search, R.id.aadharnumedittext, "60304567890"));
        assertEquals("చెల్లుబాటు అయ్యే లబ్ధిదారుని ఆధార్ సంఖ్యను నమోదు చేయండి",
                submit(search, R.id.aadharnumedittext, "603045678901"));
        // This Aadhaar passes the local checks, so the portal is asked. It has no record for this
        // search, and the test polls for its message.
        submit(search, R.id.aadharnumedittext, "323456800129");
        waitFor(() -> "No Data Found".equals(dialogText()));
        // A rejected or unknown Aadhaar opens nothing. getNextStartedActivity returns null when no
        // intent was recorded.
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void theAugust2023SearchRefusesAShortStudentId() throws Exception {
        Activity search = BorRoundsAckAndEkycTest.walk(BorRoundsAckAndEkycTest.path(AMMA_VODI_ACKS,
                R.id.beneficiaryauthentcationlayout, HomeAMAug23AckActivity.class,
                R.id.beneficiarysearchlayout, AmAckAug23SearchAadharActivity.class));
        // The radio button switches the search to a student id. A 7-character id is refused with
        // its own message, and nothing is started.
        search.findViewById(R.id.radiostudentid).performClick();
        assertEquals(" చెల్లుబాటు అయ్యే స్టూడెంట్ ఐ డి  నమోదు చేయండి", submit(search, R.id.studentidedt, "AV23001"));
        assertNull(shadowOf(search).getNextStartedActivity());
    }
}
