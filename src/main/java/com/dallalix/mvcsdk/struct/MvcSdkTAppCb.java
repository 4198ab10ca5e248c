/*
 * Holds one callback record: window, message type, error number, application context, session,
 * return and reserved codes, a date and time split into six integers, and a progress value in
 * seconds and percent. ByteToAppCb passes a message byte buffer, a start offset and a target
 * record to MvcSdkNtv.CByteToAppCb and returns that call's result. The rest of the class is plain
 * accessors.
 */
package com.dallalix.mvcsdk.struct;

import com.dallalix.mvcsdk.ntv.MvcSdkNtv;

public class MvcSdkTAppCb {
	int	 nAcWinId;		// Window Number
	int	 nAcMsgTp;		// Message Type
	int  nAcErrNo;		// Error Number
	/**
	 * The context is a long while the other identifiers are int, so it can carry a 64-bit value.
	 */
	long nAcCtxt;		// Application Context

	int  nAcSesn;		// Signal Session
	int  nAcRetn;		// Signal Return
	int  nAcRsvd;		// Signal Reserved
	
	int  nYear;
	int  nMonth;
	int  nDay;
	
	int  nHour;
	int  nMinute;
	int  nSecond;
	
	/**
	 * Both progress values are long and start at 0 like every other field, because the constructor
	 * sets nothing.
	 */
	long dwProgressSecond;
	long dwProgressPercent;
	
	public 
	MvcSdkTAppCb(){
	}
	
	public int getnAcWinId() {
		return nAcWinId;
	}

	public void setnAcWinId(int nAcWinId) {
		this.nAcWinId = nAcWinId;
	}

	public int getnAcMsgTp() {
		return nAcMsgTp;
	}

	public void setnAcMsgTp(int nAcMsgTp) {
		this.nAcMsgTp = nAcMsgTp;
	}

	public int getnAcErrNo() {
		return nAcErrNo;
	}

	public void setnAcErrNo(int nAcErrNo) {
		this.nAcErrNo = nAcErrNo;
	}

	public long getnAcCtxt() {
		return nAcCtxt;
	}

	public void setnAcCtxt(long nAcCtxt) {
		this.nAcCtxt = nAcCtxt;
	}

	public int getnAcSesn() {
		return nAcSesn;
	}

	public void setnAcSesn(int nAcSesn) {
		this.nAcSesn = nAcSesn;
	}

	public int getnAcRetn() {
		return nAcRetn;
	}

	public void setnAcRetn(int nAcRetn) {
		this.nAcRetn = nAcRetn;
	}

	public int getnAcRsvd() {
		return nAcRsvd;
	}

	public void setnAcRsvd(int nAcRsvd) {
		this.nAcRsvd = nAcRsvd;
	}

	public int getnYear() {
		return nYear;
	}

	public void setnYear(int nYear) {
		this.nYear = nYear;
	}

	public int getnMonth() {
		return nMonth;
	}

	public void setnMonth(int nMonth) {
		this.nMonth = nMonth;
	}

	public int getnDay() {
		return nDay;
	}

	public void setnDay(int nDay) {
		this.nDay = nDay;
	}

	public int getnHour() {
		return nHour;
	}

	public void setnHour(int nHour) {
		this.nHour = nHour;
	}

	public int getnMinute() {
		return nMinute;
	}

	public void setnMinute(int nMinute) {
		this.nMinute = nMinute;
	}

	public int getnSecond() {
		return nSecond;
	}

	public void setnSecond(int nSecond) {
		this.nSecond = nSecond;
	}
	
	public long getdwProgressSecond() {
		return dwProgressSecond;
	}

	public void setdwProgressSecond(long dwProgressSecond) {
		this.dwProgressSecond = dwProgressSecond;
	}

	public long getdwProgressPercent() {
		return dwProgressPercent;
	}

	public void setdwProgressPercent(long dwProgressPercent) {
		this.dwProgressPercent = dwProgressPercent;
	}
	

	
	/**
	 * Works on pPrmt rather than on this instance: calling a.ByteToAppCb(buf, 0, b) passes b, so a
	 * serves only as the receiver of the call.
	 */
	public int ByteToAppCb(byte  []msgBody, int nMovePos, MvcSdkTAppCb pPrmt) {
		return MvcSdkNtv.CByteToAppCb(msgBody, nMovePos, pPrmt);
	}
}
