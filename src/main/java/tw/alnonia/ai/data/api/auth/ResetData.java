/*
 * Immutable request body carrying one email; both the reset call and the confirmation resend call
 * send it.
 */
package tw.alnonia.ai.data.api.auth;

import com.google.gson.annotations.SerializedName;

import tw.alnonia.ai.util.Gsons;

public class ResetData {

    @SerializedName("email")
    public final String email;

    public ResetData(String email) {
        this.email = email;
    }

    @Override
    public String toString() {
        return Gsons.getInstance().toJson(this);
    }
}
