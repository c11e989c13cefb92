/*
 * Drives the Quotes pager screen with two shadows: Scanner records the media scan a share asks
 * for, and FullStorage makes the pictures folder unwritable. Helpers read the page through
 * Quotes.pager, a static field, so they always see the most recently opened screen.
 */
package com.altefen.quote;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.altefen.adapter.MyPageAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = QuotesTest.Scanner.class)
public class QuotesTest {

	/** Plays the media scanner's part: keeps what it was asked to scan and who waits for the answer. */
	@Implements(MediaScannerConnection.class)
	public static class Scanner {
		/**
		 * These fields are static, so values survive from one test to the next; tests that check
		 * for no scan reset path to null first.
		 */
		static String path;
		static MediaScannerConnection.OnScanCompletedListener listener;

		@Implementation
		protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
				MediaScannerConnection.OnScanCompletedListener callback) {
			// Nothing is scanned: the test later calls listener itself to play the finished scan.
			path = paths[0];
			listener = callback;
		}
	}

	private Quotes open(String key) {
		Quotes quotes = Robolectric.buildActivity(Quotes.class, new Intent().putExtra("key", key)).setup().get();
		// Runs tasks posted during setup, such as fragment transactions, before the test reads the
		// page.
		shadowOf(Looper.getMainLooper()).runToEndOfTasks();
		return quotes;
	}

	private Fragment page(Quotes quotes) {
		shadowOf(Looper.getMainLooper()).runToEndOfTasks();
		return ((MyPageAdapter) Quotes.pager.getAdapter()).getItem(Quotes.pager.getCurrentItem());
	}

	private String text(Quotes quotes, int id) {
		return ((TextView) page(quotes).getView().findViewById(id)).getText().toString();
	}

	private String counter(Quotes quotes) {
		// The counter shows the current index plus one over the page count, for example "2/3"
		// after one step back from the third of three pages.
		return ((TextView) quotes.findViewById(R.id.counter)).getText().toString();
	}

	@Test
	public void pagesAreTheCategorysQuotesHighestFirst() {
		Quotes quotes = open("2");
		assertEquals(3, Quotes.pager.getAdapter().getCount());
		assertEquals("1/3", counter(quotes));
		assertEquals("Finish the small task and the large one shrinks.", text(quotes, R.id.txt_qoute));
		assertEquals("Mira Okonkwo", text(quotes, R.id.txt_title));

		// Opening a second screen replaces Quotes.pager, so the count and text below belong to it.
		Quotes others = open("-1");
		assertEquals(2, Quotes.pager.getAdapter().getCount());
		assertEquals("Laughter weighs nothing and lifts a great deal.", text(others, R.id.txt_qoute));
	}

	@Test
	public void arrowsMoveOnePageAndStopAtBothEnds() {
		Quotes quotes = open("2");
		page(quotes).getView().findViewById(R.id.back).performClick();
		assertEquals(0, Quotes.pager.getCurrentItem());
		// Three forward taps from index 0 reach index 2; the third tap, past the end, changes
		// nothing.
		for (int i = 1; i <= 3; i++)
			page(quotes).getView().findViewById(R.id.farword).performClick();
		assertEquals(2, Quotes.pager.getCurrentItem());
		assertEquals("3/3", counter(quotes));
		assertEquals("Ana Ruiz", text(quotes, R.id.txt_title));
		page(quotes).getView().findViewById(R.id.back).performClick();
		assertEquals("2/3", counter(quotes));
	}

	@Test
	public void anInterstitialIsShownAfterAddRatePageChanges() {
		Quotes quotes = open("2");
		// i % 2 alternates pages 1 and 0, so every call is a real change from the previous page;
		// ADD_RATE − 1 such calls leave noOfSwipes at ADD_RATE.
		for (int i = 1; i < quotes.ADD_RATE; i++)
			Quotes.pager.setCurrentItem(i % 2);
		assertEquals(quotes.ADD_RATE, quotes.noOfSwipes);
		// The next change resets the count to 0; since show clears loaded, isLoaded being true
		// means a new ad was requested after any show.
		Quotes.pager.setCurrentItem(2);
		assertEquals(0, quotes.noOfSwipes);
		assertTrue(quotes.mInterstitialAd.isLoaded());
	}

	@Test
	public void sharingAPageWritesAJpegAndSharesIt() {
		Quotes quotes = open("1");
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		page(quotes).getView().findViewById(R.id.share_qoute).performClick();
		// Scanner.path is the written file; a non-empty .jpg shows that the page bitmap was saved
		// before the scan was requested.
		File file = new File(Scanner.path);
		assertTrue(file.getName().endsWith(".jpg") && file.length() > 0);

		Uri uri = Uri.parse("content://media/external/images/media/1");
		// Plays the scanner's answer with a media store uri; the share is expected only after this
		// answer.
		Scanner.listener.onScanCompleted(Scanner.path, uri);
		shadowOf(Looper.getMainLooper()).idle();
		Intent chooser = shadowOf(quotes).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("image/jpeg", share.getType());
		assertEquals(uri, share.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	/** Storage whose pictures folder is a plain file, so no image can be written there. */
	@Implements(Environment.class)
	public static class FullStorage extends ShadowEnvironment {
		@Implementation
		protected static File getExternalStoragePublicDirectory(String type) {
			// A plain file is created where the pictures folder should be, so mkdirs fails and
			// createTempFile throws IOException inside Common.createImageFile.
			File file = new File(RuntimeEnvironment.getTempDirectory().create("storage").toFile(), type);
			try {
				file.createNewFile();
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
			return file;
		}
	}

	@Test
	@Config(shadows = { Scanner.class, FullStorage.class })
	public void aShareWhoseImageCannotBeWrittenEndsQuietly() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		Scanner.path = null;
		Quotes quotes = open("1");
		page(quotes).getView().findViewById(R.id.share_qoute).performClick();
		assertEquals(null, Scanner.path);
		// A dialog was shown during the share and must be closed again after the failed write.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void aScanThatEndsAfterTheScreenClosedSharesNothing() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		ActivityController<Quotes> controller = Robolectric.buildActivity(Quotes.class, new Intent().putExtra("key", "1")).setup();
		page(controller.get()).getView().findViewById(R.id.share_qoute).performClick();
		controller.pause().stop().destroy();
		// This late answer must start nothing, because the screen that asked for the scan is gone.
		Scanner.listener.onScanCompleted(Scanner.path, Uri.parse("content://media/external/images/media/1"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void sharingWithoutStorageAsksForItWithCodeOne() {
		Scanner.path = null;
		Quotes quotes = open("1");
		page(quotes).getView().findViewById(R.id.share_qoute).performClick();
		assertEquals(null, Scanner.path);
		assertEquals(1, shadowOf(quotes).getLastRequestedPermission().requestCode);
		assertArrayEquals(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
				shadowOf(quotes).getLastRequestedPermission().requestedPermissions);
		// The denial is delivered by calling the activity's result method directly, with the same
		// code 1.
		quotes.onRequestPermissionsResult(1, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
				new int[] { PackageManager.PERMISSION_DENIED });
		assertEquals("you did now allow permissions to share now", ShadowToast.getTextOfLatestToast());
	}
}
