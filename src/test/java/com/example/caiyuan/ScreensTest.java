/*
 * Robolectric tests for the screens that need no network: the hub's four entries with the intents
 * they start, and two WebView pages. Each activity is built through setup(), so its onCreate has
 * already filled its list or loaded its page before the assertions run.
 */
package com.example.caiyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import com.example.pushmessage.DemoApplication;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The screens that need no web service: the hub, the schedule and the score pages. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Test
	public void hubListsFourEntriesAndEachOpensItsScreen() throws Exception {
		// Confirms the app's own application class is created under Robolectric before any screen
		// is built.
		assertTrue(RuntimeEnvironment.getApplication() instanceof DemoApplication);
		QingZhiXie hub = Robolectric.buildActivity(QingZhiXie.class).setup().get();
		ListView list = hub.listview;
		assertEquals(Arrays.asList("院及各系学生会信息", "社团信息", "失物招领平台", "学生会及社团报名"), Screens.rows(list));

		// Each entry holds the expected activity's simple name, an extra key and that extra's
		// string value. The sign-up row has no extra to check.
		String[][] expected = { { "CommunityInfoActivity", "GType", "2" }, { "CommunityInfoActivity", "GType", "1" },
				{ "CheckMessageActivity", "type", "3" }, { "StudentSignUpActivity", null, null } };
		for (int row = 0; row < 4; row++) {
			// The click passes a null view and an id equal to the position. getNextStartedActivity
			// takes the intents in order, so each row is checked against its own start.
			list.performItemClick(null, row, row);
			Intent opened = shadowOf(hub).getNextStartedActivity();
			assertEquals("com.example.caiyuan." + expected[row][0], opened.getComponent().getClassName());
			if (expected[row][1] != null) {
				assertEquals(expected[row][2], opened.getStringExtra(expected[row][1]));
			}
		}
	}

	@Test
	public void scheduleLoadsItsPageAndKeepsNavigationInTheView() {
		assertPageAndDefaultSwap(Robolectric.buildActivity(ScheduleSearchActivity.class).setup().get(), R.id.webView1,
				"http://jiaowu2.hufe.edu.cn/JWXS/pkgl/XsKB_List.aspx");
	}

	@Test
	public void scoreLoadsItsPageAndKeepsNavigationInTheView() {
		assertPageAndDefaultSwap(Robolectric.buildActivity(ScoreActivity.class).setup().get(), R.id.webView2,
				"http://jiaowu2.hufe.edu.cn/JWXS/cjcx/jwxs_cjcx_like.aspx");
	}

	private static void assertPageAndDefaultSwap(Activity activity, int webViewId, String page) {
		WebView web = (WebView) activity.findViewById(webViewId);
		assertEquals(page, shadowOf(web).getLastLoadedUrl());
		String other = "http://jiaowu2.hufe.edu.cn/JWXS/other.aspx";
		// A page other than Default.aspx is loaded into the same WebView, and the client returns
		// true to say it handled the navigation itself.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, other));
		assertEquals(other, shadowOf(web).getLastLoadedUrl());
		// Default.aspx instead sends the view back to the screen's own page.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://jiaowu2.hufe.edu.cn/JWXS/Default.aspx"));
		assertEquals(page, shadowOf(web).getLastLoadedUrl());
	}
}
