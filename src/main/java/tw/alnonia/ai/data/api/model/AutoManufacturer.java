/*
 * Pairs each car brand's lowercase name with a logo drawable id. Callers pass a free-form brand
 * string to fromName or getResourceId. fromName lowercases it and compares it against each
 * constant's name string as returned by toString. A brand that is not listed resolves to UNKNOWN.
 */
package tw.alnonia.ai.data.api.model;

import java.util.Locale;

import tw.alnonia.ai.R;

/**
 * Car manufacturers with their logo drawables.
 */
public enum AutoManufacturer {
    /**
     * Fallback constant with -1 as its resource, so getResourceId returns -1 rather than a
     * drawable when no brand matches.
     */
    UNKNOWN("unknown", -1),
    ACURA("acura", R.drawable.ic_car_email_acura),
    ALFA("alfa", R.drawable.ic_car_email_alfa_romeo),
    ASTON("aston martin", R.drawable.ic_car_email_aston_martin),
    AUDI("audi", R.drawable.ic_car_email_audi),
    BENTLEY("bentley", R.drawable.ic_car_email_bentley),
    BMW("bmw", R.drawable.ic_car_email_bmw),
    BUICK("buick", R.drawable.ic_car_email_buick),
    CADILLAC("cadillac", R.drawable.ic_car_email_cadillac),
    CHEVROLET("chevrolet", R.drawable.ic_car_email_chevrolet),
    CHRYSLER("chrysler", R.drawable.ic_car_email_chrysler),
    CITROEN("citroen", R.drawable.ic_car_email_citroen),
    DODGE("dodge", R.drawable.ic_car_email_dodge),
    FERRARI("ferrari", R.drawable.ic_car_email_ferrari),
    FIAT("fiat", R.drawable.ic_car_email_fiat),
    FORD("ford", R.drawable.ic_car_email_ford),
    /**
     * Matching uses the string "gmc" and not the constant name, so input "GMC" resolves here.
     */
    GMD("gmc", R.drawable.ic_car_email_gmc),
    HONDA("honda", R.drawable.ic_car_email_honda),
    HUMMER("hummer", R.drawable.ic_car_email_hummer),
    HYUNDAI("hyundai", R.drawable.ic_car_email_hyundai),
    INFINITI("infiniti", R.drawable.ic_car_email_infiniti),
    ISUZU("isuzu", R.drawable.ic_car_email_isuzu),
    JAGUAR("jaguar", R.drawable.ic_car_email_jaguar),
    JEEP("jeep", R.drawable.ic_car_email_jeep),
    KIA("kia", R.drawable.ic_car_email_kia),
    LAMBORGHINI("lamborghini", R.drawable.ic_car_email_lamborghini),
    LAND_ROVER("land rover", R.drawable.ic_car_email_land_rover),
    LEXUS("lexus", R.drawable.ic_car_email_lexus),
    LINCOLN("lincoln", R.drawable.ic_car_email_lincoln),
    MASERATI("maserati", R.drawable.ic_car_email_maserati),
    MAZDA("mazda", R.drawable.ic_car_email_mazda),
    MERCEDESBENZ("mercedes-benz", R.drawable.ic_car_email_mercedes),
    MERCURY("mercury", R.drawable.ic_car_email_mercury),
    MG("mg", R.drawable.ic_car_email_mg),
    MINI("mini", R.drawable.ic_car_email_mini),
    MITSUBISHI("mitsubishi", R.drawable.ic_car_email_mitsubishi),
    NISSAN("nissan", R.drawable.ic_car_email_nissan),
    OLDSMOBILE("oldsmobile", R.drawable.ic_car_email_oldsmobile),
    OPEL("opel", R.drawable.ic_car_email_opel),
    PEUGEOT("peugeot", R.drawable.ic_car_email_peugeot),
    PLYMOUTH("plymouth", R.drawable.ic_car_email_plymouth),
    PONTIAC("pontiac", R.drawable.ic_car_email_pontiac),
    PORSCHE("porsche", R.drawable.ic_car_email_porsche),
    RAM("ram", R.drawable.ic_car_email_ram),
    RENAULT("renault", R.drawable.ic_car_email_renault),
    SAAB("saab", R.drawable.ic_car_email_saab),
    SATURN("saturn", R.drawable.ic_car_email_saturn),
    SCION("scion", R.drawable.ic_car_email_scion),
    SEAT("seat", R.drawable.ic_car_email_seat),
    SMART("smart", R.drawable.ic_car_email_smart),
    SKODA("skoda", R.drawable.ic_car_email_skoda),
    SUBARU("subaru", R.drawable.ic_car_email_subaru),
    SUZUKI("suzuki", R.drawable.ic_car_email_suzuki),
    TOYOTA("toyota", R.drawable.ic_car_email_toyota),
    VOLKSWAGEN("volkswagen", R.drawable.ic_car_email_volkswagen),
    VOLVO("volvo", R.drawable.ic_car_email_volvo),
    ;

    /**
     * value is the lowercase brand text that fromName compares against, and resource is the
     * drawable id or -1.
     */
    private String value;
    private int resource;

    AutoManufacturer(final String value, int resource) {
        this.value = value;
        this.resource = resource;
    }

    /**
     * Always returns an int, for example getResourceId("Tesla") gives UNKNOWN and then -1, so
     * callers must check for -1 before loading a drawable.
     */
    public static int getResourceId(String brand) {
        return fromName(brand).getResource();
    }

    /**
     * Linear scan over values() with exact string equality after lowercasing. "Land Rover" becomes
     * "land rover" and matches LAND_ROVER, but "landrover" or a string with extra spaces falls
     * through to UNKNOWN. A null brand throws NullPointerException at toLowerCase.
     */
    public static AutoManufacturer fromName(String brand) {
        brand = brand.toLowerCase(Locale.US);
        for (final AutoManufacturer brandModel : AutoManufacturer.values()) {
            if (brandModel.toString().equals(brand)) {
                return brandModel;
            }
        }

        return AutoManufacturer.UNKNOWN;
    }

    public int getResource() {
        return resource;
    }

    /**
     * fromName compares against this method, so changing what it returns would break brand lookup.
     */
    @Override
    public String toString() {
        return this.value;
    }
}
