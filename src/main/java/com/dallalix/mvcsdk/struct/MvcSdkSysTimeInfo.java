/*
 * Holds a system time reading as a time zone string plus separate year, month, day, hour, minute
 * and second integers, each read and written through its own getter and setter.
 */
package com.dallalix.mvcsdk.struct;

//获取系统时间 TELE_GET_SYS_TIME_INFO_RSP_EVT  
public class MvcSdkSysTimeInfo {
	
	//时区
	String szTimeZone;				//"+8"	"0"	"-12"   	"timeZone":"+8"
												
	//年                                                              	
	int dwYear;  		// eg:2013 		
												
	//月                                                                	
	int dwMonth;     	// eg:3  		
														
	//日                                                          		
	int dwDay;       	// eg:4  		
														
	//时	                                                   				
	int dwHour;      	// eg:23  		
														
	//分                                                            		
	int dwMinute;    	// eg:12 		

	//秒                            
	int dwSecond;    	// eg:43 		
	
	/**
	 * Every number starts at 0 and the zone starts as an empty string, so an untouched instance
	 * reads as year 0, month 0, day 0, which is not a calendar date; set all fields before use.
	 */
	public MvcSdkSysTimeInfo(){
		szTimeZone = "";
		dwYear = 0;
		dwMonth = 0;
		dwDay = 0;
		dwHour = 0;
		dwMinute = 0;
		dwSecond = 0;
	}
	
	public void setszTimeZone(String szTimeZone) {
		this.szTimeZone = szTimeZone;
	}
	public String getszTimeZone() {
		return szTimeZone;
	}
	
	/**
	 * Setters store values as given with no range check, so a month of 13 or an hour of 25 is kept
	 * as is.
	 */
	public void setdwYear(int dwYear) {
		this.dwYear = dwYear;
	}
	public int getdwYear() {
		return dwYear;
	}
	
	public void setdwMonth(int dwMonth) {
		this.dwMonth = dwMonth;
	}
	public int getdwMonth() {
		return dwMonth;
	}
	
	public void setdwDay(int dwDay) {
		this.dwDay = dwDay;
	}
	public int getdwDay() {
		return dwDay;
	}
	
	public void setdwHour(int dwHour) {
		this.dwHour = dwHour;
	}
	public int getdwHour() {
		return dwHour;
	}
	
	public void setdwMinute(int dwMinute) {
		this.dwMinute = dwMinute;
	}
	public int getdwMinute() {
		return dwMinute;
	}
	
	public void setdwSecond(int dwSecond) {
		this.dwSecond = dwSecond;
	}
	public int getdwSecond() {
		return dwSecond;
	}
}
