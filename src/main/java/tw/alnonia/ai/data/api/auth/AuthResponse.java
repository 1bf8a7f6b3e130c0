/*
 * Result of register, login and social login: a user carrying the token, or field errors. toString
 * renders it as JSON.
 */
package tw.alnonia.ai.data.api.auth;

import com.google.gson.annotations.SerializedName;

import tw.alnonia.ai.util.Gsons;

public class AuthResponse {

    @SerializedName("user")
    public AuthUser user;

    @SerializedName("errors")
    public AuthErrors errors;

    @Override
    public String toString() {
        return Gsons.getInstance().toJson(this);
    }
}
