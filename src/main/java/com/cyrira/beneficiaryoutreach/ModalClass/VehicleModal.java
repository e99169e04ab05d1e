/*
 * Pairs a vehicle number with a status string, both plain text with accessors and no validation,
 * so the class can be serialized and passed as a single object.
 */
package com.cyrira.beneficiaryoutreach.ModalClass;

import java.io.Serializable;

public class VehicleModal implements Serializable {
    String Vehiclenum;
    String Vehiclenumstatus;

    public String getVehiclenum() {
        return Vehiclenum;
    }

    public void setVehiclenum(String vehiclenum) {
        Vehiclenum = vehiclenum;
    }

    public String getVehiclenumstatus() {
        return Vehiclenumstatus;
    }

    public void setVehiclenumstatus(String vehiclenumstatus) {
        Vehiclenumstatus = vehiclenumstatus;
    }
}
