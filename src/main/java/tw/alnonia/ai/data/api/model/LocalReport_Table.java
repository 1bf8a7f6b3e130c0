package tw.alnonia.ai.data.api.model;

import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * Column properties for queries on `LocalReport`; dateProperty is the primary key.
 */
public final class LocalReport_Table {
  public static final Property<String> dateProperty = new Property<String>(LocalReport.class, "date");
}
