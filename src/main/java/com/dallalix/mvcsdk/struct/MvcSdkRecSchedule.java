/*
 * Carries a recording schedule policy: an enable flag plus four text settings for prepare time,
 * delay time, recording type and encoding strategy, each exposed through a getter and setter pair.
 */
package com.dallalix.mvcsdk.struct;

//录像计划策略     	[TELE_GET_REC_SCHEDULE_RSP_EVT]
public class MvcSdkRecSchedule {
		 		 			                     
	//录像是否启用   
	boolean 		bEnable;					// 是否启用	0、不启用 1、启用		
																		
	//录像准备时间                          	
	String 			szPrepareTime;				//录像准备时间(2,4,6,8),单位秒  "2"
																			
	//延时录像时间                          	
	String 			szDelayTime;				//录像延时时间(5,10,20,30,60),单位秒  "2"
																		
	//录像类型                              	
	String 			szRecType;     				//MEDIA_RECTYPE_HAND ,手动
											//MEDIA_RECTYPE_AUTO,自动
										
	//录像策略		                        	
	String 			szESPS;       				//表示录像编码策略
												 //MEDIA_ESPS_BASE,IPC参数
												 //MEDIA_ESPS_CUSTOM,自定义参数, IPC定义

	
	public MvcSdkRecSchedule(){
		// All text fields start as empty strings rather than null, so callers can read them before
		// any setter runs without a null check.
		bEnable = false;
		szPrepareTime = "";
		szDelayTime = "";
		szRecType = "";
		szESPS = "";
	}
	
	public void setbEnable(boolean bEnable) {
		this.bEnable = bEnable;
	}
	public boolean getbEnable() {
		return bEnable;
	}
	
	/**
	 * The value is kept as text, and no check is made that it is one of the listed second values;
	 * passing "3" stores "3" unchanged.
	 */
	public void setszPrepareTime(String szPrepareTime) {
		this.szPrepareTime = szPrepareTime;
	}
	public String getszPrepareTime() {
		return szPrepareTime;
	}
	
	public void setszDelayTime(String szDelayTime) {
		this.szDelayTime = szDelayTime;
	}
	public String getszDelayTime() {
		return szDelayTime;
	}
	
	public void setszRecType(String szRecType) {
		this.szRecType = szRecType;
	}
	public String getszRecType() {
		return szRecType;
	}
	
	public void setszESPS(String szESPS) {
		this.szESPS = szESPS;
	}
	public String getszESPS() {
		return szESPS;
	}	
	
}
