/*
 * Describes one recording with index, id and type ints plus start and end times held as TTIMEEX
 * objects created with each instance.
 */
package com.dallalix.mvcsdk.struct;

public class  MvcSdkRecData 
{
	int nIndex = 0;
	int nRecId = 0;
	/**
	 * MvcSdkRecDataT holds the same three fields as longs, with MvcSdkTime objects in place of
	 * TTIMEEX.
	 */
	int nRecType = 0; //1-定时录像 2-手动录像 3-呼叫录像 4-监控录像 5-移动侦测录像 6－csam文件录像 7-sim录像
	/**
	 * The getters return these objects directly, so edits made through them change this record.
	 */
	TTIMEEX tStartTime = new TTIMEEX();
	TTIMEEX tEndTime = new TTIMEEX();

	public void setnIndex(int nIndex){
    	this.nIndex = nIndex;
    }
    public int getnIndex(){
    	return nIndex;
    }
    
    public void setnRecId(int nRecId){
    	this.nRecId = nRecId;
    }
    public int getnRecId(){
    	return nRecId;
    }
    
    public void setnRecType(int nRecType){
    	this.nRecType = nRecType;
    }
    public int getnRecType(){
    	return nRecType;
    }
    
    public void settStartTime(TTIMEEX tStartTime){
    	this.tStartTime = tStartTime;
    }
    public TTIMEEX gettStartTime(){
    	return tStartTime;
    }
    
    public void settEndTime(TTIMEEX tEndTime){
    	this.tEndTime = tEndTime;
    }
    public TTIMEEX gettEndTime(){
    	return tEndTime;
    }
}
