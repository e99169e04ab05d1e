/*
 * Runs DatabaseHandler under Robolectric against the application context and checks three
 * write-then-read flows. One covers household rows filtered by secretariat, cluster and ROFR
 * value. Another covers saved surveys counted as pending by status. The last covers single JSON
 * lists of clusters and secretariats. Each test ends by clearing the tables it filled.
 */
package com.cyrira.beneficiaryoutreach.DataBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.cyrira.beneficiaryoutreach.ModalClass.BeneficiaryDataSavingModal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {

    /**
     * JUnit creates a new test instance, and therefore a new handler, for each test method.
     */
    private final DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());

    /**
     * Every household built here shares secretariat 10690001 and gets an HID of "H-" plus its
     * HHID.
     */
    private static BeneficiaryDataSavingModal household(String hhid, String name, String cluster, String rofr) {
        BeneficiaryDataSavingModal m = new BeneficiaryDataSavingModal();
        m.setHHID(hhid);
        m.setMember_Name(name);
        m.setHID("H-" + hhid);
        m.setClusterId(cluster);
        m.setSec_code("10690001");
        m.setROFR_AssignedPatta(rofr);
        return m;
    }

    @Test
    public void householdsAreReadBackBySecretariatClusterAndHousehold() {
        db.insertHouseholdData(household("HH1", "Lakshmi", "C1", "Yes"));
        db.insertHouseholdData(household("HH2", "Ramana", "C2", "No"));

        // HH1 sits in cluster C1 and HH2 in cluster C2, so the secretariat is expected to yield
        // two clusters.
        assertEquals(2, db.getClusters("10690001").size());
        assertEquals("Ramana", db.getHHIDData("HH2").get(0).getMember_Name());

        // Filtering by C1 and "Yes" matches only HH1, while C1 with "No" matches nothing, because
        // HH2 is in C2.
        List<BeneficiaryDataSavingModal> rows = db.getHouseholdData("C1", "Yes");
        assertEquals(1, rows.size());
        assertEquals("HH1", rows.get(0).getHHID());
        assertTrue(db.getHouseholdData("C1", "No").isEmpty());

        db.deleteHHIDData("HH1");
        assertTrue(db.getHHIDData("HH1").isEmpty());
        db.householdDataTableDelete();
        // After the table is cleared, the secretariat has no clusters left.
        assertTrue(db.getClusters("10690001").isEmpty());
    }

    @Test
    public void savedSurveyIsPendingUntilItsStatusIsUpdated() {
        BeneficiaryDataSavingModal survey = new BeneficiaryDataSavingModal();
        survey.setHHID("HH7");
        survey.setJsonObject("{\"HHID\":\"HH7\"}");
        survey.setImage("img");
        db.insertBeneficiarySaveData(survey);

        // A freshly inserted survey is expected to count as pending before any status is set.
        assertEquals(1, db.beneficiarySaveDataCount());
        List<BeneficiaryDataSavingModal> pending = db.getBeneficiarySavedataSqliteRecords();
        assertEquals("{\"HHID\":\"HH7\"}", pending.get(0).getJsonObject());
        assertTrue(db.checkIfRecordExist("HH7"));

        // Status "2" keeps the survey in the pending count, while status "1" drops it from the
        // count even though the record still exists.
        db.updateBeneficarySaveDataStatus("HH7", "2", "retry");
        assertEquals(1, db.beneficiarySaveDataCount());
        db.updateBeneficarySaveDataStatus("HH7", "1", "uploaded");
        assertEquals(0, db.beneficiarySaveDataCount());
        assertTrue(db.checkIfRecordExist("HH7"));

        db.saveDataTableDelete();
        assertFalse(db.checkIfRecordExist("HH7"));
    }

    @Test
    public void clusterAndSecretariatListsAreReadUntilCleared() {
        // Two cluster inserts are made, yet the read below expects the first list, "[\"C1\"]".
        db.insertCluster_JSON("[\"C1\"]");
        db.insertCluster_JSON("[\"C2\"]");
        // The secretariat insert is expected to report 1.
        assertEquals(1, db.insertSecCode_JSON("[\"S1\"]"));
        assertEquals("[\"C1\"]", db.getCLUSTER_LIST_JsonData());
        assertEquals("[\"S1\"]", db.getSECCODE_LIST_JsonData());

        db.clusterTableDelete();
        db.seccodeTableDelete();
        assertEquals(null, db.getCLUSTER_LIST_JsonData());
        assertEquals(null, db.getSECCODE_LIST_JsonData());
        // The household list was never written, so it reads null, like the two cleared lists.
        assertEquals(null, db.getHOUSEHOLD_LIST_JsonData());
    }
}
