/*
 * Holds process-wide static state that the screens read and write directly, with no locking:
 * per-window play, volume and traffic arrays, the record playback date, screen size, the reconnect
 * flag and an app Context. It also has stateless helpers for the storage path, Wi-Fi, language,
 * time conversion and copying encoder parameters. Values last as long as the process and start at
 * their defaults of zero and false, with the playback date set to the current day.
 */
package com.dallalix.IpcMc.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.dallalix.mvcsdk.struct.MvcSdkTime;
import com.dallalix.mvcsdk.struct.MvcSdkVideoEncInfo;
import com.dallalix.mvcsdk.struct.MvcSdkVideoEncParam;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * State shared across the app's screens, and small helpers.
 */
public class Utils {
	/** Child index of the settings page shown in the flipper. */
	public static int NOW_PCONFIG_INDEX = 0;
	/** Per window: 0 idle, 1 loading, 2 playing, 4 failed, 6 and 7 refused by the device. */
	public static int[] playState = new int[16];
	/**
	 * Sized 16 like playState, so valid window indexes run from 0 to 15; any larger index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static int[] volumeState = new int[16];
	public static int volumePlaybackState = 0;
	public static boolean isNowPlaying = false;
	/** Record playback: 0 stopped, 1 playing, 2 paused, 3 failed. */
	public static int playbackState = 0;
	public static long[] playDataTraffic = new long[16];
	public static long[] totalPlayDataTraffic = new long[16];
	public static String BATTERY_VALUE = "";
	public static boolean isLeftMoveOneDay = false;
	public static boolean isRightMoveOneDay = false;

	private static boolean reconnectSuccess = false;
	private static int screenWidth;
	private static int screenHeight;
	/**
	 * Static, so whatever Context is set stays referenced for the life of the process.
	 */
	private static Context context;
	private static int currentServerPort;
	/**
	 * Starts at the current day and time. setPlayBackSelectDate changes only year, month and day,
	 * so the time of day stays as it was at creation.
	 */
	private static Calendar playBackSelectDate = Calendar.getInstance();

	public static boolean isLeftMoveOneDay() {
		return isLeftMoveOneDay;
	}

	public static void setLeftMoveOneDay(boolean leftMoveOneDay) {
		isLeftMoveOneDay = leftMoveOneDay;
	}

	public static boolean isRightMoveOneDay() {
		return isRightMoveOneDay;
	}

	public static void setRightMoveOneDay(boolean rightMoveOneDay) {
		isRightMoveOneDay = rightMoveOneDay;
	}

	public static boolean isReconnectSuccess() {
		return reconnectSuccess;
	}

	public static void setReconnectSuccess(boolean success) {
		reconnectSuccess = success;
	}

	public static int getScreenWidth() {
		return screenWidth;
	}

	public static void setScreenWidth(int width) {
		screenWidth = width;
	}

	public static int getScreenHeight() {
		return screenHeight;
	}

	public static void setScreenHeight(int height) {
		screenHeight = height;
	}

	public static Context getContext() {
		return context;
	}

	public static void setContext(Context ctx) {
		context = ctx;
	}

	public static void setCurrentServerPort(int port) {
		currentServerPort = port;
	}

	/** The external storage root, or "" when none is mounted. */
	public static String getSDCardPath() {
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return "";
		}
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	public static boolean isWifiConnected(Context ctx) {
		ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		// getNetworkInfo returns null on a device without Wi-Fi, and that case counts as not
		// connected.
		return wifi != null && wifi.isConnected();
	}

	/** True when the phone is set to Chinese. */
	public static boolean isChineseLanguage() {
		// Compares only the language code, so simplified and traditional Chinese locales both
		// count.
		return Locale.getDefault().getLanguage().equals(Locale.CHINESE.getLanguage());
	}

	/** Seconds since the epoch of a device time, read in the phone's time zone. */
	public static long formatTime(MvcSdkTime time) {
		Calendar cal = Calendar.getInstance();
		// clear zeroes the milliseconds and every other field first, so the result is whole
		// seconds. byMonth runs 1-12 while Calendar months start at 0, so byMonth 3 becomes
		// Calendar month 2.
		cal.clear();
		cal.set(time.wYear, time.byMonth - 1, time.byDay, time.byHour, time.byMinute, time.bySecond);
		return cal.getTimeInMillis() / 1000;
	}

	public static String date2Str(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
	}

	public static void setPlayBackSelectDate(int year, int month, int day) {
		// Takes month 1-12 and stores it 0-based. The calendar is lenient, so day 31 of a 30-day
		// month rolls over to the first day of the next month.
		playBackSelectDate.set(year, month - 1, day);
	}

	public static int getPlayBackSelectYear() {
		return playBackSelectDate.get(Calendar.YEAR);
	}

	/** 1 to 12. */
	public static int getPlayBackSelectMonth() {
		return playBackSelectDate.get(Calendar.MONTH) + 1;
	}

	public static int getPlayBackSelectDay() {
		return playBackSelectDate.get(Calendar.DAY_OF_MONTH);
	}

	/** Copies the encoder settings read from the device into the parameter sent back to it. */
	public static MvcSdkVideoEncParam getSystemConfigCopyParam(MvcSdkVideoEncInfo info, MvcSdkVideoEncParam param) {
		// Copies eight fields onto the given param in place and returns that same object; fields
		// not listed keep their old values.
		param.setszResolution(info.getszResolution());
		param.setszDataRateType(info.getszDataRateType());
		param.setwMaxDataRate(info.getwMaxDataRate());
		param.setszQuality(info.getszQuality());
		param.setbyFrameRate(info.getbyFrameRate());
		param.setszVideoType(info.getszVideoType());
		param.setszEncoderComplexity(info.getszEncoderComplexity());
		param.setwIFrameSpeed(info.getwIFrameSpeed());
		return param;
	}
}
