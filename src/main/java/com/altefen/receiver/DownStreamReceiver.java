/*
 * Shows each broadcast's message extra as a long toast; HomeScreenTest expects none once the home
 * screen is destroyed, so its registration follows that screen.
 */
package com.altefen.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.altefen.quote.Constants;

/**
 * Receives NEW_DOWNSTREAM_MESSAGE and shows the message text to the user.
 */
public class DownStreamReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Toast.makeText(context, intent.getStringExtra(Constants.EXTRA_KEY_MESSAGE), Toast.LENGTH_LONG).show();
	}
}
