package com.dallalix.mvcsdk.struct;

public class MvcSdkP2pId 
{
	/**
	 * This starts null. getachP2pId and setachP2pId read and write this id.
	 */
	String achP2pId;

	public String getachP2pId() {
		return achP2pId;
	}
	public void setachP2pId(String _achP2pId) {
		achP2pId = _achP2pId;
	}
	
}
