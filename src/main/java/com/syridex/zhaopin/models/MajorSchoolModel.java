/*
 * Holds a list of name and code pairs plus an int no; the list comes back as the same reference it
 * was set with and is null until set.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class MajorSchoolModel {

    private List<MajorSchoolModel.ResultBean> result;
    private int no;

    public List<MajorSchoolModel.ResultBean> getResult() {
        return result;
    }

    public void setResult(List<MajorSchoolModel.ResultBean> result) {
        this.result = result;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public static class ResultBean {

        private String name;
        /**
         * code is a String, so leading zeros or letters are kept exactly as given.
         */
        private String code;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
