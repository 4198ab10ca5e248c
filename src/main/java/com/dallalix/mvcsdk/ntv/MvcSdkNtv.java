/*
 * A static bridge to native libraries. When the class is first used, the static block loads five
 * shared libraries in a fixed order. The native methods then pass login, recording query,
 * playback, download, parameter configuration, disk management and live playback requests into
 * native code. JniCSvcAppCb, which logs as coming from the JNI layer, broadcasts an intent through
 * the context stored by JniCSetEnv, so JniCSetEnv must run before it. Most calls take structure
 * objects created by the caller and return a boolean or an int.
 */
package com.dallalix.mvcsdk.ntv;

import android.content.Context;
import android.util.Log;

import com.dallalix.mvcsdk.msg.MvcSdkMsgItem;
import com.dallalix.mvcsdk.struct.MvcSdkBatStatusInfo;
import com.dallalix.mvcsdk.struct.MvcSdkColorInfo;
import com.dallalix.mvcsdk.struct.MvcSdkColorParam;
import com.dallalix.mvcsdk.struct.MvcSdkFomatState;
import com.dallalix.mvcsdk.struct.MvcSdkQueryRecData;
import com.dallalix.mvcsdk.struct.MvcSdkRecDataT;
import com.dallalix.mvcsdk.struct.MvcSdkRecMonQuery;
import com.dallalix.mvcsdk.struct.MvcSdkRecPlayStateInfo;
import com.dallalix.mvcsdk.struct.MvcSdkRecPlayerState;
import com.dallalix.mvcsdk.struct.MvcSdkRect;
import com.dallalix.mvcsdk.struct.MvcSdkStorageFomat;
import com.dallalix.mvcsdk.struct.MvcSdkStorageManager;
import com.dallalix.mvcsdk.struct.MvcSdkStorageState;
import com.dallalix.mvcsdk.struct.MvcSdkSysTimeInfo;
import com.dallalix.mvcsdk.struct.MvcSdkTAppCb;
import com.dallalix.mvcsdk.struct.MvcSdkTLoginInfo;
import com.dallalix.mvcsdk.struct.MvcSdkTMobileNetInfo;
import com.dallalix.mvcsdk.struct.MvcSdkTime;
import com.dallalix.mvcsdk.struct.MvcSdkTimeAutoInfo;
import com.dallalix.mvcsdk.struct.MvcSdkVideoEncInfo;
import com.dallalix.mvcsdk.struct.MvcSdkVideoEncInfoOther;
import com.dallalix.mvcsdk.struct.MvcSdkVideoEncParam;
import com.dallalix.mvcsdk.struct.MvcSdkWlanInfo;

import org.uniplay.videoengine.GLSurfaceViewRender;

public class MvcSdkNtv {

	static final String TAG = "MvcSdkJni";
	
	/**
	 * This is null until JniCSetEnv runs, and JniCSvcAppCb needs it set.
	 */
	static Context m_scMnCtx = null;
	/**
	 * Holds the absolute path of the app's internal files directory once JniCSetEnv runs, and
	 * stays empty until then.
	 */
	static String m_strAppPath = "";
    static {
        // If a library cannot be found, loadLibrary throws UnsatisfiedLinkError, which makes class
        // initialisation and every later use of this class fail.
        System.loadLibrary("osp");
        
        System.loadLibrary("kdmfileinterface"); //for separate file
        System.loadLibrary("uniplay");

        System.loadLibrary("ipcsdk");
        System.loadLibrary("MvcSdkJni");
    }
    
    //设置caller的上下文
    public static void JniCSetEnv(Context cCtx) {
    	m_scMnCtx = cCtx;
    	// The path is taken from the application context, so it is the same whichever component
    	// passes cCtx.
    	m_strAppPath = m_scMnCtx.getApplicationContext().getFilesDir().getAbsolutePath();
    }
    
    public static String getM_strAppPath() {
		return m_strAppPath;
	}
    
    //回调消息发送
    public static void JniCSvcAppCb(String nMsg) {
    	
        Log.i(TAG, "***send a broad cast from JNI layer begin***");

    	// Broadcasts the intent returned by MvcSdkMsgItem.getMsgIntentReceiver, and throws
    	// NullPointerException if no context has been stored yet.
    	m_scMnCtx.sendBroadcast(MvcSdkMsgItem.getMsgIntentReceiver());
    	Log.i(TAG, "***send a broad cast from JNI layer end***");
    }


    /**
     * 登录 反登入
     */
	public static native int JniCsLogin(MvcSdkTLoginInfo pLogin);//登陆
	public static native int JniCsLogout(boolean bOsnLogout);//登出

	public static native int JniCsInit(MvcSdkTLoginInfo pLogin, Context appCtx); //初始化认证
	
	
	//get dvc list
	public static native boolean CSetMsg(int[] nMsgList,byte[] bRegName);
	
	/*---------------------------录像管理---------------------------------*/
	public static native boolean JniCsGetRecId(MvcSdkRecDataT tRecData); //录像id
    public static native boolean JniCsQueryRecord(MvcSdkQueryRecData tRecData, int len); // 查询录像
    
    public static native boolean JniCsGetRecPlayerState(byte cState, MvcSdkRecPlayerState tPlayerState); // 播放器状态
    public static native boolean JniCsGetrecplaystate (MvcSdkRecPlayStateInfo tPlayReq); //播放功能状态
    
    public static native boolean JniCsGetRecMonthCal(int  dwLen, MvcSdkRecMonQuery tRecMon);
    
    /**
     * Both recorded and live playback take a GLSurfaceViewRender, so the caller must create the
     * render object before starting either.
     */
    public static native boolean JniCsRecPlay (MvcSdkTMobileNetInfo tNetInfo,  MvcSdkRecDataT tRecData,GLSurfaceViewRender render);
    public static native boolean JniCsCtrlRecPlayer(byte cCmd,int nParam,int rev);
    
    public static native boolean JniCsRecStop();
    
    public static native boolean JniCsSetRecordPlayRate(int dwRateParam);
    public static native boolean JniCsMoveRecordPlay(MvcSdkTime tPlayTime);
    public static native boolean JniCsPauseRecordPlay();
    public static native boolean JniCsResumeRecordPlay();
    
    public static native boolean JniCsSetDisplayRegion(byte PlayerID, int nDispID, MvcSdkRect tPlayWinRect,GLSurfaceViewRender render,boolean bDestroyWnd);

    
    public static native boolean JniCsStartRecordFileTest(String caFile);    
    public static native boolean JniLocalRecordBgn(String strName, int bSnap);

	public static native boolean JniLocalRecordEnd();
	public static native boolean JniCsSnapshot(String sPath,int iPicType);	

    /**
     * Takes the same network and recording structures as JniCsRecPlay, plus a URL string and a
     * user name.
     */
    public static native boolean JniCsRecDownloadStart(MvcSdkTMobileNetInfo tNetinfo, 
    		MvcSdkRecDataT tFileInfo,String urlInfo,String nUserName);
    public static native boolean JniCsRecDownloadStop();	
    /**
     * Progress is reported through MvcSdkTAppCb, the same type that CByteToAppCb is given to
     * convert raw bytes into.
     */
    public static native boolean JniCsGetRecDownloadProgress(MvcSdkTAppCb sAppcb); //录像下载进度
    
    public static native boolean  JniCsUpdateNvr(String path); //更新软件

    
    /*-------------------------------------------------------------------------*/
  
    
/*-----------------param config ---------------*/
    //视频
    public static native boolean JniGetVideoEnc(byte Videosubid,byte SubVideoType,MvcSdkVideoEncInfo videoenc,MvcSdkVideoEncInfoOther videoencother,String[] sel);    
    /**
     * The getter takes sub-stream ids and Info structures, while the setter takes a separate Param
     * type, and the colour pair below follows the same split.
     */
    public static native boolean JniSetVideoEnc(MvcSdkVideoEncParam videoenc); 
    //wifi
    public static native boolean JniGetWlanInfo(MvcSdkWlanInfo tParamInfo);	
    /**
     * Reading and writing wifi settings use the same MvcSdkWlanInfo type.
     */
    public static native boolean JniSetWlanInfo(MvcSdkWlanInfo tParamInfo);

    //battery  
    public static native boolean JniGetBatteryStatus(MvcSdkBatStatusInfo tParamInfo);	
    
    public static native boolean JniSetSystemTime(MvcSdkSysTimeInfo tParamInfo);	
    public static native boolean JniGetSystemTime(MvcSdkSysTimeInfo tParamInfo);	
    public static native boolean JniSetSystemTimeChronise(MvcSdkSysTimeInfo tParamInfo);
    
    public static native boolean JniSetTimeAuto(MvcSdkTimeAutoInfo tParamInfo);	
    public static native boolean JniGetTimeAuto(MvcSdkTimeAutoInfo tParamInfo);  

    //Disk
    public static native int JniDiskFomat(MvcSdkStorageFomat vdd);    
    
    public static native boolean JniGetStorageState(MvcSdkStorageState vdd);	
    /**
     * Like JniDiskFomat, this returns an int rather than the boolean its storage neighbours
     * return.
     */
    public static native int JniGetStorageNum();	
    public static native boolean JniGetStorageMgr(MvcSdkStorageManager vdd);	
    public static native boolean JniSetStorageMgr(MvcSdkStorageManager vdd);	
    
    /**
     * Format progress is read through its own MvcSdkFomatState call, separate from JniDiskFomat.
     */
    public static native boolean JniGetFormatProgress(MvcSdkFomatState vdd);	
    public static native boolean JniGetColor(byte Videosubid,MvcSdkColorInfo videoenc);    
    public static native boolean JniSetColor(MvcSdkColorParam videoenc);	

    
    //byte[] 转换为 MvcSdkTAppCb
    public static native int CByteToAppCb(byte[] bData,int nLen, MvcSdkTAppCb sAppcb);
    

/**
    *实时播放的相关功能
    */
    public static native int JniCsLsPlay(MvcSdkTMobileNetInfo sInfo, GLSurfaceViewRender render); //实时播放
    /**
     * Live playback returns int results, unlike the boolean recorded-playback calls, and this call
     * is the stop counterpart to JniCsLsPlay.
     */
    public static native int JniCsLsStop(); //停止实时播放
}
