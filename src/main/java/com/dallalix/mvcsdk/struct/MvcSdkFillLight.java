/*
 * Holds fill light settings: a mode string plus brightness and threshold levels stored as shorts.
 */
package com.dallalix.mvcsdk.struct;

//补光灯信息
public class  MvcSdkFillLight {

	String szMode = "";
	/**
	 * The setters do not enforce the 1-100 range noted here, so any short is stored, and the
	 * default of 0 lies outside that range.
	 */
	short wBrightness = 0; //亮度等级（1-100）
	short wThreshold = 0;  //亮度阈值（1-100）
    public void setszMode(String szMode){
		this.szMode = szMode;
	}

	public String getszMode(){
		return szMode;
	}
	
	public void setwBrightness(short wBrightness){
    	this.wBrightness = wBrightness;
    }
     
    public short getwBrightness(){
    	return wBrightness;
    }
    	
    public void setwThreshold(short wThreshold){
    	this.wThreshold = wThreshold;
    }
     
    public short getwThreshold(){
    	return wThreshold;
    }
}
