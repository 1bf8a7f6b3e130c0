/*
 * Profile of the signed-in account, as returned by /v2/user and cached as JSON in the profile
 * preference. report_quota lands in credits, and oauth_connections lists the linked providers,
 * which isFacebookUser searches for "facebook".
 */
package tw.alnonia.ai.data.api.auth;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import tw.alnonia.ai.util.Gsons;

public class User {

    @SerializedName("id")
    public long userId;

    @SerializedName("email")
    public String email;

    @SerializedName("confirmed_at")
    public String confirmedAt;

    @SerializedName("first_name")
    public String firstName;

    @SerializedName("referral_code")
    public String referralCode;

    @SerializedName("oauth_connections")
    public List<String> oauthConnections;

    @SerializedName("report_quota")
    public int credits;

    @Override
    public String toString() {
        return Gsons.getInstance().toJson(this);
    }
}
