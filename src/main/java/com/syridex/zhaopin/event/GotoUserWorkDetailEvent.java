/*
 * Carries the ids, a position and source flags needed to open a detail view, either through the
 * full constructor or through setters after the no-arg one. Latitude and longitude are kept as
 * strings, and nothing parses them here.
 */
package com.syridex.zhaopin.event;

public class GotoUserWorkDetailEvent {

    private int idChat;
    private String myLatChat;
    private String myLngChat;
    private String uidChat;
    private String from;
    private int enterpriseIdChat;
    private boolean companyOnly;


    /**
     * Leaves ints at 0, strings at null and companyOnly false until setters run.
     */
    public GotoUserWorkDetailEvent() {
    }

    /**
     * myLatChat and myLngChat are both Strings, so swapping them still compiles; callers must keep
     * the latitude-then-longitude order.
     */
    public GotoUserWorkDetailEvent(int idChat,String myLatChat, String myLngChat, String uidChat, String from, int enterpriseIdChat,boolean companyOnly) {
        this.idChat = idChat;
        this.myLatChat = myLatChat;
        this.myLngChat = myLngChat;
        this.uidChat = uidChat;
        this.from = from;
        this.enterpriseIdChat = enterpriseIdChat;
        this.companyOnly = companyOnly;
    }

    public int getIdChat() {
        return idChat;
    }

    public void setIdChat(int idChat) {
        this.idChat = idChat;
    }

    public String getMyLatChat() {
        return myLatChat;
    }

    public void setMyLatChat(String myLatChat) {
        this.myLatChat = myLatChat;
    }

    public String getMyLngChat() {
        return myLngChat;
    }

    public void setMyLngChat(String myLngChat) {
        this.myLngChat = myLngChat;
    }

    public String getUidChat() {
        return uidChat;
    }

    public void setUidChat(String uidChat) {
        this.uidChat = uidChat;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public int getEnterpriseIdChat() {
        return enterpriseIdChat;
    }

    public void setEnterpriseIdChat(int enterpriseIdChat) {
        this.enterpriseIdChat = enterpriseIdChat;
    }

    public boolean isCompanyOnly() {
        return companyOnly;
    }

    public void setCompanyOnly(boolean companyOnly) {
        this.companyOnly = companyOnly;
    }
}
