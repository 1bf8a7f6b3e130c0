/*
 * Maps LocalReport objects to the LocalReport table for DBFlow, and back. date is the text primary
 * key, archived is stored as the INTEGER 1 or 0, and each of the four OBD and DTC members is
 * turned into TEXT by its own converter. bindToStatement fills a prepared insert in the insert
 * query's column order, toContentValues fills ContentValues for the same columns, and
 * loadFromCursor rebuilds a model from a row. exists and getPrimaryConditionClause both rely on
 * the date condition.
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

import tw.alnonia.ai.db.DtcRecordConverter;
import tw.alnonia.ai.db.ObdAvgRecordConverter;
import tw.alnonia.ai.db.ObdRecordsConverter;
import tw.alnonia.ai.db.ObdTestConverter;

public final class LocalReport_Adapter extends ModelAdapter<LocalReport> {
  /**
   * The converters are created once per adapter and shared by every bind and load call.
   */
  private final DtcRecordConverter dtcRecordConverter;

  private final ObdTestConverter obdTestConverter;

  private final ObdAvgRecordConverter obdAvgRecordConverter;

  private final ObdRecordsConverter obdRecordsConverter;

  public LocalReport_Adapter(DatabaseHolder holder) {
    super();
    this.dtcRecordConverter = new DtcRecordConverter();
    this.obdTestConverter = new ObdTestConverter();
    this.obdAvgRecordConverter = new ObdAvgRecordConverter();
    this.obdRecordsConverter = new ObdRecordsConverter();
  }

  @Override
  public final Class<LocalReport> getModelClass() {
    return LocalReport.class;
  }

  @Override
  public final String getTableName() {
    return "`LocalReport`";
  }

  @Override
  public final String getCreationQuery() {
    // date is the key, so a plain insert of two reports with the same date text collides. SQLite
    // still lets several rows hold a NULL date.
    return "CREATE TABLE IF NOT EXISTS `LocalReport`(`archived` INTEGER,`date` TEXT,`obdAvgRecord` TEXT,`obdRecords` TEXT,`dtcRecord` TEXT,`obdTest` TEXT, PRIMARY KEY(`date`));";
  }

  @Override
  public final String getInsertStatementQuery() {
    // archived takes slot 1 and date slot 2, then obdAvgRecord, obdRecords, dtcRecord and obdTest
    // fill slots 3 to 6.
    return "INSERT INTO `LocalReport`(`archived`,`date`,`obdAvgRecord`,`obdRecords`,`dtcRecord`,`obdTest`) VALUES (?,?,?,?,?,?)";
  }

  public final LocalReport createModel() {
    return new LocalReport();
  }

  /**
   * Matches on exact date text, so two reports map to the same row only when their date strings
   * are equal.
   */
  public final ConditionGroup buildPrimaryCondition(LocalReport model) {
    ConditionGroup primaryCondition = ConditionGroup.clause();
    primaryCondition.and(LocalReport_Table.dateProperty.eq(model.date));
    return primaryCondition;
  }

  public final void bindToStatement(DatabaseStatement statement, LocalReport model, int start) {
    String dbValue;

    // Booleans are stored as 1L or 0L. There is no NULL case because archived is a primitive.
    statement.bindLong(start + 1, model.archived ? 1L : 0L);

    if (model.date != null) {
      statement.bindString(start + 2, model.date);
    } else {
      statement.bindNull(start + 2);
    }

    dbValue = model.obdAvgRecord != null ? obdAvgRecordConverter.toDbValue(model.obdAvgRecord) : null;
    if (dbValue != null) {
      statement.bindString(start + 3, dbValue);
    } else {
      statement.bindNull(start + 3);
    }

    // After LocalReport.reset, obdRecords holds an empty list, so it goes through the converter
    // instead of binding NULL.
    dbValue = model.obdRecords != null ? obdRecordsConverter.toDbValue(model.obdRecords) : null;
    if (dbValue != null) {
      statement.bindString(start + 4, dbValue);
    } else {
      statement.bindNull(start + 4);
    }

    dbValue = model.dtcRecord != null ? dtcRecordConverter.toDbValue(model.dtcRecord) : null;
    if (dbValue != null) {
      statement.bindString(start + 5, dbValue);
    } else {
      statement.bindNull(start + 5);
    }

    dbValue = model.obdTest != null ? obdTestConverter.toDbValue(model.obdTest) : null;
    if (dbValue != null) {
      statement.bindString(start + 6, dbValue);
    } else {
      statement.bindNull(start + 6);
    }
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, LocalReport model,
      int start) {
    bindToStatement(statement, model, start);
  }

  public final void toContentValues(ContentValues values, LocalReport model) {
    String dbValue;

    // Uses the same 1 or 0 encoding as bindToStatement, keyed by the quoted column name.
    values.put("`archived`", model.archived ? 1 : 0);

    if (model.date != null) {
      values.put("`date`", model.date);
    } else {
      values.putNull("`date`");
    }

    dbValue = model.obdAvgRecord != null ? obdAvgRecordConverter.toDbValue(model.obdAvgRecord) : null;
    if (dbValue != null) {
      values.put("`obdAvgRecord`", dbValue);
    } else {
      values.putNull("`obdAvgRecord`");
    }

    dbValue = model.obdRecords != null ? obdRecordsConverter.toDbValue(model.obdRecords) : null;
    if (dbValue != null) {
      values.put("`obdRecords`", dbValue);
    } else {
      values.putNull("`obdRecords`");
    }

    dbValue = model.dtcRecord != null ? dtcRecordConverter.toDbValue(model.dtcRecord) : null;
    if (dbValue != null) {
      values.put("`dtcRecord`", dbValue);
    } else {
      values.putNull("`dtcRecord`");
    }

    dbValue = model.obdTest != null ? obdTestConverter.toDbValue(model.obdTest) : null;
    if (dbValue != null) {
      values.put("`obdTest`", dbValue);
    } else {
      values.putNull("`obdTest`");
    }
  }

  /**
   * All three ContentValues entry points delegate to toContentValues, so a new column only has to
   * be added there.
   */
  @Override
  public final void bindToContentValues(ContentValues values, LocalReport model) {
    toContentValues(values, model);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, LocalReport model) {
    toContentValues(values, model);
  }

  public final void fillContentValues(ContentValues values, LocalReport model) {
    toContentValues(values, model);
  }

  /**
   * A missing column (index -1) or SQL NULL resets each member: archived becomes false and every
   * other member becomes null.
   */
  public final void loadFromCursor(Cursor cursor, LocalReport model) {
    String dbValue;

    int columnIndex_archived = cursor.getColumnIndex("archived");
    if (columnIndex_archived != -1 && !cursor.isNull(columnIndex_archived)) {
      // Only the value 1 reads as true; a stored 2, for example, loads as false.
      model.archived = cursor.getInt(columnIndex_archived) == 1;
    } else {
      model.archived = false;
    }

    int columnIndex_date = cursor.getColumnIndex("date");
    if (columnIndex_date != -1 && !cursor.isNull(columnIndex_date)) {
      model.date = cursor.getString(columnIndex_date);
    } else {
      model.date = null;
    }

    int columnIndex_obdAvgRecord = cursor.getColumnIndex("obdAvgRecord");
    if (columnIndex_obdAvgRecord != -1 && !cursor.isNull(columnIndex_obdAvgRecord)) {
      dbValue = cursor.getString(columnIndex_obdAvgRecord);
      model.obdAvgRecord = obdAvgRecordConverter.fromDbValue(dbValue);
    } else {
      model.obdAvgRecord = null;
    }

    int columnIndex_obdRecords = cursor.getColumnIndex("obdRecords");
    if (columnIndex_obdRecords != -1 && !cursor.isNull(columnIndex_obdRecords)) {
      dbValue = cursor.getString(columnIndex_obdRecords);
      model.obdRecords = obdRecordsConverter.fromDbValue(dbValue);
    } else {
      model.obdRecords = null;
    }

    int columnIndex_dtcRecord = cursor.getColumnIndex("dtcRecord");
    if (columnIndex_dtcRecord != -1 && !cursor.isNull(columnIndex_dtcRecord)) {
      dbValue = cursor.getString(columnIndex_dtcRecord);
      model.dtcRecord = dtcRecordConverter.fromDbValue(dbValue);
    } else {
      model.dtcRecord = null;
    }

    int columnIndex_obdTest = cursor.getColumnIndex("obdTest");
    if (columnIndex_obdTest != -1 && !cursor.isNull(columnIndex_obdTest)) {
      dbValue = cursor.getString(columnIndex_obdTest);
      model.obdTest = obdTestConverter.fromDbValue(dbValue);
    } else {
      model.obdTest = null;
    }
  }

  /**
   * Counts LocalReport rows whose date matches this model's date and returns true when at least
   * one exists. Each call is a database query.
   */
  public final boolean exists(LocalReport model) {
    return new Select(Method.count(new IProperty[0])).from(LocalReport.class).where(buildPrimaryCondition(model)).count() > 0;
  }

  /**
   * DBFlow's key-condition hook reuses buildPrimaryCondition.
   */
  @Override
  public ConditionGroup getPrimaryConditionClause(LocalReport model) {
    return buildPrimaryCondition(model);
  }

  /**
   * DBFlow's instance hook reuses createModel, which returns an empty LocalReport.
   */
  @Override
  public LocalReport newInstance() {
    return createModel();
  }
}
