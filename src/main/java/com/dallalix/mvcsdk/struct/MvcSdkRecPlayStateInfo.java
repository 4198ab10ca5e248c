/*
 * Reports playback state as a state string, a play time held as an MvcSdkTime object, and an int
 * timestamp. These default to the empty string, a fresh time object and 0.
 */
package com.dallalix.mvcsdk.struct;

public class MvcSdkRecPlayStateInfo 
{
	String szState = "";
	MvcSdkTime tPlayTime = new MvcSdkTime();
	/**
	 * Signed int, so an unsigned 32-bit value above 2147483647 reads back negative.
	 */
	int dwTimeStamp = 0;
	

	public String getszState() {
		return szState;
	}
	public void setszState(String _szState) {
		szState = _szState;
	}
	public int getdwTimeStamp() {
		return dwTimeStamp;
	}
	public void setdwTimeStamp(int _dwTimeStamp) {
		dwTimeStamp = _dwTimeStamp;
	}
	public MvcSdkTime gettPlayTime() {
		return tPlayTime;
	}
	public void settPlayTime(MvcSdkTime _tPlayTime) {
		tPlayTime = _tPlayTime;
	}
	
	
}
