/*
 * Rating itself declares no fields and renders as JSON. Its enum lists the rating categories, and
 * each constant pairs a raw key with a display label.
 */
package tw.alnonia.ai.data.api.model;

import tw.alnonia.ai.util.Gsons;

public class Rating {
    public enum RatingType {
        /**
         * For each constant the raw key equals the constant name. The label replaces underscores
         * with spaces, so FUEL_ECONOMY gives "FUEL ECONOMY".
         */
        PERFORMANCE("PERFORMANCE", "PERFORMANCE"),
        COMFORT("COMFORT", "COMFORT"),
        FUEL_ECONOMY("FUEL_ECONOMY", "FUEL ECONOMY"),
        FUN_TO_DRIVE("FUN_TO_DRIVE", "FUN TO DRIVE"),
        INTERIOR_DESIGN("INTERIOR_DESIGN", "INTERIOR DESIGN"),
        EXTERIOR_DESIGN("EXTERIOR_DESIGN", "EXTERIOR DESIGN"),
        BUILD_QUALITY("BUILD_QUALITY", "BUILD QUALITY"),
        RELIABILITY("RELIABILITY", "RELIABILITY");

        private String raw;
        private String displayName;

        RatingType(String raw, String displayName) {
            this.raw = raw;
            this.displayName = displayName;
        }

        /**
         * Returns the raw key rather than the display label. Code that builds request strings from
         * toString therefore gets the underscore form.
         */
        @Override
        public String toString() {
            return raw;
        }
    }

    @Override
    public String toString() {
        return Gsons.getInstance().toJson(this);
    }
}
