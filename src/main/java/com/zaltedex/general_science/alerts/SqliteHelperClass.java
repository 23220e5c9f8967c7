/*
 * Names the columns of the alerts table and creates it in the local database file that saveAlert
 * writes to. The version stays at 1 and onUpgrade is empty, so the schema is created only when the
 * file is first made.
 */
package com.zaltedex.general_science.alerts;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SqliteHelperClass extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "science19042023enc.sqlite";
    public static final String TABLE_NAME = "alerts";
    /**
     * "_id" is the primary key name that Android's CursorAdapter expects.
     */
    public static final String ID = "_id";
    public static final String TITLE = "title";
    public static final String MSG = "message";
    public static final String LINK = "link";
    public static final String TYPE = "type";
    public static final String DATED = "dated";
    public static final String STATUS = "status";
    public SqliteHelperClass(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS keeps a table already present in the file. Title and message reject null,
        // and saveAlert passes "" rather than null for them.
        String CREATE_ALERTS_TABLE = "CREATE TABLE IF NOT EXISTS " +
                "alerts (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "title TEXT NOT NULL, message TEXT NOT NULL, " +
                "link TEXT, " +
                "type TEXT, " +
                "dated TEXT, " +
                "status TEXT" +
                ");";
        try {
            db.execSQL(CREATE_ALERTS_TABLE);
        }catch (Exception ignored){}

    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
