/*
 * Shows a popup with a date picker and a 24-hour time picker for choosing a playback time. The
 * constructor that takes the start and end TextViews builds the popup and fills the pickers from
 * the start TextView's text. Before OK is pressed, setmTvNowSelectTime must name the TextView to
 * fill and the time type. OK writes "yyyy-MM-dd HH:mm" plus ":00" for "StartTime" or ":59"
 * otherwise, then dismisses. The other constructors never call initView, so their pickers stay
 * null.
 */
package com.dallalix.IpcMc.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;

import com.dallalix.IpcMc.main.R;

import java.text.DecimalFormat;

public class PlayBackSelectDatePopwindow extends PopupWindow {
	private DatePicker mDatePicker;
	private TimePicker mTimePicker;

	private TextView mTvStartTime;
	private TextView mTvEndTime;
	private TextView mTvNowSelectTime;

	/**
	 * Exactly "StartTime" selects ":00" seconds; any other non-null value selects ":59".
	 */
	private String mTimeType;

	public TextView getmTvNowSelectTime() {
		return mTvNowSelectTime;
	}

	public void setmTvNowSelectTime(TextView mTvNowSelectTime, String timeType) {
		this.mTvNowSelectTime = mTvNowSelectTime;
		mTimeType = timeType;
	}

	public PlayBackSelectDatePopwindow(Context context, AttributeSet attrs,
			int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	public PlayBackSelectDatePopwindow(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public PlayBackSelectDatePopwindow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PlayBackSelectDatePopwindow(Context context) {
		super(context);
	}

	public PlayBackSelectDatePopwindow(Context context ,  TextView startTimeView,
			TextView endTimeView) {

		super(context);
		
		// mTvStartTime must be assigned before initView, which parses its text.
		mTvStartTime = startTimeView;
		mTvEndTime = endTimeView;
		initView(context);
	}

	private void initView(Context context) {

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View selectDateView = inflater.inflate(
				R.layout.playview_wheel_popwindow, null);
		setContentView(selectDateView);

		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置可获得焦点
		setFocusable(true);

		// 设置动画
		setAnimationStyle(R.style.AnimBottom);

		// 设置背景颜色
		setBackgroundDrawable(new ColorDrawable(0xb0000000));

		// Returning true consumes touches that reach the root content view itself.
		selectDateView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});

		mDatePicker = (DatePicker) selectDateView
				.findViewById(R.id.datePicker_playback);
		mTimePicker = (TimePicker) selectDateView
				.findViewById(R.id.timePicker_playback);

		// 24-hour mode keeps getCurrentHour in the 0 to 23 range that the HH field needs.
		mTimePicker.setIs24HourView(true);
		
		TextView tvOk = (TextView) selectDateView
				.findViewById(R.id.tv_playback_popwindow_ok);
		tvOk.setOnClickListener(buttonlistener);

		// The text must hold fixed positions: year in chars 0-3, month 5-6, day 8-9, hour 11-12,
		// minute 14-15. Shorter text or non-digits there throws.
		String strTime = mTvStartTime.getText().toString().trim();
		// yyyy-mm-dd hh:mm:00
		int year = Integer.parseInt(strTime.subSequence(0, 4).toString());
		int month = Integer.parseInt(strTime.subSequence(5, 7).toString());
		int day = Integer.parseInt(strTime.subSequence(8, 10).toString());
		int hour = Integer.parseInt(strTime.subSequence(11, 13).toString());
		int min = Integer.parseInt(strTime.subSequence(14, 16).toString());

		// 设置当前选择的起始时间为开始时间
		setDate(year, month - 1, day, hour, min);

	}

	private View.OnClickListener buttonlistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.tv_playback_popwindow_ok:

				// mTimeType is dereferenced here, so setmTvNowSelectTime must have been called
				// with a non-null type.
				if (mTimeType.equals("StartTime")) {
					mTvNowSelectTime
							.setText(getFormatTime(mDatePicker.getYear(),
									mDatePicker.getMonth(),
									mDatePicker.getDayOfMonth(),
									mTimePicker.getCurrentHour(),
									mTimePicker.getCurrentMinute()) + ":00");
				} else {
					mTvNowSelectTime
							.setText(getFormatTime(mDatePicker.getYear(),
									mDatePicker.getMonth(),
									mDatePicker.getDayOfMonth(),
									mTimePicker.getCurrentHour(),
									mTimePicker.getCurrentMinute()) + ":59");
				}
			
				// The popup closes only after the chosen TextView has been updated.
				PlayBackSelectDatePopwindow.this.dismiss();
				break;
			default:
				break;

			}

		}
	};

	public String getFormatTime(int year, int month, int day, int hour,
			int minute) {
		DecimalFormat decimal = new DecimalFormat("00");

		// Month is zero-based from the picker, so 1 is added. For example, month 0, day 5, hour 9
		// and minute 3 give "-01-05 09:03" after the year.
		return year + "-" + decimal.format(month + 1) + "-"
				+ decimal.format(day) + " " + decimal.format(hour) + ":"
				+ decimal.format(minute);

	}

	/**
	 * Expects a zero-based month, as DatePicker.updateDate does.
	 */
	public void setDate(int year, int month, int day, int hour, int min) {
		mDatePicker.updateDate(year, month, day);
		mTimePicker.setCurrentHour(hour);
		mTimePicker.setCurrentMinute(min);
	}

}
