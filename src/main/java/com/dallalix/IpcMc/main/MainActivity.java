/*
 * Hosts the app's single landscape screen. It starts the native SDK, a sliding side menu and a
 * content area whose fragment switchContent swaps, and it drives all UI work from the main-thread
 * mHandler. SDK callbacks reach mHandler through a broadcast receiver registered in onResume, and
 * the handler sends login, reconnection, playback, record-query and toast events to the private
 * methods below. Connection state lives in isLogin, isReconnection, reconnectTimes and the single
 * reconThread, and the connect and disconnect methods always update these together. A background
 * thread checks a version file over HTTP and posts to versionHandler. Stopping the activity stops
 * native playback and logs out; destroying it, or the screen turning off, kills the process.
 */
package com.dallalix.IpcMc.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Xml;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dallalix.IpcMc.callback.PrcsSdkMsgCb;
import com.dallalix.IpcMc.component.ReconnectThread;
import com.dallalix.IpcMc.component.UserLogin;
import com.dallalix.IpcMc.entity.PlayBackTimeLineData;
import com.dallalix.IpcMc.entity.VersionInfoConfig;
import com.dallalix.IpcMc.ui.AboutFragment;
import com.dallalix.IpcMc.ui.AboutItemDetailFragment;
import com.dallalix.IpcMc.ui.LoginFragment;
import com.dallalix.IpcMc.ui.MenuFragment;
import com.dallalix.IpcMc.ui.PlayViewFragment;
import com.dallalix.IpcMc.ui.QRCodeScanFragment;
import com.dallalix.IpcMc.ui.SystemConfigFragment;
import com.dallalix.IpcMc.ui.slidingmenu.SlidingFragmentActivity;
import com.dallalix.IpcMc.ui.slidingmenu.SlidingMenu;
import com.dallalix.IpcMc.utils.Constant;
import com.dallalix.IpcMc.utils.Utils;
import com.dallalix.IpcMc.view.PlayBackItemContainer;
import com.dallalix.mvcsdk.msg.MvcSdkErrNo;
import com.dallalix.mvcsdk.msg.MvcSdkMsgItem;
import com.dallalix.mvcsdk.msg.MvcSdkMsgRcv;
import com.dallalix.mvcsdk.ntv.MvcSdkNtv;
import com.dallalix.mvcsdk.struct.MvcSdkQueryRecData;
import com.dallalix.mvcsdk.struct.MvcSdkRecDataT;
import com.dallalix.mvcsdk.struct.MvcSdkRecPlayerState;
import com.dallalix.mvcsdk.struct.MvcSdkTAppCb;
import com.dallalix.mvcsdk.struct.MvcSdkTLoginInfo;
import com.dallalix.mvcsdk.struct.MvcSdkTPlayInfo;
import com.dallalix.mvcsdk.struct.MvcSdkTdNvrDvc;
import com.dallalix.mvcsdk.struct.MvcSdkTdNvt;
import com.dallalix.mvcsdk.struct.MvcSdkTime;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.xmlpull.v1.XmlPullParser;

public class MainActivity extends SlidingFragmentActivity {
	/**
	 * Message codes handled by versionHandler; UpdateAppThread posts SHOW_UPDATE_DIALOG when the
	 * server reports a newer version level.
	 */
	public static final int SHOW_UPDATE_DIALOG = 1;// 显示更新对话框
	public static final int APP_UPDATE_TIP = 2;// 显示更新提示
	/**
	 * Set to 0 whenever the login fragment is shown and to 1 when the play view is shown through
	 * LOGIN_FRAGMENT_PLAYVIEWSHOW_EVENT.
	 */
	public int WINDMODE;
	private Dialog exitAppDialog;
	private String TAG = "Fragment";
	public MenuFragment mMenuFrag;
	public LoginFragment mLoginFragment;
	public QRCodeScanFragment mQRCodeScanFragment;
	/**
	 * Fragment currently placed in fl_activity_main. keyBack, initMenuState and changeFragment
	 * compare it by identity with the cached fragment fields, so those fields must keep the same
	 * instances that switchContent was given.
	 */
	public Fragment content;
	public PlayViewFragment mPlayViewFragment;
	private AboutFragment mAboutFragment;
	public AboutItemDetailFragment mAboutItemDetailFragment;
	public SlidingMenu slidingMenu;

	private VersionInfoConfig versionInfoCfg;
	private List<VersionInfoConfig> versionInfoCfgs;
	/**
	 * Login and reconnection flags. isReconnection is true from the first disconnect until a
	 * connect succeeds or retrying is given up, and reconnectTimes counts attempts toward the
	 * limit of 100 in reconnectServerFail.
	 */
	public boolean isLogin = false;
	public int reconnectTimes = 0;
	public boolean isReconnection = false;
	public boolean isAutoLogin = false;
	/**
	 * mTotalPage as it was at the moment of disconnect; reconnectSuccessPlay restores it only if
	 * the channel layout has not changed since then.
	 */
	private int mReconnectTotalPage = 0;
	public LinearLayout mLLReconnectInfo;
	public TextView mTvReconnectInfo;
	/**
	 * Format string for the reconnect banner, loaded in onCreate and filled with the attempt label
	 * from strReconnectTime.
	 */
	private String mStrReconnectInfo = "";
	public int mTotalDeviceNum = 0;
	public int mSelectDevicesNum = 0;
	public int mTotalPage = 1;
	public int WORK_MODE_NORMAL = 0;
	public int WORK_MODE_SELECT_ONE = 1;
	public int mWorkMode = WORK_MODE_NORMAL;
	public int mPageWorkModeSelectOne = 0;

	public final int STREAM_TYPE_MAIN = 0;
	public final int STREAM_TYPE_SUB = 1;

	public SharedPreferences mUserInfoPreference;

	private int disconnectServerSelectDeviceIndex = -1;

	public int mWindStatePlayMode;

	private ReconnectThread reconThread;
	private PlayDataTrafficThread playDataTrafficThread;

	/**
	 * Channel layout sizes; mChannelWorkMode starts at the four-window layout and
	 * mReconnectChannelWorkMode keeps its value at disconnect.
	 */
	public int CHANNEL_WORK_MODE_FOUR = 4;
	public int CHANNEL_WORK_MODE_NINE = 9;
	public int CHANNEL_WORK_MODE_SIXTEEN = 16;

	public int mChannelWorkMode = CHANNEL_WORK_MODE_FOUR;
	private int mReconnectChannelWorkMode = CHANNEL_WORK_MODE_FOUR;

	private ContentResolver mContentResolver;

	/**
	 * Record segments per day, keyed by the play view's getCurrentSelectDate value. Each list
	 * holds start and end times in seconds from that day's midnight, an empty list marks a day
	 * queried with no records, and logout clears the map.
	 */
	public HashMap<Integer, ArrayList<PlayBackTimeLineData>> mPlayBackTimeLineData;
	/**
	 * Toast reused while not logged in, so a new message replaces the shown text instead of
	 * queueing another toast.
	 */
	private Toast mToast;

	/**
	 * Local version level compared with the server's; the update dialog appears only when the
	 * server value is strictly greater, e.g. 116 against 115.
	 */
	private int apkVersionCode = 115;
	private	int apkServerVersionCode = 115;
	/**
	 * SDK message bridge: handlerReceiver takes the broadcasts and passes them to sdkMsgHandler,
	 * which forwards them to mHandler. It is registered in onResume and unregistered only in
	 * onDestroy.
	 */
	private MvcSdkMsgRcv handlerReceiver;
	private PrcsSdkMsgCb sdkMsgHandler;
	public  UserLogin mUserLogin;
	/**
	 * Builds the window, receivers, SDK and first fragments in a fixed order, then shows the login
	 * fragment.
	 */
	@SuppressLint("UseSparseArrays")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView further down; the window rejects feature requests once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Log.v(TAG, "Activity onCreate");

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Utils keeps the context and screen size for other classes, and initSlidingMenu reads the
		// width, so these must be stored before it runs.
		Utils.setContext(getApplicationContext());
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		Utils.setScreenWidth(dm.widthPixels);
		Utils.setScreenHeight(dm.heightPixels);
		// 电池管理
		IntentFilter batteryFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
		// Keeps Utils.BATTERY_VALUE current as a percentage string from battery broadcasts.
		BatteryReceiver receiver = new BatteryReceiver();
		registerReceiver(receiver, batteryFilter);

		// 注册屏幕唤醒时的广播
		IntentFilter mScreenOnOff = new IntentFilter();
		mScreenOnOff.addAction(Intent.ACTION_SCREEN_OFF);
		mScreenOnOff.addAction(Intent.ACTION_SCREEN_ON);
		// Turning the screen off ends the app; see mScreenOnOffReceiver.
		registerReceiver(mScreenOnOffReceiver, mScreenOnOff);
		registerReceiver(new QRCodeScanBrodcast(), new IntentFilter("com.zxing.fragment.ACTION_SCAN_RESULT"));

		initSlidingMenu();
		setContentView(R.layout.activity_main);
		// The native environment is set before JniCsInit, and the login info passed to init
		// carries the app path the native side reports.
		MvcSdkNtv.JniCSetEnv(this);
		MvcSdkTLoginInfo logininfo = new MvcSdkTLoginInfo();
		logininfo.setAchAliAppPath(MvcSdkNtv.getM_strAppPath());
        MvcSdkNtv.JniCsInit(logininfo, Utils.getContext());
       
        // The handler chain must exist before onResume, which registers handlerReceiver.
        sdkMsgHandler=new  PrcsSdkMsgCb(mHandler);
    	handlerReceiver =new MvcSdkMsgRcv(sdkMsgHandler);
		mContentResolver = getContentResolver();
		// Writes 0 to the system setting lock_pattern_autolock; mContentResolver must be assigned
		// first, as on the line above.
		setLockPatternEnabled(false);

		File file = new File(Utils.getSDCardPath() + Constant.OLD_NVR_PATH);
		// Moves the data directory from the old path to the new one; renameTo just returns false
		// when the old one is absent or the move fails.
		file.renameTo(new File(Utils.getSDCardPath() + Constant.NEW_NVR_PATH));
		mUserLogin = new UserLogin(this);
		mUserInfoPreference = getSharedPreferences("userlogininfo", Activity.MODE_PRIVATE);
		mPlayBackTimeLineData = new HashMap<Integer, ArrayList<PlayBackTimeLineData>>();
		mStrReconnectInfo = getResources().getString(R.string.reconnect_nvr);
		mLLReconnectInfo = (LinearLayout) findViewById(R.id.ll_reconnect_info);
		mLLReconnectInfo.setVisibility(View.GONE);
		mTvReconnectInfo = (TextView) findViewById(R.id.tv_livepreview_reconnect_info);
		FragmentTransaction mFragmentTransaction = getSupportFragmentManager().beginTransaction();

		mMenuFrag = new MenuFragment();
		mFragmentTransaction.add(R.id.left_slidingmenu_nav, mMenuFrag);
		// The menu fragment goes into the sliding menu's left panel, while content fragments go
		// into fl_activity_main.
		mFragmentTransaction.commitAllowingStateLoss();

		mPlayViewFragment = new PlayViewFragment();
		mLoginFragment = new LoginFragment();
		// content is still null here; switchContent ignores its first argument, so that is
		// harmless.
		switchContent(content, mLoginFragment);
		WINDMODE = 0;

		initLogin();
	}
	

	/**
	 * Returns the SSID exactly as WifiManager reports it, which Android wraps in double quotes for
	 * UTF-8 names.
	 */
	public String getConnectWifiSsid() {
		WifiManager wifiManager = (WifiManager) getSystemService(WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		Log.d("wifiInfo", wifiInfo.toString());

		Log.d("SSID", wifiInfo.getSSID());

		return wifiInfo.getSSID();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	protected void onStart() {
		Log.v(TAG, "Activity onStart");
		super.onStart();
	}

	@Override
	protected void onResume() {
		Log.v(TAG, "Activity onResume");
		
		// Each resume starts a version check when on Wi-Fi and registers the SDK receiver for the
		// foreground period.
		onCheckVersion();
		onRegisterReceiver(handlerReceiver);
		super.onResume();
	}

	@Override
	protected void onPause() {
		Log.v(TAG, "Activity onPause");
		super.onPause();
	}

	@Override
	protected void onStop() {
		Log.v("JniCsLsStop_JniCsLogout", "Activity onStop JniCsLsStop_JniCsLogout");
		// Native live and record playback are stopped on every stop. Logout follows only when on
		// Wi-Fi and logged in, after saving the last selected device.
		MvcSdkNtv.JniCsLsStop();
		MvcSdkNtv.JniCsRecStop();	
		super.onStop();
		if (Utils.isWifiConnected(this) && isLogin) {
			saveLastSelectDevice();
			mUserLogin.logout( true );
		}
	}

	@Override
	protected void onDestroy() {
		Log.v(TAG, "Activity onDestory");
		super.onDestroy();
		if( handlerReceiver != null ){
			unregisterReceiver(handlerReceiver);
			handlerReceiver =null;
		}
		
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Ends the whole process after the receiver is unregistered, so nothing runs after
		// onDestroy.
		android.os.Process.killProcess(android.os.Process.myPid());// 退出app;
	}

	@Override
	protected void onRestart() {
		Log.v(TAG, "Activity onRestart");
		super.onRestart();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		Log.v(TAG, "Activity onSaveInstanceState");
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		Log.v(TAG, "onRestoreInstanceState");
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			Log.v(TAG, "Activity LANDSCAPE");            //横屏
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			Utils.setScreenWidth(dm.widthPixels);
			Utils.setScreenHeight(dm.heightPixels);
		} else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			Log.v(TAG, "Activity PORTRAIT");//竖屏
			// setFlags writes flags masked by the second argument; ~FLAG_FULLSCREEN masked by
			// FLAG_FULLSCREEN is 0, so portrait clears fullscreen. Both branches refresh the
			// screen size kept in Utils.
			getWindow().setFlags(~WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			Utils.setScreenWidth(dm.widthPixels);
			Utils.setScreenHeight(dm.heightPixels);
		}
		super.onConfigurationChanged(newConfig);
	}

	private void initSlidingMenu() {
		setBehindContentView(R.layout.slidingmenu_left_nav);
		slidingMenu = getSlidingMenu();
		slidingMenu.setMode(0);
		slidingMenu.setShadowWidth(20);
		slidingMenu.setShadowDrawable(R.drawable.shadow_slidingmenu_menu);
		// Leaves 30% of the screen width of content visible when the menu is open, e.g. 1920 px
		// wide gives a 576 px offset.
		slidingMenu.setBehindOffset(Utils.getScreenWidth() * 3 / 10);
		slidingMenu.setFadeEnabled(true);
		slidingMenu.setFadeDegree(0.4f);
		slidingMenu.setBehindScrollScale(0.0f);
		slidingMenu.setTouchModeAbove(2);
	}

	private void onRegisterReceiver(MvcSdkMsgRcv handlerReceiver) {
		IntentFilter mFilter = new IntentFilter("message_handler_broadcast");
		// High priority so this receiver runs early among ordered receivers of the same action.
		mFilter.setPriority(1000);
		registerReceiver(handlerReceiver, mFilter);
		
	}

	/**
	 * The from argument is not read. commitAllowingStateLoss lets this run from handler messages
	 * that arrive after onSaveInstanceState without throwing, and content tracks the new fragment
	 * immediately.
	 */
	public void switchContent(Fragment from, Fragment to) {
		FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
		fragmentTransaction.replace(R.id.fl_activity_main, to);
		fragmentTransaction.commitAllowingStateLoss();
		content = to;
	}

	public void closeAllFragment() {
		if (content != null) {
		}

		if (content != null) {
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// The back key is always consumed here, so the system never finishes the activity by
		// itself; keyBack decides what happens.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			keyBack();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	private void saveLastSelectDevice() {
	}

	/**
	 * Logged in, a fresh toast is shown each time; before login, the shared mToast is reused so
	 * rapid errors replace each other.
	 */
	public void showToastInfo(int infoId) {
		if( isLogin) {
			Toast.makeText(getApplicationContext(), getResources().getString(infoId), Toast.LENGTH_SHORT).show();
		} else {
			if ( mToast == null) {
				mToast  = Toast.makeText(getApplicationContext(), getResources().getString(infoId), Toast.LENGTH_SHORT
					);
			} else {
				mToast.setText( getResources().getString( infoId ) );
				mToast.setDuration(Toast.LENGTH_SHORT);
			}
			mToast.show();
		}
	}
	
	/**
	 * Same toast policy as showToastInfo, taking a ready string instead of a resource id.
	 */
	public void showToastInfoStr(String str) {
		if( isLogin) {
			Toast.makeText(getApplicationContext(), str, Toast.LENGTH_SHORT).show();
		} else {
			if ( mToast == null) {
				mToast  = Toast.makeText(getApplicationContext(), str, Toast.LENGTH_SHORT);
			} else {
				mToast.setText( str);
				mToast.setDuration(Toast.LENGTH_SHORT);
			}
			mToast.show();
		}
	}
	
	
	private void onLoginEvent() {
		mUserLogin.login();
	}

	private int getIpAddress() {
		// Turns Wi-Fi on if it is off before reading the address, which is returned as a packed
		// int with the first octet in the low byte.
		WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		if (!wifiManager.isWifiEnabled()) {
			wifiManager.setWifiEnabled(true);
		}
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		int ipAddress = wifiInfo.getIpAddress();
		return ipAddress;
	}

	private String intToIp(int i) {
		// Unpacks the low byte first, e.g. 0x0100A8C0 gives 192.168.0.1.
		return new StringBuilder().append((i & 0xFF)).append(".").append((i >> 8 & 0xFF)).append(".").append((i >> 16 & 0xFF)).append(".").append((i >> 24 & 0xFF)).toString();
	}

	private void reconnectSuccessPlay() {
		// Page count from before the disconnect is reused only if the layout is unchanged;
		// otherwise mTotalPage stays as it is.
		if (mReconnectChannelWorkMode == mChannelWorkMode) {
			mTotalPage = mReconnectTotalPage;
		}
	}
	/**
	 * Marks the session logged in and resets the attempt counter. A reconnect also stops the retry
	 * thread and sets the reconnect-success flag before loading devices, and that flag is what
	 * GetAllDevicesTask checks to hide the banner. msg.obj must be the SDK message item passed on
	 * to the task.
	 */
	private void connectServerSuccess(Message msg) {
		isLogin = true;
		mMenuFrag.mTvUserInfo.setText("" + mUserInfoPreference.getString("username", ""));
		mLLReconnectInfo.setVisibility(View.INVISIBLE);
		setLoginButtonEnabled();

		reconnectTimes = 0;
		if (isReconnection) {
			if (reconThread != null) {
				reconThread.onDestory();
				reconThread.interrupt();
				reconThread = null;
			}
			Utils.setReconnectSuccess(true);
			MvcSdkMsgItem  msgItem  = (MvcSdkMsgItem)msg.obj;	
			GetAllDevicesTask mTask = new GetAllDevicesTask();
			mTask.execute( msgItem );
	
		} else {
			MvcSdkMsgItem  msgItem  = (MvcSdkMsgItem)msg.obj;	
			if (isAutoLogin) {
				AutoLoginAndPlayTask mTask = new AutoLoginAndPlayTask();
				mTask.execute( msgItem );
			} else {
				GetAllDevicesTask mTask = new GetAllDevicesTask();
				mTask.execute( msgItem );
			}
		}
		// Cleared last so both branches above still see whether this success ended a reconnection.
		isReconnection = false;
	}

	/**
	 * The toast appears only when errNo equals CS_MVCERR_USER_ISNOT_EXISTED. LOGIN_DISABLE,
	 * SVR_NACK and user-not-existed stop all retrying and reset state; every other code counts as
	 * another failed attempt.
	 */
	private void connectServerFaild(int errNo) {
		isLogin = false;
		// 用户不存在
		if (errNo != Constant.CS_MVCERR_GETDVCREQ_CONNECT_SVR && errNo != Constant.CS_MVCERR_GETDVCREQ_SVR_NACK && errNo != Constant.CS_MVCERR_GETDVCREQ_TIMEOUT
				&& errNo != Constant.CS_MVCERR_GETDVCREQ_POST_TO_SVR && errNo != Constant.CS_MVCERR_LOGIN_DISABLE && errNo == Constant.CS_MVCERR_USER_ISNOT_EXISTED) {
			showToastInfo(R.string.user_isnot_existed);
		}
		if (isAutoLogin) {
			mLLReconnectInfo.setVisibility(View.INVISIBLE);
		}
		if (errNo == Constant.CS_MVCERR_LOGIN_DISABLE || errNo == Constant.CS_MVCERR_GETDVCREQ_SVR_NACK || errNo == Constant.CS_MVCERR_USER_ISNOT_EXISTED) { // 这些错误码不再重连
			reconnectTimes = 0;
			isLogin = false;
			isReconnection = false;
			Utils.setReconnectSuccess(false);	
			if (reconThread != null) {
				reconThread.onDestory();
				reconThread.interrupt();
				reconThread = null;
			}
			mLLReconnectInfo.setVisibility(View.INVISIBLE);
		} else {// 重连
			reconnectServerFail();
		}
	}

	/**
	 * Retries up to 100 times: below that it starts a fresh thread, and at 100 it resets the
	 * counter and flags, stops the thread and hides the banner.
	 */
	private void reconnectServerFail() {
		if (reconnectTimes < 100) {
			connectFailRestartThread();
		} else {
			reconnectTimes = 0;
			isLogin = false;
			isReconnection = false;
			Utils.setReconnectSuccess(false);
			if (reconThread != null) {
				reconThread.onDestory();
				reconThread.interrupt();
				reconThread = null;
			}
			mLLReconnectInfo.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Only the first disconnect while logged in does this work. It snapshots page and layout,
	 * closes playback, starts one reconnect thread and shows attempt 1. Later disconnect messages
	 * during reconnection are ignored.
	 */
	private void disconnectFromServer() {	
		if (isLogin) {	
			if (!isReconnection) {	
				mReconnectTotalPage = mTotalPage;
				mReconnectChannelWorkMode = mChannelWorkMode;
				if (content == mPlayViewFragment) {
					mPlayViewFragment.disconnectClosePlayBack();
				}
				isReconnection = true;
				if (reconThread == null) {
					reconThread = new ReconnectThread(this);
					reconThread.start();
				}
				reconnectTimes++;
				Utils.setReconnectSuccess(false);		
				mLLReconnectInfo.setVisibility(View.VISIBLE);
				mTvReconnectInfo.setText(String.format(mStrReconnectInfo, strReconnectTime(reconnectTimes)));
			}
		} else {
			isLogin = false;
		}
	}

	/**
	 * Always replaces the running thread with a new one so each attempt starts fresh. The banner
	 * then shows the next attempt, e.g. the third failure displays "3rd" outside Chinese locales.
	 */
	private void connectFailRestartThread() {
		if (reconThread != null) {
			reconThread.onDestory();
			reconThread.interrupt();
			reconThread = null;
		}
		isReconnection = true;
		if (reconThread == null) {
			reconThread = new ReconnectThread(this);
			reconThread.start();
		}
		reconnectTimes++;
		Utils.setReconnectSuccess(false);
		mLLReconnectInfo.setVisibility(View.VISIBLE);
		mTvReconnectInfo.setText(String.format(mStrReconnectInfo, strReconnectTime(reconnectTimes)));
	}

	private void updateNetInfo(Message msg) {
		// msg.obj must be an MvcSdkTPlayInfo, and it is used only while the play view is the
		// current content.
		MvcSdkTPlayInfo netInfo = (MvcSdkTPlayInfo) msg.obj;

		if (content != null) {
			if (content == mPlayViewFragment) {
				mPlayViewFragment.onUpdateNetInfoPlayBack( netInfo, Utils.playbackState );
			}
		}
	}
	

	/**
	 * Every 2 seconds adds up the 16 per-window traffic counters, current plus accumulated, and
	 * posts the total to mHandler. To stop it, call onDestory and then interrupt to cut the sleep
	 * short.
	 */
	class PlayDataTrafficThread extends Thread {
		/**
		 * Read and written through the synchronized accessors below so the flag set from another
		 * thread is seen by run.
		 */
		private boolean isDestory = false;
		private final int SLEEP_COUNT = 2000;

		@Override
		public void run() {
			while (!isDestory()) {
				try {
					Thread.sleep(SLEEP_COUNT);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// Checked again after sleeping so no message is sent once onDestory has been
				// called during the sleep.
				if (!isDestory) {
					long[] data = new long[16];
					long totalData = 0;
					for (int i = 0; i < 16; i++) {
						data[i] = Utils.totalPlayDataTraffic[i] + Utils.playDataTraffic[i];
						totalData += data[i];
					}
					Message msg = new Message();
					msg.obj = totalData;
					msg.what = Constant.MSG_PLAY_DATA_TRAFFIC_INFO;
					mHandler.sendMessage(msg);
				}
			}
			super.run();

		}

		@Override
		public void interrupt() {
			super.interrupt();

		}

		@Override
		public boolean isInterrupted() {

			return super.isInterrupted();
		}

		public synchronized void onDestory() {
			isDestory = true;
		}

		private synchronized boolean isDestory() {
			return isDestory;
		}

	};

	/**
	 * arg1 selects the target screen, e.g. 3 for system config, 5 for login, 6 for the play view,
	 * 8 for about, 9 for about detail and 11 for the QR scanner; values without a branch do
	 * nothing.
	 */
	private void changeFragment(Message msg) {
		if (msg.arg1 == 0) {
		} else if (msg.arg1 == 1) {
		} else if (msg.arg1 == 2) {
			if (content != null) {
			}
		} else if (msg.arg1 == 3) {
			switchContent(content, new SystemConfigFragment());
		} else if (msg.arg1 == 4) {

		} else if (msg.arg1 == 5) { // 退出登录
			WINDMODE = 0;
			switchContent(content, mLoginFragment);
		} else if (msg.arg1 == 6) {
			if (mPlayViewFragment == null) {
				mPlayViewFragment = new PlayViewFragment();
			}

			// Arguments are replaced only while the play view is not the current content, so an
			// already shown play view is left as it is.
			if (content != mPlayViewFragment) {
				mPlayViewFragment.setArguments((Bundle) msg.obj);
				switchContent(content, mPlayViewFragment);
			}

		} else if (msg.arg1 == 7) {

		} else if (msg.arg1 == 8) {
			if (content != null) {
			}
			if (mAboutFragment == null) {
				mAboutFragment = new AboutFragment();
			}
			switchContent(content, mAboutFragment);
		} else if (msg.arg1 == 9) {
			if (mAboutItemDetailFragment == null) {
				mAboutItemDetailFragment = new AboutItemDetailFragment();
			}
			if (msg.obj != null) {
				mAboutItemDetailFragment.setArguments((Bundle) msg.obj);
			}
			switchContent(content, mAboutItemDetailFragment);
		} else if (msg.arg1 == 10) {
		} else if (msg.arg1 == 11) { // 启动扫码显示扫码窗口
			if (mQRCodeScanFragment == null) {
				mQRCodeScanFragment = new QRCodeScanFragment();
			}
			switchContent(content, mQRCodeScanFragment);
		}

	}

	/**
	 * Fills the timeline for the selected day. The query spans 00:00:01 to 23:59:59, the native
	 * call fills atRecDataT, and each segment's times become seconds since its own day's midnight
	 * before the list is stored under the current date.
	 */
	private void queryRecordSuccess() {
		MvcSdkQueryRecData mvcSdkQueryRecData = new MvcSdkQueryRecData();
		MvcSdkTime tStartTime = new MvcSdkTime();
		tStartTime.setwYear((short)Utils.getPlayBackSelectYear());
		tStartTime.setByMonth((byte)Utils.getPlayBackSelectMonth());
		tStartTime.setByDay((byte)Utils.getPlayBackSelectDay());
		tStartTime.setByHour((byte) 0);
		tStartTime.setByMinute((byte) 0);
		tStartTime.setBySecond((byte) 1);
		MvcSdkTime tEndTime = new MvcSdkTime();
		tEndTime.setwYear((short)Utils.getPlayBackSelectYear());
		tEndTime.setByMonth((byte)Utils.getPlayBackSelectMonth());
		tEndTime.setByDay((byte)Utils.getPlayBackSelectDay());
		tEndTime.setByHour((byte) 23);
		tEndTime.setByMinute((byte) 59);
		tEndTime.setBySecond((byte) 59);
		mvcSdkQueryRecData.settStartTime(tStartTime);
		mvcSdkQueryRecData.settEndTime(tEndTime);
		MvcSdkNtv.JniCsQueryRecord(mvcSdkQueryRecData, (byte)1);
		Log.v("JniCsQueryRecord","JniCsQueryRecord"+mvcSdkQueryRecData.getAtRecDataT().length);
		int recCount = mvcSdkQueryRecData.getAtRecDataT().length;
	    if( recCount > 0 )
	    {
	    	ArrayList<PlayBackTimeLineData> m_timelinedata = new ArrayList<PlayBackTimeLineData>();
	    	for( int i = 0; i < mvcSdkQueryRecData.getAtRecDataT().length; i++ )
	    	{
	    		// 起止时间换算为当天零点起的秒数
	    		MvcSdkRecDataT mvcSdkRecDataT = mvcSdkQueryRecData.getAtRecDataT()[i];
	    		MvcSdkTime tStartTime1 = mvcSdkRecDataT.gettStartTime();
	    		MvcSdkTime tEndTime1 = mvcSdkRecDataT.gettEndTime();
	    		PlayBackTimeLineData timelinedataItem = new PlayBackTimeLineData();

	    		MvcSdkTime temp = new MvcSdkTime();
	    		temp.wYear =  tStartTime1.wYear;
	    		temp.byMonth = tStartTime1.byMonth;
	    		temp.byDay = tStartTime1.byDay;
	    		temp.byHour = 0;
	    		temp.byMinute = 0;
	    		temp.bySecond = 0;
	    		// Subtracting the day's midnight from the full time gives seconds into the day,
	    		// e.g. a start of 08:30:00 becomes 30600.
	    		timelinedataItem.setStartTime((int)Utils.formatTime(tStartTime1)-(int)(Utils.formatTime(temp)));
	    		temp.wYear =  tEndTime1.wYear;
	    		temp.byMonth = tEndTime1.byMonth;
	    		temp.byDay = tEndTime1.byDay;
	    		temp.byHour = 0;
	    		temp.byMinute = 0;
	    		temp.bySecond = 0;
	    		timelinedataItem.setEndTime( (int)Utils.formatTime(tEndTime1)-(int)( Utils.formatTime( temp )) );
	    		m_timelinedata.add( timelinedataItem );
	    	}
	    	mPlayBackTimeLineData.put(mPlayViewFragment.getCurrentSelectDate(), m_timelinedata );
	    }
	    else
	    {
	    	// An empty list still marks the date as queried, and the user is told there are no
	    	// records.
	    	ArrayList<PlayBackTimeLineData> m_timelinedata = new ArrayList<PlayBackTimeLineData>();
	    	mPlayBackTimeLineData.put(mPlayViewFragment.getCurrentSelectDate(), m_timelinedata );
	    	showToastInfo( R.string.current_day_no_record );
	    }
	    mPlayViewFragment.mCurrentYear = Utils.getPlayBackSelectYear();
	    mPlayViewFragment.mCurrentMonth = Utils.getPlayBackSelectMonth();
	    mPlayViewFragment.mCurrentDay = Utils.getPlayBackSelectDay();
    	mPlayViewFragment.mTimeLine.invalidate();
    	mPlayViewFragment.setCurrentTime(20);
    	// Playback is started through getRecordDataSuccessPlayBack only when at least one segment
    	// was found.
    	if( recCount > 0 )
    	{
    		mPlayViewFragment.getRecordDataSuccessPlayBack();//更新成功  
    		}
	}

	/**
	 * The first five error codes show nothing, three codes have their own message, and any other
	 * code gets the generic audio-call failure toast.
	 */
	private void startAudioCallFailInfo(int errNo) {
		if( errNo == MvcSdkErrNo.CSERR_AUDIOCALLREQ_POST_TO_SVR){
			
		}else if(errNo == MvcSdkErrNo.CSERR_AUDIO_BROADCAST_ERR){
		}else if(errNo == MvcSdkErrNo.CSERR_AUDIO_ORECALOPT_ERR){
		}else if(errNo == MvcSdkErrNo.CSERR_AUDIO_DVSID_ERR){
		}else if(errNo == MvcSdkErrNo.CSERR_AUDIO_DVS_DISCONNECT_ERR){
		}else if(errNo == MvcSdkErrNo.CSERR_AUDIO_DVS_NOAUDDECCHN_ERR){
			showToastInfo(R.string.audio_dvs_noauddecchn_err);
		}else if(errNo == MvcSdkErrNo.CSERR_AUDIO_USER_PRI_NO_PRIORITY_ERR){
			showToastInfo(R.string.audio_user_pri_no_priority_err);
		}else if(errNo == MvcSdkErrNo.CSERR_AUDIO_DVS_INUSEBYOTHER_ERR){
			showToastInfo(R.string.audio_dvs_inusebyother_err);
		}else{
			showToastInfo(R.string.audio_call_fail);
		}
	}

	private void keyBack() {
		// The scanner and about-detail screens handle back themselves; every other screen asks
		// whether to exit.
		if (content == mQRCodeScanFragment) {
			mQRCodeScanFragment.onBackPressed();
		}else if( content == mPlayViewFragment) {
			showExitAppDialog();
		} else if( content == mAboutItemDetailFragment) {
			mAboutItemDetailFragment.onBackPressed();
		} else {
			showExitAppDialog();
		}
	}

	/**
	 * Receives scanner results sent on the action registered in onCreate. A result that is empty
	 * or has no dash is ignored.
	 */
	public class QRCodeScanBrodcast extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {

			if( intent.getAction().equals("com.zxing.fragment.ACTION_SCAN_RESULT")) {

				String temp = intent.getExtras().getString("result");
				if( temp.equalsIgnoreCase("") || !temp.contains("-")) {
				}else {
					intent.getExtras().getString("result").split("-");

				}
			}
		}
	}

	private void setLoginButtonEnabled() {
	}

	private void addDefaultDeviceServer() {
	}

	// 日志文件超过10个时，删除列表中的前5个
	private void deleteCrashLog() {
		// Returns at once when no SD card path is known. The folder is created if missing, only
		// plain files are counted, and above 10 the first five entries of listFiles, whose order
		// is unspecified, are deleted.
		if (Utils.getSDCardPath().equals("")) {
			return;
		}
		List<File> mFileList = new ArrayList<File>();
		String filePath = Utils.getSDCardPath() + Constant.CRASH_PATH;
		File file = new File(filePath);
		if (!file.exists()) {
			file.mkdirs();
		}
		File[] fileArray = file.listFiles();
		for (File f : fileArray) {
			if (f.isFile()) {
				mFileList.add(f);
			}
		}
		if (mFileList.size() > 10) {
			for (int i = 0; i < 5; i++) {
				File f = fileArray[i];
				f.delete();

			}

		}

	}

	/**
	 * Created on the main thread with the activity, so every case runs on the UI thread, whichever
	 * thread sent the message.
	 */
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constant.MSG_CONNECT_CS_SUCCESS: // 连接服务器成功
				connectServerSuccess( msg );
				break;
			case Constant.MSG_OSP_OVER_FLOW: // 登录失败，重连
				setLoginButtonEnabled();
				isLogin = false;
				if (isAutoLogin) {
					mLLReconnectInfo.setVisibility(View.INVISIBLE);
				}
				reconnectServerFail();
				break;
			case Constant.MSG_CLOSE_PROGRESS:
				setLoginButtonEnabled();
				break;
			case Constant.MSG_CONNECT_CS_FAILED: // 连接服务器失败
				connectServerFaild( msg.arg1 );
				mMenuFrag.mTvUserInfo.setText("" + mUserInfoPreference.getString("username", ""));
				break;
			case Constant.MSG_GETTING_DEVICE_FAIL:// 重连失败
				reconnectServerFail();
				break;
			case Constant.MSG_START_PLAY_SUCCESS: {
				Log.v("vsmc","MSG_START_PLAY_SUCCESS");
				
				if(Utils.isNowPlaying){
					// Window states are written only while isNowPlaying; msg.obj must be an
					// MvcSdkTAppCb whose window id indexes Utils.playState.
					MvcSdkTAppCb mvcSdkTAppcb = (MvcSdkTAppCb) msg.obj;
					int winId = mvcSdkTAppcb.getnAcWinId();
					Utils.playState[winId] = PlayBackItemContainer.STATE_PLAYING;
				}
				
				break;
			}
			case Constant.MSG_START_PLAY_FAIL: {
				Log.v("vsmc","MSG_START_PLAY_FAIL");
				if(Utils.isNowPlaying){
					MvcSdkTAppCb mvcSdkTAppcb = (MvcSdkTAppCb) msg.obj;
					int winId = mvcSdkTAppcb.getnAcWinId();
					int errNo = mvcSdkTAppcb.getnAcErrNo();
					// Two specific native errors get their own state values, and every other error
					// marks the window STATE_FAIL.
					if (errNo == Constant.CSERR_NVR_TABLE_INADEQUATE) {
						Utils.playState[winId] = 6;
					}else if (errNo == Constant.CSERR_PLAY_INDEX_TOO_BIG) {
						Utils.playState[winId] = 7;
					}else {
						Utils.playState[winId] = PlayBackItemContainer.STATE_FAIL;
					}
				}
				break;
			}
			case Constant.MSG_UPDATE_NET_INFO:// 更新网络信息
				updateNetInfo( msg );
				break;
			case Constant.MSG_DISCONNECT_FROM_SERVER:// 断开服务器
				disconnectFromServer();
				break;
			case Constant.MSG_MVCSDK_MSG_VIDEO_WH_OUTSIZE: { // 不支持的分辨率
				AlertDialog.Builder normalDialog = new AlertDialog.Builder(MainActivity.this);
				normalDialog.setTitle("信息提示");
				normalDialog.setMessage("客户端不支持该分辨率");
				normalDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
				normalDialog.show();
				break;
			}
			case Constant.MSG_CHANGE_FRAGMENT:// 改变当前Fragment
				changeFragment( msg );
				break;
			case Constant.MSG_AUTO_LOGIN:// 登录
				onLoginEvent();
				break;
			case Constant.MSG_LOGIN_TIMEOUT:
				setLoginButtonEnabled();
				if (isAutoLogin) {
					mLLReconnectInfo.setVisibility(View.INVISIBLE);
				}
				break;
			case Constant.MSG_NOT_SUPPORT_PTZ_CONTROL:
				showToastInfo(R.string.device_not_support_ptz_control);
				break;
			case Constant.MSG_RECQUERY_RECORD_SUCCESS:// 查询录像成功
				Log.v("vsmc","recq rec success");
				queryRecordSuccess();
				break;
			case Constant.MSG_RECQUERY_RECORD_FAIL:			// 查询录像数据失败
				Log.v("vsmc","recq rec fail");
				showToastInfo( R.string.query_record_data_fail );
				break;
			case Constant.MSG_START_PLAY_RECORD_FAIL:			// 录像播放失败
				Log.v("vsmc","start play rec fail");
				showToastInfo( R.string.start_play_record_fail );
				Utils.playbackState = 3;
				break;
			case Constant.MSG_STATE_PLAY_RECORD_CHANGED:			// 录像播放状态改变
				statePlayRecordChanged();
				break;
			case Constant.MSG_GET_NVR_CONFIG_PORT_FAIL:
				setLoginButtonEnabled();
				if (isAutoLogin) {
					mLLReconnectInfo.setVisibility(View.INVISIBLE);
				}
				reconnectServerFail();
				break;
			case Constant.MSG_STAUDIO_CALL_FAIL:			// 呼叫音频失败
				startAudioCallFailInfo( msg.arg1);
				break;
			case Constant.MSG_CHECK_VERSION_ING:		// 升级信息
				showToastInfo(R.string.update_client_lastest_info);
				break;
			case Constant.MSG_PROGRESS_OF_UPDATE: {
				MvcSdkTAppCb appCb = (MvcSdkTAppCb) msg.obj;
				mPlayViewFragment.updateRecDownloadProgress(appCb);
				break;
			}
			case Constant.LOGIN_FRAGMENT_LOGIN_FAILED: {
				Toast.makeText(MainActivity.this,"登录失败,请重试!", Toast.LENGTH_SHORT).show();	
				break;
			}
			case Constant.LOGIN_FRAGMENT_LOGOUT_EVENT: //登陆界面
				WINDMODE = 0;
				switchContent(content, mLoginFragment);	
				break;	
			case Constant.PLAYVIEW_FRAGMENT_SNAPSHOT_OK: {// 抓拍成功
				Toast.makeText(MainActivity.this, "抓拍成功", Toast.LENGTH_SHORT).show();
				break;
			}
			case Constant.PLAYVIEW_FRAGMENT_SNAPSHOT_FAIL: {// 抓拍失败
				Toast.makeText(MainActivity.this, "抓拍失败", Toast.LENGTH_SHORT).show();
				break;
			}
			case Constant.PLAYVIEW_FRAGMENT_LOCALRECORD_BEGIN: {// 本地录像开始
				Toast.makeText(MainActivity.this, "本地录像开始", Toast.LENGTH_SHORT).show();
				break;
			}
			case Constant.PLAYVIEW_FRAGMENT_LOCALRECORD_END: {// 本地录像结束
				Toast.makeText(MainActivity.this, "本地录像结束", Toast.LENGTH_SHORT).show();
				break;
			}
			case Constant.PLAYVIEW_FRAGMENT_LOCALRECORD_OK: {// 本地录像完成
				Toast.makeText(MainActivity.this, "本地录像完成", Toast.LENGTH_SHORT).show();
				break;
			}
			case Constant.PLAYVIEW_FRAGMENT_LOCALRECORD_FAIL: {// 本地录像失败
				Toast.makeText(MainActivity.this, "本地录像失败", Toast.LENGTH_SHORT).show();
				break;
			}
			case Constant.PLAYVIEW_FRAGMENT_RECORDDOWNLOAD_SUCESS: {
				Toast.makeText(MainActivity.this, "录像剪辑完成", Toast.LENGTH_SHORT).show();
				break;	
			}
			case Constant.PLAYVIEW_FRAGMENT_RECORDDOWNLOAD_FAIL: {
				Toast.makeText(MainActivity.this, "录像剪辑失败", Toast.LENGTH_SHORT).show();
				break;	
			}
			case Constant.LOGIN_FRAGMENT_PLAYVIEWSHOW_EVENT:					// 显示实况界面
				closeAllFragment();
				WINDMODE = 1;
				switchContent(content, mPlayViewFragment);
				break;
			case Constant.MAINACTIVITY_SHOW_PROGRESSDIALOG:// 显示等待对话框
				 // Each show creates a new dialog in the field. The dismiss case requires a show
				 // message to have come first, since progressDialog starts null.
				 progressDialog = onCreateProgressDialog( MainActivity.this, "请等待...", true);
				 progressDialog.show();
				break;
			case Constant.MAINACTIVITY_DISS_PROGRESSDIALOG:// 关闭等待对话框
				 progressDialog.dismiss();
				break;
		    case Constant.PLAYVIEW_WIFI_AP_CONFIG_SUCESS:
		    	Toast.makeText(MainActivity.this, "WIFI-AP修改完成", Toast.LENGTH_SHORT).show();
		    	// After a successful AP change the app goes back to the login screen through the
		    	// logout event.
		    	mHandler.sendEmptyMessage(Constant.LOGIN_FRAGMENT_LOGOUT_EVENT);
		    	break;
		    case Constant.PLAYVIEW_WIFI_AP_CONFIG_FAIL:
		    	Toast.makeText(MainActivity.this, "WIFI-AP修改失败", Toast.LENGTH_SHORT).show();
		    	break;
			default:
				break;
			}
		}
	};
	public ProgressDialog progressDialog;
	/**
	 * Created on the main thread so UpdateAppThread can ask for the update dialog or toast on the
	 * UI thread.
	 */
	private Handler versionHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case SHOW_UPDATE_DIALOG:
				showUpdateAppDialog();
				break;
			case APP_UPDATE_TIP:
				showToastInfo(R.string.app_update_tip);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Closes the side menu, resets all login state and then asks mHandler to show the login
	 * fragment with arg1 5.
	 */
	public void logout() {
		toggle();
		initLoginDataInfo();
		int selectDeviceServerIndex = 0;
		Bundle bundle = new Bundle();
		bundle.putInt("selectDeviceServerIndex", selectDeviceServerIndex);
		Message msg = new Message();
		msg.arg1 = 5;
		msg.what = Constant.MSG_CHANGE_FRAGMENT;
		msg.obj = bundle;
		mHandler.sendMessage(msg);
	}

	public void initLoginDataInfo() {
		// Stops any reconnect in progress first, so its thread cannot start a new login after the
		// reset.
		if (isReconnection) {
			reconnectTimes = 0;
			isReconnection = false;
			if (reconThread != null) {
				reconThread.onDestory();
				reconThread.interrupt();
				reconThread = null;
			}
			mLLReconnectInfo.setVisibility(View.INVISIBLE);
		}
		if (isLogin) {
			mUserLogin.logout(false);
		}
		isLogin = false;
		// Resets all 16 play windows and their volume, then the page and device counts, cached
		// timelines and the auto-login flag.
		for (int i = 0; i < 16; i++) {
			Utils.playState[i] = PlayBackItemContainer.STATE_EMPTY;
			Utils.volumeState[i] = 0;
		}
		Utils.volumePlaybackState = 0;
		Utils.isNowPlaying = false;
		mTotalPage = 1;
		mTotalDeviceNum = 0;
		mSelectDevicesNum = 0;
		mPlayBackTimeLineData.clear();
		isAutoLogin = false;
	}

	class AutoLoginAndPlayTask extends AsyncTask<MvcSdkMsgItem, Void, Integer> {
		
		@Override
		protected Integer doInBackground(MvcSdkMsgItem... args) {
		   	return 0; 		        
		}
		
		@Override
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
		}
	}

	class BatteryReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The percentage is level scaled to 100, e.g. level 45 of scale 50 gives "90%"; scale
			// defaults to 100 when the extra is absent.
			if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
				int level = intent.getIntExtra("level", 0);
				int scale = intent.getIntExtra("scale", 100);
				Utils.BATTERY_VALUE = String.valueOf(level * 100 / scale) + "%";
			}
		}
	}

	public void setLockPatternEnabled(boolean enabled) {
		setBoolean("lock_pattern_autolock", enabled);
	}

	/**
	 * Writes 1 or 0 into the system settings table under the given key.
	 */
	private void setBoolean(String systemSettingKey, boolean enabled) {
		Settings.System.putInt(mContentResolver, systemSettingKey, (enabled) ? 1 : 0);
	}

	/**
	 * Loads the device list in the background by reading the total count and then each item by
	 * index, and on the UI thread hides the banner after a successful reconnect.
	 */
	class GetAllDevicesTask extends AsyncTask<MvcSdkMsgItem, Void, MvcSdkTdNvrDvc> {

		@Override
		protected MvcSdkTdNvrDvc doInBackground(MvcSdkMsgItem... args) {

			MvcSdkTdNvrDvc nvrDvc = new MvcSdkTdNvrDvc();
			nvrDvc.setnMndNum( nvrDvc.GetNvrDvcTotal() );
			// The count is capped at 128, e.g. a reported 200 loads only the first 128 entries.
			if(nvrDvc.getnMndNum()>128){
				nvrDvc.setnMndNum(128);
			}
			for (int nId = 0; nId< nvrDvc.getnMndNum(); nId++) {
				nvrDvc.getAtMnDvc()[nId].GetNvrDvcItem(nId); 
			}
			nvrDvc.SysPrt();
			return nvrDvc;
	
		}

		@Override
		protected void onPostExecute(MvcSdkTdNvrDvc result) {
			for (int i = 0; i < result.getAtMnDvc().length; i++) {
				MvcSdkTdNvt tdNvt = result.getAtMnDvc()[i];
				if (tdNvt.getM_byState() == 0) {
				}
			}
			// The flag is set by connectServerSuccess before this task starts, and only on the
			// reconnection path.
			if ( Utils.isReconnectSuccess() ) {
				mTvReconnectInfo.setText( getString(R.string.reconnect_success) );
				mLLReconnectInfo.setVisibility(View.INVISIBLE);

			}
			super.onPostExecute(result);
		}
	}

	public void initMenuState() {
		if (content == mPlayViewFragment) {
			mMenuFrag.changeMenuState(2);
		}  else if (content == mAboutFragment) {
			mMenuFrag.changeMenuState(4);
		}
	}

	/**
	 * Creates an indeterminate ProgressDialog showing the given tip.
	 * 
	 * @param context
	 *            The context of the dialog.
	 * @param tip
	 *            The message to show.
	 * @param cancelable
	 *            Whether the dialog can be cancelled, also by touching outside.
	 * @return The created dialog.
	 */
	public ProgressDialog onCreateProgressDialog(Context context, String tip, boolean cancelable) {
		ProgressDialog progressDialog = new ProgressDialog(context);
		progressDialog.setMessage(tip);
		progressDialog.setIndeterminate(true);
		progressDialog.setCancelable(cancelable);
		progressDialog.setCanceledOnTouchOutside(cancelable);
		return progressDialog;
	}

	private void statePlayRecordChanged() {
		// tProgress is pointed at tTime so the native call fills tTime directly.
		MvcSdkRecPlayerState recPlayerState = new MvcSdkRecPlayerState();
		MvcSdkTime tTime = new MvcSdkTime();
		recPlayerState.tProgress = tTime;
		if (MvcSdkNtv.JniCsGetRecPlayerState((byte) 0, recPlayerState)) {
			// Position in seconds into the day, e.g. 01:02:03 gives 3723.
			int mSkbProgress = tTime.getByHour() * 3600 + tTime.getByMinute() * 60 + tTime.getBySecond();
			Log.v("vsmg", mPlayViewFragment.timelineContainer.mIsDown + "PrcsPlayerState()-hour=" + tTime.getByHour()
					+ "-min=" + tTime.getByMinute() + "-Sec=" + tTime.getBySecond() + "-TotalSec=" + mSkbProgress);
			// A year of 0 means no valid time came back, so the date and cursor are left
			// unchanged.
			if (tTime.getwYear() != 0) {
				mPlayViewFragment.changeDateAndTime(tTime.getwYear(), tTime.getByMonth(), tTime.getByDay(),
						tTime.getByHour(), tTime.getByMinute(), tTime.getBySecond());
			}
			// 拖动时间轴时不更新游标位置
			if (!mPlayViewFragment.timelineContainer.mIsDown && tTime.getwYear() != 0 && tTime.getBySecond() == 0) {
				// The cursor moves only when the user is not dragging the timeline and the second
				// is 0, so at most once per minute.
				mPlayViewFragment.timelineContainer.setRecordCursorPosition(mSkbProgress, 20);
			}
		}
	}

	/**
	 * Chinese locales show the plain number. Others get an ordinal: 1st, 2nd and 3rd, then the
	 * number plus "th", e.g. 12 gives "12th".
	 */
	private String strReconnectTime(int time) {
		String reconnectTime = "";
		if (Utils.isChineseLanguage()) {
			reconnectTime = "" + time;
		} else {
			switch (time) {
			case 1:
				reconnectTime = "1st";
				break;
			case 2:
				reconnectTime = "2nd";
				break;
			case 3:
				reconnectTime = "3rd";
				break;
			default:
				reconnectTime = "" + time + "th";
				break;
			}
		}
		return reconnectTime;
	}

	/**
	 * Runs updateApp off the main thread, where Android forbids network calls.
	 */
	class UpdateAppThread extends Thread {

		@Override
		public void interrupt() {
			super.interrupt();
		}

		@Override
		public boolean isInterrupted() {
			return super.isInterrupted();
		}

		@Override
		public void run() {
			updateApp();
			super.run();
		}
	}

	private void initLogin()
	{
	}

	/**
	 * Logs out on a background thread, then finishes the activity and kills the process on the UI
	 * thread.
	 */
	class ExitAppTask extends AsyncTask<Void, Void, Integer> {
		ProgressDialog pb;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected Integer doInBackground(Void... params) {
			return mUserLogin.logout(true );
		}

		@Override
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			pb.dismiss();
			exitAppDialog.dismiss();
			finish();
			android.os.Process.killProcess(android.os.Process.myPid());// 退出app;
		}
	}

	private void showExitAppDialog() {
		// A new dialog is built on each call and kept in exitAppDialog. Confirming ends the
		// process at once without logging out, and cancel just closes the dialog.
		exitAppDialog = new Dialog(MainActivity.this, R.style.DialogStyle);
		exitAppDialog.setContentView(R.layout.exit_app_dialog);
		exitAppDialog.show();
		Button btnExitOk = (Button) exitAppDialog.findViewById(R.id.btn_exit_app_ok);
		Button btnExitCancel = (Button) exitAppDialog.findViewById(R.id.btn_exit_app_cancel);
		btnExitOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		});
		btnExitCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				exitAppDialog.dismiss();
			}
		});
	}

	private void updateApp() {

		// Fetches the version file with 10-second connect and read timeouts. Only a 200 reply is
		// parsed, the first APP entry is used, and the dialog is posted only if its level beats
		// apkVersionCode. Any failure, including a null list from readXML, is logged and
		// swallowed.
		HttpGet httpRequest = new HttpGet("https://update.example/download/ipc/verinfo.xml");
		try {
			HttpClient httpclient = new DefaultHttpClient();
			httpclient.getParams().setParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 10 * 1000);
			httpclient.getParams().setParameter(HttpConnectionParams.SO_TIMEOUT, 10 * 1000);
			HttpResponse httpResponse = httpclient.execute(httpRequest);
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				String strResult = EntityUtils.toString(httpResponse.getEntity());
				InputStream inputStream = new ByteArrayInputStream(strResult.getBytes("UTF-8"));
				versionInfoCfgs = readXML(inputStream);
				versionInfoCfg = versionInfoCfgs.get(0);
				apkServerVersionCode = versionInfoCfg.getmVersionLevel();
				if (apkServerVersionCode > apkVersionCode) {
					versionHandler.sendEmptyMessage(SHOW_UPDATE_DIALOG);
				}
			}
			// The connection manager is shut down only when execute returns; an exception skips
			// this line.
			httpclient.getConnectionManager().shutdown();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			Log.v("vsmc", "getPortFromServer_ClientProtocolException");
		} catch (IOException e) {
			e.printStackTrace();
			Log.v("vsmc", "getPortFromServer_ioe");
		} catch (Exception e) {
			e.printStackTrace();
			Log.v("vsmc", "getPortFromServer_e");
		}
	}

	/**
	 * Walks the stream with a pull parser. The list is created at START_DOCUMENT, an APP start tag
	 * begins a config, child tags are read only inside an APP, and the closing APP tag appends it.
	 * Tag names match case-insensitively, e.g. <app><verlevel>116</verlevel></app> yields one
	 * config with level 116. Any exception returns null.
	 */
	public List<VersionInfoConfig> readXML(InputStream inStream) {
		XmlPullParser parser = Xml.newPullParser();
		List<VersionInfoConfig> versionInfoConfigs = null;
		VersionInfoConfig versionInfoCfg = null;
		try {
			parser.setInput(inStream, "UTF-8");

			for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser
					.next()) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					versionInfoConfigs = new ArrayList<VersionInfoConfig>();
					break;
				case XmlPullParser.START_TAG:
					String name = parser.getName();
					if (name.equalsIgnoreCase("APP")) {
						versionInfoCfg = new VersionInfoConfig();
					} else if (versionInfoCfg != null) {
						if (name.equalsIgnoreCase("APPNAME")) {
							versionInfoCfg.setmVerAppName(parser.nextText());
						} 
						if (name.equalsIgnoreCase("VERLEVEL")) {
							// A non-numeric level throws here, which aborts the whole parse and
							// returns null.
							versionInfoCfg.setmVersionLevel(Integer.parseInt(parser.nextText()));
						}
						if (name.equalsIgnoreCase("VERSIONCODE")) {
							versionInfoCfg.setmVersionCode(parser.nextText());
						} 
						if (name.equalsIgnoreCase("UPDATEURL")) {
							versionInfoCfg.setmUpdateUrl(parser.nextText());
						}
			
					}
					break;
				case XmlPullParser.END_TAG:
					if (parser.getName().equalsIgnoreCase("APP") && versionInfoCfg != null) {
						versionInfoConfigs.add(versionInfoCfg);
						versionInfoCfg = null;
					}
					break;
				}
			}
			
			inStream.close();
			return versionInfoConfigs;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	// 显示更新app对话框
	private void showUpdateAppDialog() {
		// Shows the update URL from versionInfoCfg, which updateApp sets before posting the
		// message; both language branches show the same text.
		Dialog updateAppDialog = new Dialog(this, R.style.DialogStyle);
		updateAppDialog.setContentView(R.layout.update_app_dialog);
		updateAppDialog.show();

		TextView tvDownloadAppUrl = (TextView) updateAppDialog.findViewById(R.id.tv_update_app_url);
		Button btnUpdateAppOk = (Button) updateAppDialog.findViewById(R.id.btn_update_app_ok);
		if (Utils.isChineseLanguage()) {
			tvDownloadAppUrl.setText("" + versionInfoCfg.getmUpdateUrl());
		} else {
			tvDownloadAppUrl.setText("" + versionInfoCfg.getmUpdateUrl());
		}
		btnUpdateAppOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				updateAppDialog.dismiss();
			}
		});
	}

	// 检查版本
	private void onCheckVersion() {
		// Checks only on Wi-Fi, starting a new thread on each resume.
		if (Utils.isWifiConnected(this)) {
			UpdateAppThread updateAppThread = new UpdateAppThread();
			updateAppThread.start();
		}
	}
	
	
	/**
	 * The screen turning off finishes the activity and kills the process; the screen turning on is
	 * only logged.
	 */
	private final BroadcastReceiver mScreenOnOffReceiver = new BroadcastReceiver(){
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (Intent.ACTION_SCREEN_ON.equals(action)) {
				Log.d(TAG, "-----------------screen is on...");
			} else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
				Log.d(TAG, "----------------- screen is off...");
				finish();
				android.os.Process.killProcess(android.os.Process.myPid()); // 退出app;
			}
				
		}
		
	};
	
	
}
