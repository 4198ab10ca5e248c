/*
 * Carries four image color levels (brightness, contrast, saturation and hue) as signed bytes. Each
 * level defaults to 0 and has a getter and setter pair that does no range check. Because a Java
 * byte spans -128 to 127, a device level of 200 stored here reads back as -56, so an unsigned
 * reading needs masking with 0xFF.
 */
package com.dallalix.mvcsdk.struct;

public class  MvcSdkColorInfo {
	
	byte byBrightnessLevel = 0;      //亮度等级
    byte bycContrastLevel = 0;       //对比度等级
    byte bySaturationLevel = 0;      //饱和度等级
    byte byHueLevel = 0;             //色度等级

    /**
     * Stores the value exactly as given, so any byte is accepted with no clamping.
     */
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
