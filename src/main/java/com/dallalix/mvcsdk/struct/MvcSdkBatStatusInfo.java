/*
 * Holds a single battery status code as a short, read and written through plain accessors, with a
 * default of 0.
 */
package com.dallalix.mvcsdk.struct;

public class  MvcSdkBatStatusInfo {
	short wBatteryStatus = 0; //0-没有电池、1-正在充电、2-充电完成、3-没有充电

    public void setwBatteryStatus(short wBatteryStatus){
    	this.wBatteryStatus = wBatteryStatus;
    }
     
    public short getwBatteryStatus(){
    	return wBatteryStatus;
    }
}
