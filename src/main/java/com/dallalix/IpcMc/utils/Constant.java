/*
 * Gathers the app's shared values in one static class with no methods. It holds storage paths, key
 * strings, integer message, status and error codes, codec, transport and display mode numbers, PTZ
 * command numbers, and asset and update addresses. Other classes read the fields directly, so a
 * number means something only where code compares against it. Most fields are final, but five path
 * strings and MAX_VIDEO_SOURCE are plain statics, and any assignment changes them for every
 * reader. Several groups reuse the same small numbers, so a code must only be checked inside the
 * handler of its own group.
 */
package com.dallalix.IpcMc.utils;

/**
 * Constant Define
 */
public class Constant {

    /**
     * Not final, unlike most fields here, so a runtime assignment changes the path for every later
     * reader. Both capture and record paths end with a slash, so a file name can be appended
     * directly: CAPTURE_PATH + "a.jpg" gives "/IPCMC/capture/a.jpg".
     */
    public static String CAPTURE_PATH = "/IPCMC/capture/";
    public static String RECORD_PATH = "/IPCMC/record/";

    /**
     * Also reassignable. Crash output sits under /NVR/, the same directory NEW_NVR_PATH names,
     * while captures and recordings go under /IPCMC/.
     */
    public static String CRASH_PATH = "/NVR/crash/";

    /**
     * OLD_NVR_PATH and NEW_NVR_PATH are reassignable, and each begins and ends with a slash. The
     * three final list paths below hard-code "/NVR/" instead of building on NEW_NVR_PATH, so
     * reassigning NEW_NVR_PATH leaves them pointing at the old directory.
     */
    public static String OLD_NVR_PATH = "/vendorapp/";
    public static String NEW_NVR_PATH = "/NVR/";
    public static final String DEVICELIST_RELATIVE_PATH = "/NVR/deviceslist.dat";
    public static final String SERVERLIST_RELATIVE_PATH = "/NVR/devicesserver_list.dat";
    public static final String SELECTDEVICELIST_RELATIVE_PATH = "/NVR/selectdevices_list.dat";

    public static final String APP_SILENT_PREFERENCES_NAME = "silent.preferences";
    public static final String APP_FIRST_START = "FIRST_START";

    /**
     * The fragment tags run 0 to 3 with no gap, so they can index a four-slot array. The same
     * numbers recur in PPLAYVIEW_*, the SDK MSG_* codes and the request codes, so a tag must not
     * be compared against those groups.
     */
    public static final int  LOGIN_FRAGMENT_TAG = 0;
    public static final int  PLAYVIEW_FRAGMENT_TAG = 1;
    public static final int  PLAYBACK_FRAGMENT_TAG = 2;
    public static final int  UPDATE_FRAGMENT_TAG = 3;

    //autologin
    public static final String HOST_PORT_KEY = "host_port";
    /**
     * These are key strings, not values. Renaming one changes the string under which data is
     * stored or looked up, so anything saved under the old spelling would no longer match.
     * HOST_PORT_KEY above belongs to the same set.
     */
    public static final String USER_INFO_KEY = "userlogininfo";
    public static final String NET_INFO_KEY = "net_info";
    public static final String PLAY_STATE_KEY = "play_state";
    public static final String RECV_DATA_KEY = "recv_data";
    public static final String LOSE_DATA_KEY = "lose_data";

    //msg
    public static final int LOGIN_FRAGMENT_LOGINBTN_EVENT  = 1001;//button on click
    /**
     * Login and play view events use 1001 to 1011, with LOGIN_FRAGMENT_PLAYVIEWSHOW_EVENT set
     * apart at 2001. A new event here must avoid every value already taken in that run.
     */
    public static final int LOGIN_FRAGMENT_LOGIN_FAILED = 1002;
    public static final int LOGIN_FRAGMENT_LOGOUT_EVENT  = 1003;

    public static final int LOGIN_FRAGMENT_PLAYVIEWSHOW_EVENT  = 2001;

    public static final int PLAYVIEW_FRAGMENT_SNAPSHOT_OK  = 1004;
    public static final int PLAYVIEW_FRAGMENT_SNAPSHOT_FAIL  = 1005;

    public static final int PLAYVIEW_FRAGMENT_LOCALRECORD_BEGIN  = 1006;
    public static final int PLAYVIEW_FRAGMENT_LOCALRECORD_END  = 1007;
    public static final int PLAYVIEW_FRAGMENT_LOCALRECORD_OK  = 1008;
    public static final int PLAYVIEW_FRAGMENT_LOCALRECORD_FAIL = 1009;

    public static final int PLAYVIEW_FRAGMENT_RECORDDOWNLOAD_SUCESS  = 1010;
    public static final int PLAYVIEW_FRAGMENT_RECORDDOWNLOAD_FAIL  = 1011;

    /**
     * These are start and end markers for live view (1, 2) and playback (3, 4). The same small
     * values recur in several unrelated groups of this class.
     */
    public static final int PPLAYVIEW_START = 1;
    public static final int PPLAYVIEW_END = 2;
    public static final int PPLAYBACKVIEW_START = 3;
    public static final int PPLAYBACKVIEW_END = 4;

    /**
     * Play view results start at 10001. The Wi-Fi AP results take 10021 and 10022, and the
     * playback messages fill 10004 to 10042.
     */
    public static final int  PLAYVIEW_STARTPLAY_MSG_SUCCESS = 10001;
    public static final int  PLAYVIEW_STARTPLAY_MSG_FAIL = 10002;

    public static final int  PLAYVIEW_STOPPLAY_MSG_SUCESS = 10003;

    public static final int  PLAYVIEW_WIFI_AP_CONFIG_SUCESS = 10021;
    public static final int  PLAYVIEW_WIFI_AP_CONFIG_FAIL = 10022;
    /*
    * 设置启动回放的消息
    * */
    public static final int  PLAYBACKVIEW_STARTPLAY_MSG_SUCESS = 10004;
    public static final int  PLAYBACKVIEW_STARTPLAY_MSG_FAIL = 10005;
    public static final int  PLAYBACKVIEW_STOPPLAY_MSG_SUCESS = 10006;
    public static final int  PLAYBACKVIEW_TIMELINE_REFRESH_MSG = 10007;


    /**
     * No field in this class is assigned 10009, and the month list failure skips to 10010.
     */
    public static final int  PLAYBACKVIEW_MONTH_VIEWLIST_REC_SUCESS  = 10008;
    public static final int  PLAYBACKVIEW_MONTH_VIEWLIST_REC_FAIL  = 10010;

    public static final int  PLAYBACKVIEW_FERESH_CALENDAR  = 10011;
    /**
     * Values do not follow declaration order: VIEWVISIBLE is 10013 and VIEWGONE is 10012. Compare
     * against the names and never rely on ascending order.
     */
    public static final int  PLAYBACKVIEW_RECQUERY_DONE_FL_CALENDAR_VIEWVISIBLE  = 10013;
    public static final int  PLAYBACKVIEW_RECQUERY_DONE_FL_CALENDAR_VIEWGONE  = 10012;
    public static final int  PLAYBACKVIEW_TIMELINE_VISIBLE  = 10014;
    public static final int  PLAYBACKVIEW_TIMELINE_GONE  = 10015;
    public static final int  PLAYBACKVIEW_GET_MONTHVIEW_FAIL = 10016;
    public static final int  PLAYBACKVIEW_GET_RECDATE_DONE_STARTPLAYBACK_FAIL  = 10017;
    public static final int  PLAYBACKVIEW_GET_RECDATA_ISNULL = 10018;
    public static final int  PLAYBACKVIEW_STARTPLAYBACK_ACTIONUP_SUCESS  = 10019;
    public static final int  PLAYBACKVIEW_STARTPLAYBACK_ACTIONUP_FAIL  = 10020;

    /**
     * These download codes run parallel to the RCV_STATUS values further down. For receive
     * statuses 0 through 15, the matching name here is 10023 higher, and D_FRAME_DATA_ACK (10031)
     * stands for the 8 the receive statuses skip. For example, RCV_STATUS_TIMEOUT 9 + 10023 =
     * 10032, which is PLAYBACKVIEW_DOWNLOAD_RCV_STATUS_TIMEOUT. The offset stops at 15:
     * RCV_STATUS_WRITE_FILE 16 + 10023 gives 10039, which is PROGRESS, while the write-file name
     * here is 10041. PROGRESS and DOWNLOAD_ERROR (10040) have no receive-status counterpart.
     */
    public static final int  PLAYBACKVIEW_DOWNLOAD_RCV_STATUS_BEGIN = 10023;
    public static final int  PLAYBACKVIEW_DOWNLOAD_RCV_STATUS_START  = 10024;

    public static final int  PLAYBACKVIEW_DOWNLOAD_RCV_STATUS_ADD_STREAM_ERROR = 10025;
    public static final int  PLAYBACKVIEW_DOWNLOAD_RCV_STASTU_ADD_FRAME_ERROR = 10026;
    public static final int  PLAYBACKVIEW_DOWNLOAD_RCV_STATUS_SND_REQ = 10027;
    public static final int  PLAYBACKVIEW_DOWNLOAD_RCV_STATUS_WAIT_STREAM_PROPERTY = 10028;
    public static final int  PLAYBACKVIEW_DOWNLOAD_RCV_STATUS_SND_PROPERTY_ACK = 10029;
    public static final int  PLAYBACKVIEW_DOWNLOAD_RCV_STATUS_WAIT_FRAME_DATA = 10030;
    public static final int  PLAYBACKVIEW_DOWNLOAD_D_FRAME_DATA_ACK = 10031;
    public static final int  PLAYBACKVIEW_DOWNLOAD_RCV_STATUS_TIMEOUT = 10032;
    public static final int  PLAYBACKVIEW_DOWNLOAD_RCV_STATUS_CLOSE = 10033;
    public static final int  PLAYBACKVIEW_DOWNLOAD_Rcv_STATUS_RCV_END = 10034;
    public static final int  PLAYBACKVIEW_DOWNLOAD_RCV_STATUS_REQ_INVALID = 10035;
    public static final int  PLAYBACKVIEW_DOWNLOAD_RCV_STATUS_PROBE = 10036;
    public static final int  PLAYBACKVIEW_DOWNLOAD_RCV_STATUS_SERVER_REFUSE = 10038;
    public static final int  PLAYBACKVIEW_DOWNLOAD_RCV_STATUS_PROGRESS = 10039;
    public static final int  PLAYBACKVIEW_DOWNLOAD_ERROR = 10040;
    /**
     * Declared after 10040 but valued 10037, which fills the gap between PROBE (10036) and
     * SERVER_REFUSE (10038).
     */
    public static final int  PLAYBACKVIEW_DOWNLOAD_RCV_DATA_TYPE = 10037;
    public static final int  PLAYBACKVIEW_DOWNLOAD_RCV_STATUS_WRITE_FILE = 10041;

    public static final int PLAYBACKVIEW_TIMELINE_CURRENTTIME  = 10042;

    /**
     * These reuse 10004 and 10005, the values of PLAYBACKVIEW_STARTPLAY_MSG_SUCESS and
     * PLAYBACKVIEW_STARTPLAY_MSG_FAIL. A receiver cannot tell the two pairs apart by value, and
     * Java rejects a switch that lists both as case labels.
     */
    public static final int MAINACTIVITY_SHOW_PROGRESSDIALOG = 10004;
    public static final int MAINACTIVITY_DISS_PROGRESSDIALOG = 10005;

    /**
     * Six contiguous indexes from 0 to 5, in the order F2, F1, 1, 2, 4, 8. Any array indexed by
     * them needs exactly six entries in that order.
     */
    public static final int PLAYBACK_PAN_F2_INDEX = 0;
    public static final int PLAYBACK_PAN_F1_INDEX = 1;
    public static final int PLAYBACK_PAN_1_INDEX = 2;
    public static final int PLAYBACK_PAN_2_INDEX = 3;
    public static final int PLAYBACK_PAN_4_INDEX = 4;
    public static final int PLAYBACK_PAN_8_INDEX = 5;

    //msg sdk
    public static final int MSG_CONNECT_CS_SUCCESS = 0;
    /**
     * The SDK messages use 0 to 8 and 10 to 15, leaving 9 unused. D_FRAME_DATA_ACK at 8 equals the
     * one number the RCV_STATUS run skips.
     */
    public static final int MSG_OSP_OVER_FLOW = 1;
    public static final int MSG_CLOSE_PROGRESS = 2;

    public static final int MSG_GET_DEVICE_COUNT = 3;
    public static final int MSG_GET_DEVICE_PAGE = 4;
    public static final int MSG_CHECK_VERSION = 5;
    public static final int MSG_CONNECT_CS_FAILED = 6;
    public static final int MSG_GETTING_DEVICE_FAIL = 7;
    public static final int D_FRAME_DATA_ACK = 8;

    public static final int MSG_START_PLAY_SUCCESS = 10;
    public static final int MSG_START_PLAY_FAIL = 11;
    public static final int MSG_STOP_PLAY_SUCCESS = 12;
    public static final int MSG_STOP_PLAY_FAIL = 13;
    public static final int MSG_SINGLE_CHANNEL = 14;
    public static final int MSG_MULTI_CHANNEL = 15;

    //msg activity
    public static final int MSG_CREATE_TCP_ERROR = 101;
    /**
     * Activity messages are declared out of order: 107 follows 110. The values 104 to 106, 111,
     * 115 and 130 are unassigned. None of these equals another MSG_ value in the class, even
     * though CSERR codes reuse the 100 to 130 range.
     */
    public static final int MSG_GET_DEVICE_ERROR = 102;
    public static final int MSG_DOMAIN_ERROR = 103;
    public static final int MSG_CHANGE_FRAGMENT = 108;
    public static final int MSG_SHOW_HIDE_FULLSCREEN_BAR = 109;
    public static final int MSG_CHANGE_CHANNEL_VIDEO = 110;
    public static final int MSG_MVCSDK_MSG_VIDEO_WH_OUTSIZE = 107;


    /**
     * The codes 42, 31, 50 and 51 sit outside the 101 to 134 band of the other activity messages.
     * None of them collides with another MSG_ value.
     */
    public static final int MSG_EXIT_FULL_SCREEN = 42;
    public static final int MSG_CHANGE_BUTTON_BAR_STATE = 31;
    public static final int MSG_UPDATE_NET_INFO = 50;
    public static final int MSG_DISCONNECT_FROM_SERVER = 51;
    public static final int MSG_PROGRESS_OF_UPDATE = 134;

    /**
     * Many pairs in this run are declared in descending order (133 before 132, 123 before 122).
     * Find a free code for a new message by checking values, not position.
     */
    public static final int MSG_UPDATE_NVR_FAIL = 133;
    public static final int MSG_UPDATE_NVR_SUCC = 132;

    public static final int MSG_PLAY_DATA_TRAFFIC_INFO = 131;

    public static final int MSG_STAUDIO_CALL_SUCCESS = 127;
    public static final int MSG_STAUDIO_CALL_FAIL = 128;
    public static final int MSG_CHECK_VERSION_ING = 129;

    public static final int MSG_RECQUERY_RECORD_FAIL = 123;
    public static final int MSG_RECQUERY_RECORD_SUCCESS = 122;

    public static final int MSG_NET_DISCONNECT = 121;
    public static final int MSG_NOT_SUPPORT_PTZ_CONTROL = 120;

    public static final int MSG_UPDATE_STREAM_RECORD_STATE = 119;
    public static final int MSG_LOGIN_TIMEOUT = 118;


    public static final int MSG_PLAY_INFO = 116;


    public static final int MSG_AUTO_LOGIN = 117;

    public static final int MSG_START_PLAY_RECORD_FAIL = 124;
    public static final int MSG_STATE_PLAY_RECORD_CHANGED= 125;
    public static final int MSG_GET_NVR_CONFIG_PORT_FAIL= 126;

    /**
     * These three take 112 to 114 without the MSG_ prefix, between the activity codes 110 and 116.
     */
    public static final int RECONNECT_SERVER_ING = 112;

    public static final int SHOW_ARROW_ANIMATION = 113;
    public static final int HIDE_ARROW_ANIMATION = 114;

    public static final String ENCRYPTION_SEED = "ENCRYPTION_SEED_PLACEHOLDER";
    public static final String DEFAULT_LOGININFO_IP  ="192.168.1.2";
    public static final String DEFAULT_LOGININFO_USERNAME  ="admin";
    public static final String DEFAULT_LOGININFO_PWD  ="admin123";
    public static final int DEFAULT_LOGININFO_PORT = 80;


    public static final String KEY_SAVEINFO = "saveinfo";
    public static final String KEY_AUTOLOGIN = "autologin";


    /**
     * Each key must stay distinct from the others saved with it, or two fields would overwrite
     * each other under one string.
     */
    public static final String KEY_REGTYPE = "registertype";
    public static final String KEY_URL  ="url";
    public static final String KEY_IPADDRESS  ="ipaddress";
    public static final String KEY_PORT  ="port";
    public static final String KEY_USERNAME  ="username";
    public static final String KEY_PASSWORD  ="password";
    public static final String KEY_ALIAS_NAME  ="aliasname";
    public static final String KEY_WIFI_AP  ="wifiap";


    //port config
    public static final String PORT_CONFIG_XML_CONNECTCFG = "connectcfg";

    /**
     * STRSTREAMWAY, NVR_LOCAL_IP and the Mvs port names are matched as exact text, so their
     * spelling and case here must equal the stored entry names.
     */
    public static final String STRLOCALCONFIG = "localconfig";
    public static final String CONNECT_LOCAL_PORT = "MvsConnectLocalPort";
    public static final String CONNECT_MAP_PORT = "MvsConnectMapPort";
    public static final String STREAM_MAP_PORT = "MvsStreamMapPort";
    public static final String STREAM_LOCAL_PORT = "MvsStreamLocalPort";
    public static final String STRSTREAMWAY = "streamWay";


    public static final String NVR_LOCAL_IP = "NvrLocalIp";



    public static final String STR_HTTP  ="http://";
    public static final String STR_COLON  =":";
    public static final String STR_LINE  ="-";
    public static final String STR_VER  ="/mvcs/ver=201406&puc=";
    public static final String STR_PARAM  ="&mda=3&tsf=2&cac=0&nam=abcde";

    //------------- Get infomation from Service ------------------
    public static final String STEP_LENGTH  ="step_length";
    public static final String SERVER_TYPE  ="server_type";

    //codec format
    public static final int KD_H264 =0;
    /**
     * Codec numbers follow declaration order only through KD_AMR (6). The rest are listed as 12,
     * 7, 10, 8, 9, and 11 is unassigned. A table indexed by these values needs 13 slots, with slot
     * 11 unused.
     */
    public static final int KD_MP4 =1;
    public static final int KD_ADPCM =2;
    public static final int KD_G711A =3;
    public static final int KD_G711U =4;
    public static final int KD_G729 =5;
    public static final int KD_AMR =6;
    public static final int KD_AACLC_PCM =12;
    public static final int KD_AAC =7;
    public static final int KD_AMR_NB =10;
    public static final int KD_MP3 =8;
    public static final int KD_UNKOWN =9;


    //play stream state msg
    public static final int PLAY_STATE_IDLE = 0;
    /**
     * Play states are sparse: 0 idle, faults at 10, 11, 12 and 30, and normal at 100. A range test
     * such as state >= 10 && state < 100 catches every listed fault but also the unassigned
     * numbers between them.
     */
    public static final int PLAY_STATE_DECFAIL = 10;
    public static final int PLAY_STATE_DECOUTSIZE = 11;
    public static final int PLAY_STATE_RSINCHANGE = 12;
    public static final int PLAY_STATE_NETRCVZERO = 30;

    public static final int PLAY_STATE_NORMAL = 100;

    public static final int SHOW_BUTTON_START = 0;
    public static final int SHOW_BUTTON_STOP = 1;

    //the local sdk tag
    public static final String NDK_TAG = "NcSdk";

    /**
     * Not final, so 36 is only the starting value, and changing it affects every reader.
     * DEVICE_TOTAL_NUM_MAX_VALUE (128) is final and fixed at compile time.
     */
    public static int MAX_VIDEO_SOURCE = 36;
    public static final int DEVICE_TOTAL_NUM_MAX_VALUE  = 128;
    /**
     * At -10000 it is the only negative value in this class, so it can never equal any code, index
     * or mode defined here.
     */
    public static final int  MEANINGLESS_NUMBER = -10000;



    /**
     * DOMAIN_ERROR (17) is a different number from MSG_DOMAIN_ERROR (103), so the two must not be
     * compared against each other.
     */
    public static final int USER_INFO_ERROR = 14041;
    public static final int DOMAIN_ERROR = 17;


    //request / result codes
    public static final int REQUEST_CODE_START_PLAY  = 1;
    /**
     * Request codes use 1 to 3 and result codes 11 to 15. The ranges do not overlap, so one
     * handler can tell a request from a result by value.
     */
    public static final int REQUEST_CODE_FULL_SCREEN = 2;
    public static final int REQUEST_CODE_SET_SERVER=3;


    public static final int RESULT_CODE_STOP_PLAY=11;
    public static final int RESULT_CODE_EXIT_PLAY  = 12;

    public static final int RESULT_CODE_EXIT_FULL_SCREEN = 13;
    public static final int RESULT_CODE_SET_SERVER_COMPLETED=14;
    public static final int RESULT_CODE_PLAY_TIME_OUT=15;



    //transmission mode
    public  static final  int TRANS_MODE_UNKOWN = 0;
    /**
     * Transport modes run 0 to 3, with 0 as the unknown mode.
     */
    public static final int TRANS_MODE_UDP = 1;
    public static final int TRANS_MODE_TCP = 2;
    public static final int TRANS_MODE_KWTP = 3;

    //diaplay mode
    public  static final  int DISPLAY_MODE_ORIGIN = 1;
    /**
     * Display modes start at 1, so a zero or default int value matches none of them.
     */
    public static final int DISPLAY_MODE_RATIO_FULL = 2;
    public static final int DISPLAY_MODE_RATIO_FULL_CUT = 3;
    public static final int DISPLAY_MODE_FULL  = 4;




    //--------------播放回放-------------
    //rcv status
    public static final int RCV_STATUS_BEGIN = 0;
    /**
     * Receive statuses run 0 to 16 with 8 missing. RCV_STASTU_ADD_FRAME_ERROR and
     * Rcv_STATUS_RCV_END are spelled as they stand and must be referenced that way.
     */
    public static final int RCV_STATUS_START = 1;
    public static final int RCV_STATUS_ADD_STREAM_ERROR = 2;
    public static final int RCV_STASTU_ADD_FRAME_ERROR = 3;
    public static final int RCV_STATUS_SND_REQ = 4;

    public static final int RCV_STATUS_WAIT_STREAM_PROPERTY = 5;
    public static final int RCV_STATUS_SND_PROPERTY_ACK = 6;
    public static final int RCV_STATUS_WAIT_FRAME_DATA = 7;
    public static final int RCV_STATUS_TIMEOUT = 9;
    public static final int RCV_STATUS_CLOSE = 10;
    public static final int Rcv_STATUS_RCV_END = 11;
    public static final int RCV_STATUS_REQ_INVALID = 12;
    public static final int RCV_STATUS_PROBE = 13;
    public static final int RCV_DATA_TYPE = 14;

    public static final int RCV_STATUS_SERVER_REFUSE = 15;
    public static final int RCV_STATUS_WRITE_FILE = 16;



    //erro-codde

    public static final  int CSERR_LNUSER = 100; //登录相关
    /**
     * Error codes fall in hundred bands, each with a base name: CSERR_LNUSER and CSERR_LOGIN at
     * 100, query at 200, play at 300, PTZ at 400. Integer division by 100, times 100, gives the
     * base, for example 364 → 300 (CSERR_PLAY). Each base shares its value with a second name, so
     * a switch may list only one of them.
     */
    public static final  int CSERR_LNPSWD = 101;
    public static final  int CSERR_LNSVR_IP = 102;
    public static final  int CSERR_LNSVR_PORT = 103;
    public static final  int CSERR_MAX_CLIENT = 104;
    public static final  int CSERR_NO_CLIENT = 106;
    public static final  int CSERR_MAX_USER = 110;
    public static final  int CSERR_TCP_ERROR = 120;
    public static final  int CSERR_SEVER_DISCONNECT= 130;
    public static final int CSERR_LOGIN =100;
    //player
    public static final int CSERR_PLAY = 300; //播放相关
    /**
     * Play codes stay between 300 and 364, with unassigned gaps at 316 to 319, 321 to 329, 331 to
     * 339, 341 to 349 and 353 to 359.
     */
    public static final int CSERR_PLAY_SWC_PRMT = 301;
    public static final int CSERR_PLAY_FIND_PUNO = 302;
    public static final int CSERR_PLAY_PUT_PUNO = 303;
    public static final int CSERR_PLAY_REQ_MAX = 304;
    public static final int CSERR_PLAY_SVR_RSP = 305;
    public static final int CSERR_PLAY_GET_CLT = 306;
    public static final int CSERR_PLAY_GET_PLYID = 307;
    public static final int CSERR_PLAY_NODE_LOSE = 308;
    public static final int CSERR_PLAY_VSADP = 309;
    public static final int CSERR_PLAY_MSG_PRMT = 300;
    public static final int CSERR_START_TSPS = 350;
    public static final int CSERR_STOP_TSPS = 351;
    public static final int CSERR_VAU_VID_START_FAIL = 352;
    public static final int CSERR_PLAY_GET_RSLN = 340;

    public static final int CSERR_PLAY_TASK_RUNNING  = 363;
    public static final int CSERR_PLAY_QUICKEY = 364;

    public static final int CSERR_PLAY_PRE_PLAYING  = 362;

    public static final int CSERR_PLAY_NEW_FRMBUF  = 361;
    public static final int CSERR_PLAY_TASK_CREATE = 360;



    public static final int CSERR_PLAY_TABLE_MAX  = 315;
    public static final int CSERR_FPUNO_NO_USERDVC  = 314;
    public static final int CSERR_FPUNO_DVC_NOT_FIND  = 313;
    public static final int CSERR_FPUNO_DVC_PTR_NUL  = 312;
    public static final int CSERR_FPUNO_DVC_CNT_ZERO  = 311;
    public static final int CSERR_FPUNO_PTR_NUL  = 310;
    public static final int CSERR_IPC_VIDEO_FORMAT_NOT_SUPPORT  = 320;
    public static final int CSERR_IPC_VIDEO_NAT_FAILE  = 330;
    //ptz
    public static final int CSERR_PTZ = 400;  //云台相关
    /**
     * PTZ codes use 400 to 406, and CSERR_PTZ and CSERR_PTZ_MSG_PRMT both carry 400.
     */
    public static final int CSERR_PTZ_PTZ_PRMT = 401;
    public static final int CSERR_PTZ_FIND_PUNO = 402;
    public static final int CSERR_PTZ_PUT_PUNO = 403;
    public static final int CSERR_PTZ_POST_MSG = 404;
    public static final int CSERR_PTZ_CMD_OPT = 405;
    public static final int CSERR_PTZ_GET_CLT = 406;
    public static final int CSERR_PTZ_MSG_PRMT = 400;

    //query device
    public static final int CSERR_QUERY_DVC = 200; //查询设备相关
    /**
     * Query codes use 200 and 210 to 224, and 214 is unassigned.
     */
    public static final int CSERR_QRDVC_REMAIN = 210;
    public  static final int CSERR_QRDVC_GET_SND = 211;
    public   static final int CSERR_QRDVC_LCL_DVC_PRMT = 212;
    public static final int CSERR_QRDVC_PLT_DVC_PRMT = 213;
    public  static final int CSERR_QRDVC_GET_CLT = 216;
    public static final int CSERR_QRDVC_NO_USER = 215;

    public static final int CSERR_QRDVC_PRMT = 200;


    //IPC 代理获取的错误码
    public  static final  int CSERR_QRDVC_DVC_NOT_INIT = 221;
    public static final int CSERR_QRDVC_CNT_NOT_GET = 222;
    public static final  int CSERR_QRDVC_GET_DEVC_INFO_TIMEOUT = 220;
    public static final int CSERR_QRDVC_DVC_NOT_FIND = 224;
    public static final int CSERR_QRDVC_TOTALDVC_NOT_GET = 223;
    //录像回放相关错误码
    public static final int CSERR_NVR_TABLE_INADEQUATE = 10392;
    /**
     * These five-digit codes sit outside the hundred bands. 10316 / 100 * 100 gives 10300, which
     * is no base here, so band checks must handle these codes first.
     */
    public static final int CSERR_PLAY_INDEX_TOO_BIG = 10316;

    // login
    public static final int CS_MVCERR_LOGIN_DISABLE = 10131;

    //-- ping
    public static final int  CS_MVCERR_GETDVCREQ_CONNECT_SVR = 18170;
    /**
     * The ping codes use 18170, 18172 and 18173, and 18171 is unassigned.
     */
    public static final int CS_MVCERR_GETDVCREQ_TIMEOUT= 18172;
    public static final int CS_MVCERR_GETDVCREQ_POST_TO_SVR = 18173;

    //server
    public static final int   CS_MVCERR_GETDVCREQ_SVR_NACK = 48006;
    /**
     * Server codes 48006 and 48015 are also outside the hundred bands.
     */
    public  static final int  CS_MVCERR_USER_ISNOT_EXISTED = 48015;




    //cs msg
    public static final int CS_MSG_BEGIN = 7000;
    public static final int CS_MSG_CONNECT_CS_SUCCESS = 7001;//CS_MSG_BEGIN+1
    public static final int CS_MSG_CONNECT_CS_FAILED = 7002;
    public static final int CS_MSG_DIS_CONNECT_CS_SUCCESS = 7003;
    public static final int CS_MSG_DIS_CONNECT_CS_FAILED = 7004;
    public static final int CS_MSG_DIS_CONNECT_NTF = 7005;
    public static final int CS_MSG_GET_DEVICE_FAILED = 7011;
    public static final int CS_MSG_GET_DEVICE_SUCCESS = 7010;
    public static final int CS_MSG_DEVICE_INFO_NTY = 7012;
    public static final int CS_MSG_GET_DEVICE_INFO_SUCCESS = 7020;
    public static final int CS_MSG_GET_DEVICE_INFO_FAILED = 7021;
    public static final int CS_MSG_START_PLAY_SUCCESS = 7030;
    public static final int CS_MSG_START_PLAY_FAILED = 7031;
    public static final int CS_MSG_RECV_ZERO_DATA_FROM_SRV = 7032;
    public static final int CS_MSG_STOP_PLAY_SUCCESS= 7040;
    public static final int  CS_MSG_STOP_PLAY_FAILED = 7041;
    public static final int CS_MSG_PTZ_CONTROL_SUCCESS = 7050;
    public static final int CS_MSG_PTZ_CONTROL_FAILED = 7051;
    public static final int CS_MSG_GET_DATA_TIME_OUT = 7060;
    public static final int CS_MSG_GET_DVCID_SUCCESS = 7070;
    public static final int CS_MSG_GET_DVCID_FAILED = 7071;
    public static final int CS_MSG_VIDEO_SIZE_NTF = 7080;


    /**
     * Command numbers are sparse: 5, 6, 9 to 16 and 20 to 44 carry no name. Use these exact values
     * instead of counting from CAM_COMMAND_MOVEUP.
     */
    public static final int CAM_COMMAND_MOVEUP = 1;
    public static final int CAM_COMMAND_MOVEDOWN = 2;
    public static final int CAM_COMMAND_MOVELEFT = 3;
    public static final int CAM_COMMAND_MOVERIGHT = 4;

    public static final int CAM_COMMAND_ZOOMOUT = 7;
    public static final int CAM_COMMAND_ZOOMIN = 8;

    public static final int CAM_COMMAND_BRIGHTUP = 17;
    public static final int CAM_COMMAND_BRIGHTDOWN = 18;
    public static final int CAM_COMMAND_CAPTURE = 19;

    public static final int CAM_COMMAND_CENTER = 45;

    //platform
    public static final  int  PSYSTEMCONFIG_MAIN = 0;
    /**
     * Config screen indexes run 0 to 6 with no gap.
     */
    public static final  int  PSYSTEMCONFIG_STREAM_LIST = 1;
    public static final  int  PSYSTEMCONFIG_STORAGE_LIST = 2;
    public static final  int  PSYSTEMCONFIG_WIFIAP_LIST = 3;
    public static final  int  PSYSTEMCONFIG_CHILD_STREAM_ENCTYPE = 4;
    public static final  int  PSYSTEMCONFIG_CHILD_STREAM_MODE = 5;
    public static final  int  PSYSTEMCONFIG_WIFIAP_MAIN = 6;


    public static final String ABOUT_PRIVACY_POLICY_URL_CN = "file:///android_asset/policy/policy_cn.html";

    public static final String ABOUT_PRIVACY_POLICY_URL_EN = "file:///android_asset/policy/policy_en.html";
    public static final String ABOUT_HELP_URL_CN = "file:///android_asset/help/cn/default.html";
    public static final String ABOUT_HELP_URL_EN = "file:///android_asset/help/en/iPhoneDefault_en.html";

    /**
     * This is the only remote address here. It uses plain HTTP and has no language variant.
     */
    public static final String MNC_APK_VERSION_INFO_URL = "http://www.updates.example/download/ipc/verinfo.xml";

}
