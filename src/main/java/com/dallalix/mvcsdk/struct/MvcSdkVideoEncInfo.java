/*
 * Combines the same encoding fields as MvcSdkVideoEnc with a table of ten capability entries.
 * MvcSdkVideoCapList in turn fills each of those entries with five frame-rate entries. The
 * constructor fills every slot and sets each scalar to an empty string or 0, so a newly built
 * object holds no null values. The setters and getters store and return references exactly as
 * given.
 */
package com.dallalix.mvcsdk.struct;

/**
 * 视频编码信息
 */
public class MvcSdkVideoEncInfo {
    /**
     * The length is fixed at ten, and code that indexes this array depends on the constructor
     * filling every slot.
     */
    MvcSdkVideoCapList[] tVideoCapList = new MvcSdkVideoCapList[10];

    String szResolution;/* 视频分辨率标准 */
    String szDataRateType;/* 码率类 */
    short wMaxDataRate;/* 最大码率： Kbps 取值100 --8000 */
    String szQuality;/* 视频质量 */
    byte byFrameRate;/* 视频帧率 */
    String szVideoType;/* 视频压缩格式 */
    String szEncoderComplexity;/* 主流编码Level */
    short wIFrameSpeed;/* 主流关键帧间隔,单位:帧 如： 100， 200 */

    public MvcSdkVideoEncInfo() {
        for (int nId = 0; nId < 10; nId++) {
            tVideoCapList[nId] = new MvcSdkVideoCapList();
        }

        szResolution = "";/* 视频分辨率标准 */
        szDataRateType = "";/* 码率类 */
        wMaxDataRate = 0;/* 最大码率： Kbps 取值100 --8000 */
        szQuality = "";/* 视频质量 */
        byFrameRate = 0;/* 视频帧率 */
        szVideoType = "";/* 视频压缩格式 */
        szEncoderComplexity = "";/* 主流编码Level */
        wIFrameSpeed = 0;/* 主流关键帧间隔,单位:帧 如： 100， 200 */
    }

    /**
     * @param tVideoCapList the tVideoCapList to set
     */
    public void settVideoCapList(MvcSdkVideoCapList[] tVideoCapList) {
        // Stores the caller's array itself, not a copy. Its length and entries therefore replace
        // the ten-slot default, and null entries become possible.
        this.tVideoCapList = tVideoCapList;
    }

    /**
     * @return the tVideoCapList
     */
    public MvcSdkVideoCapList[] gettVideoCapList() {
        // Returns the live array, so writing into it changes this object.
        return tVideoCapList;
    }

    public void setszResolution(String szResolution) {
        this.szResolution = szResolution;
    }

    public String getszResolution() {
        return szResolution;
    }

    public void setszDataRateType(String szDataRateType) {
        this.szDataRateType = szDataRateType;
    }

    public String getszDataRateType() {
        return szDataRateType;
    }

    public void setwMaxDataRate(short wMaxDataRate) {
        this.wMaxDataRate = wMaxDataRate;
    }

    public short getwMaxDataRate() {
        return wMaxDataRate;
    }

    public void setszQuality(String szQuality) {
        this.szQuality = szQuality;
    }

    public String getszQuality() {
        return szQuality;
    }

    public void setbyFrameRate(byte byFrameRate) {
        this.byFrameRate = byFrameRate;
    }

    public byte getbyFrameRate() {
        return byFrameRate;
    }

    public void setszVideoType(String szVideoType) {
        this.szVideoType = szVideoType;
    }

    public String getszVideoType() {
        return szVideoType;
    }

    public void setszEncoderComplexity(String szEncoderComplexity) {
        this.szEncoderComplexity = szEncoderComplexity;
    }

    public String getszEncoderComplexity() {
        return szEncoderComplexity;
    }

    public void setwIFrameSpeed(short wIFrameSpeed) {
        this.wIFrameSpeed = wIFrameSpeed;
    }

    public short getwIFrameSpeed() {
        return wIFrameSpeed;
    }
}
