/*
 * Starts from the camera's properties once per camera and keeps what each setter accepts, so
 * getters echo it back. Free space is capacity minus 15 MB per recorded minute, floored at 0: 1000
 * MB with 40 minutes gives 400. After format returns 1, each formatProgress call adds 50, so the
 * second reaches 100 and clears the shared recordings, which frees that space.
 */
package stubs;

import com.dallalix.mvcsdk.struct.MvcSdkBatStatusInfo;
import com.dallalix.mvcsdk.struct.MvcSdkDiskInfo;
import com.dallalix.mvcsdk.struct.MvcSdkFomatState;
import com.dallalix.mvcsdk.struct.MvcSdkStorageManager;
import com.dallalix.mvcsdk.struct.MvcSdkSysTimeInfo;
import com.dallalix.mvcsdk.struct.MvcSdkVideoEncInfo;
import com.dallalix.mvcsdk.struct.MvcSdkVideoEncParam;
import com.dallalix.mvcsdk.struct.MvcSdkWlanInfo;

import java.time.DateTimeException;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the IP camera's settings (a device): its stream encoder, Wi-Fi AP, disk with its
 * format, battery and clock, started from camera.properties. ShadowMvcSdkNtv answers the settings
 * natives from it; each answer needs a logged-in session.
 */
public class StandInSettings {
	/** Disk space one minute of recording takes, in MB (about 2 Mbit/s). */
	static final int MB_PER_MINUTE = 15;
	/** Serial number of the camera's one disk. */
	static final byte DISK_SN = 1;
	/** Progress each format progress query adds, in percent. */
	static final int FORMAT_STEP = 50;
	/** What JniDiskFomat answers while the camera records to the disk. */
	static final int IS_RECORDING = 15;

	private final StandInCamera cam;
	public final List<String> streamTypes;
	public String streamType;
	public String rateMode;
	public int maxDataRate;
	public String ssid;
	public String wifiPassword;
	public int channel;
	public final int capacityMB;
	public boolean recording;
	/** Percent of the format running or done; -1 when none was started. */
	public int formatProgress = -1;
	/** The time last sent by the app, with its zone. */
	public LocalDateTime clock;
	public String timeZone;

	public static synchronized StandInSettings of(StandInCamera cam) {
		if (cam.deviceSettings == null) {
			cam.deviceSettings = new StandInSettings(cam);
		}
		return cam.deviceSettings;
	}

	private StandInSettings(StandInCamera cam) {
		this.cam = cam;
		streamTypes = Arrays.asList(cam.settings.getProperty("stream.types").split(","));
		streamType = cam.settings.getProperty("stream.type");
		rateMode = cam.settings.getProperty("stream.rateMode");
		maxDataRate = cam.setting("stream.maxDataRate");
		ssid = cam.settings.getProperty("wifi.ssid");
		wifiPassword = cam.settings.getProperty("wifi.password");
		channel = cam.setting("wifi.channel");
		capacityMB = cam.setting("storage.capacityMB");
		recording = Boolean.parseBoolean(cam.settings.getProperty("storage.recording"));
	}

	boolean getVideoEnc(MvcSdkVideoEncInfo info, String[] types) {
		if (!cam.loggedIn) {
			return false;
		}
		for (int i = 0; i < types.length; i++) {
			types[i] = i < streamTypes.size() ? streamTypes.get(i) : null;
		}
		info.setszVideoType(streamType);
		info.setszDataRateType(rateMode);
		info.setwMaxDataRate((short) maxDataRate);
		return true;
	}

	/** Keeps the type, rate mode and max data rate; refuses an unknown type or mode, or a rate outside 32-16384 Kbps. */
	boolean setVideoEnc(MvcSdkVideoEncParam p) {
		int rate = p.getwMaxDataRate();
		if (!cam.loggedIn || !streamTypes.contains(p.getszVideoType()) || !Arrays.asList("fix", "var").contains(p.getszDataRateType())
				|| rate < 32 || rate > 16384) {
			return false;
		}
		streamType = p.getszVideoType();
		rateMode = p.getszDataRateType();
		maxDataRate = rate;
		return true;
	}

	boolean getWlan(MvcSdkWlanInfo info) {
		if (!cam.loggedIn) {
			return false;
		}
		info.setszSSid(ssid);
		info.setszPassword(wifiPassword);
		info.setwChannel((short) channel);
		return true;
	}

	/** Keeps the SSID (1-32), password (8-16) and channel (1-13); refuses others. */
	boolean setWlan(MvcSdkWlanInfo info) {
		String s = info.getszSSid(), pw = info.getszPassword();
		if (!cam.loggedIn || s.length() < 1 || s.length() > 32 || pw.length() < 8 || pw.length() > 16
				|| info.getwChannel() < 1 || info.getwChannel() > 13) {
			return false;
		}
		ssid = s;
		wifiPassword = pw;
		channel = info.getwChannel();
		return true;
	}

	boolean getStorage(MvcSdkStorageManager mgr) {
		if (!cam.loggedIn) {
			return false;
		}
		mgr.setszFullMode(cam.settings.getProperty("storage.fullMode"));
		MvcSdkDiskInfo disk = mgr.gettDiskInfo()[0];
		disk.setbySN(DISK_SN);
		disk.setdwDiskCapacity(capacityMB);
		disk.setdwRisidual(Math.max(0, capacityMB - recordedMinutes() * MB_PER_MINUTE));
		return true;
	}

	/** 1 when the format of the given disk starts, IS_RECORDING while recording to it, else 0. */
	int format(byte diskSn) {
		if (!cam.loggedIn || diskSn != DISK_SN) {
			return 0;
		}
		if (recording) {
			return IS_RECORDING;
		}
		formatProgress = 0;
		return 1;
	}

	/** Each query moves the format on by FORMAT_STEP; at 100 the disk is empty. */
	boolean formatProgress(MvcSdkFomatState state) {
		if (!cam.loggedIn || formatProgress < 0) {
			return false;
		}
		if (formatProgress < 100) {
			formatProgress = Math.min(100, formatProgress + FORMAT_STEP);
			if (formatProgress == 100) {
				StandInRecordings.of(cam).recordings.clear();
			}
		}
		state.setbFomating(formatProgress < 100);
		state.setwProgress((short) formatProgress);
		return true;
	}

	boolean getBattery(MvcSdkBatStatusInfo info) {
		if (!cam.loggedIn) {
			return false;
		}
		info.setwBatteryStatus((short) cam.setting("battery"));
		return true;
	}

	/** Keeps the wall-clock time sent; refuses a date or time that does not exist. */
	boolean setClock(MvcSdkSysTimeInfo t) {
		if (!cam.loggedIn) {
			return false;
		}
		try {
			clock = LocalDateTime.of(t.getdwYear(), t.getdwMonth(), t.getdwDay(), t.getdwHour(), t.getdwMinute(), t.getdwSecond());
		} catch (DateTimeException e) {
			return false;
		}
		timeZone = t.getszTimeZone();
		return true;
	}

	private int recordedMinutes() {
		int minutes = 0;
		for (LocalDateTime[] rec : StandInRecordings.of(cam).recordings) {
			minutes += (int) Duration.between(rec[0], rec[1]).toMinutes();
		}
		return minutes;
	}
}
