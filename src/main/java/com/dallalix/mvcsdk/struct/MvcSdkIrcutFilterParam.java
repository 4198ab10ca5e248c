/*
 * Mirrors MvcSdkIrcutFilterInfo field for field and adds a byVideoSource byte ahead of the IRCUT
 * settings. The fields are the type, trigger and day-to-night level and time strings, a photo
 * response level byte, an all-day window and seven weekday windows. Every field has a default and
 * an unchecked setter. The two schedule objects are built with the instance, so they start
 * non-null and are shared by reference through their getters.
 */
package com.dallalix.mvcsdk.struct;

public class  MvcSdkIrcutFilterParam {

	/**
	 * This is the field that MvcSdkIrcutFilterInfo does not have, so converting between the two
	 * classes needs it handled separately.
	 */
	byte           byVideoSource = 0;
	String        szircutfiltertype = "";/* IRCUT工作类型*/
	String         sztrigger         = "";/* IRCUT切换触发条件*/
	String         szdaytonightlevel = ""; /* IRCUT白天切换夜间的切换亮度*/
	String         szdaytonighttime  = "";/* IRCUT白天切换夜间的切换时间*/
	/**
	 * Stored as given, with no clamp to [1,3], so the untouched default of 0 is out of that range.
	 */
	byte           byPhotoLevel = 0;     /* IRCUT光敏切换的响应级别[1,3] 数字越大响应级别越好(图像质量)*/
	
	/**
	 * Created along with the instance, and its getter returns this object itself, so changes made
	 * through it persist here.
	 */
	MvcSdkIrcutFixTime        tIrcutTimeAll = new MvcSdkIrcutFixTime();   /* 全天定时时间段*/
	/**
	 * Its constructor pre-creates seven MvcSdkIrcutFixTime slots, indexed 0 to 6.
	 */
	MvcSdkIrcutWeekTime       tIrcutTimeWeekDay = new MvcSdkIrcutWeekTime();   /* 每天定时时间段以星期为单位*/
	

	public void setbyVideoSource(byte byVideoSource){
    	this.byVideoSource = byVideoSource;
    }
     
    public byte getbyVideoSource(){
    	return byVideoSource;
    }
    
	public void setszircutfiltertype(String szircutfiltertype){
		this.szircutfiltertype = szircutfiltertype;
	}

	public String getszircutfiltertype(){
		return szircutfiltertype;
	}
	
	public void setsztrigger(String sztrigger){
		this.sztrigger = sztrigger;
	}
	
	public String getsztrigger(){
		return sztrigger;
	}
	
	public void setszdaytonightlevel(String szdaytonightlevel){
		this.szdaytonightlevel = szdaytonightlevel;
	}

	public String getszdaytonightlevel(){
		return szdaytonightlevel;
	}
	
	public void setszdaytonighttime(String szdaytonighttime){
		this.szdaytonighttime = szdaytonighttime;
	}

	public String getszdaytonighttime(){
		return szdaytonighttime;
	}

	public void setbyPhotoLevel(byte byPhotoLevel){
    	this.byPhotoLevel = byPhotoLevel;
    }
     
    public byte getbyPhotoLevel(){
    	return byPhotoLevel;
    }
    
    public void settIrcutTimeAll(MvcSdkIrcutFixTime tIrcutTimeAll){
		this.tIrcutTimeAll = tIrcutTimeAll;
	}

	public MvcSdkIrcutFixTime gettIrcutTimeAll(){
		return tIrcutTimeAll;
	}
	
	/**
	 * Replaces the whole weekday schedule with the given object and does not check whether it is
	 * null.
	 */
	public void settIrcutTimeWeekDay(MvcSdkIrcutWeekTime tIrcutTimeWeekDay){
		this.tIrcutTimeWeekDay = tIrcutTimeWeekDay;
	}

	public MvcSdkIrcutWeekTime gettIrcutTimeWeekDay(){
		return tIrcutTimeWeekDay;
	}
	
}
