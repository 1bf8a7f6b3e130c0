/*
 * Finds a CarProfile row by vin; getOrCreate falls back to a new, unsaved profile carrying that
 * vin. A lookup that throws counts as no match, so getOrCreate then returns a new profile as well.
 */
package tw.alnonia.ai.data.api.model;

import com.raizlabs.android.dbflow.sql.language.SQLite;

public class CarProfileHelper {
    /**
     * Private so the class is only used through its static methods.
     */
    private CarProfileHelper() {

    }

    public static CarProfile getOrCreate(String vin) {
        CarProfile carProfile = CarProfileHelper.findByVin(vin);
        if (carProfile == null) {
            carProfile = new CarProfile();
            carProfile.vin = vin;
        }
        return carProfile;
    }

    public static CarProfile findByVin(String vin) {
        CarProfile carProfile = null;
        try {
            carProfile = SQLite.select()
                    .from(CarProfile.class)
                    .where(CarProfile_Table.vinProperty.eq(vin))
                    .querySingle();
        } catch (Exception e) {
            // A failed lookup is treated as not found
        }
        return carProfile;
    }
}
