/*
 * Integer message identifiers for SDK results and notifications. Most come in pairs, with the
 * success value followed by a failure value one higher, such as 20 and 21 for the device list.
 * Values are declared out of numeric order, so any new id must be checked against every number
 * here, not only its neighbours.
 */
package com.dallalix.mvcsdk.msg;

public class MvcSdkMsgId {
    public static final int MVCSDK_MSG_GETDVC_SUCC     = 20;  //获取前端设备列表成功
    public static final int MVCSDK_MSG_GETDVC_FAIL     = 21;  //获取前端设备列表失败

    /**
     * Both calendar ids carry the same note, and only their SUCC and FAIL suffixes tell success
     * from failure.
     */
    public static final int MVCSDK_MSG_GETMONTHCAL_SUCC         = 22;  //获取日历，月份回调
    public static final int MVCSDK_MSG_GETMONTHCAL_FAIL         = 23;  //获取日历，月份回调
    
    public static final int MVCSDK_MSG_RECQUERY_SUCC         = 24;  //按日录像查询，游标回调
    public static final int MVCSDK_MSG_RECQUERY_FAIL         = 25;  //按日录像查询，游标回调
    
    //back play
    public static final int MVCSDK_MSG_REC_DOWNLOAD_PROGRESS = 106; //回放下载进度条提示
    
    //play progress
    public static final int MVCSDK_MSG_PROGRESSOFUPDATE = 105; //回放进度条

    //播放状态
    public static final int MVCSDK_MSG_RECPLAYER_STATE_CHANGED = 94; //播放状态改变

    
    //nvr disk 
    public static final int MVCSDK_MSG_UPDATENVR_SUCC     = 103;  //创建软盘成功
    public static final int MVCSDK_MSG_UPDATENVR_FAIL     = 104;  //创建软盘失败
    
    // Osp broadcast
    public static final int MVCSDK_MSG_OSP_OVER_FLOW         = 10;   //osp重任务结构 
    /**
     * Like the overflow id of 10, this disconnect notice has no failure partner.
     */
    public static final int MVCSDK_MSG_DISCONNECT_NTF         = 88;   //设备端断开事件
    
    //rtp stream
    public static final int MVCSDK_MSG_LSPLAYINFO_NTY         = 40;   //实时播放请求信息通知
    public static final int MVCSDK_MSG_PLAYINFO_CLOSE_SOCKET         = 45;   //关闭socket链接
    /**
     * At 107, this is the highest id defined, one above download progress at 106.
     */
    public static final int MVCSDK_MSG_VIDEO_WH_OUTSIZE 	  = 107;   //视频宽高超出了解码器范围   
    
    
    //实时播放请求
    public static final int MVCSDK_MSG_LSPLAY_SUCC       = 30;  //实时播放成功
    public static final int MVCSDK_MSG_LSPLAY_FAIL       = 31;  //实时播放失败
    
    public static final int MVCSDK_MSG_LSSTOP_SUCC       = 50;  //停止实时播放成功
    public static final int MVCSDK_MSG_LSSTOP_FAIL       = 51;  //停止实时播放失败
    
    //PTZCTRL
    public static final int MVCSDK_MSG_PTZCTRL_SUCC       = 60;  //云台控制成功
    public static final int MVCSDK_MSG_PTZCTRL_FAIL       = 61;  //云台控制失败
    
    
    //设备录像回放
    public static final int MVCSDK_MSG_STARTRECPLAY_SUCC       = 90;  //设备录像回放成功
    /**
     * Start and stop of device recording playback take 90 through 93, and the playback state
     * change at 94 follows directly.
     */
    public static final int MVCSDK_MSG_STARTRECPLAY_FAIL       = 91;  //设备录像回放失败

    public static final int MVCSDK_MSG_STARTRECSTOP_SUCC       = 92;  //设备录像停播成功
    public static final int MVCSDK_MSG_STARTRECSTOP_FAIL       = 93;  //设备录像停播失败

    //主动设置音量反馈
    public static final int MVCSDK_MSG_AUDIOVOLCTRL_SUCC       = 99;
    /**
     * The volume results 99 and 100 sit between audio call 97 and 98 and stop call 101 and 102,
     * and with the disk pair these fill 97 through 104.
     */
    public static final int MVCSDK_MSG_AUDIOVOLCTRL_FAIL       = 100;
    
    //语音上墙
    public static final int MVCSDK_MSG_STAUDIOCALL_SUCC       = 97;
    public static final int MVCSDK_MSG_STAUDIOCALL_FAIL       = 98;
    
    //停止语音上墙
    public static final int MVCSDK_MSG_STOPAUDIOCALL_SUCC       = 101;
    public static final int MVCSDK_MSG_STOPAUDIOCALL_FAIL       = 102;
}
