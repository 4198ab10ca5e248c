/*
 * Holds one time value as a package-visible string, initially empty.
 */
package com.dallalix.mvcsdk.struct;

/**
 * 时间结构体
 */
public class TTIMEEX {
    String szTime = "";
}
