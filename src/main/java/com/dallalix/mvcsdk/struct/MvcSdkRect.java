/*
 * Mutable holder with public fields and no checks on sign or size.
 */
package com.dallalix.mvcsdk.struct;

/**
 * 显示区域: a rectangle of the play window.
 */
public class MvcSdkRect {
	public int nLeft;
	public int nTop;
	public int nWidth;
	public int nHeight;
}
