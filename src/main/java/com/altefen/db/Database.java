/*
 * Opens the prepackaged SQLite database quote, at version 1, through SQLiteAssetHelper, which
 * supplies it from the app's assets.
 */
package com.altefen.db;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class Database extends SQLiteAssetHelper {

	private static final String DATABASE_NAME = "quote";
	private static final int DATABASE_VERSION = 1;

	public Database(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}
}
