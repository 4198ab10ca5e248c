/*
 * Collects login settings: a server address, server and stream ports, user name, password,
 * application path, an SD path, and context and session integers, all accessed through getters and
 * setters.
 */
package com.dallalix.mvcsdk.struct;

public class MvcSdkTLoginInfo {
	public
	MvcSdkTLoginInfo(){
		// Only the five strings are set, to empty; the four integers keep Java's default of 0
		// until their setters run.
		achAliSvrIp = "";
		achAliUser = "";
		achAliPswd = "";
		achAliAppPath= "";
		
		achSDPath = "";
	}
	
	public String GetSDPath() {
		return achSDPath;
	}

	public void SetSDPath(String achSDPath) {
		this.achSDPath = achSDPath;
	}	

	public String getAchAliSvrIp() {
		return achAliSvrIp;
	}

	public void setAchAliSvrIp(String achAliSvrIp) {
		this.achAliSvrIp = achAliSvrIp;
	}

	/**
	 * Ports are plain ints with no bounds check, so any value, including negatives or values above
	 * 65535, is stored unchanged.
	 */
	public int getnAliSvrPort() {
		return nAliSvrPort;
	}

	public void setnAliSvrPort(int nAliSvrPort) {
		this.nAliSvrPort = nAliSvrPort;
	}

	public int getnAliStrPort() {
		return nAliStrPort;
	}

	public void setnAliStrPort(int nAliStrPort) {
		this.nAliStrPort = nAliStrPort;
	}

	public String getAchAliUser() {
		return achAliUser;
	}

	public void setAchAliUser(String achAliUser) {
		this.achAliUser = achAliUser;
	}

	public String getAchAliPswd() {
		return achAliPswd;
	}

	public void setAchAliPswd(String achAliPswd) {
		this.achAliPswd = achAliPswd;
	}

	public String getAchAliAppPath() {
		return achAliAppPath;
	}

	public void setAchAliAppPath(String achAliAppPath) {
		this.achAliAppPath = achAliAppPath;
	}
	
	public int getnAliCtxt() {
		return nAliCtxt;
	}

	public void setnAliCtxt(int nAliCtxt) {
		this.nAliCtxt = nAliCtxt;
	}

	public int getnAliSesn() {
		return nAliSesn;
	}

	public void setnAliSesn(int nAliSesn) {
		this.nAliSesn = nAliSesn;
	}

	int   nAliCtxt;
	int   nAliSesn;
	
	String achAliSvrIp;		// (C2MISC.NA)
	int nAliSvrPort;
	int    nAliStrPort;
	
	String achAliUser;
	String achAliPswd;
	
	String achAliAppPath;
	
	String achSDPath;
	
}
