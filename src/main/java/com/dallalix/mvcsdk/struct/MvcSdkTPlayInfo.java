/*
 * Per-window playback statistics in package-private fields. nWinId can be set but has no getter,
 * while the rate and packet fields have both accessors. The packet counts are long, wider than the
 * int rates.
 */
package com.dallalix.mvcsdk.struct;

/**
 * 实时播放信息 of one window: frame rate, bit rate and the packets received and lost.
 */
public class MvcSdkTPlayInfo {
	int nWinId;
	int nFrameRate;
	int nBitRate; // Kbps
	long dwRecvPacks;
	long dwLosePacks;

	public void setnWinId(int nWinId) {
		this.nWinId = nWinId;
	}

	public int getnFrameRate() {
		return nFrameRate;
	}

	public void setnFrameRate(int nFrameRate) {
		this.nFrameRate = nFrameRate;
	}

	public int getnBitRate() {
		return nBitRate;
	}

	public void setnBitRate(int nBitRate) {
		this.nBitRate = nBitRate;
	}

	public long getDwRecvPacks() {
		return dwRecvPacks;
	}

	public void setDwRecvPacks(long dwRecvPacks) {
		this.dwRecvPacks = dwRecvPacks;
	}

	public long getDwLosePacks() {
		return dwLosePacks;
	}

	public void setDwLosePacks(long dwLosePacks) {
		this.dwLosePacks = dwLosePacks;
	}
}
