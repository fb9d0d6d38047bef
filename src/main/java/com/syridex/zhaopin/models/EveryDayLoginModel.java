/*
 * Groups two pop-up descriptors, two reward descriptors and several scalar fields into one object,
 * each field set and read on its own. rewardOneMap and rewardTwoMap share the RewardMapBean type,
 * so one instance can fill both slots. LowerPopUpBean and EntryPopUpBean have matching fields but
 * are distinct types and cannot be assigned to each other. No method checks or combines values.
 */
package com.syridex.zhaopin.models;

public class EveryDayLoginModel {

    /**
     * Written fully qualified as EveryDayLoginModel.X, which inside this class resolves to the
     * same types as the bare nested names.
     */
    private EveryDayLoginModel.LowerPopUpBean lowerPopUp;
    private EveryDayLoginModel.EntryPopUpBean entryPopUp;
    /**
     * Both reward slots hold references. If the same RewardMapBean is passed to both setters, a
     * change made through one getter is also seen through the other.
     */
    private EveryDayLoginModel.RewardMapBean rewardOneMap;
    private EveryDayLoginModel.RewardMapBean rewardTwoMap;
    private int status;
    /**
     * hint, ggl and shareGGL are independent Strings and stay null unless set. status and score
     * default to 0.
     */
    private String hint;
    private int score;
    private String ggl;
    private String shareGGL;

    public EveryDayLoginModel.LowerPopUpBean getLowerPopUp() {
        return lowerPopUp;
    }

    public void setLowerPopUp(EveryDayLoginModel.LowerPopUpBean lowerPopUp) {
        this.lowerPopUp = lowerPopUp;
    }

    public EveryDayLoginModel.EntryPopUpBean getEntryPopUp() {
        return entryPopUp;
    }

    public void setEntryPopUp(EveryDayLoginModel.EntryPopUpBean entryPopUp) {
        this.entryPopUp = entryPopUp;
    }

    public EveryDayLoginModel.RewardMapBean getRewardOneMap() {
        return rewardOneMap;
    }

    public void setRewardOneMap(EveryDayLoginModel.RewardMapBean rewardOneMap) {
        this.rewardOneMap = rewardOneMap;
    }

    public EveryDayLoginModel.RewardMapBean getRewardTwoMap() {
        return rewardTwoMap;
    }

    public void setRewardTwoMap(EveryDayLoginModel.RewardMapBean rewardTwoMap) {
        this.rewardTwoMap = rewardTwoMap;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getGgl() {
        return ggl;
    }

    public void setGgl(String ggl) {
        this.ggl = ggl;
    }

    public String getShareGGL() {
        return shareGGL;
    }

    public void setShareGGL(String shareGGL) {
        this.shareGGL = shareGGL;
    }

    /**
     * A plain bean, not a java.util.Map, even though the fields that use it end in Map. count and
     * time are ints with no range enforced.
     */
    public static class RewardMapBean {

        private String name;
        private int count;
        private String imgUrl;
        private int time;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }
    }

    /**
     * Has the same four fields as EntryPopUpBean but shares no supertype with it. Code that
     * handles both must treat them separately or copy values field by field.
     */
    public static class LowerPopUpBean {

        private int type;
        private String image;
        private String link;
        private int id;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * Neither pop-up class extends the other. A field added here does not appear on
     * LowerPopUpBean, and the reverse is also true.
     */
    public static class EntryPopUpBean {

        private int type;
        private String image;
        private String link;
        private int id;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
