/*
 * Holds a two-level position tree. Each top-level ResultsBean names a category, lists ChildrenBean
 * entries, and separately carries a list of SortModel items. Two lists of the same ResultsBean
 * type, results and rpList, are kept and filled independently.
 */
package com.syridex.zhaopin.models;

import com.syridex.zhaopin.bean.SortModel;
import java.util.List;

public class SyridexGetPositionModel {

    private List<ResultsBean> results;
    /**
     * Same element type as results but a separate reference, so setting one never touches the
     * other.
     */
    private List<SyridexGetPositionModel.ResultsBean> rpList;

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    public List<SyridexGetPositionModel.ResultsBean> getRpList() {
        return rpList;
    }

    public void setRpList(List<SyridexGetPositionModel.ResultsBean> rpList) {
        this.rpList = rpList;
    }

    public static class ResultsBean {

        /**
         * rbChildren and children are two independent lists on the same node. Filling one does not
         * fill the other, so a caller must read the list it actually populated.
         */
        private List<SortModel> rbChildren;
        /**
         * The category's choice flag is not linked to its children's choice flags; marking the
         * parent neither marks nor clears any child.
         */
        private boolean choice;
        private String name;
        private List<SyridexGetPositionModel.ResultsBean.ChildrenBean> children;
        private int id;

        public List<SortModel> getRbChildren() {
            return rbChildren;
        }

        public void setRbChildren(List<SortModel> rbChildren) {
            this.rbChildren = rbChildren;
        }

        public boolean isChoice() {
            return choice;
        }

        public void setChoice(boolean choice) {
            this.choice = choice;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<SyridexGetPositionModel.ResultsBean.ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<SyridexGetPositionModel.ResultsBean.ChildrenBean> children) {
            this.children = children;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public static class ChildrenBean {

            private boolean choice;
            private String name;
            /**
             * parent and parentName hold the link to the enclosing category as an int and as text.
             * Neither is checked against the enclosing ResultsBean's id or name, so they may
             * disagree.
             */
            private String parentName;
            private int type;
            private int parent;
            private int id;

            public boolean isChoice() {
                return choice;
            }

            public void setChoice(boolean choice) {
                this.choice = choice;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getParentName() {
                return parentName;
            }

            public void setParentName(String parentName) {
                this.parentName = parentName;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getParent() {
                return parent;
            }

            public void setParent(int parent) {
                this.parent = parent;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
