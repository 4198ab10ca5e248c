package com.dallalix.IpcMc.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.dallalix.IpcMc.main.MainActivity;
import com.dallalix.IpcMc.main.R;
import com.dallalix.IpcMc.utils.Constant;
import com.dallalix.IpcMc.utils.Utils;
import com.dallalix.IpcMc.view.LivePreviewGroup;
import com.dallalix.IpcMc.view.PlayBackItemContainer;
import com.dallalix.IpcMc.view.TimeLine;
import com.dallalix.IpcMc.view.TimeLineContainer;
import com.dallalix.mvcsdk.ntv.MvcSdkNtv;
import com.dallalix.mvcsdk.struct.MvcSdkColorInfo;
import com.dallalix.mvcsdk.struct.MvcSdkColorParam;
import com.dallalix.mvcsdk.struct.MvcSdkTMobileNetInfo;
import com.dallalix.mvcsdk.struct.MvcSdkTPlayInfo;

import java.io.File;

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
	public int mCurrentHour;
	public int mCurrentMin;
	private MainActivity mMainActivity;
	private PlayBackItemContainer mPlayWindow;
	private GLSurfaceViewRender mRender;
	private View mBrightMenu;
	private SeekBar[] mColorBars;
	private boolean mIsRecording = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_playview, container, false);
		initLiveViews(view);
		initPlayBackViews(view);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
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
		mRender = new GLSurfaceViewRender(mMainActivity);
		((ViewGroup) mPlayWindow.findViewById(R.id.window_playback_surface_ll)).addView(mRender, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		mBrightMenu = view.findViewById(R.id.fl_system_update_right_bright);
		LayoutInflater.from(mMainActivity).inflate(R.layout.fragment_right_bright_menulist, (ViewGroup) mBrightMenu);
		mColorBars = new SeekBar[] { (SeekBar) view.findViewById(R.id.sk_rightmenu_bright), (SeekBar) view.findViewById(R.id.sk_right_update_contrast),
				(SeekBar) view.findViewById(R.id.sk_right_update_saturation), (SeekBar) view.findViewById(R.id.sk_right_update_acutance) };
		for (SeekBar bar : mColorBars) {
			bar.setOnSeekBarChangeListener(mColorListener);
		}
		view.findViewById(R.id.img_menu_capture).setOnClickListener(mLiveClickListener);
		view.findViewById(R.id.img_menu_rec).setOnClickListener(mLiveClickListener);
		view.findViewById(R.id.img_menu_bright).setOnClickListener(mLiveClickListener);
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
			}
		}
	};

	/** MainActivity keeps window 0's state in Utils.playState (from 10/11): the window follows it while shown. */
	private Runnable mRefreshWindow = new Runnable() {
		@Override
		public void run() {
			mPlayWindow.setState(Utils.playState[0]);
			mPlayWindow.postDelayed(this, 500);
		}
	};

	/** Starts live play of the logged-in camera in window 0. */
	private void startLivePlay() {
		MvcSdkTMobileNetInfo netInfo = new MvcSdkTMobileNetInfo();
		netInfo.setAchAliSvrIp(mMainActivity.mUserLogin.getmWifiAp());
		netInfo.setnVideoPort(mMainActivity.mUserLogin.getmPort());
		Utils.isNowPlaying = true;
		Utils.playState[0] = MvcSdkNtv.JniCsLsPlay(netInfo, mRender) == 1 ? PlayBackItemContainer.STATE_LOADING : PlayBackItemContainer.STATE_FAIL;
		mPlayWindow.mTvStateInfoPlayBack.setText(netInfo.getAchAliSvrIp());
		mRefreshWindow.run();
	}

	/** Stops live play, ending a local recording with it. */
	private void stopLivePlay() {
		if (mIsRecording && MvcSdkNtv.JniLocalRecordEnd()) {
			mMainActivity.mHandler.sendEmptyMessage(Constant.PLAYVIEW_FRAGMENT_LOCALRECORD_END);
		}
		mIsRecording = false;
		mPlayWindow.mHandler.sendEmptyMessage(PlayBackItemContainer.MSG_RECORDING_OFF);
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
			mIsRecording = MvcSdkNtv.JniLocalRecordBgn(dir + System.currentTimeMillis() + ".mp4", 0);
			toast = mIsRecording ? Constant.PLAYVIEW_FRAGMENT_LOCALRECORD_BEGIN : Constant.PLAYVIEW_FRAGMENT_LOCALRECORD_FAIL;
		} else {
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
		if (MvcSdkNtv.JniGetColor((byte) 0, color)) {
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
			if (fromUser) {
				MvcSdkColorParam param = new MvcSdkColorParam();
				param.setbyBrightnessLevel((byte) mColorBars[0].getProgress());
				param.setbycContrastLevel((byte) mColorBars[1].getProgress());
				param.setbySaturationLevel((byte) mColorBars[2].getProgress());
				param.setbyHueLevel((byte) mColorBars[3].getProgress());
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
	}

	public int getCurrentSelectDate() {
		return 0;
	}

	public int getPreSelectDate() {
		return 0;
	}

	public int getNextSelectDate() {
		return 0;
	}

	public void disconnectClosePlayBack() {
	}

	/** Shows the live stream's frame rate, bit rate and packets in the window. */
	public void onUpdateNetInfoPlayBack(MvcSdkTPlayInfo netInfo, int playbackState) {
		String info = getString(R.string.total_play_data_traffic_info, netInfo.getnFrameRate(), netInfo.getnBitRate(),
				netInfo.getDwRecvPacks(), netInfo.getDwLosePacks());
		mPlayWindow.mTvStateInfoPlayBack.setText(getString(R.string.device_name_and_play_state, mMainActivity.mUserLogin.getmWifiAp(), info));
	}

	public void changeDateAndTime(int year, int month, int day, int hour, int min, int sec) {
	}

	public void setCurrentTime(int delaytime) {
	}

	public void getRecordDataSuccessPlayBack() {
	}
}
