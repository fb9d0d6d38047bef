/*
 * Carries one banner entry's fields and lets it be passed between Android components as a
 * Parcelable. The Parcel constructor rebuilds an object by reading fields in exactly the order
 * writeToParcel wrote them. CREATOR is the hook the platform calls to run that constructor or to
 * allocate arrays. The no-argument constructor leaves every string null and every int zero, for
 * code that fills the object through setters.
 */
package com.syridex.zhaopin.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SyridexBannerWelfare implements Parcelable {

    private String optType;
    private int id;
    private int type;
    private String name;
    private String url;
    private String position;
    private String position1;
    private int positionId;
    private int positionId1;
    private int jobId;
    private String image;

    public String getOptType() {
        return optType;
    }

    public void setOptType(String optType) {
        this.optType = optType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPosition1() {
        return position1;
    }

    public void setPosition1(String position1) {
        this.position1 = position1;
    }

    public int getPositionId() {
        return positionId;
    }

    public void setPositionId(int positionId) {
        this.positionId = positionId;
    }

    public int getPositionId1() {
        return positionId1;
    }

    public void setPositionId1(int positionId1) {
        this.positionId1 = positionId1;
    }

    public int getJobId() {
        return jobId;
    }

    public void setJobId(int jobId) {
        this.jobId = jobId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public SyridexBannerWelfare() {
    }

    /**
     * Reads strings and ints in the same sequence writeToParcel writes them: optType, id, type,
     * name, url, position, position1, positionId, positionId1, jobId, image. Reordering or adding
     * a field on one side only shifts every later read onto the wrong value.
     */
    public SyridexBannerWelfare(Parcel in) {
        optType = in.readString();
        id = in.readInt();
        type = in.readInt();
        name = in.readString();
        url = in.readString();
        position = in.readString();
        position1 = in.readString();
        positionId = in.readInt();
        positionId1 = in.readInt();
        jobId = in.readInt();
        image = in.readString();
    }

    /**
     * Null strings survive the round trip, since Parcel.writeString records null and readString
     * returns it; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(optType);
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeString(name);
        dest.writeString(url);
        dest.writeString(position);
        dest.writeString(position1);
        dest.writeInt(positionId);
        dest.writeInt(positionId1);
        dest.writeInt(jobId);
        dest.writeString(image);
    }

    /**
     * Returns 0 because no field holds a file descriptor, so no special contents flag is needed.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform looks up this field by the name CREATOR when unparceling, so the name and its
     * public static final modifiers must stay as they are.
     */
    public static final Creator<SyridexBannerWelfare> CREATOR = new Creator<SyridexBannerWelfare>() {
        @Override
        public SyridexBannerWelfare createFromParcel(Parcel in) {
            return new SyridexBannerWelfare(in);
        }

        @Override
        public SyridexBannerWelfare[] newArray(int size) {
            return new SyridexBannerWelfare[size];
        }
    };
}
