package com.dallalix.IpcMc.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallalix.IpcMc.main.R;
import com.dallalix.IpcMc.view.TimeLine;
import com.dallalix.IpcMc.view.TimeLineContainer;
import com.dallalix.mvcsdk.struct.MvcSdkTPlayInfo;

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

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_playview, container, false);
		initLiveViews(view);
		initPlayBackViews(view);
		return view;
	}

	/** Live view: play window, snapshot, local recording, colour. */
	private void initLiveViews(View view) {
	}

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

	public void onUpdateNetInfoPlayBack(MvcSdkTPlayInfo netInfo, int playbackState) {
	}

	public void changeDateAndTime(int year, int month, int day, int hour, int min, int sec) {
	}

	public void setCurrentTime(int delaytime) {
	}

	public void getRecordDataSuccessPlayBack() {
	}
}
