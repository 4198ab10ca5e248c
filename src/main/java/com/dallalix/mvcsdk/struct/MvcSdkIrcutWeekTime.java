/*
 * Holds seven MvcSdkIrcutFixTime windows, one for each weekday index from 0 to 6.
 */
package com.dallalix.mvcsdk.struct;

public class MvcSdkIrcutWeekTime {
	
	MvcSdkIrcutFixTime[]    tIrcutWeekdayTime ;	 /* 周*/
	
	public MvcSdkIrcutWeekTime(){
		// The loop below fills every slot, so callers can set fields on any index without
		// allocating.
		tIrcutWeekdayTime =     new MvcSdkIrcutFixTime[7]; 
		for(int nId=0; nId< 7; nId++){
			tIrcutWeekdayTime[nId] = new MvcSdkIrcutFixTime();
		}
	}
	
	/**
	 * Replaces the array as a whole without checking that its length is 7.
	 */
	public void settIrcutWeekdayTime(MvcSdkIrcutFixTime[] tIrcutWeekdayTime){
		this.tIrcutWeekdayTime = tIrcutWeekdayTime;
	}

	public MvcSdkIrcutFixTime[] gettIrcutWeekdayTime(){
		return tIrcutWeekdayTime;
	}
}
