/*
 * Write-only from outside the package: each field has a setter and none has a getter, and nothing
 * keeps nPrLen equal to the length of abyPrBuf.
 */
package com.dallalix.mvcsdk.struct;

/**
 * 云台控制: window, command and its parameter bytes.
 */
public class MvcSdkTPtzCtrl {
	int nPrWin;
	int nPrCmd;
	int nPrLen;
	byte[] abyPrBuf;

	public void setnPrWin(int nPrWin) {
		this.nPrWin = nPrWin;
	}

	public void setnPrCmd(int nPrCmd) {
		this.nPrCmd = nPrCmd;
	}

	public void setnPrLen(int nPrLen) {
		this.nPrLen = nPrLen;
	}

	public void setAbyPrBuf(byte[] abyPrBuf) {
		this.abyPrBuf = abyPrBuf;
	}
}
