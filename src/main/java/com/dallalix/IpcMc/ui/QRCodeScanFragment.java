package com.dallalix.IpcMc.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallalix.IpcMc.main.R;

/**
 * Scans a QR code with the phone's camera.
 */
public class QRCodeScanFragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.codescan_fragment, container, false);
	}

	public void onBackPressed() {
	}
}
