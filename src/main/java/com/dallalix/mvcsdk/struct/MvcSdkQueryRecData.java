/*
 * Holds recording query results in a fixed array of 1024 MvcSdkRecDataT entries, along with a
 * finish flag, start and end times, and an nDataListLen value. The constructor pre-fills every
 * array slot and both times. The setters replace fields unchecked, so nothing keeps nDataListLen
 * consistent with the array.
 */
package com.dallalix.mvcsdk.struct;

public class  MvcSdkQueryRecData 
{
	/**
	 * The array length stays at 1024 whatever nDataListLen holds.
	 */
	MvcSdkRecDataT[] atRecDataT = new MvcSdkRecDataT[1024];
	boolean bFinish = false;
	MvcSdkTime tStartTime;
	MvcSdkTime tEndTime;
	int nDataListLen;
	
	public MvcSdkQueryRecData()
	{
		// Pre-creates every entry so each index can be filled in place, and the bound of 1024
		// matches the array size declared above.
		for(int nId=0; nId< 1024; nId++){
			this.atRecDataT[nId] = new MvcSdkRecDataT();
		}
		this.tStartTime = new MvcSdkTime();
		this.tEndTime = new MvcSdkTime();
		// Starts at 0, and setnDataListLen accepts any int, including values above 1024 or below
		// 0.
		this.nDataListLen = 0;
	}
	

	public boolean getbFinish() {
		return bFinish;
	}
	public void setbFinish(boolean _bFinish) {
		bFinish = _bFinish;
	}
	public MvcSdkRecDataT[] getAtRecDataT() {
		return atRecDataT;
	}
	public void setAtRecDataT(MvcSdkRecDataT[] _atRecDataT) {
		atRecDataT = _atRecDataT;
	}
	public MvcSdkTime gettStartTime() {
		return tStartTime;
	}
	public void settStartTime(MvcSdkTime _tStartTime) {
		tStartTime = _tStartTime;
	}
	public MvcSdkTime gettEndTime() {
		return tEndTime;
	}
	public void settEndTime(MvcSdkTime _tEndTime) {
		tEndTime = _tEndTime;
	}

	public int getnDataListLen() {
		return nDataListLen;
	}

	public void setnDataListLen(int _nDataListLen) {
		nDataListLen = _nDataListLen;
	}

}
