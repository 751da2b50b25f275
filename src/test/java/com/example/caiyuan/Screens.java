/*
 * Test helper that waits for a ListView's adapter, which a background task sets, and flattens each
 * row to text. awaitList drives the main looper in rounds. rows builds each row through getView,
 * and texts walks the row's view tree depth-first, so the texts appear in layout order.
 */
package com.example.caiyuan;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** What a screen lists, read as a user sees it, once its task has filled it. */
class Screens {

	/** Runs the main looper until the list's task has set its adapter. */
	static ListAdapter awaitList(ListView list) throws InterruptedException {
		// 400 rounds with a 25 ms sleep each allow about ten seconds before the test fails.
		for (int i = 0; i < 400; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (list.getAdapter() != null) {
				return list.getAdapter();
			}
			Thread.sleep(25);
		}
		fail("the list was never filled");
		return null;
	}

	/** Each row's texts, joined with " | ". */
	static List<String> rows(ListView list) throws InterruptedException {
		ListAdapter adapter = awaitList(list);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			rows.add(texts(adapter.getView(i, null, list), new StringBuilder()).toString());
		}
		return rows;
	}

	private static StringBuilder texts(View view, StringBuilder out) {
		if (view instanceof TextView) {
			// The separator goes only between texts, so a row with a title, date and number gives
			// "title | date | number".
			out.append(out.length() == 0 ? "" : " | ").append(((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), out);
			}
		}
		return out;
	}
}
