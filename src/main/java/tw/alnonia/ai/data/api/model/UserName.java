/*
 * Carries a profile name update as JSON with the keys "first_name" and "gender". It is built
 * through the nested Builder.
 */
package tw.alnonia.ai.data.api.model;

import com.google.gson.annotations.SerializedName;

import tw.alnonia.ai.util.Gsons;

/**
 * Profile name update. The nick name is the User's first_name. gender is sent as the picked
 * label.
 */
public class UserName {
    @SerializedName("first_name")
    public final String nickName;
    @SerializedName("gender")
    public final String gender;

    /**
     * The constructor is package-private, so code outside this package has to use the Builder.
     */
    UserName(String nickName, String gender) {
        this.nickName = nickName;
        this.gender = gender;
    }

    @Override
    public String toString() {
        return Gsons.getInstance().toJson(this);
    }

    public static class Builder {
        private String nickName;
        private String gender;

        public Builder setNickName(String nickName) {
            this.nickName = nickName;
            return this;
        }

        public Builder setGender(String gender) {
            this.gender = gender;
            return this;
        }

        /**
         * A field that was never set is passed to the constructor as null.
         */
        public UserName build() {
            return new UserName(nickName, gender);
        }
    }
}
