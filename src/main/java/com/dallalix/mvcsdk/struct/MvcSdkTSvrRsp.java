/*
 * Holds a server response record as six ints (window number, error number, application context,
 * session, return and reserved codes), each with a getter and setter.
 */
package com.dallalix.mvcsdk.struct;

public class MvcSdkTSvrRsp {
	int   nMrWinId;		/* Window Number   */
	int   nMrErrNo;		/* Error Number    */
	
	int   nMrCtxt;		/* Application Context */
	int   nMrSesn;		/* Signal Session      */
	int   nMrRetn;		/* Signal Return       */
	int   nMrRsvd;		/* Signal Reserved     */
	
	/**
	 * Nothing is set here, so every field reads 0 until assigned.
	 */
	public
	MvcSdkTSvrRsp(){
	}
	
	public int getnMrWinId() {
		return nMrWinId;
	}

	public void setnMrWinId(int nMrWinId) {
		this.nMrWinId = nMrWinId;
	}

	public int getnMrErrNo() {
		return nMrErrNo;
	}

	public void setnMrErrNo(int nMrErrNo) {
		this.nMrErrNo = nMrErrNo;
	}

	public int getnMrCtxt() {
		return nMrCtxt;
	}

	public void setnMrCtxt(int nMrCtxt) {
		this.nMrCtxt = nMrCtxt;
	}

	public int getnMrSesn() {
		return nMrSesn;
	}

	public void setnMrSesn(int nMrSesn) {
		this.nMrSesn = nMrSesn;
	}

	public int getnMrRetn() {
		return nMrRetn;
	}

	public void setnMrRetn(int nMrRetn) {
		this.nMrRetn = nMrRetn;
	}

	public int getnMrRsvd() {
		return nMrRsvd;
	}

	public void setnMrRsvd(int nMrRsvd) {
		this.nMrRsvd = nMrRsvd;
	}

	/**
	 * Returns 0 without reading msgBody or writing to pPrmt.
	 */
	public int ByteToMvRsp(byte  []msgBody, int nMovePos, MvcSdkTSvrRsp pPrmt) {
		return 0;		
	}		
}
