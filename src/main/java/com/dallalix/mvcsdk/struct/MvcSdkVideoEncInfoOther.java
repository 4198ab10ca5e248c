package com.dallalix.mvcsdk.struct;

/**
 * Holds a length and a data-rate range, all starting at 0. Nothing keeps nDataRateMin at or below
 * nDataRateMax.
 */
public class MvcSdkVideoEncInfoOther {
    int nLen = 0;
    int nDataRateMin = 0;
    int nDataRateMax = 0;

    /**
     * @param nLen the nLen to set
     */
    public void setnLen(int nLen) {
        this.nLen = nLen;
    }

    /**
     * @return the nLen
     */
    public int getnLen() {
        return nLen;
    }

    /**
     * @param nDataRateMin the nDataRateMin to set
     */
    public void setnDataRateMin(int nDataRateMin) {
        this.nDataRateMin = nDataRateMin;
    }

    /**
     * @return the nDataRateMin
     */
    public int getnDataRateMin() {
        return nDataRateMin;
    }

    /**
     * @param nDataRateMax the nDataRateMax to set
     */
    public void setnDataRateMax(int nDataRateMax) {
        this.nDataRateMax = nDataRateMax;
    }

    /**
     * @return the nDataRateMax
     */
    public int getnDataRateMax() {
        return nDataRateMax;
    }
}
