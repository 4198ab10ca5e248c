/*
 * Holds device identity strings (name, model, serial, hardware version and software version) plus
 * a video count byte. The string fields start as empty strings rather than null, so a fresh
 * instance can be read without null checks. The setters still store null if null is passed.
 */
package com.dallalix.mvcsdk.struct;

//设备信息
public class  MvcSdkDeviceInfo {
	String  szDevName = "";     //设备名称
	String  szDevType = "";     //设备型号
	String  szSerial = "";      //设备序列号
	String  szVerHard = "";     //硬件版本号
	String  szVerSoft = "";     //软件版本号
	/**
	 * Signed byte, so a count above 127 reads back negative, for example 130 becomes -126.
	 */
	byte       byNumVideo = 0;

	
	public void setszDevName(String szDevName){
		this.szDevName = szDevName;
	}

	public String getszDevName(){
		return szDevName;
	}
	
	public void setszDevType(String szDevType){
		this.szDevType = szDevType;
	}
	public String getszDevType(){
		return szDevType;
	}
	
	public void setszSerial(String szSerial){
		this.szSerial = szSerial;
	}
	public String getszSerial(){
		return szSerial;
	}
	
	public void setszVerHard(String szVerHard){
		this.szVerHard = szVerHard;
	}
	public String getszVerHard(){
		return szVerHard;
	}
	
	public void setszVerSoft(String szVerSoft){
		this.szVerSoft = szVerSoft;
	}
	public String getszVerSoft(){
		return szVerSoft;
	}
	
	public void setbyNumVideo(byte byNumVideo){
		this.byNumVideo = byNumVideo;
	}
	public byte getbyNumVideo(){
		return byNumVideo;
	}
}
