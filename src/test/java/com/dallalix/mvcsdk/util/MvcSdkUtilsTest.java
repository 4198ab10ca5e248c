/*
 * Checks that MvcSdkUtils.SdkByteToStr gives two upper-case hex digits, also for 0xAB, which is
 * negative as a Java byte.
 */
package com.dallalix.mvcsdk.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MvcSdkUtilsTest {
	@Test
	public void aByteIsTwoHexDigitsAlsoWithItsHighBitSet() {
		assertEquals("0A", MvcSdkUtils.SdkByteToStr((byte) 0x0A));
		assertEquals("AB", MvcSdkUtils.SdkByteToStr((byte) 0xAB));
	}
}
