/*
 * Holds a list of ObjBean entries with two int counters, no and noInviteCount. noInviteCount is
 * stored as given and is never derived from the list. Each ObjBean keeps an id, an inviteType
 * code, and a phone with its phoneName.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class BookInviteModel {

    private List<ObjBean> obj;
    private int no;
    private int noInviteCount;

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public int getNoInviteCount() {
        return noInviteCount;
    }

    public void setNoInviteCount(int noInviteCount) {
        this.noInviteCount = noInviteCount;
    }

    public static class ObjBean {

        /**
         * inviteType is stored without validation, so any int is accepted and the code gives its
         * values no meaning.
         */
        private int inviteType;
        private int id;
        private String phone;
        private String phoneName;

        public int getInviteType() {
            return inviteType;
        }

        public void setInviteType(int inviteType) {
            this.inviteType = inviteType;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPhoneName() {
            return phoneName;
        }

        public void setPhoneName(String phoneName) {
            this.phoneName = phoneName;
        }
    }
}
