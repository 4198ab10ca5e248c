/*
 * Builds the sliding menu and, for each item, closes the menu with toggle and then sends
 * MainActivity's handler a MSG_CHANGE_FRAGMENT. Live preview and playback both use arg1 6 and
 * differ only in the Bundle in obj, where playback sets "playback" true. Device settings use arg1
 * 3 and about uses 8. Logout goes straight to MainActivity.logout, without closing the menu or
 * sending a message.
 */
package com.dallalix.IpcMc.ui;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallalix.IpcMc.main.MainActivity;
import com.dallalix.IpcMc.main.R;
import com.dallalix.IpcMc.utils.Constant;

/**
 * The sliding left menu.
 */
public class MenuFragment extends BaseFragment {
	public TextView mTvUserInfo;
	private MainActivity mainActivity;
	// index as changeMenuState takes it: 2 play view, 3 device settings, 4 about
	private TextView[] mMenuItems = new TextView[5];

	private View.OnClickListener menuListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.tv_menu_bottom_logout) {
				mainActivity.logout();
				return;
			}
			// arg1 starts at 6 and a bundle is made for every item. The last two cases overwrite
			// arg1 and leave obj null.
			Message msg = new Message();
			msg.what = Constant.MSG_CHANGE_FRAGMENT;
			msg.arg1 = 6;
			Bundle bundle = new Bundle();
			switch (v.getId()) {
			case R.id.tv_livepreview:
				msg.obj = bundle;
				changeMenuState(2);
				break;
			case R.id.tv_playback:
				bundle.putBoolean("playback", true);
				msg.obj = bundle;
				if (mainActivity.content == mainActivity.mPlayViewFragment) { // already shown: 108 won't switch
					mainActivity.mPlayViewFragment.showPlayBack();
				}
				// Playback has no slot of its own in mMenuItems, so it highlights the play-view
				// item.
				changeMenuState(2);
				break;
			case R.id.tv_devicemanage:
				msg.arg1 = 3;
				changeMenuState(3);
				break;
			case R.id.tv_about:
				msg.arg1 = 8;
				changeMenuState(4);
				break;
			}
			mainActivity.toggle();
			mainActivity.mHandler.sendMessage(msg);
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_left_menu, container, false);
		mainActivity = (MainActivity) getActivity();
		mTvUserInfo = (TextView) view.findViewById(R.id.tv_user_info);
		mMenuItems[2] = (TextView) view.findViewById(R.id.tv_livepreview);
		mMenuItems[3] = (TextView) view.findViewById(R.id.tv_devicemanage);
		mMenuItems[4] = (TextView) view.findViewById(R.id.tv_about);
		int[] ids = { R.id.tv_livepreview, R.id.tv_playback, R.id.tv_devicemanage, R.id.tv_about, R.id.tv_menu_bottom_logout };
		for (int id : ids) {
			view.findViewById(id).setOnClickListener(menuListener);
		}
		return view;
	}

	public void changeMenuState(int index) {
		// Slots 0 and 1 are never filled, so the loop starts at 2. Slots 2 to 4 stay null until
		// onCreateView runs, so this needs the view to exist.
		for (int i = 2; i < mMenuItems.length; i++) {
			mMenuItems[i].setTextColor(getResources().getColor(i == index ? R.color.menu_color_selected : R.color.white));
		}
	}
}
