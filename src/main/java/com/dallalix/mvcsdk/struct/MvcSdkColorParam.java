/*
 * Carries the same four color levels as MvcSdkColorInfo plus a byVideoSource byte. Every field
 * defaults to 0 and is set and read through unchecked accessor pairs.
 */
package com.dallalix.mvcsdk.struct;

public class  MvcSdkColorParam {
	/**
	 * This is the only field that MvcSdkColorInfo lacks, so copying between the two classes moves
	 * the four level fields and leaves this one to be set separately.
	 */
	byte byVideoSource = 0;
	byte byBrightnessLevel = 0;      //亮度等级
    byte bycContrastLevel = 0;       //对比度等级
    byte bySaturationLevel = 0;      //饱和度等级
    byte byHueLevel = 0;             //色度等级

    /**
     * The value is stored unchecked and signed, so (byte)200 reads back as -56.
     */
    public void setbyVideoSource(byte byVideoSource){
    	this.byVideoSource = byVideoSource;
    }
     
    public byte getbyVideoSource(){
    	return byVideoSource;
    }
    
    public void setbyBrightnessLevel(byte byBrightnessLevel){
    	this.byBrightnessLevel = byBrightnessLevel;
    }
     
    public byte getbyBrightnessLevel(){
    	return byBrightnessLevel;
    }
    
    public void setbycContrastLevel(byte bycContrastLevel){
    	this.bycContrastLevel = bycContrastLevel;
    }
     
    public byte getbycContrastLevel(){
    	return bycContrastLevel;
    }
    
    public void setbySaturationLevel(byte bySaturationLevel){
    	this.bySaturationLevel = bySaturationLevel;
    }
     
    public byte getbySaturationLevel(){
    	return bySaturationLevel;
    }
    
    public void setbyHueLevel(byte byHueLevel){
    	this.byHueLevel = byHueLevel;
    }
     
    public byte getbyHueLevel(){
    	return byHueLevel;
    }
}
