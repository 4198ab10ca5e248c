/*
 * Fills the login form from the saved values in MainActivity's shared UserLogin. On login it
 * writes the form back into that same object, then queues messages on MainActivity's handler. The
 * login itself is left to whatever handles MSG_AUTO_LOGIN, which reads the stored values. The
 * Wi-Fi button instead sends MSG_CHANGE_FRAGMENT with arg1 11.
 */
package com.dallalix.IpcMc.ui;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dallalix.IpcMc.component.UserLogin;
import com.dallalix.IpcMc.main.MainActivity;
import com.dallalix.IpcMc.main.R;
import com.dallalix.IpcMc.utils.Constant;

/**
 * Login screen: camera address, user, password, save-password.
 */
public class LoginFragment extends BaseFragment {
	private MainActivity mainActivity;
	private EditText mEdtServer;
	private EditText mEdtUserName;
	private EditText mEdtPwd;
	private CheckBox mCbSavePwd;

	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_login:
				login();
				break;
			case R.id.btn_wifi_set:
				Message msg = new Message();
				msg.what = Constant.MSG_CHANGE_FRAGMENT;
				msg.arg1 = 11;
				mainActivity.mHandler.sendMessage(msg);
				break;
			}
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_login, container, false);
		mainActivity = (MainActivity) getActivity();
		mEdtServer = (EditText) view.findViewById(R.id.edt_login_server);
		mEdtUserName = (EditText) view.findViewById(R.id.edt_login_username);
		mEdtPwd = (EditText) view.findViewById(R.id.edt_login_pwd);
		mCbSavePwd = (CheckBox) view.findViewById(R.id.checked_save_password);
		view.findViewById(R.id.btn_login).setOnClickListener(clickListener);
		view.findViewById(R.id.btn_wifi_set).setOnClickListener(clickListener);

		// The values come from the shared UserLogin, so each recreation of the view shows them
		// again.
		UserLogin userLogin = mainActivity.mUserLogin;
		mEdtServer.setText(userLogin.getSaveUserInfoWifiApText());
		mEdtUserName.setText(userLogin.getSaveUserInfoUNameText());
		mEdtPwd.setText(userLogin.getSaveUserInfoPwdText());
		mCbSavePwd.setChecked(userLogin.getIsSaveUserInfo());
		return view;
	}

	private void login() {
		// The user name is trimmed, but the password is kept as typed, spaces included. Either one
		// empty stops with a toast, while an empty address is not checked.
		String userName = mEdtUserName.getText().toString().trim();
		String pwd = mEdtPwd.getText().toString();
		if (userName.equals("") || pwd.equals("")) {
			mainActivity.showToastInfo(R.string.username_and_password_not_null);
			return;
		}
		UserLogin userLogin = mainActivity.mUserLogin;
		userLogin.setmWifiAp(mEdtServer.getText().toString().trim());
		userLogin.setmUserName(userName);
		userLogin.setmPassword(pwd);
		// The port never comes from the form; it is always the default constant.
		userLogin.setmPort(Constant.DEFAULT_LOGININFO_PORT);
		userLogin.setmSaveInfo(mCbSavePwd.isChecked());
		// Both go to the same handler without delay, so the progress dialog message is handled
		// before the login one.
		mainActivity.mHandler.sendEmptyMessage(Constant.MAINACTIVITY_SHOW_PROGRESSDIALOG);
		mainActivity.mHandler.sendEmptyMessage(Constant.MSG_AUTO_LOGIN);
	}
}
