/*
 * Describes member info: head, name, icon and end-time strings, an integrity float, and a list of
 * privileges, each holding a name, remark, message, a giveTotal int and a list of records with a
 * user id, name and head. The three classes are mutable holders; setters keep references as given
 * and getters return them, so nothing is copied or checked on the way through. Lists and strings
 * read null and numbers zero until set.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class UserMemberInfoModel {

    private List<MemberPrivilegesBean> memberPrivileges;
    private String userHead;
    private String userName;
    private String memberIcon;
    /**
     * integrity is a float stored as given with no range check, so 0.85 and 85 are both kept
     * unchanged.
     */
    private float integrity;
    /**
     * endTime is a raw string; nothing here parses it.
     */
    private String endTime;

    public List<MemberPrivilegesBean> getMemberPrivileges() {
        return memberPrivileges;
    }

    public void setMemberPrivileges(List<MemberPrivilegesBean> memberPrivileges) {
        this.memberPrivileges = memberPrivileges;
    }

    public String getUserHead() {
        return userHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMemberIcon() {
        return memberIcon;
    }

    public void setMemberIcon(String memberIcon) {
        this.memberIcon = memberIcon;
    }

    public float getIntegrity() {
        return integrity;
    }

    public void setIntegrity(float integrity) {
        this.integrity = integrity;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public static class MemberPrivilegesBean {

        private List<UserMemberInfoModel.MemberPrivilegesBean.RecordsBean> records;
        /**
         * giveTotal is a separate int from records, so it need not equal the records list's size.
         */
        private int giveTotal;
        private String name;
        private String remark;
        private String message;

        public List<UserMemberInfoModel.MemberPrivilegesBean.RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<UserMemberInfoModel.MemberPrivilegesBean.RecordsBean> records) {
            this.records = records;
        }

        public int getGiveTotal() {
            return giveTotal;
        }

        public void setGiveTotal(int giveTotal) {
            this.giveTotal = giveTotal;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public static class RecordsBean {

            /**
             * The field and its accessors share the spelling uesrId, so bean introspection names
             * the property uesrId; renaming only the field or only the accessors would break that
             * pairing.
             */
            private int uesrId;
            private String userName;
            private String userHead;

            public int getUesrId() {
                return uesrId;
            }

            public void setUesrId(int uesrId) {
                this.uesrId = uesrId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserHead() {
                return userHead;
            }

            public void setUserHead(String userHead) {
                this.userHead = userHead;
            }
        }
    }
}
