/*
 * Holds a flat set of values: int codes (status, identification, buttonType, hint) and text (msg,
 * content, downloadAddress, versionStr). Each accessor only reads or writes its own field.
 */
package com.syridex.zhaopin.models;

public class SyridexUpdateModel2 {

    /**
     * The ints default to 0 and the Strings to null before any setter runs, so a 0 cannot be told
     * apart from a value that was never set.
     */
    private int status;
    private int identification;
    private String msg;
    private String content;
    private String downloadAddress;
    private String versionStr;
    private int buttonType;
    private int hint;

    public int getIdentification() {
        return identification;
    }

    public void setIdentification(int identification) {
        this.identification = identification;
    }

    /**
     * versionStr is plain text; nothing here parses or compares it as a version.
     */
    public String getVersionStr() {
        return versionStr;
    }

    public void setVersionStr(String versionStr) {
        this.versionStr = versionStr;
    }

    public String getDownloadAddress() {
        return downloadAddress;
    }

    public void setDownloadAddress(String downloadAddress) {
        this.downloadAddress = downloadAddress;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getHint() {
        return hint;
    }

    public void setHint(int hint) {
        this.hint = hint;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getButtonType() {
        return buttonType;
    }

    public void setButtonType(int buttonType) {
        this.buttonType = buttonType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
