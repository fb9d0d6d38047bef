/*
 * Opens the app's SQLite database through SQLiteOpenHelper. It creates no tables in onCreate, and
 * on upgrade it adds a text column to the user_message table.
 */
package com.syridex.zhaopin.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * 这里的Helper类，是SQLiteOpenHelper中一个辅助创建数据库的Helper类
 * 数据库的创建和升级，都通过实现这个类对应的方法来完成
 *
 */

public class MySQLiteHelper extends SQLiteOpenHelper{
    /**
     * These are DDL strings for the news and comment tables; onCreate below does not execute them.
     */
    public static final String CREATE_NEWS = "create table news (" +
            "id integer primary key autoincrement, " +
            "title text, " +
            "content text, " +
            "publishdate integer," +
            "commentcount integer)";
    public static final String CREATE_COMMENT = "create table comment (" +
            "id integer primary key autoincrement, " +
            "content text)";

        private String AddNewColumn="alter table user_message add enterpriseCompleted char(20)";


    public MySQLiteHelper(final Context context, final String name, final SQLiteDatabase.CursorFactory factory,
                          final int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
    }


    @Override
    public void onUpgrade(final SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i("Helper", "onUpgrade: "+oldVersion + ",newversion" + newVersion);
        // Only an upgrade from version 1 adds the enterpriseCompleted column; any other old
        // version reaches default and changes nothing. The user_message table must already exist
        // and lack that column, or execSQL throws.
        switch (oldVersion){
            //从version1升级时添加新列

            case 1:
                addNewColum(db,"enterpriseCompleted");
            default:
        }
    }
    void addNewColum(  SQLiteDatabase db,String colName){
        // The column name goes into the SQL text as given, so it must be a plain identifier; every
        // column added this way gets type char(30).
        String sql=   "alter table user_message add " + colName+" char(30)";
        db.execSQL(sql);
    }
}
