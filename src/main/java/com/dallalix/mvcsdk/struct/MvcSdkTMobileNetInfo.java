/*
 * Holds network details: a local address kept as a raw int, a server address string, video and
 * audio ports, and command return and reserved codes, each with a getter and setter.
 */
package com.dallalix.mvcsdk.struct;

public class MvcSdkTMobileNetInfo {
	int nLocalIp;		// Raw Data
	String achAliSvrIp;
	
	int nVideoPort;
	int nAudioPort;
	int nMprRetn;		// Command Return
	int nMprRsvd;		// Command Reserved
	
	/**
	 * The constructor sets nothing, so the ints read 0 and achAliSvrIp reads null until it is set.
	 */
	public
	MvcSdkTMobileNetInfo(){
	}
	
	public int getnLocalIp() {
		return nLocalIp;
	}

	public void setnLocalIp(int nLocalIp) {
		this.nLocalIp = nLocalIp;
	}

	public String getAchAliSvrIp() {
		return achAliSvrIp;
	}

	public void setAchAliSvrIp(String achAliSvrIp) {
		this.achAliSvrIp = achAliSvrIp;
	}

	public int getnVideoPort() {
		return nVideoPort;
	}

	public void setnVideoPort(int nVideoPort) {
		this.nVideoPort = nVideoPort;
	}

	public int getnAudioPort() {
		return nAudioPort;
	}

	public void setnAudioPort(int nAudioPort) {
		this.nAudioPort = nAudioPort;
	}

	public int getnMprRetn() {
		return nMprRetn;
	}

	public void setnMprRetn(int nMprRetn) {
		this.nMprRetn = nMprRetn;
	}

	public int getnMprRsvd() {
		return nMprRsvd;
	}

	public void setnMprRsvd(int nMprRsvd) {
		this.nMprRsvd = nMprRsvd;
	}	
}
