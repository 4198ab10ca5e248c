/*
 * Lists the receive data type constants, with a BEGIN marker placed before the three named kinds.
 */
package com.dallalix.mvcsdk.struct;

public enum EmRcvDataType 
{  

	RCV_DATA_KEDA_BEGIN,
	RCV_DATA_KEDA_ASF, 		 
	RCV_DATA_KEDA_KDS,	 
	RCV_DATA_KEDA_PS,			 

}
