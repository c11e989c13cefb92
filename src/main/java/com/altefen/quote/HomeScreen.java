/*
 * Home screen that sends taps to the category list, the biography, rating, sharing and other apps,
 * and shows an interstitial when opening either of the first two. onCreate registers two broadcast
 * receivers, one for push registration and one for downstream messages, and starts
 * RegistrationIntentService; onDestroy unregisters the same two receivers. The interstitial is
 * loaded on create, reloaded on resume when it is not ready, and requested again after every
 * attempt to show it.
 */
package com.altefen.quote;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.gcm.GcmPubSub;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.altefen.library.Common;
import com.altefen.receiver.DownStreamReceiver;
import com.altefen.receiver.RegisterReceiver;
import com.altefen.util.RegistrationIntentService;

public class HomeScreen extends AppCompatActivity implements View.OnClickListener {
	private Context mContext;
	private ImageView rate_us, share_us, more_apps, category, biography;
	private AdRequest adRequest;
	private LinearLayout add_layout;
	InterstitialAd mInterstitialAd;
	private GoogleCloudMessaging gcm;
	private GcmPubSub pubSub;
	private DownStreamReceiver mDownstreamBroadcastReceiver;

	private RegisterReceiver mRegistrationBroadcastReceiver;

	public Activity homescreen;

	public static Uri uri;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_screen);
		mContext = this;
		homescreen = this;
		InitComponents();
		AddListener();
		// Runs after InitComponents and before the ad setup; it registers the receivers and also
		// starts client registration.
		RegisterRecivers();
		adRequest = new AdRequest.Builder().build();
		Common.AddsLoading(mContext, add_layout, adRequest);
		// Creating an interstitial and setting its ad unit id
		mInterstitialAd = new InterstitialAd(mContext);
		// The unit id is chosen as on the other screens: AppController.full_id when set, otherwise
		// the full_screen_id resource.
		if (AppController.full_id != null) {
			mInterstitialAd.setAdUnitId(AppController.full_id);
		} else {
			mInterstitialAd.setAdUnitId(mContext.getString(R.string.full_screen_id));
		}
		mInterstitialAd.loadAd(adRequest);

	}

	@Override
	public void onResume() {
		super.onResume();
		if (mInterstitialAd != null) {
			if (!mInterstitialAd.isLoaded()) {
				mInterstitialAd.loadAd(adRequest);
			}
		}
	}

	private void InitComponents() {
		rate_us = findViewById(R.id.rate_us);
		share_us = findViewById(R.id.share_us);
		more_apps = findViewById(R.id.more_app);
		category = findViewById(R.id.categories);
		biography = findViewById(R.id.biography);
		gcm = GoogleCloudMessaging.getInstance(this);
		pubSub = GcmPubSub.getInstance(this);
		add_layout = findViewById(R.id.home_adView_layout);

	}

	private void AddListener() {
		rate_us.setOnClickListener(this);
		share_us.setOnClickListener(this);
		more_apps.setOnClickListener(this);
		category.setOnClickListener(this);
		biography.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// Only the five views wired in AddListener reach here; any other id falls to default and
		// does nothing.
		switch (v.getId()) {
		case R.id.categories:
			startActivity(new Intent(this, Categoris.class));
			// The ad is shown after startActivity, so it appears on top of the screen just opened.
			showInterstitial();
			break;
		case R.id.biography:
			startActivity(new Intent(this, Biography.class));
			showInterstitial();
			break;
		case R.id.rate_us:
			Common.RateUs(mContext);
			break;
		case R.id.share_us:
			Common.ShareUs(mContext, "Hope you like this app", "Share");
			break;
		case R.id.more_app:
			Common.MoreApps(mContext, "market://search?q=pub:Example+Publisher",
					"market://search?q=pub:Example+Publisher");
			break;
		default:
			break;
		}
	}

	private void showInterstitial() {
		if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
			mInterstitialAd.loadAd(adRequest);
		} else {
			mInterstitialAd.loadAd(adRequest);
		}

	}

	private void RegisterRecivers() {
		mRegistrationBroadcastReceiver = new RegisterReceiver();
		mDownstreamBroadcastReceiver = new DownStreamReceiver();
		// Each receiver gets a filter with a single action from Constants, so it receives only
		// broadcasts sent with that action.
		this.registerReceiver(mRegistrationBroadcastReceiver, new IntentFilter(
				Constants.REGISTRATION_COMPLETE));

		this.registerReceiver(mDownstreamBroadcastReceiver, new IntentFilter(
				Constants.NEW_DOWNSTREAM_MESSAGE));
		registerClient();
	}

	public void registerClient() {
		String senderId = getString(R.string.gcm_defaultSenderId);
		String stringId = "Alex Sample testing GCM";

		// stringId is a fixed non-empty literal, so the service always starts unless the
		// gcm_defaultSenderId resource is empty.
		if (!"".equals(senderId) && !"".equals(stringId)) {

			Intent intent = new Intent(this, RegistrationIntentService.class);

			intent.putExtra(Constants.SENDER_ID, senderId);
			intent.putExtra(Constants.STRING_IDENTIFIER, stringId);
			// The sender id and the identifier travel as extras keyed by Constants.SENDER_ID and
			// Constants.STRING_IDENTIFIER.
			startService(intent);
		}

	}

	@Override
	protected void onDestroy() {
		// These calls pair with the registrations made in onCreate and run before super.onDestroy.
		// Unregistering a receiver that was never registered throws IllegalArgumentException, so
		// both sides must change together.
		unregisterReceiver(mRegistrationBroadcastReceiver);
		unregisterReceiver(mDownstreamBroadcastReceiver);
		super.onDestroy();
	}

	private void ShowToast(String s) {
		Toast.makeText(mContext, s, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

	}
}
