package in.co.rennetra.simitri.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps price_table. open() must run before insert, the transaction methods and getPriceByModel,
 * which use Db directly. getAllLabels closes the database when done. deleteAll leaves it open for
 * the transaction it runs in, and getAllPrices for the returned cursor.
 */
public class DataSource {

	private static final String TAG = "DataSource";

	private SQLiteDatabase Db;
	private DBHelper Db_helper;
	Context ctx;

	public DataSource(Context context) {
		Db_helper = new DBHelper(context);
		ctx = context;
	}

	public void open() throws SQLException {
		Db = Db_helper.getWritableDatabase();
	}

	public void close() {
		Db_helper.close();
	}

	/**
	 * The id argument is not written. The row key comes from the AUTOINCREMENT _id column.
	 */
	public void insert(String id, String modelName, String lifeToner,
			String lifeTGramQty, String lifeDevloper, String lifeDrum,

			String lifeofMachine, String suggToner, String suggDeveloper,
			String suggDrum, String suggService) {
		try {
			ContentValues cv = new ContentValues();
			cv.put(DBHelper.Modelname, modelName);
			cv.put(DBHelper.LifeToner, lifeToner);
			cv.put(DBHelper.LifeTGramQty, lifeTGramQty);
			cv.put(DBHelper.LifeDevloper, lifeDevloper);
			cv.put(DBHelper.LifeDrum, lifeDrum);
			cv.put(DBHelper.LifeofMachine, lifeofMachine);
			cv.put(DBHelper.suggToner, suggToner);
			cv.put(DBHelper.suggDeveloper, suggDeveloper);
			cv.put(DBHelper.suggDrum, suggDrum);
			cv.put(DBHelper.suggService, suggService);
			// SQLiteDatabase.insert returns -1 on a failed insert instead of throwing. The catch
			// only sees other errors.
			long id1 = Db.insert(Db_helper.PRICE_TABLE, null, cv);
			Log.d("id inserted", "" + id1);
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(ctx, "already inserted", Toast.LENGTH_LONG).show();
		}

	}

	public void deleteAll() {
		open();

		Db.delete(Db_helper.PRICE_TABLE, null, null);

	}

	public void beginTransaction() {
		Db.beginTransaction();
	}

	public void setTransactionSuccessful() {
		Db.setTransactionSuccessful();
	}

	/** Keeps the transaction's changes only if setTransactionSuccessful ran. */
	public void endTransaction() {
		Db.endTransaction();
	}

	public Cursor getAllPrices() {
		open();
		String Query2 = "SELECT *  from price_table";
		Cursor cursor = Db.rawQuery(Query2, null);
		return cursor;
	}

	public Cursor getPriceByModel(String modelName) {
		String query1 = "select * from price_table where model_name like ?";

		// Substring match: "C25" also finds "C253". % and _ in modelName act as wildcards, and
		// SQLite LIKE ignores ASCII case.
		Cursor cursor = Db.rawQuery(query1, new String[] { "%" + modelName + "%" });
		return cursor;
	}

	/**
	 * Returns model names in table order, or an empty list when there are no rows.
	 */
	public List<String> getAllLabels() {
		open();
		List<String> labels = new ArrayList<String>();

		// Select All Query
		String selectQuery = "SELECT model_name FROM price_table";

		Cursor cursor = Db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				labels.add(cursor.getString(0));
			} while (cursor.moveToNext());
		}

		// closing connection
		cursor.close();
		Db.close();

		// returning lables
		return labels;
	}
}
