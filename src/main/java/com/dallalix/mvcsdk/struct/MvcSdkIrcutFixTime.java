/*
 * Holds one time window as start and end strings plus an enable flag. MvcSdkIrcutFilterInfo and
 * MvcSdkIrcutFilterParam use it for the all-day slot, and MvcSdkIrcutWeekTime uses it for each
 * weekday slot.
 */
package com.dallalix.mvcsdk.struct;

public class MvcSdkIrcutFixTime {
	
	String         szstarttime = "";/* 开始时间*/
	String         szendtime   = ""; /* 结束时间*/
	/**
	 * Defaults to false, so an untouched window stays off even when its times are set.
	 */
	boolean        bEnable = false;          /* 全天定时是否使用*/
	
	public void setszstarttime(String szstarttime){
		this.szstarttime = szstarttime;
	}

	public String getszstarttime(){
		
		return szstarttime;
	}
	
	public void setszendtime(String szendtime){
		this.szendtime = szendtime;
	}
	
	public String getszendtime(){
		return szendtime;
	}
	
	public void setbEnable(boolean bEnable){
    	this.bEnable = bEnable;
    }
     
    public boolean getbEnable(){
    	return bEnable;
    }
}
