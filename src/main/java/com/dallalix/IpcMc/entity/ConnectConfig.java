/*
 * Plain holder for one connection configuration: four Mvs port numbers, two Nc port numbers and an
 * IP string, with get/set pairs and no validation. UserLogin.readXML creates one per connectcfg
 * element and fills only the Mvs ports and NvrLocalIp, so the Nc fields keep their default 0
 * there.
 */
package com.dallalix.IpcMc.entity;

public class ConnectConfig {
	
	/**
	 * Never set by the XML parser; stays 0 unless a caller sets it.
	 */
	private int ncConnectLocalPort;
	private int ncConnectMapPort;
	private int mvsConnectLocalPort;
	private int mvsConnectMapPort;
	private int mvsStreamLocalPort;
	private int mvsStreamMapPort;
	/**
	 * Null until set; readXML stores the element text without checking it.
	 */
	private String nvrLocalIp;
	public int getNcConnectLocalPort() {
		return ncConnectLocalPort;
	}
	public void setNcConnectLocalPort(int ncConnectLocalPort) {
		this.ncConnectLocalPort = ncConnectLocalPort;
	}
	public int getNcConnectMapPort() {
		return ncConnectMapPort;
	}
	public void setNcConnectMapPort(int ncConnectMapPort) {
		this.ncConnectMapPort = ncConnectMapPort;
	}
	public int getMvsConnectLocalPort() {
		return mvsConnectLocalPort;
	}
	public void setMvsConnectLocalPort(int mvsConnectLocalPort) {
		this.mvsConnectLocalPort = mvsConnectLocalPort;
	}
	public int getMvsConnectMapPort() {
		return mvsConnectMapPort;
	}
	public void setMvsConnectMapPort(int mvsConnectMapPort) {
		this.mvsConnectMapPort = mvsConnectMapPort;
	}
	public int getMvsStreamLocalPort() {
		return mvsStreamLocalPort;
	}
	public void setMvsStreamLocalPort(int mvsStreamLocalPort) {
		this.mvsStreamLocalPort = mvsStreamLocalPort;
	}
	public int getMvsStreamMapPort() {
		return mvsStreamMapPort;
	}
	public void setMvsStreamMapPort(int mvsStreamMapPort) {
		this.mvsStreamMapPort = mvsStreamMapPort;
	}
	public String getNvrLocalIp() {
		return nvrLocalIp;
	}
	public void setNvrLocalIp(String nvrLocalIp) {
		this.nvrLocalIp = nvrLocalIp;
	}
	
}
