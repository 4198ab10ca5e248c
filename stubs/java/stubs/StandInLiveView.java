package stubs;

import com.dallalix.mvcsdk.msg.MvcSdkErrNo;
import com.dallalix.mvcsdk.msg.MvcSdkMsgId;
import com.dallalix.mvcsdk.struct.MvcSdkColorInfo;
import com.dallalix.mvcsdk.struct.MvcSdkColorParam;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import org.robolectric.RuntimeEnvironment;

/**
 * Stand-in for the IP camera's live side (a device): its live stream with the play info and the
 * sound that native code plays through the app's UNIPlayAudioDevice, the snapshots and local clips
 * it writes where the app asks, and its image colour (levels 0-100). ShadowMvcSdkNtv's live-view
 * natives call it; each answer needs a logged-in session.
 */
class StandInLiveView {
	static final String[] COLOR_KEYS = { "color.brightness", "color.contrast", "color.saturation", "color.sharpness" };
	/** The camera's sound: 8 kHz mono PCM, played a 20 ms frame at a time. */
	static final int SAMPLE_RATE = 8000;
	static final int FRAME_BYTES = 320;

	/** 1 and then LSPLAY_SUCC with the play info (or LSPLAY_FAIL when the stream is off); 0 when not logged in. */
	static int play(StandInCamera cam) {
		if (!cam.loggedIn) {
			return 0;
		}
		if (!Boolean.parseBoolean(cam.settings.getProperty("streamOn"))) {
			ShadowMvcSdkNtv.reportAppCb(MvcSdkMsgId.MVCSDK_MSG_LSPLAY_FAIL, 0, MvcSdkErrNo.MVCSDK_ERRNO_LSPLAY_CONNECT_SVR);
			return 1;
		}
		cam.livePlaying = true;
		ShadowMvcSdkNtv.reportAppCb(MvcSdkMsgId.MVCSDK_MSG_LSPLAY_SUCC, 0, 0);
		int frameRate = cam.setting("stream.frameRate");
		// one second of stream: a packet a frame, none lost
		ShadowMvcSdkNtv.report(MvcSdkMsgId.MVCSDK_MSG_LSPLAYINFO_NTY, ByteBuffer.allocate(28).order(ByteOrder.LITTLE_ENDIAN)
				.putInt(0).putInt(frameRate).putInt(StandInSettings.of(cam).maxDataRate).putLong(frameRate).putLong(0).array());
		cam.audioDevice = startAudio();
		return 1;
	}

	static int stop(StandInCamera cam) {
		boolean wasPlaying = cam.livePlaying;
		cam.livePlaying = false;
		if (cam.audioDevice != null) {
			call(cam.audioDevice, "StopPlayback");
			cam.audioDevice = null;
		}
		return wasPlaying ? 1 : 0;
	}

	/** Writes the current frame (grey as bright as the camera is set) as a JPEG, or a BMP for other types. */
	static boolean snapshot(StandInCamera cam, String path, int picType) {
		if (!cam.livePlaying) {
			return false;
		}
		BufferedImage frame = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
		int grey = cam.setting(COLOR_KEYS[0]) * 255 / 100;
		int rgb = new Color(grey, grey, grey).getRGB();
		for (int x = 0; x < frame.getWidth(); x++) {
			for (int y = 0; y < frame.getHeight(); y++) {
				frame.setRGB(x, y, rgb);
			}
		}
		try {
			return ImageIO.write(frame, picType == 0 ? "jpg" : "bmp", new File(path));
		} catch (IOException e) {
			return false;
		}
	}

	/** Opens the clip file at once, as the camera's recorder does; refused without a stream or while recording. */
	static boolean recordBegin(StandInCamera cam, String path) {
		if (!cam.livePlaying || cam.localRecordPath != null) {
			return false;
		}
		try {
			new FileOutputStream(path).close();
		} catch (IOException e) {
			return false;
		}
		cam.localRecordPath = path;
		cam.localRecordStart = System.currentTimeMillis();
		return true;
	}

	/** Writes the clip: what the stream was and how long it ran. */
	static boolean recordEnd(StandInCamera cam) {
		if (cam.localRecordPath == null) {
			return false;
		}
		String clip = StandInSettings.of(cam).streamType + " clip, " + cam.setting("stream.frameRate") + " fps, "
				+ (System.currentTimeMillis() - cam.localRecordStart) + " ms\n";
		try (FileOutputStream out = new FileOutputStream(cam.localRecordPath)) {
			out.write(clip.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			return false;
		} finally {
			cam.localRecordPath = null;
		}
		return true;
	}

	static boolean getColor(StandInCamera cam, MvcSdkColorInfo info) {
		if (!cam.loggedIn) {
			return false;
		}
		info.setbyBrightnessLevel((byte) cam.setting(COLOR_KEYS[0]));
		info.setbycContrastLevel((byte) cam.setting(COLOR_KEYS[1]));
		info.setbySaturationLevel((byte) cam.setting(COLOR_KEYS[2]));
		info.setbyHueLevel((byte) cam.setting(COLOR_KEYS[3]));
		return true;
	}

	/** Keeps the four levels; a level outside 0-100 refuses them all. */
	static boolean setColor(StandInCamera cam, MvcSdkColorParam param) {
		int[] levels = { param.getbyBrightnessLevel() & 0xFF, param.getbycContrastLevel() & 0xFF,
				param.getbySaturationLevel() & 0xFF, param.getbyHueLevel() & 0xFF };
		if (!cam.loggedIn) {
			return false;
		}
		for (int level : levels) {
			if (level > 100) {
				return false;
			}
		}
		for (int i = 0; i < levels.length; i++) {
			cam.settings.setProperty(COLOR_KEYS[i], String.valueOf(levels[i]));
		}
		return true;
	}

	/**
	 * Opens the app's audio device and plays a frame of the camera's sound (a 440 Hz tone), calling
	 * it as native code does: its fields and private methods, in the order init, start, play.
	 */
	static Object startAudio() {
		try {
			Constructor<?> make = Class.forName("org.webrtc.voiceengine.UNIPlayAudioDevice").getDeclaredConstructor();
			make.setAccessible(true);
			Object device = make.newInstance();
			field(device, "_context").set(device, RuntimeEnvironment.getApplication());
			if ((Integer) call(device, "InitPlayback", SAMPLE_RATE, -1) < 0 || (Integer) call(device, "StartPlayback") != 0) {
				return null;
			}
			// native code writes the shared buffer in place, leaving its position alone
			ByteBuffer pcm = ((ByteBuffer) field(device, "_playBuffer").get(device)).duplicate().order(ByteOrder.LITTLE_ENDIAN);
			for (int i = 0; i < FRAME_BYTES / 2; i++) {
				pcm.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / SAMPLE_RATE)));
			}
			call(device, "PlayAudio", FRAME_BYTES);
			return device;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("audio device", e);
		}
	}

	private static Field field(Object device, String name) throws NoSuchFieldException {
		Field f = device.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	private static Object call(Object device, String name, Object... args) {
		try {
			for (Method m : device.getClass().getDeclaredMethods()) {
				if (m.getName().equals(name)) {
					m.setAccessible(true);
					return m.invoke(device, args);
				}
			}
			throw new NoSuchMethodException(name);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("audio device " + name, e);
		}
	}
}
