/*
 * Stateless helpers the screens call directly: banner loading, store and share intents, a runtime
 * permission check, and rendering a view into a bitmap plus a picture file to hold it. The
 * permission check only starts a request, so callers redo the action when the activity receives
 * the result.
 */
package com.altefen.library;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Helpers shared by the screens: ads, store links, sharing and the quote snapshot.
 */
public class Common {

	/**
	 * Puts a banner into the given layout and loads the request into it.
	 */
	public static void AddsLoading(Context context, LinearLayout layout, AdRequest adRequest) {
		AdView adView = new AdView(context);
		layout.addView(adView);
		adView.loadAd(adRequest);
	}

	public static void RateUs(Context context) {
		// There is no catch here, unlike MoreApps: if no app handles the market scheme,
		// ActivityNotFoundException reaches the caller.
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
				+ context.getPackageName())));
	}

	public static void ShareUs(Context context, String text, String title) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		context.startActivity(Intent.createChooser(intent, title));
	}

	/**
	 * Opens url, or fallbackUrl when nothing handles url.
	 */
	public static void MoreApps(Context context, String url, String fallbackUrl) {
		try {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (ActivityNotFoundException e) {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUrl)));
		}
	}

	/**
	 * True when the permission is granted; otherwise requests it with requestCode from the activity.
	 */
	public static boolean checkpermission(Activity activity, String permission, int requestCode) {
		if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED)
			return true;
		ActivityCompat.requestPermissions(activity, new String[] { permission }, requestCode);
		// False only means the request was sent; the answer arrives later in the activity's
		// onRequestPermissionsResult with this requestCode.
		return false;
	}

	public static Bitmap viewToBitmap(View view) {
		// A zero width or height, as before layout, makes createBitmap throw; 1080 by 1920 pixels
		// at four bytes each is 8,294,400 bytes.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	/**
	 * A new, uniquely named JPEG file in the shared pictures folder.
	 */
	public static File createImageFile() throws IOException {
		File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		dir.mkdirs();
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		// createTempFile puts random digits after the timestamp and creates the file empty, so two
		// calls in the same second still differ; if mkdirs failed, it throws IOException.
		return File.createTempFile("quote_" + timeStamp + "_", ".jpg", dir);
	}
}
