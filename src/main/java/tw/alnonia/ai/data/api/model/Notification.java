package tw.alnonia.ai.data.api.model;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import tw.alnonia.ai.util.Gsons;

/**
 * A message from the backend's notification center, cached in the `Notification` table under
 * the server's id. createdAt is UTC, e.g. "2016-03-01T08:30:00.000000".
 */
public class Notification extends BaseModel {
    @SerializedName("id")
    public long id;

    @SerializedName("message")
    public String message;

    /**
     * "page#label#addCarByVin" or "link#label#url"; see DialogHelper.NotificationActionType.
     */
    @SerializedName("action")
    public String action;

    @SerializedName("read")
    public boolean read;

    @SerializedName("created_at")
    public String createdAt;

    @Override
    public String toString() {
        return Gsons.getInstance().toJson(this);
    }
}
