/*
 * Holds typed column handles for the `DtcInfo` table, used to build query conditions such as the
 * adapter's id match. Each handle pairs the DtcInfo class with its column name, and
 * propertyConverter holds a single DtcInfo_Table$1 instance shared by all users.
 */
package tw.alnonia.ai.db;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class DtcInfo_Table {
  /**
   * Primary key
   */
  public static final LongProperty idProperty = new LongProperty(DtcInfo.class, "id");

  public static final Property<String> codeProperty = new Property<String>(DtcInfo.class, "code");

  public static final Property<String> descProperty = new Property<String>(DtcInfo.class, "desc");

  public static final Property<String> makeProperty = new Property<String>(DtcInfo.class, "make");

  public static final BaseContentProvider.PropertyConverter propertyConverter = new DtcInfo_Table$1();
}
