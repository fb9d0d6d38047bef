/*
 * Holds a list of ResultsBean entries, each a city string with a province string, plus an int
 * status; every member is a plain stored field.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class DefaultCity {

    /**
     * Null until setResults runs, and returned as the same reference, so callers must check it for
     * null before looping.
     */
    private List<ResultsBean> results;
    private int status;

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * cityStr and provinceStr are independent strings; either may be null, and nothing checks that
     * they belong together.
     */
    public static class ResultsBean {

        private String cityStr;
        private String provinceStr;

        public String getCityStr() {
            return cityStr;
        }

        public void setCityStr(String cityStr) {
            this.cityStr = cityStr;
        }

        public String getProvinceStr() {
            return provinceStr;
        }

        public void setProvinceStr(String provinceStr) {
            this.provinceStr = provinceStr;
        }
    }
}
