/*
 * Gson-mapped, Serializable option lists for vehicle colour, energy, length and type, each a list
 * of label/value pairs.
 */
package com.branelix.mine.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VehicleAttr implements Serializable {
    @SerializedName("color")
    public List<Attr> color;

    @SerializedName("energy")
    public List<Attr> energy;

    @SerializedName("length")
    public List<Attr> length;

    @SerializedName("type")
    public List<Attr> type;

    public static class Attr implements Serializable {
        @SerializedName("label")
        public String label;

        @SerializedName("value")
        public String value;

        /**
         * Returns label, so anything that shows an Attr through toString displays the label and
         * not the value; a null label gives null.
         */
        @Override
        public String toString() {
            return label;
        }
    }
}
