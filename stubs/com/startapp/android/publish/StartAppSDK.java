package com.startapp.android.publish;

import android.content.Context;

/**
 * Stand-in for the StartApp ad SDK (not rebuilt here): initialising it does nothing.
 */
public class StartAppSDK {

	public static void init(Context context, String appId, boolean returnAds) {
	}
}
