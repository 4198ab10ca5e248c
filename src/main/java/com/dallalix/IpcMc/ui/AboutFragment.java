/*
 * Shows the about list and runs an app version check. Tapping entry 2 with Wi-Fi connected starts
 * UpdateAppThread, which downloads the version XML, parses it with readXML and compares the first
 * entry's level with the installed versionCode read in onActivityCreated. The result comes back
 * through the fragment's own handler as an update dialog or a toast. Other entries go to
 * MainActivity's handler as a fragment-change message carrying the tapped index. onCreateView must
 * run before onActivityCreated, because the latter sets the adapter on the list view found there.
 */
package com.dallalix.IpcMc.ui;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dallalix.IpcMc.adapter.AboutListAdapter;
import com.dallalix.IpcMc.entity.VersionInfoConfig;
import com.dallalix.IpcMc.main.MainActivity;
import com.dallalix.IpcMc.main.R;
import com.dallalix.IpcMc.utils.Utils;
import com.dallalix.IpcMc.utils.Constant;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;
import org.xmlpull.v1.XmlPullParser;

public class AboutFragment extends BaseFragment {
	
	private MainActivity mainActivity;
	/**
	 * about
	 */
	private ListView  mListViewAboutList;
	private AboutListAdapter mAboutListAdapter;
	
	/**
	 * Replaced by the installed versionCode in onActivityCreated; stays 1 if the package lookup
	 * fails.
	 */
	private int apkVersionCode = 1;
	/**
	 * Set from the server entry's VERLEVEL by updateApp.
	 */
	private int apkServerVersionCode = 1;
	
	/**
	 * Assigned by updateApp on the worker thread before SHOW_UPDATE_DIALOG is sent, so
	 * showUpdateAppDialog reads it after assignment.
	 */
	private VersionInfoConfig versionInfoCfg;
	private List<VersionInfoConfig> versionInfoCfgs;
	
	/**
	 * Message codes understood only by this fragment's handler below.
	 */
	public final static int SHOW_UPDATE_DIALOG = 1;
	public final static int APP_UPDATE_TIP = 2;
	/**
	 * Both top-bar icons share this listener and it dispatches on the view id: the left icon
	 * toggles the menu and refreshes its state, and the right icon does nothing.
	 */
	private View.OnClickListener topbarlistener = new View.OnClickListener() {  
    	
        @Override  
        public void onClick(View v) {  
            switch(v.getId()){
            case R.id.iv_about_menu_left:
            	mainActivity.toggle();
            	mainActivity.initMenuState();
            	break;
            case R.id.iv_about_menu_right:
            	break;            	
            }  
        }  
    };

    private  AdapterView.OnItemClickListener aboutItemClickListener = new  AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View v,int position,
				long id) {
			
			// Position 2 is the version-check entry. Any other position, e.g. 0, sends
			// MSG_CHANGE_FRAGMENT with arg1 9 and a bundle holding selectAboutIndex 0.
			if(position == 2){
				// Without Wi-Fi no thread is started and only MSG_NET_DISCONNECT is sent.
				if(Utils.isWifiConnected(mainActivity)){
					mainActivity.mHandler.sendEmptyMessage(Constant.MSG_CHECK_VERSION_ING);
					//to do app update
					UpdateAppThread updateAppThread = new UpdateAppThread();
					// Each tap starts a new thread, so repeated taps can run several checks at
					// once.
					updateAppThread.start();
					
				}else{
					mainActivity.mHandler.sendEmptyMessage(Constant.MSG_NET_DISCONNECT);
				}
			}else{
				Bundle bundle = new Bundle();
				bundle.putInt("selectAboutIndex", position);
				Message msg = new Message();
				msg.arg1 = 9;
				msg.what = Constant.MSG_CHANGE_FRAGMENT;
				msg.obj = bundle; 
				mainActivity.mHandler.sendMessage(msg);
			}
			
		}
	}; 
	
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment, so
     * the worker thread's results are handled there rather than on the worker.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
        	super.handleMessage(msg);
            switch(msg.what){
                case SHOW_UPDATE_DIALOG:
                    showUpdateAppDialog();
                    break;
                case APP_UPDATE_TIP:
                	mainActivity.showToastInfo(R.string.app_update_tip);
                    break;
                default:
                    break;
            }
        }
    };
    
	@Override  
    public void onActivityCreated(Bundle savedInstanceState) {  
        super.onActivityCreated(savedInstanceState);  
        mainActivity = (MainActivity) getActivity();
	     
		// The list rows come from the about_type_list string array; the tap positions above index
		// into this same array.
		String[] aboutList = getActivity().getResources().getStringArray(R.array.about_type_list);
		mAboutListAdapter = new AboutListAdapter(mainActivity,aboutList);
		mListViewAboutList.setAdapter(mAboutListAdapter);
		mAboutListAdapter.notifyDataSetChanged();
		
		try {  
            // Reads the installed versionCode, the value that updateApp compares with the server's
            // level.
            apkVersionCode = mainActivity.getPackageManager().getPackageInfo(mainActivity.getPackageName(),  
                    PackageManager.GET_CONFIGURATIONS).versionCode;  
        } catch (PackageManager.NameNotFoundException e) {  
            e.printStackTrace();
        }  
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override  
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  
            Bundle savedInstanceState) {  
        // Inflates the layout and wires the top-bar icons and the list to the listeners above.
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        ImageView  ivleftMenu = (ImageView) view.findViewById(R.id.iv_about_menu_left);
        ImageView ivRightMenu = (ImageView) view.findViewById(R.id.iv_about_menu_right);
        ivleftMenu.setOnClickListener(topbarlistener);
        ivRightMenu.setOnClickListener(topbarlistener);
        
        mListViewAboutList = (ListView) view.findViewById(R.id.listview_about_list);
        mListViewAboutList.setOnItemClickListener(aboutItemClickListener);
        
		return view;  
    }
	
	public void onStart() {
		super.onStart();
	}
	
	public void onResume() {
		super.onResume();
	}
	
	public void onPause() {
		super.onPause();
	}
	
	public void onStop() {
		super.onStop();
	}
	
	public void onDestroyView() {
		super.onDestroyView();
	}
	public void onDestroy() {
		
		super.onDestroy();
	}
	
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}
	
	public void setRetainInstance(boolean retain) {
		super.setRetainInstance(retain);
	}
	
	public void onSaveInstanceState(Bundle outState){
		super.onSaveInstanceState(outState);
	}
	
	/**
	 * Runs updateApp once off the main thread, because updateApp blocks on network I/O.
	 */
	public class UpdateAppThread extends Thread{
		@Override
		public void run() {
			
			updateApp();
			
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
	}
	
	/**
	 * Blocking GET with 10-second connect and read timeouts. With an installed versionCode of 3, a
	 * server VERLEVEL of 4 shows the update dialog, while 3 or lower sends APP_UPDATE_TIP. A
	 * non-200 status and every exception also end in APP_UPDATE_TIP, so the same toast covers both
	 * an up-to-date app and a failed check.
	 */
	private void updateApp(){
		HttpGet httpRequest = new HttpGet("https://updates.example/download/ipc/verinfo.xml");
		try
		{
		  HttpClient httpclient = new DefaultHttpClient();
		  httpclient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 10000);
		  httpclient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 10000);
		  HttpResponse httpResponse = httpclient.execute(httpRequest);
		  if (httpResponse.getStatusLine().getStatusCode() == 200)
		  {
		        String strResult = EntityUtils.toString(httpResponse.getEntity());
		        InputStream inputStream = new ByteArrayInputStream(strResult.getBytes("UTF-8"));
		        versionInfoCfgs = readXML(inputStream);
		        // A null or empty parse result makes get(0) throw, which the generic catch turns
		        // into APP_UPDATE_TIP.
		        versionInfoCfg = versionInfoCfgs.get(0);
		        apkServerVersionCode = versionInfoCfg.getmVersionLevel();
		        
		        if(apkServerVersionCode > apkVersionCode){
		        	handler.sendEmptyMessage(SHOW_UPDATE_DIALOG);
		        }else{
		        	handler.sendEmptyMessage(APP_UPDATE_TIP);
		        }
		  }
		  else
		  {
		        handler.sendEmptyMessage(APP_UPDATE_TIP);
		  }
		  // Releases the client's connections after the response has been read.
		  httpclient.getConnectionManager().shutdown();
		}
		catch (ClientProtocolException e)
		{
			
			e.printStackTrace();
			handler.sendEmptyMessage(APP_UPDATE_TIP);
			Log.v("vsmc", "getPortFromServer_ClientProtocolException");
		}
		catch (IOException e)
		{
			e.printStackTrace();
			handler.sendEmptyMessage(APP_UPDATE_TIP);
			Log.v("vsmc", "getPortFromServer_ioe");
		}
		catch (Exception e)
		{
			e.printStackTrace();
			handler.sendEmptyMessage(APP_UPDATE_TIP);
			Log.v("vsmc", "getPortFromServer_e");
		}
	}
	
	/**
	 * Runs on the handler's thread, showing a dialog with the server's update URL and an OK button
	 * that only dismisses it. Both branches of the language check set the same text.
	 */
	private void showUpdateAppDialog(){
		final Dialog updateAppDialog = new Dialog(mainActivity, R.style.DialogStyle);
		updateAppDialog.setContentView(R.layout.update_app_dialog);
		updateAppDialog.show();
		
		TextView tvDownloadAppUrl = (TextView)updateAppDialog.findViewById(R.id.tv_update_app_url);
		Button btnUpdateAppOk = (Button)updateAppDialog.findViewById(R.id.btn_update_app_ok);
		
    	if(Utils.isChineseLanguage()){
    		tvDownloadAppUrl.setText("" + versionInfoCfg.getmUpdateUrl());
    	}else{
    		tvDownloadAppUrl.setText(""+ versionInfoCfg.getmUpdateUrl());
    	}
		
    	btnUpdateAppOk.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v){ 
				updateAppDialog.dismiss();
			}
		});
		
	}

	 /**
	  * Uses the same pull-parser scheme as UserLogin.readXML. An APP start tag opens an entry, the
	  * APPNAME, VERLEVEL, VERSIONCODE and UPDATEURL children fill it case-insensitively, and the
	  * APP end tag appends it. For <APP><VERLEVEL>4</VERLEVEL></APP> the result is one entry with
	  * level 4 and null strings. A non-numeric VERLEVEL or malformed XML returns null.
	  */
	 public List<VersionInfoConfig> readXML(InputStream inStream) {
	        XmlPullParser parser = Xml.newPullParser();

	        try {
	            parser.setInput(inStream, "UTF-8");
	            int eventType = parser.getEventType();
	            VersionInfoConfig versionInfoConfig = null;
	            List<VersionInfoConfig> versionInfoConfigs = null;
	            while(eventType != XmlPullParser.END_DOCUMENT){
	                switch (eventType) {
	                    case XmlPullParser.START_DOCUMENT:
	                    	versionInfoConfigs = new ArrayList<VersionInfoConfig>();
	                        break;

	                    case XmlPullParser.START_TAG:
	                        String name = parser.getName();
	                        if(name.equalsIgnoreCase("APP")){
	                        	versionInfoConfig = new VersionInfoConfig();
	                        }else if(versionInfoConfig != null){
	                            if(name.equalsIgnoreCase("APPNAME")){
	                            	versionInfoConfig.setmVerAppName(parser.nextText());
	                            }
	                            if(name.equalsIgnoreCase("VERLEVEL")){
	                            	versionInfoConfig.setmVersionLevel(Integer.parseInt(parser.nextText()));
	                            }
	                            if(name.equalsIgnoreCase("VERSIONCODE")){
	                            	versionInfoConfig.setmVersionCode(parser.nextText());
	                            }
	                            if(name.equalsIgnoreCase("UPDATEURL")){
	                            	versionInfoConfig.setmUpdateUrl(parser.nextText());
	                            }
	                        }
	                        break;
	                    case XmlPullParser.END_TAG:
	                        // Entries are appended in document order, so updateApp's get(0) is the
	                        // first complete APP element.
	                        if (parser.getName().equalsIgnoreCase("APP") && versionInfoConfig != null) {
	                        	versionInfoConfigs.add(versionInfoConfig);
	                        	versionInfoConfig = null;
	                        }
	                        break;
	                    default:
	                    	break;
	                }
	                eventType = parser.next();
	            }
	            inStream.close();
	            return versionInfoConfigs;
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	        return null;
	    }
}
