/*
 * Opens the database in onCreate, which runs before any activity or service, and keeps it in a
 * static field so that models and tests reach the same connection.
 */
package com.altefen.quote;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.altefen.db.Database;

/**
 * The application class: opens the bundled quote database once for every model.
 */
public class AppController extends Application {

	public static SQLiteDatabase _db;
	/**
	 * Interstitial ad unit id that takes precedence over R.string.full_screen_id; null until set.
	 */
	public static String full_id;
	/**
	 * Host that EndPoints builds its URLs from: this machine.
	 */
	public static String IP = "localhost";

	@Override
	public void onCreate() {
		super.onCreate();
		_db = new Database(this).getWritableDatabase();
	}
}
