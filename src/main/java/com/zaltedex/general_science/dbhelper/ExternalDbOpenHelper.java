/*
 * Ships a prebuilt SQLite database from the app's assets and gives thin access to it. The
 * constructor copies the asset into the app's databases folder when no file of that name exists,
 * then opens it through SQLiteOpenHelper. The insert, update, delete and query methods all run on
 * getWritableDatabase. onUpgrade only raises mNeedUpdate, and updateDataBase must be called
 * afterwards to delete and recopy the file. DB_PATH and DB_NAME are static, so the most recently
 * constructed instance sets the path that every instance uses.
 */
package com.zaltedex.general_science.dbhelper;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ExternalDbOpenHelper extends SQLiteOpenHelper {
    private  static String DB_PATH;
    private  static String DB_NAME ;
    private static final int DB_VERSION = 1;
    private boolean mNeedUpdate = false;
    private final Context mContext;
    private SQLiteDatabase mDataBase;
    @SuppressLint("WrongConstant")
    public ExternalDbOpenHelper(Context context, String dbname) {
        super(context, dbname, null, DB_VERSION);
        // dataDir gives the databases folder on newer releases; the fixed path serves older ones.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            DB_PATH = context.getApplicationInfo().dataDir + "/databases/";
        else
            DB_PATH = "/data/data/" + context.getPackageName() + "/databases/";
        this.mContext = context;
        DB_NAME = dbname;
        // The copy must come before getReadableDatabase, or the helper would create an empty
        // database under this name and the asset would then never be copied, since the file would
        // exist.
        copyDataBase();
        this.getReadableDatabase();
    }
    @Override
    public void onCreate(SQLiteDatabase db) {

    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only records the need; the file is replaced later by updateDataBase, not during the
        // open.
        if (newVersion > oldVersion)
            mNeedUpdate = true;
    }
    public void updateDataBase() throws IOException {
        if (mNeedUpdate) {
            File dbFile = new File(DB_PATH + DB_NAME);
            if (dbFile.exists())
                dbFile.delete();
            copyDataBase();
            mNeedUpdate = false;
        }
    }
    public int update(String table, ContentValues values,
                      String whereClause, String[] whereArgs) {

        SQLiteDatabase database = this.getWritableDatabase();

        return database.update(table, values, whereClause, whereArgs);

    }
    public long countRows(String sql){
        SQLiteDatabase database = this.getWritableDatabase();
        // Returns the first column of the first row, so the SQL must yield a single value, as
        // SELECT COUNT(*) FROM t does.
        return DatabaseUtils.longForQuery(database,sql, null);
    }
    public long insert(String table, ContentValues values) {
        SQLiteDatabase database = this.getWritableDatabase();
        return database.insert(table, null, values);
    }
    public long delete(String table, String whereClause, String[] whereArgs) {
        SQLiteDatabase database = this.getWritableDatabase();
        return database.delete(table, whereClause, whereArgs);
    }
    public Cursor rawQuery(String sql, String[] selectionArgs) {
        SQLiteDatabase database = this.getWritableDatabase();
        // The caller owns the returned Cursor and must close it.
        return database.rawQuery(sql, selectionArgs);
    }
    public Cursor query(String table, String[] columns, String selection,
                        String[] selectionArgs, String groupBy, String having,
                        String orderBy) {
        SQLiteDatabase database = this.getWritableDatabase();
        return database.query(table, columns, selection, selectionArgs,
                groupBy, having, orderBy);
    }

    private boolean checkDataBase() {
        File dbFile = new File(DB_PATH + DB_NAME);
        return dbFile.exists();
    }
    private void copyDataBase() {
        // Opening and closing the helper first makes it create the databases directory and an
        // empty file, which copyDBFile then overwrites with the asset's contents.
        if (!checkDataBase()) {
            this.getReadableDatabase();
            this.close();
            try {
                copyDBFile();
            } catch (IOException mIOException) {
                // Wraps the IOException in an Error, which catch (Exception) blocks do not
                // intercept.
                throw new Error("ErrorCopyingDataBase");
            }
        }
    }
    private void copyDBFile() throws IOException {
        // The asset must have the same file name as the database.
        InputStream mInput = mContext.getAssets().open(DB_NAME);
        OutputStream mOutput = new FileOutputStream(DB_PATH + DB_NAME);
        byte[] mBuffer = new byte[1024];
        int mLength;
        // read returns -1 at end of stream, which ends the loop; each pass writes only the mLength
        // bytes actually read.
        while ((mLength = mInput.read(mBuffer)) > 0)
            mOutput.write(mBuffer, 0, mLength);
        mOutput.flush();
        mOutput.close();
        mInput.close();
    }
    public SQLiteDatabase openDataBase() throws SQLException {
        // Opens a connection separate from the helper's own and keeps it in mDataBase so that
        // close() can release it.
        mDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
                SQLiteDatabase.CREATE_IF_NECESSARY);
        return mDataBase;
    }
    @Override
    public synchronized void close() {
        if (mDataBase != null)
            mDataBase.close();
        super.close();
    }
}
