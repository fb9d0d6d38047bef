/*
 * Maps ChatModelDbFlow objects to rows of the ChatModelDbFlow SQLite table for the DBFlow library,
 * whose persistence calls use these methods to create the table and to save, update, delete or
 * load a model. imId is the primary key and identifies the row in updates, deletes and existence
 * checks. The seven columns appear in one fixed order in ALL_COLUMN_PROPERTIES, the SQL strings
 * and every bind method, so placeholder positions line up. Adding or reordering a column means
 * changing all of them together.
 */
package com.syridex.zhaopin.models;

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

public final class ChatModelDbFlow_Table extends ModelAdapter<ChatModelDbFlow> {
  /**
   * imId
   */
  public static final Property<String> imId = new Property<String>(ChatModelDbFlow.class, "imId");

  /**
   * content
   */
  public static final Property<String> content = new Property<String>(ChatModelDbFlow.class, "content");

  /**
   * videoCanSendInterview
   */
  public static final Property<Integer> videoCanSendInterview = new Property<Integer>(ChatModelDbFlow.class, "videoCanSendInterview");

  /**
   * videoInterviewStatus
   */
  public static final Property<Integer> videoInterviewStatus = new Property<Integer>(ChatModelDbFlow.class, "videoInterviewStatus");

  /**
   * videoInterviewByStatus
   */
  public static final Property<Integer> videoInterviewByStatus = new Property<Integer>(ChatModelDbFlow.class, "videoInterviewByStatus");

  /**
   * videoInterviewTime
   */
  public static final Property<String> videoInterviewTime = new Property<String>(ChatModelDbFlow.class, "videoInterviewTime");

  /**
   * videoInterviewByTime
   */
  public static final Property<String> videoInterviewByTime = new Property<String>(ChatModelDbFlow.class, "videoInterviewByTime");

  private final Class<ChatModelDbFlow> modelClass = ChatModelDbFlow.class;

  /**
   * Backtick-quoted, like every column name in this adapter.
   */
  private static final String TABLE_NAME = "`ChatModelDbFlow`";

  /**
   * Lists the columns in the same order as the insert and creation queries.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{imId,content,videoCanSendInterview,videoInterviewStatus,videoInterviewByStatus,videoInterviewTime,videoInterviewByTime};

  public ChatModelDbFlow_Table(DatabaseDefinition definition) {
    super(definition);
  }

  @Override
  public final Class<ChatModelDbFlow> getModelClass() {
    return modelClass;
  }

  @Override
  public final String getTableName() {
    return TABLE_NAME;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final Property getProperty(String name) {
    // The name is quoted first, so both imId and `imId` reach the first case; any name outside the
    // seven columns throws.
    switch (QueryBuilder.quoteIfNeeded(name)) {
      case "`imId`": {
        return imId;
      }
      case "`content`": {
        return content;
      }
      case "`videoCanSendInterview`": {
        return videoCanSendInterview;
      }
      case "`videoInterviewStatus`": {
        return videoInterviewStatus;
      }
      case "`videoInterviewByStatus`": {
        return videoInterviewByStatus;
      }
      case "`videoInterviewTime`": {
        return videoInterviewTime;
      }
      case "`videoInterviewByTime`": {
        return videoInterviewByTime;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ChatModelDbFlow model) {
    values.put("`imId`", model.imId != null ? model.imId : null);
    values.put("`content`", model.content != null ? model.content : null);
    values.put("`videoCanSendInterview`", model.videoCanSendInterview);
    values.put("`videoInterviewStatus`", model.videoInterviewStatus);
    values.put("`videoInterviewByStatus`", model.videoInterviewByStatus);
    values.put("`videoInterviewTime`", model.videoInterviewTime != null ? model.videoInterviewTime : null);
    values.put("`videoInterviewByTime`", model.videoInterviewByTime != null ? model.videoInterviewByTime : null);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ChatModelDbFlow model, int start) {
    // start shifts every index so these seven values can follow other bound arguments; with start
    // 0 they fill placeholders 1 to 7 of getCompiledStatementQuery in column order.
    statement.bindStringOrNull(1 + start, model.imId);
    statement.bindStringOrNull(2 + start, model.content);
    statement.bindLong(3 + start, model.videoCanSendInterview);
    statement.bindLong(4 + start, model.videoInterviewStatus);
    statement.bindLong(5 + start, model.videoInterviewByStatus);
    statement.bindStringOrNull(6 + start, model.videoInterviewTime);
    statement.bindStringOrNull(7 + start, model.videoInterviewByTime);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ChatModelDbFlow model) {
    // Positions 1 to 7 fill the SET list of getUpdateStatementQuery.
    statement.bindStringOrNull(1, model.imId);
    statement.bindStringOrNull(2, model.content);
    statement.bindLong(3, model.videoCanSendInterview);
    statement.bindLong(4, model.videoInterviewStatus);
    statement.bindLong(5, model.videoInterviewByStatus);
    statement.bindStringOrNull(6, model.videoInterviewTime);
    statement.bindStringOrNull(7, model.videoInterviewByTime);
    // Position 8 is the WHERE imId=? placeholder and gets the same model.imId as position 1, so
    // the update targets the row keyed by the model's current imId.
    statement.bindStringOrNull(8, model.imId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ChatModelDbFlow model) {
    // Binds the only placeholder of getDeleteStatementQuery, the imId key.
    statement.bindStringOrNull(1, model.imId);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ChatModelDbFlow model) {
    // Columns are read by name, not by position; each getter falls back to its default when the
    // column is absent from the cursor or holds NULL.
    model.imId = cursor.getStringOrDefault("imId");
    model.content = cursor.getStringOrDefault("content");
    model.videoCanSendInterview = cursor.getIntOrDefault("videoCanSendInterview");
    model.videoInterviewStatus = cursor.getIntOrDefault("videoInterviewStatus");
    model.videoInterviewByStatus = cursor.getIntOrDefault("videoInterviewByStatus");
    model.videoInterviewTime = cursor.getStringOrDefault("videoInterviewTime");
    model.videoInterviewByTime = cursor.getStringOrDefault("videoInterviewByTime");
  }

  @Override
  public final boolean exists(ChatModelDbFlow model, DatabaseWrapper wrapper) {
    // Runs a COUNT query limited by the primary-key clause, through the given wrapper rather than
    // a default database handle.
    return SQLite.selectCountOf()
    .from(ChatModelDbFlow.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ChatModelDbFlow model) {
    // Only imId forms the clause, matching PRIMARY KEY(`imId`) in getCreationQuery.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(imId.eq(model.imId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Seven placeholders in column order, filled by bindToInsertStatement.
    return "INSERT INTO `ChatModelDbFlow`(`imId`,`content`,`videoCanSendInterview`,`videoInterviewStatus`,`videoInterviewByStatus`,`videoInterviewTime`,`videoInterviewByTime`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS leaves an existing table untouched, so changing this string does not alter a
    // table already created on the device.
    return "CREATE TABLE IF NOT EXISTS `ChatModelDbFlow`(`imId` TEXT, `content` TEXT, `videoCanSendInterview` INTEGER, `videoInterviewStatus` INTEGER, `videoInterviewByStatus` INTEGER, `videoInterviewTime` TEXT, `videoInterviewByTime` TEXT, PRIMARY KEY(`imId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ChatModelDbFlow` WHERE `imId`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Eight placeholders, the seven SET values plus the imId key, all bound by
    // bindToUpdateStatement.
    return "UPDATE `ChatModelDbFlow` SET `imId`=?,`content`=?,`videoCanSendInterview`=?,`videoInterviewStatus`=?,`videoInterviewByStatus`=?,`videoInterviewTime`=?,`videoInterviewByTime`=? WHERE `imId`=?";
  }

  @Override
  public final ChatModelDbFlow newInstance() {
    // Uses the no-argument constructor; the model holds no column values until loadFromCursor
    // fills it.
    return new ChatModelDbFlow();
  }
}
