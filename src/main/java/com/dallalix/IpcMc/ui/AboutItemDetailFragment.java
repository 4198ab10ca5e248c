package com.dallalix.IpcMc.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallalix.IpcMc.main.R;

/**
 * One entry of the about list.
 */
public class AboutItemDetailFragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_about_item_detail, container, false);
	}

	public void onBackPressed() {
	}
}
