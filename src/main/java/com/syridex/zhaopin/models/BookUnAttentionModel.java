/*
 * Nests a list of NoAttentionListBean entries two levels deep, under ObjBean, beside an int no.
 * Reading an entry goes through getObj().getNoAttentionList().get(i), and either of the first two
 * calls returns null until its setter runs. Each entry describes one user by userId, type, head,
 * name, enterprise_position and phone_name.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class BookUnAttentionModel {

    private ObjBean obj;
    private int no;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public static class ObjBean {

        /**
         * Returned as it is, without a copy, so edits made through the getter change this bean's
         * list.
         */
        private List<NoAttentionListBean> noAttentionList;

        public List<NoAttentionListBean> getNoAttentionList() {
            return noAttentionList;
        }

        public void setNoAttentionList(List<NoAttentionListBean> noAttentionList) {
            this.noAttentionList = noAttentionList;
        }

        public static class NoAttentionListBean {

            /**
             * userId is an int here but a String in ChattedListModel.DetailBean, so matching users
             * across the two models needs a conversion.
             */
            private int userId;
            private int type;
            private String head;
            private String name;
            /**
             * Underscored names such as enterprise_position and phone_name are kept as they stand,
             * and their accessors follow the same spelling.
             */
            private String enterprise_position;
            private String phone_name;

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getHead() {
                return head;
            }

            public void setHead(String head) {
                this.head = head;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getEnterprise_position() {
                return enterprise_position;
            }

            public void setEnterprise_position(String enterprise_position) {
                this.enterprise_position = enterprise_position;
            }

            public String getPhone_name() {
                return phone_name;
            }

            public void setPhone_name(String phone_name) {
                this.phone_name = phone_name;
            }
        }
    }
}
