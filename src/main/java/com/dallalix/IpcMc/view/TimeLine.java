/*
 * Draws a horizontally scrollable 48-hour playback ruler: hour ticks with labels, a two-tone band
 * at 60% of the height, and blue bars for recorded intervals below the band. setShowWidth must be
 * called before layout, because it supplies the visible width and visible hours that every x
 * coordinate here is scaled by. onDraw paints the ruler first, then picks the current, previous
 * and next day's recording lists from the activity and places two of them in day slot 1 or 2
 * through drawTimeArea. Drawing also moves the static TimeLineContainer's scroll position and
 * clears PlayViewFragment's orientation flag, so redraws have side effects on shared static state.
 */
package com.dallalix.IpcMc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.dallalix.IpcMc.entity.PlayBackTimeLineData;
import com.dallalix.IpcMc.main.MainActivity;
import com.dallalix.IpcMc.ui.PlayViewFragment;
import com.dallalix.IpcMc.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

public class TimeLine extends View {

	/**
	 * Set from the constructor context; the view reads its recording map and the playback
	 * fragment's selected dates from here on every draw.
	 */
	private MainActivity mainActivity;
	private Paint mPaint;
	private int mColorHeight = 40;// 刻度高度
	private int mWidth;// 显示宽度
	private int mHeight;// 控件的高度
	private int mParentSizeTime;// 父容器的可视区域的能显示的时间长度
	private int mTimeLineHeight;// 时间轴高度
	/**
	 * Total ruler width in pixels for 48 hours, e.g. 1080 visible px showing 6 hours gives 1080 *
	 * 48 / 6 = 8640.
	 */
	private int mLogicalWidth;
	private int mMaxTime;// 时间轴的总时间
	private HashMap<Integer, ArrayList<PlayBackTimeLineData>> mRecordTimeHashMap;// 存放每天的录像数据

	public TimeLine(Context context) {
		super(context);
		init(context);
	}

	public TimeLine(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * The cast requires the view to be inflated with a MainActivity context; any other context
	 * throws ClassCastException.
	 */
	private void init(Context context) {
		mainActivity = (MainActivity) context;
		mPaint = new Paint();
	}

	/**
	 * parentSizeTime is the number of hours visible at once and must be nonzero, since the integer
	 * division here throws on zero.
	 */
	public void setShowWidth(int showWidth, int parentSizeTime) {
		this.mWidth = showWidth;
		this.mParentSizeTime = parentSizeTime;
		mMaxTime = 48;
		mLogicalWidth = mWidth * mMaxTime / parentSizeTime;
	}

	/**
	 * The record pass is skipped when the activity's map is empty, so only the ruler shows until
	 * playback data arrives.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// 标尺
		drawTimeLine(canvas);
		// 录像数据显示
		if (!mainActivity.mPlayBackTimeLineData.isEmpty()) {
			drawRecordArea(canvas);
		}
	}

	/**
	 * Changes the text size of the shared paint as a side effect; the result is the full
	 * ascent-to-descent span rounded up, plus 2 px of padding.
	 */
	public int getFontHeight(float fontSize) {
		mPaint.setTextSize(fontSize);
		Paint.FontMetrics fm = mPaint.getFontMetrics();
		return (int) Math.ceil(fm.descent - fm.ascent) + 2;
	}

	/**
	 * Rounds to the nearest pixel, e.g. 11 sp at scaledDensity 3.0 gives 33 + 0.5, truncated to
	 * 33.
	 */
	public int sp2px(float spValue) {
		final float fontScale = mainActivity.getResources()
				.getDisplayMetrics().scaledDensity;
		return (int) (spValue * fontScale + 0.5f);
	}

	/**
	 * Used as the top margin so the hour labels sit below the date label of the static container.
	 */
	public int getTimeHeight() {
		int w = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		TimeLineContainer.mTimeLineContainer.tvDate.measure(w, h);
		// Returns the height from the label's last layout, not its measured height, so this is 0
		// until the label has been laid out.
		return TimeLineContainer.mTimeLineContainer.tvDate.getHeight();
	}

	/**
	 * Static, so the 600 ms rule below is shared by every TimeLine instance.
	 */
	private static long lastDrawTime = 0;// 上次绘制的时间

	/**
	 * Ticks are spaced mWidth / mParentSizeTime px per hour, e.g. 180 px when 1080 px shows 6
	 * hours.
	 */
	private void drawTimeLine(Canvas canvas) {
		int fontSize = sp2px(11);
		mPaint.setColor(Color.WHITE);
		mPaint.setTextSize(fontSize);
		// 刻度上的时间的高度
		int textHeight = getFontHeight(fontSize);
		int marginHeight = getTimeHeight();

		// 画刻度
		for (int i = 0; i <= 48; i++) {
			// Runs 49 times so both ends get a tick; labels wrap at 24, reading 0:00 to 23:00,
			// then 0:00 to 23:00 again, and 0:00 at the far right.
			String drawText = i % 24 + ":00";
			float textWidth = mPaint.measureText(drawText);
			// 绘制时间文字
			canvas.drawText(drawText, (float) i * mWidth / mParentSizeTime - textWidth
					/ 2, textHeight + marginHeight, mPaint);

			// 绘制刻度线
			canvas.drawLine(i * ((float) mWidth / mParentSizeTime),
					textHeight + marginHeight + 2,
					i * ((float) mWidth / mParentSizeTime),
					(float)(mHeight * 0.6), mPaint);
		}

		// 绘制底部样式
		mPaint.setColor(Color.argb(255, 16, 19, 23));
		// Two 4 px strips from 0.6 * height to 0.6 * height + 8; recording bars are drawn directly
		// beneath them.
		canvas.drawRect(0, (float)(mHeight * 0.6), mLogicalWidth,
				(float)(mHeight * 0.6 + 4), mPaint);
		mPaint.setColor(Color.argb(255, 52, 58, 67));
		canvas.drawRect(0, (float)(mHeight * 0.6 + 4), mLogicalWidth,
				(float)(mHeight * 0.6 + 8), mPaint);
		// 屏幕转向后的重绘只清除标志并记录时间，不重置滚动位置
		if (PlayViewFragment.bScreenOrientationChanged) {
			// Consuming the flag here means only the first draw after a rotation skips the scroll
			// reset; lastDrawTime is still updated so the next quick redraw is treated as
			// continuous.
			PlayViewFragment.bScreenOrientationChanged = false;
			lastDrawTime = System.currentTimeMillis();
		} else {
			// 距上次绘制的时间间隔
			long sinceLastDraw = System.currentTimeMillis() - lastDrawTime;
			lastDrawTime = System.currentTimeMillis();
			// Redraws less than 600 ms apart leave the scroll where the user put it; after a pause
			// the container jumps to 3.5 * mWidth, e.g. scrollX 3780 for a 1080 px view.
			if (sinceLastDraw >= 600) { // 间隔较长时才重置滑动条位置
				TimeLineContainer.mTimeLineContainer.scrollTo(
						(int) (3.5 * mWidth), 0);
			}
		}
	}

	/**
	 * The height is taken from the parent spec whatever its mode; the width is the full 48-hour
	 * width once setShowWidth has supplied a nonzero mWidth, otherwise default measuring applies.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		mTimeLineHeight = mColorHeight;
		// 高度为父容器区域的高度
		mHeight = View.MeasureSpec.getSize(heightMeasureSpec);
		// 宽度为最大能显示时间的宽度
		int maxTime = 48;
		int width = (int) ((float) mWidth / mParentSizeTime * maxTime);
		if (mWidth == 0)
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		else
			setMeasuredDimension(width, mHeight);
	}

	/**
	 * Delegates to View.onLayout only when the right edge is nonzero.
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (r != 0)
			super.onLayout(changed, l, t, r, b);
	}

	/**
	 * Dates are the map keys returned by the playback fragment; a missing key gives a null list,
	 * which takes the transparent branch.
	 */
	public void drawRecordArea(Canvas canvas) {
		mPaint.setStyle(Paint.Style.FILL);

		int currentSelectDate = mainActivity.mPlayViewFragment
				.getCurrentSelectDate();
		int preSelectDate = mainActivity.mPlayViewFragment.getPreSelectDate();
		int nextSelectDate = mainActivity.mPlayViewFragment.getNextSelectDate();

		ArrayList<PlayBackTimeLineData> currentRecordlist = mainActivity.mPlayBackTimeLineData
				.get(currentSelectDate);
		ArrayList<PlayBackTimeLineData> preRecordlist = mainActivity.mPlayBackTimeLineData
				.get(preSelectDate);
		ArrayList<PlayBackTimeLineData> nextRecordlist = mainActivity.mPlayBackTimeLineData
				.get(nextSelectDate);

		Log.v("vsmc", "currentTimeInDayIndex="
				+ TimeLineContainer.mTimeLineContainer.getCurrentTimeInDayIndex());
		Log.v("vsme",
				"draw-- currentTimeInDayIndex="
						+ TimeLineContainer.mTimeLineContainer
								.getCurrentTimeInDayIndex());
		// In every branch where a day has recordings, day index 1 places the current day in slot 1
		// and the next day in slot 2, while index 2 places the previous day in slot 1 and the
		// current day in slot 2. Any other index draws no records.
		if (true == Utils.isLeftMoveOneDay) {// 向左移动了一天

			if (TimeLineContainer.mTimeLineContainer.getCurrentTimeInDayIndex() == 1) {
				// 画当前显示第一天录像数据
				if (currentRecordlist != null) {
					// 画录像数据
					mPaint.setColor(Color.parseColor("#FF2bb2ff"));
					for (int i = 0; i < currentRecordlist.size(); i++) {
						drawTimeArea(1,
								currentRecordlist.get(i).getStartTime(),
								currentRecordlist.get(i).getEndTime(), canvas,
								mPaint);
					}
				} else { // 当天没有录像
					// A transparent full-day rectangle under the default paint mode leaves the
					// canvas unchanged, so a day with no data shows an empty strip.
					mPaint.setColor(Color.TRANSPARENT);
					drawTimeArea(1, 0, 24 * 3600, canvas, mPaint);
				}
				// 画当前显示的第二天的录像数据
				if (nextRecordlist != null) {
					// 画录像数据
					mPaint.setColor(Color.parseColor("#FF2bb2ff"));
					for (int i = 0; i < nextRecordlist.size(); i++) {
						drawTimeArea(2,
								nextRecordlist.get(i).getStartTime(),
								nextRecordlist.get(i).getEndTime(), canvas,
								mPaint);
					}
				} else { // 当天没有录像
					mPaint.setColor(Color.TRANSPARENT);
					drawTimeArea(2, 0, 24 * 3600, canvas, mPaint);
				}

			} else if (TimeLineContainer.mTimeLineContainer
					.getCurrentTimeInDayIndex() == 2) {
				// 画当前显示的第一天的录像数据
				if (preRecordlist != null) {
					// 画录像数据
					mPaint.setColor(Color.parseColor("#FF2bb2ff"));
					for (int i = 0; i < preRecordlist.size(); i++) {
						drawTimeArea(1,
								preRecordlist.get(i).getStartTime(),
								preRecordlist.get(i).getEndTime(), canvas,
								mPaint);
					}
				} else { // 当天没有录像
					mPaint.setColor(Color.TRANSPARENT);
					drawTimeArea(1, 0, 24 * 3600, canvas, mPaint);
				}

				// 画当前显示的第二天的录像数据
				if (currentRecordlist != null) {
					// 画录像数据
					mPaint.setColor(Color.parseColor("#FF2bb2ff"));
					for (int i = 0; i < currentRecordlist.size(); i++) {
						drawTimeArea(2,
								currentRecordlist.get(i).getStartTime(),
								currentRecordlist.get(i).getEndTime(), canvas,
								mPaint);
					}
				} else { // 当天没有录像
					mPaint.setColor(Color.TRANSPARENT);
					drawTimeArea(1, 0, 24 * 3600, canvas, mPaint);
				}
			}
		} else if (true == Utils.isRightMoveOneDay) {// 向右移动了一天
			if (TimeLineContainer.mTimeLineContainer.getCurrentTimeInDayIndex() == 1) {
				// 画当前显示第一天录像数据
				if (currentRecordlist != null) {
					// 画录像数据
					mPaint.setColor(Color.parseColor("#FF2bb2ff"));
					for (int i = 0; i < currentRecordlist.size(); i++) {
						drawTimeArea(1,
								currentRecordlist.get(i).getStartTime(),
								currentRecordlist.get(i).getEndTime(), canvas,
								mPaint);
					}
				} else { // 当天没有录像
					mPaint.setColor(Color.TRANSPARENT);
					drawTimeArea(1, 0, 24 * 3600, canvas, mPaint);
				}
				// 画当前显示的第二天的录像数据
				if (nextRecordlist != null) {
					// 画录像数据
					mPaint.setColor(Color.parseColor("#FF2bb2ff"));
					for (int i = 0; i < nextRecordlist.size(); i++) {
						drawTimeArea(2,
								nextRecordlist.get(i).getStartTime(),
								nextRecordlist.get(i).getEndTime(), canvas,
								mPaint);
					}
				} else { // 当天没有录像
					mPaint.setColor(Color.TRANSPARENT);
					drawTimeArea(2, 0, 24 * 3600, canvas, mPaint);
				}

			} else if (TimeLineContainer.mTimeLineContainer
					.getCurrentTimeInDayIndex() == 2) {
				// 画当前显示的第二天的录像数据
				if (currentRecordlist != null) {
					// 画录像数据
					mPaint.setColor(Color.parseColor("#FF2bb2ff"));
					for (int i = 0; i < currentRecordlist.size(); i++) {
						drawTimeArea(2,
								currentRecordlist.get(i).getStartTime(),
								currentRecordlist.get(i).getEndTime(), canvas,
								mPaint);
					}
				} else { // 当天没有录像
					mPaint.setColor(Color.TRANSPARENT);
					drawTimeArea(1, 0, 24 * 3600, canvas, mPaint);
				}

				// 画当前显示的第一天的录像数据
				if (preRecordlist != null) {
					// 画录像数据
					mPaint.setColor(Color.parseColor("#FF2bb2ff"));
					for (int i = 0; i < preRecordlist.size(); i++) {
						drawTimeArea(1,
								preRecordlist.get(i).getStartTime(),
								preRecordlist.get(i).getEndTime(), canvas,
								mPaint);
					}
				} else { // 当天没有录像
					mPaint.setColor(Color.TRANSPARENT);
					drawTimeArea(1, 0, 24 * 3600, canvas, mPaint);
				}
			}
		} else { // 初始状态
			if (TimeLineContainer.mTimeLineContainer
					.getCurrentTimeInDayIndex() == 1) {// 初始画当前显示的为第一天
				// 今天录像数据
				if (currentRecordlist != null) {
					// 画录像数据
					mPaint.setColor(Color.parseColor("#FF2bb2ff"));
					for (int i = 0; i < currentRecordlist.size(); i++) {
						drawTimeArea(1,
								currentRecordlist.get(i).getStartTime(),
								currentRecordlist.get(i).getEndTime(), canvas,
								mPaint);
					}
				} else { // 当天没有录像
					mPaint.setColor(Color.TRANSPARENT);
					drawTimeArea(1, 0, 24 * 3600, canvas, mPaint);
				}
				// 明天的录像数据
				if (nextRecordlist != null) {
					// 画录像数据
					mPaint.setColor(Color.parseColor("#FF2bb2ff"));
					for (int i = 0; i < nextRecordlist.size(); i++) {
						drawTimeArea(2,
								nextRecordlist.get(i).getStartTime(),
								nextRecordlist.get(i).getEndTime(), canvas,
								mPaint);
					}
				} else { // 当天没有录像
					mPaint.setColor(Color.TRANSPARENT);
					drawTimeArea(1, 0, 24 * 3600, canvas, mPaint);
				}
			} else if (TimeLineContainer.mTimeLineContainer
					.getCurrentTimeInDayIndex() == 2) {// 初始画当前显示的为第二天
				// 昨天的录像数据
				if (preRecordlist != null) {
					mPaint.setColor(Color.parseColor("#FF2bb2ff"));
					for (int i = 0; i < preRecordlist.size(); i++) {
						drawTimeArea(1,
								preRecordlist.get(i).getStartTime(),
								preRecordlist.get(i).getEndTime(), canvas,
								mPaint);
					}
				} else { // 当天没有录像
					mPaint.setColor(Color.TRANSPARENT);
					drawTimeArea(1, 0, 24 * 3600, canvas, mPaint);
				}
				// 今天录像数据
				if (currentRecordlist != null) {
					// 画录像数据
					mPaint.setColor(Color.parseColor("#FF2bb2ff"));
					for (int i = 0; i < currentRecordlist.size(); i++) {
						drawTimeArea(2,
								currentRecordlist.get(i).getStartTime(),
								currentRecordlist.get(i).getEndTime(), canvas,
								mPaint);
					}
				} else { // 当天没有录像
					mPaint.setColor(Color.TRANSPARENT);
					drawTimeArea(1, 0, 24 * 3600, canvas, mPaint);
				}
			}
		}
	}

	public void drawTimeArea(int daySlot, int starttime, int endtime,
			Canvas canvas, Paint p) {
		// Slot 2 starts at 3.5 * mWidth + mWidth / 2 = 4 * mWidth, e.g. 4320 px for a 1080 px view
		// showing 6 hours, where the day width is also 4320.
		int recordOffset = mWidth / 2;// 第二天的起始偏移
		int minWidth = 1;// 最小宽度
		// mWidth=父容器宽度；mParentSizeTime=父容器能显示的时间
		float dayWidth = (float) mWidth / mParentSizeTime * 24;
		// Times are seconds within the day, e.g. 3600 s (1:00) at a 4320 px day width maps to 3600
		// / 86400 * 4320 = 180 px.
		float recordLeft = starttime / 86400.0f * dayWidth;// 左边界
		float recordRight = endtime / 86400.0f * dayWidth;// 右边界

		// Keeps very short or zero-length recordings visible as at least a 1 px bar.
		if (recordRight - recordLeft < minWidth)
			recordRight += minWidth;
		// Both slots add 1 px to both edges and fill from just below the band down to the bottom
		// of the view.
		if (daySlot == 1) {
			canvas.drawRect(1 + recordLeft, (float)(mHeight * 0.6 + 8),
					recordRight + 1, mHeight, p);
		}
		// A slot number other than 1 or 2 draws nothing.
		if (daySlot == 2)
			canvas.drawRect((float) (3.5 * mWidth) + recordOffset + 1 + recordLeft,
					(float)(mHeight * 0.6 + 8),
					1 + ((float) (3.5 * mWidth) + recordRight + recordOffset),
					mHeight, p);
	}
}
