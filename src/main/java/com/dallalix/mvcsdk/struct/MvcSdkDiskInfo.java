/*
 * Describes one disk with a byte identifier, total and remaining capacity in MB as ints, and
 * state, type and attribute strings. All fields default to 0 or the empty string, and the setters
 * store values unchecked.
 */
package com.dallalix.mvcsdk.struct;

//硬盘信息
public class  MvcSdkDiskInfo {
	byte           bySN = 0;
	/**
	 * Used space is not stored and is derived as dwDiskCapacity minus dwRisidual, for example
	 * 1000000 - 250000 = 750000 MB. An int in MB tops out at 2147483647 MB, about 2048 TB.
	 */
	int            dwDiskCapacity = 0;  //总容量，单位MB
	int            dwRisidual = 0;      //剩余容量，单位MB
	String        szState = "";        //当前状态 ： 正常、只读、不可用等
	String        szDiskType = "";     //类型：NTFS、FAT32
	String        szAttribute = "";
	
	public void setbySN(byte bySN){
    	this.bySN = bySN;
    }
     
    public byte getbySN(){
    	return bySN;
    }
	
  
	public void setdwDiskCapacity(int dwDiskCapacity){
    	this.dwDiskCapacity = dwDiskCapacity;
    }
     
    public int getdwDiskCapacity(){
    	return dwDiskCapacity;
    }
    
    public void setdwRisidual(int dwRisidual){
    	this.dwRisidual = dwRisidual;
    }
     
    public int getdwRisidual(){
    	return dwRisidual;
    }

    public void setszState(String szState){
		this.szState = szState;
	}

	public String getszState(){
		return szState;
	}
	
	public void setszDiskType(String szDiskType){
		this.szDiskType = szDiskType;
	}
	
	public String getszDiskType(){
		return szDiskType;
	}
	
	public void setszAttribute(String szAttribute){
		this.szAttribute = szAttribute;
	}

	public String getszAttribute(){
		return szAttribute;
	}

	
}
