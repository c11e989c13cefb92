/*
 * Drives the Categoris screen through its ListView adapter: each row shows a name and a quote
 * count, categories without quotes are dropped, Others closes the list, and a tap starts the next
 * screen with the category id as the "key" extra.
 */
package com.altefen.quote;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CategorisTest {

	private ListView list() {
		return (ListView) Robolectric.buildActivity(Categoris.class).setup().get().findViewById(R.id.cat_listView);
	}

	/**
	 * A null convertView makes the adapter inflate a fresh row for that position.
	 */
	private String row(ListView list, int position) {
		View view = list.getAdapter().getView(position, null, list);
		return ((TextView) view.findViewById(R.id.font_title_txt)).getText() + " "
				+ ((TextView) view.findViewById(R.id.font_qty_txt)).getText();
	}

	@Test
	public void listsEachCategoryThenOthers() {
		ListView list = list();
		assertEquals(4, list.getAdapter().getCount());
		assertEquals("Patience 2", row(list, 0));
		assertEquals("Work 3", row(list, 1));
		assertEquals("Friendship 2", row(list, 2));
		assertEquals("Others 2", row(list, 3));
		// Backgrounds repeat every three rows, so position 3 uses cat1 again, as position 0 does.
		int[] backs = { R.mipmap.cat1, R.mipmap.cat2, R.mipmap.cat3, R.mipmap.cat1 };
		for (int i = 0; i < backs.length; i++) {
			Drawable background = list.getAdapter().getView(i, null, list).findViewById(R.id.base).getBackground();
			assertEquals(backs[i], shadowOf(background).getCreatedFromResId());
		}
	}

	@Test
	public void aRowWithNoQuotesIsLeftOut() {
		// Writes through the shared connection before the screen is built, so the new row with
		// quantity 0 is already in the table the list reads.
		AppController._db.execSQL("insert into cat values (?, ?, ?)", new Object[] { 4, "Empty", 0 });
		ListView list = list();
		assertEquals(4, list.getAdapter().getCount());
		assertEquals("Others 2", row(list, 3));
	}

	@Test
	public void tappingARowOpensItsQuotes() {
		ListView list = list();
		list.performItemClick(null, 1, 1);
		assertEquals("2", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("key"));
		// Position 3 is Others, so its key is -1 rather than a table id.
		list.performItemClick(null, 3, 3);
		assertEquals("-1", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("key"));
	}
}
