/*
 * Plain mutable data holder with one getter and setter per field and no checks or conversions. The
 * text and style fields describe the bubble's look, and the centre and scale fields say where it
 * is placed; nothing here ties them together.
 */
package com.syridex.zhaopin.videorecord.model;

/**
 * One caption bubble of a video cover: its text (and the grey prompt shown while it is empty),
 * text style, padding inside the bubble picture in dp, the bubble picture and its list thumbnail
 * (drawable ids), and where it sits on the cover (centre in pixels, scale). Bubble styles are read
 * from assets/bubbleList.json with Gson.
 */
public class BubbleModel {

    /**
     * Both strings default to null until set; nothing here picks between text and tipsText.
     */
    private String text;
    private String tipsText;
    private int textSize;
    /**
     * Colours are kept as strings and not parsed here; both default to null.
     */
    private String textColor;
    private String tipsTextColor;
    /**
     * Plain ints in dp, not converted to pixels here; unset sides are 0.
     */
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    /**
     * Drawable resource ids as ints; an unset field stays 0, which Android never uses as a valid
     * resource id.
     */
    private int bubbleBackground;
    private int bubbleThumbnail;
    /**
     * Pixel centre; both default to 0, the top-left corner, until set.
     */
    private float centerX;
    private float centerY;
    /**
     * Defaults to 0f, not 1f; no constructor or setter here supplies another value.
     */
    private float scale;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTipsText() {
        return tipsText;
    }

    public void setTipsText(String tipsText) {
        this.tipsText = tipsText;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getTipsTextColor() {
        return tipsTextColor;
    }

    public void setTipsTextColor(String tipsTextColor) {
        this.tipsTextColor = tipsTextColor;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public void setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public int getBubbleBackground() {
        return bubbleBackground;
    }

    public void setBubbleBackground(int bubbleBackground) {
        this.bubbleBackground = bubbleBackground;
    }

    public int getBubbleThumbnail() {
        return bubbleThumbnail;
    }

    public void setBubbleThumbnail(int bubbleThumbnail) {
        this.bubbleThumbnail = bubbleThumbnail;
    }

    public float getCenterX() {
        return centerX;
    }

    public void setCenterX(float centerX) {
        this.centerX = centerX;
    }

    public float getCenterY() {
        return centerY;
    }

    public void setCenterY(float centerY) {
        this.centerY = centerY;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }
}
