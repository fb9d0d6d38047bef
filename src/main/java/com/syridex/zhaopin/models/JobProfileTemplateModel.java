/*
 * Wraps a list of result entries, each holding one content string; the list is stored and returned
 * by reference and is null until setResult is called.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class JobProfileTemplateModel {

    private List<JobProfileTemplateModel.ResultBean> result;

    public List<JobProfileTemplateModel.ResultBean> getResult() {
        return result;
    }

    public void setResult(List<JobProfileTemplateModel.ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
