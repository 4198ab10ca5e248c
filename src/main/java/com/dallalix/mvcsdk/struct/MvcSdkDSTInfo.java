/*
 * Holds a daylight saving rule made of an enable flag, a start point and an end point, and an
 * offset in minutes. The start point and the end point are each given as month, week, day and hour
 * bytes. Every field defaults to false or 0, and the setters store values unchecked. As a result,
 * this class keeps no start-before-end ordering and no calendar range rule.
 */
package com.dallalix.mvcsdk.struct;

//夏令时参数
public class  MvcSdkDSTInfo {

	/**
	 * Defaults to false, so a freshly built instance describes a disabled rule even though its
	 * other fields are zero.
	 */
	boolean     bEnable = false;
	/**
	 * The start fields and end fields are independent, and nothing ties byStartMonth to byEndMonth
	 * or checks that a month lies in 1 to 12.
	 */
	byte        byStartMonth = 0;
	byte        byStartWeek = 0;
	byte        byStartDay = 0;
	byte        byStartHour = 0;
	byte        byEndMonth = 0;
	byte        byEndWeek = 0;
	byte        byEndDay = 0;
	byte        byEndHour = 0;
	/**
	 * The offset is held in a signed byte, so 60 or 120 fit, but 180 wraps to -76 because 180 -
	 * 256 = -76.
	 */
	byte        byOffMinute = 0;
    
	public void setbEnable(boolean bEnable){
    	this.bEnable = bEnable;
    }
     
    public boolean getbEnable(){
    	return bEnable;
    }
    
    public void setbyStartMonth(byte byStartMonth){
    	this.byStartMonth = byStartMonth;
    }
     
    public byte getbyStartMonth(){
    	return byStartMonth;
    }
    
    public void setbyStartWeek(byte byStartWeek){
    	this.byStartWeek = byStartWeek;
    }
     
    public byte getbyStartWeek(){
    	return byStartWeek;
    }
   
    public void setbyStartDay(byte byStartDay){
    	this.byStartDay = byStartDay;
    }
     
    public byte getbyStartDay(){
    	return byStartDay;
    }
    
    public void setbyStartHour(byte byStartHour){
    	this.byStartHour = byStartHour;
    }
     
    public byte getbyStartHour(){
    	return byStartHour;
    }

    public void setbyEndMonth(byte byEndMonth){
    	this.byEndMonth = byEndMonth;
    }
     
    public byte getbyEndMonth(){
    	return byEndMonth;
    }
    
    public void setbyEndWeek(byte byEndWeek){
    	this.byEndWeek = byEndWeek;
    }
     
    public byte getbyEndWeek(){
    	return byEndWeek;
    }
    
    public void setbyEndDay(byte byEndDay){
    	this.byEndDay = byEndDay;
    }
     
    public byte getbyEndDay(){
    	return byEndDay;
    }
    
    public void setbyEndHour(byte byEndHour){
    	this.byEndHour = byEndHour;
    }
     
    public byte getbyEndHour(){
    	return byEndHour;
    }
    
    public void setbyOffMinute(byte byOffMinute){
    	this.byOffMinute = byOffMinute;
    }
     
    public byte getbyOffMinute(){
    	return byOffMinute;
    }
}
