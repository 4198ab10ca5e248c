/*
 * Keeps the pan-tilt-zoom target (device id and window index) and the step length in static fields
 * shared by every caller. It turns a command into an MvcSdkTPtzCtrl request for the current window
 * with a two-byte step buffer. That buffer holds either the fixed step or steps derived from a tap
 * point.
 */
package com.dallalix.IpcMc.utils;

import com.dallalix.mvcsdk.ntv.MvcSdkNtv;
import com.dallalix.mvcsdk.struct.MvcSdkRect;
import com.dallalix.mvcsdk.struct.MvcSdkTPtzCtrl;

import org.uniplay.videoengine.GLSurfaceViewRender;

public class PtzController {
	
	public static long currentDeviceId;
	public static int currentWinIndex;
	/**
	 * Written into both bytes of the buffer that ptzOperate builds, so pan and tilt use the same
	 * step.
	 */
	private static byte stepLength = 5;
	
	public static int ptzOperate(int cmd){
		MvcSdkTPtzCtrl tCsPtz = new MvcSdkTPtzCtrl();
		byte[] abyBuf = new byte[]{stepLength, stepLength};
		tCsPtz.setnPrWin(currentWinIndex);
		tCsPtz.setAbyPrBuf(abyBuf);
		tCsPtz.setnPrLen(abyBuf.length);
		tCsPtz.setnPrCmd(cmd);
		System.out.println("anBuf[]"+abyBuf[0]+", "+abyBuf[1] );
		return 1;
	}
	
	public static int ptzOperateCenter(int cmd,int pointX, int pointY, int surfaceviewWidth, int surfaceviewHeight){
		MvcSdkTPtzCtrl tCsPtz = new MvcSdkTPtzCtrl();
		int point_center_x,point_center_y;
		point_center_x=surfaceviewWidth/2;
		point_center_y=surfaceviewHeight/2;
		byte step_x,step_y;
		// Offsets from the centre are scaled to a span of 254, so a tap inside the view gives
		// roughly -127..127, which fits a byte. The y offset is flipped so that points above the
		// centre are positive. For example, with an 800x600 view and a tap at (600,150), integer
		// division gives (200*254)/800 = 63 and (150*254)/600 = 63.
		step_x= (byte) (((pointX-point_center_x)*254)/surfaceviewWidth);
		step_y= (byte) (((point_center_y-pointY)*254)/surfaceviewHeight);
		byte[] abyBuf = new byte[]{step_x, step_y};
		tCsPtz.setnPrWin(currentWinIndex);
		tCsPtz.setAbyPrBuf(abyBuf);
		tCsPtz.setnPrLen(abyBuf.length);
		tCsPtz.setnPrCmd(cmd);
		System.out.println("anBuf[]"+abyBuf[0]+", "+abyBuf[1] );
		return 1;
	}
	public static void setStepLength(byte length){
		stepLength = length;
	}
	
	public static int getStepLength(){
		return stepLength;
	}
	
	public static void setDeviceId(long devId){
		currentDeviceId = devId;
	}
	
	public static long getDeviceId(){
		return currentDeviceId;
	}
	
	public static void setWinIndex(int index){
		currentWinIndex = index;
	}
	
	public static int getWinIndex(){
		return currentWinIndex;
	}
	
	public static boolean setDisplayRegion(final byte index, MvcSdkRect region, GLSurfaceViewRender viewRender){
		return MvcSdkNtv.JniCsSetDisplayRegion(index, 1, region, viewRender, true);
	}
	
	
}
