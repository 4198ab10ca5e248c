/*
 * Holds NTP automatic time settings: an on flag, a mode byte, a server URL, a server port and a
 * time speed value, with a getter and setter for each.
 */
package com.dallalix.mvcsdk.struct;

//NTP自动配置信息     	[TELE_GET_NTP_INFO_RSP_EVT]
public class MvcSdkTimeAutoInfo {
		 		 			                     
	//是否启用NTP 
	boolean 			bAuto;							// 是否开启NTP校时
		                                       
	//工作模式
	byte 				byMode;							// 0 - 以太网方式
															// 1 - 安广网配置  
	                                                        
	//指定的NTP服务器URL                         	
	String				szNtpUrl;						//内容为字符串	  

	 //指定的NTP服务器端口                       	
	 short				wNtpPort;  						
	
	 short				wNtpTimeSpeed;  
	                                                        
	public MvcSdkTimeAutoInfo(){
		bAuto = false;
		byMode = 0;
		szNtpUrl = "";
		wNtpPort = 0;
		wNtpTimeSpeed = 0;
	}
	
	public void setbAuto(boolean bAuto) {
		this.bAuto = bAuto;
	}
	public boolean getbAuto() {
		return bAuto;
	}
	
	public void setbyMode(byte byMode) {
		this.byMode = byMode;
	}
	public byte getbyMode() {
		return byMode;
	}
	
	public void setszNtpUrl(String szNtpUrl) {
		this.szNtpUrl = szNtpUrl;
	}
	public String getszNtpUrl() {
		return szNtpUrl;
	}
	
	/**
	 * The port is a signed short, so ports above 32767 must be passed wrapped: 40000 is stored as
	 * -25536 and reads back that way, and getwNtpPort() & 0xFFFF recovers 40000.
	 */
	public void setwNtpPort(short wNtpPort) {
		this.wNtpPort = wNtpPort;
	}
	public short getwNtpPort() {
		return wNtpPort;
	}
				
	public void setwNtpTimeSpeed(short wNtpTimeSpeed) {
		this.wNtpTimeSpeed = wNtpTimeSpeed;
	}
	public short getwNtpTimeSpeed() {
		return wNtpTimeSpeed;
	}	
}
