package com.dallalix.IpcMc.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallalix.IpcMc.main.R;

/**
 * The sliding left menu.
 */
public class MenuFragment extends BaseFragment {
	public TextView mTvUserInfo;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_left_menu, container, false);
		mTvUserInfo = (TextView) view.findViewById(R.id.tv_user_info);
		return view;
	}

	public void changeMenuState(int index) {
	}
}
