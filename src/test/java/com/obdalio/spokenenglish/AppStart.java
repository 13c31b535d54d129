/*
 * Drives the app headless. open taps a topic row and builds whatever screen the resulting intent
 * names, and texts flattens a view's text into one line. print walks a view tree, printing
 * banners, list rows, loaded pages and plain text. start either prints the topic list or, given
 * the position property, opens that row's screen and prints it with the latest toast.
 */
package com.obdalio.spokenenglish;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * The README's start: Robolectric launches MainActivity and this prints the topic list; with
 * -Dposition=N it taps row N and prints the screen that opens.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	// Launches MainActivity, taps row N and starts the screen that the tap asks for.
	static Activity open(int position) throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = main.findViewById(R.id.mainListView);
		// The click runs MainActivity's listener and Robolectric records the intent instead of
		// launching it; the screen is then built from that same intent, so it receives the title
		// and position extras.
		list.performItemClick(null, position, position);
		Intent intent = shadowOf(main).getNextStartedActivity();
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	// The texts that a view shows, joined by " | ".
	static String texts(View view) {
		if (view instanceof TextView) return ((TextView) view).getText().toString();
		StringBuilder line = new StringBuilder();
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			String text = texts(((ViewGroup) view).getChildAt(i));
			if (!text.isEmpty()) line.append(line.length() > 0 ? " | " : "").append(text);
		}
		return line.toString();
	}

	@Test
	public void start() throws Exception {
		String position = System.getProperty("position");
		if (position == null) {
			print(Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.mainListView));
			return;
		}
		// A position that is not a number makes parseInt throw and fails the run.
		Activity screen = open(Integer.parseInt(position));
		System.out.println(screen.getClass().getSimpleName());
		print(screen.findViewById(android.R.id.content));
		if (ShadowToast.getTextOfLatestToast() != null) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Order matters: the banner is a TextView, and WebView and ListView are ViewGroups, so each is
	 * checked before the broader type that would catch it.
	 */
	private static void print(View view) {
		if (view instanceof AdView) {
			System.out.println("banner: " + (view.getVisibility() == View.VISIBLE ? "shown" : "gone"));
		} else if (view instanceof ListView) {
			ListAdapter adapter = ((ListView) view).getAdapter();
			for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
				System.out.println(texts(adapter.getView(i, null, (ListView) view)));
			}
		} else if (view instanceof WebView) {
			ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) view).getLastLoadDataWithBaseURL();
			if (page != null) System.out.println("page: " + page.data);
		} else if (view instanceof TextView) {
			System.out.println(((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
		}
	}
}
