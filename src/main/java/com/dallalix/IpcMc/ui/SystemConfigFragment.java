/*
 * Shell for the settings screen. onCreateView inflates the layout and passes its flipper, back
 * image and title view to a new ParameterConfigFragment, whose makeNewView fills them; this
 * fragment does not keep that object. Tapping the top bar calls the activity's toggle and then
 * initMenuState.
 */
package com.dallalix.IpcMc.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dallalix.IpcMc.main.MainActivity;
import com.dallalix.IpcMc.main.R;

/**
 * Hosts the device settings pages: ParameterConfigFragment builds them into this screen's flipper.
 */
public class SystemConfigFragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_system_config, container, false);
		new ParameterConfigFragment((MainActivity) getActivity(), (ViewFlipper) view.findViewById(R.id.vfParameterConfig),
				(ImageView) view.findViewById(R.id.img_back), (TextView) view.findViewById(R.id.txtListItemTitle)).makeNewView();
		view.findViewById(R.id.rl_config_topbar).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Read at click time rather than captured at creation, so the click always uses
				// the current host activity.
				MainActivity mainActivity = (MainActivity) getActivity();
				mainActivity.toggle();
				mainActivity.initMenuState();
			}
		});
		return view;
	}
}
