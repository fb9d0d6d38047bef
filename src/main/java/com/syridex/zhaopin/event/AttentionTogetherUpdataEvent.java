/*
 * Carries an attention value, a euid and a type code from sender to receiver as one event object.
 */
package com.syridex.zhaopin.event;

/**
 * 专门为UniversalDetailsActivity或者EnterpriseSeeActivity的 心形与取消心形的Event
 */
public class AttentionTogetherUpdataEvent {
    /**
     * An int, not a boolean, so receivers test its numeric value.
     */
    private int isAttention;
    private int euid;
    private int type;              //用来标记是那个页面发的Event 0是EnterpriseSeeActivity心型   1是UniversalDetailsActivity
                                   //2是UserWorkDetailActivity--熟人动态的   3是EnterpriseSeeActivity取消心型  4是UniversalDetailsActivity取消心型
                                   //5是UserWorkDetailActivity取消心型--熟人动态的

    public AttentionTogetherUpdataEvent(int isAttention, int euid) {
        // Leaves type at 0, a code the comment on type already assigns to one page, so a receiver
        // cannot tell this constructor from an explicit 0.
        this.isAttention = isAttention;
        this.euid = euid;
    }

    public AttentionTogetherUpdataEvent(int isAttention, int euid,int type) {
        this.isAttention = isAttention;
        this.euid = euid;
        this.type = type;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public int getEuid() {
        return euid;
    }

    public void setEuid(int euid) {
        this.euid = euid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
