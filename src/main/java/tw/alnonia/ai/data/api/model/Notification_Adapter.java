/*
 * Keeps Notification objects in the local `Notification` table through DBFlow, turning each model
 * into SQL parameters or ContentValues on write and back from a Cursor on read. The five columns
 * are always handled in one order (id, message, action, read, createdAt), and the INSERT
 * parameters, the ContentValues keys and the cursor lookups must all keep that order and those
 * names. exists and getPrimaryConditionClause both look rows up by id alone, so two notifications
 * with the same id are treated as one row.
 */
package tw.alnonia.ai.data.api.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;

/**
 * Maps Notification to the `Notification` table, one row per server id. The id comes from the
 * backend, so it is inserted like any other column.
 */
public final class Notification_Adapter extends ModelAdapter<Notification> {
  public Notification_Adapter(DatabaseHolder holder) {
    super();
  }

  @Override
  public final Class<Notification> getModelClass() {
    return Notification.class;
  }

  @Override
  public final String getTableName() {
    return "`Notification`";
  }

  @Override
  public final String getCreationQuery() {
    // read is stored as an INTEGER 0 or 1, since SQLite has no boolean type. id is the primary
    // key, so a second row with the same id cannot be added beside the first.
    return "CREATE TABLE IF NOT EXISTS `Notification`(`id` INTEGER,`message` TEXT,`action` TEXT,`read` INTEGER,`createdAt` TEXT, PRIMARY KEY(`id`));";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `Notification`(`id`,`message`,`action`,`read`,`createdAt`) VALUES (?,?,?,?,?)";
  }

  /**
   * Fills parameters start + 1 to start + 5 in INSERT column order.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Notification model, int start) {
    // id is a primitive long, so it is bound directly with no null branch; a notification whose id
    // was never set is stored under id 0.
    statement.bindLong(start + 1, model.id);
    if (model.message != null) {
      statement.bindString(start + 2, model.message);
    } else {
      statement.bindNull(start + 2);
    }
    if (model.action != null) {
      statement.bindString(start + 3, model.action);
    } else {
      statement.bindNull(start + 3);
    }
    // true becomes 1 and false becomes 0, matching the `== 1` check in loadFromCursor.
    statement.bindLong(start + 4, model.read ? 1L : 0L);
    if (model.createdAt != null) {
      statement.bindString(start + 5, model.createdAt);
    } else {
      statement.bindNull(start + 5);
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, Notification model) {
    // The keys keep the same backtick quoting as the column names in the CREATE and INSERT
    // statements.
    values.put("`id`", model.id);
    if (model.message != null) {
      values.put("`message`", model.message);
    } else {
      values.putNull("`message`");
    }
    if (model.action != null) {
      values.put("`action`", model.action);
    } else {
      values.putNull("`action`");
    }
    values.put("`read`", model.read ? 1 : 0);
    if (model.createdAt != null) {
      values.put("`createdAt`", model.createdAt);
    } else {
      values.putNull("`createdAt`");
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Notification model) {
    // The id is written like any other column rather than left for the database to assign, so
    // insert values and update values are the same set.
    bindToContentValues(values, model);
  }

  /**
   * A missing or NULL column gives 0, false or null.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, Notification model) {
    int columnIndex_id = cursor.getColumnIndex("id");
    model.id = columnIndex_id != -1 && !cursor.isNull(columnIndex_id) ? cursor.getLong(columnIndex_id) : 0;
    int columnIndex_message = cursor.getColumnIndex("message");
    model.message = columnIndex_message != -1 && !cursor.isNull(columnIndex_message) ? cursor.getString(columnIndex_message) : null;
    int columnIndex_action = cursor.getColumnIndex("action");
    model.action = columnIndex_action != -1 && !cursor.isNull(columnIndex_action) ? cursor.getString(columnIndex_action) : null;
    int columnIndex_read = cursor.getColumnIndex("read");
    // Only a stored 1 reads as true, so a value such as 2 would load as false.
    model.read = columnIndex_read != -1 && !cursor.isNull(columnIndex_read) && cursor.getInt(columnIndex_read) == 1;
    int columnIndex_createdAt = cursor.getColumnIndex("createdAt");
    model.createdAt = columnIndex_createdAt != -1 && !cursor.isNull(columnIndex_createdAt) ? cursor.getString(columnIndex_createdAt) : null;
  }

  @Override
  public final boolean exists(Notification model) {
    // A row counts as present when COUNT(*) over rows with this model's id is above zero.
    return new Select(Method.count(new IProperty[0])).from(Notification.class).where(getPrimaryConditionClause(model)).count() > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(Notification model) {
    ConditionGroup clause = ConditionGroup.clause();
    // The match uses only the id column, so rows with different message or read values but the
    // same id are seen as the same notification.
    clause.and(Notification_Table.idProperty.eq(model.id));
    return clause;
  }

  @Override
  public final Notification newInstance() {
    return new Notification();
  }
}
