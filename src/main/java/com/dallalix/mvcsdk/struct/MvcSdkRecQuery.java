/*
 * Holds the parameters of a recording search: window, device and channel bytes, an event flag, and
 * a start and end MvcSdkTime, each read and written through plain accessors.
 */
package com.dallalix.mvcsdk.struct;

//录像查询结构体定义
public class MvcSdkRecQuery {

	//窗口号
	byte 		m_byWinId;       					// 窗口号
	//设备号
	byte 		m_byDevId;       					// 设备号
	//通道号
	byte 		m_byChnId;       					// 通道号,0x00:全部通道
	//事件标志
	byte 		m_byEventFlag;   					// 事件标志,0x00:不带事件标志,0x01:带事件标志

	//录像开始时间
	MvcSdkTime  	m_tStartTime;    	// 开始时间
	//录像结束时间
	MvcSdkTime 	m_tEndTime;      	// 结束时间
	                                    
	/**
	 * Every byte starts at 0x00, so an unset channel means all channels and an unset flag means no
	 * event filter; both times start as fresh MvcSdkTime objects rather than null.
	 */
	public MvcSdkRecQuery(){
		m_byWinId = 0x00;
		m_byDevId = 0x00;
		m_byChnId = 0x00;
		m_byEventFlag = 0x00;
		m_tStartTime = new MvcSdkTime();
		m_tEndTime = new MvcSdkTime();
	}
	public void setM_byWinId(byte m_byWinId) {
		this.m_byWinId = m_byWinId;
	}
	public byte getM_byWinId() {
		return m_byWinId;
	}
	public void setM_byDevId(byte m_byDevId) {
		this.m_byDevId = m_byDevId;
	}
	public byte getM_byDevId() {
		return m_byDevId;
	}
	
	public void setM_byChnId(byte m_byChnId) {
		this.m_byChnId = m_byChnId;
	}
	public byte getM_byChnId() {
		return m_byChnId;
	}
	public byte getByEventFlag() {
		return m_byEventFlag;
	}
	public void setByEventFlag(byte byEventFlag) {
		this.m_byEventFlag = byEventFlag;
	}
	/**
	 * Returns the held instance, not a copy, so editing the returned time edits the query.
	 */
	public MvcSdkTime gettStartTime() {
		return m_tStartTime;
	}
	/**
	 * Stores the given object itself, so later changes the caller makes to it show up in this
	 * query.
	 */
	public void settStartTime(MvcSdkTime tStartTime) {
		this.m_tStartTime = tStartTime;
	}
	public MvcSdkTime gettEndTime() {
		return m_tEndTime;
	}
	public void settEndTime(MvcSdkTime tEndTime) {
		this.m_tEndTime = tEndTime;
	}
	
}
