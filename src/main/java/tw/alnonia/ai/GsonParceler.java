/*
 * Turns Flow history entries into Parcelables and back through Gson. wrap stores each instance as
 * a JSON object holding its class name and its serialized fields, inside a Parcelable that carries
 * only that string. unwrap parses the object and asks Gson for the named class, so a saved screen
 * can be restored only while its class keeps the same name.
 */
package tw.alnonia.ai;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import flow.StateParceler;

/**
 * Saves each screen of the history as JSON together with its class name.
 */
public class GsonParceler implements StateParceler {
    private final Gson gson;

    public GsonParceler(Gson gson) {
        this.gson = gson;
    }

    @Override public Parcelable wrap(Object instance) {
        JsonObject json = new JsonObject();
        json.addProperty("type", instance.getClass().getName());
        json.add("value", gson.toJsonTree(instance));
        return new Wrapper(json.toString());
    }

    @Override public Object unwrap(Parcelable parcelable) {
        // Only Wrapper instances made by wrap can be passed here; any other Parcelable fails the
        // cast.
        JsonObject json = gson.fromJson(((Wrapper) parcelable).json, JsonObject.class);
        try {
            return gson.fromJson(json.get("value"), Class.forName(json.get("type").getAsString()));
        } catch (ClassNotFoundException e) {
            // A renamed or removed screen class ends up here.
            throw new IllegalStateException(e);
        }
    }

    private static class Wrapper implements Parcelable {
        final String json;

        Wrapper(String json) {
            this.json = json;
        }

        @Override public int describeContents() {
            return 0;
        }

        @Override public void writeToParcel(Parcel out, int flags) {
            out.writeString(json);
        }

        public static final Parcelable.Creator<Wrapper> CREATOR = new Parcelable.Creator<Wrapper>() {
            @Override public Wrapper createFromParcel(Parcel in) {
                return new Wrapper(in.readString());
            }

            @Override public Wrapper[] newArray(int size) {
                return new Wrapper[size];
            }
        };
    }
}
