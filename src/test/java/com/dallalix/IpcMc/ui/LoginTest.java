/*
 * Drives MainActivity's login screen under Robolectric against a StandInCamera and checks where
 * each outcome leaves the app: the play view, a failure toast, or the login screen. The static
 * helpers start, login, waitFor, tap and openMenu are shared with the other UI tests. Every action
 * is followed by idling the main looper so that posted UI work runs before the assertions. Each
 * test resets the camera first, so flags such as loggedIn and logouts start clean. Login must come
 * before any menu navigation because the menu is opened from the play view's bar.
 */
package com.dallalix.IpcMc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
	/**
	 * Replaced before every test. Tests read its user and password, then inspect its loggedIn flag
	 * and logouts count after the UI has acted.
	 */
	private StandInCamera camera;

	@Before
	public void camera() {
		// Runs before each test so that one test's login or logout does not carry into the next.
		camera = StandInCamera.reset();
	}

	/**
	 * Builds and fully sets up a new MainActivity, then drains the main looper so work posted
	 * during setup has run before the caller reads any view.
	 */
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
		// Idling runs the work the click posted, but the answer can arrive later, so waitFor polls
		// until progressDialog stops showing. progressDialog must already exist by then, so this
		// helper only suits input that passes the empty-field check;
		// emptyPasswordIsRefusedAndNothingIsSent shows that the dialog stays null otherwise.
		activity.findViewById(R.id.btn_login).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		waitFor(() -> !activity.progressDialog.isShowing());
	}

	/**
	 * Checks done before each 20 ms sleep and idles the main looper after it, so results posted
	 * from other threads get delivered. It fails with "timed out" once 8000 ms have passed since
	 * the call. A condition that is already true returns at once, without any idling.
	 */
	public static void waitFor(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 8000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// An interrupt becomes a test failure, which keeps the checked exception out of
				// every caller's signature.
				throw new AssertionError(e);
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Touches the middle of the view on the screen and lets go, as a finger would. */
	public static void tap(View view) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		// Window position plus half the size: a 100×40 view at (20, 300) is touched at (70, 320).
		float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
		// The events go to the root view, not to the view itself, so hit-testing picks whatever
		// lies on top at that point, as with a real finger. The up event comes 50 ms after the
		// down, so it counts as a short tap.
		view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the menu icon at the left of the screen's bar (the play view's or the settings'). */
	public static void openMenu(MainActivity activity, int barId) {
		// The bar's first child is taken as the menu icon. The assertion fails at once if the
		// sliding menu did not open, so later taps never land on a closed menu.
		tap(((ViewGroup) activity.findViewById(barId)).getChildAt(0));
		assertTrue(activity.getSlidingMenu().isMenuShowing());
	}

	private static String text(MainActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void cameraAccountLeadsToThePlayViewAndIsPrefilledAfterARestart() {
		MainActivity activity = start();
		// save = true asks the app to remember the account, which the second start checks.
		login(activity, camera.user, camera.password, true);
		assertTrue(activity.isLogin);
		assertTrue(camera.loggedIn);
		assertSame(activity.mPlayViewFragment, activity.content);
		assertEquals(camera.user, activity.mMenuFrag.mTvUserInfo.getText().toString());

		// A brand-new activity reads back what the first one stored: the server address, the user
		// name and the ticked save box.
		MainActivity again = start();
		assertEquals("127.0.0.1", text(again, R.id.edt_login_server));
		assertEquals(camera.user, text(again, R.id.edt_login_username));
		assertTrue(((CheckBox) again.findViewById(R.id.checked_save_password)).isChecked());
	}

	@Test
	public void wrongPasswordToastsAndStaysOnTheLoginScreen() {
		MainActivity activity = start();
		// Even with save ticked, a failed login stores nothing, which is why a new activity's
		// saved user name is empty.
		login(activity, camera.user, "wrong", true);
		assertEquals("登录失败,请重试!", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isLogin);
		assertSame(activity.mLoginFragment, activity.content);
		assertEquals("", start().mUserLogin.getSaveUserInfoUNameText());
	}

	@Test
	public void wrongAddressToastsAndStaysOnTheLoginScreen() {
		MainActivity activity = start();
		login(activity, "127.0.0.2", camera.user, camera.password, true);
		assertEquals("登录失败,请重试!", ShadowToast.getTextOfLatestToast());
		assertFalse(camera.loggedIn);
		assertSame(activity.mLoginFragment, activity.content);
	}

	@Test
	public void emptyPasswordIsRefusedAndNothingIsSent() {
		// Only the user name is filled, so the password is empty. login() is avoided here because
		// its waitFor would read progressDialog, which is still null.
		MainActivity activity = start();
		((EditText) activity.findViewById(R.id.edt_login_username)).setText(camera.user);
		activity.findViewById(R.id.btn_login).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The check fails before a progress dialog is ever created, so both progressDialog and the
		// latest dialog are null.
		assertEquals(activity.getString(R.string.username_and_password_not_null), ShadowToast.getTextOfLatestToast());
		assertNull(activity.progressDialog);
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void menuLogoutLogsTheCameraOutAndShowsTheLoginScreen() {
		MainActivity activity = start();
		login(activity, camera.user, camera.password, false);
		// The menu is opened from the play view's left bar, because that is where a successful
		// login lands.
		openMenu(activity, R.id.ll_playview_leftbar);
		tap(activity.findViewById(R.id.tv_menu_bottom_logout));
		assertSame(activity.mLoginFragment, activity.content);
		assertFalse(activity.isLogin);
		assertFalse(camera.loggedIn);
		// Exactly one logout request reaches the camera, and the menu closes as part of it.
		assertEquals(1, camera.logouts);
		assertFalse(activity.getSlidingMenu().isMenuShowing());
	}

	@Test
	public void menuPlaybackShowsThePlaybackAndMarksTheItem() {
		MainActivity activity = start();
		login(activity, camera.user, camera.password, true);
		openMenu(activity, R.id.ll_playview_leftbar);
		tap(activity.findViewById(R.id.tv_playback));
		assertFalse(activity.getSlidingMenu().isMenuShowing());
		assertSame(activity.mPlayViewFragment, activity.content);
		// Playback shows the timeline frame on the same play view fragment instead of switching
		// fragments.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_timeline).getVisibility());
		TextView live = (TextView) activity.mMenuFrag.getView().findViewById(R.id.tv_livepreview);
		assertEquals(activity.getResources().getColor(R.color.menu_color_selected), live.getCurrentTextColor());
	}

	@Test
	public void theMenuOpensFromTheLiveViewAndTheSettingsPageAndItsItemsWorkThere() {
		MainActivity activity = start();
		login(activity, camera.user, camera.password, false);
		openMenu(activity, R.id.ll_playview_leftbar);
		// From here the test moves between both menu hosts, the play view's ll_playview_leftbar
		// and the settings page's rl_config_topbar. On the way it switches among
		// SystemConfigFragment, AboutFragment and the play view.
		tap(activity.findViewById(R.id.tv_devicemanage));
		assertTrue(activity.content instanceof SystemConfigFragment);
		assertFalse(activity.getSlidingMenu().isMenuShowing());

		openMenu(activity, R.id.rl_config_topbar);
		tap(activity.findViewById(R.id.tv_about));
		assertTrue(activity.content instanceof AboutFragment);

		// The about page has its own menu icon, which is tapped directly before device settings is
		// chosen again.
		tap(activity.findViewById(R.id.iv_about_menu_left));
		tap(activity.findViewById(R.id.tv_devicemanage));
		openMenu(activity, R.id.rl_config_topbar);
		tap(activity.findViewById(R.id.tv_playback));
		assertSame(activity.mPlayViewFragment, activity.content);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_timeline).getVisibility());

		openMenu(activity, R.id.ll_playview_leftbar);
		tap(activity.findViewById(R.id.tv_devicemanage));
		openMenu(activity, R.id.rl_config_topbar);
		// Logging out from the settings page leaves the camera logged out, just as logging out
		// from the play view does.
		tap(activity.findViewById(R.id.tv_menu_bottom_logout));
		assertSame(activity.mLoginFragment, activity.content);
		assertFalse(camera.loggedIn);
	}
}
