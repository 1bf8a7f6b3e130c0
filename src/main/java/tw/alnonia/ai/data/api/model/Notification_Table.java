package tw.alnonia.ai.data.api.model;

import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * Column properties for queries on `Notification`; idProperty is the primary key.
 */
public final class Notification_Table {
  public static final LongProperty idProperty = new LongProperty(Notification.class, "id");

  public static final Property<Boolean> readProperty = new Property<Boolean>(Notification.class, "read");
}
