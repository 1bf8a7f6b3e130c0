/*
 * Holds the per-field error message lists returned inside AuthResponse, one list per JSON key;
 * toString renders the object back as JSON through the shared Gson instance.
 */
package tw.alnonia.ai.data.api.auth;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import tw.alnonia.ai.util.Gsons;

public class AuthErrors {

    @SerializedName("email")
    public List<String> email;

    @SerializedName("password")
    public List<String> password;

    @SerializedName("passwordConfirm")
    public List<String> passwordConfirmErrors;

    @SerializedName("first_name")
    public List<String> nickName;

    @Override
    public String toString() {
        return Gsons.getInstance().toJson(this);
    }
}
