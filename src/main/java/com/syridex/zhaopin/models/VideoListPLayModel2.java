/*
 * Wraps a top-level obj, an int no and a list of VideoListPLayModel.DetailsBean entries, and
 * implements Parcelable so the object can be passed between Android components. Only no and
 * details are written to a parcel; obj is not, so a copy rebuilt through CREATOR has a null obj.
 */
package com.syridex.zhaopin.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class VideoListPLayModel2 implements Parcelable {

    private ObjBean obj;
    private int no;
    private List<VideoListPLayModel.DetailsBean> details;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public List<VideoListPLayModel.DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(List<VideoListPLayModel.DetailsBean> details) {
        this.details = details;
    }

    public static class ObjBean {

        private int id;
        private String name;
        private String content;
        private int hot;
        private int videoShoot;
        /**
         * A boolean kept apart from the int videoShoot, and setting one does not change the other.
         * Its getter is named isIsVideoShoot.
         */
        private boolean isVideoShoot;
        private int seeCount;//播放次数

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getHot() {
            return hot;
        }

        public void setHot(int hot) {
            this.hot = hot;
        }

        public int getVideoShoot() {
            return videoShoot;
        }

        public void setVideoShoot(int videoShoot) {
            this.videoShoot = videoShoot;
        }

        public boolean isIsVideoShoot() {
            return isVideoShoot;
        }

        public void setIsVideoShoot(boolean isVideoShoot) {
            this.isVideoShoot = isVideoShoot;
        }

        public int getSeeCount() {
            return seeCount;
        }

        public void setSeeCount(int seeCount) {
            this.seeCount = seeCount;
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, no then details, must match the read order in the Parcel constructor,
        // because a Parcel is read back by position.
        dest.writeInt(this.no);
        dest.writeList(this.details);
    }

    public VideoListPLayModel2() {
    }

    /**
     * Reads no and then details. details is always set to a new ArrayList, which readList fills
     * using the DetailsBean class loader to recreate its elements.
     */
    protected VideoListPLayModel2(Parcel in) {
        this.no = in.readInt();
        this.details = new ArrayList<>();
        in.readList(this.details, VideoListPLayModel.DetailsBean.class.getClassLoader());
    }

    /**
     * The entry point Android uses to unparcel. createFromParcel delegates to the protected
     * constructor, and newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<VideoListPLayModel2> CREATOR = new Parcelable.Creator<VideoListPLayModel2>() {
        @Override
        public VideoListPLayModel2 createFromParcel(Parcel source) {
            return new VideoListPLayModel2(source);
        }

        @Override
        public VideoListPLayModel2[] newArray(int size) {
            return new VideoListPLayModel2[size];
        }
    };
}
