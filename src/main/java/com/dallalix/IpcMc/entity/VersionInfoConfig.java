/*
 * Holds one APP entry of the server's version file as parsed by AboutFragment.readXML. Only the
 * integer version level is used in the update decision, where it is compared with the installed
 * versionCode. The version code is kept as text and not compared.
 */
package com.dallalix.IpcMc.entity;

public class VersionInfoConfig {
	
	/**
	 * APP版本名称
	 */
	private String mVerAppName;
	
	/**
	 * APP版本号
	 */
	private String mVersionCode;
	
	/**
	 * APP版本等级
	 */
	private int mVersionLevel;
	
	/**
	 * App下载地址
	 */
	private String mUpdateUrl;

	
	public String getmVerAppName() {
		return mVerAppName;
	}

	public void setmVerAppName(String mVerAppName) {
		this.mVerAppName = mVerAppName;
	}
	
	public String getmVersionCode() {
		return mVersionCode;
	}

	public void setmVersionCode(String mVersionCode) {
		this.mVersionCode = mVersionCode;
	}

	public int getmVersionLevel() {
		return mVersionLevel;
	}

	public void setmVersionLevel(int mVersionLevel) {
		this.mVersionLevel = mVersionLevel;
	}

	public String getmUpdateUrl() {
		return mUpdateUrl;
	}

	public void setmUpdateUrl(String mUpdateUrl) {
		this.mUpdateUrl = mUpdateUrl;
	}
	
}
