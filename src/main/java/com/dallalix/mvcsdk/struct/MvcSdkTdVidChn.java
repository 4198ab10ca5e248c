/*
 * Fields are package-private with no accessors; SysPrt only prints them, labelled with the channel
 * number it is given.
 */
package com.dallalix.mvcsdk.struct;

/**
 * 视频通道参数 of one device channel.
 */
public class MvcSdkTdVidChn {
	byte m_byVideoType; // 视频压缩格式
	short m_wWidth; // 宽
	short m_wHeight; // 高

	public void SysPrt(int nChn) {
		System.out.println("----VidChn" + nChn + ": Type:" + m_byVideoType + ", W:" + m_wWidth + ", H:" + m_wHeight);
	}
}
