package com.google.android.gms.gcm;

import android.content.Context;

/**
 * Stand-in for GCM's topic subscriptions (not served); the app only obtains an instance.
 */
public class GcmPubSub {

	public static GcmPubSub getInstance(Context context) {
		return new GcmPubSub();
	}
}
