/*
 * Holds a device list of 128 pre-built MvcSdkTdNvt entries and a count, nMndNum, of how many are
 * in use. ByteToNvrDvc converts the names of the first nMndNum entries to UTF-8, and SysPrt prints
 * the count and then each entry in use.
 */
package com.dallalix.mvcsdk.struct;

//文件消息体

public class MvcSdkTdNvrDvc {

	MvcSdkTdNvt[] atMnDvc = new MvcSdkTdNvt[128];

	int nMndNum;       			/* record No. of Nvt  */

	public
	MvcSdkTdNvrDvc(){
		for(int nId = 0; nId < 128; nId++)
		{
			atMnDvc[nId] = new MvcSdkTdNvt();
		}
	}

	public int getnMndNum() {
		return nMndNum;
	}

	public void setnMndNum(int nMndNum) {
		this.nMndNum = nMndNum;
	}
	
	public MvcSdkTdNvt[] getAtMnDvc() {
		return atMnDvc;
	}

	public void setAtMnDvc(MvcSdkTdNvt[] atMnDvc) {
		this.atMnDvc = atMnDvc;
	}
	
	public int ByteToNvrDvc(byte []msgBody, int nMovePos, MvcSdkTdNvrDvc pPrmt) {

		int nResult = 0;

		// nMndNum must be at most 128, or the loop indexes past the array.
		for(int nId = 0; nId < pPrmt.nMndNum; nId++)
		{
			pPrmt.atMnDvc[nId].CvtEncodingToUtf8();
		}
		
		return nResult;		
	}
	
	public
	int GetNvrDvcTotal(){
		return 0;
	}
	
	public
	void SysPrt(){
		System.out.println("====NvrDvc----total devices:" + nMndNum);
		for(int nId = 0; nId < nMndNum; nId++)
		{
			atMnDvc[nId].SysPrt();
		}			
	}
	
}
