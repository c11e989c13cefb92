/*
 * Common base for the table models, keeping the table name and Context that each subclass passes
 * in.
 */
package com.altefen.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class _BaseModel {

	private SQLiteDatabase _db;
	private Context _context;
	private String tableName;

	public _BaseModel(String table_name, Context context) {
		super();
		this._context = context;
		this.tableName = table_name;
	}
}
