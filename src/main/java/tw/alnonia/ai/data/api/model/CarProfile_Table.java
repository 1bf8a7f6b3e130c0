/*
 * Holds typed column references for building DBFlow queries on the CarProfile table;
 * CarProfile_Adapter uses vinProperty for its key condition. Each Property names its column with
 * the same plain name that the creation query and the cursor reads use, so renaming a column means
 * changing it in both places.
 */
package tw.alnonia.ai.data.api.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class CarProfile_Table {
  /**
   * An empty anonymous subclass, with no overrides of its own.
   */
  public static final BaseContentProvider.PropertyConverter propertyConverter = new BaseContentProvider.PropertyConverter() {
  };

  public static final Property<String> vinProperty = new Property(CarProfile.class, "vin");

  public static final Property<Attributes> attributesProperty = new Property(CarProfile.class, "attributes");

  public static final Property<Edmunds> edmundsProperty = new Property(CarProfile.class, "edmunds");

  public static final Property<VinAudit> vinAuditProperty = new Property(CarProfile.class, "vinAudit");

  public static final Property<ObdAvgRecord> obdAvgRecordProperty = new Property(CarProfile.class, "obdAvgRecord");

  public static final Property<DtcRecord> dtcRecordProperty = new Property(CarProfile.class, "dtcRecord");

  public static final Property<ObdTest> obdTestProperty = new Property(CarProfile.class, "obdTest");

  public static final Property<Seller> sellerProperty = new Property(CarProfile.class, "seller");

  public static final Property<OwnershipCost> ownershipCostProperty = new Property(CarProfile.class, "ownershipCost");

}
