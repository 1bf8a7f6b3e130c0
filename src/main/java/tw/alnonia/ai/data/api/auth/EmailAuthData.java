package tw.alnonia.ai.data.api.auth;

import com.google.gson.annotations.SerializedName;

import tw.alnonia.ai.util.Gsons;

/**
 * Body for e-mail login and sign-up. Login passes a null confirmation, which Gson leaves out.
 * The keys match the ones AuthErrors reads back.
 */
public class EmailAuthData extends AuthData {

    @SerializedName("email")
    public final String email;

    @SerializedName("password")
    public final String password;

    @SerializedName("passwordConfirm")
    public final String passwordConfirm;

    public EmailAuthData(String email, String password, String passwordConfirm) {
        this.email = email;
        this.password = password;
        this.passwordConfirm = passwordConfirm;
    }

    @Override
    public String toString() {
        return Gsons.getInstance().toJson(this);
    }
}
