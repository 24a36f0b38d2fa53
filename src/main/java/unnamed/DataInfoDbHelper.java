/*
 * Manages a local SQLite database holding a search-history table keyed by uuid and a push table,
 * and offers add, remove and clear operations on the search history. Each operation opens the
 * database, works on it and closes it again before returning.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DataInfoDbHelper extends SQLiteOpenHelper {
	
	private static final String DATABASE_NAME = "datainfo.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade, which here drops and recreates
     * both tables.
     */
    private static final int DATABASE_VERSION = 2;
    private static final String SEARCH_HISTORY_TABLE = "searcht";
    private static final String PUSH_TABLE = "push_info";
	
	public DataInfoDbHelper(Context context) {
         super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	public final long clearSearchHistory() {
		SQLiteDatabase db = this.getWritableDatabase();
		// With a null where clause every row is deleted, and the count of deleted rows is
		// returned.
		long result = db.delete(SEARCH_HISTORY_TABLE, null, null);
		db.close();
		return result;
	}
	
	public final long addSearchHistory(String searchUuid) {
		// 0 means the uuid has not been found yet; the lookup sets -1 for an existing uuid, which
		// also skips the insert.
		long result = 0;
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query(SEARCH_HISTORY_TABLE, null, "uuid = ?", new String[]{searchUuid}, null, null, null);
		if (cursor != null && cursor.getCount() > 0) {
			result = -1;
		}
		cursor.close();
		db.close();
		// Only a new uuid is inserted, leaving typeid null; the result is then the new row id, or
		// -1 if the insert fails.
		if (result == 0) {
			db = this.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("uuid", searchUuid);
			result = db.insert(SEARCH_HISTORY_TABLE, null, values);
			db.close();
		}
		
		return result;
	}
	
	public final long removeSearchHistory(String searchUuid) {
		SQLiteDatabase db = this.getWritableDatabase();
		// Returns the number of rows removed, which is 0 when the uuid was not stored.
		long result = db.delete(SEARCH_HISTORY_TABLE, "uuid = ?", new String[]{searchUuid});
		db.close();
		return result;
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		String searchTableSql = "CREATE TABLE "+SEARCH_HISTORY_TABLE+" (autoid INTEGER primary key, uuid TEXT ,typeid TEXT )";
        db.execSQL(searchTableSql);
        
        String pushSql = "CREATE TABLE "+ PUSH_TABLE +" (push_id INTEGER primary key, push_title TEXT, push_description TEXT, expired int, push_url TEXT )";
        db.execSQL(pushSql);
	}
    

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// On any version change, all stored history and push rows are lost, because both tables
		// are dropped before onCreate rebuilds them.
		db.execSQL("DROP TABLE IF EXISTS "+SEARCH_HISTORY_TABLE);
		db.execSQL("DROP TABLE IF EXISTS "+PUSH_TABLE);
        onCreate(db);
	}
}
