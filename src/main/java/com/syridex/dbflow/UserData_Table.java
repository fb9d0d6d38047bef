/*
 * Maps UserData objects to the `UserData` SQLite table as a DBFlow ModelAdapter. Static Property
 * fields name each of the 75 columns for typed queries and for getProperty lookups by name. Writes
 * go from model to ContentValues or to a prepared statement through the bind methods, whose
 * placeholder numbering must match the SQL strings returned by the query getters. Reads go from
 * cursor to model through loadFromCursor. The integer `id` column is the autoincrementing primary
 * key: plain inserts leave it out so SQLite assigns it, updateAutoIncrement copies it back, and
 * update, delete and exists use it to pick the row.
 */
package com.syridex.dbflow;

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
 * Declares no instance fields of its own. Each method works only on the model, statement, cursor
 * or values passed to it, so a single adapter can serve every UserData row.
 */
public final class UserData_Table extends ModelAdapter<UserData> {
  /**
   * Primary key column. getPrimaryConditionClause builds its match from this property, and it is
   * the one column that bindToInsertValues and bindToInsertStatement leave out.
   */
  public final static Property<Integer> id = new Property<Integer>(UserData.class, "id");

  /**
   * Boolean column created as INTEGER. Every write path here stores true as 1 and false as 0, and
   * loadFromCursor turns a missing or NULL value back into false.
   */
  public final static Property<Boolean> isLogin = new Property<Boolean>(UserData.class, "isLogin");

  public final static Property<String> phone = new Property<String>(UserData.class, "phone");

  public final static Property<String> password = new Property<String>(UserData.class, "password");

  public final static Property<String> passwordMD5 = new Property<String>(UserData.class, "passwordMD5");

  public final static Property<String> name = new Property<String>(UserData.class, "name");

  public final static Property<String> head = new Property<String>(UserData.class, "head");

  public final static Property<String> gender = new Property<String>(UserData.class, "gender");

  public final static Property<String> birthday = new Property<String>(UserData.class, "birthday");

  public final static Property<String> province = new Property<String>(UserData.class, "province");

  public final static Property<String> city = new Property<String>(UserData.class, "city");

  public final static Property<String> district = new Property<String>(UserData.class, "district");

  public final static Property<String> rose = new Property<String>(UserData.class, "rose");

  public final static Property<String> createTime = new Property<String>(UserData.class, "createTime");

  public final static Property<String> uid = new Property<String>(UserData.class, "uid");

  public final static Property<String> resumeId = new Property<String>(UserData.class, "resumeId");

  public final static Property<String> authmsg = new Property<String>(UserData.class, "authmsg");

  public final static Property<String> resumeiscompleted = new Property<String>(UserData.class, "resumeiscompleted");

  /**
   * Typed as Integer and created as INTEGER, unlike the nearby resumeiscompleted and
   * resumeiscreated columns, which are TEXT. A query comparing these columns must use values of
   * the matching type.
   */
  public final static Property<Integer> ptrIsCompleted = new Property<Integer>(UserData.class, "ptrIsCompleted");

  public final static Property<String> ueasemobname = new Property<String>(UserData.class, "ueasemobname");

  public final static Property<String> ceasemobname = new Property<String>(UserData.class, "ceasemobname");

  public final static Property<String> auth = new Property<String>(UserData.class, "auth");

  public final static Property<String> resumeiscreated = new Property<String>(UserData.class, "resumeiscreated");

  public final static Property<String> resumevideoiscreated = new Property<String>(UserData.class, "resumevideoiscreated");

  public final static Property<Integer> jobcount = new Property<Integer>(UserData.class, "jobcount");

  public final static Property<Integer> partTimeJobCount = new Property<Integer>(UserData.class, "partTimeJobCount");

  public final static Property<Integer> allPartTimeJobCount = new Property<Integer>(UserData.class, "allPartTimeJobCount");

  public final static Property<Integer> enterprisecompleted = new Property<Integer>(UserData.class, "enterprisecompleted");

  public final static Property<String> token = new Property<String>(UserData.class, "token");

  public final static Property<String> spare1 = new Property<String>(UserData.class, "spare1");

  public final static Property<String> spare2 = new Property<String>(UserData.class, "spare2");

  public final static Property<String> spare3 = new Property<String>(UserData.class, "spare3");

  public final static Property<String> spare4 = new Property<String>(UserData.class, "spare4");

  public final static Property<String> spare5 = new Property<String>(UserData.class, "spare5");

  public final static Property<String> spare6 = new Property<String>(UserData.class, "spare6");

  public final static Property<Integer> activeChatCount = new Property<Integer>(UserData.class, "activeChatCount");

  public final static Property<Integer> passiveChatCount = new Property<Integer>(UserData.class, "passiveChatCount");

  public final static Property<Integer> releaseJobCount = new Property<Integer>(UserData.class, "releaseJobCount");

  public final static Property<Integer> onLineJobCount = new Property<Integer>(UserData.class, "onLineJobCount");

  public final static Property<String> spare7 = new Property<String>(UserData.class, "spare7");

  public final static Property<String> spare8 = new Property<String>(UserData.class, "spare8");

  public final static Property<String> spare9 = new Property<String>(UserData.class, "spare9");

  public final static Property<String> spare10 = new Property<String>(UserData.class, "spare10");

  public final static Property<String> spare11 = new Property<String>(UserData.class, "spare11");

  public final static Property<String> spare12 = new Property<String>(UserData.class, "spare12");

  public final static Property<String> spare13 = new Property<String>(UserData.class, "spare13");

  public final static Property<String> spare14 = new Property<String>(UserData.class, "spare14");

  public final static Property<String> spare15 = new Property<String>(UserData.class, "spare15");

  public final static Property<String> spare16 = new Property<String>(UserData.class, "spare16");

  /**
   * The only spare column typed as Integer and created as INTEGER; every other spare column is
   * TEXT. Its value is therefore bound with bindLong and read with getIntOrDefault.
   */
  public final static Property<Integer> spare17 = new Property<Integer>(UserData.class, "spare17");

  public final static Property<String> spare18 = new Property<String>(UserData.class, "spare18");

  public final static Property<String> spare19 = new Property<String>(UserData.class, "spare19");

  public final static Property<String> spare20 = new Property<String>(UserData.class, "spare20");

  /**
   * This column and the uppercase ones after it, through ENTERPRISE_BEHAVIOR_TYPE, are all Integer
   * properties created as INTEGER. Each write path binds them as longs in this same order.
   */
  public final static Property<Integer> SHARE_JOB = new Property<Integer>(UserData.class, "SHARE_JOB");

  public final static Property<Integer> ENTERPRISE_EDIT = new Property<Integer>(UserData.class, "ENTERPRISE_EDIT");

  public final static Property<Integer> DELETE_JOB = new Property<Integer>(UserData.class, "DELETE_JOB");

  public final static Property<Integer> ENTERPRISE_USER_LOGIN = new Property<Integer>(UserData.class, "ENTERPRISE_USER_LOGIN");

  public final static Property<Integer> CONSUME_SCORE = new Property<Integer>(UserData.class, "CONSUME_SCORE");

  public final static Property<Integer> JOB_VISIBLE = new Property<Integer>(UserData.class, "JOB_VISIBLE");

  public final static Property<Integer> ONLINE_JOB = new Property<Integer>(UserData.class, "ONLINE_JOB");

  public final static Property<Integer> SEE_RESUME_NOTIFY = new Property<Integer>(UserData.class, "SEE_RESUME_NOTIFY");

  public final static Property<Integer> HISTORY_CHATS = new Property<Integer>(UserData.class, "HISTORY_CHATS");

  public final static Property<Integer> ENTERPRISE_VISIBLE = new Property<Integer>(UserData.class, "ENTERPRISE_VISIBLE");

  public final static Property<Integer> PASSIVE_CHAT = new Property<Integer>(UserData.class, "PASSIVE_CHAT");

  public final static Property<Integer> GET_SCORE = new Property<Integer>(UserData.class, "GET_SCORE");

  public final static Property<Integer> REFRESH_JOB = new Property<Integer>(UserData.class, "REFRESH_JOB");

  public final static Property<Integer> EDIT_VIDEO = new Property<Integer>(UserData.class, "EDIT_VIDEO");

  public final static Property<Integer> UPLOAD_VIDEO = new Property<Integer>(UserData.class, "UPLOAD_VIDEO");

  public final static Property<Integer> CREDIT_VALUE_VISIBLE = new Property<Integer>(UserData.class, "CREDIT_VALUE_VISIBLE");

  public final static Property<Integer> RELEASE_JOB = new Property<Integer>(UserData.class, "RELEASE_JOB");

  public final static Property<Integer> SHARE_ENTERPRISE = new Property<Integer>(UserData.class, "SHARE_ENTERPRISE");

  public final static Property<Integer> TOP_JOB = new Property<Integer>(UserData.class, "TOP_JOB");

  public final static Property<Integer> EDIT_JOB = new Property<Integer>(UserData.class, "EDIT_JOB");

  public final static Property<Integer> INITIATE_CHAT = new Property<Integer>(UserData.class, "INITIATE_CHAT");

  public final static Property<Integer> ENTERPRISE_BEHAVIOR_TYPE = new Property<Integer>(UserData.class, "ENTERPRISE_BEHAVIOR_TYPE");

  /**
   * Lists all 75 columns, id first, in the same order as getCreationQuery and
   * getCompiledStatementQuery. getAllColumnProperties hands out this shared array itself, not a
   * copy, so a caller that changes an element changes it for every later caller.
   */
  public final static IProperty[] ALL_COLUMN_PROPERTIES = {id,isLogin,phone,password,passwordMD5,name,head,gender,birthday,province,city,district,rose,createTime,uid,resumeId,authmsg,resumeiscompleted,ptrIsCompleted,ueasemobname,ceasemobname,auth,resumeiscreated,resumevideoiscreated,jobcount,partTimeJobCount,allPartTimeJobCount,enterprisecompleted,token,spare1,spare2,spare3,spare4,spare5,spare6,activeChatCount,passiveChatCount,releaseJobCount,onLineJobCount,spare7,spare8,spare9,spare10,spare11,spare12,spare13,spare14,spare15,spare16,spare17,spare18,spare19,spare20,SHARE_JOB,ENTERPRISE_EDIT,DELETE_JOB,ENTERPRISE_USER_LOGIN,CONSUME_SCORE,JOB_VISIBLE,ONLINE_JOB,SEE_RESUME_NOTIFY,HISTORY_CHATS,ENTERPRISE_VISIBLE,PASSIVE_CHAT,GET_SCORE,REFRESH_JOB,EDIT_VIDEO,UPLOAD_VIDEO,CREDIT_VALUE_VISIBLE,RELEASE_JOB,SHARE_ENTERPRISE,TOP_JOB,EDIT_JOB,INITIATE_CHAT,ENTERPRISE_BEHAVIOR_TYPE};

  /**
   * Passes the database definition that this table belongs to up to ModelAdapter. No column state
   * is set here because every Property is static.
   */
  public UserData_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<UserData> getModelClass() {
    return UserData.class;
  }

  /**
   * Creates an empty UserData through its no-argument constructor, so the model class must keep
   * that constructor; loadFromCursor then fills the new object from a row.
   */
  @Override
  public final UserData newInstance() {
    return new UserData();
  }

  /**
   * Resolves a column name to its static Property, accepting the name either bare or already
   * wrapped in backticks.
   */
  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks and leaves an already quoted one unchanged, so
    // both id and `id` reach the same case. The switch matches case-sensitively, so ID or Id falls
    // through to the exception.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    // Each case returns the Property for one column and covers the same 75 names as
    // ALL_COLUMN_PROPERTIES. A column added to the table needs a case here as well, or lookups by
    // its name will throw.
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`isLogin`": {
        return isLogin;
      }
      case "`phone`": {
        return phone;
      }
      case "`password`": {
        return password;
      }
      case "`passwordMD5`": {
        return passwordMD5;
      }
      case "`name`": {
        return name;
      }
      case "`head`": {
        return head;
      }
      case "`gender`": {
        return gender;
      }
      case "`birthday`": {
        return birthday;
      }
      case "`province`": {
        return province;
      }
      case "`city`": {
        return city;
      }
      case "`district`": {
        return district;
      }
      case "`rose`": {
        return rose;
      }
      case "`createTime`": {
        return createTime;
      }
      case "`uid`": {
        return uid;
      }
      case "`resumeId`": {
        return resumeId;
      }
      case "`authmsg`": {
        return authmsg;
      }
      case "`resumeiscompleted`": {
        return resumeiscompleted;
      }
      case "`ptrIsCompleted`": {
        return ptrIsCompleted;
      }
      case "`ueasemobname`": {
        return ueasemobname;
      }
      case "`ceasemobname`": {
        return ceasemobname;
      }
      case "`auth`": {
        return auth;
      }
      case "`resumeiscreated`": {
        return resumeiscreated;
      }
      case "`resumevideoiscreated`": {
        return resumevideoiscreated;
      }
      case "`jobcount`": {
        return jobcount;
      }
      case "`partTimeJobCount`": {
        return partTimeJobCount;
      }
      case "`allPartTimeJobCount`": {
        return allPartTimeJobCount;
      }
      case "`enterprisecompleted`": {
        return enterprisecompleted;
      }
      case "`token`": {
        return token;
      }
      case "`spare1`": {
        return spare1;
      }
      case "`spare2`": {
        return spare2;
      }
      case "`spare3`": {
        return spare3;
      }
      case "`spare4`": {
        return spare4;
      }
      case "`spare5`": {
        return spare5;
      }
      case "`spare6`": {
        return spare6;
      }
      case "`activeChatCount`": {
        return activeChatCount;
      }
      case "`passiveChatCount`": {
        return passiveChatCount;
      }
      case "`releaseJobCount`": {
        return releaseJobCount;
      }
      case "`onLineJobCount`": {
        return onLineJobCount;
      }
      case "`spare7`": {
        return spare7;
      }
      case "`spare8`": {
        return spare8;
      }
      case "`spare9`": {
        return spare9;
      }
      case "`spare10`": {
        return spare10;
      }
      case "`spare11`": {
        return spare11;
      }
      case "`spare12`": {
        return spare12;
      }
      case "`spare13`": {
        return spare13;
      }
      case "`spare14`": {
        return spare14;
      }
      case "`spare15`": {
        return spare15;
      }
      case "`spare16`": {
        return spare16;
      }
      case "`spare17`": {
        return spare17;
      }
      case "`spare18`": {
        return spare18;
      }
      case "`spare19`": {
        return spare19;
      }
      case "`spare20`": {
        return spare20;
      }
      case "`SHARE_JOB`": {
        return SHARE_JOB;
      }
      case "`ENTERPRISE_EDIT`": {
        return ENTERPRISE_EDIT;
      }
      case "`DELETE_JOB`": {
        return DELETE_JOB;
      }
      case "`ENTERPRISE_USER_LOGIN`": {
        return ENTERPRISE_USER_LOGIN;
      }
      case "`CONSUME_SCORE`": {
        return CONSUME_SCORE;
      }
      case "`JOB_VISIBLE`": {
        return JOB_VISIBLE;
      }
      case "`ONLINE_JOB`": {
        return ONLINE_JOB;
      }
      case "`SEE_RESUME_NOTIFY`": {
        return SEE_RESUME_NOTIFY;
      }
      case "`HISTORY_CHATS`": {
        return HISTORY_CHATS;
      }
      case "`ENTERPRISE_VISIBLE`": {
        return ENTERPRISE_VISIBLE;
      }
      case "`PASSIVE_CHAT`": {
        return PASSIVE_CHAT;
      }
      case "`GET_SCORE`": {
        return GET_SCORE;
      }
      case "`REFRESH_JOB`": {
        return REFRESH_JOB;
      }
      case "`EDIT_VIDEO`": {
        return EDIT_VIDEO;
      }
      case "`UPLOAD_VIDEO`": {
        return UPLOAD_VIDEO;
      }
      case "`CREDIT_VALUE_VISIBLE`": {
        return CREDIT_VALUE_VISIBLE;
      }
      case "`RELEASE_JOB`": {
        return RELEASE_JOB;
      }
      case "`SHARE_ENTERPRISE`": {
        return SHARE_ENTERPRISE;
      }
      case "`TOP_JOB`": {
        return TOP_JOB;
      }
      case "`EDIT_JOB`": {
        return EDIT_JOB;
      }
      case "`INITIATE_CHAT`": {
        return INITIATE_CHAT;
      }
      case "`ENTERPRISE_BEHAVIOR_TYPE`": {
        return ENTERPRISE_BEHAVIOR_TYPE;
      }
      // Any other name ends here, including a column that belongs to another table. No fallback
      // property is returned.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  /**
   * Stores the key that SQLite generated for a newly inserted row back into the model.
   */
  @Override
  public final void updateAutoIncrement(UserData model, Number id) {
    // intValue narrows the Number to an int. For example, 2147483648L wraps to -2147483648, which
    // exists would then treat as not stored because it is not above zero.
    model.id= id.intValue();
  }

  /**
   * Reads the key that updateAutoIncrement wrote or that loadFromCursor filled in. The same field
   * also feeds the WHERE binding of the update and delete statements.
   */
  @Override
  public final Number getAutoIncrementingId(UserData model) {
    return model.id;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Fills every column except id, so an insert built from these values leaves the key to SQLite's
   * AUTOINCREMENT. bindToContentValues reuses this method and adds the key.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, UserData model) {
    // The column is INTEGER, so the boolean is written as 1 or 0, the same values the statement
    // binders use.
    values.put("`isLogin`",  model.isLogin? 1: 0);

    // The conditional yields the field itself in both branches. A null string is therefore put as
    // a null value, and the column is written as SQL NULL rather than left out of the values.
    values.put("`phone`",  model.phone != null ? model.phone : null);

    values.put("`password`",  model.password != null ? model.password : null);

    values.put("`passwordMD5`",  model.passwordMD5 != null ? model.passwordMD5 : null);

    values.put("`name`",  model.name != null ? model.name : null);

    values.put("`head`",  model.head != null ? model.head : null);

    values.put("`gender`",  model.gender != null ? model.gender : null);

    values.put("`birthday`",  model.birthday != null ? model.birthday : null);

    values.put("`province`",  model.province != null ? model.province : null);

    values.put("`city`",  model.city != null ? model.city : null);

    values.put("`district`",  model.district != null ? model.district : null);

    values.put("`rose`",  model.rose != null ? model.rose : null);

    values.put("`createTime`",  model.createTime != null ? model.createTime : null);

    values.put("`uid`",  model.uid != null ? model.uid : null);

    values.put("`resumeId`",  model.resumeId != null ? model.resumeId : null);

    values.put("`authmsg`",  model.authmsg != null ? model.authmsg : null);

    values.put("`resumeiscompleted`",  model.resumeiscompleted != null ? model.resumeiscompleted : null);

    // Numeric fields are put directly, with no null check, through the Integer overload of put.
    values.put("`ptrIsCompleted`",  model.ptrIsCompleted);

    values.put("`ueasemobname`",  model.ueasemobname != null ? model.ueasemobname : null);

    values.put("`ceasemobname`",  model.ceasemobname != null ? model.ceasemobname : null);

    values.put("`auth`",  model.auth != null ? model.auth : null);

    values.put("`resumeiscreated`",  model.resumeiscreated != null ? model.resumeiscreated : null);

    values.put("`resumevideoiscreated`",  model.resumevideoiscreated != null ? model.resumevideoiscreated : null);

    values.put("`jobcount`",  model.jobcount);

    values.put("`partTimeJobCount`",  model.partTimeJobCount);

    values.put("`allPartTimeJobCount`",  model.allPartTimeJobCount);

    values.put("`enterprisecompleted`",  model.enterprisecompleted);

    values.put("`token`",  model.token != null ? model.token : null);

    values.put("`spare1`",  model.spare1 != null ? model.spare1 : null);

    values.put("`spare2`",  model.spare2 != null ? model.spare2 : null);

    values.put("`spare3`",  model.spare3 != null ? model.spare3 : null);

    values.put("`spare4`",  model.spare4 != null ? model.spare4 : null);

    values.put("`spare5`",  model.spare5 != null ? model.spare5 : null);

    values.put("`spare6`",  model.spare6 != null ? model.spare6 : null);

    values.put("`activeChatCount`",  model.activeChatCount);

    values.put("`passiveChatCount`",  model.passiveChatCount);

    values.put("`releaseJobCount`",  model.releaseJobCount);

    values.put("`onLineJobCount`",  model.onLineJobCount);

    values.put("`spare7`",  model.spare7 != null ? model.spare7 : null);

    values.put("`spare8`",  model.spare8 != null ? model.spare8 : null);

    values.put("`spare9`",  model.spare9 != null ? model.spare9 : null);

    values.put("`spare10`",  model.spare10 != null ? model.spare10 : null);

    values.put("`spare11`",  model.spare11 != null ? model.spare11 : null);

    values.put("`spare12`",  model.spare12 != null ? model.spare12 : null);

    values.put("`spare13`",  model.spare13 != null ? model.spare13 : null);

    values.put("`spare14`",  model.spare14 != null ? model.spare14 : null);

    values.put("`spare15`",  model.spare15 != null ? model.spare15 : null);

    values.put("`spare16`",  model.spare16 != null ? model.spare16 : null);

    values.put("`spare17`",  model.spare17);

    values.put("`spare18`",  model.spare18 != null ? model.spare18 : null);

    values.put("`spare19`",  model.spare19 != null ? model.spare19 : null);

    values.put("`spare20`",  model.spare20 != null ? model.spare20 : null);

    // The uppercase fields from here to the end are numeric and are put in the same order in which
    // their columns appear in getCreationQuery.
    values.put("`SHARE_JOB`",  model.SHARE_JOB);

    values.put("`ENTERPRISE_EDIT`",  model.ENTERPRISE_EDIT);

    values.put("`DELETE_JOB`",  model.DELETE_JOB);

    values.put("`ENTERPRISE_USER_LOGIN`",  model.ENTERPRISE_USER_LOGIN);

    values.put("`CONSUME_SCORE`",  model.CONSUME_SCORE);

    values.put("`JOB_VISIBLE`",  model.JOB_VISIBLE);

    values.put("`ONLINE_JOB`",  model.ONLINE_JOB);

    values.put("`SEE_RESUME_NOTIFY`",  model.SEE_RESUME_NOTIFY);

    values.put("`HISTORY_CHATS`",  model.HISTORY_CHATS);

    values.put("`ENTERPRISE_VISIBLE`",  model.ENTERPRISE_VISIBLE);

    values.put("`PASSIVE_CHAT`",  model.PASSIVE_CHAT);

    values.put("`GET_SCORE`",  model.GET_SCORE);

    values.put("`REFRESH_JOB`",  model.REFRESH_JOB);

    values.put("`EDIT_VIDEO`",  model.EDIT_VIDEO);

    values.put("`UPLOAD_VIDEO`",  model.UPLOAD_VIDEO);

    values.put("`CREDIT_VALUE_VISIBLE`",  model.CREDIT_VALUE_VISIBLE);

    values.put("`RELEASE_JOB`",  model.RELEASE_JOB);

    values.put("`SHARE_ENTERPRISE`",  model.SHARE_ENTERPRISE);

    values.put("`TOP_JOB`",  model.TOP_JOB);

    values.put("`EDIT_JOB`",  model.EDIT_JOB);

    values.put("`INITIATE_CHAT`",  model.INITIATE_CHAT);

    values.put("`ENTERPRISE_BEHAVIOR_TYPE`",  model.ENTERPRISE_BEHAVIOR_TYPE);
  }

  /**
   * Same as bindToInsertValues plus the key, so the values both carry the row's data and identify
   * an existing row.
   */
  @Override
  public final void bindToContentValues(ContentValues values, UserData model) {
    // ContentValues is keyed by column name, so adding id before the delegate call only ensures
    // the key is present alongside the 74 data columns; the order does not matter.
    values.put("`id`",  model.id);
    bindToInsertValues(values, model);
  }

  /**
   * Binds the 74 non-key columns to positions 1+start through 74+start, in the column order of
   * getInsertStatementQuery. With start 0 this fills that query directly, with isLogin at 1 and
   * ENTERPRISE_BEHAVIOR_TYPE at 74. bindToStatement passes 1 so that the same values land at 2 to
   * 75, after the key.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, UserData model, int start) {
    // bindLong takes a long, so the boolean becomes 1L or 0L, matching the 1 or 0 that
    // bindToInsertValues writes.
    statement.bindLong(1 + start, model.isLogin? 1L: 0L);
    // bindStringOrNull binds SQL NULL when the string is null, which is why the string fields need
    // no separate null check here.
    statement.bindStringOrNull(2 + start, model.phone);
    statement.bindStringOrNull(3 + start, model.password);
    statement.bindStringOrNull(4 + start, model.passwordMD5);
    statement.bindStringOrNull(5 + start, model.name);
    statement.bindStringOrNull(6 + start, model.head);
    statement.bindStringOrNull(7 + start, model.gender);
    statement.bindStringOrNull(8 + start, model.birthday);
    statement.bindStringOrNull(9 + start, model.province);
    statement.bindStringOrNull(10 + start, model.city);
    statement.bindStringOrNull(11 + start, model.district);
    statement.bindStringOrNull(12 + start, model.rose);
    statement.bindStringOrNull(13 + start, model.createTime);
    statement.bindStringOrNull(14 + start, model.uid);
    statement.bindStringOrNull(15 + start, model.resumeId);
    statement.bindStringOrNull(16 + start, model.authmsg);
    statement.bindStringOrNull(17 + start, model.resumeiscompleted);
    // Numeric columns go through bindLong, so each value is widened to long before binding.
    statement.bindLong(18 + start, model.ptrIsCompleted);
    statement.bindStringOrNull(19 + start, model.ueasemobname);
    statement.bindStringOrNull(20 + start, model.ceasemobname);
    statement.bindStringOrNull(21 + start, model.auth);
    statement.bindStringOrNull(22 + start, model.resumeiscreated);
    statement.bindStringOrNull(23 + start, model.resumevideoiscreated);
    statement.bindLong(24 + start, model.jobcount);
    statement.bindLong(25 + start, model.partTimeJobCount);
    statement.bindLong(26 + start, model.allPartTimeJobCount);
    statement.bindLong(27 + start, model.enterprisecompleted);
    statement.bindStringOrNull(28 + start, model.token);
    statement.bindStringOrNull(29 + start, model.spare1);
    statement.bindStringOrNull(30 + start, model.spare2);
    statement.bindStringOrNull(31 + start, model.spare3);
    statement.bindStringOrNull(32 + start, model.spare4);
    statement.bindStringOrNull(33 + start, model.spare5);
    statement.bindStringOrNull(34 + start, model.spare6);
    statement.bindLong(35 + start, model.activeChatCount);
    statement.bindLong(36 + start, model.passiveChatCount);
    statement.bindLong(37 + start, model.releaseJobCount);
    statement.bindLong(38 + start, model.onLineJobCount);
    statement.bindStringOrNull(39 + start, model.spare7);
    statement.bindStringOrNull(40 + start, model.spare8);
    statement.bindStringOrNull(41 + start, model.spare9);
    statement.bindStringOrNull(42 + start, model.spare10);
    statement.bindStringOrNull(43 + start, model.spare11);
    statement.bindStringOrNull(44 + start, model.spare12);
    statement.bindStringOrNull(45 + start, model.spare13);
    statement.bindStringOrNull(46 + start, model.spare14);
    statement.bindStringOrNull(47 + start, model.spare15);
    statement.bindStringOrNull(48 + start, model.spare16);
    // spare17 is the one spare field bound as a number. Slot 49 must stay numeric to match its
    // INTEGER column.
    statement.bindLong(49 + start, model.spare17);
    statement.bindStringOrNull(50 + start, model.spare18);
    statement.bindStringOrNull(51 + start, model.spare19);
    statement.bindStringOrNull(52 + start, model.spare20);
    // From slot 53 to slot 74 every column is numeric, and the order follows
    // ALL_COLUMN_PROPERTIES. Moving one line here without moving its column in the query shifts
    // the data into the wrong columns.
    statement.bindLong(53 + start, model.SHARE_JOB);
    statement.bindLong(54 + start, model.ENTERPRISE_EDIT);
    statement.bindLong(55 + start, model.DELETE_JOB);
    statement.bindLong(56 + start, model.ENTERPRISE_USER_LOGIN);
    statement.bindLong(57 + start, model.CONSUME_SCORE);
    statement.bindLong(58 + start, model.JOB_VISIBLE);
    statement.bindLong(59 + start, model.ONLINE_JOB);
    statement.bindLong(60 + start, model.SEE_RESUME_NOTIFY);
    statement.bindLong(61 + start, model.HISTORY_CHATS);
    statement.bindLong(62 + start, model.ENTERPRISE_VISIBLE);
    statement.bindLong(63 + start, model.PASSIVE_CHAT);
    statement.bindLong(64 + start, model.GET_SCORE);
    statement.bindLong(65 + start, model.REFRESH_JOB);
    statement.bindLong(66 + start, model.EDIT_VIDEO);
    statement.bindLong(67 + start, model.UPLOAD_VIDEO);
    statement.bindLong(68 + start, model.CREDIT_VALUE_VISIBLE);
    statement.bindLong(69 + start, model.RELEASE_JOB);
    statement.bindLong(70 + start, model.SHARE_ENTERPRISE);
    statement.bindLong(71 + start, model.TOP_JOB);
    statement.bindLong(72 + start, model.EDIT_JOB);
    statement.bindLong(73 + start, model.INITIATE_CHAT);
    statement.bindLong(74 + start, model.ENTERPRISE_BEHAVIOR_TYPE);
  }

  /**
   * Fills getCompiledStatementQuery, whose column list starts with id and which has 75
   * placeholders. This path binds the model's own key instead of leaving the key to AUTOINCREMENT.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement, UserData model) {
    statement.bindLong(1, model.id);
    // The offset 1 keeps the two methods aligned. Changing the offset, or the position of id,
    // would shift every column by one slot; for example, phone would land in the isLogin column.
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * Numbers its own positions instead of reusing bindToInsertStatement. Positions 1 to 75 fill the
   * SET list of getUpdateStatementQuery in column order, and 76 fills its WHERE `id`=? clause.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, UserData model) {
    // The key is bound here as the value written back into `id`. It comes from the same model.id
    // as the WHERE binding at 76, so an update never changes the key.
    statement.bindLong(1, model.id);
    statement.bindLong(2, model.isLogin? 1L: 0L);
    statement.bindStringOrNull(3, model.phone);
    statement.bindStringOrNull(4, model.password);
    statement.bindStringOrNull(5, model.passwordMD5);
    statement.bindStringOrNull(6, model.name);
    statement.bindStringOrNull(7, model.head);
    statement.bindStringOrNull(8, model.gender);
    statement.bindStringOrNull(9, model.birthday);
    statement.bindStringOrNull(10, model.province);
    statement.bindStringOrNull(11, model.city);
    statement.bindStringOrNull(12, model.district);
    statement.bindStringOrNull(13, model.rose);
    statement.bindStringOrNull(14, model.createTime);
    statement.bindStringOrNull(15, model.uid);
    statement.bindStringOrNull(16, model.resumeId);
    statement.bindStringOrNull(17, model.authmsg);
    statement.bindStringOrNull(18, model.resumeiscompleted);
    // Each slot in this method is exactly one higher than the slot used for the same field in
    // bindToInsertStatement with start 0; for example, ptrIsCompleted is at 19 here and at 18
    // there.
    statement.bindLong(19, model.ptrIsCompleted);
    statement.bindStringOrNull(20, model.ueasemobname);
    statement.bindStringOrNull(21, model.ceasemobname);
    statement.bindStringOrNull(22, model.auth);
    statement.bindStringOrNull(23, model.resumeiscreated);
    statement.bindStringOrNull(24, model.resumevideoiscreated);
    statement.bindLong(25, model.jobcount);
    statement.bindLong(26, model.partTimeJobCount);
    statement.bindLong(27, model.allPartTimeJobCount);
    statement.bindLong(28, model.enterprisecompleted);
    statement.bindStringOrNull(29, model.token);
    statement.bindStringOrNull(30, model.spare1);
    statement.bindStringOrNull(31, model.spare2);
    statement.bindStringOrNull(32, model.spare3);
    statement.bindStringOrNull(33, model.spare4);
    statement.bindStringOrNull(34, model.spare5);
    statement.bindStringOrNull(35, model.spare6);
    statement.bindLong(36, model.activeChatCount);
    statement.bindLong(37, model.passiveChatCount);
    statement.bindLong(38, model.releaseJobCount);
    statement.bindLong(39, model.onLineJobCount);
    statement.bindStringOrNull(40, model.spare7);
    statement.bindStringOrNull(41, model.spare8);
    statement.bindStringOrNull(42, model.spare9);
    statement.bindStringOrNull(43, model.spare10);
    statement.bindStringOrNull(44, model.spare11);
    statement.bindStringOrNull(45, model.spare12);
    statement.bindStringOrNull(46, model.spare13);
    statement.bindStringOrNull(47, model.spare14);
    statement.bindStringOrNull(48, model.spare15);
    statement.bindStringOrNull(49, model.spare16);
    statement.bindLong(50, model.spare17);
    statement.bindStringOrNull(51, model.spare18);
    statement.bindStringOrNull(52, model.spare19);
    statement.bindStringOrNull(53, model.spare20);
    statement.bindLong(54, model.SHARE_JOB);
    statement.bindLong(55, model.ENTERPRISE_EDIT);
    statement.bindLong(56, model.DELETE_JOB);
    statement.bindLong(57, model.ENTERPRISE_USER_LOGIN);
    statement.bindLong(58, model.CONSUME_SCORE);
    statement.bindLong(59, model.JOB_VISIBLE);
    statement.bindLong(60, model.ONLINE_JOB);
    statement.bindLong(61, model.SEE_RESUME_NOTIFY);
    statement.bindLong(62, model.HISTORY_CHATS);
    statement.bindLong(63, model.ENTERPRISE_VISIBLE);
    statement.bindLong(64, model.PASSIVE_CHAT);
    statement.bindLong(65, model.GET_SCORE);
    statement.bindLong(66, model.REFRESH_JOB);
    statement.bindLong(67, model.EDIT_VIDEO);
    statement.bindLong(68, model.UPLOAD_VIDEO);
    statement.bindLong(69, model.CREDIT_VALUE_VISIBLE);
    statement.bindLong(70, model.RELEASE_JOB);
    statement.bindLong(71, model.SHARE_ENTERPRISE);
    statement.bindLong(72, model.TOP_JOB);
    statement.bindLong(73, model.EDIT_JOB);
    statement.bindLong(74, model.INITIATE_CHAT);
    statement.bindLong(75, model.ENTERPRISE_BEHAVIOR_TYPE);
    // Position 76 is the WHERE placeholder. Left unbound, SQLite would treat it as NULL, `id`=NULL
    // is never true, and the update would match no row.
    statement.bindLong(76, model.id);
  }

  /**
   * Binds the single placeholder of getDeleteStatementQuery. Only the key is read, so the other
   * fields of the model do not affect which row is removed.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, UserData model) {
    statement.bindLong(1, model.id);
  }

  /**
   * Overwrites every field of the given model from the current cursor row, looking columns up by
   * their unquoted names. A column that is absent from the cursor, as with a partial projection,
   * or that holds NULL sets the field to a default rather than keeping its earlier value: 0 for
   * numbers, null for strings and false for isLogin.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, UserData model) {
    // getIntOrDefault returns 0 when the id column is missing or NULL. A model loaded from a
    // projection without id therefore gets key 0, and exists will report it as not stored.
    model.id = cursor.getIntOrDefault("id");
    // isLogin is read by hand. An index of -1 means the cursor has no such column, and that test
    // is evaluated first, so isNull is only called with a real index.
    int index_isLogin = cursor.getColumnIndex("isLogin");
    if(index_isLogin != -1 && !cursor.isNull(index_isLogin)) {
      // FlowCursor.getBoolean converts the stored integer. Through this adapter, the column only
      // ever receives 1 or 0.
      model.isLogin = cursor.getBoolean(index_isLogin);
    } else {
      model.isLogin = false;
    }
    // getStringOrDefault yields null for a missing or NULL column, mirroring how null strings are
    // written as NULL.
    model.phone = cursor.getStringOrDefault("phone");
    model.password = cursor.getStringOrDefault("password");
    model.passwordMD5 = cursor.getStringOrDefault("passwordMD5");
    model.name = cursor.getStringOrDefault("name");
    model.head = cursor.getStringOrDefault("head");
    model.gender = cursor.getStringOrDefault("gender");
    model.birthday = cursor.getStringOrDefault("birthday");
    model.province = cursor.getStringOrDefault("province");
    model.city = cursor.getStringOrDefault("city");
    model.district = cursor.getStringOrDefault("district");
    model.rose = cursor.getStringOrDefault("rose");
    model.createTime = cursor.getStringOrDefault("createTime");
    model.uid = cursor.getStringOrDefault("uid");
    model.resumeId = cursor.getStringOrDefault("resumeId");
    model.authmsg = cursor.getStringOrDefault("authmsg");
    model.resumeiscompleted = cursor.getStringOrDefault("resumeiscompleted");
    model.ptrIsCompleted = cursor.getIntOrDefault("ptrIsCompleted");
    model.ueasemobname = cursor.getStringOrDefault("ueasemobname");
    model.ceasemobname = cursor.getStringOrDefault("ceasemobname");
    model.auth = cursor.getStringOrDefault("auth");
    model.resumeiscreated = cursor.getStringOrDefault("resumeiscreated");
    model.resumevideoiscreated = cursor.getStringOrDefault("resumevideoiscreated");
    model.jobcount = cursor.getIntOrDefault("jobcount");
    model.partTimeJobCount = cursor.getIntOrDefault("partTimeJobCount");
    model.allPartTimeJobCount = cursor.getIntOrDefault("allPartTimeJobCount");
    model.enterprisecompleted = cursor.getIntOrDefault("enterprisecompleted");
    model.token = cursor.getStringOrDefault("token");
    model.spare1 = cursor.getStringOrDefault("spare1");
    model.spare2 = cursor.getStringOrDefault("spare2");
    model.spare3 = cursor.getStringOrDefault("spare3");
    model.spare4 = cursor.getStringOrDefault("spare4");
    model.spare5 = cursor.getStringOrDefault("spare5");
    model.spare6 = cursor.getStringOrDefault("spare6");
    model.activeChatCount = cursor.getIntOrDefault("activeChatCount");
    model.passiveChatCount = cursor.getIntOrDefault("passiveChatCount");
    model.releaseJobCount = cursor.getIntOrDefault("releaseJobCount");
    model.onLineJobCount = cursor.getIntOrDefault("onLineJobCount");
    model.spare7 = cursor.getStringOrDefault("spare7");
    model.spare8 = cursor.getStringOrDefault("spare8");
    model.spare9 = cursor.getStringOrDefault("spare9");
    model.spare10 = cursor.getStringOrDefault("spare10");
    model.spare11 = cursor.getStringOrDefault("spare11");
    model.spare12 = cursor.getStringOrDefault("spare12");
    model.spare13 = cursor.getStringOrDefault("spare13");
    model.spare14 = cursor.getStringOrDefault("spare14");
    model.spare15 = cursor.getStringOrDefault("spare15");
    model.spare16 = cursor.getStringOrDefault("spare16");
    // spare17 is read as an int to match its INTEGER column. Reading it with getStringOrDefault
    // would not fit the field, which the write paths bind as a number.
    model.spare17 = cursor.getIntOrDefault("spare17");
    model.spare18 = cursor.getStringOrDefault("spare18");
    model.spare19 = cursor.getStringOrDefault("spare19");
    model.spare20 = cursor.getStringOrDefault("spare20");
    model.SHARE_JOB = cursor.getIntOrDefault("SHARE_JOB");
    model.ENTERPRISE_EDIT = cursor.getIntOrDefault("ENTERPRISE_EDIT");
    model.DELETE_JOB = cursor.getIntOrDefault("DELETE_JOB");
    model.ENTERPRISE_USER_LOGIN = cursor.getIntOrDefault("ENTERPRISE_USER_LOGIN");
    model.CONSUME_SCORE = cursor.getIntOrDefault("CONSUME_SCORE");
    model.JOB_VISIBLE = cursor.getIntOrDefault("JOB_VISIBLE");
    model.ONLINE_JOB = cursor.getIntOrDefault("ONLINE_JOB");
    model.SEE_RESUME_NOTIFY = cursor.getIntOrDefault("SEE_RESUME_NOTIFY");
    model.HISTORY_CHATS = cursor.getIntOrDefault("HISTORY_CHATS");
    model.ENTERPRISE_VISIBLE = cursor.getIntOrDefault("ENTERPRISE_VISIBLE");
    model.PASSIVE_CHAT = cursor.getIntOrDefault("PASSIVE_CHAT");
    model.GET_SCORE = cursor.getIntOrDefault("GET_SCORE");
    model.REFRESH_JOB = cursor.getIntOrDefault("REFRESH_JOB");
    model.EDIT_VIDEO = cursor.getIntOrDefault("EDIT_VIDEO");
    model.UPLOAD_VIDEO = cursor.getIntOrDefault("UPLOAD_VIDEO");
    model.CREDIT_VALUE_VISIBLE = cursor.getIntOrDefault("CREDIT_VALUE_VISIBLE");
    model.RELEASE_JOB = cursor.getIntOrDefault("RELEASE_JOB");
    model.SHARE_ENTERPRISE = cursor.getIntOrDefault("SHARE_ENTERPRISE");
    model.TOP_JOB = cursor.getIntOrDefault("TOP_JOB");
    model.EDIT_JOB = cursor.getIntOrDefault("EDIT_JOB");
    model.INITIATE_CHAT = cursor.getIntOrDefault("INITIATE_CHAT");
    model.ENTERPRISE_BEHAVIOR_TYPE = cursor.getIntOrDefault("ENTERPRISE_BEHAVIOR_TYPE");
  }

  /**
   * Uses && so that an id of 0 or below returns false without querying. Otherwise it runs SELECT
   * COUNT(*) restricted by the primary key clause, and hasData reports whether the count is above
   * zero. For example, id 0 gives false at once, and id 7 gives true only if row 7 is present.
   */
  @Override
  public final boolean exists(UserData model, DatabaseWrapper wrapper) {
    return model.id > 0 && SQLite.selectCountOf()
    .from(UserData.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * Matches on the key alone. No other column, uid included, plays any part in deciding which row
   * a model refers to.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(UserData model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The Property builds the `id` = value comparison, so the model's key is passed in as a value
    // rather than pasted into SQL text.
    clause.and(id.eq(model.id));
    return clause;
  }

  /**
   * Returns the bare column name without backticks, unlike getTableName, and names the same key
   * that updateAutoIncrement fills.
   */
  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  /**
   * Used with bindToStatement: 75 columns with id first, and 75 placeholders filled at positions 1
   * to 75, so the row is inserted with the key the model already holds.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `UserData`(`id`,`isLogin`,`phone`,`password`,`passwordMD5`,`name`,`head`,`gender`,`birthday`,`province`,`city`,`district`,`rose`,`createTime`,`uid`,`resumeId`,`authmsg`,`resumeiscompleted`,`ptrIsCompleted`,`ueasemobname`,`ceasemobname`,`auth`,`resumeiscreated`,`resumevideoiscreated`,`jobcount`,`partTimeJobCount`,`allPartTimeJobCount`,`enterprisecompleted`,`token`,`spare1`,`spare2`,`spare3`,`spare4`,`spare5`,`spare6`,`activeChatCount`,`passiveChatCount`,`releaseJobCount`,`onLineJobCount`,`spare7`,`spare8`,`spare9`,`spare10`,`spare11`,`spare12`,`spare13`,`spare14`,`spare15`,`spare16`,`spare17`,`spare18`,`spare19`,`spare20`,`SHARE_JOB`,`ENTERPRISE_EDIT`,`DELETE_JOB`,`ENTERPRISE_USER_LOGIN`,`CONSUME_SCORE`,`JOB_VISIBLE`,`ONLINE_JOB`,`SEE_RESUME_NOTIFY`,`HISTORY_CHATS`,`ENTERPRISE_VISIBLE`,`PASSIVE_CHAT`,`GET_SCORE`,`REFRESH_JOB`,`EDIT_VIDEO`,`UPLOAD_VIDEO`,`CREDIT_VALUE_VISIBLE`,`RELEASE_JOB`,`SHARE_ENTERPRISE`,`TOP_JOB`,`EDIT_JOB`,`INITIATE_CHAT`,`ENTERPRISE_BEHAVIOR_TYPE`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Because of IF NOT EXISTS, this does nothing on a database that already has the table, so a
   * column added here does not reach an existing table without a separate migration. AUTOINCREMENT
   * on the key keeps SQLite from reusing the ids of deleted rows.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `UserData`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `isLogin` INTEGER, `phone` TEXT, `password` TEXT, `passwordMD5` TEXT, `name` TEXT, `head` TEXT, `gender` TEXT, `birthday` TEXT, `province` TEXT, `city` TEXT, `district` TEXT, `rose` TEXT, `createTime` TEXT, `uid` TEXT, `resumeId` TEXT, `authmsg` TEXT, `resumeiscompleted` TEXT, `ptrIsCompleted` INTEGER, `ueasemobname` TEXT, `ceasemobname` TEXT, `auth` TEXT, `resumeiscreated` TEXT, `resumevideoiscreated` TEXT, `jobcount` INTEGER, `partTimeJobCount` INTEGER, `allPartTimeJobCount` INTEGER, `enterprisecompleted` INTEGER, `token` TEXT, `spare1` TEXT, `spare2` TEXT, `spare3` TEXT, `spare4` TEXT, `spare5` TEXT, `spare6` TEXT, `activeChatCount` INTEGER, `passiveChatCount` INTEGER, `releaseJobCount` INTEGER, `onLineJobCount` INTEGER, `spare7` TEXT, `spare8` TEXT, `spare9` TEXT, `spare10` TEXT, `spare11` TEXT, `spare12` TEXT, `spare13` TEXT, `spare14` TEXT, `spare15` TEXT, `spare16` TEXT, `spare17` INTEGER, `spare18` TEXT, `spare19` TEXT, `spare20` TEXT, `SHARE_JOB` INTEGER, `ENTERPRISE_EDIT` INTEGER, `DELETE_JOB` INTEGER, `ENTERPRISE_USER_LOGIN` INTEGER, `CONSUME_SCORE` INTEGER, `JOB_VISIBLE` INTEGER, `ONLINE_JOB` INTEGER, `SEE_RESUME_NOTIFY` INTEGER, `HISTORY_CHATS` INTEGER, `ENTERPRISE_VISIBLE` INTEGER, `PASSIVE_CHAT` INTEGER, `GET_SCORE` INTEGER, `REFRESH_JOB` INTEGER, `EDIT_VIDEO` INTEGER, `UPLOAD_VIDEO` INTEGER, `CREDIT_VALUE_VISIBLE` INTEGER, `RELEASE_JOB` INTEGER, `SHARE_ENTERPRISE` INTEGER, `TOP_JOB` INTEGER, `EDIT_JOB` INTEGER, `INITIATE_CHAT` INTEGER, `ENTERPRISE_BEHAVIOR_TYPE` INTEGER)";
  }

  /**
   * Deletes by key alone; its one placeholder is filled by bindToDeleteStatement.
   */
  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `UserData` WHERE `id`=?";
  }

  /**
   * Leaves id out so SQLite assigns it. The 74 columns and placeholders line up with
   * bindToInsertStatement called with start 0.
   */
  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `UserData`(`isLogin`,`phone`,`password`,`passwordMD5`,`name`,`head`,`gender`,`birthday`,`province`,`city`,`district`,`rose`,`createTime`,`uid`,`resumeId`,`authmsg`,`resumeiscompleted`,`ptrIsCompleted`,`ueasemobname`,`ceasemobname`,`auth`,`resumeiscreated`,`resumevideoiscreated`,`jobcount`,`partTimeJobCount`,`allPartTimeJobCount`,`enterprisecompleted`,`token`,`spare1`,`spare2`,`spare3`,`spare4`,`spare5`,`spare6`,`activeChatCount`,`passiveChatCount`,`releaseJobCount`,`onLineJobCount`,`spare7`,`spare8`,`spare9`,`spare10`,`spare11`,`spare12`,`spare13`,`spare14`,`spare15`,`spare16`,`spare17`,`spare18`,`spare19`,`spare20`,`SHARE_JOB`,`ENTERPRISE_EDIT`,`DELETE_JOB`,`ENTERPRISE_USER_LOGIN`,`CONSUME_SCORE`,`JOB_VISIBLE`,`ONLINE_JOB`,`SEE_RESUME_NOTIFY`,`HISTORY_CHATS`,`ENTERPRISE_VISIBLE`,`PASSIVE_CHAT`,`GET_SCORE`,`REFRESH_JOB`,`EDIT_VIDEO`,`UPLOAD_VIDEO`,`CREDIT_VALUE_VISIBLE`,`RELEASE_JOB`,`SHARE_ENTERPRISE`,`TOP_JOB`,`EDIT_JOB`,`INITIATE_CHAT`,`ENTERPRISE_BEHAVIOR_TYPE`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Comes back already quoted with backticks, matching the quoting used in every query string in
   * this adapter.
   */
  @Override
  public final String getTableName() {
    return "`UserData`";
  }

  /**
   * Sets all 75 columns, id included, and selects the row by id. bindToUpdateStatement fills the
   * 76 placeholders in exactly this order.
   */
  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `UserData` SET `id`=?,`isLogin`=?,`phone`=?,`password`=?,`passwordMD5`=?,`name`=?,`head`=?,`gender`=?,`birthday`=?,`province`=?,`city`=?,`district`=?,`rose`=?,`createTime`=?,`uid`=?,`resumeId`=?,`authmsg`=?,`resumeiscompleted`=?,`ptrIsCompleted`=?,`ueasemobname`=?,`ceasemobname`=?,`auth`=?,`resumeiscreated`=?,`resumevideoiscreated`=?,`jobcount`=?,`partTimeJobCount`=?,`allPartTimeJobCount`=?,`enterprisecompleted`=?,`token`=?,`spare1`=?,`spare2`=?,`spare3`=?,`spare4`=?,`spare5`=?,`spare6`=?,`activeChatCount`=?,`passiveChatCount`=?,`releaseJobCount`=?,`onLineJobCount`=?,`spare7`=?,`spare8`=?,`spare9`=?,`spare10`=?,`spare11`=?,`spare12`=?,`spare13`=?,`spare14`=?,`spare15`=?,`spare16`=?,`spare17`=?,`spare18`=?,`spare19`=?,`spare20`=?,`SHARE_JOB`=?,`ENTERPRISE_EDIT`=?,`DELETE_JOB`=?,`ENTERPRISE_USER_LOGIN`=?,`CONSUME_SCORE`=?,`JOB_VISIBLE`=?,`ONLINE_JOB`=?,`SEE_RESUME_NOTIFY`=?,`HISTORY_CHATS`=?,`ENTERPRISE_VISIBLE`=?,`PASSIVE_CHAT`=?,`GET_SCORE`=?,`REFRESH_JOB`=?,`EDIT_VIDEO`=?,`UPLOAD_VIDEO`=?,`CREDIT_VALUE_VISIBLE`=?,`RELEASE_JOB`=?,`SHARE_ENTERPRISE`=?,`TOP_JOB`=?,`EDIT_JOB`=?,`INITIATE_CHAT`=?,`ENTERPRISE_BEHAVIOR_TYPE`=? WHERE `id`=?";
  }
}
