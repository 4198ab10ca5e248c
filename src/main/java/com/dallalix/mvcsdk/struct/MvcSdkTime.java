/*
 * Broken-down time with public fields plus getters and setters. The byte fields are signed, which
 * still covers the 0-59 and 1-31 ranges.
 */
package com.dallalix.mvcsdk.struct;

/**
 * 时间: year, month (1-12), day, hour, minute, second.
 */
public class MvcSdkTime {
	public short wYear;
	public byte byMonth;
	public byte byDay;
	public byte byHour;
	public byte byMinute;
	public byte bySecond;

	public short getwYear() {
		return wYear;
	}

	public void setwYear(short wYear) {
		this.wYear = wYear;
	}

	public byte getByMonth() {
		return byMonth;
	}

	public void setByMonth(byte byMonth) {
		this.byMonth = byMonth;
	}

	public byte getByDay() {
		return byDay;
	}

	public void setByDay(byte byDay) {
		this.byDay = byDay;
	}

	public byte getByHour() {
		return byHour;
	}

	public void setByHour(byte byHour) {
		this.byHour = byHour;
	}

	public byte getByMinute() {
		return byMinute;
	}

	public void setByMinute(byte byMinute) {
		this.byMinute = byMinute;
	}

	public byte getBySecond() {
		return bySecond;
	}

	public void setBySecond(byte bySecond) {
		this.bySecond = bySecond;
	}

	/**
	 * Named ToString, so it does not override toString, and string concatenation still uses
	 * Object's form. It pads to a fixed width, so hour 7 and minute 5 print as 07:05.
	 */
	public String ToString() {
		return String.format("%04d-%02d-%02d %02d:%02d:%02d", wYear, byMonth, byDay, byHour, byMinute, bySecond);
	}
}
