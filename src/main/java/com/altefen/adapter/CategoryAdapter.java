/*
 * Feeds a ListView with one row per CategoriesVo, inflating font_lv_item rows and recycling them
 * through a ViewHolder stored as each row's tag. The adapter keeps the list passed to its
 * constructor by reference, so the caller and the adapter share the same items and positions.
 */
package com.altefen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altefen.quote.R;
import com.altefen.vo.CategoriesVo;

import java.util.ArrayList;

public class CategoryAdapter extends BaseAdapter {
	Context myContext;
	/**
	 * This field is static, so each new adapter replaces the inflater for every instance with one
	 * taken from its own Context.
	 */
	private static LayoutInflater inflater = null;
	ArrayList<CategoriesVo> data;
	int backs[] = { R.mipmap.cat1, R.mipmap.cat2, R.mipmap.cat3 };

	public CategoryAdapter(Context context, ArrayList<CategoriesVo> data) {
		super();
		myContext = context;
		this.data = data;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public CategoriesVo getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		ViewHolder holder;
		if (convertView == null) {
			vi = inflater.inflate(R.layout.font_lv_item, null);
			holder = new ViewHolder();
			holder.title = vi.findViewById(R.id.font_title_txt);
			holder.qty = vi.findViewById(R.id.font_qty_txt);
			holder.linearLayout = vi.findViewById(R.id.base);
			vi.setTag(holder);
		} else
			holder = (ViewHolder) vi.getTag();

		CategoriesVo item = data.get(position);
		// Backgrounds cycle through the three images by position: position 4 gives 4 % 3 = 1, so
		// it gets cat2.
		holder.linearLayout.setBackgroundResource(backs[position
				% backs.length]);
		holder.title.setText(item.getCname());
		holder.qty.setText(item.getQty());
		return vi;
	}

	static class ViewHolder {

		LinearLayout linearLayout;
		TextView title;
		TextView qty;
	}
}
