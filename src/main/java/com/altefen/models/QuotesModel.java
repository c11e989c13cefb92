/*
 * Reads quotes from the quote table through AppController._db and turns qid, qdetail, qby and cid
 * into QuoteVo objects. Every query sorts by qid descending and closes its cursor before
 * returning. getQuotesByCid works with the category ids that CategoryModel produces, including -1
 * for Others.
 */
package com.altefen.models;

import android.content.Context;
import android.database.Cursor;

import com.altefen.db._BaseModel;
import com.altefen.quote.AppController;
import com.altefen.vo.QuoteVo;

import java.util.ArrayList;

public class QuotesModel extends _BaseModel {
	private static String TABLE_NAME = "quote";
	private static String ID = "qid";
	private static String NAME = "qdetail";
	private static String QBY = "qby";
	private static String CID = "cid";
	private Context _context;

	public QuotesModel(Context context) {
		super(TABLE_NAME, context);
		this._context = context;
	}

	String[] column = { ID, NAME, QBY, CID };

	/**
	 * Returns every quote, highest qid first; an empty table gives an empty list.
	 */
	public ArrayList<QuoteVo> getAllQuotes() {
		ArrayList<QuoteVo> records = new ArrayList<QuoteVo>();
		Cursor cursor = AppController._db.query(TABLE_NAME, column, null, null,
				null, null, ID + " DESC");

		if (cursor.moveToFirst()) {
			do {
				QuoteVo cVO = new QuoteVo();
				cVO.setQid(cursor.getString(cursor.getColumnIndex(ID)));
				cVO.setQdetail(cursor.getString(cursor.getColumnIndex(NAME)));
				cVO.setQby(cursor.getString(cursor.getColumnIndex(QBY)));
				cVO.setCid(cursor.getString(cursor.getColumnIndex(CID)));

				records.add(cVO);

			} while (cursor.moveToNext());
		}

		cursor.close();
		return records;
	}

	public ArrayList<QuoteVo> getQuotesByCid(String id) {

		ArrayList<QuoteVo> records = new ArrayList<QuoteVo>();
		Cursor cursor ;
		
		// -1 is the id CategoryModel gives the Others row, so it selects quotes with no category.
		// id must be non-null, because equalsIgnoreCase is called on it.
		if(id.equalsIgnoreCase("-1"))
		{
			 cursor = AppController._db.query(TABLE_NAME, column, CID + " is null",
						null, null, null, ID + " DESC");
		}
		else
		{
			 // Any other id goes in as a bound argument rather than being placed in the SQL text;
			 // an id with no quotes gives an empty list.
			 cursor = AppController._db.query(TABLE_NAME, column, CID + "=?",
						new String[] { id }, null, null, ID + " DESC");
		}
		
		
		if (cursor.moveToFirst()) {
			do {
				QuoteVo cVO = new QuoteVo();
				cVO.setQid(cursor.getString(cursor.getColumnIndex(ID)));
				cVO.setQdetail(cursor.getString(cursor.getColumnIndex(NAME)));
				cVO.setQby(cursor.getString(cursor.getColumnIndex(QBY)));
				cVO.setCid(cursor.getString(cursor.getColumnIndex(CID)));
				records.add(cVO);
			} while (cursor.moveToNext());
		}
		cursor.close();

		return records;

	}

	/**
	 * If no row has this qid, the returned QuoteVo has had no setter called. If several rows
	 * match, the last one read wins.
	 */
	public QuoteVo getQuoteByQid(int id) {
		QuoteVo cVO = new QuoteVo();
		Cursor cursor = AppController._db.query(TABLE_NAME, column, ID + "=" + id,
				null, null, null, ID + " DESC");

		if (cursor.moveToFirst()) {
			do {
				cVO.setQid(cursor.getString(cursor.getColumnIndex(ID)));
				cVO.setQdetail(cursor.getString(cursor.getColumnIndex(NAME)));
				cVO.setQby(cursor.getString(cursor.getColumnIndex(QBY)));
				cVO.setCid(cursor.getString(cursor.getColumnIndex(CID)));
			} while (cursor.moveToNext());
		}
		cursor.close();

		return cVO;
	}
}
