package com.dallalix.mvcsdk.struct;

/**
 * 过滤视频帧率信息
 */
public class MvcSdkVideoFrameCapList {
    String szFrameRateCap = "";
    /**
     * byMin, byMax and byDef are stored as given. Nothing here keeps byMin <= byDef <= byMax, and
     * as signed bytes each holds at most 127.
     */
    byte byMin = 0;
    byte byMax = 0;
    byte byDef = 0;

    /**
     * @param szFrameRateCap the szFrameRateCap to set
     */
    public void setszFrameRateCap(String szFrameRateCap) {
        this.szFrameRateCap = szFrameRateCap;
    }

    /**
     * @return the szFrameRateCap
     */
    public String getszFrameRateCap() {
        return szFrameRateCap;
    }

    /**
     * @param byMin the byMin to set
     */
    public void setbyMin(byte byMin) {
        this.byMin = byMin;
    }

    /**
     * @return the byMin
     */
    public byte getbyMin() {
        return byMin;
    }

    /**
     * @param byMax the byMax to set
     */
    public void setbyMax(byte byMax) {
        this.byMax = byMax;
    }

    /**
     * @return the byMax
     */
    public byte getbyMax() {
        return byMax;
    }

    /**
     * @param byDef the byDef to set
     */
    public void setbyDef(byte byDef) {
        this.byDef = byDef;
    }

    /**
     * @return the byDef
     */
    public byte getbyDef() {
        return byDef;
    }
}
