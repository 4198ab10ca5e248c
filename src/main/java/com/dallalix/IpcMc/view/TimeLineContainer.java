/*
 * Turns horizontal scrolling of a 48-hour time strip into a clock time and a calendar date, shown
 * in two sibling text views, and scrolls the strip to a given time. One visible width spans six
 * hours, and the time shown is three hours past the left edge: the scroll offset times
 * seconds-per-pixel, plus three hours. Scroll changes, setters and the touch release all post to
 * one Handler, which updates the time, repositions the strip, or fires a debounced full-stop
 * callback with the current date. Year, month, day, hour and minute live in fields of the
 * activity's play-view fragment, which this view reads and writes. Width and seconds-per-pixel are
 * static and come from onLayout, so the scroll arithmetic needs a layout pass first.
 */
package com.dallalix.IpcMc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.dallalix.IpcMc.main.MainActivity;
import com.dallalix.IpcMc.main.R;
import com.dallalix.IpcMc.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeLineContainer extends HorizontalScrollView{
	private Context mContext;
	public static TimeLineContainer mTimeLineContainer;
	private MainActivity mainActivity;
	private TimeLineContainerCallBack mTccb;
	/**
	 * Hours covered by one visible width; with maxTime 48 the strip is eight widths long.
	 */
	private int mParentSizeTime = 6;
	/**
	 * Static, so every instance shares the latest width.
	 */
	private static int mTCWidth;
	/**
	 * Seconds per pixel, 6*3600/width: a 1080-pixel width gives 20.
	 */
	private static float mTimePerPix;
	/**
	 * Static time in seconds, set either from a scroll offset or directly by the setters.
	 */
	public static int mCurrentTime;
	private boolean mHasUpdateLayout = false;
	/**
	 * Starts true, so scrolls before the first touch also update the time.
	 */
	public boolean mIsDown = true;
	public boolean mTimeLineIsDown = false;
	/**
	 * Set on ACTION_UP and cleared when the full-stop message fires the callback, so each release
	 * sends at most one callback.
	 */
	private boolean mNeedSendUpMSG = false;
	/**
	 * Hour shown by the previous update, compared with the new one to spot a slide across
	 * midnight.
	 */
	private int mLastHour = 0;
	public TextView tvDate;
	public TextView tvTime;
	/**
	 * 1 when the cursor is in the strip's first day, 2 in the second; updateRecordCursorPostion
	 * picks its scroll base from it.
	 */
	public int currentTimeInDayIndex = 2;
	private final int MSG_UPDATE_TIME = 0;
	private final int MSG_SET_POS = 1;
	private final int MSG_FULL_STOP = 2;
	private final int MSG_UPDATE_RECORD_POS = 3;
	private static int LAST_DAY = 0;
	private static int NEXT_DAY = 1;
	private static final int MAX_X_OVERSCROLL_DISTANCE = 200;
	/**
	 * Passed to overScrollBy as the horizontal limit.
	 */
	private int             mMaxXOverscrollDistance;


	public TimeLineContainer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		// The cast requires the view to be inflated with a MainActivity as its context.
		mainActivity = (MainActivity) mContext;
		initBounceDistance();
	}

	public TimeLineContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		mainActivity = (MainActivity) mContext;
		initBounceDistance();
	}

	public TimeLineContainer(Context context) {
		super(context);
		mContext = context;
		mainActivity = (MainActivity) mContext;
		initBounceDistance();
	}

	/**
	 * Called from the full-stop message with the date held in the fragment once a touch slide has
	 * ended.
	 */
	public interface TimeLineContainerCallBack{
		public void timeLineActionUp(int year,int month,int day);
	}

	public void setCallBack(TimeLineContainerCallBack tccb) {
		mTccb = tccb;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Masking strips pointer-index bits from the action. The event still reaches the
		// superclass, which does the actual scrolling.
		switch (ev.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			mIsDown = true;
			mTimeLineIsDown = true;
			break;

		case MotionEvent.ACTION_UP:
			mIsDown = false;
			mNeedSendUpMSG = true;
			handler.removeMessages(MSG_FULL_STOP);
			// Each later scroll change pushes this back another 100 ms, so it fires only once the
			// strip stops moving.
			handler.sendEmptyMessageDelayed(MSG_FULL_STOP, 100);
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// The parent must be a FrameLayout that holds both text views; they are looked up again on
		// every layout.
		tvDate = (TextView)(((FrameLayout)this.getParent()).findViewById(R.id.currentDate));
		tvTime = (TextView)(((FrameLayout)this.getParent()).findViewById(R.id.currentTime));
		currentTimeInDayIndex = getCurrentTimeInDayIndex();
		if(!mHasUpdateLayout || changed){
			View v = this.getChildAt(0);
			// An even width puts 00:00, 3.5 widths along the strip, on a whole pixel.
			mTCWidth = (r - l) / 2 * 2;
			int maxTime = 48;
			// Six hours per width and 48 hours in all make eight widths: 1080 pixels gives 8640.
			int logicalLength = (int)((float)mTCWidth / mParentSizeTime * maxTime);
			TimeLine tl = (TimeLine) findViewById(R.id.timeline);
			LayoutParams lp = (LayoutParams) tl.getLayoutParams();
			if( lp.width != logicalLength ){
				lp.width = logicalLength;
				v.layout(0, 0, logicalLength, b);
				tl.setLayoutParams(lp);
				v.invalidate();
				tl.setShowWidth(mTCWidth, mParentSizeTime);
			}
			mTimePerPix = mParentSizeTime * 60 * 60 / (float)mTCWidth;
			mHasUpdateLayout = true;
			// updateTime scrolls through this static reference; findViewById returns this view
			// itself when its id is timeline_container.
			mTimeLineContainer = (TimeLineContainer)this.findViewById(R.id.timeline_container);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	
	/**
	 * The time is stored at once, but the scroll happens later on the handler; a newer call within
	 * the delay replaces the pending one.
	 */
	public void setCursorPosition(int time, int delaytime) {
		mCurrentTime = time;
		Message msg = handler.obtainMessage(MSG_SET_POS, time, 0);
		handler.removeMessages(MSG_SET_POS);
		handler.sendMessageDelayed(msg, delaytime); 
	}

	/**
	 * Posts the same message as setRecordCursorPosition, so whichever of the two is called last
	 * wins.
	 */
	public void setBackPlaySeekCursorPosition(int time, int delaytime) {
		mCurrentTime = time;
		Message msg = handler.obtainMessage(MSG_UPDATE_RECORD_POS, time, 0);
		handler.removeMessages(MSG_UPDATE_RECORD_POS);
		handler.sendMessageDelayed(msg, delaytime); 
	}

	public float getCursorPosition() {
		return mCurrentTime;
	}
	
	public void setRecordCursorPosition(int time, int delaytime) {
		mCurrentTime = time;
		Message msg = handler.obtainMessage(MSG_UPDATE_RECORD_POS, time, 0);
		handler.removeMessages(MSG_UPDATE_RECORD_POS);
		handler.sendMessageDelayed(msg, delaytime); 
	}
	
	@Override
	public void fling(int velocityX) {
		// Only an eighth of the fling speed is used, so a flick carries the strip much less far.
		super.fling(velocityX/8);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		long currentTimeMillis = System.currentTimeMillis();
		// Scroll changes within 600 ms of the fragment's last orientation change are ignored, so
		// the relayout moves neither the time nor the date.
		if ((currentTimeMillis-mainActivity.mPlayViewFragment.mLastOrientationChangeTime) > 600) {
			// The time follows the finger and, until the full stop after ACTION_UP, a fling.
			if(mIsDown || mNeedSendUpMSG){
				Message msg = handler.obtainMessage(MSG_UPDATE_TIME, l, 0);
				// Dropping any pending update keeps only the newest offset.
				handler.removeMessages(MSG_UPDATE_TIME);
				handler.sendMessageDelayed(msg, 1); 
			}

			if(!mIsDown){
				handler.removeMessages(MSG_FULL_STOP);
				handler.sendEmptyMessageDelayed(MSG_FULL_STOP, 100); 
			}
		}
	}

	/**
	 * Pads 0 to 9 to two digits: 7 gives "07", 12 stays "12".
	 */
	private static String formatTime(int time){
		return time > 9 ? (""+time):("0"+time) ;
	}

	private void updateTime(int shiftX) {
		// near either end of the timeline, jump four widths back toward the middle
		if(shiftX<=Utils.getScreenWidth()){
			// Four widths are 24 hours, so the offset moves a day along while the clock time shown
			// stays the same.
			mTimeLineContainer.scrollBy(mTCWidth*4, 0);
			setCurrentTimeInDayIndex(2);
			Utils.setRightMoveOneDay(false);
			Utils.setLeftMoveOneDay(true);
			mainActivity.mPlayViewFragment.mTimeLine.invalidate();
			setCursorPosition((int)getCursorPosition()+(3*60*60), 20);
		}else if(shiftX>=Utils.getScreenWidth()*6){
			mTimeLineContainer.scrollBy(mTCWidth*(-4), 0);
			setCurrentTimeInDayIndex(1);
			Utils.setLeftMoveOneDay(false);
			Utils.setRightMoveOneDay(true);
			mainActivity.mPlayViewFragment.mTimeLine.invalidate();
			if ((int)getCursorPosition()>12960) {
				setCursorPosition((int)(getCursorPosition())-(21*60*60), 20);
			}
		}
		mCurrentTime = Math.round(shiftX * mTimePerPix);
		int hour = mCurrentTime / 3600;
		int min = (mCurrentTime - hour * 3600) / 60;
		int second = mCurrentTime - hour * 3600 - min * 60;

		// Three hours is half the six-hour view, which puts the cursor at its centre. At 20 s/px,
		// offset 4000 gives 80000 s, which is 22:13:20 and is shown as 01:13:20.
		String sHour = TimeLineContainer.formatTime((hour + 3) % 24);
		String sMin = TimeLineContainer.formatTime(min);
		String sSecond = TimeLineContainer.formatTime(second);
		
		TextView tvCurrentTime = (TextView)(((FrameLayout)this.getParent()).findViewById(R.id.currentTime));
		tvCurrentTime.setText(sHour + ":" + sMin + ":" +sSecond);
		hour = (hour + 3) % 24;
		// Checking two-hour bands on each side of midnight still catches the crossing when one
		// update skips an hour, such as 23 to 1.
		if(((mLastHour == 22 || mLastHour == 23) && (hour == 0 || hour == 1)) ){
			changeDateBySlide(NEXT_DAY);
			setCurrentTimeInDayIndex(2);
		}else if(((mLastHour == 0 || mLastHour == 1) && (hour == 22 || hour == 23))){
			changeDateBySlide(LAST_DAY);
			setCurrentTimeInDayIndex(1);
		}

		mLastHour = hour;
		mainActivity.mPlayViewFragment.mCurrentHour = hour;
		mainActivity.mPlayViewFragment.mCurrentMin = min;
		int cursorPosition = (int)getCursorPosition();
		
		// Without an edge jump, the raw time picks the day: above 21600 and below 75600 (6 to 21
		// h) is the first day, and above 75600 up to 162000 is the second. A value exactly on a
		// bound keeps the old index.
		if (!Utils.isLeftMoveOneDay()&&!Utils.isRightMoveOneDay()) {
			if (cursorPosition>21600&&cursorPosition<75600) {
				setCurrentTimeInDayIndex(1);
			}
			if (cursorPosition>75600&&cursorPosition<162000) {
				setCurrentTimeInDayIndex(2);		
			}
		}

	}

	private String formatDataTime(String d){
		// Pads a one-character number to two, so month 3 becomes "03" for the yyyyMMdd pattern.
		return d.length() < 2 ? "0"+ d : d;
	}
	
	private void changeDateBySlide(int changeMode) {

		String year = formatDataTime(Integer.toString(mainActivity.mPlayViewFragment.mCurrentYear));
		String month = formatDataTime(Integer.toString(mainActivity.mPlayViewFragment.mCurrentMonth));
		String day = formatDataTime(Integer.toString(mainActivity.mPlayViewFragment.mCurrentDay));
		String strDate = year+month+day;
		
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
		Date nowDate = null;
		try {
			nowDate = df.parse(strDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		// If parsing failed, the date stays as it was.
		if(nowDate != null){
			// Calendar steps a whole day, also across a daylight-saving change.
			Calendar cal = Calendar.getInstance();
			cal.setTime(nowDate);
			cal.add(Calendar.DATE, changeMode == LAST_DAY ? -1 : 1);
			Date newDate = cal.getTime();
			
			String dateAfterChange = df.format(newDate);
			// yyyyMMdd has fixed positions, so four, two and two characters give year, month and
			// day.
			String sYear = dateAfterChange.substring(0, 4);
			String sMonth = dateAfterChange.substring(4, 6);
			String sDay = dateAfterChange.substring(6, 8);
			
			tvDate.setText(sYear + "/" + sMonth + "/" + sDay);
			
			// Writing the fragment's fields makes the next slide and the full-stop callback start
			// from the new date.
			mainActivity.mPlayViewFragment.mCurrentYear = Integer.parseInt(sYear);
			mainActivity.mPlayViewFragment.mCurrentMonth = Integer.parseInt(sMonth);
			mainActivity.mPlayViewFragment.mCurrentDay = Integer.parseInt(sDay);
			
		}
		
	}

	public void scrollTimeLineBySet(int hour,int minute, int sec){

		mCurrentTime = (hour*60*60) + (minute*60) + sec;
		// A time that is set is no slide past midnight: updateTime keeps the date.
		mLastHour = hour;
		int pos = (int)Math.ceil((double)mCurrentTime / mTimePerPix);
		//如果处于0点->12点的时间段，滚动位置为pos + 3.5*mTCWidth
		//如果处于12点->24点的时间段，滚动位置为了使系统时间位于滚动条中间偏左,为pos - 0.5*mTCWidth
		if(hour >= 0 && hour < 12){
			// With a 1080 width, 10:00 gives pos 1800 and a scroll of 3780+1800 = 5580; updateTime
			// reads 5580 back as 31 h, which shows as 10:00.
			scrollTo((int)(mTCWidth*3.5)+pos, 0);
		}else if(hour >= 12 && hour <=23 ){
			// 14:00 gives pos 2520 and a scroll of 2520-540 = 1980, which reads back as 11 h plus
			// three, that is 14:00.
			scrollTo(pos-(int)(0.5*mTCWidth), 0);
		}	
		// Hour -1 fails both branches above; with minute -1 it scrolls to 00:00 of the second day.
		if(hour == -1 && minute == -1){
			scrollTo((int)(mTCWidth*3.5), 0);
		}
	
	}
	
	public void updateRecordCursorPostion(int hour,int minute, int sec){
		mCurrentTime = (hour*60*60) + (minute*60) + sec;
		int pos = (int)Math.ceil((double)mCurrentTime / mTimePerPix);
		// Here the day index, not the hour, chooses the first day (pos minus half a width) or the
		// second (3.5 widths on).
		if (currentTimeInDayIndex==1) {
			scrollTo(pos-(int)(0.5*mTCWidth), 0);
		}else {
			scrollTo((int)(mTCWidth*3.5)+pos, 0);
		}
		if(hour == -1 && minute == -1){
			scrollTo((int)(mTCWidth*3.5), 0);
		}
	}
	
	private void initBounceDistance() {
		//Use mMaxXOverscrollDistance for BounceDistance
		final float density = mContext.getResources().getDisplayMetrics().density;
		mMaxXOverscrollDistance = 0;
	}

	@Override
	protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
			int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {


		// Only the horizontal limit is replaced; the vertical one keeps the caller's value.
		return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
				mMaxXOverscrollDistance, maxOverScrollY, isTouchEvent);
	}

	public void initDate(TextView tv, int year, int month, int day) {
		Log.i("initDate", "begin year:"+year+" month"+month+" day"+day);
		// Month and day are padded to two digits; the year is not.
		tv.setText(year + "/" +formatTime(month) + "/" +formatTime(day));
	}

	public void changeRecordDateAndTime(TextView mTvDate, TextView mTvTime, int year, int month, int day, int hour,
			int min, int sec) {
		Log.v("changeRecordDateAndTimeBegin", "begin year:"+year+" month"+month+" day:"+day+"hour:"+hour+" min:"+min+" sec"+sec);
		String tDate = year + "/" +formatTime(month) + "/" +formatTime(day);
		String tTime = formatTime(hour) + ":" + formatTime(min) + ":" + formatTime(sec);
		Log.v("changeRecordDateAndTimeEnd:", tDate+" tTime:"+tTime);
		mTvDate.setText(tDate.toString());
		mTvTime.setText(tTime.toString());
		Log.v("changeRecordDateAndTime", "end");		
	}

	public int getCurrentTimeInDayIndex() {
		return currentTimeInDayIndex;
	}

	public void setCurrentTimeInDayIndex(int currentTimeInDayIndex) {
		this.currentTimeInDayIndex = currentTimeInDayIndex;
	}
	
	/**
	 * A Handler built with no Looper is bound to the thread that creates the view, so every update
	 * and scroll runs there in posting order.
	 */
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){
				case MSG_UPDATE_TIME:
					updateTime(msg.arg1);
				break;
				case MSG_SET_POS:
					// arg1 is seconds of the day: 45296 splits into 12, 34 and 56.
					mCurrentTime = msg.arg1;
					int hour = (mCurrentTime) / 3600;
					int min = (mCurrentTime - hour * 3600) / 60;
					int sec = mCurrentTime - hour * 3600 - min * 60;
					scrollTimeLineBySet(hour,min,sec);
					break;
				case MSG_FULL_STOP:
					int currentYear = mainActivity.mPlayViewFragment.mCurrentYear;
					int currentMonth = mainActivity.mPlayViewFragment.mCurrentMonth;
					int currentDay = mainActivity.mPlayViewFragment.mCurrentDay;
					// The date is redrawn on every full stop, but the callback fires only once per
					// touch release.
					tvDate.setText(currentYear + "/" + formatTime(currentMonth) + "/" + formatTime(currentDay));
					if ( mNeedSendUpMSG ){
						mTccb.timeLineActionUp(currentYear, currentMonth, currentDay);
						mNeedSendUpMSG = false;
					}
					break;
				case MSG_UPDATE_RECORD_POS:
					mCurrentTime = msg.arg1;
					int mHour = (mCurrentTime) / 3600;
					int mMin = (mCurrentTime - mHour * 3600) / 60;
					int mSec = mCurrentTime - mHour * 3600 - mMin * 60;
					updateRecordCursorPostion(mHour,mMin,mSec);
					break;
			}
		}
	};
}
