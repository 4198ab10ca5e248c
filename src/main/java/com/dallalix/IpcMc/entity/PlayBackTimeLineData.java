/*
 * Holds one recording's span as two ints. PlayViewFragment matches a time to it with the start
 * inclusive and the end exclusive.
 */
package com.dallalix.IpcMc.entity;

/**
 * One recording on the timeline: start and end in seconds from the day's midnight.
 */
public class PlayBackTimeLineData {
	private int startTime;
	private int endTime;

	public int getStartTime() {
		return startTime;
	}

	public void setStartTime(int startTime) {
		this.startTime = startTime;
	}

	public int getEndTime() {
		return endTime;
	}

	public void setEndTime(int endTime) {
		this.endTime = endTime;
	}
}
