/*
 * Checks the three models against the test database: quotes come highest qid first, category id -1
 * selects quotes with no category, and unknown ids give empty holders rather than null. The counts
 * agree: categories of 2, 3 and 2 quotes plus 2 uncategorised ones make getAllQuotes' nine.
 */
package com.altefen.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.altefen.vo.BioVo;
import com.altefen.vo.CategoriesVo;
import com.altefen.vo.QuoteVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ModelsTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void quotesComeHighestQidFirst() {
		QuotesModel model = new QuotesModel(context);
		List<QuoteVo> all = model.getAllQuotes();
		assertEquals(9, all.size());
		assertEquals("9", all.get(0).getQid());
		assertEquals("1", all.get(8).getQid());

		List<QuoteVo> work = model.getQuotesByCid("2");
		assertEquals(3, work.size());
		assertEquals("5", work.get(0).getQid());
		assertEquals("2", work.get(2).getCid());
		List<QuoteVo> others = model.getQuotesByCid("-1");
		assertEquals("9", others.get(0).getQid());
		// Quotes listed under -1 keep a null cid rather than "-1".
		assertNull(others.get(1).getCid());

		QuoteVo quote = model.getQuoteByQid(4);
		assertEquals("A tool put back is a tool found tomorrow.", quote.getQdetail());
		assertEquals("Tomas Vell", quote.getQby());
		// An unknown qid still returns a holder, so a miss shows up as a null getQid.
		assertNull(model.getQuoteByQid(99).getQid());
	}

	@Test
	public void categoriesEndWithOthers() {
		CategoryModel model = new CategoryModel(context);
		List<CategoriesVo> all = model.getAllCategories();
		assertEquals(4, all.size());
		assertEquals("Others", all.get(3).getCname());
		// Others comes last with cid -1, the same key getQuotesByCid uses for uncategorised
		// quotes.
		assertEquals("-1", all.get(3).getCid());
		assertEquals("2", all.get(3).getQty());

		CategoriesVo work = model.getCategoriesByCid(2);
		assertEquals("Work", work.getCname());
		assertEquals("3", work.getQty());
		assertNull(model.getCategoriesByCid(99).getCid());
	}

	@Test
	public void biographies() {
		BiographyModel model = new BiographyModel(context);
		List<BioVo> all = model.getAllBiograohys();
		assertEquals(2, all.size());
		assertEquals("2", all.get(0).getBid());
		assertEquals("Tomas Vell", model.getBioByid(2).getBof());
		assertNull(model.getBioByid(99).getBdetail());
		// With no argument, getBioByid gives the bid 1 row, while getAllBiograohys starts at bid 2
		// because the list is descending.
		assertEquals("1", model.getBioByid().getBid());
	}
}
