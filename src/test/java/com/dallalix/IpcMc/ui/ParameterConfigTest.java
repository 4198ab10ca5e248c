/*
 * Exercises the device settings screen reached from the side menu: a main list of six items and
 * the ViewFlipper pages for stream, storage, Wi-Fi AP and time sync. Each test logs in with
 * LoginTest's helpers, opens settings and clicks list rows laid out at a fixed 800×1200 size. It
 * then checks both the shown text and what StandInSettings or StandInRecordings hold for the
 * camera. Answers that come later are awaited through waitFor, either on the latest dialog that is
 * not a progress box or on the activity's content.
 */
package com.dallalix.IpcMc.ui;

import static com.dallalix.IpcMc.ui.LoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dallalix.IpcMc.main.MainActivity;
import com.dallalix.IpcMc.main.R;

import java.time.Duration;
import java.time.LocalDateTime;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.StandInCamera;
import stubs.StandInRecordings;
import stubs.StandInSettings;

@RunWith(RobolectricTestRunner.class)
public class ParameterConfigTest {
	private StandInCamera camera;
	/**
	 * Set by openSettings. row, desc, clickMain and shownPage all read it, so openSettings must
	 * run first in every test.
	 */
	private MainActivity activity;

	@Before
	public void camera() {
		camera = StandInCamera.reset();
	}

	/** Logs in and opens device settings from the side menu. */
	private void openSettings() {
		activity = LoginTest.start();
		LoginTest.login(activity, camera.user, camera.password, false);
		LoginTest.openMenu(activity, R.id.ll_playview_leftbar);
		LoginTest.tap(activity.findViewById(R.id.tv_devicemanage));
	}

	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The row at pos of the list with the given id, laid out as on screen. */
	private View row(int listId, int pos) {
		ListView list = (ListView) activity.findViewById(listId);
		// A ListView has no child rows until it is measured and laid out, so every call forces an
		// exact 800×1200 pass. getChildAt then counts visible children, which matches the adapter
		// position only while all rows fit in 1200 px and the list is not scrolled.
		list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 800, 1200);
		return list.getChildAt(pos);
	}

	private String desc(View row) {
		return ((TextView) row.findViewById(R.id.txtListItemDesc)).getText().toString();
	}

	private void clickMain(int pos) {
		ListView list = (ListView) activity.findViewById(R.id.lstMain);
		// The laid-out row is passed with pos as both the position and the row id, so the list's
		// item-click listener runs as it would for a tap.
		list.performItemClick(row(R.id.lstMain, pos), pos, pos);
		idle();
	}

	private int shownPage() {
		// The tests see 0 for the main list, 1 for stream, 2 for storage, 3 for the Wi-Fi AP and 4
		// for the encoding choices.
		return ((ViewFlipper) activity.findViewById(R.id.vfParameterConfig)).getDisplayedChild();
	}

	/** The message of the latest dialog other than a wait box, once there is one. */
	private String latestAlert() {
		// ProgressDialog is a kind of AlertDialog, so wait boxes are skipped. The message is read
		// from that same latest dialog once some other dialog shows.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void menuOpensTheSixSettingsWithTheBatteryAndTheVersion() {
		openSettings();
		assertTrue(activity.content instanceof SystemConfigFragment);
		ListView main = (ListView) activity.findViewById(R.id.lstMain);
		assertEquals(6, main.getAdapter().getCount());
		assertEquals("电池电量", ((TextView) row(R.id.lstMain, 3).findViewById(R.id.txtListItemTitle)).getText().toString());
		// Row 3 must show exactly the battery value from the camera's settings.
		assertEquals(camera.settings.getProperty("battery"), desc(row(R.id.lstMain, 3)));

		// Row 5 is clicked on the row itself rather than through the list, and the dialog it opens
		// carries the version.
		row(R.id.lstMain, 5).performClick();
		idle();
		assertEquals("当前版本为:1.1.5", latestAlert());
	}

	@Test
	public void streamTypeModeAndRateReachTheCameraAndARateOutOfRangeIsRefused() {
		openSettings();
		clickMain(0);
		assertEquals(1, shownPage());
		assertEquals("H264", desc(row(R.id.lstStreamConfig, 0)));
		assertEquals("恒定码率", desc(row(R.id.lstStreamConfig, 2)));

		// Choosing the stream type flips to page 4, and picking that list's third entry returns to
		// page 1 with the new type shown.
		row(R.id.lstStreamConfig, 0).performClick();
		idle();
		assertEquals(4, shownPage());
		row(R.id.lstStreamEncInfo, 2).performClick();
		idle();
		assertEquals(1, shownPage());
		assertEquals("MJPEG", desc(row(R.id.lstStreamConfig, 0)));

		row(R.id.lstStreamConfig, 2).performClick();
		idle();
		row(R.id.lstStreamModeInfo, 1).performClick();
		idle();
		assertEquals("可变码率", desc(row(R.id.lstStreamConfig, 2)));

		// The rate is edited in place inside the stream list's second row and is committed by the
		// Done action.
		EditText rate = (EditText) row(R.id.lstStreamConfig, 1).findViewById(R.id.edt_mali);
		assertEquals("2048", rate.getText().toString());
		// 20000 is refused, so the camera's maxDataRate stays 2048. 4096 is then accepted and
		// stays in the field.
		rate.setText("20000");
		rate.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertEquals(2048, StandInSettings.of(camera).maxDataRate);
		rate.setText("4096");
		rate.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertEquals("4096", rate.getText().toString());

		StandInSettings settings = StandInSettings.of(camera);
		// All three changes reached the camera: the type, the mode as var, and the rate.
		assertEquals("MJPEG var 4096", settings.streamType + " " + settings.rateMode + " " + settings.maxDataRate);

		// a type that the camera refuses is not marked as chosen
		camera.loggedIn = false;
		// With loggedIn cleared, the first entry is chosen. The list is then reopened to see which
		// entry carries the arrow: the third, which was the last accepted choice.
		row(R.id.lstStreamConfig, 0).performClick();
		idle();
		row(R.id.lstStreamEncInfo, 0).performClick();
		idle();
		row(R.id.lstStreamConfig, 0).performClick();
		idle();
		assertEquals(View.INVISIBLE, row(R.id.lstStreamEncInfo, 0).findViewById(R.id.imgArrow).getVisibility());
		assertEquals(View.VISIBLE, row(R.id.lstStreamEncInfo, 2).findViewById(R.id.imgArrow).getVisibility());
	}

	@Test
	public void storageShowsCapacityAndFreeSpaceAndAFormatEmptiesTheDisk() {
		openSettings();
		clickMain(1);
		assertEquals(2, shownPage());
		int capacity = camera.setting("storage.capacityMB");
		assertEquals("覆盖", desc(row(R.id.lstStorageConfig, 0)));
		// Capacity is shown in MB with an M suffix. Free space differs from it before the format
		// and equals it afterwards.
		assertEquals(capacity + "M", desc(row(R.id.lstStorageConfig, 1)));
		assertNotEquals(capacity + "M", desc(row(R.id.lstStorageConfig, 2)));

		row(R.id.lstStorageConfig, 3).findViewById(R.id.btn_format).performClick();
		// The format first asks for confirmation, and the dialog's OK button has the id
		// btn_exit_app_ok.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit_app_ok).performClick();
		idle();
		assertEquals("格式化完成", latestAlert());
		assertEquals(capacity + "M", desc(row(R.id.lstStorageConfig, 2)));
		assertTrue(StandInRecordings.of(camera).recordings.isEmpty());
	}

	@Test
	public void noFormatWhileTheCameraRecords() {
		// Set before openSettings, so the camera already reports that it is recording when the
		// storage page asks.
		camera.settings.setProperty("storage.recording", "true");
		openSettings();
		clickMain(1);
		row(R.id.lstStorageConfig, 3).findViewById(R.id.btn_format).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit_app_ok).performClick();
		idle();
		assertEquals("磁盘正在录像中，无法进行该项操作", latestAlert());
		// The refused format leaves all three recordings in place.
		assertEquals(3, StandInRecordings.of(camera).recordings.size());
	}

	@Test
	public void wifiApRefusesAShortPasswordAndAChangeLeadsBackToLogin() {
		openSettings();
		clickMain(2);
		assertEquals(3, shownPage());
		EditText ssid = (EditText) activity.findViewById(R.id.edt_ssid);
		EditText pwd = (EditText) activity.findViewById(R.id.edt_pwd);
		assertEquals("IPC-CAMERA", ssid.getText().toString());
		// A five-character password is refused with a toast, and nothing is sent, so the camera
		// keeps 12345678.
		pwd.setText("12345");
		activity.findViewById(R.id.btn_save).performClick();
		idle();
		assertEquals("密码应在8到16位的字符范围", ShadowToast.getTextOfLatestToast());
		assertEquals("12345678", StandInSettings.of(camera).wifiPassword);
		EditText channel = (EditText) activity.findViewById(R.id.edt_xd);
		String shownChannel = channel.getText().toString();
		// An empty channel trips the numeric check. The field is then restored so that the final
		// save changes only the SSID and the password.
		channel.setText("");
		activity.findViewById(R.id.btn_save).performClick();
		idle();
		assertEquals("信道应为数字", ShadowToast.getTextOfLatestToast());
		channel.setText(shownChannel);

		ssid.setText("HOME-CAM");
		pwd.setText("secret-pass");
		activity.findViewById(R.id.btn_save).performClick();
		// A successful change ends on the login screen rather than in a dialog, so the wait is on
		// content. The camera is left logged out.
		waitFor(() -> activity.content == activity.mLoginFragment);
		assertEquals("WIFI-AP修改完成", ShadowToast.getTextOfLatestToast());
		assertEquals("HOME-CAM secret-pass", StandInSettings.of(camera).ssid + " " + StandInSettings.of(camera).wifiPassword);
		assertFalse(camera.loggedIn);
	}

	@Test
	public void timeSyncSendsThePhonesTimeAndBackReturnsToTheList() {
		openSettings();
		// The sync button sits in main row 4 and also asks for confirmation.
		row(R.id.lstMain, 4).findViewById(R.id.btn_timetongbu).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit_app_ok).performClick();
		idle();
		assertEquals("时间手机同步完成", latestAlert());
		StandInSettings settings = StandInSettings.of(camera);
		// The camera's clock must be within 10 s of the test's own clock, whichever way it
		// differs.
		assertTrue(Duration.between(settings.clock, LocalDateTime.now()).abs().getSeconds() < 10);
		assertEquals("+08:00", settings.timeZone);

		clickMain(0);
		// img_back steps back one page at a time: from the mode page to the stream page, then to
		// the main list, where the button hides.
		row(R.id.lstStreamConfig, 2).performClick();
		activity.findViewById(R.id.img_back).performClick();
		assertEquals(1, shownPage());
		activity.findViewById(R.id.img_back).performClick();
		assertEquals(0, shownPage());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.img_back).getVisibility());
	}
}
