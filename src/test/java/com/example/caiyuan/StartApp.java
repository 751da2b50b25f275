/*
 * Runs as a test. It takes the app's launch intent, rewrites it from the am-style system property,
 * starts that activity and prints the lists and WebView pages in its decor view. print walks the
 * view tree depth-first and uses Screens.rows, so it waits for each list's task to set an adapter.
 */
package com.example.caiyuan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric, its host here, and prints what the screen lists (see README):
 * the launcher activity, or the one named in -Dam="-n .Activity --es key value --ei key number".
 * Not one of the tests: it runs only when asked for with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		String[] am = System.getProperty("am", "").trim().split("\\s+");
		// When -Dam is unset, "" splits into one empty token, so the loop never runs and the
		// launch intent is kept.
		for (int i = 0; i + 1 < am.length; i++) {
			if (am[i].equals("-n")) {
				// Keeps what follows the first '/', so both "pkg/.Main" and ".Main" give ".Main".
				// A leading dot is then prefixed with the app's package.
				String name = am[++i].substring(am[i].indexOf('/') + 1);
				intent = new Intent().setClassName(app, name.startsWith(".") ? app.getPackageName() + name : name);
			} else if (am[i].equals("--es")) {
				// --es adds a String extra and --ei an int extra. These apply to the current
				// intent, so extras given before a later -n are lost.
				intent.putExtra(am[++i], am[++i]);
			} else if (am[i].equals("--ei")) {
				intent.putExtra(am[++i], Integer.parseInt(am[++i]));
			}
		}
		@SuppressWarnings("unchecked")
		Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
		System.out.println("== " + screen.getSimpleName() + " " + intent.getExtras());
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view) throws InterruptedException {
		if (view instanceof ListView) {
			for (String row : Screens.rows((ListView) view)) {
				System.out.println("   " + row);
			}
		} else if (view instanceof WebView) {
			System.out.println("   page: " + shadowOf((WebView) view).getLastLoadedUrl());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
