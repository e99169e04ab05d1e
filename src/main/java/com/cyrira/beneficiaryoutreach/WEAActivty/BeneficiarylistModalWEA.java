/*
 * Holds one person's identity fields and four survey answers as plain strings. Each value is read
 * and written through its matching getter and setter, with no checks or conversion. Implementing
 * Serializable lets instances go through Java object serialization.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty;

import java.io.Serializable;

/** One household member of the WEA household list, with the household survey's answers. */
public class BeneficiarylistModalWEA implements Serializable {

    /**
     * Fields are package-private and null until set, so code in the same package can read or
     * assign them directly without the accessors.
     */
    String id, name, gender, tribal_ROFR, Q2_LAND, Q3_RTA, Q4_ENERGY;

    public String getId() {
        return id;
    }

    /**
     * The parameter shadows the field, so the this qualifier is needed here and in every setter.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getTribal_ROFR() {
        return tribal_ROFR;
    }

    public void setTribal_ROFR(String tribal_ROFR) {
        this.tribal_ROFR = tribal_ROFR;
    }

    public String getQ2_LAND() {
        return Q2_LAND;
    }

    public void setQ2_LAND(String Q2_LAND) {
        this.Q2_LAND = Q2_LAND;
    }

    public String getQ3_RTA() {
        return Q3_RTA;
    }

    public void setQ3_RTA(String Q3_RTA) {
        this.Q3_RTA = Q3_RTA;
    }

    public String getQ4_ENERGY() {
        return Q4_ENERGY;
    }

    public void setQ4_ENERGY(String Q4_ENERGY) {
        this.Q4_ENERGY = Q4_ENERGY;
    }
}
