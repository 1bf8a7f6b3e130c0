/*
 * Declares one static DBFlow Property per AutoReport column, so queries can build typed
 * conditions, as the adapter's primaryConditionGroup does with vin. Each property pairs the
 * AutoReport class with the bare column name, the same names loadFromCursor looks up.
 */
package tw.alnonia.ai.data.api.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.language.property.FloatProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class AutoReport_Table {
  /**
   * A single shared instance of AutoReport_Table$1, typed as
   * BaseContentProvider.PropertyConverter.
   */
  public static final BaseContentProvider.PropertyConverter propertyConverter = new AutoReport_Table$1();

  /**
   * Boolean properties compare against INTEGER columns holding 1 or 0, as the adapter writes them.
   */
  public static final Property<Boolean> archived = new Property<>(AutoReport.class, "archived");

  public static final Property<Boolean> checked = new Property<>(AutoReport.class, "checked");

  public static final Property<String> createdAt = new Property<>(AutoReport.class, "createdAt");

  public static final Property<String> edmundsStyleId = new Property<>(AutoReport.class, "edmundsStyleId");

  public static final Property<String> encodedId = new Property<>(AutoReport.class, "encodedId");

  /**
   * Numeric columns use IntProperty or FloatProperty so conditions take primitive values.
   */
  public static final IntProperty issueCount = new IntProperty(AutoReport.class, "issueCount");

  public static final Property<String> make = new Property<>(AutoReport.class, "make");

  /**
   * FloatProperty even though the column is REAL; the adapter likewise reads it back as a float.
   */
  public static final FloatProperty marketPrice = new FloatProperty(AutoReport.class, "marketPrice");

  public static final IntProperty mileage = new IntProperty(AutoReport.class, "mileage");

  public static final Property<String> model = new Property<>(AutoReport.class, "model");

  public static final Property<String> obdVin = new Property<>(AutoReport.class, "obdVin");

  public static final Property<Boolean> potentialVinFraud = new Property<>(AutoReport.class, "potentialVinFraud");

  public static final FloatProperty score = new FloatProperty(AutoReport.class, "score");

  public static final FloatProperty sellerPrice = new FloatProperty(AutoReport.class, "sellerPrice");

  /**
   * The column shareUrl, which the adapter fills from the model field sharedReportShortUrl.
   */
  public static final Property<String> shareUrl = new Property<>(AutoReport.class, "shareUrl");

  public static final Property<Boolean> tested = new Property<>(AutoReport.class, "tested");

  public static final Property<String> trim = new Property<>(AutoReport.class, "trim");

  public static final Property<Boolean> unlocked = new Property<>(AutoReport.class, "unlocked");

  public static final Property<String> updatedAt = new Property<>(AutoReport.class, "updatedAt");

  public static final IntProperty userId = new IntProperty(AutoReport.class, "userId");

  public static final Property<String> vaReportId = new Property<>(AutoReport.class, "vaReportId");

  /**
   * The primary-key column, and the one the adapter's exists check matches on.
   */
  public static final Property<String> vin = new Property<>(AutoReport.class, "vin");

  public static final IntProperty year = new IntProperty(AutoReport.class, "year");

  public static final Property<String> zipcode = new Property<>(AutoReport.class, "zipcode");

  /**
   * The Java name is carProfileVin but the column is carProfile_vin, the foreign key to
   * CarProfile's vin.
   */
  public static final Property<String> carProfileVin = new Property<>(AutoReport.class, "carProfile_vin");
}
