/*
 * Carries the same infrared fields as MvcSdkInfraredInfo plus a byVideoSource byte. All three
 * fields default to 0 or the empty string, and the setters store values unchecked.
 */
package com.dallalix.mvcsdk.struct;

public class  MvcSdkInfraredParam {
	/**
	 * This is the one field MvcSdkInfraredInfo lacks, so a copy between the two classes must set
	 * it on its own.
	 */
	byte           byVideoSource = 0;
	String        szControlMode = "";    //控制模式：真红外、假红外、无
	byte          byInfraredLevel = 0;    //红外触发阈值
	
	public void setbyVideoSource(byte byVideoSource){
    	this.byVideoSource = byVideoSource;
    }
     
    public byte getbyVideoSource(){
    	return byVideoSource;
    }
	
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
