/*
 * Loads categories from the cat table through AppController._db and adds a synthetic Others entry
 * that counts quotes whose cid is null. The Others id -1 is the value that
 * QuotesModel.getQuotesByCid turns into a cid is null query.
 */
package com.altefen.models;

import android.content.Context;
import android.database.Cursor;

import com.altefen.db._BaseModel;
import com.altefen.quote.AppController;
import com.altefen.vo.CategoriesVo;

import java.util.ArrayList;

public class CategoryModel extends _BaseModel {

	private static String TABLE_NAME = "cat";
	private static String ID = "cid";
	private static String NAME = "cname";
	private static String CQTY = "cqty";
	private Context _context;

	public CategoryModel(Context context) {
		super(TABLE_NAME, context);
		this._context = context;
	}

	String[] column = { ID, NAME, CQTY };

	public ArrayList<CategoriesVo> getAllCategories() {
		ArrayList<CategoriesVo> records = new ArrayList<CategoriesVo>();
		// UNION takes its column names from the first SELECT, so the Others row is read back
		// through cid, cname and cqty. The w column, 1 for real categories and 2 for Others, puts
		// Others last.
		Cursor cursor = AppController._db
				.rawQuery(
						"select *,1 as w from " + TABLE_NAME + " UNION select -1 as b, 'Others' as a, count(*) as other ,2 as w from quote where cid is null ORDER BY w",
						null);
		// -1 is the id reserved for the "Others" entry, i.e. quotes without a category
		if (cursor.moveToFirst()) {
			do {
				// A row whose count is "0" is skipped, so an Others row with no uncategorised quotes
				// never appears.
				if(cursor.getString(cursor.getColumnIndex(CQTY)).equalsIgnoreCase("0"))
				{
					// Inside a do-while, continue jumps to the moveToNext condition, so a skipped
					// row still advances the cursor.
					continue;
				}
				
				CategoriesVo cVO = new CategoriesVo();
				cVO.setCid(cursor.getString(cursor.getColumnIndex(ID)));
				cVO.setCname(cursor.getString(cursor.getColumnIndex(NAME)));
				cVO.setQty(cursor.getString(cursor.getColumnIndex(CQTY)));
				records.add(cVO);
			} while (cursor.moveToNext());
		}
		cursor.close();

		return records;
	}

	/**
	 * Returns an empty CategoriesVo when no row has this cid.
	 */
	public CategoriesVo getCategoriesByCid(int id) {
		CategoriesVo cVO = new CategoriesVo();
		Cursor cursor = AppController._db.query(TABLE_NAME, column, ID + "=" + id,
				null, null, null, ID + " DESC");

		if (cursor.moveToFirst()) {
			do {
				cVO.setCid(cursor.getString(cursor.getColumnIndex(ID)));
				cVO.setCname(cursor.getString(cursor.getColumnIndex(NAME)));
				cVO.setQty(cursor.getString(cursor.getColumnIndex(CQTY)));
			} while (cursor.moveToNext());
		}
		cursor.close();
		return cVO;
	}
}
