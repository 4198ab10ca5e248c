/*
 * Waits one second on its own thread, then logs in again with the address, user, password and port
 * that MainActivity's UserLogin holds at that moment. onDestory only raises a flag. The flag is
 * checked after the wait and again after the login returns, so a cancelled attempt either never
 * starts or never reports.
 */
package com.dallalix.IpcMc.component;

import android.os.Message;

import com.dallalix.IpcMc.main.MainActivity;
import com.dallalix.IpcMc.utils.Constant;
import com.dallalix.mvcsdk.ntv.MvcSdkNtv;
import com.dallalix.mvcsdk.struct.MvcSdkTLoginInfo;

/**
 * One try to log in again after the link to the camera dropped. Success is reported by the SDK's
 * device list (MSG_CONNECT_CS_SUCCESS); a failure is handed to MainActivity with its error code,
 * which decides whether to try again.
 */
public class ReconnectThread extends Thread {
	private static final int RECONNECT_DELAY = 1000;
	private MainActivity mainActivity;
	private boolean isDestory = false;

	public ReconnectThread(MainActivity activity) {
		mainActivity = activity;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(RECONNECT_DELAY);
		} catch (InterruptedException e) {
			// An interrupt during the wait ends the thread without a login.
			return;
		}
		if (isDestory()) {
			return;
		}
		UserLogin userLogin = mainActivity.mUserLogin;
		MvcSdkTLoginInfo userInfo = new MvcSdkTLoginInfo();
		userInfo.setAchAliSvrIp(userLogin.getmWifiAp());
		userInfo.setAchAliUser(userLogin.getmUserName());
		userInfo.setAchAliPswd(userLogin.getmPassword());
		userInfo.setnAliSvrPort(userLogin.getmPort());
		int result = MvcSdkNtv.JniCsLogin(userInfo);
		// 1 is the only result taken as success. Any other value goes to MainActivity as arg1.
		if (result != 1 && !isDestory()) {
			Message msg = mainActivity.mHandler.obtainMessage(Constant.MSG_CONNECT_CS_FAILED, result, 0);
			mainActivity.mHandler.sendMessage(msg);
		}
	}

	public synchronized void onDestory() {
		isDestory = true;
	}

	private synchronized boolean isDestory() {
		return isDestory;
	}
}
