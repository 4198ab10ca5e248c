package com.dallalix.mvcsdk.struct;

/**
 * 过滤视频格式信息
 */
public class MvcSdkVideoCapList {
    /**
     * Five frame-rate entries. The constructor fills every slot, so a new object has no null
     * entries.
     */
    MvcSdkVideoFrameCapList[] tVideoFrameCapList = new MvcSdkVideoFrameCapList[5];
    byte byStreamTypeCap = 0;
    byte byStreamIdCap = 0;
    /**
     * Strings start empty, so the getters return "" rather than null until a setter stores
     * something else.
     */
    String szResolutionCap = "";
    String szEncorderComplexityCap = "";

    public MvcSdkVideoCapList() {
        for (int i = 0; i < 5; i++) {
            tVideoFrameCapList[i] = new MvcSdkVideoFrameCapList();
        }
    }

    /**
     * @param tVideoCapList the tVideoCapList to set
     */
    public void settVideoCapList(MvcSdkVideoFrameCapList[] tVideoCapList) {
        // Keeps the caller's array itself. Its length and any null slots replace the five filled
        // entries.
        this.tVideoFrameCapList = tVideoCapList;
    }

    /**
     * @return the tVideoCapList
     */
    public MvcSdkVideoFrameCapList[] gettVideoCapList() {
        return tVideoFrameCapList;
    }

    /**
     * @param byStreamTypeCap the byStreamTypeCap to set
     */
    public void setbyStreamTypeCap(byte byStreamTypeCap) {
        this.byStreamTypeCap = byStreamTypeCap;
    }

    /**
     * @return the byStreamTypeCap
     */
    public byte getbyStreamTypeCap() {
        return byStreamTypeCap;
    }

    /**
     * @param streamIdCap the byStreamIdCap to set
     */
    public void setbyStreamIdCap(byte streamIdCap) {
        this.byStreamIdCap = streamIdCap;
    }

    /**
     * @return the byStreamIdCap
     */
    public byte getbyStreamIdCap() {
        return byStreamIdCap;
    }

    /**
     * @param szResolutionCap the szResolutionCap to set
     */
    public void setszResolutionCap(String szResolutionCap) {
        this.szResolutionCap = szResolutionCap;
    }

    /**
     * @return the szResolutionCap
     */
    public String getszResolutionCap() {
        return szResolutionCap;
    }

    public void setszEncorderComplexityCap(String szEncorderComplexityCap) {
        this.szEncorderComplexityCap = szEncorderComplexityCap;
    }

    public String getszEncorderComplexityCap() {
        return szEncorderComplexityCap;
    }
}
