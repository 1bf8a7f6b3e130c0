/*
 * Seller contact details attached to a report. Client code builds it through the constructor,
 * setting all five fields at once.
 */
package tw.alnonia.ai.data.api.model;

import com.google.gson.annotations.SerializedName;

import tw.alnonia.ai.util.Gsons;

public class Seller {
    @SerializedName("name")
    public String name;
    @SerializedName("email")
    public String email;
    @SerializedName("phone")
    public String phone;
    @SerializedName("address")
    public String address;
    @SerializedName("note")
    public String note;

    /**
     * Assigns each argument as given, with no checks, so any field may be null or empty.
     */
    public Seller(String name, String email, String phone, String address, String note) {
        this.name = name;
        this.email = email;
        this.phone = phone;
        this.address = address;
        this.note = note;
    }

    @Override
    public String toString() {
        return Gsons.getInstance().toJson(this);
    }
}
