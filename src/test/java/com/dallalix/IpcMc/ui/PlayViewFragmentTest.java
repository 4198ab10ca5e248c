/*
 * Checks the live view that follows login: the stream state text, its audio track, snapshot and
 * local recording files, and the colour panel, all against StandInCamera. liveView logs in by
 * hand, waits for the play view and its window, then gives the stream one second of looper time.
 * Logout is triggered by sending LOGIN_FRAGMENT_LOGOUT_EVENT straight to the activity's handler,
 * and the tests use it to check that playback, sound and recording stop. External storage is
 * marked mounted before each test, so captures and clips land under Utils.getSDCardPath().
 */
package com.dallalix.IpcMc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioTrack;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dallalix.IpcMc.main.MainActivity;
import com.dallalix.IpcMc.main.R;
import com.dallalix.IpcMc.utils.Constant;
import com.dallalix.IpcMc.utils.Utils;
import com.dallalix.IpcMc.view.PlayBackItemContainer;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.StandInCamera;

@RunWith(RobolectricTestRunner.class)
public class PlayViewFragmentTest {
	/**
	 * Holds the edited camera properties file for the stream-off test, and JUnit deletes it after
	 * each test.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private StandInCamera camera;

	@Before
	public void camera() {
		camera = StandInCamera.reset();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	@After
	public void defaultCamera() {
		// Clears the path set by the stream-off test so that the property does not outlast it.
		System.clearProperty("stubs.camera");
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Logs in through the login screen and waits for the play view to show its window's state. */
	private MainActivity liveView() throws InterruptedException {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		((EditText) activity.findViewById(R.id.edt_login_server)).setText("127.0.0.1");
		((EditText) activity.findViewById(R.id.edt_login_username)).setText(camera.user);
		((EditText) activity.findViewById(R.id.edt_login_pwd)).setText(camera.password);
		activity.findViewById(R.id.btn_login).performClick();
		// Unlike LoginTest.login, this waits on no progress dialog. It polls until the play view
		// is the content and window_playview can be found, and fails after 8000 ms.
		long end = System.currentTimeMillis() + 8000;
		while (activity.content != activity.mPlayViewFragment || activity.findViewById(R.id.window_playview) == null) {
			assertTrue("login timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
			idle();
		}
		// One more second of looper time lets the stream report its state and frame counts before
		// any assertion.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		return activity;
	}

	private static String windowText(MainActivity activity) {
		return ((TextView) activity.findViewById(R.id.window_playback_text_state_info)).getText().toString();
	}

	private static void click(MainActivity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	@Test
	public void liveViewPlaysAfterLoginWithItsSoundAndStopsWhenLeft() throws Exception {
		List<AudioTrack> tracks = new ArrayList<>();
		// Each written buffer records its track. The listener is registered statically on
		// ShadowAudioTrack, so it is removed in finally to keep it out of other tests.
		ShadowAudioTrack.OnAudioDataWrittenListener listener = (track, data, format) -> tracks.add(track);
		ShadowAudioTrack.addAudioDataListener(listener);
		try {
			MainActivity activity = liveView();
			assertTrue(camera.livePlaying);
			assertEquals(PlayBackItemContainer.STATE_PLAYING, Utils.playState[0]);
			assertEquals(View.INVISIBLE, activity.findViewById(R.id.window_playback_icon).getVisibility());
			// The rate and bit rate come from the camera, and after one second 25 frames have
			// arrived with none lost.
			assertEquals("127.0.0.1: 25 fps, 2048 Kbps, received 25, lost 0", windowText(activity));
			assertEquals(1, tracks.size());
			assertEquals(AudioTrack.PLAYSTATE_PLAYING, tracks.get(0).getPlayState());

			// Logging out stops the live stream and releases the track, leaving it uninitialized.
			activity.mHandler.sendEmptyMessage(Constant.LOGIN_FRAGMENT_LOGOUT_EVENT);
			idle();
			assertFalse(camera.livePlaying);
			assertEquals(AudioTrack.STATE_UNINITIALIZED, tracks.get(0).getState());
		} finally {
			ShadowAudioTrack.removeAudioDataListener(listener);
		}
	}

	@Test
	public void cameraWithItsStreamOffShowsTheFailureAndSnapsOrRecordsNothing() throws Exception {
		Properties settings = new Properties();
		// Copies the bundled camera.properties with streamOn set to false and recordings given the
		// absolute path of the bundled recordings.txt. @Before already reset the camera, so it is
		// reset again once stubs.camera names the copy.
		settings.load(getClass().getResourceAsStream("/stubs/camera.properties"));
		settings.setProperty("streamOn", "false");
		settings.setProperty("recordings", new File(getClass().getResource("/stubs/recordings.txt").toURI()).getPath());
		File file = tmp.newFile("camera.properties");
		try (Writer out = new FileWriter(file)) {
			settings.store(out, null);
		}
		System.setProperty("stubs.camera", file.getPath());
		camera = StandInCamera.reset();

		MainActivity activity = liveView();
		// With no stream, playState slot 0 is STATE_FAIL, the window shows the play-failed string
		// and the progress bar is hidden.
		assertEquals(PlayBackItemContainer.STATE_FAIL, Utils.playState[0]);
		assertEquals(activity.getString(R.string.playstate_play_failed), windowText(activity));
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.window_playback_progressbar).getVisibility());

		// Both the snapshot and the recording fail with toasts, and the record icon stays hidden.
		click(activity, R.id.img_menu_capture);
		assertEquals("抓拍失败", ShadowToast.getTextOfLatestToast());
		click(activity, R.id.img_menu_rec);
		assertEquals("本地录像失败", ShadowToast.getTextOfLatestToast());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.window_playback_iv_record).getVisibility());
	}

	@Test
	public void snapshotLeavesANewImage() throws Exception {
		MainActivity activity = liveView();
		File dir = new File(Utils.getSDCardPath() + Constant.CAPTURE_PATH);
		// The folder may hold images from earlier tests or may not exist yet, which counts as 0.
		// ImageIO.read returns null for data it cannot decode, so a non-null result means a
		// readable image.
		int before = dir.exists() ? dir.list().length : 0;

		click(activity, R.id.img_menu_capture);
		assertEquals("抓拍成功", ShadowToast.getTextOfLatestToast());
		File[] images = dir.listFiles();
		assertEquals(before + 1, images.length);
		assertNotNull(ImageIO.read(images[images.length - 1]));
	}

	@Test
	public void recordPressedTwiceLeavesAClipAndLeavingEndsARecording() throws Exception {
		MainActivity activity = liveView();
		File dir = new File(Utils.getSDCardPath() + Constant.RECORD_PATH);
		View icon = activity.findViewById(R.id.window_playback_iv_record);

		// The first press starts recording and shows the icon. The second finishes it and hides
		// the icon, leaving exactly one non-empty clip.
		click(activity, R.id.img_menu_rec);
		assertEquals("本地录像开始", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, icon.getVisibility());
		click(activity, R.id.img_menu_rec);
		assertEquals("本地录像完成", ShadowToast.getTextOfLatestToast());
		assertEquals(View.INVISIBLE, icon.getVisibility());
		File[] clips = dir.listFiles();
		assertEquals(1, clips.length);
		assertTrue(clips[0].length() > 0);

		// The 2 ms pause separates the second recording's start from the first one's, and two
		// files are expected afterwards.
		Thread.sleep(2);
		click(activity, R.id.img_menu_rec);
		// Logging out while recording ends it with its own toast and keeps the clip.
		activity.mHandler.sendEmptyMessage(Constant.LOGIN_FRAGMENT_LOGOUT_EVENT);
		idle();
		assertEquals("本地录像结束", ShadowToast.getTextOfLatestToast());
		assertEquals(2, dir.listFiles().length);
	}

	@Test
	public void colourBarsSetTheCameraAndShowItsLevelsWhenReopened() throws Exception {
		MainActivity activity = liveView();
		click(activity, R.id.img_menu_bright);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_system_update_right_bright).getVisibility());
		SeekBar contrast = (SeekBar) activity.findViewById(R.id.sk_right_update_contrast);
		assertEquals(50, contrast.getProgress());
		contrast.setProgress(70);
		// The listener is invoked with fromUser true, as a drag would. setProgress's own callback
		// passes false. Only the contrast reaches the camera, and the brightness stays 50.
		shadowOf(contrast).getOnSeekBarChangeListener().onProgressChanged(contrast, 70, true);
		assertEquals(70, camera.setting("color.contrast"));
		assertEquals(50, camera.setting("color.brightness"));

		// Logging out and showing the play view again, both through handler messages, then
		// reopening the panel shows contrast 70 and acutance 50, which are the camera's levels.
		activity.mHandler.sendEmptyMessage(Constant.LOGIN_FRAGMENT_LOGOUT_EVENT);
		idle();
		activity.mHandler.sendEmptyMessage(Constant.LOGIN_FRAGMENT_PLAYVIEWSHOW_EVENT);
		idle();
		click(activity, R.id.img_menu_bright);
		assertEquals(70, ((SeekBar) activity.findViewById(R.id.sk_right_update_contrast)).getProgress());
		assertEquals(50, ((SeekBar) activity.findViewById(R.id.sk_right_update_acutance)).getProgress());
	}
}
