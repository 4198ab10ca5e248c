/*
 * Builds a parameter-configuration screen inside a ViewFlipper supplied by the caller. Six layouts
 * are inflated, given their adapters and listeners, and added to the flipper at fixed Constant
 * indexes, with the main list shown first. Clicking an item on the main list opens the stream,
 * storage or Wi-Fi AP page. The static Utils.NOW_PCONFIG_INDEX records the current page so the
 * back image can step up one level. The Wi-Fi page loads the current settings from MvcSdkNtv, and
 * its save button checks the input and then applies it on a worker thread, reporting progress
 * through MainActivity's handler.
 */
package com.dallalix.IpcMc.ui;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dallalix.IpcMc.adapter.PConfigListAdapter;
import com.dallalix.IpcMc.adapter.PConfigStorageMainAdapter;
import com.dallalix.IpcMc.adapter.PConfigStreamMainAdapter;
import com.dallalix.IpcMc.main.MainActivity;
import com.dallalix.IpcMc.main.R;
import com.dallalix.IpcMc.utils.Constant;
import com.dallalix.IpcMc.utils.Utils;
import com.dallalix.mvcsdk.ntv.MvcSdkNtv;
import com.dallalix.mvcsdk.struct.MvcSdkWlanInfo;

public class  ParameterConfigFragment extends AbstractView{

	Context context;
	MainActivity mainActivity;
	
	ViewFlipper vfParameterConfig;
	/**
	 * Each of these is inflated in makeNewView and added to vfParameterConfig at its own Constant
	 * index, so setDisplayedChild with that constant shows the matching page.
	 */
	View viewMain, viewStreamMain, viewStorageMain,
			viewStreamEncType, viewStreamMode, viewWifiApMain;
	ImageView imgBack;
	TextView txtConfigTitle, txt_pc_litem_title;

	LayoutInflater layoutInflater;

	ListView lstpConfigMainList;
	ListView lstPconfigListItem;
	ListView lstStreamEncInfo;
	ListView lstStreamConfig;
	ListView lstStorageConfig;
	ListView lstWifiApConfig;
	Button btnBack;

	Button btnSaveConfig;
	/**
	 * A single instance is reused: JniGetWlanInfo fills it when the Wi-Fi page opens, the save
	 * button overwrites it from the edit texts, and the worker thread then passes it to
	 * JniSetWlanInfo.
	 */
	MvcSdkWlanInfo tWlanInfo;
	EditText edtssid;
	EditText edtpwd;
	EditText edtChannel;
	
	PConfigListAdapter pConfigListAdapter;
	PConfigStorageMainAdapter pConfigStorageMainAdapter;
	String[] array_pConfigMainList;

	View viewConfigMainList;

	/**
	 * Only stores the shared widgets and resets the title and back image to the main-list state;
	 * the pages are built later by makeNewView.
	 */
	public ParameterConfigFragment(final MainActivity activity, ViewFlipper viewFlipper, ImageView img, TextView txt) {
		super(activity);
		this.context = activity;
		this.imgBack = img;
		imgBack.setVisibility(View.INVISIBLE);
		this.mainActivity = activity;
		this.txtConfigTitle = txt;
		this.txtConfigTitle.setText("");
		this.vfParameterConfig = viewFlipper;
	}

	@Override
	public View makeNewView() {
		viewMain = View.inflate(context.getApplicationContext(),
				R.layout.fragment_system_config_main, null);

		viewStreamMain = View.inflate(context.getApplicationContext(),
				R.layout.fragment_system_config_stream, null);
		viewStorageMain = View.inflate(context.getApplicationContext(),
				R.layout.fragment_system_config_storage, null);
		viewWifiApMain = View.inflate(context.getApplicationContext(),
				R.layout.config_wifiap_list_item, null);
		viewStreamEncType = View.inflate(context.getApplicationContext(),
				R.layout.fragment_system_config_stream_enctypeinfo, null);
		viewStreamMode = View.inflate(context.getApplicationContext(),
				R.layout.fragment_system_config_stream_mode_info, null);

		// initView needs all six inflated views, because it looks up their children and adds them
		// to the flipper.
		initView();

		return null;
	}

	private void initView() {

		lstpConfigMainList = (ListView) viewMain.findViewById(R.id.lstMain);


		pConfigListAdapter = new PConfigListAdapter(context, 0 );
		// Kept in step with setDisplayedChild(Constant.PSYSTEMCONFIG_MAIN) below, so the back
		// button starts on the main list.
		Utils.NOW_PCONFIG_INDEX = Constant.PSYSTEMCONFIG_MAIN;

		lstpConfigMainList.setAdapter(pConfigListAdapter);

		lstStreamConfig = (ListView) viewStreamMain.findViewById(R.id.lstStreamConfig);

		lstStreamConfig.setAdapter(new PConfigStreamMainAdapter(context,
				viewStreamEncType, viewStreamMode, vfParameterConfig));

		pConfigStorageMainAdapter = new PConfigStorageMainAdapter(context);
		// The storage adapter is sent the same message again each time the storage page is opened
		// (case 1 below).
		pConfigStorageMainAdapter.mHandler
				.sendEmptyMessage(6);

		lstStorageConfig = (ListView) viewStorageMain.findViewById(R.id.lstStorageConfig);
		lstStorageConfig.setAdapter(pConfigStorageMainAdapter);

		tWlanInfo = new MvcSdkWlanInfo();
		edtssid = (EditText) viewWifiApMain.findViewById(R.id.edt_ssid);
		edtpwd = (EditText) viewWifiApMain.findViewById(R.id.edt_pwd);
		edtChannel = (EditText) viewWifiApMain.findViewById(R.id.edt_xd);
		btnSaveConfig = (Button) viewWifiApMain.findViewById(R.id.btn_save);
		btnSaveConfig.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				tWlanInfo.setszSSid(edtssid.getText().toString());
				tWlanInfo.setszPassword(edtpwd.getText().toString());
				// The channel must parse as a short; input such as "abc" or "40000" throws, shows
				// a toast and returns. SSID and password have already been copied into tWlanInfo
				// by then.
				try {
					tWlanInfo.setwChannel(
							Short.parseShort(edtChannel.getText().toString()));
				} catch (NumberFormatException e) {
					mainActivity.showToastInfoStr("信道应为数字");
					return;
				}
				Log.v("tWlanInfo:", edtssid.getText().toString() + " "
						+ edtChannel.getText().toString());
				
				// Lengths are checked in order, password 8 to 16 inclusive and then SSID 1 to 32,
				// and only the first failure is reported. For example, a 7-character password with
				// an empty SSID shows only the password message.
				if(edtpwd.getText().toString().length()<8 || edtpwd.getText().toString().length()>16)
				{
					mainActivity.showToastInfoStr("密码应在8到16位的字符范围");
				}else if(edtssid.getText().toString().length()>32 || edtssid.getText().toString().length() <1)
				{
					mainActivity.showToastInfoStr("SSID应在32位字符范围");
				}else{
					mainActivity.showToastInfoStr("Wifi配置发生变更,稍后将重新登录");
					// The native calls run off the UI thread. Progress is shown first, then the
					// settings are applied, recording stops and the session logs out. The dialog
					// is then dismissed and the success message sent, all through mHandler.
					new Thread(new Runnable() {
						@Override
						public void run() {
							mainActivity.mHandler
									.sendEmptyMessage(Constant.MAINACTIVITY_SHOW_PROGRESSDIALOG);

							MvcSdkNtv.JniSetWlanInfo(tWlanInfo);
							MvcSdkNtv.JniCsRecStop();
							MvcSdkNtv.JniCsLogout(false);
							mainActivity.mHandler
									.sendEmptyMessage(Constant.MAINACTIVITY_DISS_PROGRESSDIALOG);

							mainActivity.mHandler
									.sendEmptyMessage(Constant.PLAYVIEW_WIFI_AP_CONFIG_SUCESS);

						}
					}).start();					
				}


			}
		});

		// addView(view, index) throws if the index is greater than the current child count, so
		// these inserts depend on the Constant values and the order of the calls.
		vfParameterConfig.addView(viewMain, Constant.PSYSTEMCONFIG_MAIN);
		vfParameterConfig.addView(viewStreamMain, Constant.PSYSTEMCONFIG_STREAM_LIST);
		vfParameterConfig.addView(viewStorageMain, Constant.PSYSTEMCONFIG_STORAGE_LIST);
		vfParameterConfig.addView(viewWifiApMain, Constant.PSYSTEMCONFIG_WIFIAP_LIST);
		vfParameterConfig.addView(viewStreamEncType, Constant.PSYSTEMCONFIG_CHILD_STREAM_ENCTYPE);
		vfParameterConfig.addView(viewStreamMode, Constant.PSYSTEMCONFIG_CHILD_STREAM_MODE);

		vfParameterConfig.setDisplayedChild(Constant.PSYSTEMCONFIG_MAIN);

		lstpConfigMainList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				// Position 0 opens the stream page, 1 the storage page and 2 the Wi-Fi AP page;
				// any other position does nothing. Each branch shows the back image and sets
				// NOW_PCONFIG_INDEX so the back handler knows where to return.
				switch (position) {
				case 0:

					imgBack.setVisibility(View.VISIBLE);
					txtConfigTitle.setText("码流配置");

					Utils.NOW_PCONFIG_INDEX = Constant.PSYSTEMCONFIG_STREAM_LIST;
					vfParameterConfig.setDisplayedChild(Constant.PSYSTEMCONFIG_STREAM_LIST);

					break;

				case 1: {

					imgBack.setVisibility(View.VISIBLE);

					pConfigStorageMainAdapter.mHandler
							.sendEmptyMessage(6);

					txtConfigTitle.setText("存储管理");

					Utils.NOW_PCONFIG_INDEX = Constant.PSYSTEMCONFIG_STORAGE_LIST;
					vfParameterConfig.setDisplayedChild(Constant.PSYSTEMCONFIG_STORAGE_LIST);

				}
					break;

				case 2: {
					imgBack.setVisibility(View.VISIBLE);
					txtConfigTitle.setText("WIFI AP配置");

					Utils.NOW_PCONFIG_INDEX = Constant.PSYSTEMCONFIG_WIFIAP_LIST;

					// The current settings are read into tWlanInfo before the page is shown, so
					// the fields start from the device's values; the channel is shown as a decimal
					// string.
					MvcSdkNtv.JniGetWlanInfo(tWlanInfo);
					edtssid.setText(tWlanInfo.getszSSid());
					edtpwd.setText(tWlanInfo.getszPassword());
					edtChannel.setText(String.valueOf(tWlanInfo.getwChannel()));

					vfParameterConfig.setDisplayedChild(Constant.PSYSTEMCONFIG_WIFIAP_LIST);

				}
					break;

				default:
					break;
				}
			}
		});

		imgBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// Goes up one level based on NOW_PCONFIG_INDEX. On the main list it only clears
				// the title and hides the back image, and top-level pages return to the main list.
				switch (Utils.NOW_PCONFIG_INDEX) {
				case Constant.PSYSTEMCONFIG_MAIN:
					txtConfigTitle.setText("");
					imgBack.setVisibility(View.INVISIBLE);
					break;

				case Constant.PSYSTEMCONFIG_STREAM_LIST:
					Utils.NOW_PCONFIG_INDEX = Constant.PSYSTEMCONFIG_MAIN;

					vfParameterConfig.setDisplayedChild(Constant.PSYSTEMCONFIG_MAIN);

					txtConfigTitle.setText("");
					imgBack.setVisibility(View.INVISIBLE);

					break;

				case Constant.PSYSTEMCONFIG_STORAGE_LIST:
				case Constant.PSYSTEMCONFIG_WIFIAP_LIST:
					txtConfigTitle.setText("");
					imgBack.setVisibility(View.INVISIBLE);
					Utils.NOW_PCONFIG_INDEX = Constant.PSYSTEMCONFIG_MAIN;
					vfParameterConfig.setDisplayedChild(Constant.PSYSTEMCONFIG_MAIN);

					break;

				// Both child stream pages return to the stream list rather than to the main list,
				// so the stream title and the back image stay visible.
				case Constant.PSYSTEMCONFIG_CHILD_STREAM_ENCTYPE:
					txtConfigTitle.setText("码流配置");

					imgBack.setVisibility(View.VISIBLE);

					Utils.NOW_PCONFIG_INDEX = Constant.PSYSTEMCONFIG_STREAM_LIST;
					vfParameterConfig.setDisplayedChild(Constant.PSYSTEMCONFIG_STREAM_LIST);

					break;

				case Constant.PSYSTEMCONFIG_CHILD_STREAM_MODE:
					txtConfigTitle.setText("码流配置");

					imgBack.setVisibility(View.VISIBLE);

					Utils.NOW_PCONFIG_INDEX = Constant.PSYSTEMCONFIG_STREAM_LIST;
					vfParameterConfig.setDisplayedChild(Constant.PSYSTEMCONFIG_STREAM_LIST);

					break;

				default:
					break;
				}

			}
		});

	}

	private void onViewFlipperAddView() {

	}

	private void onInitListView_pConfigMainList() {
	}

	private void initListView_pConfigListItem() {
	}

	private void initPConfigListAdapter(int arg) {
	}

	private void onViewFlipperSetDisplayedChild(int mMainListSelectItem) {

	}

	private void onViewFlipperSetDisplayedChild(int mMainListSelectItem,
			int mItemIndex) {
	}

	private void onViewFlipperAnimation() {
		
	}

}
