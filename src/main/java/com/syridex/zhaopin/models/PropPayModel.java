/*
 * Describes one purchasable item and its price options: a goods bean with a name, description and
 * image address, a list of priced entries, an int and an int score. Each list entry pairs a
 * current price and an original price with a product name, a quantity, validity text and two ids.
 * No method computes prices or totals, so callers read the raw values.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class PropPayModel {

    private PropPayModel.GoodsBean goods;
    private List<PropPayModel.ListBean> list;
    private int no;
    /**
     * A plain int that is 0 by default; nothing compares it with any entry's price.
     */
    private int enterpriseScore;

    public PropPayModel.GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(PropPayModel.GoodsBean goods) {
        this.goods = goods;
    }

    public List<PropPayModel.ListBean> getList() {
        return list;
    }

    public void setList(List<PropPayModel.ListBean> list) {
        this.list = list;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public int getEnterpriseScore() {
        return enterpriseScore;
    }

    public void setEnterpriseScore(int enterpriseScore) {
        this.enterpriseScore = enterpriseScore;
    }

    public static class GoodsBean {

        private String name;
        private String description;
        private String imageUrl;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }

    public static class ListBean {

        /**
         * Prices are floats, so a value such as 19.9 is held only approximately, and differences
         * between prices can show small float errors unless rounded before display. Nothing
         * enforces presentPrice <= originalPrice.
         */
        private float presentPrice;
        private float originalPrice;
        private String productName;
        private int goodsNum;
        /**
         * Validity is free text and is not parsed into a date.
         */
        private String validityTime;
        private int id;
        /**
         * id and goodsId are separate ints; setting one never changes the other.
         */
        private int goodsId;

        public float getPresentPrice() {
            return presentPrice;
        }

        public void setPresentPrice(float presentPrice) {
            this.presentPrice = presentPrice;
        }

        public float getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(float originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public String getValidityTime() {
            return validityTime;
        }

        public void setValidityTime(String validityTime) {
            this.validityTime = validityTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }
    }
}
