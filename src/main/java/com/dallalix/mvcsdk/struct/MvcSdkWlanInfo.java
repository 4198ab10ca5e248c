package com.dallalix.mvcsdk.struct;

/**
 * WIFI设置
 */
public class MvcSdkWlanInfo {
    /**
     * All fields start empty or zero, so the getters return "" and 0 before any setter runs.
     */
    String szMode = "";
    String szSSid = "";
    String szSecurity = "";
    String szEncrypt = "";
    /**
     * Kept as an ordinary String and returned unchanged by getszPassword.
     */
    String szPassword = "";
    /**
     * Signed short. The setter stores any value without checking it against a channel range.
     */
    short wChannel = 0;

    /**
     * @param szMode the szMode to set
     */
    public void setszMode(String szMode) {
        this.szMode = szMode;
    }

    /**
     * @return the szMode
     */
    public String getszMode() {
        return szMode;
    }

    /**
     * @param szSSid the szSSid to set
     */
    public void setszSSid(String szSSid) {
        this.szSSid = szSSid;
    }

    /**
     * @return the szSSid
     */
    public String getszSSid() {
        return szSSid;
    }

    /**
     * @param szSecurity the szSecurity to set
     */
    public void setszSecurity(String szSecurity) {
        this.szSecurity = szSecurity;
    }

    /**
     * @return the szSecurity
     */
    public String getszSecurity() {
        return szSecurity;
    }

    /**
     * @param szEncrypt the szEncrypt to set
     */
    public void setszEncrypt(String szEncrypt) {
        this.szEncrypt = szEncrypt;
    }

    /**
     * @return the szEncrypt
     */
    public String getszEncrypt() {
        return szEncrypt;
    }

    /**
     * @param szPassword the szPassword to set
     */
    public void setszPassword(String szPassword) {
        this.szPassword = szPassword;
    }

    /**
     * @return the szPassword
     */
    public String getszPassword() {
        return szPassword;
    }

    /**
     * @param wChannel the wChannel to set
     */
    public void setwChannel(short wChannel) {
        this.wChannel = wChannel;
    }

    /**
     * @return the wChannel
     */
    public short getwChannel() {
        return wChannel;
    }
}
