/*
 * Carries login inputs: a login type, an address string, an HTTP port and a subscribe flag.
 */
package com.dallalix.mvcsdk.struct;

public class MvcSdkNvrLoginParam 
{
	/**
	 * These fields have no initializers, so the ints start at 0, the flag at false and achAddress
	 * at null, unlike the structs here that default their strings to empty.
	 */
	int nLoginType;
	String achAddress;
	int nHttpPort;
	boolean bSubscribe;
	
	public int getnLoginType() {
		return nLoginType;
	}
	public void setnLoginType(int _nLoginType) {
		nLoginType = _nLoginType;
	}
	public String getachAddress() {
		return achAddress;
	}
	public void setachAddress(String _achAddress) {
		achAddress = _achAddress;
	}
	public int getnHttpPort() {
		return nHttpPort;
	}
	public void setnHttpPort(int _nHttpPort) {
		nHttpPort = _nHttpPort;
	}
	public boolean getbSubscribe() {
		return bSubscribe;
	}
	public void setbSubscribe(boolean _bSubscribe) {
		bSubscribe = _bSubscribe;
	}
	

	
}
