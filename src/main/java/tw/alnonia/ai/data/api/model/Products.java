/*
 * Wrapper for the "products" array. The list stays null when the key is absent, so check it before
 * you iterate.
 */
package tw.alnonia.ai.data.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import tw.alnonia.ai.util.Gsons;

public class Products {
    @SerializedName("products")
    public List<Product> products;

    @Override
    public String toString() {
        return Gsons.getInstance().toJson(this);
    }
}
