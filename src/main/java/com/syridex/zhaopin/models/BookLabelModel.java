/*
 * Nests a list of String labels one level down, so reading them takes getObj().getLabels(), and
 * getObj() is null until set.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class BookLabelModel {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public static class ObjBean {

        private List<String> labels;

        public List<String> getLabels() {
            return labels;
        }

        public void setLabels(List<String> labels) {
            this.labels = labels;
        }
    }
}
