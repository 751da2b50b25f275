/*
 * Robolectric tests for the screens and WebserviceClient calls that use SOAP. They run against a
 * Service1 server started once from the seed data file on a loopback port the OS picks. Before
 * each test the app is pointed at that server through the caiyuan.server property, which is
 * cleared afterwards. Expected rows are the seed rows as each screen's adapter shows them.
 */
package com.example.caiyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.example.asynctask.PartListAT;
import com.example.model.TB_SignUp;
import com.example.webservice.WebserviceClient;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import service.Service1;

/** The screens and calls that go through the web service, against its stand-in on a free loopback port. */
@RunWith(RobolectricTestRunner.class)
public class WebServiceTest {
	static Service1 server;

	@BeforeClass
	public static void startServer() throws Exception {
		// Port 0 lets the OS choose a free port, which is read back through port().
		server = Service1.start(0, "stubs/server/service1.tsv");
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Before
	public void pointAppAtServer() {
		// The property is set before every test rather than once, because some tests clear it or
		// change it.
		System.setProperty("caiyuan.server", "http://127.0.0.1:" + server.port());
	}

	@After
	public void forgetServer() {
		System.clearProperty("caiyuan.server");
	}

	private static <T extends Activity> T start(Class<T> screen, Intent intent) {
		// setup() runs create, start and resume, so the screen's loading task has begun by the
		// time this returns.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	@Test
	public void groupListShowsGroupsOfItsTypeAndOpensTheirMessages() throws Exception {
		CommunityInfoActivity groups = start(CommunityInfoActivity.class, new Intent().putExtra("GType", "1"));
		// The dialog is taken before the list fills, so it must still be showing while the task
		// runs.
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		assertEquals(Arrays.asList("吉他社", "摄影协会"), Screens.rows(groups.listview));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertFalse(loading.isShowing());

		groups.listview.performItemClick(null, 0, 0);
		Intent opened = shadowOf(groups).getNextStartedActivity();
		assertEquals(CheckMessageActivity.class.getName(), opened.getComponent().getClassName());
		// The first row is the group with GID 3. The message screen receives that GID as an int
		// and the group type as the string "1".
		assertEquals(3, opened.getIntExtra("GID", 0));
		assertEquals("1", opened.getStringExtra("type"));
	}

	@Test
	public void messageListShowsItsTypeOrGroupAndOpensDetailsWithProgress() throws Exception {
		CheckMessageActivity notices = start(CheckMessageActivity.class, new Intent().putExtra("type", "3"));
		assertEquals(Arrays.asList("拾到学生证一张 | 2026-09-02 | 人气:120", "寻找一串钥匙 | 2026-09-25 | 人气:26"),
				Screens.rows(notices.listview));
		// A type together with a GID lists only that group's messages. A type alone lists every
		// message of that type.
		CheckMessageActivity club = start(CheckMessageActivity.class, new Intent().putExtra("type", "1").putExtra("GID", 3));
		assertEquals(Collections.singletonList("吉他社迎新晚会 | 2026-09-05 | 人气:12"), Screens.rows(club.listview));

		club.listview.performItemClick(null, 0, 0);
		Intent opened = shadowOf(club).getNextStartedActivity();
		assertEquals(MessageDetailsActivity.class.getName(), opened.getComponent().getClassName());
		MessageDetailsActivity details = start(MessageDetailsActivity.class, opened);
		WebView web = (WebView) details.findViewById(R.id.webview);
		// The detail URL is built from the server base and the MID of the clicked message.
		assertEquals(WebserviceClient.server() + "/UI/Message.aspx?id=2", shadowOf(web).getLastLoadedUrl());
		ProgressBar bar = (ProgressBar) details.findViewById(R.id.pb);
		// Progress below 100 shows the bar at that value, and 100 hides it.
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
		assertEquals(40, bar.getProgress());
		assertEquals(View.VISIBLE, bar.getVisibility());
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
		assertEquals(View.GONE, bar.getVisibility());
	}

	@Test
	public void signUpFormLoadsFromTheServer() {
		StudentSignUpActivity form = start(StudentSignUpActivity.class, new Intent());
		// The form screen's content view is the WebView itself, the only child of
		// android.R.id.content.
		WebView web = (WebView) ((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(WebserviceClient.server() + "/UI/ApplicationForm.aspx", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void shopListShowsCutIntroductionsAndDialsTheRowsPhone() throws Exception {
		ShopsActivity shops = start(ShopsActivity.class, new Intent().putExtra("FID", 1));
		// A long SIntroduction is cut and ends in "...", while a short one stays whole. The button
		// keeps its own label.
		assertEquals(Arrays.asList("湘味小厨 | 0731-84000001 | 正宗湘菜，米饭免费加，晚上十点前... | 拨号", "早点铺 | 0731-84000002 | 包子豆浆 | 拨号"),
				Screens.rows(shops.listview));
		// A fresh view is built for row 1, so its bohao listener holds that row's phone.
		shops.listview.getAdapter().getView(1, null, shops.listview).findViewById(R.id.bohao).performClick();
		Intent dial = shadowOf(shops).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:0731-84000002", dial.getDataString());
	}

	@Test
	public void partListShowsType7MessagesUnderTheirGroupHeaders() throws Exception {
		// PartListAT needs only a ListView and a context, so a bare Activity hosts a list that is
		// never attached to a window.
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		ListView list = new ListView(host);
		new PartListAT(list, host).execute();
		assertEquals(Arrays.asList("校园通知", "国庆放假通知 | 2026-09-10 | 人气:260", "图书馆开放时间调整 | 2026-09-12 | 人气:52",
				"讲座活动", "就业指导讲座 | 2026-09-11 | 人气:30"), Screens.rows(list));
		// Per MyAdapter.isEnabled, the two headers are disabled and the three messages enabled.
		boolean[] enabled = new boolean[5];
		for (int i = 0; i < 5; i++) {
			enabled[i] = list.getAdapter().isEnabled(i);
		}
		assertTrue(Arrays.equals(new boolean[] { false, true, true, false, true }, enabled));
	}

	@Test
	public void insertSignUpStudentIsStoredByTheServer() {
		TB_SignUp signUp = new TB_SignUp();
		signUp.setSName("李明");
		signUp.setSPhone("13800000000");
		signUp.setSEmail("liming@example.com");
		signUp.setSStudentID("2026001");
		signUp.setGID(3);
		// The server's last stored sign-up shows each field under its own name, with GID as text.
		assertTrue(WebserviceClient.InsertSignUpStudent(signUp));
		assertEquals("{Name=李明, Phone=13800000000, Email=liming@example.com, StudentID=2026001, GID=3}",
				server.signUps.get(server.signUps.size() - 1).toString());
	}

	@Test
	public void validateUserNameTellsARightPasswordFromAWrongOne() {
		assertEquals("true", WebserviceClient.ValidateUserName("admin", "admin123"));
		assertEquals("false", WebserviceClient.ValidateUserName("admin", "wrong"));
		System.clearProperty("caiyuan.server");
		assertTrue(WebserviceClient.server().startsWith("https://"));
	}

	@Test
	public void unreachableServerGivesEmptyListsAndFailedCalls() throws Exception {
		// Binding a socket and then closing it yields a port nothing listens on, so connections
		// are refused at once.
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		System.setProperty("caiyuan.server", "http://127.0.0.1:" + closed.getLocalPort());
		CommunityInfoActivity groups = start(CommunityInfoActivity.class, new Intent().putExtra("GType", "1"));
		// A failed load still sets an adapter, only an empty one, so awaitList returns instead of
		// timing out.
		assertEquals(0, Screens.awaitList(groups.listview).getCount());
		assertFalse(WebserviceClient.InsertSignUpStudent(new TB_SignUp()));
		// These failures come back as false and an empty string rather than as exceptions.
		assertEquals("", WebserviceClient.ValidateUserName("admin", "admin123"));
	}
}
