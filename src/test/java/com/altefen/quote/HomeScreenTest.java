/*
 * Builds a fresh HomeScreen for every test through field initialisers, since JUnit creates a new
 * instance per test. It clicks buttons and reads each started intent from the application's
 * shadow, covering the database and banner, other screens, store and share intents, the MoreApps
 * fallback, back buttons and the registration round trip.
 */
package com.altefen.quote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altefen.library.Common;
import com.altefen.util.RegistrationIntentService;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

	/**
	 * setup runs create, start, resume and makes the screen visible, so everything HomeScreen does
	 * at start, including starting the registration service, has already happened when a test body
	 * runs.
	 */
	private final ActivityController<HomeScreen> controller = Robolectric.buildActivity(HomeScreen.class).setup();
	private final HomeScreen home = controller.get();
	private final Application app = RuntimeEnvironment.getApplication();

	private Intent click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// getNextStartedActivity takes the next intent off the queue of started activities, so
		// each click is expected to start exactly one activity.
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void startOpensTheBundledDatabaseAndPutsABanner() {
		assertTrue(app instanceof AppController);
		assertTrue(AppController._db.isOpen());
		// There are three rows in cat; the Others row that the category screen adds is not stored
		// there.
		assertEquals(3, AppController._db.query("cat", null, null, null, null, null, null).getCount());
		LinearLayout ads = (LinearLayout) home.findViewById(R.id.home_adView_layout);
		assertTrue(ads.getChildAt(0) instanceof AdView);
	}

	@Test
	public void categoriesAndBiographyOpenTheirScreens() {
		assertEquals(Categoris.class.getName(), click(home, R.id.categories).getComponent().getClassName());
		Intent bio = click(home, R.id.biography);
		assertEquals(Biography.class.getName(), bio.getComponent().getClassName());
		Biography biography = Robolectric.buildActivity(Biography.class, bio).setup().get();
		// getBioByid() keeps the last row of a descending read: the lowest bid.
		assertEquals("Mira Okonkwo", ((TextView) biography.findViewById(R.id.txt_title)).getText().toString());
		assertTrue(((TextView) biography.findViewById(R.id.txt_bio)).getText().toString().startsWith("Mira Okonkwo wrote"));
	}

	@Test
	public void rateShareAndMoreAppsStartTheirIntents() {
		Intent rate = click(home, R.id.rate_us);
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.altefen.quote", rate.getDataString());

		Intent share = click(home, R.id.share_us);
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		assertEquals("Share", share.getStringExtra(Intent.EXTRA_TITLE));
		// The chooser wraps the actual send intent in EXTRA_INTENT and carries the title ShareUs
		// got in EXTRA_TITLE.
		Intent text = share.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Hope you like this app", text.getStringExtra(Intent.EXTRA_TEXT));

		assertEquals("market://search?q=pub:Example+Publisher", click(home, R.id.more_app).getDataString());
	}

	@Test
	public void moreAppsFallsBackWhenTheFirstUrlHasNoHandler() {
		// With checkActivities on, startActivity throws ActivityNotFoundException for an intent
		// that no registered activity resolves; only the https intent gets a handler, so the
		// market URL fails and MoreApps starts the fallback.
		shadowOf(app).checkActivities(true);
		Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/store"));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(store, browser);
		Common.MoreApps(home, "market://search?q=pub:Example+Publisher", store.getDataString());
		assertEquals(store.getDataString(), shadowOf(app).getNextStartedActivity().getDataString());
	}

	@Test
	public void everyBackButtonClosesItsScreen() {
		Activity[] screens = { Robolectric.buildActivity(Categoris.class).setup().get(),
				Robolectric.buildActivity(Biography.class).setup().get(),
				Robolectric.buildActivity(Quotes.class, new Intent().putExtra("key", "1")).setup().get() };
		for (Activity screen : screens) {
			screen.findViewById(R.id.img_back).performClick();
			// isFinishing becomes true once finish has been called, so this checks the click
			// rather than a full destruction.
			assertTrue(screen.isFinishing());
		}
	}

	@Test
	public void registrationIsBroadcastToHomeScreen() {
		// HomeScreen started the service during setup; the test runs it by hand because
		// Robolectric queues started services instead of running them.
		Intent start = shadowOf(app).getNextStartedService();
		assertEquals(RegistrationIntentService.class.getName(), start.getComponent().getClassName());
		Robolectric.buildIntentService(RegistrationIntentService.class, start).create().handleIntent();
		// Idling the main looper delivers the broadcast to the registered receiver, which then
		// shows the status toast.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Constants.STATUS_REGISTERED, ShadowToast.getTextOfLatestToast());

		app.sendBroadcast(new Intent(Constants.NEW_DOWNSTREAM_MESSAGE).putExtra(Constants.EXTRA_KEY_MESSAGE, "hello"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("hello", ShadowToast.getTextOfLatestToast());

		// After destroy the receivers no longer get broadcasts, so the latest toast stays the
		// earlier one.
		controller.pause().stop().destroy();
		app.sendBroadcast(new Intent(Constants.NEW_DOWNSTREAM_MESSAGE).putExtra(Constants.EXTRA_KEY_MESSAGE, "gone"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void anEmptySenderIdIsRefused() {
		// GoogleCloudMessaging as built here throws IOException for an empty sender id, so the
		// service reports STATUS_UNREGISTERED.
		Intent start = shadowOf(app).getNextStartedService().putExtra(Constants.SENDER_ID, "");
		Robolectric.buildIntentService(RegistrationIntentService.class, start).create().handleIntent();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Constants.STATUS_UNREGISTERED, ShadowToast.getTextOfLatestToast());
	}
}
