/*
 * Creates and versions the SQLite file main.db, which holds one table, price_table. The table has
 * an autoincrement _id and ten TEXT columns for model name, part lives and suggested values.
 * Numbers are stored as text, so readers must parse them.
 */
package in.co.rennetra.simitri.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DBHelper extends SQLiteOpenHelper {

	static final String dbName = "main.db";

	// Price table name
	static final String PRICE_TABLE = "price_table";
	// Price table column names
	static final String colID = "_id";

	static final String Modelname = "model_name";
	static final String LifeToner = "life_toner";
	static final String LifeTGramQty = "life_T_gramQty";
	static final String LifeDevloper = "life_devloper";
	static final String LifeDrum = "life_drum";
	static final String LifeofMachine = "life_of_machine";

	static final String suggToner = "suggToner";
	static final String suggDeveloper = "suggDeveloper";
	static final String suggDrum = "suggdrum";
	static final String suggService = "suggService";

	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs, and that
	 * drops every stored row.
	 */
	static final int DATABASE_VERSION = 1;

	public DBHelper(Context context) {
		super(context, dbName, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase Db) {
		try {
			// The server's model id has no column here; _id is assigned by SQLite on each insert.
			String CREATE_PRICE_TABLE = "CREATE TABLE " + PRICE_TABLE + " ("
					+ colID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ Modelname + " TEXT, " + LifeToner + " TEXT, "
					+ LifeTGramQty + " TEXT, " + LifeDevloper + " TEXT, "
					+ LifeDrum + " TEXT, " + LifeofMachine + " TEXT, "
					+ suggToner + " TEXT, " + suggDeveloper + " TEXT, "
					+ suggDrum + " TEXT, " + suggService + " TEXT " + ");";

			Db.execSQL(CREATE_PRICE_TABLE);
		} catch (SQLException e) {
			// The error is only logged, so the database opens without the table, and any later
			// query on price_table throws.
			Log.e("DBHelper", e.getMessage());
			e.printStackTrace();
		}
	}

	public static SQLiteDatabase openOrCreateDatabase(String path, SQLiteDatabase.CursorFactory factory) {
		return null;
	}

	@Override
	public void onUpgrade(SQLiteDatabase Db, int oldVersion, int newVersion) {
		Log.w("",
				"Upgrading database from version " + oldVersion + " to "
						+ newVersion + ", which will destroy all old data");

		// Drops the table before onCreate so it can be rebuilt with the current schema.
		Db.execSQL("DROP TABLE IF EXISTS " + PRICE_TABLE);
		onCreate(Db);
	}

}
