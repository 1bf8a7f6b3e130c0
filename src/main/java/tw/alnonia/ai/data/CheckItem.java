/*
 * Catalogue of vehicle title brand codes, each constant pairing a numeric code with a display
 * title and a longer description. The codes are sparse and do not follow constant order, so
 * lookups go by code, not ordinal. nameForCode and descriptionForCode each use a static
 * SparseArray that is filled from values() on its first call and reused afterwards. Either method
 * returns null for a code with no matching constant.
 */
package tw.alnonia.ai.data;

import android.util.SparseArray;

public enum CheckItem {
    /**
     * Code 1 is what nameForCode(1) and descriptionForCode(1) resolve to, while this constant's
     * ordinal is 0. The code field, not ordinal(), is therefore the lookup key throughout.
     */
    FLOOD_DAMAGE(1, "Flood damage", "A flood damage record means the vehicle damaged by freshwater flood (or it " +
            "is unknown whether the damage was caused by fresh water or salt water)."),
    FIRE_DAMAGE(2, "Fire damage", "A fire damage record means that the vehicle was damaged by fire."),
    HAIL_DAMAGE(3, "Hail damage", "Vehicle damaged by hail."),
    SALT_WATER_DAMAGE(4, "Salt water damage", "Vehicle damaged by saltwater flood."),
    VANDALISM(5, "Vandalism", "Vehicle damaged by vandals."),
    KIT(6, "Kit", "A Vehicle that has been built by combining a chassis with a different " +
            "(non-matching VIN) frame, engine, and body parts. The VIN on the chassis is used as the vehicle's VIN."),
    DISMANTLED(7, "Dismantled", "The vehicle can only be sold as parts and can not be legally driven."),
    JUNK(8, "Junk", "The vehicle is incapable of safe operation for use on the roads or highways and has " +
            "no resale value except as a source of parts or scrap, or the vehicle's owner has irreversibly designated " +
            "the vehicle as a source of parts or scrap. This vehicle shall never be titled or registered. Also known as " +
            "non-repairable, scrapped, or destroyed."),
    REBUILT(9, "Rebuilt", "The vehicle, previously branded salvage, has passed anti-theft and safety " +
            "inspections, or other jurisdiction procedures, to ensure the vehicle was rebuilt to required standards. " +
            "Also known as prior salvage (salvaged)."),
    RECONSTRUCTED(10, "Reconstructed", "A vehicle that has been permanently altered from original " +
            "construction by removing, adding, or substituting major components."),
    /**
     * Code 11 is one of three salvage brands; SALVAGE_STOLEN (49) and
     * SALVAGE_REASONS_OTHER_THAN_DAMAGE_STOLEN (50) are the others. Each has its own title, so
     * descriptionForCode tells them apart only by code.
     */
    SALVAGE(11, "Salvage: Damage or Not Specified", "Any vehicle which has been wrecked, " +
            "destroyed or damaged, to the extent that the total estimated or actual cost of parts and labor " +
            "to rebuild or reconstruct the vehicle to its pre-accident condition and for legal operation on " +
            "roads or highways exceeds a jurisdiction-defined percentage of the retail value of the vehicle. The retail " +
            "value of the vehicle is determined by a current edition of a nationally recognized compilation (to " +
            "include automated data bases) of retail values. Salvage--Damage or Not Specified also " +
            "includes any vehicle to which an insurance company acquires owner-ship pursuant to a damage " +
            "settlement, or any vehicle that the vehicle's owner may wish to designate as a salvage vehicle " +
            "by obtaining a salvage title, without regard to extent of the vehicle's damage and repairs, " +
            "or any vehicle for which the jurisdiction cannot distinguish the reason the vehicle was designated salvage."),
    TEST_VEHICLE(12, "Test Vehicle", "The vehicle is built and retained by the manufacturer for testing."),
    REFURBISHED(13, "Refurbished", "Any vehicle modified by the installation of a new cab and chassis for the " +
            "existing coach which has been renovated, resulting in a vehicle of greater value or a vehicle with a " +
            "new style."),
    /**
     * Code 14 is followed directly by 16; no constant holds 15, so nameForCode(15) and
     * descriptionForCode(15) both return null.
     */
    COLLISION(14, "Collision", "Vehicle damaged by collision."),
    /**
     * Ordinal 14 but code 16, the first place where the two diverge; indexing values() by code
     * would land on the wrong constant from here on.
     */
    SALVAGE_RETENTION(16, "Salvage Retention", "The vehicle is branded salvage and is kept by the owner."),
    PRIOR_TAXI(17, "Prior Taxi", "Vehicle previously registered as a taxi."),
    PRIOR_POLICE(18, "Prior Police", "Vehicle previously registered as a police vehicle."),
    ORIGINAL_TAXI(19, "Original Taxi", "Vehicle is currently registered as a taxi."),
    ORIGINAL_POLICE(20, "Original Police", "Vehicle is currently registered as a police vehicle."),
    REMANUFACTURED(21, "Remanufactured", "Vehicle was reconstructed by the manufacturer."),
    /**
     * Its description points to codes 45 and 46, which are GRAY_MARKET_NONCOMPLIANT and
     * GRAY_MARKET_COMPLIANT below. All three constants stay in both lookup tables, so code 22
     * still resolves to "Gray Market".
     */
    GRAY_MARKET(22, "Gray Market", "Vehicle was manufactured for use outside of the United States and has been " +
            "brought into the United States. Brand 22 has been replaced by brands 45 and 46, as of 6/25/01."),
    WARRANTY_RETURN(23, "Warranty Return", "Vehicle returned to the manufacturer because of a breach in the " +
            "warranty."),
    ANTIQUE(24, "Antique", "The vehicle is over 50 years old."),
    CLASSIC(25, "Classic", "The vehicle is over 20 years old and adheres to other jurisdiction-specific " +
            "criteria, e.g., vehicle make, condition, etc."),
    AGRICULTURAL_VEHICLE(26, "Agricultural Vehicle", "The vehicle will primarily be operated on private " +
            "roads for agricultural purposes."),
    LOGGING_VEHICLE(27, "Logging Vehicle", "The vehicle will primarily be operated on private roads for " +
            "logging purposes."),
    STREET_ROD(28, "Street Rod", "The vehicle has been modified to not conform with the manufacturer's " +
            "specifications, and the modifications adhere to jurisdiction-specific criteria."),
    VEHICLE_CONTAINS_REISSUED_VIN(29, "Vehicle Contains Reissued VIN", "The chassis VIN has been reissued, i.e. " +
            "the same VIN is reused."),
    REPLICA(30, "Replica", "A vehicle with a body built to resemble and be a reproduction of another vehicle " +
            "of a given year and given manufacturer."),
    TOTALED(31, "Totaled", "A vehicle that is declared a total loss by a jurisdiction or an insurer that is " +
            "obligated to cover the loss or that the insurer takes possession of or title to."),
    /**
     * Code 32; PRIOR_OWNER_RETAINED (38) describes a vehicle that earlier carried this brand and
     * was sold.
     */
    OWNER_RETAINED(32, "Owner Retained", "A vehicle that has been declared by the insurance company to be a " +
            "total loss but the owner maintains possession and ownership of the vehicle."),
    BOND_POSTED(33, "Bond Posted", "The insurance company has issued a bond on the vehicle because the ownership " +
            "of the vehicle cannot be proven; this allows the vehicle to be sold and titled. " +
            "Note: This brand is not valid after January 17, 2003."),
    MEMORANDUM_COPY(34, "Memorandum Copy", "The title document is a facsimile title and not the active " +
            "(original or duplicate) title document."),
    /**
     * Its description refers to code 7, which is DISMANTLED above; both codes remain resolvable,
     * so nameForCode(35) still returns "Parts Only".
     */
    PARTS_ONLY(35, "Parts Only", "The vehicle may only be used for parts. This code is no longer used, use " +
            "'07 - Dismantled'."),
    RECOVERED_THEFT(36, "Recovered Theft", "The vehicle was previously titled as salvage due to theft. " +
            "The Vehicle has been repaired and inspected (or complied with other jurisdiction procedures) and " +
            "may be legally driven."),
    UNDISCLOSED_LIEN(37, "Undisclosed Lien", "The vehicle has entered the titling jurisdiction from " +
            "a jurisdiction that does not disclose lien-holder information on the title. The titling jurisdiction " +
            "may issue a new title without this brand if no notice of a security interest in the vehicle is received, " +
            "within a jurisdiction defined timeframe. Note: This brand is not valid after January 17, 2003."),
    /**
     * Refers back to the owner-retained brand, which is OWNER_RETAINED with code 32.
     */
    PRIOR_OWNER_RETAINED(38, "Prior Owner Retained", "A vehicle that was previously branded owner retained " +
            "and was sold. The new owner's title contains this brand."),
    VEHICLE_NONCONFORMITY_UNCORRECTED(39, "Vehicle Non-conformity Uncorrected", "A non-safety defect " +
            "reported to the jurisdiction by the vehicle manufacturer remains uncorrected."),
    VEHICLE_NONCONFORMITY_CORRECTED(40, "Vehicle Non-conformity Corrected", "A non-safety defect reported " +
            "to the jurisdiction by the vehicle manufacturer has been corrected."),
    VEHICLE_SAFETY_DEFECT_UNCORRECTED(41, "Vehicle Safety Defect Uncorrected", "A safety defect " +
            "reported to the jurisdiction by the vehicle manufacturer remains uncorrected."),
    VEHICLE_SAFETY_DEFECT_CORRECTED(42, "Vehicle Safety Defect Corrected", "A safety defect reported to " +
            "the jurisdiction by the vehicle manufacturer has been corrected."),
    /**
     * Code 43 is followed by 45; no constant holds 44, so lookups for 44 return null.
     */
    VIN_REPLACED(43, "VIN Replaced", "VIN replaced by a new state assigned VIN. A title should not be issued " +
            "for the VIN. This brand can be issued for rebuilt vehicles."),
    /**
     * First of the two brands that the GRAY_MARKET description names as its replacements.
     */
    GRAY_MARKET_NONCOMPLIANT(45, "Gray Market: Non-compliant", "Vehicle was manufactured for use outside " +
            "the United States and has been brought into the United States. The vehicle is not in compliance with " +
            "applicable federal standards."),
    GRAY_MARKET_COMPLIANT(46, "Gray Market: Compliant", "Vehicle was manufactured for use outside the United " +
            "States and has been brought into the United States. The vehicle is in compliance with " +
            "applicable federal standards."),
    MANUFACTURER_BUY_BACK(47, "Manufacturer Buy Back", "A vehicle that has been bought back by the manufacturer " +
            "under jurisdiction -defined regulations or laws, such as lemon laws. For example, the manufacturer " +
            "could be obligated to buy back the vehicle when a specified number of repair attempts fails to correct " +
            "a major problem on a new vehicle, or if a new vehicle has been out of service for repair for the same " +
            "problem for a cumulative period of 30 days or more, within one year of purchase."),
    FORMER_RENTAL(48, "Former Rental", "Vehicle has been used as a rental vehicle."),
    SALVAGE_STOLEN(49, "Salvage: Stolen", "Any vehicle the reporting jurisdiction considers salvage because " +
            "an insurance company has acquired ownership pursuant to a settlement based on the theft of the vehicle."),
    /**
     * Its description refers to the other two salvage brands, SALVAGE (11) and SALVAGE_STOLEN
     * (49), and covers cases outside them.
     */
    SALVAGE_REASONS_OTHER_THAN_DAMAGE_STOLEN(50, "Salvage: Reasons Other Than Damage or Stolen",
            "Any vehicle the reporting jurisdiction considers salvage based on criteria, such as abandonment," +
                    " not covered by the Salvage--Damage or Not Specified and Salvage--Stolen brands. " +
                    "Note.--Percent of damage is not reported with brand code 50."),
    DISCLOSED_DAMAGE(51, "Disclosed Damage", "The vehicle has sustained damage to the extent that the damage " +
            "is required to be disclosed under the jurisdiction's damage disclosure law."),
    PRIOR_NONREPAIRABLE_REPAIRED(52, "Prior Non-Repairable / Repaired", "A vehicle constructed by repairing a " +
            "vehicle that has been destroyed or declared to be non-repairable or otherwise declared to not be " +
            "eligible for titling because of the extent of damage to the vehicle but has been issued a title " +
            "pursuant to state law after falling within this criterion with this brand on the face of the " +
            "certificate of title."),
    /**
     * Last code in the run from 45 to 53. The next constant jumps to 68, so every code from 54
     * through 67 returns null from both lookups.
     */
    CRUSHED(53, "Crushed", "The frame or chassis of the vehicle has been crushed or otherwise destroyed so that " +
            "it is physically impossible to use it in constructing a vehicle."),
    /**
     * Opens the odometer group, codes 68 through 78, which runs without gaps to the end of the
     * enum.
     */
    ODOMETER_ACTUAL(68, "Odometer: Actual", "The true mileage for the vehicle. The odometer has not been " +
            "tampered with, reached its mechanical limits, or been altered."),
    ODOMETER_NOT_ACTUAL(69, "Odometer: Not Actual", "The odometer reading is known to be other than the true " +
            "mileage for the vehicle."),
    ODOMETER_TAMPERING_VERIFIED(70, "Odometer: Tampering Verified",
            "'Odometer tampering verified - The odometer reading is known to be other that the true mileage for " +
                    "the vehicle, due to tampering."),
    ODOMETER_EXEMPT_FROM_ODOMETER_DISCLOSURE(71, "Odometer: Exempt from Odometer Disclosure", "The vehicle " +
            "falls within criteria that allow it to change ownership without disclosure of the odometer reading."),
    ODOMETER_EXCEEDS_MECHANICAL_LIMITS(72, "Odometer: Exceeds Mechanical Limits", "The odometer reading is " +
            "less than the true mileage of the vehicle because the odometer can not display the total number " +
            "of true miles."),
    ODOMETER_MAYBE_ALTERED(73, "Odometer: May be Altered", "The titling authority has reason to believe " +
            "that the odometer reading does not reflect the true mileage of the vehicle because of an " +
            "alteration to the odometer."),
    ODOMETER_REPLACED(74, "Odometer: Replaced", "The odometer in the vehicle is not the odometer put in the " +
            "vehicle when manufactured."),
    ODOMETER_READING_TIME_RENEWAL(75, "Odometer: Reading at Time of Renewal",
            "The odometer reading was recorded when the registration was renewed."),
    ODOMETER_DISCREPANCY(76, "Odometer: Discrepancy", "'The titling authority has reason to believe that the " +
            "odometer reading does not reflect the true mileage of the vehicle because of known previous recorded " +
            "values of odometer for the vehicle."),
    ODOMETER_CALL_TITLE_DIVISION(77, "Odometer: Call Title Division", "The titling authority knows of some " +
            "problem with the odometer reading that it cannot print on a title. " +
            "Titling authority will discuss the problem (manual process) with authorized inquirers."),
    /**
     * Its description refers to brand 72, which is ODOMETER_EXCEEDS_MECHANICAL_LIMITS above.
     */
    ODOMETER_EXCEEDS_MECHANICAL_LIMITS_RECTIFIED(78, "Odometer: Exceeds Mechanical Limits Rectified",
            "A state other than the brander corrected brand 72.");

    /**
     * On first use, walks every constant and stores code to title, then answers from that table on
     * every later call. Example: nameForCode(16) finds SALVAGE_RETENTION and returns "Salvage
     * Retention". nameForCode(60) finds no key, and SparseArray.get gives null.
     */
    public static String nameForCode(int code) {
        // The table stays null until the first call, so building it costs nothing until a title is
        // actually needed.
        if (codeToName == null) {
            codeToName = new SparseArray<>();
            for (CheckItem item : CheckItem.values()) {
                // Codes are unique across the constants, so no put overwrites an earlier entry.
                codeToName.put(item.code, item.name);
            }
        }

        return codeToName.get(code);
    }

    /**
     * Same lazy pattern as nameForCode, with a separate table holding descriptions. Example:
     * descriptionForCode(3) returns the HAIL_DAMAGE text, and descriptionForCode(44) returns null.
     */
    public static String descriptionForCode(int code) {
        if (codeToDescription == null) {
            codeToDescription = new SparseArray<>();
            for (CheckItem item : CheckItem.values()) {
                codeToDescription.put(item.code, item.description);
            }
        }

        return codeToDescription.get(code);
    }

    /**
     * The second argument is stored in the name field, which is what nameForCode returns.
     */
    CheckItem(int code, String title, String description) {
        this.code = code;
        this.name = title;
        this.description = description;
    }

    /**
     * Brand code used as the key in both lookup tables; it differs from ordinal() from
     * SALVAGE_RETENTION onward.
     */
    public final int code;
    /**
     * Display title. Enum.name() is a separate method and still returns the identifier, so
     * item.name gives "Salvage Retention" while item.name() gives "SALVAGE_RETENTION".
     */
    public final String name;
    public final String description;
    /**
     * Filled on the first nameForCode call; SparseArray keys on int without boxing.
     */
    private static SparseArray<String> codeToName;
    /**
     * Filled on the first descriptionForCode call, independently of codeToName.
     */
    private static SparseArray<String> codeToDescription;
}
