/*
 * Carries one video encoding configuration as plain fields, each with a getter and a setter:
 * resolution, data-rate type and maximum rate, quality, frame rate, compression format, encoder
 * level and key-frame interval. Every string starts empty and every number starts at 0. No method
 * checks or converts a value.
 */
package com.dallalix.mvcsdk.struct;

/**
 * 视频编码信息
 */
public class MvcSdkVideoEnc {
    String szResolution = "";/* 视频分辨率标准 */
    String szDataRateType = "";/* 码率类 */
    /**
     * A short holds up to 32767, so the noted range of 100 to 8000 Kbps fits without loss.
     */
    short wMaxDataRate = 0;/* 最大码率： Kbps 取值100 --8000 */
    String szQuality = "";/* 视频质量 */
    /**
     * Java's byte is signed, so a frame rate above 127 that is stored by casting reads back as a
     * negative number.
     */
    byte byFrameRate = 0;/* 视频帧率 */
    String szVideoType = "";/* 视频压缩格式 */
    String szEncoderComplexity = "";/* 主流编码Level */
    short wIFrameSpeed = 0;/* 主流关键帧间隔,单位:帧 如： 100， 200 */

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
