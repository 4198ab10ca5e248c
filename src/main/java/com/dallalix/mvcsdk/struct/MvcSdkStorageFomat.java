/*
 * Holds the single virtual disk index that a disk format request targets, defaulting to 0.
 */
package com.dallalix.mvcsdk.struct;

//格式化磁盘所需结构体定义
public class MvcSdkStorageFomat {
	
	byte byDiskSn; 		// 虚拟磁盘序号 0, 1, 2 ,3
	
	public MvcSdkStorageFomat(){
		byDiskSn = 0;
	}
	
	 public void setbyDiskSn(byte _byDiskSn){
		 byDiskSn = _byDiskSn;
	}
	 
	 public byte getbyDiskSn(){
		 return byDiskSn;
	 }
	
}
