/*
 * Holds encoding settings aimed at one video source and one stream. These are the index pair
 * byVideoSource and bySreamId, plus the same resolution, rate, quality, frame-rate, format, level
 * and key-frame fields as MvcSdkVideoEnc. Fields start empty or at 0, and the accessors store and
 * return values unchanged.
 */
package com.dallalix.mvcsdk.struct;

/**
 * 视频编码格式
 */
public class MvcSdkVideoEncParam {
    /**
     * Both indexes are signed bytes, so only values from 0 to 127 read back as non-negative.
     */
    byte byVideoSource = 0;/* 视频源索引 */
    byte bySreamId = 0;/* 流索引 */
    String szResolution = "";/* 视频分辨率标准 */
    String szDataRateType = "";/* 码率类 */
    /**
     * Stored in Kbps as a short; the noted range of 100 to 8000 fits below its 32767 limit.
     */
    short wMaxDataRate = 0;/* 最大码率： Kbps 取值100 --8000 */
    String szQuality = "";/* 视频质量 */
    byte byFrameRate = 0;/* 视频帧率 */
    String szVideoType = "";/* 视频压缩格式 */
    String szEncoderComplexity = "";/* 主流编码Level */
    short wIFrameSpeed = 0;/* 主流关键帧间隔,单位:帧 如： 100， 200 */

    public void setbyVideoSource(byte byVideoSource) {
        this.byVideoSource = byVideoSource;
    }

    public byte getbyVideoSource() {
        return byVideoSource;
    }

    public void setbySreamId(byte bySreamId) {
        this.bySreamId = bySreamId;
    }

    public byte getbySreamId() {
        return bySreamId;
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
