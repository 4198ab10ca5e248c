package com.dallalix.mvcsdk.struct;

public class MvcSdkP2pId 
{
	/**
	 * This starts null. getachAddress and setachAddress read and write this id.
	 */
	String achP2pId;

	public String getachAddress() {
		return achP2pId;
	}
	public void setachAddress(String _achAddress) {
		achP2pId = _achAddress;
	}
	
}
