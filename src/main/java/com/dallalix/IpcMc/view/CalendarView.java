/*
 * Month grid for picking a playback day. refresh rebuilds a 7-column grid from the playback date
 * in Utils and the native month-recording query, and tapping a day passes that day to
 * MainActivity's mPlayViewFragment. It must be hosted by MainActivity, since the click handler
 * casts its context. refresh reads the playback date instead of taking arguments, so that date
 * must be set before refresh is called.
 */
package com.dallalix.IpcMc.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallalix.IpcMc.main.MainActivity;
import com.dallalix.IpcMc.utils.Utils;
import com.dallalix.mvcsdk.ntv.MvcSdkNtv;
import com.dallalix.mvcsdk.struct.MvcSdkRecMonQuery;

import java.util.Calendar;
import java.util.Date;

/**
 * Month calendar of the playback screen.
 */
public class CalendarView extends LinearLayout {
	/** First day of the month shown. */
	public static Calendar calStartDate = Calendar.getInstance();
	private TextView mTvMonth;
	private GridView mGridView;
	private CalendarGridViewAdapter mAdapter;

	public CalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setBackgroundColor(Color.WHITE);
		mTvMonth = new TextView(context);
		mTvMonth.setGravity(Gravity.CENTER);
		mTvMonth.setTextColor(Color.BLACK);
		addView(mTvMonth);
		mGridView = new GridView(context);
		mGridView.setNumColumns(7);
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Calendar day = Calendar.getInstance();
				// The adapter item is a Date. It is loaded into a Calendar to split out year,
				// month and day, and the 0-based month is raised by one for selectDate.
				day.setTime((Date) mAdapter.getItem(position));
				((MainActivity) getContext()).mPlayViewFragment.selectDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1,
						day.get(Calendar.DAY_OF_MONTH));
			}
		});
		addView(mGridView);
	}

	/** Shows the month of the playback day, its days with recordings marked. */
	public void refresh() {
		// Static and shared by every CalendarView; clear drops the time of day, so the start is
		// midnight on day 1.
		calStartDate.clear();
		calStartDate.set(Utils.getPlayBackSelectYear(), Utils.getPlayBackSelectMonth() - 1, 1);
		// Year and month are joined without padding, so month 3 shows as 3, not 03.
		mTvMonth.setText(Utils.getPlayBackSelectYear() + "-" + Utils.getPlayBackSelectMonth());
		MvcSdkRecMonQuery recMonQuery = new MvcSdkRecMonQuery();
		// Passes the length of the array the query object carries; when the native call returns
		// false, dayRec is null and the adapter is given null.
		boolean[] dayRec = MvcSdkNtv.JniCsGetRecMonthCal(recMonQuery.getbyHadRec().length, recMonQuery) ? recMonQuery.getbyHadRec() : null;
		// the adapter moves the calendar it is given through its 42 days
		mAdapter = new CalendarGridViewAdapter(getContext(), (Calendar) calStartDate.clone(), null, dayRec);
		Calendar selected = Calendar.getInstance();
		selected.set(Utils.getPlayBackSelectYear(), Utils.getPlayBackSelectMonth() - 1, Utils.getPlayBackSelectDay());
		mAdapter.setSelectedDate(selected);
		mGridView.setAdapter(mAdapter);
	}
}
