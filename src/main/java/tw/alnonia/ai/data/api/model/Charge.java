/*
 * Maps each field to the snake_case key the server receives, through SerializedName, and prints
 * the same JSON from toString.
 */
package tw.alnonia.ai.data.api.model;

import com.google.gson.annotations.SerializedName;

import tw.alnonia.ai.util.Gsons;

/**
 * Purchase request: quantity and product, the shipping fields (null for products without an
 * adapter) and the Stripe card token.
 */
public class Charge {
    @SerializedName("quantity")
    public final int quantity;
    @SerializedName("product_id")
    public final long productId;
    @SerializedName("city")
    public final String city;
    @SerializedName("country")
    public final String country;
    @SerializedName("address")
    public final String address;
    @SerializedName("state")
    public final String state;
    @SerializedName("zip")
    public final String zip;
    @SerializedName("name")
    public final String name;
    @SerializedName("stripe_token")
    public final String stripeToken;

    /**
     * The six strings come in the order city, country, address, state, zip, name. All are String,
     * so swapped arguments still compile and go out under the wrong keys.
     */
    public Charge(int quantity, long productId, String city, String country, String address,
                  String state, String zip, String name, String stripeToken) {
        this.quantity = quantity;
        this.productId = productId;
        this.city = city;
        this.country = country;
        this.address = address;
        this.state = state;
        this.zip = zip;
        this.name = name;
        this.stripeToken = stripeToken;
    }

    @Override
    public String toString() {
        // Prints every field as it would be sent, the stripe_token included.
        return Gsons.getInstance().toJson(this);
    }
}
