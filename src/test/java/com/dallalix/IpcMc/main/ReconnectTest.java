/*
 * Drives MainActivity's reconnect loop against a StandInCamera. Setup logs in with the camera's
 * own credentials, drops the link and runs the main looper so the first retry shows. One test
 * brings the camera back online and expects the banner to count the tries and then report success.
 * The other changes the password so the retries are refused, and expects the loop to stop for
 * good.
 */
package com.dallalix.IpcMc.main;

import static com.dallalix.IpcMc.ui.LoginTest.login;
import static com.dallalix.IpcMc.ui.LoginTest.start;
import static com.dallalix.IpcMc.ui.LoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.ShadowMvcSdkNtv;
import stubs.StandInCamera;

@RunWith(RobolectricTestRunner.class)
public class ReconnectTest {
	private StandInCamera camera;
	private MainActivity activity;

	@Before
	public void loggedIn() {
		camera = StandInCamera.reset();
		activity = start();
		login(activity, camera.user, camera.password, true);
		ShadowMvcSdkNtv.dropConnection();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String banner() {
		return activity.mTvReconnectInfo.getText().toString();
	}

	@Test
	public void droppedConnectionShowsTheBannerCountsTriesAndReconnects() {
		String tries = activity.getString(R.string.reconnect_nvr);
		assertEquals(View.VISIBLE, activity.mLLReconnectInfo.getVisibility());
		assertEquals(String.format(tries, "1st"), banner());
		// Waits for the banner to reach the second try while the camera is still offline.
		waitFor(() -> banner().equals(String.format(tries, "2nd")));
		assertFalse(camera.loggedIn);

		camera.online = true;
		waitFor(() -> banner().equals(activity.getString(R.string.reconnect_success)));
		assertTrue(activity.isLogin);
		assertTrue(camera.loggedIn);
		assertFalse(activity.isReconnection);
	}

	@Test
	public void aRefusedAccountStopsRetryingAndHidesTheBanner() throws Exception {
		camera.password = "changed";
		camera.online = true;
		waitFor(() -> activity.mLLReconnectInfo.getVisibility() != View.VISIBLE);
		assertFalse(activity.isReconnection);
		assertEquals(0, activity.reconnectTimes);

		// Restores the password the app logs in with, then waits 1.5 s and runs the looper to show
		// that no later retry logs in.
		camera.password = activity.mUserLogin.getmPassword();
		Thread.sleep(1500);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(camera.loggedIn);
		assertFalse(activity.isLogin);
	}
}
