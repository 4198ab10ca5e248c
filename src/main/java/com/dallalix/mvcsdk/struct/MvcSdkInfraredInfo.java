/*
 * Holds infrared settings as a control mode string and a trigger threshold byte, which default to
 * the empty string and 0.
 */
package com.dallalix.mvcsdk.struct;

//红外信息
public class  MvcSdkInfraredInfo {

	String        szControlMode = "";    //控制模式：真红外、假红外、无
	/**
	 * Signed byte, so a threshold above 127 reads back negative.
	 */
	byte          byInfraredLevel = 0;    //红外触发阈值

	public void setbyInfraredLevel(byte byInfraredLevel){
    	this.byInfraredLevel = byInfraredLevel;
    }
     
    public byte getbyInfraredLevel(){
    	return byInfraredLevel;
    }
    
    public void setszControlMode(String szControlMode){
		this.szControlMode = szControlMode;
	}

	public String getszControlMode(){
		return szControlMode;
	}
}
