/*
 * Declares only the constructor that layout inflation calls, and adds no drawing, state or adapter
 * of its own.
 */
package com.dallalix.TimePicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A wheel that picks one item of a WheelAdapter.
 */
public class WheelView extends View {

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
