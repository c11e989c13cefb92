/*
 * Reads biography rows from the bio table through the shared handle AppController._db and maps
 * bid, bdetail and bof onto BioVo objects. Each method runs a query ordered by bid descending,
 * walks the cursor and closes it before returning, so AppController._db must be open before any
 * call.
 */
package com.altefen.models;

import android.content.Context;
import android.database.Cursor;

import com.altefen.db._BaseModel;
import com.altefen.quote.AppController;
import com.altefen.vo.BioVo;

import java.util.ArrayList;
import java.util.List;

public class BiographyModel extends _BaseModel {
	private static String TABLE_NAME = "bio";
	private static String ID = "bid";
	private static String NAME = "bdetail";
	private static String BIOOF = "bof";

	private Context _context;

	public BiographyModel(Context context) {
		super(TABLE_NAME, context);
		this._context = context;
	}

	String[] column = { ID, NAME, BIOOF };

	/**
	 * Returns one BioVo per row, highest bid first; an empty table gives an empty list.
	 */
	public List<BioVo> getAllBiograohys() {
		List<BioVo> records = new ArrayList<BioVo>();
		Cursor cursor = AppController._db.query(TABLE_NAME, column, null, null,
				null, null, ID + " DESC");

		if (cursor.moveToFirst()) {
			do {
				BioVo cVO = new BioVo();
				cVO.setBid(cursor.getString(cursor.getColumnIndex(ID)));
				cVO.setBdetail(cursor.getString(cursor.getColumnIndex(NAME)));
				cVO.setBof(cursor.getString(cursor.getColumnIndex(BIOOF)));
				records.add(cVO);

			} while (cursor.moveToNext());
		}
		cursor.close();
		return records;
	}

	/**
	 * Returns a BioVo filled from the row whose bid equals id, or an untouched BioVo if no row
	 * matches.
	 */
	public BioVo getBioByid(int id) {

		Cursor cursor = AppController._db.query(TABLE_NAME, column, ID + "=" + id, null, null,
				null, ID + " DESC");
		BioVo cVO = new BioVo();
		if (cursor.moveToFirst()) {
			do {
				cVO.setBid(cursor.getString(cursor.getColumnIndex(ID)));
				cVO.setBdetail(cursor.getString(cursor.getColumnIndex(NAME)));
				cVO.setBof(cursor.getString(cursor.getColumnIndex(BIOOF)));
			} while (cursor.moveToNext());
		}
		cursor.close();

		return cVO;
	}

	/**
	 * With no filter, the loop overwrites the same BioVo for every row. Because rows come in
	 * descending bid order, the result holds the row with the smallest bid: bids 3, 2, 1 leave bid
	 * 1.
	 */
	public BioVo getBioByid() {

		Cursor cursor = AppController._db.query(TABLE_NAME, column, null, null, null,
				null, ID + " DESC");
		BioVo cVO = new BioVo();
		if (cursor.moveToFirst()) {
			do {
				cVO.setBid(cursor.getString(cursor.getColumnIndex(ID)));
				cVO.setBdetail(cursor.getString(cursor.getColumnIndex(NAME)));
				cVO.setBof(cursor.getString(cursor.getColumnIndex(BIOOF)));
			} while (cursor.moveToNext());
		}
		cursor.close();

		return cVO;
	}
}
