/*
 * Holds a list of purchase rows, each with an int category, an int count, a money amount and a
 * creation time.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class PurchaseRecordModel {

    /**
     * Null until set; the getter returns the stored list itself.
     */
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    public static class ResultsBean {

        private int orderCatalog;
        private int productNum;
        /**
         * Money and time are kept as strings, so sorting or summing them needs parsing first.
         * Compared as text, "9.00" sorts after "10.00" because '9' comes after '1'.
         */
        private String payMoney;
        private String createTime;

        public int getOrderCatalog() {
            return orderCatalog;
        }

        public void setOrderCatalog(int orderCatalog) {
            this.orderCatalog = orderCatalog;
        }

        public int getProductNum() {
            return productNum;
        }

        public void setProductNum(int productNum) {
            this.productNum = productNum;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
