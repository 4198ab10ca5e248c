/*
 * Wraps the one text state value sent in a set-storage-state request, starting as an empty string.
 */
package com.dallalix.mvcsdk.struct;

//设置磁盘状态 TELE_SET_STORAGE_STATE_REQ_CMD
public class MvcSdkStorageState {
	
	//状态为 MVC_STORAGE_STATE_INITIALIZE
	String szState = "";
	
	public MvcSdkStorageState(){
		szState = "";
	}
	
	 public void setszState(String _szState){
		 szState = _szState;
	}
	 
	 public String getszState(){
		 return szState;
	 }
	
}
