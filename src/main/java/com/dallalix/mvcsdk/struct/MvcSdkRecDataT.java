/*
 * Holds the same recording fields as MvcSdkRecData, but with a long index, id and type and
 * MvcSdkTime start and end times. MvcSdkQueryRecData keeps 1024 of these entries.
 */
package com.dallalix.mvcsdk.struct;

public class  MvcSdkRecDataT 
{
	/**
	 * A long holds values beyond the int range of MvcSdkRecData, so a narrowing cast keeps only
	 * the low 32 bits, for example 4294967295 becomes -1.
	 */
	long nIndex = 0;
	long nRecId = 0;
	long nRecType = 0; //1-定时录像 2-手动录像 3-呼叫录像 4-监控录像 5-移动侦测录像 6－csam文件录像 7-sim录像
	/**
	 * Created with each instance, so a record pre-filled by MvcSdkQueryRecData already has both
	 * time objects.
	 */
	MvcSdkTime tStartTime = new MvcSdkTime();
	MvcSdkTime tEndTime = new MvcSdkTime();

	public void setnIndex(long nIndex){
    	this.nIndex = nIndex;
    }
    public long getnIndex(){
    	return nIndex;
    }
    
    public void setnRecId(long nRecId){
    	this.nRecId = nRecId;
    }
    public long getnRecId(){
    	return nRecId;
    }
    
    public void setnRecType(long nRecType){
    	this.nRecType = nRecType;
    }
    public long getnRecType(){
    	return nRecType;
    }
    
    public void settStartTime(MvcSdkTime tStartTime){
    	this.tStartTime = tStartTime;
    }
    public MvcSdkTime gettStartTime(){
    	return tStartTime;
    }
    
    public void settEndTime(MvcSdkTime tEndTime){
    	this.tEndTime = tEndTime;
    }
    public MvcSdkTime gettEndTime(){
    	return tEndTime;
    }
}
