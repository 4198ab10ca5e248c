/*
 * Holds 32 boolean flags at indexes 0 to 31, all of which start false.
 */
package com.dallalix.mvcsdk.struct;

public class  MvcSdkRecMonQuery 
{
	boolean[] byHadRec = new boolean[32];
	
	public boolean[] getbyHadRec() {
		return byHadRec;
	}
	public void setbyHadRec(boolean[] _byHadRec) {
		byHadRec = _byHadRec;
	} 
	
}
