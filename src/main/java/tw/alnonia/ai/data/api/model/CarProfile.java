package tw.alnonia.ai.data.api.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class CarProfile extends BaseModel {
    /**
     * The key that AutoReport's `carProfile_vin` column and the vin lookups match on.
     */
    public String vin;

    public Attributes attributes;

    public Edmunds edmunds;

    public VinAudit vinAudit;

    public ObdAvgRecord obdAvgRecord;

    public DtcRecord dtcRecord;

    public ObdTest obdTest;

    public Seller seller;

    public OwnershipCost ownershipCost;

    /**
     * Clears what a test drive records (DrivingItemAdapter), so the next drive starts empty.
     */
    public void reset() {
        obdAvgRecord = null;
        dtcRecord = null;
        obdTest = null;
    }
}
