/*
 * Bundles a list of ScoreProductListBean entries with two platform-keyed ints and a text field.
 * All of them are filled and read through setters and getters, with no logic, validation or
 * copying in between.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class EnterpriseScoreModel {

    private List<ScoreProductListBean> scoreProductList;
    /**
     * androidEnterpriseScore and iosEnterpriseScore are independent fields. Nothing here keeps
     * them equal or chooses between them, so the caller decides which one to read.
     */
    private int androidEnterpriseScore;
    private int iosEnterpriseScore;
    private String rechargeInstruction;

    public List<ScoreProductListBean> getScoreProductList() {
        return scoreProductList;
    }

    public void setScoreProductList(List<ScoreProductListBean> scoreProductList) {
        this.scoreProductList = scoreProductList;
    }

    public int getAndroidEnterpriseScore() {
        return androidEnterpriseScore;
    }

    public void setAndroidEnterpriseScore(int androidEnterpriseScore) {
        this.androidEnterpriseScore = androidEnterpriseScore;
    }

    public int getIosEnterpriseScore() {
        return iosEnterpriseScore;
    }

    public void setIosEnterpriseScore(int iosEnterpriseScore) {
        this.iosEnterpriseScore = iosEnterpriseScore;
    }

    public String getRechargeInstruction() {
        return rechargeInstruction;
    }

    public void setRechargeInstruction(String rechargeInstruction) {
        this.rechargeInstruction = rechargeInstruction;
    }

    /**
     * presentPrice is a String while productNum is an int, so the price must be parsed before any
     * arithmetic. Nothing here computes a total from the two.
     */
    public static class ScoreProductListBean {

        private int id;
        private String presentPrice;
        private int productNum;
        private String productName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPresentPrice() {
            return presentPrice;
        }

        public void setPresentPrice(String presentPrice) {
            this.presentPrice = presentPrice;
        }

        public int getProductNum() {
            return productNum;
        }

        public void setProductNum(int productNum) {
            this.productNum = productNum;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }
    }
}
