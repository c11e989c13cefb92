/*
 * Launches whichever activity the manifest marks as launcher, found through the package manager
 * and built by reflection. It then prints the application class, the screen's title and,
 * depth-first, the text of visible TextViews and the id names of clickable ImageViews.
 */
package com.altefen.quote;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, outside the test run: Robolectric launches the manifest's launcher activity with the
 * app's own application class, and this prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity screen = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		System.out.println("application: " + screen.getApplication().getClass().getName());
		System.out.println("screen: " + screen.getClass().getName() + " \"" + screen.getTitle() + "\"");
		print(screen.getWindow().getDecorView());
	}

	private void print(View view) {
		// Only the view's own visibility is checked, so text inside a hidden parent is still
		// printed.
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE)
			System.out.println("text: " + ((TextView) view).getText());
		// getResourceEntryName needs a real id, so a clickable ImageView without one makes it
		// throw.
		if (view instanceof ImageView && view.isClickable())
			System.out.println("button: " + view.getResources().getResourceEntryName(view.getId()));
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
