package com.dallalix.mvcsdk.struct;

//录像回放状态  	[TELE_GET_REC_PLAYER_STATE_RSP_EVT]
public class MvcSdkRecPlayerState {
	
	//状态
	int 				nState;       			// 状态 ：MT_RECPLAYER_DUMMY_STATE - 未回放（空闲） MT_RECPLAYER_PLAY - 播放 
							                // 	MT_RECPLAYER_PAUSE - 暂停， MT_RECPLAYER_STEP - 快进 ，MT_RECPLAYER_FAST - 快放 MT_RECPLAYER_ERROR - 错误错误  
	//错误码					                 	                
	long 				dwErrCode;				// 错误码
	
	//播放速度                        
	int					nSpeed;       			// 播放速度  1、1倍速 0、0倍速慢放(rtsp方式获取回放状态)
	
	//播放声音的静音		                 
	boolean 			bMute;					// 声音是否静音	0、非静音 1、静音
	
	//播放声音的音量(声音)                         
	int 				nVoiceVolume;       	// 播放声音的音量
	
	//当前回放文件的正在播放时间   
	public
	MvcSdkTime			tProgress;				// 当前回放录像进度  
	
	/**
	 * Every field starts at zero or false, and tProgress gets its own instance, so ToString does
	 * not meet a null progress unless the public field is reassigned.
	 */
	public MvcSdkRecPlayerState(){
		nState = 0;
		dwErrCode = 0;
		nSpeed = 0;
		bMute = false;
		nVoiceVolume = 0;
		tProgress = new MvcSdkTime();
	}
	
	/**
	 * The capital T means this does not override Object.toString, so string concatenation and
	 * loggers will not use it; call it by name.
	 */
	public String ToString() {
		  
		  return "[MvcSdkRecPlayerState]-\n"
		  		+ "nState      = " + nState + ";"
	    		+ "dwErrCode    = " + dwErrCode + ";"
		  		+ "nSpeed      = " + nSpeed + ";"		  		
		  		+ "bMute     = " + bMute + ";"
		  		+ "nVoiceVolume   = " + nVoiceVolume + ";"		  		
		  		+ "tProgress   = " + tProgress.ToString();
	}

}
