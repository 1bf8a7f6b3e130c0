/*
 * Translates AutoReport objects to and from rows of the AutoReport SQLite table for DBFlow. The
 * generic ModelAdapter overrides cast the Model and hand it to typed methods, which fill
 * ContentValues for updates and inserts, bind the 25 parameters of the prepared INSERT, or read a
 * Cursor row back into fields. Stored reports are identified by the vin column alone, which both
 * exists and the primary condition clause match on. The carProfile field is kept as the
 * carProfile_vin foreign key: writing a report also saves the referenced CarProfile, and reading
 * one runs a separate query to load it.
 */
package tw.alnonia.ai.data.api.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.Model;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;

/**
 * Maps AutoReport objects to and from the `AutoReport` table. The column order must match the
 * INSERT in getInsertStatementQuery() and the indices in bindToStatement.
 */
public final class AutoReport_Adapter extends ModelAdapter {
  public AutoReport_Adapter(DatabaseHolder databaseHolder) {
  }

  @Override
  public final Class<AutoReport> getModelClass() {
    return AutoReport.class;
  }

  @Override
  public final String getTableName() {
    // The name is backquoted so it can be placed straight into SQL text, the same quoted form the
    // creation and insert queries use.
    return "`AutoReport`";
  }

  @Override
  public Model newInstance() {
    // Returns a fresh AutoReport with Java default field values, which loadFromCursor then
    // overwrites column by column.
    return newAutoReport();
  }

  @Override
  public void bindToContentValues(ContentValues values, Model model) {
    // Both the update path here and bindToInsertValues end in putContentValues, so
    // ContentValues-based inserts and updates write the same 25 columns and both call
    // carProfile.save().
    bindToContentValues(values, (AutoReport) model);
  }

  @Override
  public void bindToInsertValues(ContentValues values, Model model) {
    putContentValues(values, (AutoReport) model);
  }

  @Override
  public void loadFromCursor(Cursor cursor, Model model) {
    loadFromCursor(cursor, (AutoReport) model);
  }

  @Override
  public void bindToInsertStatement(DatabaseStatement sqLiteStatement, Model model, int start) {
    bindToStatement(sqLiteStatement, (AutoReport) model, start);
  }

  @Override
  public boolean exists(Model model) {
    return exists((AutoReport) model);
  }

  @Override
  public ConditionGroup getPrimaryConditionClause(Model model) {
    return primaryConditionGroup((AutoReport) model);
  }

  public final void bindToContentValues(ContentValues contentValues, AutoReport model) {
    putContentValues(contentValues, model);
  }

  public final void putContentValues(ContentValues contentValues, AutoReport model) {
    // Booleans go in as 1 or 0, matching loadFromCursor, which treats only 1 as true.
    contentValues.put("`archived`", model.archived ? 1 : 0);
    contentValues.put("`checked`", model.checked ? 1 : 0);
    // A null String writes an explicit NULL instead of leaving the key out, so an update built
    // from these values clears the column rather than keeping its old text.
    if (model.createdAt != null) {
      contentValues.put("`createdAt`", model.createdAt);
    } else {
      contentValues.putNull("`createdAt`");
    }
    if (model.edmundsStyleId != null) {
      contentValues.put("`edmundsStyleId`", model.edmundsStyleId);
    } else {
      contentValues.putNull("`edmundsStyleId`");
    }
    if (model.encodedId != null) {
      contentValues.put("`encodedId`", model.encodedId);
    } else {
      contentValues.putNull("`encodedId`");
    }
    // Primitive numeric fields are always written and can't be NULL, so an unset count is stored
    // as 0.
    contentValues.put("`issueCount`", model.issueCount);
    if (model.make != null) {
      contentValues.put("`make`", model.make);
    } else {
      contentValues.putNull("`make`");
    }
    contentValues.put("`marketPrice`", model.marketPrice);
    contentValues.put("`mileage`", model.mileage);
    if (model.model != null) {
      contentValues.put("`model`", model.model);
    } else {
      contentValues.putNull("`model`");
    }
    if (model.obdVin != null) {
      contentValues.put("`obdVin`", model.obdVin);
    } else {
      contentValues.putNull("`obdVin`");
    }
    contentValues.put("`potentialVinFraud`", model.potentialVinFraud ? 1 : 0);
    contentValues.put("`score`", model.score);
    contentValues.put("`sellerPrice`", model.sellerPrice);
    // The field sharedReportShortUrl is stored in the column shareUrl, and loadFromCursor reads
    // that column back into the same field.
    if (model.sharedReportShortUrl != null) {
      contentValues.put("`shareUrl`", model.sharedReportShortUrl);
    } else {
      contentValues.putNull("`shareUrl`");
    }
    contentValues.put("`tested`", model.tested ? 1 : 0);
    if (model.trim != null) {
      contentValues.put("`trim`", model.trim);
    } else {
      contentValues.putNull("`trim`");
    }
    contentValues.put("`unlocked`", model.unlocked ? 1 : 0);
    if (model.updatedAt != null) {
      contentValues.put("`updatedAt`", model.updatedAt);
    } else {
      contentValues.putNull("`updatedAt`");
    }
    contentValues.put("`userId`", model.userId);
    if (model.vaReportId != null) {
      contentValues.put("`vaReportId`", model.vaReportId);
    } else {
      contentValues.putNull("`vaReportId`");
    }
    if (model.vin != null) {
      contentValues.put("`vin`", model.vin);
    } else {
      contentValues.putNull("`vin`");
    }
    contentValues.put("`year`", model.year);
    if (model.zipcode != null) {
      contentValues.put("`zipcode`", model.zipcode);
    } else {
      contentValues.putNull("`zipcode`");
    }
    // A null profile and a profile whose vin is null both leave carProfile_vin NULL.
    if (model.carProfile != null) {
      if (model.carProfile.vin != null) {
        contentValues.put("`carProfile_vin`", model.carProfile.vin);
      } else {
        contentValues.putNull("`carProfile_vin`");
      }
      // Saving the profile is a side effect of building the values; here its vin is read before
      // save() runs.
      model.carProfile.save();
    } else {
      contentValues.putNull("`carProfile_vin`");
    }
  }

  /**
   * Binds the 25 columns in the INSERT order from getInsertStatementQuery(), shifted by start. Column n goes to index n
   * + start, so with start 0 `archived` is 1 and `carProfile_vin` is 25.
   */
  public final void bindToStatement(DatabaseStatement sqLiteStatement, AutoReport model, int start) {
    sqLiteStatement.bindLong(1 + start, model.archived ? 1L : 0L);
    sqLiteStatement.bindLong(2 + start, model.checked ? 1L : 0L);
    if (model.createdAt != null) {
      sqLiteStatement.bindString(3 + start, model.createdAt);
    } else {
      sqLiteStatement.bindNull(3 + start);
    }
    if (model.edmundsStyleId != null) {
      sqLiteStatement.bindString(4 + start, model.edmundsStyleId);
    } else {
      sqLiteStatement.bindNull(4 + start);
    }
    if (model.encodedId != null) {
      sqLiteStatement.bindString(5 + start, model.encodedId);
    } else {
      sqLiteStatement.bindNull(5 + start);
    }
    sqLiteStatement.bindLong(6 + start, model.issueCount);
    if (model.make != null) {
      sqLiteStatement.bindString(7 + start, model.make);
    } else {
      sqLiteStatement.bindNull(7 + start);
    }
    // Float fields are bound as doubles for the REAL columns; loadFromCursor reads them back with
    // getFloat.
    sqLiteStatement.bindDouble(8 + start, model.marketPrice);
    sqLiteStatement.bindLong(9 + start, model.mileage);
    if (model.model != null) {
      sqLiteStatement.bindString(10 + start, model.model);
    } else {
      sqLiteStatement.bindNull(10 + start);
    }
    if (model.obdVin != null) {
      sqLiteStatement.bindString(11 + start, model.obdVin);
    } else {
      sqLiteStatement.bindNull(11 + start);
    }
    sqLiteStatement.bindLong(12 + start, model.potentialVinFraud ? 1L : 0L);
    sqLiteStatement.bindDouble(13 + start, model.score);
    sqLiteStatement.bindDouble(14 + start, model.sellerPrice);
    if (model.sharedReportShortUrl != null) {
      sqLiteStatement.bindString(15 + start, model.sharedReportShortUrl);
    } else {
      sqLiteStatement.bindNull(15 + start);
    }
    sqLiteStatement.bindLong(16 + start, model.tested ? 1L : 0L);
    if (model.trim != null) {
      sqLiteStatement.bindString(17 + start, model.trim);
    } else {
      sqLiteStatement.bindNull(17 + start);
    }
    sqLiteStatement.bindLong(18 + start, model.unlocked ? 1L : 0L);
    if (model.updatedAt != null) {
      sqLiteStatement.bindString(19 + start, model.updatedAt);
    } else {
      sqLiteStatement.bindNull(19 + start);
    }
    sqLiteStatement.bindLong(20 + start, model.userId);
    if (model.vaReportId != null) {
      sqLiteStatement.bindString(21 + start, model.vaReportId);
    } else {
      sqLiteStatement.bindNull(21 + start);
    }
    if (model.vin != null) {
      sqLiteStatement.bindString(22 + start, model.vin);
    } else {
      sqLiteStatement.bindNull(22 + start);
    }
    sqLiteStatement.bindLong(23 + start, model.year);
    if (model.zipcode != null) {
      sqLiteStatement.bindString(24 + start, model.zipcode);
    } else {
      sqLiteStatement.bindNull(24 + start);
    }
    if (model.carProfile != null) {
      // Here the profile is saved before its vin is bound, the reverse of the order in
      // putContentValues.
      model.carProfile.save();
      if (model.carProfile.vin != null) {
        sqLiteStatement.bindString(25 + start, model.carProfile.vin);
      } else {
        sqLiteStatement.bindNull(25 + start);
      }
    } else {
      sqLiteStatement.bindNull(25 + start);
    }
  }

  /**
   * Counts the rows whose vin equals the model's vin; any count above zero means the report is
   * already stored.
   */
  public final boolean exists(AutoReport model) {
    return new Select(Method.count(new IProperty[0])).from(AutoReport.class).where(
        primaryConditionGroup(model)).count() > 0L;
  }

  public final ConditionGroup primaryConditionGroup(AutoReport model) {
    ConditionGroup clause = ConditionGroup.clause();
    // The condition is on vin only, the table's single primary-key column, so two reports with
    // equal vin refer to one row.
    clause.and(((Property) AutoReport_Table.vin).eq((Object) model.vin));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // The INSERT names its columns explicitly, so the column order here doesn't affect binding.
    // vin must stay the PRIMARY KEY for exists and primaryConditionGroup to find rows.
    // carProfile_vin references vin in whatever table name DBFlow gives CarProfile, with no action
    // on update or delete.
    return "CREATE TABLE IF NOT EXISTS `AutoReport`(`archived` INTEGER,`checked` INTEGER,`createdAt` TEXT,`edmundsStyleId` TEXT,`encodedId` TEXT,`issueCount` INTEGER,`make` TEXT,`marketPrice` REAL,`mileage` INTEGER,`model` TEXT,`obdVin` TEXT,`potentialVinFraud` INTEGER,`score` REAL,`sellerPrice` REAL,`shareUrl` TEXT,`tested` INTEGER,`trim` TEXT,`unlocked` INTEGER,`updatedAt` TEXT,`userId` INTEGER,`vaReportId` TEXT,`vin` TEXT,`year` INTEGER,`zipcode` TEXT,`carProfile_vin` TEXT, PRIMARY KEY(`vin`), FOREIGN KEY(`carProfile_vin`) REFERENCES "
        + FlowManager.getTableName(CarProfile.class) + "(`vin`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final String getInsertStatementQuery() {
    // There are twenty-five placeholders, one per listed column, so a new column means changing
    // this list, the placeholder count and the creation query together.
    return "INSERT INTO `AutoReport`(`archived`,`checked`,`createdAt`,`edmundsStyleId`,`encodedId`,`issueCount`,`make`,`marketPrice`,`mileage`,`model`,`obdVin`,`potentialVinFraud`,`score`,`sellerPrice`,`shareUrl`,`tested`,`trim`,`unlocked`,`updatedAt`,`userId`,`vaReportId`,`vin`,`year`,`zipcode`,`carProfile_vin`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  public final void loadFromCursor(Cursor cursor, AutoReport model) {
    // Columns are found by name. If the cursor lacks a column (index -1) or holds NULL there, the
    // field gets its default of false, 0 or null instead of an error being raised.
    int index_archived = cursor.getColumnIndex("archived");
    if (index_archived != -1 && !cursor.isNull(index_archived)) {
      // Only a stored 1 reads as true; any other integer, for example 2, becomes false.
      model.archived = cursor.getInt(index_archived) == 1;
    } else {
      model.archived = false;
    }

    int index_checked = cursor.getColumnIndex("checked");
    if (index_checked != -1 && !cursor.isNull(index_checked)) {
      model.checked = cursor.getInt(index_checked) == 1;
    } else {
      model.checked = false;
    }

    int index_createdAt = cursor.getColumnIndex("createdAt");
    if (index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
      model.createdAt = cursor.getString(index_createdAt);
    } else {
      model.createdAt = null;
    }

    int index_edmundsStyleId = cursor.getColumnIndex("edmundsStyleId");
    if (index_edmundsStyleId != -1 && !cursor.isNull(index_edmundsStyleId)) {
      model.edmundsStyleId = cursor.getString(index_edmundsStyleId);
    } else {
      model.edmundsStyleId = null;
    }

    int index_encodedId = cursor.getColumnIndex("encodedId");
    if (index_encodedId != -1 && !cursor.isNull(index_encodedId)) {
      model.encodedId = cursor.getString(index_encodedId);
    } else {
      model.encodedId = null;
    }

    int index_issueCount = cursor.getColumnIndex("issueCount");
    if (index_issueCount != -1 && !cursor.isNull(index_issueCount)) {
      model.issueCount = cursor.getInt(index_issueCount);
    } else {
      model.issueCount = 0;
    }

    int index_make = cursor.getColumnIndex("make");
    if (index_make != -1 && !cursor.isNull(index_make)) {
      model.make = cursor.getString(index_make);
    } else {
      model.make = null;
    }

    int index_marketPrice = cursor.getColumnIndex("marketPrice");
    if (index_marketPrice != -1 && !cursor.isNull(index_marketPrice)) {
      // Read with getFloat, so the value comes back at float precision whatever double was bound.
      model.marketPrice = cursor.getFloat(index_marketPrice);
    } else {
      model.marketPrice = 0;
    }

    int index_mileage = cursor.getColumnIndex("mileage");
    if (index_mileage != -1 && !cursor.isNull(index_mileage)) {
      model.mileage = cursor.getInt(index_mileage);
    } else {
      model.mileage = 0;
    }

    int index_model = cursor.getColumnIndex("model");
    if (index_model != -1 && !cursor.isNull(index_model)) {
      model.model = cursor.getString(index_model);
    } else {
      model.model = null;
    }

    int index_obdVin = cursor.getColumnIndex("obdVin");
    if (index_obdVin != -1 && !cursor.isNull(index_obdVin)) {
      model.obdVin = cursor.getString(index_obdVin);
    } else {
      model.obdVin = null;
    }

    int index_potentialVinFraud = cursor.getColumnIndex("potentialVinFraud");
    if (index_potentialVinFraud != -1 && !cursor.isNull(index_potentialVinFraud)) {
      model.potentialVinFraud = cursor.getInt(index_potentialVinFraud) == 1;
    } else {
      model.potentialVinFraud = false;
    }

    int index_score = cursor.getColumnIndex("score");
    if (index_score != -1 && !cursor.isNull(index_score)) {
      model.score = cursor.getFloat(index_score);
    } else {
      model.score = 0;
    }

    int index_sellerPrice = cursor.getColumnIndex("sellerPrice");
    if (index_sellerPrice != -1 && !cursor.isNull(index_sellerPrice)) {
      model.sellerPrice = cursor.getFloat(index_sellerPrice);
    } else {
      model.sellerPrice = 0;
    }

    int index_shareUrl = cursor.getColumnIndex("shareUrl");
    if (index_shareUrl != -1 && !cursor.isNull(index_shareUrl)) {
      model.sharedReportShortUrl = cursor.getString(index_shareUrl);
    } else {
      model.sharedReportShortUrl = null;
    }

    int index_tested = cursor.getColumnIndex("tested");
    if (index_tested != -1 && !cursor.isNull(index_tested)) {
      model.tested = cursor.getInt(index_tested) == 1;
    } else {
      model.tested = false;
    }

    int index_trim = cursor.getColumnIndex("trim");
    if (index_trim != -1 && !cursor.isNull(index_trim)) {
      model.trim = cursor.getString(index_trim);
    } else {
      model.trim = null;
    }

    int index_unlocked = cursor.getColumnIndex("unlocked");
    if (index_unlocked != -1 && !cursor.isNull(index_unlocked)) {
      model.unlocked = cursor.getInt(index_unlocked) == 1;
    } else {
      model.unlocked = false;
    }

    int index_updatedAt = cursor.getColumnIndex("updatedAt");
    if (index_updatedAt != -1 && !cursor.isNull(index_updatedAt)) {
      model.updatedAt = cursor.getString(index_updatedAt);
    } else {
      model.updatedAt = null;
    }

    int index_userId = cursor.getColumnIndex("userId");
    if (index_userId != -1 && !cursor.isNull(index_userId)) {
      model.userId = cursor.getInt(index_userId);
    } else {
      model.userId = 0;
    }

    int index_vaReportId = cursor.getColumnIndex("vaReportId");
    if (index_vaReportId != -1 && !cursor.isNull(index_vaReportId)) {
      model.vaReportId = cursor.getString(index_vaReportId);
    } else {
      model.vaReportId = null;
    }

    int index_vin = cursor.getColumnIndex("vin");
    if (index_vin != -1 && !cursor.isNull(index_vin)) {
      model.vin = cursor.getString(index_vin);
    } else {
      model.vin = null;
    }

    int index_year = cursor.getColumnIndex("year");
    if (index_year != -1 && !cursor.isNull(index_year)) {
      model.year = cursor.getInt(index_year);
    } else {
      model.year = 0;
    }

    int index_zipcode = cursor.getColumnIndex("zipcode");
    if (index_zipcode != -1 && !cursor.isNull(index_zipcode)) {
      model.zipcode = cursor.getString(index_zipcode);
    } else {
      model.zipcode = null;
    }

    // The foreign key is resolved by loading the referenced CarProfile row
    int index_carProfile_vin = cursor.getColumnIndex("carProfile_vin");
    // When this column is absent or NULL, carProfile keeps whatever value the model already had;
    // this branch never sets it to null.
    if (index_carProfile_vin != -1 && !cursor.isNull(index_carProfile_vin)) {
      // This costs one extra query per row. querySingle gives null when no CarProfile has that
      // vin, so a dangling key loads as a null profile.
      model.carProfile = (CarProfile) new Select().from(CarProfile.class).where().and(((Property) CarProfile_Table.vinProperty).eq((Object) cursor.getString(index_carProfile_vin))).querySingle();
    }
  }

  public final AutoReport newAutoReport() {
    return new AutoReport();
  }
}
