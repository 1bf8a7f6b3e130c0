/*
 * Part of the stand-in for the app's backend: what a VIN itself tells (ISO 3779), without any
 * vehicle database. The maker is looked up by the first three characters (WMI) in a small table
 * of makers the app has logos for (names as data.api.model.AutoManufacturer spells them).
 */
package tw.alnonia.ai.host.server;

import java.time.Year;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

final class Vins {

    /** Model-year codes of position 10 in order: A = 1980 (or 2010), ..., 9 = 2009 (or 2039). */
    private static final String YEAR_CODES = "ABCDEFGHJKLMNPRSTVWXY123456789";

    private static final Map<String, String> MAKERS = new HashMap<>();

    private static void maker(String name, String wmis) {
        for (String wmi : wmis.split(" ")) {
            MAKERS.put(wmi, name);
        }
    }

    static {
        maker("Acura", "JH4 19U 5J8 2HN");
        maker("Aston Martin", "SCF");
        maker("Audi", "WAU WA1 TRU");
        maker("Bentley", "SCB");
        maker("BMW", "WBA WBS WBX 5UX 4US");
        maker("Buick", "1G4 2G4 5GA KL4");
        maker("Cadillac", "1G6 1GY");
        maker("Chevrolet", "1G1 1GC 1GN 2G1 3G1 3GN 3GC KL1");
        maker("Chrysler", "1C3 2C3 2A4 2A8");
        maker("Citroen", "VF7");
        maker("Dodge", "1B3 1B7 2B3 1D4 1D7 2D4 3D7");
        maker("Ferrari", "ZFF");
        maker("Fiat", "ZFA 3C3");
        maker("Ford", "1FA 1FD 1FM 1FT 1ZV 2FA 2FM 2FT 3FA WF0");
        maker("GMC", "1GT 1GK 1GD 2GT 2GK 3GT");
        maker("Honda", "1HG JHM 2HG 2HK 5FN 5J6 SHH");
        maker("Hummer", "5GR 5GT");
        maker("Hyundai", "KMH KM8 5NP 5NM");
        maker("Infiniti", "JNK JNR 5N3");
        maker("Isuzu", "JAA JAC 4S2");
        maker("Jaguar", "SAJ");
        maker("Jeep", "1J4 1J8 1C4");
        maker("Kia", "KNA KND 5XY 5XX");
        maker("Lamborghini", "ZHW");
        maker("Land Rover", "SAL");
        maker("Lexus", "JTH JTJ 2T2 58A");
        maker("Lincoln", "1LN 5LM 3LN");
        maker("Maserati", "ZAM");
        maker("Mazda", "JM1 JM3 JMZ 1YV 4F2 3MZ");
        maker("Mercedes-Benz", "WDB WDD WDC W1K W1N 4JG 55S");
        maker("Mercury", "1ME 2ME 4M2");
        maker("Mini", "WMW");
        maker("Mitsubishi", "JA3 JA4 4A3 4A4 ML3");
        maker("Nissan", "JN1 JN8 1N4 1N6 3N1 5N1");
        maker("Oldsmobile", "1G3 2G3");
        maker("Opel", "W0L W0V");
        maker("Peugeot", "VF3");
        maker("Plymouth", "1P3 1P4");
        maker("Pontiac", "1G2 2G2 5Y2 6G2");
        maker("Porsche", "WP0 WP1");
        maker("Ram", "1C6 3C6 3C7");
        maker("Renault", "VF1");
        maker("Saab", "YS3");
        maker("Saturn", "1G8 5GZ");
        maker("Scion", "JTK JTL");
        maker("Seat", "VSS");
        maker("Skoda", "TMB");
        maker("Smart", "WME");
        maker("Subaru", "JF1 JF2 4S3 4S4");
        maker("Suzuki", "JS2 JS3 2S3");
        maker("Toyota", "JT2 JT3 JTD JTE JTM JTN 4T1 4T3 4T4 5TD 5TF 5YF 2T1 2T3 3TM");
        maker("Volkswagen", "WVW WVG WV1 WV2 1VW 3VW");
        maker("Volvo", "YV1 YV4");
    }

    /** A decoded VIN: the VIN in upper case, its model year and its maker. */
    static final class Vin {
        final String vin;
        final int year;
        final String make;

        Vin(String vin, int year, String make) {
            this.vin = vin;
            this.year = year;
            this.make = make;
        }
    }

    private Vins() {
    }

    /**
     * Returns null unless the VIN has 17 valid characters (digits and letters but I, O, Q), a valid
     * year code and a maker in the table. The check digit is not verified.
     */
    static Vin decode(String vin) {
        if (vin == null) {
            return null;
        }
        String v = vin.trim().toUpperCase(Locale.US);
        if (!v.matches("[A-HJ-NPR-Z0-9]{17}")) {
            return null;
        }
        String make = MAKERS.get(v.substring(0, 3));
        int code = YEAR_CODES.indexOf(v.charAt(9));
        if (make == null || code < 0) {
            return null;
        }
        // A letter in position 7 marks the 2010-2039 cycle; a year too far ahead falls back a cycle.
        int year = 1980 + code + (Character.isLetter(v.charAt(6)) ? 30 : 0);
        if (year > Year.now().getValue() + 1) {
            year -= 30;
        }
        return new Vin(v, year, make);
    }
}
