/*
 * A plain Room entity holding one address; Room maps each private field through its getter and
 * setter pair.
 */
package com.melnolio.freshbasket.room.room_model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A saved delivery address of the logged-in customer, one row of the LoginModel table. id is the
 * address id the address API gave it. Serializable, so an address can travel in a Bundle.
 */
@Entity
public class LoginModel implements Serializable {

    @PrimaryKey
    private int id;
    /**
     * The logged-in phone from SharedPref "phone", also sent to the API as phone.
     */
    private String customer_phone;
    /**
     * The map's address line, taken from SharedPref address_line1 when the address is added and
     * kept unchanged through edits.
     */
    private String google_address;
    /**
     * The one field the dialog requires to be non-blank; it also starts the line built for
     * address_line1.
     */
    private String manual_address;
    private String landmark;
    private String floor;
    /**
     * type and is_default stay 0 unless set, and the address dialog sets neither.
     */
    private int type;
    private String label;
    private int is_default;
    private String instructions;
    /**
     * latitude and longitude are 0.0 when no location was stored, and the dialog then leaves
     * SharedPref's lat and lang unchanged.
     */
    private double latitude;
    private double longitude;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCustomer_phone() {
        return customer_phone;
    }

    public void setCustomer_phone(String customer_phone) {
        this.customer_phone = customer_phone;
    }

    public String getGoogle_address() {
        return google_address;
    }

    public void setGoogle_address(String google_address) {
        this.google_address = google_address;
    }

    public String getManual_address() {
        return manual_address;
    }

    public void setManual_address(String manual_address) {
        this.manual_address = manual_address;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
