/*
 * Feeds a calendar grid of 42 cells, six weeks of seven days, that begins on the Sunday one to
 * seven days before the month's first day. getView builds a fresh cell for each position and
 * colours it in layers. Days of the months on either side of CalendarView.calStartDate get grey
 * text, and the selected day a pale highlight. Days flagged in the recording array turn blue, and
 * marked dates grey, with each later background overriding the earlier one.
 */
package com.dallalix.IpcMc.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallalix.IpcMc.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class CalendarGridViewAdapter extends BaseAdapter {
	private static final int DEFAULT_ID = 0x00FF0000;
	private static String firstDay;
	private static String lastDay;
	private Context mContext;
	private Calendar calStartDate = Calendar.getInstance();
	private Calendar calSelected = Calendar.getInstance();
	private Calendar calToday = Calendar.getInstance();
	private ArrayList<Date> cellDates;
	private List<Date> markDates;
	private int mCurrentYear;
	private int mCurrentMonth;
	private boolean[] mBoolDayRecList;

	public CalendarGridViewAdapter(Context context) {
		mContext = context;
	}
	
	/**
	 * The Calendar passed in is kept, not copied, and getDates moves it forward. The caller's
	 * object therefore ends up past the grid's last day.
	 */
	public CalendarGridViewAdapter(Context context, Calendar calendar,  List<Date> dates,boolean[] boolDayRec) {
		calStartDate = calendar;
		mContext = context;
		cellDates = getDates();
		markDates = dates;
		mBoolDayRecList = boolDayRec;
	}

	private ArrayList<Date> getDates() {
		UpdateStartDateForMonth();

		ArrayList<Date> alArrayList = new ArrayList<Date>();

		// Calendar.getTime returns a new Date on each call, so each cell keeps its own day while
		// calStartDate advances. After the loop, calStartDate sits one day past the last cell.
		for (int i = 1; i <= 42; i++) {
			alArrayList.add(calStartDate.getTime());
			calStartDate.add(Calendar.DAY_OF_MONTH, 1);
		}
		return alArrayList;
	}

	public int getCount() {
		return cellDates.size();
	}

	public Object getItem(int position) {
		return cellDates.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout itemLayout = new LinearLayout(mContext);
		
		itemLayout.setId(DEFAULT_ID + position);
		itemLayout.setGravity(Gravity.CENTER);
		itemLayout.setOrientation(LinearLayout.VERTICAL);
		itemLayout.setBackgroundColor(Color.WHITE);

		Date myDate = (Date) getItem(position);
		String strDate = Utils.date2Str(myDate);
		itemLayout.setTag(myDate);
		Calendar calCalendar = Calendar.getInstance();
		calCalendar.setTime(myDate);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);	
		TextView textDay = new TextView(mContext);
		LinearLayout.LayoutParams text_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, Utils.getScreenHeight()/8);
		textDay.setGravity(Gravity.CENTER);
		// Only the first four characters of Utils.date2Str are parsed, so that string must start
		// with the four-digit year.
		int year = Integer.parseInt(strDate.subSequence(0, 4)
		.toString());
		// This is the zero-based month from the Date getter, matching the zero-based
		// Calendar.MONTH it is compared against below.
		int month = myDate.getMonth() ;
		int day = myDate.getDate();

		textDay.setText(String.valueOf(day));
		textDay.setId(DEFAULT_ID + position);
		itemLayout.addView(textDay,text_params);
		// From here on, background colours override one another in order: selected, then recorded
		// (blue), then marked (grey).
		if (equalsDate(calSelected.getTime(), myDate)) {
			itemLayout.setBackgroundColor(Color.argb(0xFF, 220, 226, 255));
		}
		
		CalendarView.calStartDate.get(Calendar.YEAR);
				
		// Days outside the shown year or in the neighbouring months are greyed out
		if((year != CalendarView.calStartDate.get(Calendar.YEAR) ) || (CalendarView.calStartDate.get(Calendar.MONTH) == month -1 )
				|| (CalendarView.calStartDate.get(Calendar.MONTH) == month +1 ))
		{
			textDay.setTextColor(Color.argb(0xFF, 192, 192, 192));
			
		}
		else if (!equalsDate(calSelected.getTime(), myDate))
		{
			itemLayout.setBackgroundColor(Color.WHITE);
		}
		
		if(mBoolDayRecList != null)
		{
			for (int i = 0; i < mBoolDayRecList.length; i++) {
				
				// Entry i marks day i + 1. month is zero-based, hence the + 1 against the
				// playback month. Days past the array's length never turn blue.
				if(mBoolDayRecList[i] && (month+1 == Utils.getPlayBackSelectMonth()) 
						&& (day == i + 1) && (year == CalendarView.calStartDate.get(Calendar.YEAR))) 
				{
					itemLayout.setBackgroundColor(Color.argb(0xFF, 82, 155, 208));
				}
				
			} 
		}
		else
		{
			if(month + 1 == (CalendarView.calStartDate.get(Calendar.MONTH))
					 )
			{
				CalendarView.calStartDate.get(Calendar.YEAR);
			}
		}
			
		if(markDates != null){
			for (Date d : markDates) {
				// Both dates are formatted as yyyy-MM-dd, so the time of day is ignored. The break
				// stops at the first match.
				if (sdf.format(myDate).equals(sdf.format(d))) {
					itemLayout.setBackgroundColor(Color.GRAY);
					break;
				}
			}
		}
		
		
		return itemLayout;
	}
	
	public void setCurrentYearMonth(int year, int month){
		this.mCurrentYear = year;
		this.mCurrentMonth = month;
	}
	
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	/**
	 * Compares only the local year, month and day, so two Dates on the same day at different times
	 * count as equal.
	 */
	private Boolean equalsDate(Date date1, Date date2) {
		if ((date1.getYear() == date2.getYear())
				&& (date1.getMonth() == date2.getMonth())
				&& (date1.getDate() == date2.getDate()))
			return true;
		else
			return false;
	}

	/**
	 * Moves calStartDate to the grid's first cell. If the 1st is a Wednesday (DAY_OF_WEEK 4), iDay
	 * is 2, which steps back to Monday, and the extra day back lands on the Sunday before. If the
	 * 1st is a Sunday, iDay becomes 6, which reaches the previous Monday, so the grid opens seven
	 * days before the 1st.
	 */
	private void UpdateStartDateForMonth() {
		calStartDate.set(Calendar.DATE, 1);
		int iDay = 0;
		int iStartDay = Calendar.MONDAY;
		if (iStartDay == Calendar.MONDAY) {
			iDay = calStartDate.get(Calendar.DAY_OF_WEEK) - Calendar.MONDAY;
			if (iDay < 0)
				iDay = 6;
		}
		if (iStartDay == Calendar.SUNDAY) {
			iDay = calStartDate.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
			if (iDay < 0)
				iDay = 6;
		}
		calStartDate.add(Calendar.DAY_OF_WEEK, -iDay);
		calStartDate.add(Calendar.DATE, -1);
	}

	public void setSelectedDate(Calendar calendar) {
		calSelected = calendar;
	}

	public boolean[] getmBoolDayRecList() {
		return mBoolDayRecList;
	}

	/**
	 * The new array is read only by getView calls made after this, so cells already built keep
	 * their colours.
	 */
	public void setmBoolDayRecList(boolean[] mBoolDayRecList) {
		this.mBoolDayRecList = mBoolDayRecList;
	}
}
