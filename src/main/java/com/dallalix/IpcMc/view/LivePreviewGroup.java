/*
 * Lays its children out either as a grid of preview cells or, in single-column mode, as a
 * horizontal strip of full-size pages that are switched by scrolling. setChannelWorkMode picks the
 * cell count and column count, and onMeasure and onLayout both read that pair. onMeasure measures
 * at most the first count children with an AT_MOST limit. onLayout then splits the view's own size
 * into equal cells, re-measuring any child whose size differs. setToScreen and adjustCurrentScreen
 * scroll the strip to the page kept in mCurScreen.
 */
package com.dallalix.IpcMc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.dallalix.IpcMc.utils.Utils;

// 自定义浏览控件
public class LivePreviewGroup extends ViewGroup {
	/**
	 * Page index in single-column mode; set by setToScreen and reused by adjustCurrentScreen.
	 */
	private int mCurScreen;
	private int mMaxChildWidth = 0; 
	private int mMaxChildHeight = 0;
	private int count = 4; // 浏览窗口数量
	private int margin = 1;
	private int colums = 2;

	public LivePreviewGroup(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public LivePreviewGroup(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LivePreviewGroup(Context context) {
		super(context);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {

		int height = bottom - top;
		int width = right - left;

		// 布局所有视图
		int rowNum = 1;

		// Rows round up, e.g. count 9 with 3 columns gives 3 rows, and count 5 with 2 columns
		// gives 3.
		if (count % colums == 0) {
			rowNum = count / colums;
		} else {

			rowNum = count / colums + 1;
		}
		// 单列时只有一行
		if (colums == 1) {
			// Single-column children are placed side by side, not stacked, so there is only one
			// row.
			rowNum = 1;
		}

		if (count != 0) {
			// Worked example: width 1081, margin 1, 2 columns gives (1081 - 1) / 2 = 540; height
			// 801 with 2 rows gives (801 - 2) / 2 = 399, because a margin is taken above every
			// row.
			int childW = (width - margin * (colums - 1)) / colums;
			int childH = (height - margin * rowNum) / rowNum;
			// t starts at margin, so each row, including the first, has a gap above it.
			int l = 0, t = margin;

			// 多列时按网格排列
			if (colums != 1) {
				for (int i = 0; i < rowNum; i++) {
					for (int j = 0; j < colums; j++) {
						// Children are filled row by row; the first missing child ends layout, and
						// later cells stay unplaced.
						View childView = getChildAt(colums * i + j);
						if (childView == null) {
							return;
						}
						l = childW * j + margin * j;

						// 视图与布局所给的宽高不同
						// 必须用measure方法调整大小 否则宽高属性没变
						if ((childW != childView.getMeasuredWidth())
								|| (childH != childView.getMeasuredHeight())) {
							// Exact specs force the child's measured size to match the cell it is
							// given.
							childView.measure(
									MeasureSpec.makeMeasureSpec(childW,
											MeasureSpec.EXACTLY),
									MeasureSpec.makeMeasureSpec(childH,
											MeasureSpec.EXACTLY));
						}

						childView.layout(l, t, l + childW, t + childH);
					}
					// Moves down one cell height plus one margin for the next row.
					t += +margin + childH;
				}

			} else {
				// 单列时横向依次排列，每个子视图占满整个控件
				for (int i = 0; i < count; i++) {
					View childView = getChildAt(i);
					// Each child fills the whole view and sits one view-width to the right of the
					// previous one, so only the scrolled-to page is visible.
					childView.layout(l, t, l + width, t + height);
					Log.v("ScreenWH","Width:" + Utils.getScreenWidth() + ";Hight:"+ Utils.getScreenHeight());
					l = l + width;

				}
			}
		}

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Maxima are reset on every pass so a shrinking child can lower the result.
		mMaxChildWidth = 0;
		mMaxChildHeight = 0;

		// Children get the parent's full size as an upper bound, whatever mode the parent passed.
		int widthMode = MeasureSpec.AT_MOST;
		int heightMode = MeasureSpec.AT_MOST;
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		int w = MeasureSpec.makeMeasureSpec(widthSize, widthMode);
		int h = MeasureSpec.makeMeasureSpec(heightSize, heightMode);
		count = getCount();

		if (count != 0) {

			for (int index = 0; index < count; index++) {
				final View child = getChildAt(index);

				// GONE children add nothing to the maxima.
				if (child.getVisibility() != GONE) {
					child.measure(w, h);
					mMaxChildWidth = Math.max(mMaxChildWidth,
							child.getMeasuredWidth());
					mMaxChildHeight = Math.max(mMaxChildHeight,
							child.getMeasuredHeight());
				}
			}

			setMeasuredDimension(resolveSize(mMaxChildWidth, widthMeasureSpec),
					resolveSize(mMaxChildHeight, heightMeasureSpec));

		} else {
			// With no cells, the base measurement runs with the AT_MOST specs.
			super.onMeasure(w, h);
		}
	}
	
	/**
	 * Only 1, 4, 9 and 16 are accepted; any other value keeps the current count and columns.
	 */
	public void setChannelWorkMode(int num) {
		switch (num) {
		case 1: {
			setCount(1);
			setColums(1);
		}
			break;
		case 4: {
			setCount(4);
			setColums(2);
		}
			break;
		case 9: {
			setCount(9);
			setColums(3);
		}
			break;
		case 16: {
			setCount(16);
			setColums(4);
		}
			break;
		default:
			break;
		}
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getCount() {
		return count;
	}

	public void setColums(int colums) {
		this.colums = colums;
	}

	public int getColums() {
		return colums;
	}

	public void setToScreen(int whichScreen) {
		mCurScreen = whichScreen;
		// The scroll offset lines up with the pages only when this view is as wide as the screen.
		scrollTo(Utils.getScreenWidth() * whichScreen, 0);
		postInvalidate();
	}

	public void adjustCurrentScreen(int screenWidth) {
		// Recomputes the offset from a caller-supplied width while keeping the same page index.
		scrollTo(mCurScreen * screenWidth, 0);
	}

	public int getCurScreen() {
		return mCurScreen;
	}

}
