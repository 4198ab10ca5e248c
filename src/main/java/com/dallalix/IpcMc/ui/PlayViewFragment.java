/*
 * Drives the camera's live stream and recorded playback in one play window, whose GL render both
 * SDK streams draw into. Live play starts in onResume and stops in onPause. Utils.playState[0] and
 * Utils.isNowPlaying hold its state, and a 500 ms loop copies that state into the window. Playback
 * works on the day held in Utils: showPlayBack asks the camera for that day's recordings, and
 * releasing the timeline plays or seeks within the entries read from MainActivity's
 * mPlayBackTimeLineData, keyed yyyyMMdd. Utils.playbackState is 0 with no playback, 1 while
 * playing and 2 while paused; the pause button only moves it between 1 and 2.
 */
package com.dallalix.IpcMc.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dallalix.IpcMc.entity.PlayBackTimeLineData;
import com.dallalix.IpcMc.main.MainActivity;
import com.dallalix.IpcMc.main.R;
import com.dallalix.IpcMc.utils.Constant;
import com.dallalix.IpcMc.utils.Utils;
import com.dallalix.IpcMc.view.CalendarView;
import com.dallalix.IpcMc.view.LivePreviewGroup;
import com.dallalix.IpcMc.view.PlayBackItemContainer;
import com.dallalix.IpcMc.view.PlayBackSelectDatePopwindow;
import com.dallalix.IpcMc.view.TimeLine;
import com.dallalix.IpcMc.view.TimeLineContainer;
import com.dallalix.mvcsdk.ntv.MvcSdkNtv;
import com.dallalix.mvcsdk.struct.EmRecPlayRate;
import com.dallalix.mvcsdk.struct.MvcSdkColorInfo;
import com.dallalix.mvcsdk.struct.MvcSdkColorParam;
import com.dallalix.mvcsdk.struct.MvcSdkQueryRecData;
import com.dallalix.mvcsdk.struct.MvcSdkRecDataT;
import com.dallalix.mvcsdk.struct.MvcSdkTAppCb;
import com.dallalix.mvcsdk.struct.MvcSdkTMobileNetInfo;
import com.dallalix.mvcsdk.struct.MvcSdkTPlayInfo;
import com.dallalix.mvcsdk.struct.MvcSdkTime;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

import org.uniplay.videoengine.GLSurfaceViewRender;

/**
 * Live view and playback of the camera.
 */
public class PlayViewFragment extends BaseFragment {
	public static boolean bScreenOrientationChanged = false;
	public long mLastOrientationChangeTime = 0;
	public TimeLine mTimeLine;
	public TimeLineContainer timelineContainer;
	public int mCurrentYear;
	public int mCurrentMonth;
	public int mCurrentDay;
	/**
	 * mCurrentHour and mCurrentMin give the time of day the timeline release plays from and
	 * setCurrentTime moves the cursor to. Within this class, only the date popup sets them.
	 */
	public int mCurrentHour;
	public int mCurrentMin;
	// playback: timeline, calendar, record download
	private FrameLayout mFlTimeline;
	private FrameLayout mFlCalendar;
	private FrameLayout mFlRecDownload;
	private TextView mTvDate;
	private TextView mTvTime;
	private CalendarView mCalendarView;
	private Button mBtnPause;
	private Button mBtnPlayRate;
	/**
	 * Starts at em_recplay_rate1 and changes only when JniCsSetRecordPlayRate accepts the next
	 * rate.
	 */
	private EmRecPlayRate mPlayRate = EmRecPlayRate.em_recplay_rate1;
	private TextView mTxtStartTime;
	private TextView mTxtEndTime;
	private TextView mTxtProgress;
	/**
	 * True from a successful JniCsRecDownloadStart until a stop press or a progress of 100.
	 */
	private boolean mIsDownloading = false;
	PlayBackSelectDatePopwindow mSelectDatePopwindow;
	private MainActivity mMainActivity;
	private PlayBackItemContainer mPlayWindow;
	private GLSurfaceViewRender mRender;
	private View mBrightMenu;
	private SeekBar[] mColorBars;
	/**
	 * True only between a successful JniLocalRecordBgn and the next end press or stopLivePlay.
	 */
	private boolean mIsRecording = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_playview, container, false);
		// initLiveViews must run first: it sets mMainActivity, which initPlayBackViews uses to
		// inflate the download panel.
		initLiveViews(view);
		initPlayBackViews(view);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Live play runs only while the fragment is resumed; onPause stops it before the fragment
		// itself pauses.
		startLivePlay();
	}

	@Override
	public void onPause() {
		stopLivePlay();
		super.onPause();
	}

	/** Live view: play window, snapshot, local recording, colour. */
	private void initLiveViews(View view) {
		mMainActivity = (MainActivity) getActivity();
		LivePreviewGroup group = (LivePreviewGroup) view.findViewById(R.id.window_playview);
		group.setChannelWorkMode(1);
		mPlayWindow = (PlayBackItemContainer) LayoutInflater.from(mMainActivity).inflate(R.layout.window_module_playback, group, false);
		group.addView(mPlayWindow);
		// This one render is handed to both JniCsLsPlay and JniCsRecPlay, so live and recorded
		// video share the window.
		mRender = new GLSurfaceViewRender(mMainActivity);
		((ViewGroup) mPlayWindow.findViewById(R.id.window_playback_surface_ll)).addView(mRender, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		mBrightMenu = view.findViewById(R.id.fl_system_update_right_bright);
		LayoutInflater.from(mMainActivity).inflate(R.layout.fragment_right_bright_menulist, (ViewGroup) mBrightMenu);
		// The order brightness, contrast, saturation, acutance is fixed, because switchBrightMenu
		// and mColorListener address the bars by index 0 to 3.
		mColorBars = new SeekBar[] { (SeekBar) view.findViewById(R.id.sk_rightmenu_bright), (SeekBar) view.findViewById(R.id.sk_right_update_contrast),
				(SeekBar) view.findViewById(R.id.sk_right_update_saturation), (SeekBar) view.findViewById(R.id.sk_right_update_acutance) };
		for (SeekBar bar : mColorBars) {
			bar.setOnSeekBarChangeListener(mColorListener);
		}
		view.findViewById(R.id.img_menu_capture).setOnClickListener(mLiveClickListener);
		view.findViewById(R.id.img_menu_rec).setOnClickListener(mLiveClickListener);
		view.findViewById(R.id.img_menu_bright).setOnClickListener(mLiveClickListener);
		view.findViewById(R.id.ll_playview_leftbar).setOnClickListener(mLiveClickListener);
	}

	private View.OnClickListener mLiveClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.img_menu_capture:
				snapshot();
				break;
			case R.id.img_menu_rec:
				switchLocalRecord();
				break;
			case R.id.img_menu_bright:
				switchBrightMenu();
				break;
			case R.id.ll_playview_leftbar:
				mMainActivity.toggle();
				mMainActivity.initMenuState();
				break;
			}
		}
	};

	/** MainActivity keeps window 0's state in Utils.playState (from 10/11): the window follows it while shown. */
	private Runnable mRefreshWindow = new Runnable() {
		@Override
		public void run() {
			mPlayWindow.setState(Utils.playState[0]);
			// Reposts itself through the window view every 500 ms until stopLivePlay removes it.
			mPlayWindow.postDelayed(this, 500);
		}
	};

	/** Starts live play of the logged-in camera in window 0. */
	private void startLivePlay() {
		MvcSdkTMobileNetInfo netInfo = netInfo();
		Utils.isNowPlaying = true;
		// A return of 1 shows the loading state and any other value the fail state. isNowPlaying
		// is set either way.
		Utils.playState[0] = MvcSdkNtv.JniCsLsPlay(netInfo, mRender) == 1 ? PlayBackItemContainer.STATE_LOADING : PlayBackItemContainer.STATE_FAIL;
		mPlayWindow.mTvStateInfoPlayBack.setText(netInfo.getAchAliSvrIp());
		// Called directly once, to show the state at once and start the 500 ms loop.
		mRefreshWindow.run();
	}

	/** Stops live play, ending a local recording with it. */
	private void stopLivePlay() {
		// The end message goes out only if a recording was running and the SDK ended it. The flag
		// and the window's recording mark are cleared either way.
		if (mIsRecording && MvcSdkNtv.JniLocalRecordEnd()) {
			mMainActivity.mHandler.sendEmptyMessage(Constant.PLAYVIEW_FRAGMENT_LOCALRECORD_END);
		}
		mIsRecording = false;
		mPlayWindow.mHandler.sendEmptyMessage(PlayBackItemContainer.MSG_RECORDING_OFF);
		// After this, nothing copies playState[0] into the window, so the EMPTY set below does not
		// reach it.
		mPlayWindow.removeCallbacks(mRefreshWindow);
		MvcSdkNtv.JniCsLsStop();
		Utils.isNowPlaying = false;
		Utils.playState[0] = PlayBackItemContainer.STATE_EMPTY;
	}

	private void snapshot() {
		String dir = Utils.getSDCardPath() + Constant.CAPTURE_PATH;
		new File(dir).mkdirs();
		boolean ok = MvcSdkNtv.JniCsSnapshot(dir + System.currentTimeMillis() + ".jpg", 0);
		mMainActivity.mHandler.sendEmptyMessage(ok ? Constant.PLAYVIEW_FRAGMENT_SNAPSHOT_OK : Constant.PLAYVIEW_FRAGMENT_SNAPSHOT_FAIL);
	}

	/** The first press starts recording the live stream to a new file, the next one ends it. */
	private void switchLocalRecord() {
		int toast;
		if (!mIsRecording) {
			String dir = Utils.getSDCardPath() + Constant.RECORD_PATH;
			new File(dir).mkdirs();
			// The flag takes the SDK's result, so a failed start leaves recording off and shows
			// the fail message.
			mIsRecording = MvcSdkNtv.JniLocalRecordBgn(dir + System.currentTimeMillis() + ".mp4", 0);
			toast = mIsRecording ? Constant.PLAYVIEW_FRAGMENT_LOCALRECORD_BEGIN : Constant.PLAYVIEW_FRAGMENT_LOCALRECORD_FAIL;
		} else {
			// The flag drops before the SDK call, so even a failed end leaves this screen treating
			// recording as off.
			mIsRecording = false;
			toast = MvcSdkNtv.JniLocalRecordEnd() ? Constant.PLAYVIEW_FRAGMENT_LOCALRECORD_OK : Constant.PLAYVIEW_FRAGMENT_LOCALRECORD_FAIL;
		}
		mMainActivity.mHandler.sendEmptyMessage(toast);
		mPlayWindow.mHandler.sendEmptyMessage(mIsRecording ? PlayBackItemContainer.MSG_RECORDING_ON : PlayBackItemContainer.MSG_RECORDING_OFF);
	}

	/** Opens the colour bars with the camera's levels, or closes them. */
	private void switchBrightMenu() {
		if (mBrightMenu.getVisibility() == View.VISIBLE) {
			mBrightMenu.setVisibility(View.GONE);
			return;
		}
		MvcSdkColorInfo color = new MvcSdkColorInfo();
		// If reading fails, the bars keep their last positions and the menu still opens.
		if (MvcSdkNtv.JniGetColor((byte) 0, color)) {
			// The levels are bytes, and & 0xFF reads them as 0 to 255: a byte of -56 sets the bar
			// to 200.
			mColorBars[0].setProgress(color.getbyBrightnessLevel() & 0xFF);
			mColorBars[1].setProgress(color.getbycContrastLevel() & 0xFF);
			mColorBars[2].setProgress(color.getbySaturationLevel() & 0xFF);
			mColorBars[3].setProgress(color.getbyHueLevel() & 0xFF);
		}
		mBrightMenu.setVisibility(View.VISIBLE);
	}

	/** Sends the four levels as the user moves a bar (sharpness goes in the fourth level). */
	private SeekBar.OnSeekBarChangeListener mColorListener = new SeekBar.OnSeekBarChangeListener() {
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			// Only user moves are sent, so the setProgress calls in switchBrightMenu do not echo
			// the camera's own levels back to it.
			if (fromUser) {
				MvcSdkColorParam param = new MvcSdkColorParam();
				param.setbyBrightnessLevel((byte) mColorBars[0].getProgress());
				param.setbycContrastLevel((byte) mColorBars[1].getProgress());
				param.setbySaturationLevel((byte) mColorBars[2].getProgress());
				param.setbyHueLevel((byte) mColorBars[3].getProgress());
				// All four bars go in every call. The (byte) casts restore the bits read above, so
				// 200 is sent as -56.
				MvcSdkNtv.JniSetColor(param);
			}
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
		}
	};

	/** Playback: timeline, calendar, record download. */
	private void initPlayBackViews(View view) {
		mFlTimeline = (FrameLayout) view.findViewById(R.id.fl_timeline);
		mFlCalendar = (FrameLayout) view.findViewById(R.id.fl_playback_calendar);
		mFlRecDownload = (FrameLayout) view.findViewById(R.id.fl_playback_record_download);
		mTimeLine = (TimeLine) view.findViewById(R.id.timeline);
		timelineContainer = (TimeLineContainer) view.findViewById(R.id.timeline_container);
		timelineContainer.setCallBack(mTimeLineCallBack);
		mTvDate = (TextView) view.findViewById(R.id.currentDate);
		mTvTime = (TextView) view.findViewById(R.id.currentTime);
		mCalendarView = (CalendarView) view.findViewById(R.id.calendar);
		mBtnPause = (Button) view.findViewById(R.id.btn_start);
		mBtnPlayRate = (Button) view.findViewById(R.id.txt_playback_playrate);
		LayoutInflater.from(mMainActivity).inflate(R.layout.fragment_record_download_main, mFlRecDownload);
		mTxtStartTime = (TextView) view.findViewById(R.id.txt_starttime);
		mTxtEndTime = (TextView) view.findViewById(R.id.txt_endtime);
		mTxtProgress = (TextView) view.findViewById(R.id.txt_progress);
		// The download range starts as the whole selected day, in the "yyyy-MM-dd HH:mm:ss" form
		// that sdkTime(TextView) parses.
		String day = String.format("%04d-%02d-%02d ", Utils.getPlayBackSelectYear(), Utils.getPlayBackSelectMonth(), Utils.getPlayBackSelectDay());
		mTxtStartTime.setText(day + "00:00:00");
		mTxtEndTime.setText(day + "23:59:59");
		int[] ids = { R.id.img_menu_replay, R.id.img_menu_cal, R.id.img_menu_recdownload, R.id.btn_start, R.id.txt_playback_playrate,
				R.id.btn_cancel, R.id.currentDate, R.id.txt_starttime, R.id.txt_endtime, R.id.btn_download };
		for (int id : ids) {
			view.findViewById(id).setOnClickListener(mPlayBackClickListener);
		}
		// the menu's playback item
		if (getArguments() != null && getArguments().getBoolean("playback")) {
			// The arguments live as long as the fragment, so removing the flag keeps a later
			// recreation of the view from opening playback again.
			getArguments().remove("playback");
			showPlayBack();
		}
	}

	private View.OnClickListener mPlayBackClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.img_menu_replay:
				showPlayBack();
				break;
			case R.id.img_menu_cal:
				mFlCalendar.setVisibility(mFlCalendar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
				// The calendar is refreshed on both opening and closing.
				mCalendarView.refresh();
				break;
			case R.id.img_menu_recdownload:
				mFlRecDownload.setVisibility(mFlRecDownload.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
				break;
			case R.id.btn_start:
				// Only states 1 and 2 react, and only when the SDK call succeeds; in state 0 the
				// button does nothing.
				if (Utils.playbackState == 1 && MvcSdkNtv.JniCsPauseRecordPlay()) {
					Utils.playbackState = 2;
					mBtnPause.setText(">");
				} else if (Utils.playbackState == 2 && MvcSdkNtv.JniCsResumeRecordPlay()) {
					Utils.playbackState = 1;
					mBtnPause.setText("||");
				}
				break;
			case R.id.txt_playback_playrate:
				// Steps to the next rate in declaration order and wraps from the last to the
				// first, and the SDK gets the ordinal. em_recplay_rate1 shows as 1x.
				EmRecPlayRate rate = EmRecPlayRate.values()[(mPlayRate.ordinal() + 1) % EmRecPlayRate.values().length];
				if (MvcSdkNtv.JniCsSetRecordPlayRate(rate.ordinal())) {
					mPlayRate = rate;
					// em_recplay_rate1_2 shows as 1/2x
					mBtnPlayRate.setText(rate.name().substring("em_recplay_rate".length()).replace('_', '/') + "x");
				}
				break;
			case R.id.btn_cancel:
				disconnectClosePlayBack();
				break;
			case R.id.currentDate:
				// This TextView is never shown. It only carries the text the popup edits, starting
				// from the selected day at mCurrentHour:mCurrentMin with seconds 00.
				final TextView tvDay = new TextView(mMainActivity);
				tvDay.setText(String.format("%04d-%02d-%02d %02d:%02d:00", Utils.getPlayBackSelectYear(), Utils.getPlayBackSelectMonth(),
						Utils.getPlayBackSelectDay(), mCurrentHour, mCurrentMin));
				showSelectDatePopwindow(tvDay, tvDay, "StartTime");
				mSelectDatePopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
					@Override
					public void onDismiss() {
						// On close, the edited text is parsed back, the hour and minute are kept,
						// and the chosen day is loaded with a new query.
						MvcSdkTime time = sdkTime(tvDay);
						mCurrentHour = time.byHour;
						mCurrentMin = time.byMinute;
						selectDate(time.wYear, time.byMonth, time.byDay);
					}
				});
				break;
			case R.id.txt_starttime:
				showSelectDatePopwindow(mTxtStartTime, mTxtStartTime, "StartTime");
				break;
			case R.id.txt_endtime:
				// The end field is edited with the start field as the popup's start, while
				// showSelectDatePopwindow always passes mTxtEndTime as the end.
				showSelectDatePopwindow(mTxtStartTime, mTxtEndTime, "EndTime");
				break;
			case R.id.btn_download:
				recordDownload();
				break;
			}
		}
	};

	/** Releasing the timeline plays from the time under the cursor when a recording holds it. */
	private TimeLineContainer.TimeLineContainerCallBack mTimeLineCallBack = new TimeLineContainer.TimeLineContainerCallBack() {
		@Override
		public void timeLineActionUp(int year, int month, int day) {
			// Days compare as yyyyMMdd ints. A release on another day only loads that day, without
			// playing.
			if (year * 10000 + month * 100 + day != getCurrentSelectDate()) {
				selectDate(year, month, day);
				return;
			}
			// For 14:30 this is 14 * 3600 + 30 * 60 = 52200 seconds.
			int time = mCurrentHour * 3600 + mCurrentMin * 60;
			ArrayList<PlayBackTimeLineData> records = mMainActivity.mPlayBackTimeLineData.get(getCurrentSelectDate());
			// A day with no entry gives null and falls through to the toast. Otherwise the first
			// recording whose start is at or before the time and whose end is after it wins.
			for (int i = 0; records != null && i < records.size(); i++) {
				if (records.get(i).getStartTime() <= time && time < records.get(i).getEndTime()) {
					MvcSdkRecDataT recData = new MvcSdkRecDataT();
					recData.settStartTime(sdkTime(getCurrentSelectDate(), time));
					// Play runs from the cursor to that recording's end.
					recData.settEndTime(sdkTime(getCurrentSelectDate(), records.get(i).getEndTime()));
					if (Utils.playbackState == 1 || Utils.playbackState == 2) {
						MvcSdkNtv.JniCsMoveRecordPlay(recData.gettStartTime());
					} else {
						// Set to playing before JniCsRecPlay, whatever that call returns.
						Utils.playbackState = 1;
						MvcSdkNtv.JniCsRecPlay(netInfo(), recData, mRender);
					}
					return;
				}
			}
			mMainActivity.showToastInfo(R.string.start_play_record_fail);
		}
	};

	private void showSelectDatePopwindow(TextView startTime, TextView selectTime, String timeType) {
		// Each call makes a new popup and replaces the reference. The popup always gets
		// mTxtEndTime as its end field.
		mSelectDatePopwindow = new PlayBackSelectDatePopwindow(mMainActivity, startTime, mTxtEndTime);
		mSelectDatePopwindow.setmTvNowSelectTime(selectTime, timeType);
		// Shown at the bottom of the fragment's root view, so the view must exist.
		mSelectDatePopwindow.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
	}

	/** Selects the day (month 1-12) and finds its recordings. */
	public void selectDate(int year, int month, int day) {
		// Stored in Utils, which every read of the selected day in this class goes through.
		Utils.setPlayBackSelectDate(year, month, day);
		showPlayBack();
	}

	/** Shows the timeline and asks the camera for the selected day's recordings (answered by 122 or 123). */
	public void showPlayBack() {
		mFlTimeline.setVisibility(View.VISIBLE);
		timelineContainer.initDate(mTvDate, Utils.getPlayBackSelectYear(), Utils.getPlayBackSelectMonth(), Utils.getPlayBackSelectDay());
		MvcSdkQueryRecData queryRecData = new MvcSdkQueryRecData();
		// The query spans 0 to 86399 seconds of the selected day, 00:00:00 to 23:59:59.
		queryRecData.settStartTime(sdkTime(getCurrentSelectDate(), 0));
		queryRecData.settEndTime(sdkTime(getCurrentSelectDate(), 24 * 3600 - 1));
		// 0 starts the query; MainActivity.queryRecordSuccess reads the result
		MvcSdkNtv.JniCsQueryRecord(queryRecData, 0);
	}

	/** A day as yyyyMMdd and a time of day in seconds. */
	private static MvcSdkTime sdkTime(int date, int seconds) {
		MvcSdkTime time = new MvcSdkTime();
		// The month is the middle two digits of the key and the day the last two. 86399 seconds
		// splits into 23 h, 1439 % 60 = 59 min and 59 s.
		time.wYear = (short) (date / 10000);
		time.byMonth = (byte) (date / 100 % 100);
		time.byDay = (byte) (date % 100);
		time.byHour = (byte) (seconds / 3600);
		time.byMinute = (byte) (seconds / 60 % 60);
		time.bySecond = (byte) (seconds % 60);
		return time;
	}

	/** A "yyyy-MM-dd HH:mm:ss" text. */
	private static MvcSdkTime sdkTime(TextView tv) {
		// Stripping every non-digit leaves 14 digits: 8 for the date, then hours, minutes and
		// seconds. "14:30:05" gives 52205 seconds, and text with fewer digits makes substring
		// throw.
		String t = tv.getText().toString().replaceAll("[^0-9]", "");
		return sdkTime(Integer.parseInt(t.substring(0, 8)), Integer.parseInt(t.substring(8, 10)) * 3600 + Integer.parseInt(t.substring(10, 12)) * 60
				+ Integer.parseInt(t.substring(12, 14)));
	}

	/** The logged-in camera's address. */
	private MvcSdkTMobileNetInfo netInfo() {
		MvcSdkTMobileNetInfo netInfo = new MvcSdkTMobileNetInfo();
		// Read from UserLogin on each call, so a new login's address and port apply at once.
		netInfo.setAchAliSvrIp(mMainActivity.mUserLogin.getmWifiAp());
		netInfo.setnVideoPort(mMainActivity.mUserLogin.getmPort());
		return netInfo;
	}

	/** Downloads the range as a clip under the record folder; a press while downloading stops it. */
	private void recordDownload() {
		// A press while a download runs only stops it, with no message.
		if (mIsDownloading) {
			MvcSdkNtv.JniCsRecDownloadStop();
			mIsDownloading = false;
			return;
		}
		MvcSdkRecDataT recData = new MvcSdkRecDataT();
		recData.settStartTime(sdkTime(mTxtStartTime));
		recData.settEndTime(sdkTime(mTxtEndTime));
		String dir = Utils.getSDCardPath() + Constant.RECORD_PATH;
		new File(dir).mkdirs();
		// The file is named by the digits of the start text.
		String file = dir + mTxtStartTime.getText().toString().replaceAll("[^0-9]", "") + ".mp4";
		mIsDownloading = MvcSdkNtv.JniCsRecDownloadStart(netInfo(), recData, file, mMainActivity.mUserLogin.getmUserName());
		// Success is not reported here; updateRecDownloadProgress sends it when progress reaches
		// 100.
		if (!mIsDownloading) {
			mMainActivity.mHandler.sendEmptyMessage(Constant.PLAYVIEW_FRAGMENT_RECORDDOWNLOAD_FAIL);
		}
	}

	/** The download's progress message (134). */
	public void updateRecDownloadProgress(MvcSdkTAppCb appCb) {
		// Progress messages are ignored unless a download runs. appCb is filled by
		// JniCsGetRecDownloadProgress, not read from the message.
		if (mIsDownloading && MvcSdkNtv.JniCsGetRecDownloadProgress(appCb)) {
			mTxtProgress.setText(appCb.getdwProgressPercent() + "%");
			if (appCb.getdwProgressPercent() == 100) {
				// Clearing the flag at 100 makes later progress messages no-ops, so success is
				// sent once.
				mIsDownloading = false;
				mMainActivity.mHandler.sendEmptyMessage(Constant.PLAYVIEW_FRAGMENT_RECORDDOWNLOAD_SUCESS);
			}
		}
	}

	/** Days are keyed yyyyMMdd. */
	public int getCurrentSelectDate() {
		// Month 7, day 4 adds 704 to year * 10000, so keys sort by date.
		return Utils.getPlayBackSelectYear() * 10000 + Utils.getPlayBackSelectMonth() * 100 + Utils.getPlayBackSelectDay();
	}

	public int getPreSelectDate() {
		return getSelectDate(-1);
	}

	public int getNextSelectDate() {
		return getSelectDate(1);
	}

	private int getSelectDate(int days) {
		Calendar cal = Calendar.getInstance();
		// Calendar months count from 0, hence the -1 and +1. Day overflow rolls over, so day 1
		// minus one becomes the previous month's last day, across a year end too.
		cal.set(Utils.getPlayBackSelectYear(), Utils.getPlayBackSelectMonth() - 1, Utils.getPlayBackSelectDay() + days);
		return cal.get(Calendar.YEAR) * 10000 + (cal.get(Calendar.MONTH) + 1) * 100 + cal.get(Calendar.DAY_OF_MONTH);
	}

	public void disconnectClosePlayBack() {
		// playbackState returns to 0 whatever JniCsRecStop does, so the next timeline release
		// starts playback instead of seeking.
		MvcSdkNtv.JniCsRecStop();
		Utils.playbackState = 0;
	}

	/** Shows the live stream's frame rate, bit rate and packets in the window. */
	public void onUpdateNetInfoPlayBack(MvcSdkTPlayInfo netInfo, int playbackState) {
		String info = getString(R.string.total_play_data_traffic_info, netInfo.getnFrameRate(), netInfo.getnBitRate(),
				netInfo.getDwRecvPacks(), netInfo.getDwLosePacks());
		mPlayWindow.mTvStateInfoPlayBack.setText(getString(R.string.device_name_and_play_state, mMainActivity.mUserLogin.getmWifiAp(), info));
	}

	public void changeDateAndTime(int year, int month, int day, int hour, int min, int sec) {
		// Only the date is kept here. The hour, minute and second go only to the timeline, so
		// mCurrentHour and mCurrentMin stay as they were.
		mCurrentYear = year;
		mCurrentMonth = month;
		mCurrentDay = day;
		timelineContainer.changeRecordDateAndTime(mTvDate, mTvTime, year, month, day, hour, min, sec);
	}

	/** Moves the cursor to mCurrentHour:mCurrentMin. */
	public void setCurrentTime(int delaytime) {
		// delaytime goes to the container unchanged.
		timelineContainer.setCursorPosition(mCurrentHour * 3600 + mCurrentMin * 60, delaytime);
	}

	/** The day has recordings: the calendar gives way to the timeline. */
	public void getRecordDataSuccessPlayBack() {
		mFlCalendar.setVisibility(View.GONE);
	}
}
