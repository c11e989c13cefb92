package com.startapp.android.publish;

import android.content.Context;

/**
 * Stand-in for the StartApp ad SDK (not rebuilt here): it has no ad to show on back press.
 */
public class StartAppAd {

	public StartAppAd(Context context) {
	}

	public void onBackPressed() {
	}
}
