package com.dallalix.mvcsdk.util;

public class MvcSdkUtils {
    /**
     * True for 0 to 9 only.
     */
    static boolean SdkIsDigital(int nDat) {
        if (nDat >= 0 && nDat <= 9) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True for 10 to 15 only.
     */
    static boolean SdkIsHexAToF(int nDat) {
        if (nDat >= 10 && nDat <= 15) {
            return true;
        } else {
            return false;
        }
    }

    // byte转字符
    public static String SdkByteToStr(byte byDat) {
        // Returned empty when the shifted value is outside 0 to 15.
        String strDat = "";
        if (SdkIsDigital(byDat >> 4))
            strDat += (char) ((byDat >> 4) + '0');
        else if (SdkIsHexAToF(byDat >> 4))
            strDat += (char) ((byDat >> 4) - 10 + 'A');

        return strDat;
    }
}
