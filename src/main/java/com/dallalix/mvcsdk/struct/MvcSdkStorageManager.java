/*
 * Describes storage management as a disk count, a fixed array of five disk info entries, and a
 * text setting for what happens when disks fill up.
 */
package com.dallalix.mvcsdk.struct;

//存储管理     	 [TELE_GET_STORAGE_MANAGER_RSP_EVT]
@SuppressWarnings("all")
public class MvcSdkStorageManager {
		 		 			                     
	//磁盘数       
	int 	 nDiskMun;					// 磁盘数目
	
	//磁盘信息 	
	MvcSdkDiskInfo[]	tDiskInfo = new MvcSdkDiskInfo[5];
	
	//磁盘写满策略             
	String 				szFullMode = "";	//覆盖或停止           
	public 
	MvcSdkStorageManager(){
		nDiskMun = 0;		
		// Pre-fills all five slots so readers of gettDiskInfo meet no null entry unless
		// settDiskInfo swaps in another array, which is stored by reference.
		for(int index = 0; index < 5; index++){
			tDiskInfo[index] = new MvcSdkDiskInfo();
		}
		szFullMode = "";
	}

	public void settDiskInfo(MvcSdkDiskInfo[] pDiskInfo) {
		this.tDiskInfo = pDiskInfo;
	}
	public MvcSdkDiskInfo[] gettDiskInfo() {
		return tDiskInfo;
	}
	
	public void setszFullMode(String szFullMode) {
		this.szFullMode = szFullMode;
	}
	public String getszFullMode() {
		return szFullMode;
	}
	
}
