package tw.alnonia.ai.data.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import tw.alnonia.ai.util.Gsons;

/**
 * One page of the backend's notifications.
 */
public class Notifications {
    @SerializedName("items")
    public List<Notification> items;

    /**
     * Caches every notification of the page, replacing the stored one with the same id.
     */
    public void save() {
        if (items != null) {
            for (Notification notification : items) {
                notification.save();
            }
        }
    }

    @Override
    public String toString() {
        return Gsons.getInstance().toJson(this);
    }
}
