/*
 * Drives MainActivity's QR scan screen under Robolectric. Each test opens the screen from the
 * login screen and creates the preview surface, so the camera preview starts. It then feeds one
 * synthetic NV21 frame through the shadow camera's preview callback. A frame that holds a code
 * must end in a scan-result broadcast with the code's text and a return to the login fragment. A
 * blank frame must keep the scan screen up, and both the back button and the back key must return
 * to login without any such broadcast.
 */
package com.dallalix.IpcMc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.dallalix.IpcMc.main.MainActivity;
import com.dallalix.IpcMc.main.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSurfaceView;

import stubs.StandInCamera;

@RunWith(RobolectricTestRunner.class)
public class QRCodeScanTest {
	private static final int W = 640, H = 480; // the camera's preview size

	private MainActivity activity;

	@Before
	public void start() {
		// Reset before the activity is built, so login or playing flags left by an earlier test
		// cannot leak into this one.
		StandInCamera.reset();
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
	}

	private static void idle() {
		// Runs every task already posted to the main looper, so work that the activity or
		// fragments post has finished before the test looks at the screen.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Opens the scan screen from the login screen and lets its preview surface appear. */
	private QRCodeScanFragment openScan() {
		activity.findViewById(R.id.btn_wifi_set).performClick();
		idle();
		assertSame(activity.mQRCodeScanFragment, activity.content);
		ShadowSurfaceView.FakeSurfaceHolder holder =
				shadowOf((SurfaceView) activity.findViewById(R.id.preview_view)).getFakeSurfaceHolder();
		// The fake holder creates no surface by itself, so each registered callback is told
		// surfaceCreated by hand. The assertion below expects the camera preview to be running
		// once that is done.
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		assertTrue(shadowOf(activity.mQRCodeScanFragment.mCamera).isPreviewing());
		return activity.mQRCodeScanFragment;
	}

	/** An NV21 preview frame: white, with the QR code of the text in it (no text: blank). */
	private static byte[] frame(String text) throws Exception {
		// NV21 is W*H luma bytes followed by W*H/2 interleaved chroma bytes: 640*480 = 307200,
		// plus 153600, gives 460800.
		byte[] nv21 = new byte[W * H * 3 / 2];
		Arrays.fill(nv21, (byte) 255);
		// Chroma 128 means no colour, so the frame is plain grey-scale white.
		Arrays.fill(nv21, W * H, nv21.length, (byte) 128);
		if (text != null) {
			// The 400x400 code is placed at x+120, y+40, which centres it in 640x480: (640-400)/2
			// = 120 and (480-400)/2 = 40.
			BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
			for (int y = 0; y < 400; y++) {
				for (int x = 0; x < 400; x++) {
					if (code.get(x, y)) {
						// Only luma is written: dark modules become black, for example module
						// pixel (0,0) lands at index 40*640+120 = 25720.
						nv21[(y + 40) * W + x + 120] = 0;
					}
				}
			}
		}
		return nv21;
	}

	private static List<Intent> broadcasts() {
		return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
	}

	@Test
	public void aFrameWithTheCodeBroadcastsItsTextToMainActivityAndReturnsToLogin() throws Exception {
		QRCodeScanFragment scan = openScan();
		shadowOf(scan.mCamera).invokePreviewCallback(frame("camera01-admin"));
		idle();

		// The newest broadcast is taken, since setup may already have sent others.
		Intent sent = broadcasts().get(broadcasts().size() - 1);
		assertEquals("com.zxing.fragment.ACTION_SCAN_RESULT", sent.getAction());
		assertEquals("camera01-admin", sent.getStringExtra("result"));
		// Checks that a registered QRCodeScanBrodcast receiver's filter matches the intent, so
		// MainActivity would get the result.
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(sent).stream()
				.anyMatch(r -> r instanceof MainActivity.QRCodeScanBrodcast));
		assertSame(activity.mLoginFragment, activity.content);
	}

	@Test
	public void aFrameWithoutACodeWaitsAndBackReturnsWithoutAResult() throws Exception {
		QRCodeScanFragment scan = openScan();
		shadowOf(scan.mCamera).invokePreviewCallback(frame(null));
		idle();
		assertSame(scan, activity.content);

		activity.findViewById(R.id.btn_back_codescan).performClick();
		idle();
		assertSame(activity.mLoginFragment, activity.content);

		openScan();
		// Second way out: the hardware back key, sent straight to the activity.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
		assertSame(activity.mLoginFragment, activity.content);
		// Checked over every broadcast of the test, covering both ways out.
		assertTrue(broadcasts().stream().noneMatch(i -> "com.zxing.fragment.ACTION_SCAN_RESULT".equals(i.getAction())));
	}
}
