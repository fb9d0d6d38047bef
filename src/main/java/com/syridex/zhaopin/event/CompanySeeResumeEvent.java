/*
 * Bundles paging state for a resume detail view: the current list and position, the request
 * parameters, two positions named last and rbLast, and the source and match info. There is no
 * constructor, so ints start at 0 and references at null until the sender sets them. One of two
 * result lists is meant to be filled, full-time results or part-time resultsBeans, and
 * fullPartFlag tells the receiver which to read.
 */
package com.syridex.zhaopin.event;

import com.syridex.zhaopin.models.SyridexTalentInofModel;
import com.syridex.zhaopin.models.SsbCompanyPartTimeJobListModel;
import com.syridex.zhaopin.utils.OkRequestParams;

import java.util.List;

/**
 * 此Event是让EnterpriseSeeActivity滑动到相对应的页卡上和查看详情界面的
 */

public class CompanySeeResumeEvent {
    private int jobId;
    private int position ;
    /**
     * Full-time result list; null unless set.
     */
    private List<SyridexTalentInofModel.Results> results;
    /**
     * Kept so the receiver can make the same request again with these parameters.
     */
    private OkRequestParams params;
    private int last;
    private int rbLast;
    private String from;
    private String specialResumeIds;
    private int specialStatus;
    private int fullPartFlag;//0:全职 1：兼职
    /**
     * Part-time result list, paired with fullPartFlag 1.
     */
    private List<SsbCompanyPartTimeJobListModel.ResultsBean> resultsBeans;

    public int getJobId() {
        return jobId;
    }

    public void setJobId(int jobId) {
        this.jobId = jobId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<SyridexTalentInofModel.Results> getResults() {
        return results;
    }

    public void setResults(List<SyridexTalentInofModel.Results> results) {
        this.results = results;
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

    public int getRbLast() {
        return rbLast;
    }

    public void setRbLast(int rbLast) {
        this.rbLast = rbLast;
    }

    /**
     * Declared mid-class and still null unless setMatchType is called.
     */
    private String matchType;

    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getSpecialResumeIds() {
        return specialResumeIds;
    }

    public void setSpecialResumeIds(String specialResumeIds) {
        this.specialResumeIds = specialResumeIds;
    }

    public int getSpecialStatus() {
        return specialStatus;
    }

    public void setSpecialStatus(int specialStatus) {
        this.specialStatus = specialStatus;
    }

    public List<SsbCompanyPartTimeJobListModel.ResultsBean> getResultsBeans() {
        return resultsBeans;
    }

    public void setResultsBeans(List<SsbCompanyPartTimeJobListModel.ResultsBean> resultsBeans) {
        this.resultsBeans = resultsBeans;
    }

    public int getFullPartFlag() {
        return fullPartFlag;
    }

    public void setFullPartFlag(int fullPartFlag) {
        this.fullPartFlag = fullPartFlag;
    }
}
