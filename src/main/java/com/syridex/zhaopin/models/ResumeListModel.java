/*
 * Wraps a list of ObjBean entries, each with a name, two URL strings and several int counters and
 * type values, set and read through plain accessors. Only the element class implements
 * Serializable. The outer holder does not.
 */
package com.syridex.zhaopin.models;

import java.io.Serializable;
import java.util.List;

public class ResumeListModel {

    /**
     * Null until setObj is called. The getter returns the held list itself, not a copy.
     */
    private List<ObjBean> obj;

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    /**
     * All fields are Strings or ints, so an instance serializes whole. No serialVersionUID is
     * declared, so the JVM derives one from the class shape, and adding or renaming fields changes
     * it.
     */
    public static class ObjBean implements Serializable {

        private String name;
        private String firstUrl;
        private String secondUrl;
        /**
         * The four int fields all start at 0. None of them is checked or derived from the others.
         */
        private int userCount;
        private int type;
        private int memberType;
        private int templateType;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFirstUrl() {
            return firstUrl;
        }

        public void setFirstUrl(String firstUrl) {
            this.firstUrl = firstUrl;
        }

        public String getSecondUrl() {
            return secondUrl;
        }

        public void setSecondUrl(String secondUrl) {
            this.secondUrl = secondUrl;
        }

        public int getUserCount() {
            return userCount;
        }

        public void setUserCount(int userCount) {
            this.userCount = userCount;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getMemberType() {
            return memberType;
        }

        public void setMemberType(int memberType) {
            this.memberType = memberType;
        }

        public int getTemplateType() {
            return templateType;
        }

        public void setTemplateType(int templateType) {
            this.templateType = templateType;
        }
    }
}
