/*
 * Pairs each on-board monitor with a short key and a readable description. Only key can be read
 * outside the enum, since description is private and has no getter.
 */
package tw.alnonia.ai.data;

public enum ObdComponent {
    MISFIRE("MIS","Misfire monitoring") ,
    FUEL_SYSTEM("FUEL","Fuel System monitoring"),
    CCM("CCM","Comprehensive component monitoring"),
    S_CAT("S_CAT","Catalyst monitoring"),
    S_HCAT("S_HCAT","Heated catalyst monitoring"),
    S_EVAP("S_EVAP","Evaporative system monitoring"),
    S_AIR("S_AIR","Secondary air system monitoring"),
    S_O2S("S_O2S","Oxygen sensor monitoring"),
    S_HTR("S_HTR","Oxygen sensor heater monitoring"),
    S_EGR("S_EGR","EGR and/or VVT system monitoring"),
    C_HCCAT("C_HCCAT","NMHC catalyst monitoring"),
    C_NCAT("C_NCAT","NOx/SCR aftertreatment monitoring"),
    C_BP("C_BP","Boost pressure system"),
    C_EGS("C_EGS","Exhaust gas sensor monitoring"),
    C_PM("C_PM","PM filter monitoring"),
    /**
     * C_EGR and S_EGR share the same description, so only the key tells them apart.
     */
    C_EGR("C_EGR","EGR and/or VVT system monitoring");
    ;
    public final String key;
    private final String description;

    ObdComponent(String key,String description){
        this.key = key;
        this.description = description;
    }
}
