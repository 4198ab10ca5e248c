/*
 * Reports formatting state through a flag for whether formatting is under way and a short progress
 * value, both of which are stored unchecked.
 */
package com.dallalix.mvcsdk.struct;

public class  MvcSdkFomatState {
	//格式化中
	boolean bFomating = false;
	/**
	 * Starts at 0, and this class fixes neither its scale nor its upper bound.
	 */
	short wProgress = 0;
	
	public void setbFomating(boolean bFomating){
    	this.bFomating = bFomating;
    }
     
    public boolean getbFomating(){
    	return bFomating;
    }
    
    public void setwProgress(short wProgress){
    	this.wProgress = wProgress;
    }
     
    public short getwProgress(){
    	return wProgress;
    }
}
