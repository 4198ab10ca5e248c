/*
 * Formats an integer with at least two digits, padding with zeros.
 */
package com.dallalix.IpcMc.view;

import java.text.DecimalFormat;

/**
 * 数字格式转换类
 */
class NumberHelper {
	/**
	 * 把数字左边补零，转换成  "00"	        
	 */
	public static String LeftPad_Tow_Zero(int number) {
		// 7 gives "07"; 123 stays "123".
		DecimalFormat df=new DecimalFormat("00");//格式化设置  
		return df.format(number);
		
	}
	
}
