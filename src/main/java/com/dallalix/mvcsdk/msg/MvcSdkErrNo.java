/*
 * Integer error codes grouped by module. Device-list and live-play codes are built as a base plus
 * an offset. Audio, device-list, playback-table, NVR and login codes are fixed values. The class
 * holds constants only, so callers compare raw numbers against these fields.
 */
package com.dallalix.mvcsdk.msg;

public class MvcSdkErrNo {

    public static final int MVCSDK_ERRNO_BGN = 18000;
    /*设备列表获取模块*/
    public static final int MVCSDK_ERRNO_GETDVC_BGN = 18100;
    /**
     * Each code is the base plus an offset, so 18100 + 70 gives 18170, and changing
     * MVCSDK_ERRNO_GETDVC_BGN moves all three codes.
     */
    public static final int MVCSDK_ERRNO_GETDVC_CONNECT_SVR = (MVCSDK_ERRNO_GETDVC_BGN+70);
    public static final int MVCSDK_ERRNO_GETDVC_SVR_NACK = (MVCSDK_ERRNO_GETDVC_BGN+71);
    public static final int MVCSDK_ERRNO_GETDVC_TIMEOUT = (MVCSDK_ERRNO_GETDVC_BGN+72);
    

    
    /*实时播放模块*/
    public static final int MVCSDK_ERRNO_LSPLAY_BGN = 18200;
    /**
     * Live-play codes are based on 18200, so this one is 18209 and the next is 18210.
     */
    public static final int MVCSDK_ERRNO_LSPLAY_CONNECT_SVR = (MVCSDK_ERRNO_LSPLAY_BGN+9);
    public static final int MVCSDK_ERRNO_LSPLAY_DVCCHN_SAME = (MVCSDK_ERRNO_LSPLAY_BGN+10);
    

    
	/******************************************************************************
	* Audio service
	******************************************************************************/
    public static final int CSERR_AUDIOCALLREQ_POST_TO_SVR			= -1			 ;//内部错误
    
    //基本功能
	public static final int CSERR_AUDIO_BROADCAST_ERR		= 10600	;//向所有应用层实例发送消息广播失败
	/**
	 * The audio codes fill 10600 through 10608 without gaps.
	 */
	public static final int CSERR_AUDIO_ORECALOPT_ERR		=10601   ;//语音上墙配置打开录音选项错误,默认行为仍然打开(磁盘空间不足或无写入权限)
	public static final int CSERR_AUDIO_DVSID_ERR			= 10602  ;//设备ID错误
	public static final int CSERR_AUDIO_DVS_DISCONNECT_ERR	= 10603  ;//设备断线
	public static final int CSERR_AUDIO_DVS_NOAUDDECCHN_ERR	= 10604  ;//设备无可用语音解码通道
	
	public static final int CSERR_AUDIO_USER_PRI_NO_PRIORITY_ERR	= 10605;//用户向设备请求语音上墙时，抢占设备通道失败，权限不足
	public static final int CSERR_AUDIO_NCUNEXIST_ERR	  = 10606  ;//请求语音上墙时，该CAS code没有对应的NC
	public static final int CSERR_AUDIO_DVS_INUSEBYOTHER_ERR	   = 10607  ;//请求语音上墙时，该cas code 所对应设备已经被占用了
	public static final int CSERR_AUDIO_SET_VOLUME_ERR  = 10608  ;//设置语音音量失败
	
    public static final int CSERR_GETDVCREQ_SVR_NACK = 48006;  //获取设备列表错误

	public static final int CSERR_USER_ISNOT_EXISTED	= 48015	;// 用户不存在于国标库中
	
	/**
	 * These sit in the 10300s, well apart from the 18000-based module ranges above.
	 */
	public static final int CSERR_PLAY_TABLE_MAX	=10315;//达到任务表项最大值但未超过缓冲
    public static final int CSERR_PLAY_INDEX_TOO_BIG =10316;//任务号越界
    
    public static final int CSERR_NVR_TABLE_INADEQUATE = 10392;//表项超出用户级上限
    public static final int CSERR_NVR_4GNetflowLimited = 10393; //4G网络模块达到流量限制

	
	
	/**
	 * This is numerically lower than the audio and playback codes even though it is declared last,
	 * and the order of declaration carries no meaning.
	 */
	public static final int CSERR_LOGIN_DISABLE = 10131;//当前登录已经禁止（本地或远程）


}
