/*
 * Maps the model's six columns to an SQLite table through DBFlow's ModelAdapter: the query strings
 * define the table and statements, and the bind methods fill their placeholders from a model.
 * loadFromCursor goes the other way, copying a result row back into a model. Inserts leave id out
 * so SQLite assigns it, and updateAutoIncrement writes the generated key back into model.id. The
 * column name "id" ties together the key used by exists, the primary clause and the delete and
 * update WHERE parts.
 */
package com.syridex.zhaopin.datas;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Adapter that maps SyridexCompanyIndustryData to its SQLite table. Column order in
 * ALL_COLUMN_PROPERTIES, the SQL strings and the bind indices must stay in step, so a column
 * change has to touch all of them together.
 */
public final class SyridexCompanyIndustryData_Table extends ModelAdapter<SyridexCompanyIndustryData> {
  /**
   * Primary Key
   */
  public static final Property<Integer> id = new Property<Integer>((Class<?>) SyridexCompanyIndustryData.class, "id");

  public static final Property<String> industry_id = new Property<String>((Class<?>) SyridexCompanyIndustryData.class, "industry_id");

  public static final Property<String> industry_name = new Property<String>((Class<?>) SyridexCompanyIndustryData.class, "industry_name");

  public static final Property<String> back1 = new Property<String>((Class<?>) SyridexCompanyIndustryData.class, "back1");

  public static final Property<String> back2 = new Property<String>((Class<?>) SyridexCompanyIndustryData.class, "back2");

  public static final Property<String> back3 = new Property<String>((Class<?>) SyridexCompanyIndustryData.class, "back3");

  /**
   * getAllColumnProperties returns this same array, so every caller shares it and a write into it
   * is seen by all of them.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, industry_id, industry_name, back1, back2, back3};

  public SyridexCompanyIndustryData_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<SyridexCompanyIndustryData> getModelClass() {
    return SyridexCompanyIndustryData.class;
  }

  @Override
  public final SyridexCompanyIndustryData newInstance() {
    return new SyridexCompanyIndustryData();
  }

  @Override
  public final Property getProperty(String name) {
    // The cases are backticked, so quoting first lets both "industry_name" and "`industry_name`"
    // resolve to industry_name; an unknown name throws instead of returning null.
    final String quotedName = QueryBuilder.quoteIfNeeded(name);
    switch(quotedName) {
      case "`id`": {
        return id;
      }
      case "`industry_id`": {
        return industry_id;
      }
      case "`industry_name`": {
        return industry_name;
      }
      case "`back1`": {
        return back1;
      }
      case "`back2`": {
        return back2;
      }
      case "`back3`": {
        return back3;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(SyridexCompanyIndustryData model, Number id) {
    // intValue narrows the generated key, so a key above Integer.MAX_VALUE would wrap instead of
    // failing.
    model.id = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(SyridexCompanyIndustryData model) {
    // A model that was never inserted still has id 0, the int default.
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, SyridexCompanyIndustryData model) {
    // id is left out so SQLite picks the key, and a null field is stored as a NULL column value.
    values.put("`industry_id`", model.industry_id != null ? model.industry_id  : null);
    values.put("`industry_name`", model.industry_name != null ? model.industry_name  : null);
    values.put("`back1`", model.back1 != null ? model.back1  : null);
    values.put("`back2`", model.back2 != null ? model.back2  : null);
    values.put("`back3`", model.back3 != null ? model.back3  : null);
  }

  @Override
  public final void bindToContentValues(ContentValues values, SyridexCompanyIndustryData model) {
    // The key goes in first, and the insert bindings then add the other five columns.
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, SyridexCompanyIndustryData model, int start) {
    // Indices are offset by start: bindToStatement passes 1, so these fill 2..6 after id, and a
    // start of 0 would fill 1..5, matching getInsertStatementQuery's five placeholders.
    statement.bindStringOrNull(start + 1, model.industry_id != null ? model.industry_id  : null);
    statement.bindStringOrNull(start + 2, model.industry_name != null ? model.industry_name  : null);
    statement.bindStringOrNull(start + 3, model.back1 != null ? model.back1  : null);
    statement.bindStringOrNull(start + 4, model.back2 != null ? model.back2  : null);
    statement.bindStringOrNull(start + 5, model.back3 != null ? model.back3  : null);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, SyridexCompanyIndustryData model) {
    // Index 1 is the id placeholder that leads getCompiledStatementQuery.
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      SyridexCompanyIndustryData model) {
    // Indices 1..6 fill the SET list of getUpdateStatementQuery and 7 fills its WHERE; both take
    // model.id, so the key is rewritten with its own value.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.industry_id != null ? model.industry_id  : null);
    statement.bindStringOrNull(3, model.industry_name != null ? model.industry_name  : null);
    statement.bindStringOrNull(4, model.back1 != null ? model.back1  : null);
    statement.bindStringOrNull(5, model.back2 != null ? model.back2  : null);
    statement.bindStringOrNull(6, model.back3 != null ? model.back3  : null);
    statement.bindLong(7, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      SyridexCompanyIndustryData model) {
    // Fills the single WHERE placeholder of getDeleteStatementQuery.
    statement.bindLong(1, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, SyridexCompanyIndustryData model) {
    // The OrDefault getters give 0 or null instead of throwing when a column is absent or NULL.
    model.id = cursor.getIntOrDefault("id");
    model.industry_id = cursor.getStringOrDefault("industry_id");
    model.industry_name = cursor.getStringOrDefault("industry_name");
    model.back1 = cursor.getStringOrDefault("back1");
    model.back2 = cursor.getStringOrDefault("back2");
    model.back3 = cursor.getStringOrDefault("back3");
  }

  @Override
  public final boolean exists(SyridexCompanyIndustryData model, DatabaseWrapper wrapper) {
    // Short-circuits: an id of 0 or less returns false without a query, so unsaved models count as
    // absent; otherwise the row count for that id decides.
    return model.id > 0 && SQLite.selectCountOf()
    .from(SyridexCompanyIndustryData.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(SyridexCompanyIndustryData model) {
    // One condition, id = model.id, which exists also uses.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Names all six columns, id included, in the order bindToStatement binds them.
    return "INSERT INTO `SyridexCompanyIndustryData`(`id`,`industry_id`,`industry_name`,`back1`,`back2`,`back3`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT keeps SQLite from reusing deleted keys, and IF NOT EXISTS makes a repeat call
    // harmless.
    return "CREATE TABLE IF NOT EXISTS `SyridexCompanyIndustryData`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `industry_id` TEXT, `industry_name` TEXT, `back1` TEXT, `back2` TEXT, `back3` TEXT)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `SyridexCompanyIndustryData` WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Five placeholders without id, filled 1..5 when bindToInsertStatement gets start 0.
    return "INSERT INTO `SyridexCompanyIndustryData`(`industry_id`,`industry_name`,`back1`,`back2`,`back3`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    // Returned already backticked, in the same form the SQL strings use.
    return "`SyridexCompanyIndustryData`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Seven placeholders: six SET values and the WHERE key, in the order bindToUpdateStatement
    // binds them.
    return "UPDATE `SyridexCompanyIndustryData` SET `id`=?,`industry_id`=?,`industry_name`=?,`back1`=?,`back2`=?,`back3`=? WHERE `id`=?";
  }
}
