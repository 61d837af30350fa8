/*
 * Gson-mapped, Serializable record of a vehicle registration's text fields, all strings, plus the
 * picture's imagePath and url, the owner name and a driverId. Two getters turn the mass strings
 * approvedLoad and unladenMass from kilograms into tonnes for display. They return null instead of
 * throwing when a value is missing or cannot be parsed.
 */
package com.branelix.mine.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IdentifyVehicle implements Serializable {
    @SerializedName("address")
    public String address;
    @SerializedName("number")
    public String number;
    @SerializedName("issuing_authority")
    public String issuingAuthority;
    @SerializedName("register_date")
    public String registerDate;
    @SerializedName("issue_date")
    public String issueDate;
    @SerializedName("file_no")
    public String fileNo;
    @SerializedName("model")
    public String model;
    @SerializedName("vin")
    public String vin;
    @SerializedName("engine_no")
    public String engineNo;
    @SerializedName("vehicle_type")
    public String vehicleType;
    @SerializedName("use_character")
    public String useCharacter;
    @SerializedName("dimension")
    public String dimension;
    @SerializedName("gross_mass")
    public String grossMass;
    @SerializedName("unladen_mass")
    public String unladenMass;
    @SerializedName("approved_load")
    public String approvedLoad;
    @SerializedName("approved_passengers")
    public String approvedPassengers;
    @SerializedName("traction_mass")
    public String tractionMass;
    @SerializedName("remarks")
    public String remarks;
    @SerializedName("inspection_record")
    public String inspectionRecord;

    //行驶证照片信息
    @SerializedName("imagePath")
    public String imagePath;
    @SerializedName("url")
    public String url;
    @SerializedName("name")//所有人
    public String name;

    @SerializedName("driverId")
    public Integer driverId;

    /**
     * Takes the text before the first "kg", parses it and multiplies by 0.001, so "1500kg" gives
     * "1.5". A string without "kg" is parsed whole. A null field or non-numeric text throws inside
     * the try and gives null.
     */
    public String getApprovedLoadTon() {
        try {
            return String.valueOf(Double.parseDouble(approvedLoad.split("kg")[0]) * 0.001);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same kilogram-to-tonne conversion as getApprovedLoadTon, applied to unladenMass: "2000kg"
     * gives "2.0", and missing or unparseable text gives null.
     */
    public String getUnladenMassTon() {
        try {
            return String.valueOf(Double.parseDouble(unladenMass.split("kg")[0]) * 0.001);
        } catch (Exception e) {
            return null;
        }
    }
}
