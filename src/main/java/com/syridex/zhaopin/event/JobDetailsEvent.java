/*
 * Bundles the state a detail view needs to page up and down: a result list, the current position,
 * the request parameters and url, a position named last, and the source. There is no constructor,
 * so every field is 0 or null until set. One of two result lists is used, full-time results or
 * part-time userResultsBean, chosen by fullPartFlag.
 */
package com.syridex.zhaopin.event;

import com.syridex.zhaopin.models.SyridexWorkListRootModel;
import com.syridex.zhaopin.models.SsbUserPartTimeJobListModel;
import com.syridex.zhaopin.utils.OkRequestParams;

import java.util.List;

/**
 * Description 根据工作点击后详情执行上下翻页相对应的操作
 */

public class JobDetailsEvent {
    /**
     * Full-time list; null unless setResults is called.
     */
    private List<SyridexWorkListRootModel.ResultsBean> results;
    /**
     * Part-time list, paired with fullPartFlag 1.
     */
    private List<SsbUserPartTimeJobListModel.ResultsBean> userResultsBean;
    private int position;
    /**
     * Kept with url so the receiver can send the same request again.
     */
    private OkRequestParams params;
    private int last;
    private String url;
    private String from;
    private int fullPartFlag;//0:全职 1：兼职

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<SyridexWorkListRootModel.ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<SyridexWorkListRootModel.ResultsBean> results) {
        this.results = results;
    }

    public List<SsbUserPartTimeJobListModel.ResultsBean> getUserResultsBean() {
        return userResultsBean;
    }

    public void setUserResultsBean(List<SsbUserPartTimeJobListModel.ResultsBean> userResultsBean) {
        this.userResultsBean = userResultsBean;
    }

    public OkRequestParams getParams() {
        return params;
    }

    public void setParams(OkRequestParams params) {
        this.params = params;
    }

    public int getLast() {
        return last;
    }

    public void setLast(int last) {
        this.last = last;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public int getFullPartFlag() {
        return fullPartFlag;
    }

    public void setFullPartFlag(int fullPartFlag) {
        this.fullPartFlag = fullPartFlag;
    }
}
