/*
 * Holds the login form values for one server connection, logs in through the native MvcSdkNtv
 * layer on a background thread, and stores or blanks those values in the "userlogininfo"
 * preferences. Callers set the fields through the setters, then call login(). LoginThread reads
 * the fields when it runs, calls JniCsLogin, saves preferences only when the result is 1, and
 * reports the outcome to MainActivity's mHandler as messages. The saved-value getters read the
 * same preferences file, so they reflect the last saveUserInfo call. A separate path fetches an
 * XML connection configuration over HTTP and parses it into ConnectConfig objects.
 */
package com.dallalix.IpcMc.component;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.util.Xml;

import com.dallalix.IpcMc.entity.ConnectConfig;
import com.dallalix.IpcMc.main.MainActivity;
import com.dallalix.IpcMc.utils.Utils;
import com.dallalix.IpcMc.utils.Constant;
import com.dallalix.mvcsdk.ntv.MvcSdkNtv;
import com.dallalix.mvcsdk.struct.MvcSdkTLoginInfo;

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

public class UserLogin {
	
	/**
	 * Same object as context, cast in the constructor, so the login thread can reach mHandler.
	 */
	private MainActivity mainActivity;
	private Context  context; 
	private String  mUserName = "";
	private String  mPassword = "";
	private String  mIpaddress = "";	
	/**
	 * LoginThread passes this to the SDK as the server IP; mIpaddress is only written to
	 * preferences.
	 */
	private String mWifiAp = "";
	/**
	 * Written to preferences even when mSaveInfo is false.
	 */
	private int 	mPort = 0;
	private boolean mSaveInfo;
	/**
	 * Set by getPortFromServer to the first parsed connectcfg entry, and left unchanged when the
	 * response status is not 200.
	 */
	private ConnectConfig connectConfig;
	private List<ConnectConfig> cfgs;
	
	//to get port number from server url 
	private String getPortUrl = "";

	/**
	 * The context must be a MainActivity; any other Context makes the cast throw
	 * ClassCastException.
	 */
	public UserLogin(Context context){
		this.context = context;
		mainActivity = (MainActivity) context;
	}
	
	/**
	 * Writes with commit(), which returns only after the write finishes. With mSaveInfo true all
	 * fields are stored. With false the four strings are blanked but port and the false flag are
	 * still written, so port 8000 with mSaveInfo false leaves username "" and port 8000.
	 */
	public void saveUserInfo(){
		SharedPreferences preference = context.getSharedPreferences("userlogininfo", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preference.edit();
    	if(this.mSaveInfo){
    		editor.putString("wifiap", this.mWifiAp);
    		editor.putString("ipaddress", this.mIpaddress);
    		editor.putString("username", this.mUserName);
    		editor.putString("password", this.mPassword);
    		editor.putInt("port", this.mPort);
    		editor.putBoolean("saveinfo", this.mSaveInfo);
    	}else{
    		editor.putString("wifiap", "");
    		editor.putString("ipaddress", "");
    		editor.putString("username", "");
    		editor.putString("password", "");
    		editor.putInt("port", this.mPort);
    		editor.putBoolean("saveinfo", mSaveInfo);
    	}
        editor.commit();
	}
	
	/**
	 * Each getter reopens the same preferences file and returns "" or false before anything has
	 * been saved.
	 */
	public String getSaveUserInfoWifiApText(){
		SharedPreferences preference = context.getSharedPreferences("userlogininfo", Context.MODE_PRIVATE);
    	return preference.getString("wifiap", "");
	}
	
	public String getSaveUserInfoUNameText(){
		SharedPreferences preference = context.getSharedPreferences("userlogininfo", Context.MODE_PRIVATE);
    	return preference.getString("username", "");
	}
	
	public String getSaveUserInfoPwdText(){
		SharedPreferences preference = context.getSharedPreferences("userlogininfo", Context.MODE_PRIVATE);
    	return preference.getString("password", "");
	}
	
	public boolean getIsSaveUserInfo(){
		SharedPreferences preference = context.getSharedPreferences("userlogininfo", Context.MODE_PRIVATE);
    	return preference.getBoolean("saveinfo", false);
	}
	
	public String getmUserName() {
		return mUserName;
	}

	public void setmUserName(String mUserName) {
		this.mUserName = mUserName;
	}
	
	public String getmWifiAp() {
		return mWifiAp;
	}

	public void setmWifiAp(String mWifiAp) {
		this.mWifiAp = mWifiAp;
	}

	public String getmPassword() {
		return mPassword;
	}

	public boolean ismSaveInfo() {
		return mSaveInfo;
	}

	public void setmSaveInfo(boolean mSaveInfo) {
		this.mSaveInfo = mSaveInfo;
	}

	public void setmPassword(String mPassword) {
		this.mPassword = mPassword;
	}

	public String getmIpaddress() {
		return mIpaddress;
	}

	public void setmIpaddress(String mIpaddress) {
		this.mIpaddress = mIpaddress;
	}

	public int getmPort() {
		return mPort;
	}

	public void setmPort(int mPort) {
		this.mPort = mPort;
	}
		
	/**
	 * Returns at once and the result arrives later as mHandler messages. The fields are read on
	 * the new thread, so changing them after this call can race the login.
	 */
	public void login(){
		LoginThread loginThread = new LoginThread();
        loginThread.start(); 
	}
	
	public class LoginThread extends Thread{
		@Override
		public void run() {
			
			// Builds the SDK request from the fields as they are when the thread runs, with
			// mWifiAp as the server address.
			MvcSdkTLoginInfo userInfo = new MvcSdkTLoginInfo();
			userInfo.setAchAliSvrIp(mWifiAp);
			userInfo.setAchAliUser(mUserName);
			userInfo.setAchAliPswd(mPassword);
			userInfo.setnAliSvrPort(mPort);
			
			// Only a return value of 1 counts as success; every other value takes the failure
			// branch.
			if(MvcSdkNtv.JniCsLogin(userInfo) == 1){
				
				// Preferences are committed before the UI is told about the success.
				saveUserInfo();
				// Both paths send the progress-dismiss message first, then their outcome message.
				mainActivity.mHandler.sendEmptyMessage(Constant.MAINACTIVITY_DISS_PROGRESSDIALOG);
				mainActivity.mHandler.sendEmptyMessage(Constant.LOGIN_FRAGMENT_PLAYVIEWSHOW_EVENT);
				Log.v("JNICSLOGIN","Login OK");
			}else{
				mainActivity.mHandler.sendEmptyMessage(Constant.MAINACTIVITY_DISS_PROGRESSDIALOG);
				mainActivity.mHandler.sendEmptyMessage(Constant.LOGIN_FRAGMENT_LOGIN_FAILED);
				Log.v("JNICSLOGIN","Login Fail");
			}
			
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
	 * Passes bDeinit straight to the native logout and returns its code unchanged, on the caller's
	 * thread.
	 */
	public int logout(boolean bDeinit){
		
		return MvcSdkNtv.JniCsLogout(bDeinit);
	}
	
	
	private void analysisHostName(String hostname) {
		
	}
	
	/**
	 * Blocking GET with 15-second connect and read timeouts, so Android requires it to run off the
	 * main thread. On status 200 the body is re-encoded as UTF-8 and parsed by readXML, and its
	 * first entry is kept. Any other status changes nothing. Every exception sets Utils' current
	 * server port to 0, including the one from get(0) when parsing yields null or an empty list.
	 */
	private void getPortFromServer(String requesturl){

		HttpGet httpRequest = new HttpGet(requesturl);
		try
		{
		  HttpClient httpclient = new DefaultHttpClient();
		  httpclient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 15000);
		  httpclient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 15000);
		  HttpResponse httpResponse = httpclient.execute(httpRequest);
		  if (httpResponse.getStatusLine().getStatusCode() == 200)
		  {
		        String strResult = EntityUtils.toString(httpResponse.getEntity());
		        InputStream inputStream = new ByteArrayInputStream(strResult.getBytes("UTF-8"));
		        cfgs = readXML(inputStream);
		        connectConfig = cfgs.get(0);
		  }
		}
		catch (ClientProtocolException e)
		{
			Utils.setCurrentServerPort(0);
			e.printStackTrace();
			Log.v("vsmc", "getPortFromServer_ClientProtocolException");
		}
		catch (IOException e)
		{
			Utils.setCurrentServerPort(0);
			e.printStackTrace();
			Log.v("vsmc", "getPortFromServer_ioe");
		}
		catch (Exception e)
		{
			Utils.setCurrentServerPort(0);
			e.printStackTrace();
			Log.v("vsmc", "getPortFromServer_e");
		}
	}
	

    /**
     * Walks the stream with a pull parser. START_DOCUMENT creates the list, a connectcfg start tag
     * opens a new ConnectConfig, recognised child tags fill it while one is open, and the matching
     * end tag appends it. Tag names compare case-insensitively and unknown tags are skipped. Any
     * parse error or non-numeric port returns null instead of a list.
     */
    public List<ConnectConfig> readXML(InputStream inStream) {
        XmlPullParser parser = Xml.newPullParser();

        try {
            parser.setInput(inStream, "UTF-8");
            int eventType = parser.getEventType();
            ConnectConfig connectConfig = null;
            List<ConnectConfig> cfgs = null;
            while(eventType != XmlPullParser.END_DOCUMENT){
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        cfgs = new ArrayList<ConnectConfig>();
                        break;

                    case XmlPullParser.START_TAG:
                        String name = parser.getName();
                        // For
                        // <connectcfg><MvsConnectLocalPort>8000</MvsConnectLocalPort></connectcfg>
                        // the result is one entry with mvsConnectLocalPort 8000, the other ports 0
                        // and nvrLocalIp null.
                        if(name.equalsIgnoreCase("connectcfg")){
                        	connectConfig = new ConnectConfig();
                        }else if(connectConfig != null){
                            if(name.equalsIgnoreCase("MvsConnectLocalPort")){
                            	// nextText reads the element text and leaves the parser on that
                            	// element's end tag, so child end tags never reach the END_TAG
                            	// case.
                            	connectConfig.setMvsConnectLocalPort(Integer.parseInt(parser.nextText()));
                            }else if(name.equalsIgnoreCase("MvsConnectMapPort")){
                            	connectConfig.setMvsConnectMapPort(Integer.parseInt(parser.nextText()));
                            }else if(name.equalsIgnoreCase("MvsStreamLocalPort")){
                            	connectConfig.setMvsStreamLocalPort(Integer.parseInt(parser.nextText()));
                            }else if(name.equalsIgnoreCase("MvsStreamMapPort")){
                            	connectConfig.setMvsStreamMapPort(Integer.parseInt(parser.nextText()));
                            }else if(name.equalsIgnoreCase("NvrLocalIp")){
                            	connectConfig.setNvrLocalIp(parser.nextText());
                            }
                            
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // Clearing the reference makes child tags between this close and the next
                        // connectcfg be ignored.
                        if (parser.getName().equalsIgnoreCase("connectcfg") && connectConfig != null) {
                            cfgs.add(connectConfig);
                            connectConfig = null;
                        }
                        break;
                    default:
                    	break;
                }
                eventType = parser.next();
            }
            inStream.close();
            return cfgs;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
