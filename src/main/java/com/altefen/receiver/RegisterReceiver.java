/*
 * Toasts the STATUS extra itself, so the user sees the registered or unregistered status constant,
 * never the token the same broadcast may carry.
 */
package com.altefen.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.altefen.quote.Constants;

/**
 * Receives REGISTRATION_COMPLETE and shows the registration status to the user.
 */
public class RegisterReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Toast.makeText(context, intent.getStringExtra(Constants.STATUS), Toast.LENGTH_LONG).show();
	}
}
