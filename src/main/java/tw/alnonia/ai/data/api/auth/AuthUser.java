/*
 * Holds the authentication token that UserManager stores as JSON and reads back to decide the
 * login state.
 */
package tw.alnonia.ai.data.api.auth;

import com.google.gson.annotations.SerializedName;

import tw.alnonia.ai.util.Gsons;

public class AuthUser {

    @SerializedName("authentication_token")
    public String authenticationToken;

    @Override
    public String toString() {
        return Gsons.getInstance().toJson(this);
    }
}
