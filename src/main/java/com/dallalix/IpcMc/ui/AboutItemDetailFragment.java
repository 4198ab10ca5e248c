/*
 * Builds the detail page for one about entry, chosen by the int argument "selectAboutIndex", which
 * must be set before the view is created. Entry 0 hides the web view and shows the app name and
 * installed version. Any other entry hides the version block and shows the guide. Back sends
 * MSG_CHANGE_FRAGMENT with arg1 8, the value MenuFragment's about item sends.
 */
package com.dallalix.IpcMc.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dallalix.IpcMc.main.MainActivity;
import com.dallalix.IpcMc.main.R;
import com.dallalix.IpcMc.utils.Constant;

/**
 * One entry of the about list: its title, and the version (entry 0) or the user guide.
 */
public class AboutItemDetailFragment extends BaseFragment {
	private MainActivity mainActivity;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_about_item_detail, container, false);
		mainActivity = (MainActivity) getActivity();
		// The index also picks the title from about_type_list, so it must lie within that array.
		int index = getArguments().getInt("selectAboutIndex");
		String[] aboutList = getResources().getStringArray(R.array.about_type_list);
		((TextView) view.findViewById(R.id.tv_about_detail_title)).setText(aboutList[index]);
		view.findViewById(R.id.iv_about_detail_menu_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		WebView webView = (WebView) view.findViewById(R.id.webview_about_item_detail);
		View versionView = view.findViewById(R.id.ll_about_version);
		if (index == 0) {
			webView.setVisibility(View.GONE);
			((TextView) view.findViewById(R.id.tv_about_version_app_name)).setText(R.string.app_name);
			// Stays empty when the package lookup fails, so the version line then shows with no
			// number.
			String versionName = "";
			try {
				versionName = mainActivity.getPackageManager().getPackageInfo(mainActivity.getPackageName(), 0).versionName;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			((TextView) view.findViewById(R.id.tv_about_version)).setText(getString(R.string.version_info, versionName));
		} else {
			versionView.setVisibility(View.GONE);
			// The guide is an HTML string resource, loaded with no base URL.
			webView.loadDataWithBaseURL(null, getString(R.string.guide_use_app), "text/html", "utf-8", null);
		}
		return view;
	}

	/** Back to the about list. */
	public void onBackPressed() {
		// mainActivity is set in onCreateView, so this needs the view to have been created.
		Message msg = new Message();
		msg.what = Constant.MSG_CHANGE_FRAGMENT;
		msg.arg1 = 8;
		mainActivity.mHandler.sendMessage(msg);
	}
}
