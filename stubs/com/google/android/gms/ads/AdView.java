package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for Google Mobile Ads' banner (not rebuilt here): an empty frame that loads nothing.
 */
public class AdView extends FrameLayout {

	public AdView(Context context) {
		super(context);
	}

	/**
	 * The real AdView throws here unless the ad size and unit id are set.
	 */
	public void loadAd(AdRequest adRequest) {
	}
}
