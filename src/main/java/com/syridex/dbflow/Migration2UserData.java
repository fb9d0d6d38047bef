/*
 * Extends the UserData table with ALTER TABLE ADD COLUMN statements through DBFlow's
 * AlterTableMigration. It adds TEXT columns spare11 to spare20, then INTEGER columns for the
 * upper-case per-feature fields, the six counters and ptrIsCompleted. Each name passed to
 * addColumn must match the column name UserData maps, so the model reads and writes the new
 * columns.
 */
package com.syridex.dbflow;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration2UserData extends AlterTableMigration<UserData> {

    /**
     * DBFlow passes the model class here, and the superclass derives the table name from it.
     */
    public Migration2UserData(Class<UserData> table) {
        super(table);
    }

    /**
     * Only queues the columns before the migration runs. SQLite rejects an ADD COLUMN for a name
     * the table already has, so this must run only on tables created before these columns existed.
     */
    @Override
    public void onPreMigrate() {

        addColumn(SQLiteType.TEXT, "spare11");
        addColumn(SQLiteType.TEXT, "spare12");
        addColumn(SQLiteType.TEXT, "spare13");
        addColumn(SQLiteType.TEXT, "spare14");
        addColumn(SQLiteType.TEXT, "spare15");
        addColumn(SQLiteType.TEXT, "spare16");
        addColumn(SQLiteType.TEXT, "spare17");
        addColumn(SQLiteType.TEXT, "spare18");
        addColumn(SQLiteType.TEXT, "spare19");
        addColumn(SQLiteType.TEXT, "spare20");
        // Twenty-two INTEGER columns, one for each upper-case int field in UserData.
        addColumn(SQLiteType.INTEGER, "SHARE_JOB");
        addColumn(SQLiteType.INTEGER, "ENTERPRISE_EDIT");
        addColumn(SQLiteType.INTEGER, "DELETE_JOB");
        addColumn(SQLiteType.INTEGER, "ENTERPRISE_USER_LOGIN");
        addColumn(SQLiteType.INTEGER, "CONSUME_SCORE");
        addColumn(SQLiteType.INTEGER, "JOB_VISIBLE");
        addColumn(SQLiteType.INTEGER, "ONLINE_JOB");
        addColumn(SQLiteType.INTEGER, "SEE_RESUME_NOTIFY");
        addColumn(SQLiteType.INTEGER, "HISTORY_CHATS");
        addColumn(SQLiteType.INTEGER, "ENTERPRISE_VISIBLE");
        addColumn(SQLiteType.INTEGER, "PASSIVE_CHAT");
        addColumn(SQLiteType.INTEGER, "GET_SCORE");
        addColumn(SQLiteType.INTEGER, "REFRESH_JOB");
        addColumn(SQLiteType.INTEGER, "EDIT_VIDEO");
        addColumn(SQLiteType.INTEGER, "UPLOAD_VIDEO");
        addColumn(SQLiteType.INTEGER, "CREDIT_VALUE_VISIBLE");
        addColumn(SQLiteType.INTEGER, "RELEASE_JOB");
        addColumn(SQLiteType.INTEGER, "SHARE_ENTERPRISE");
        addColumn(SQLiteType.INTEGER, "TOP_JOB");
        addColumn(SQLiteType.INTEGER, "EDIT_JOB");
        addColumn(SQLiteType.INTEGER, "INITIATE_CHAT");
        addColumn(SQLiteType.INTEGER, "ENTERPRISE_BEHAVIOR_TYPE");

        // Six INTEGER counter columns that back the int count fields.
        addColumn(SQLiteType.INTEGER, "activeChatCount");
        addColumn(SQLiteType.INTEGER, "passiveChatCount");
        addColumn(SQLiteType.INTEGER, "releaseJobCount");
        addColumn(SQLiteType.INTEGER, "onLineJobCount");
        addColumn(SQLiteType.INTEGER, "partTimeJobCount");
        addColumn(SQLiteType.INTEGER, "allPartTimeJobCount");

        // INTEGER column that backs the int field ptrIsCompleted.
        addColumn(SQLiteType.INTEGER, "ptrIsCompleted");
    }

}
