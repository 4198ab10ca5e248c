/*
 * Formats a byte as two uppercase hex digits, high nibble first. The two helpers classify a nibble
 * as either 0 to 9 or 10 to 15.
 */
package com.dallalix.mvcsdk.util;

public class MvcSdkUtils {
    static boolean SdkIsDigital(int nDat) {
        if (nDat >= 0 && nDat <= 9) {
            return true;
        } else {
            return false;
        }
    }

    static boolean SdkIsHexAToF(int nDat) {
        if (nDat >= 10 && nDat <= 15) {
            return true;
        } else {
            return false;
        }
    }

    // byte转字符
    public static String SdkByteToStr(byte byDat) {
        // Two hex digits, high nibble first; the mask keeps a negative byte's nibbles in 0 to 15.
        String strDat = "";
        for (int nShift = 4; nShift >= 0; nShift -= 4) {
            // The shift sign-extends the byte and the mask undoes that: (byte)0xA5 yields 10, then
            // 5, giving "A5".
            int nDat = (byDat >> nShift) & 0x0F;
            if (SdkIsDigital(nDat))
                strDat += (char) (nDat + '0');
            else if (SdkIsHexAToF(nDat))
                strDat += (char) (nDat - 10 + 'A');
        }

        return strDat;
    }
}
