package com.dallalix.IpcMc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.Calendar;

/**
 * Month calendar of the playback screen.
 */
public class CalendarView extends LinearLayout {
	/** First day of the month shown. */
	public static Calendar calStartDate = Calendar.getInstance();

	public CalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
