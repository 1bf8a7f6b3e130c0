/*
 * Maps CarProfile objects to rows of the CarProfile table for DBFlow, and back. vin is the text
 * primary key. Each other member is a nested object that its own converter turns into a TEXT
 * column. Writes go through bindToStatement for prepared inserts, or through toContentValues for
 * ContentValues, both in the insert query's column order; reads go through loadFromCursor. The vin
 * condition from buildPrimaryCondition drives exists and getPrimaryConditionClause. A null member,
 * or a converter that returns null, is stored as SQL NULL.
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

import tw.alnonia.ai.db.AttributesConverter;
import tw.alnonia.ai.db.DtcRecordConverter;
import tw.alnonia.ai.db.EdmundsConverter;
import tw.alnonia.ai.db.ObdAvgRecordConverter;
import tw.alnonia.ai.db.ObdTestConverter;
import tw.alnonia.ai.db.OwnershipCostConverter;
import tw.alnonia.ai.db.SellerConverter;
import tw.alnonia.ai.db.VinAuditConverter;

public final class CarProfile_Adapter extends ModelAdapter<CarProfile> {
  /**
   * The converters are built once in the constructor and reused for every row. Each one turns one
   * nested member into the text stored in its column and back again.
   */
  private final AttributesConverter attributesConverter;

  private final DtcRecordConverter dtcRecordConverter;

  private final OwnershipCostConverter ownershipCostConverter;

  private final ObdTestConverter obdTestConverter;

  private final ObdAvgRecordConverter obdAvgRecordConverter;

  private final EdmundsConverter edmundsConverter;

  private final SellerConverter sellerConverter;

  private final VinAuditConverter vinAuditConverter;

  /**
   * Creates the eight converters that the bind and load methods call, so they exist before any row
   * is bound or read.
   */
  public CarProfile_Adapter(DatabaseHolder holder) {
    super();
    this.attributesConverter = new AttributesConverter();
    this.dtcRecordConverter = new DtcRecordConverter();
    this.ownershipCostConverter = new OwnershipCostConverter();
    this.obdTestConverter = new ObdTestConverter();
    this.obdAvgRecordConverter = new ObdAvgRecordConverter();
    this.edmundsConverter = new EdmundsConverter();
    this.sellerConverter = new SellerConverter();
    this.vinAuditConverter = new VinAuditConverter();
  }

  @Override
  public final Class<CarProfile> getModelClass() {
    return CarProfile.class;
  }

  @Override
  public final String getTableName() {
    // The name is backtick-quoted so it can be put into SQL as it stands; the ContentValues keys
    // in toContentValues use the same quoting.
    return "`CarProfile`";
  }

  @Override
  public final String getCreationQuery() {
    // There are nine TEXT columns with vin as the primary key, so a plain insert of a second row
    // with an existing vin fails. SQLite still lets a TEXT key column hold NULL, so rows with a
    // null vin are not kept unique.
    return "CREATE TABLE IF NOT EXISTS `CarProfile`(`vin` TEXT,`attributes` TEXT,`edmunds` TEXT,`vinAudit` TEXT,`obdAvgRecord` TEXT,`dtcRecord` TEXT,`obdTest` TEXT,`seller` TEXT,`ownershipCost` TEXT, PRIMARY KEY(`vin`));";
  }

  @Override
  public final String getInsertStatementQuery() {
    // The placeholder order fixes each value's slot in bindToStatement: vin is 1, attributes 2,
    // edmunds 3, and so on through ownershipCost at 9.
    return "INSERT INTO `CarProfile`(`vin`,`attributes`,`edmunds`,`vinAudit`,`obdAvgRecord`,`dtcRecord`,`obdTest`,`seller`,`ownershipCost`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  public final CarProfile createModel() {
    return new CarProfile();
  }

  /**
   * Builds a single equality on vin taken from the given model. This is how the stored row for a
   * model is found.
   */
  public final ConditionGroup buildPrimaryCondition(CarProfile model) {
    ConditionGroup primaryCondition = ConditionGroup.clause();
    primaryCondition.and(CarProfile_Table.vinProperty.eq(model.vin));
    return primaryCondition;
  }

  /**
   * start shifts every slot so these values can follow earlier bindings. With start 0, vin goes to
   * index 1 and ownershipCost to index 9, matching the nine placeholders of the insert query.
   */
  public final void bindToStatement(DatabaseStatement statement, CarProfile model, int start) {
    String dbValue;

    if (model.vin != null) {
      statement.bindString(start + 1, model.vin);
    } else {
      statement.bindNull(start + 1);
    }

    // The converter is called only for a non-null member. A null member and a null converter
    // result both end up as bindNull.
    dbValue = model.attributes != null ? attributesConverter.toDbValue(model.attributes) : null;
    if (dbValue != null) {
      statement.bindString(start + 2, dbValue);
    } else {
      statement.bindNull(start + 2);
    }

    dbValue = model.edmunds != null ? edmundsConverter.toDbValue(model.edmunds) : null;
    if (dbValue != null) {
      statement.bindString(start + 3, dbValue);
    } else {
      statement.bindNull(start + 3);
    }

    dbValue = model.vinAudit != null ? vinAuditConverter.toDbValue(model.vinAudit) : null;
    if (dbValue != null) {
      statement.bindString(start + 4, dbValue);
    } else {
      statement.bindNull(start + 4);
    }

    dbValue = model.obdAvgRecord != null ? obdAvgRecordConverter.toDbValue(model.obdAvgRecord) : null;
    if (dbValue != null) {
      statement.bindString(start + 5, dbValue);
    } else {
      statement.bindNull(start + 5);
    }

    dbValue = model.dtcRecord != null ? dtcRecordConverter.toDbValue(model.dtcRecord) : null;
    if (dbValue != null) {
      statement.bindString(start + 6, dbValue);
    } else {
      statement.bindNull(start + 6);
    }

    dbValue = model.obdTest != null ? obdTestConverter.toDbValue(model.obdTest) : null;
    if (dbValue != null) {
      statement.bindString(start + 7, dbValue);
    } else {
      statement.bindNull(start + 7);
    }

    dbValue = model.seller != null ? sellerConverter.toDbValue(model.seller) : null;
    if (dbValue != null) {
      statement.bindString(start + 8, dbValue);
    } else {
      statement.bindNull(start + 8);
    }

    dbValue = model.ownershipCost != null ? ownershipCostConverter.toDbValue(model.ownershipCost) : null;
    if (dbValue != null) {
      statement.bindString(start + 9, dbValue);
    } else {
      statement.bindNull(start + 9);
    }
  }

  /**
   * Inserts bind exactly the same nine slots as bindToStatement.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CarProfile model,
      int start) {
    bindToStatement(statement, model, start);
  }

  /**
   * Produces the same nine values as bindToStatement, but keys them by backtick-quoted column name
   * instead of by slot index.
   */
  public final void toContentValues(ContentValues values, CarProfile model) {
    String dbValue;

    if (model.vin != null) {
      values.put("`vin`", model.vin);
    } else {
      values.putNull("`vin`");
    }

    dbValue = model.attributes != null ? attributesConverter.toDbValue(model.attributes) : null;
    if (dbValue != null) {
      values.put("`attributes`", dbValue);
    } else {
      values.putNull("`attributes`");
    }

    dbValue = model.edmunds != null ? edmundsConverter.toDbValue(model.edmunds) : null;
    if (dbValue != null) {
      values.put("`edmunds`", dbValue);
    } else {
      values.putNull("`edmunds`");
    }

    dbValue = model.vinAudit != null ? vinAuditConverter.toDbValue(model.vinAudit) : null;
    if (dbValue != null) {
      values.put("`vinAudit`", dbValue);
    } else {
      values.putNull("`vinAudit`");
    }

    dbValue = model.obdAvgRecord != null ? obdAvgRecordConverter.toDbValue(model.obdAvgRecord) : null;
    if (dbValue != null) {
      values.put("`obdAvgRecord`", dbValue);
    } else {
      values.putNull("`obdAvgRecord`");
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

    dbValue = model.seller != null ? sellerConverter.toDbValue(model.seller) : null;
    if (dbValue != null) {
      values.put("`seller`", dbValue);
    } else {
      values.putNull("`seller`");
    }

    dbValue = model.ownershipCost != null ? ownershipCostConverter.toDbValue(model.ownershipCost) : null;
    if (dbValue != null) {
      values.put("`ownershipCost`", dbValue);
    } else {
      values.putNull("`ownershipCost`");
    }
  }

  /**
   * All three ContentValues entry points delegate to toContentValues, so a new column only has to
   * be added there.
   */
  @Override
  public final void bindToContentValues(ContentValues values, CarProfile model) {
    toContentValues(values, model);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, CarProfile model) {
    toContentValues(values, model);
  }

  public final void fillContentValues(ContentValues values, CarProfile model) {
    toContentValues(values, model);
  }

  /**
   * Each column is looked up by its plain name. getColumnIndex returns -1 when the cursor lacks
   * that column, and that case and SQL NULL both set the member to null. Every member is assigned,
   * so a reused model keeps nothing from an earlier row.
   */
  public final void loadFromCursor(Cursor cursor, CarProfile model) {
    String dbValue;

    int columnIndex_vin = cursor.getColumnIndex("vin");
    if (columnIndex_vin != -1 && !cursor.isNull(columnIndex_vin)) {
      model.vin = cursor.getString(columnIndex_vin);
    } else {
      model.vin = null;
    }

    int columnIndex_attributes = cursor.getColumnIndex("attributes");
    if (columnIndex_attributes != -1 && !cursor.isNull(columnIndex_attributes)) {
      dbValue = cursor.getString(columnIndex_attributes);
      // attributes is decoded with parseAttributes, while the other nested columns use
      // fromDbValue.
      model.attributes = attributesConverter.parseAttributes(dbValue);
    } else {
      model.attributes = null;
    }

    int columnIndex_edmunds = cursor.getColumnIndex("edmunds");
    if (columnIndex_edmunds != -1 && !cursor.isNull(columnIndex_edmunds)) {
      dbValue = cursor.getString(columnIndex_edmunds);
      model.edmunds = edmundsConverter.fromDbValue(dbValue);
    } else {
      model.edmunds = null;
    }

    int columnIndex_vinAudit = cursor.getColumnIndex("vinAudit");
    if (columnIndex_vinAudit != -1 && !cursor.isNull(columnIndex_vinAudit)) {
      dbValue = cursor.getString(columnIndex_vinAudit);
      model.vinAudit = vinAuditConverter.fromDbValue(dbValue);
    } else {
      model.vinAudit = null;
    }

    int columnIndex_obdAvgRecord = cursor.getColumnIndex("obdAvgRecord");
    if (columnIndex_obdAvgRecord != -1 && !cursor.isNull(columnIndex_obdAvgRecord)) {
      dbValue = cursor.getString(columnIndex_obdAvgRecord);
      model.obdAvgRecord = obdAvgRecordConverter.fromDbValue(dbValue);
    } else {
      model.obdAvgRecord = null;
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

    int columnIndex_seller = cursor.getColumnIndex("seller");
    if (columnIndex_seller != -1 && !cursor.isNull(columnIndex_seller)) {
      dbValue = cursor.getString(columnIndex_seller);
      model.seller = sellerConverter.fromDbValue(dbValue);
    } else {
      model.seller = null;
    }

    int columnIndex_ownershipCost = cursor.getColumnIndex("ownershipCost");
    if (columnIndex_ownershipCost != -1 && !cursor.isNull(columnIndex_ownershipCost)) {
      dbValue = cursor.getString(columnIndex_ownershipCost);
      model.ownershipCost = ownershipCostConverter.fromDbValue(dbValue);
    } else {
      model.ownershipCost = null;
    }
  }

  /**
   * Runs SELECT COUNT(*) on CarProfile with the vin condition and returns true when at least one
   * row matches. Each call is a database query.
   */
  public final boolean exists(CarProfile model) {
    return new Select(Method.count(new IProperty[0])).from(CarProfile.class).where(buildPrimaryCondition(model)).count() > 0;
  }

  /**
   * DBFlow's key-condition hook reuses buildPrimaryCondition.
   */
  @Override
  public ConditionGroup getPrimaryConditionClause(CarProfile model) {
    return buildPrimaryCondition(model);
  }

  /**
   * DBFlow's instance hook reuses createModel, which returns an empty CarProfile.
   */
  @Override
  public CarProfile newInstance() {
    return createModel();
  }
}
