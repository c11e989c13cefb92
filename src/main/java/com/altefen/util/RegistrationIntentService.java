/*
 * Runs on the IntentService worker thread, one intent at a time, so register never runs on the
 * main thread; the result is an ordinary broadcast to any registered REGISTRATION_COMPLETE
 * receiver.
 */
package com.altefen.util;

import android.app.IntentService;
import android.content.Intent;

import com.altefen.quote.Constants;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

/**
 * Registers the sender id that HomeScreen.registerClient passes with GCM and broadcasts
 * REGISTRATION_COMPLETE with the outcome and, once registered, the token.
 */
public class RegistrationIntentService extends IntentService {

	public RegistrationIntentService() {
		super("RegistrationIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		String senderId = intent.getStringExtra(Constants.SENDER_ID);
		String stringId = intent.getStringExtra(Constants.STRING_IDENTIFIER);
		Intent result = new Intent(Constants.REGISTRATION_COMPLETE);
		// Copied before registering, so the identifier comes back on success and failure alike.
		result.putExtra(Constants.STRING_IDENTIFIER, stringId);
		try {
			String token = GoogleCloudMessaging.getInstance(this).register(senderId);
			result.putExtra(Constants.STATUS, Constants.STATUS_REGISTERED);
			result.putExtra(Constants.EXTRA_KEY_TOKEN, token);
		} catch (IOException e) {
			// Only IOException is caught; a failed register yields STATUS_UNREGISTERED and no
			// token extra.
			result.putExtra(Constants.STATUS, Constants.STATUS_UNREGISTERED);
		}
		sendBroadcast(result);
	}
}
