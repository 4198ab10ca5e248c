/*
 * Turns a fixed-size, zero-padded name buffer into a String, trying strict UTF-8 first and falling
 * back to GBK.
 */
package com.dallalix.mvcsdk.util;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;

/**
 * Decodes the device's name bytes, which come as UTF-8 or as GBK.
 */
public class SinoDetect {

	public static String WordEncodeCvt(byte[] abyWord) {
		int nLen = 0;
		// Stops at the first zero byte, so a 32-byte buffer holding 5 name bytes decodes only
		// those 5; with no zero the whole array is used.
		while (nLen < abyWord.length && abyWord[nLen] != 0) {
			nLen++;
		}
		try {
			// REPORT makes bad UTF-8 throw instead of turning into replacement characters, and
			// that exception is what sends the bytes to GBK.
			return Charset.forName("UTF-8").newDecoder().onMalformedInput(CodingErrorAction.REPORT)
					.onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(abyWord, 0, nLen)).toString();
		} catch (CharacterCodingException e) {
			return new String(abyWord, 0, nLen, Charset.forName("GBK"));
		}
	}
}
