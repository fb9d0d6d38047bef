/*
 * Models a two-level selectable list: a list of named, numbered groups, each holding child entries
 * that carry their own select flag, plus an int and a message string beside the list. Nothing
 * links a group to the state of its children, so selection lives only on children, and callers
 * must walk each group's children to find the chosen ones.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class PartJobModel {

    /**
     * The list is stored and returned as the same reference, so edits made through the getter
     * change this object; it is null until set.
     */
    private List<ResultsBean> results;
    private int no;
    private String msg;

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class ResultsBean {

        private List<PartJobModel.ResultsBean.ChildrenBean> children;
        private String name;
        private int id;

        public List<PartJobModel.ResultsBean.ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<PartJobModel.ResultsBean.ChildrenBean> children) {
            this.children = children;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * The select flag starts false and has two setters: the boolean form assigns it, and the
         * no-argument form below flips it.
         */
        public static class ChildrenBean {

            private boolean select;
            private String name;
            private int id;

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * 切换选中状态.
             */
            public void setSelect() {
                // Two calls restore the flag: false becomes true, then false again.
                this.select = !this.select;
            }
        }
    }
}
