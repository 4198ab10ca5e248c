/*
 * Starts MainActivity through Robolectric's full create-to-resume setup and checks the first
 * screen and the two ways the app closes. The first test checks landscape orientation, the login
 * fragment as content and the added but hidden menu. It also checks that back opens an exit dialog
 * whose cancel leaves the activity running. The second checks that the dialog's OK and a
 * screen-off broadcast each finish the activity.
 */
package com.dallalix.IpcMc.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.StandInCamera;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Before
	public void camera() {
		StandInCamera.reset();
	}

	@Test
	public void startsOnTheLoginScreenWithTheMenuBehindAndBackAsksToExit() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Runs the main-thread work posted during setup, so queued fragment transactions have
		// finished before the checks.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		assertSame(activity.mLoginFragment, activity.content);
		assertNotNull(activity.findViewById(R.id.edt_login_server));
		assertNotNull(activity.findViewById(R.id.btn_login));
		assertNotNull(activity.mMenuFrag.mTvUserInfo);

		assertTrue(activity.mMenuFrag.isAdded());
		assertFalse(activity.getSlidingMenu().isMenuShowing());

		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Dialog exit = ShadowDialog.getLatestDialog();
		assertTrue(exit.isShowing());
		exit.findViewById(R.id.btn_exit_app_cancel).performClick();
		assertFalse(exit.isShowing());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void exitOkFinishesAndScreenOffFinishes() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit_app_ok).performClick();
		assertTrue(activity.isFinishing());

		// A fresh activity is needed, since the first one is already finishing.
		MainActivity other = Robolectric.buildActivity(MainActivity.class).setup().get();
		other.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		// Delivers the screen-off broadcast, which is queued on the main looper, before the check.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(other.isFinishing());
	}
}
