package tw.alnonia.ai.data.api.auth;

import com.google.gson.annotations.SerializedName;

import tw.alnonia.ai.util.Gsons;

/**
 * Body for a social login: the provider's access token and the provider name, e.g. "facebook".
 */
public class SocialAuthData extends AuthData {

    @SerializedName("access_token")
    public final String accessToken;

    @SerializedName("provider")
    public final String provider;

    public SocialAuthData(String accessToken, String provider) {
        this.accessToken = accessToken;
        this.provider = provider;
    }

    @Override
    public String toString() {
        return Gsons.getInstance().toJson(this);
    }
}
