/*
 * Tests the About screen: its three-entry list, the version and guide detail pages with both ways
 * back, and the update check against StandInUpdateServer. Each test starts with the server stopped
 * and stops it afterwards, so a server started in one test never answers another. Update answers
 * arrive asynchronously, so waitForUpdate polls the main looper until a dialog or the expected
 * toast appears.
 */
package com.dallalix.IpcMc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.dallalix.IpcMc.main.MainActivity;
import com.dallalix.IpcMc.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import stubs.StandInCamera;
import stubs.StandInUpdateServer;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {
	/**
	 * Download address the update dialog is expected to show for the default served file.
	 */
	private static final String URL = "https://updates.example/download/ipc/IpcMc-1.1.6.apk";

	@Before
	public void reset() {
		StandInCamera.reset();
		StandInUpdateServer.stop();
	}

	@After
	public void stopServer() {
		StandInUpdateServer.stop();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void wifiOn() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Makes getNetworkInfo(TYPE_WIFI) report a connected network, so a Wi-Fi check reads as
		// connected.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
	}

	private static MainActivity openAbout() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		activity.findViewById(R.id.tv_about).performClick();
		idle();
		assertTrue(activity.content instanceof AboutFragment);
		return activity;
	}

	private static ListView list(MainActivity activity) {
		return (ListView) activity.findViewById(R.id.listview_about_list);
	}

	private static void clickEntry(MainActivity activity, int position) {
		ListView list = list(activity);
		// The item view is built from the adapter instead of taken from the list, which may not
		// have laid out its children; the position also serves as the id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		idle();
	}

	/** Polls until the update dialog shows or (toast given) the toast reads it. */
	private static Dialog waitForUpdate(String toast) throws InterruptedException {
		// Up to 200 rounds 50 ms apart, about 10 s in all, before failing.
		for (int i = 0; i < 200; i++) {
			idle();
			Dialog dialog = ShadowDialog.getLatestDialog();
			// && binds tighter than ||, so this matches either a showing dialog or a given toast
			// that matches. On a toast match the returned dialog may be null, which the no-update
			// test asserts.
			if (dialog != null && dialog.isShowing() || toast != null && toast.equals(ShadowToast.getTextOfLatestToast())) {
				return dialog;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no update answer");
	}

	@Test
	public void listsEntriesOpensTheirDetailsAndReturns() {
		MainActivity activity = openAbout();
		ListView list = list(activity);
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("Check for updates", list.getAdapter().getItem(2));

		clickEntry(activity, 0);
		assertSame(activity.mAboutItemDetailFragment, activity.content);
		assertEquals("Version", ((TextView) activity.findViewById(R.id.tv_about_detail_title)).getText().toString());
		assertEquals("IpcMc", ((TextView) activity.findViewById(R.id.tv_about_version_app_name)).getText().toString());
		assertEquals("Version 1.1.5", ((TextView) activity.findViewById(R.id.tv_about_version)).getText().toString());
		activity.findViewById(R.id.iv_about_detail_menu_left).performClick();
		idle();
		assertTrue(activity.content instanceof AboutFragment);

		clickEntry(activity, 1);
		assertEquals("User guide", ((TextView) activity.findViewById(R.id.tv_about_detail_title)).getText().toString());
		WebView web = (WebView) activity.findViewById(R.id.webview_about_item_detail);
		assertEquals(View.VISIBLE, web.getVisibility());
		// Checks that the guide text is loaded into the web view as data, not from a URL.
		assertEquals(activity.getString(R.string.guide_use_app), shadowOf(web).getLastLoadDataWithBaseURL().data);
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
		assertTrue(activity.content instanceof AboutFragment);
		assertEquals(3, list(activity).getAdapter().getCount());
	}

	@Test
	public void updateEntryShowsTheServedUrlWhenTheServerHasANewerLevel() throws Exception {
		StandInUpdateServer.start();
		MainActivity activity = openAbout();
		wifiOn();
		clickEntry(activity, 2);
		Dialog dialog = waitForUpdate(null);
		assertEquals(URL, ((TextView) dialog.findViewById(R.id.tv_update_app_url)).getText().toString());
		dialog.findViewById(R.id.btn_update_app_ok).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void updateEntryTellsLatestForALowerLevelOrNoServer() throws Exception {
		// Serves level 114, which this test expects to be lower than the app's own, so the answer
		// is a toast and no dialog.
		StandInUpdateServer.start(verinfo(114));
		MainActivity activity = openAbout();
		wifiOn();
		String tip = activity.getString(R.string.app_update_tip);
		clickEntry(activity, 2);
		assertNull(waitForUpdate(tip));

		StandInUpdateServer.stop();
		// Clears the first toast so the second wait cannot match it; with the server stopped, the
		// same tip is expected.
		ShadowToast.reset();
		clickEntry(activity, 2);
		assertNull(waitForUpdate(tip));
	}

	@Test
	public void resumeShowsTheUpdateDialogForANewerLevel() throws Exception {
		StandInUpdateServer.start();
		// Wi-Fi and the server are ready before the activity is built, since this test expects the
		// dialog from startup alone, without any click.
		wifiOn();
		Robolectric.buildActivity(MainActivity.class).setup();
		Dialog dialog = waitForUpdate(null);
		assertEquals(URL, ((TextView) dialog.findViewById(R.id.tv_update_app_url)).getText().toString());
	}

	private static String verinfo(int level) throws Exception {
		String xml = new String(AboutTest.class.getResourceAsStream("/stubs/verinfo.xml").readAllBytes(), "UTF-8");
		// Replaces only the digits of the first VERLEVEL element, so level 114 gives
		// <VERLEVEL>114</VERLEVEL> and the rest of the default file is left as it is.
		return xml.replaceFirst("<VERLEVEL>\\d+</VERLEVEL>", "<VERLEVEL>" + level + "</VERLEVEL>");
	}
}
