/*
 * Wraps a status int and a single ResultsBean, which in turn wraps a list of
 * HotCityEnterprisesBean entries that hold only enterpriseName. Reaching a name takes getResults,
 * then getHotCityEnterprises, then a list lookup. Either of the first two calls returns null when
 * its field was never set.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class HotCityEnterpriseModel {

    /**
     * results is one object here, not a list, unlike the results fields in the other models of
     * this package.
     */
    private HotCityEnterpriseModel.ResultsBean results;
    private int status;

    public HotCityEnterpriseModel.ResultsBean getResults() {
        return results;
    }

    public void setResults(HotCityEnterpriseModel.ResultsBean results) {
        this.results = results;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class ResultsBean {

        private List<HotCityEnterpriseModel.ResultsBean.HotCityEnterprisesBean> hotCityEnterprises;

        public List<HotCityEnterpriseModel.ResultsBean.HotCityEnterprisesBean> getHotCityEnterprises() {
            return hotCityEnterprises;
        }

        public void setHotCityEnterprises(List<HotCityEnterpriseModel.ResultsBean.HotCityEnterprisesBean> hotCityEnterprises) {
            this.hotCityEnterprises = hotCityEnterprises;
        }

        public static class HotCityEnterprisesBean {

            private String enterpriseName;

            public String getEnterpriseName() {
                return enterpriseName;
            }

            public void setEnterpriseName(String enterpriseName) {
                this.enterpriseName = enterpriseName;
            }
        }
    }
}
