/*
 * Loads start and end pairs from a comma-separated text file, skipping blank and # lines, into
 * recordings, which every query, play and download reads through inside (each overlap clipped to
 * the asked range) or holding. A mode 0 query must come first so monthCal has a queriedDay. play
 * arms tick on the main looper, which each second moves position on by RATES[rate] seconds (rate 5
 * moves it 0.5 s), capped at playEnd, until recPlaying is cleared or another camera is current. A
 * download reports 20, 40, 60, 80 and 100 at 200 ms steps and writes the clipped spans only at
 * 100.
 */
package stubs;

import android.os.Handler;
import android.os.Looper;

import com.dallalix.mvcsdk.msg.MvcSdkMsgId;
import com.dallalix.mvcsdk.struct.MvcSdkQueryRecData;
import com.dallalix.mvcsdk.struct.MvcSdkRecDataT;
import com.dallalix.mvcsdk.struct.MvcSdkRecMonQuery;
import com.dallalix.mvcsdk.struct.MvcSdkRecPlayerState;
import com.dallalix.mvcsdk.struct.MvcSdkTAppCb;
import com.dallalix.mvcsdk.struct.MvcSdkTime;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the IP camera's recordings (a device): the recordings it holds (from the file that
 * camera.properties names), its record player and its clip download. ShadowMvcSdkNtv answers the
 * playback natives from it. The player and the download run on the main looper's clock and report
 * as native code would; each answer needs a logged-in session.
 */
public class StandInRecordings {
	static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	/** Seconds of recording a second of play covers, in EmRecPlayRate's order. */
	static final double[] RATES = { 1, 2, 4, 8, 16, 0.5, 0.25, 0.125 };
	/** The player reports its progress once a second. */
	static final int TICK_MS = 1000;
	/** A download moves on by DOWNLOAD_STEP percent every DOWNLOAD_STEP_MS. */
	static final int DOWNLOAD_STEP = 20;
	static final int DOWNLOAD_STEP_MS = 200;

	private final StandInCamera cam;
	private final Handler clock = new Handler(Looper.getMainLooper());
	/** Start and end of each recording. */
	public final List<LocalDateTime[]> recordings = new ArrayList<LocalDateTime[]>();
	/** The day last queried: its month is the one the month calendar answers for. */
	public LocalDate queriedDay;
	/** The player (open while cam.recPlaying): where it is, where its recording ends, rate index, paused. */
	public LocalDateTime position;
	public LocalDateTime playEnd;
	public int rate;
	public boolean paused;
	/** Percent of the running or finished download; -1 when none. */
	public int downloadProgress = -1;
	private Runnable downloadStep;

	public static synchronized StandInRecordings of(StandInCamera cam) {
		if (cam.recordings == null) {
			cam.recordings = new StandInRecordings(cam);
		}
		return cam.recordings;
	}

	private StandInRecordings(StandInCamera cam) {
		this.cam = cam;
		String name = cam.settings.getProperty("recordings");
		String settingsFile = System.getProperty("stubs.camera");
		String path = new File(name).isAbsolute() ? name
				: settingsFile == null ? null : new File(new File(settingsFile).getAbsoluteFile().getParentFile(), name).getPath();
		try (BufferedReader in = new BufferedReader(new InputStreamReader(StandInCamera.open(name, path), StandardCharsets.UTF_8))) {
			for (String line; (line = in.readLine()) != null;) {
				if (!line.trim().isEmpty() && !line.startsWith("#")) {
					String[] span = line.split(",");
					recordings.add(new LocalDateTime[] { LocalDateTime.parse(span[0].trim(), FORMAT), LocalDateTime.parse(span[1].trim(), FORMAT) });
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException("stand-in recordings", e);
		}
	}

	static LocalDateTime time(MvcSdkTime t) {
		return LocalDateTime.of(t.wYear, t.byMonth, t.byDay, t.byHour, t.byMinute, t.bySecond);
	}

	static MvcSdkTime set(MvcSdkTime t, LocalDateTime v) {
		t.wYear = (short) v.getYear();
		t.byMonth = (byte) v.getMonthValue();
		t.byDay = (byte) v.getDayOfMonth();
		t.byHour = (byte) v.getHour();
		t.byMinute = (byte) v.getMinute();
		t.bySecond = (byte) v.getSecond();
		return t;
	}

	/** The parts of the recordings inside [from, to]. */
	List<LocalDateTime[]> inside(LocalDateTime from, LocalDateTime to) {
		List<LocalDateTime[]> found = new ArrayList<LocalDateTime[]>();
		for (LocalDateTime[] rec : recordings) {
			if (rec[0].isBefore(to) && rec[1].isAfter(from)) {
				found.add(new LocalDateTime[] { rec[0].isBefore(from) ? from : rec[0], rec[1].isAfter(to) ? to : rec[1] });
			}
		}
		return found;
	}

	private LocalDateTime[] holding(LocalDateTime t) {
		for (LocalDateTime[] rec : recordings) {
			if (!t.isBefore(rec[0]) && t.isBefore(rec[1])) {
				return rec;
			}
		}
		return null;
	}

	/** Mode 0 starts a query of the asked range, answered by RECQUERY_SUCC or _FAIL; else fills in what it found. */
	boolean query(MvcSdkQueryRecData data, int mode) {
		if (mode == 0) {
			if (cam.loggedIn) {
				queriedDay = time(data.gettStartTime()).toLocalDate();
			}
			ShadowMvcSdkNtv.reportAppCb(cam.loggedIn ? MvcSdkMsgId.MVCSDK_MSG_RECQUERY_SUCC : MvcSdkMsgId.MVCSDK_MSG_RECQUERY_FAIL, 0, 0);
			return cam.loggedIn;
		}
		if (!cam.loggedIn) {
			return false;
		}
		List<LocalDateTime[]> found = inside(time(data.gettStartTime()), time(data.gettEndTime()));
		MvcSdkRecDataT[] list = new MvcSdkRecDataT[found.size()];
		for (int i = 0; i < list.length; i++) {
			list[i] = new MvcSdkRecDataT();
			list[i].setnIndex(i);
			list[i].settStartTime(set(new MvcSdkTime(), found.get(i)[0]));
			list[i].settEndTime(set(new MvcSdkTime(), found.get(i)[1]));
		}
		data.setAtRecDataT(list);
		data.setnDataListLen(list.length);
		data.setbFinish(true);
		return true;
	}

	/** Marks the days of the queried day's month that hold recordings. */
	boolean monthCal(int len, MvcSdkRecMonQuery mon) {
		if (!cam.loggedIn || queriedDay == null) {
			return false;
		}
		LocalDate first = queriedDay.withDayOfMonth(1);
		for (int d = 0; d < first.lengthOfMonth() && d < len; d++) {
			LocalDateTime day = first.plusDays(d).atStartOfDay();
			mon.getbyHadRec()[d] = !inside(day, day.plusDays(1)).isEmpty();
		}
		return true;
	}

	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			if (!cam.recPlaying || cam != StandInCamera.get()) {
				return;
			}
			if (!paused && position.isBefore(playEnd)) {
				LocalDateTime next = position.plusNanos((long) (RATES[rate] * 1e9));
				moveTo(next.isBefore(playEnd) ? next : playEnd, playEnd);
			}
			clock.postDelayed(this, TICK_MS);
		}
	};

	private void moveTo(LocalDateTime at, LocalDateTime end) {
		position = at;
		playEnd = end;
		ShadowMvcSdkNtv.reportAppCb(MvcSdkMsgId.MVCSDK_MSG_RECPLAYER_STATE_CHANGED, 0, 0);
	}

	/** Plays from the asked start when a recording holds it, else reports STARTRECPLAY_FAIL. */
	boolean play(MvcSdkRecDataT rec) {
		LocalDateTime start = time(rec.gettStartTime());
		LocalDateTime[] held = holding(start);
		if (!cam.loggedIn || held == null) {
			ShadowMvcSdkNtv.reportAppCb(MvcSdkMsgId.MVCSDK_MSG_STARTRECPLAY_FAIL, 0, 0);
			return false;
		}
		cam.recPlaying = true;
		paused = false;
		moveTo(start, held[1]);
		clock.removeCallbacks(tick);
		clock.postDelayed(tick, TICK_MS);
		return true;
	}

	boolean move(MvcSdkTime t) {
		LocalDateTime[] held = holding(time(t));
		if (!cam.recPlaying || held == null) {
			return false;
		}
		moveTo(time(t), held[1]);
		return true;
	}

	boolean state(MvcSdkRecPlayerState state) {
		if (cam.recPlaying) {
			set(state.tProgress, position);
		}
		return cam.recPlaying;
	}

	boolean pause(boolean pause) {
		if (!cam.recPlaying || paused == pause) {
			return false;
		}
		paused = pause;
		return true;
	}

	boolean setRate(int rateIndex) {
		if (!cam.recPlaying || rateIndex < 0 || rateIndex >= RATES.length) {
			return false;
		}
		rate = rateIndex;
		return true;
	}

	/** Writes the parts of the recordings inside the range to the file, reporting progress on the way. */
	boolean downloadStart(MvcSdkRecDataT range, final String path, String user) {
		final List<LocalDateTime[]> clip = inside(time(range.gettStartTime()), time(range.gettEndTime()));
		if (!cam.loggedIn || !cam.user.equals(user) || clip.isEmpty() || (downloadProgress >= 0 && downloadProgress < 100)) {
			return false;
		}
		downloadProgress = 0;
		downloadStep = new Runnable() {
			@Override
			public void run() {
				downloadProgress += DOWNLOAD_STEP;
				if (downloadProgress < 100) {
					clock.postDelayed(this, DOWNLOAD_STEP_MS);
				} else {
					List<String> lines = new ArrayList<String>();
					for (LocalDateTime[] part : clip) {
						lines.add(FORMAT.format(part[0]) + "," + FORMAT.format(part[1]));
					}
					try {
						Files.write(Paths.get(path), lines, StandardCharsets.UTF_8);
					} catch (IOException e) {
						downloadProgress = -1;
					}
				}
				ShadowMvcSdkNtv.reportAppCb(MvcSdkMsgId.MVCSDK_MSG_REC_DOWNLOAD_PROGRESS, 0, 0);
			}
		};
		clock.postDelayed(downloadStep, DOWNLOAD_STEP_MS);
		return true;
	}

	boolean downloadStop() {
		if (downloadProgress < 0 || downloadProgress >= 100) {
			return false;
		}
		clock.removeCallbacks(downloadStep);
		downloadProgress = -1;
		return true;
	}

	boolean downloadProgress(MvcSdkTAppCb appCb) {
		appCb.setdwProgressPercent(downloadProgress);
		return downloadProgress >= 0;
	}
}
