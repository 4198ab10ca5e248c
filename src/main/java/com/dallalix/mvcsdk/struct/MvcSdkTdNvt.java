/*
 * Describes one networked device: id, type, state and stream count bytes, IPv4 as an int, IPv6,
 * MAC and PTZ byte arrays, four video channel entries, audio and storage bytes, and an alias and
 * description held first as 64-byte raw arrays. CvtEncodingToUtf8 turns those raw arrays into
 * strings through SinoDetect.WordEncodeCvt and then drops the arrays, so it can run only once per
 * instance; GetNvrDvcItem is one route to it. SysPrt writes the fields to standard output.
 */
package com.dallalix.mvcsdk.struct;

import com.dallalix.mvcsdk.util.MvcSdkUtils;
import com.dallalix.mvcsdk.util.SinoDetect;

public class MvcSdkTdNvt {

	byte m_byId; // 编号
	byte m_byType; // 类型 NVT
	byte m_byState; // 状态 ＋sMN_OFFLINE，－sMN_ONLINE，－sMN_UNACRT
	byte m_byStreamNum; // 通道个数
	int m_dwIpV4; // IPV4 地址
	byte[] m_abyIpV6 = new byte[16]; // IPV6 地址
	byte[] m_abyMac = new byte[8]; // Mac
	byte[] m_abyPtz = new byte[8]; // 镜头

	/**
	 * There are always four entries, created in the constructor, regardless of m_byStreamNum.
	 */
	MvcSdkTdVidChn m_tVideoStream[] = new MvcSdkTdVidChn[4]; // 视频参数

	byte m_byAudioType; // 音频格式
	byte m_byLocalStorage; // 包含本地存储
	byte m_byReserved1; // 保留
	byte m_byReserved2; // 保留
	short m_wChnPri; // 当前带宽/具备分辨路数

	byte[] m_abyAlias = new byte[64];
	byte[] m_abyDescribe = new byte[64];
	String m_achAliasUtf8;
	String m_achDescribeUtf8;	

	public
	MvcSdkTdNvt(){
	
		int nId = 0;
	
		m_byId = 0;

		m_byType = 0;;

		m_byState = 0;;

		m_byStreamNum = 0;;

		m_dwIpV4 = 0;

		for(nId = 0; nId < m_abyIpV6.length; nId++){
			m_abyIpV6[nId] = 0;
		}
	
		for(nId = 0; nId < m_abyMac.length; nId++){
			m_abyMac[nId] = 0;
		}
	
		for(nId = 0; nId < m_abyPtz.length; nId++){
			m_abyPtz[nId] = 0;
		}

		m_byAudioType = 0;
		
		m_byLocalStorage = 0;
		
		m_byReserved1 = 0;
		
		m_byReserved2 = 0;
		
		// The UTF-8 strings start empty, so SysPrt prints blank names until CvtEncodingToUtf8
		// runs.
		m_achAliasUtf8 = "";
		m_achDescribeUtf8 = "";
		
		for(nId = 0; nId < m_abyAlias.length; nId++){
			m_abyAlias[nId] = 0;
		}
	
		for(nId = 0; nId < m_abyDescribe.length; nId++){
			m_abyDescribe[nId] = 0;
		}
		
		// Fills all four video slots so SysPrt and getM_tVideoStream see no null entry unless
		// setM_tVideoStream supplies one.
		for(nId = 0; nId < 4; nId++)
		{
			m_tVideoStream[nId] = new MvcSdkTdVidChn();
		}		

	}
	
	public byte getM_byId() {
		return m_byId;
	}

	public void setM_byId(byte m_byId) {
		this.m_byId = m_byId;
	}

	public byte getM_byType() {
		return m_byType;
	}

	public void setM_byType(byte m_byType) {
		this.m_byType = m_byType;
	}

	public byte getM_byState() {
		return m_byState;
	}

	public void setM_byState(byte m_byState) {
		this.m_byState = m_byState;
	}

	public byte getM_byStreamNum() {
		return m_byStreamNum;
	}

	public void setM_byStreamNum(byte m_byStreamNum) {
		this.m_byStreamNum = m_byStreamNum;
	}

	public int getM_dwIpV4() {
		return m_dwIpV4;
	}

	public void setM_dwIpV4(int m_dwIpV4) {
		this.m_dwIpV4 = m_dwIpV4;
	}

	public byte[] getM_abyIpV6() {
		return m_abyIpV6;
	}

	/**
	 * Setters store the given array by reference, so the caller's array becomes this object's
	 * state, and its length is not checked against 16.
	 */
	public void setM_abyIpV6(byte[] m_abyIpV6) {
		this.m_abyIpV6 = m_abyIpV6;
	}

	public byte[] getM_abyMac() {
		return m_abyMac;
	}

	public void setM_abyMac(byte[] m_abyMac) {
		this.m_abyMac = m_abyMac;
	}

	public byte[] getM_abyPtz() {
		return m_abyPtz;
	}

	public void setM_abyPtz(byte[] m_abyPtz) {
		this.m_abyPtz = m_abyPtz;
	}

	public MvcSdkTdVidChn [] getM_tVideoStream() {
		return m_tVideoStream;
	}


	public void setM_tVideoStream(MvcSdkTdVidChn [] m_tVideoStream) {
		this.m_tVideoStream = m_tVideoStream;
	}

	public byte getM_byAudioType() {
		return m_byAudioType;
	}

	public void setM_byAudioType(byte m_byAudioType) {
		this.m_byAudioType = m_byAudioType;
	}

	public byte getM_byLocalStorage() {
		return m_byLocalStorage;
	}

	public void setM_byLocalStorage(byte m_byLocalStorage) {
		this.m_byLocalStorage = m_byLocalStorage;
	}

	public byte getM_byReserved1() {
		return m_byReserved1;
	}

	public void setM_byReserved1(byte m_byReserved1) {
		this.m_byReserved1 = m_byReserved1;
	}

	public byte getM_byReserved2() {
		return m_byReserved2;
	}

	public void setM_byReserved2(byte m_byReserved2) {
		this.m_byReserved2 = m_byReserved2;
	}

	public String getM_achAliasUtf8() {
		return m_achAliasUtf8;
	}


	public String getM_achDescribeUtf8() {
		return m_achDescribeUtf8;
	}


	/**
	 * nIdx is not read; the call only converts this entry's names and returns 0.
	 */
	public int GetNvrDvcItem(int nIdx){
		int nResult = 0;
		CvtEncodingToUtf8();
		return nResult;
	}

	
	/**
	 * Run this once per instance: afterwards both raw arrays are null, so a second call passes
	 * null to WordEncodeCvt, and any code that needs the raw bytes must read them before this
	 * call.
	 */
	public void CvtEncodingToUtf8(){
		m_achAliasUtf8 = SinoDetect.WordEncodeCvt(m_abyAlias);
		m_achDescribeUtf8 = SinoDetect.WordEncodeCvt(m_abyDescribe);
		
		//内存自动释放
		m_abyAlias = null;
		m_abyDescribe = null;
	}
	
	public
	void SysPrt(){
		
		// Byte fields print as signed values, so a state byte of 0xFF shows as -1, and the IPv4
		// int prints in decimal rather than in dotted form.
		System.out.println("====MvcSdkTdNvt=Id:" + m_byId + ", Type:" + m_byType + ", Online:" + m_byState + ", ChnN:" + m_byStreamNum + " Dvc:" + m_achAliasUtf8 + ", Model:" + m_achDescribeUtf8 + ", IpV4:" + m_dwIpV4 + ", AudTp:" + m_byAudioType+",LclDisk:"+m_byLocalStorage+",Rsv1:"+m_byReserved1+ ",2:"+m_byReserved2);	
		String strPrt = "";
		
		// Each byte goes through MvcSdkUtils.SdkByteToStr and is followed by a dash, so the line
		// ends with a trailing dash; all 16 bytes print even when the address is unused.
		for(int nLop = 0; nLop < m_abyIpV6.length; ++nLop){
			strPrt = strPrt + MvcSdkUtils.SdkByteToStr(m_abyIpV6[nLop]) + "-";
		}
		System.out.println("----IPV6:" + strPrt);		
				
		strPrt = "";
		for(int nLop = 0; nLop < m_abyMac.length; ++nLop){
			strPrt = strPrt + MvcSdkUtils.SdkByteToStr(m_abyMac[nLop]) + "-";
		}
		System.out.println("----Mac:" + strPrt);		
		
		strPrt = "";
		for(int nLop = 0; nLop < m_abyPtz.length; ++nLop){
			strPrt = strPrt + MvcSdkUtils.SdkByteToStr(m_abyPtz[nLop]) + "-";
		}
		System.out.println("----Ptz:" + strPrt);		
		
		// Prints all four channel entries, passing each one its index, even when m_byStreamNum is
		// smaller.
		for(int nLop = 0; nLop < m_tVideoStream.length; ++nLop){
			m_tVideoStream[nLop].SysPrt(nLop);
		}
		
	}

	public short getM_wChnPri() {
		return m_wChnPri;
	}

	public void setM_wChnPri(short m_wChnPri) {
		this.m_wChnPri = m_wChnPri;
	}
	
	/**
	 * Returns this same instance, not a copy.
	 */
	public MvcSdkTdNvt GetTdNvr(){
		return this;
	}

}
