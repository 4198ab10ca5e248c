package com.dallalix.IpcMc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dallalix.IpcMc.main.MainActivity;
import com.dallalix.IpcMc.main.R;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.StandInCamera;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	private StandInCamera camera;

	@Before
	public void camera() {
		camera = StandInCamera.reset();
	}

	public static MainActivity start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** Logs in at the camera's address (camera.properties). */
	public static void login(MainActivity activity, String user, String pwd, boolean save) {
		login(activity, "127.0.0.1", user, pwd, save);
	}

	/** Fills the login screen and clicks Login; returns once the login try has been answered. */
	static void login(MainActivity activity, String address, String user, String pwd, boolean save) {
		((EditText) activity.findViewById(R.id.edt_login_server)).setText(address);
		((EditText) activity.findViewById(R.id.edt_login_username)).setText(user);
		((EditText) activity.findViewById(R.id.edt_login_pwd)).setText(pwd);
		((CheckBox) activity.findViewById(R.id.checked_save_password)).setChecked(save);
		activity.findViewById(R.id.btn_login).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		waitFor(() -> !activity.progressDialog.isShowing());
	}

	public static void waitFor(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 8000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private static String text(MainActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void cameraAccountLeadsToThePlayViewAndIsPrefilledAfterARestart() {
		MainActivity activity = start();
		login(activity, camera.user, camera.password, true);
		assertTrue(activity.isLogin);
		assertTrue(camera.loggedIn);
		assertSame(activity.mPlayViewFragment, activity.content);
		assertEquals(camera.user, activity.mMenuFrag.mTvUserInfo.getText().toString());

		MainActivity again = start();
		assertEquals("127.0.0.1", text(again, R.id.edt_login_server));
		assertEquals(camera.user, text(again, R.id.edt_login_username));
		assertTrue(((CheckBox) again.findViewById(R.id.checked_save_password)).isChecked());
	}

	@Test
	public void wrongPasswordToastsAndStaysOnTheLoginScreen() {
		MainActivity activity = start();
		login(activity, camera.user, "wrong", true);
		assertEquals("登录失败,请重试!", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isLogin);
		assertSame(activity.mLoginFragment, activity.content);
		assertEquals("", start().mUserLogin.getSaveUserInfoUNameText());
	}

	@Test
	public void wrongAddressToastsAndStaysOnTheLoginScreen() {
		MainActivity activity = start();
		login(activity, "192.168.1.1", camera.user, camera.password, true);
		assertEquals("登录失败,请重试!", ShadowToast.getTextOfLatestToast());
		assertFalse(camera.loggedIn);
		assertSame(activity.mLoginFragment, activity.content);
	}

	@Test
	public void emptyPasswordIsRefusedAndNothingIsSent() {
		MainActivity activity = start();
		((EditText) activity.findViewById(R.id.edt_login_username)).setText(camera.user);
		activity.findViewById(R.id.btn_login).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(activity.getString(R.string.username_and_password_not_null), ShadowToast.getTextOfLatestToast());
		assertNull(activity.progressDialog);
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void menuLogoutLogsTheCameraOutAndShowsTheLoginScreen() {
		MainActivity activity = start();
		login(activity, camera.user, camera.password, false);
		activity.toggle();
		activity.mMenuFrag.getView().findViewById(R.id.tv_menu_bottom_logout).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(activity.mLoginFragment, activity.content);
		assertFalse(activity.isLogin);
		assertFalse(camera.loggedIn);
		assertEquals(1, camera.logouts);
		assertFalse(activity.getSlidingMenu().isMenuShowing());
	}

	@Test
	public void menuPlaybackShowsThePlaybackAndMarksTheItem() {
		MainActivity activity = start();
		login(activity, camera.user, camera.password, true);
		activity.toggle();
		activity.mMenuFrag.getView().findViewById(R.id.tv_playback).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.getSlidingMenu().isMenuShowing());
		assertSame(activity.mPlayViewFragment, activity.content);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_timeline).getVisibility());
		TextView live = (TextView) activity.mMenuFrag.getView().findViewById(R.id.tv_livepreview);
		assertEquals(activity.getResources().getColor(R.color.menu_color_selected), live.getCurrentTextColor());
	}
}
