/*
 * Callbacks a wheel view fires when its scrolling starts and finishes.
 */
package com.dallalix.TimePicker;

public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
