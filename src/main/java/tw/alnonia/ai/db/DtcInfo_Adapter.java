/*
 * Maps DtcInfo objects to and from the `DtcInfo` SQLite table for DbFlow. Each override that takes
 * a plain Model casts it to DtcInfo and hands it to the typed helper of the same purpose further
 * down. Writes go through putColumns or bindValues, which cover only code, desc and make, in that
 * order. So an insert leaves id to SQLite, and updateAutoIncrement then stores the new row id on
 * the object. Reads fill every field from a cursor by column name. The id-only clause built on
 * DtcInfo_Table.idProperty serves both existence checks and row matching.
 */
package tw.alnonia.ai.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.Model;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;

public final class DtcInfo_Adapter extends ModelAdapter {
  public DtcInfo_Adapter(DatabaseHolder holder) {
    
  }

  @Override
  public final Class<DtcInfo> getModelClass() {
    return DtcInfo.class;
  }

  @Override
  public final String getTableName() {
    return "`DtcInfo`";
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // id is declared INTEGER PRIMARY KEY in the creation query, so SQLite assigns it when an
    // insert omits the column.
    return "id";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `DtcInfo`(`id` INTEGER,`code` TEXT,`desc` TEXT NOT NULL,`make` TEXT, PRIMARY KEY(`id`));";
  }

  @Override
  public final String getInsertStatementQuery() {
    // The three placeholders follow the order bindValues fills them: code, then desc, then make.
    return "INSERT INTO `DtcInfo`(`code`,`desc`,`make`) VALUES (?,?,?)";
  }

  @Override
  public boolean exists(Model model) {
    return existsInDatabase((DtcInfo) model);
  }

  @Override
  public void bindToContentValues(ContentValues values, Model model) {
    // Unlike bindToInsertValues, this also carries `id`; insert values must leave id out so that
    // SQLite can assign it.
    putWithId(values, (DtcInfo) model);
  }

  @Override
  public void bindToInsertValues(ContentValues values, Model model) {
    putColumns(values, (DtcInfo) model);
  }

  @Override
  public void loadFromCursor(Cursor cursor, Model model) {
    loadFromCursor(cursor, (DtcInfo) model);
  }

  @Override
  public ConditionGroup getPrimaryConditionClause(Model model) {
    return primaryKeyConditions((DtcInfo) model);
  }

  @Override
  public void bindToInsertStatement(DatabaseStatement statement, Model model, int start) {
    bindValues(statement, (DtcInfo) model, start);
  }

  @Override
  public void updateAutoIncrement(Model model, Number newId) {
    setId((DtcInfo) model, newId);
  }

  /**
   * Each key gets either its value or an explicit null, so a reused ContentValues never keeps an
   * old value for these columns.
   */
  public final void putColumns(ContentValues values, DtcInfo model) {
    if (model.code != null) {
      values.put("`code`", model.code);
    } else {
      values.putNull("`code`");
    }
    if (model.description != null) {
      values.put("`desc`", model.description);
    } else {
      values.putNull("`desc`");
    }
    if (model.category != null) {
      values.put("`make`", model.category);
    } else {
      values.putNull("`make`");
    }
  }

  /**
   * A column absent from the cursor (index -1), for example a projection without `make`, is
   * handled like SQL NULL: strings become null and id becomes 0.
   */
  public final void loadFromCursor(Cursor cursor, DtcInfo model) {
    int columnIndex_id = cursor.getColumnIndex("id");
    if(columnIndex_id != -1 && !cursor.isNull(columnIndex_id)) {
      model.id = cursor.getLong(columnIndex_id);
    } else {
      model.id = 0;
    }
    int columnIndex_code = cursor.getColumnIndex("code");
    if(columnIndex_code != -1 && !cursor.isNull(columnIndex_code)) {
      model.code = cursor.getString(columnIndex_code);
    } else {
      model.code = null;
    }
    int columnIndex_desc = cursor.getColumnIndex("desc");
    if(columnIndex_desc != -1 && !cursor.isNull(columnIndex_desc)) {
      model.description = cursor.getString(columnIndex_desc);
    } else {
      model.description = null;
    }
    int columnIndex_make = cursor.getColumnIndex("make");
    if(columnIndex_make != -1 && !cursor.isNull(columnIndex_make)) {
      model.category = cursor.getString(columnIndex_make);
    } else {
      model.category = null;
    }
  }

  public final boolean existsInDatabase(DtcInfo model) {
    // An id of 0 or less short-circuits to false without touching the database. Otherwise it
    // counts the rows matching the id; for id 7 the object exists only if that count is at least
    // 1.
    return model.id > 0 
    && new Select(Method.count(new IProperty[0])).from(DtcInfo.class).where(primaryKeyConditions(model)).count() > 0;
  }

  public final void setId( DtcInfo model, Number id) {
    // newId may be any Number; longValue converts it to the long field and drops any fraction.
    model.id = id.longValue();
  }

  /**
   * start shifts SQLite's 1-based parameter indexes, so with start 0 the values land on
   * placeholders 1, 2 and 3 of the insert query.
   */
  public final void bindValues(DatabaseStatement statement, DtcInfo model, int start) {
    if (model.code != null) {
      statement.bindString(1 + start, model.code);
    } else {
      statement.bindNull(1 + start);
    }
    if (model.description != null) {
      statement.bindString(2 + start, model.description);
    } else {
      statement.bindNull(2 + start);
    }
    if (model.category != null) {
      statement.bindString(3 + start, model.category);
    } else {
      statement.bindNull(3 + start);
    }
  }

  public final void putWithId(ContentValues values, DtcInfo model) {
    values.put("`id`", model.id);
    putColumns(values, model);
  }

  /**
   * The clause holds a single id equality, so rows are matched by id alone and the other columns
   * play no part.
   */
  public final ConditionGroup primaryKeyConditions(DtcInfo model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(DtcInfo_Table.idProperty.eq(model.id));
    return clause;
  }

  public final DtcInfo newInstance() {
    return new DtcInfo();
  }
}
