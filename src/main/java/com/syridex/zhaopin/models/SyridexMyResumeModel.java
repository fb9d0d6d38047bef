/*
 * Holds a resume response: an int status and a DetailBean with three lists of expected positions
 * and regions. The full-time list uses this file's own Parcelable ResumeExpectPositionsBean. The
 * part-time lists reuse nested types from SyridexMyResumeModelNew, so changing those classes
 * changes this model's shape. ResumeExpectPositionsBean here can travel through an Android Parcel,
 * writing and reading its fields in one fixed order.
 */
package com.syridex.zhaopin.models;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class SyridexMyResumeModel {

    private DetailBean detail;
    private int status;

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DetailBean {

        /**
         * This is this file's own ResumeExpectPositionsBean, not the like-named class in
         * SyridexMyResumeModelNew. This one has allMatch, singleMatch and id, the other has
         * choice, and neither can be assigned to the other.
         */
        private List<SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean> resumeExpectPositions;
        /**
         * The part-time lists borrow SyridexMyResumeModelNew's element types, so Parcel support
         * differs between them: that ResumeExpectRegionsBean is Parcelable, while
         * PartTimeResumeExpectPositionsBean is not.
         */
        private List<SyridexMyResumeModelNew.DetailBean.PartTimeResumeExpectPositionsBean> partTimeResumeExpectPositions;
        private List<SyridexMyResumeModelNew.DetailBean.ResumeExpectRegionsBean> partTimeResumeExpectRegions;

        public List<SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean> getResumeExpectPositions() {
            return resumeExpectPositions;
        }

        public void setResumeExpectPositions(List<SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean> resumeExpectPositions) {
            this.resumeExpectPositions = resumeExpectPositions;
        }

        public List<SyridexMyResumeModelNew.DetailBean.PartTimeResumeExpectPositionsBean> getPartTimeResumeExpectPositions() {
            return partTimeResumeExpectPositions;
        }

        public void setPartTimeResumeExpectPositions(List<SyridexMyResumeModelNew.DetailBean.PartTimeResumeExpectPositionsBean> partTimeResumeExpectPositions) {
            this.partTimeResumeExpectPositions = partTimeResumeExpectPositions;
        }

        public List<SyridexMyResumeModelNew.DetailBean.ResumeExpectRegionsBean> getPartTimeResumeExpectRegions() {
            return partTimeResumeExpectRegions;
        }

        public void setPartTimeResumeExpectRegions(List<SyridexMyResumeModelNew.DetailBean.ResumeExpectRegionsBean> partTimeResumeExpectRegions) {
            this.partTimeResumeExpectRegions = partTimeResumeExpectRegions;
        }

        /**
         * Implements Parcelable, so writeToParcel and the Parcel constructor together define the
         * wire layout; any new field needs a write and a matching read in the same slot.
         */
        public static class ResumeExpectPositionsBean implements Parcelable {

            private boolean allMatch;
            private boolean singleMatch;
            private String position;
            private String position1;
            private int positionId;
            private int positionId1;
            private int id;

            public boolean isAllMatch() {
                return allMatch;
            }

            public void setAllMatch(boolean allMatch) {
                this.allMatch = allMatch;
            }

            public boolean isSingleMatch() {
                return singleMatch;
            }

            public void setSingleMatch(boolean singleMatch) {
                this.singleMatch = singleMatch;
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

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * Declared explicitly because adding the Parcel constructor removes Java's implicit
             * no-argument constructor.
             */
            public ResumeExpectPositionsBean() {
            }

            /**
             * Reads fields in exactly the order writeToParcel writes them: two bytes, two strings,
             * then three ints. Reading an int before the strings would consume string data and
             * shift every later value.
             */
            public ResumeExpectPositionsBean(Parcel in) {
                // Any non-zero byte counts as true, matching the 1 or 0 that writeToParcel stores.
                allMatch = in.readByte() != 0;
                singleMatch = in.readByte() != 0;
                position = in.readString();
                position1 = in.readString();
                positionId = in.readInt();
                positionId1 = in.readInt();
                id = in.readInt();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Booleans go out as a single byte each, 1 for true and 0 for false, because the
                // reads above expect bytes here.
                dest.writeByte((byte) (allMatch ? 1 : 0));
                dest.writeByte((byte) (singleMatch ? 1 : 0));
                // writeString accepts null, and readString returns it as null, so a missing
                // position survives the round trip.
                dest.writeString(position);
                dest.writeString(position1);
                dest.writeInt(positionId);
                dest.writeInt(positionId1);
                dest.writeInt(id);
            }

            @Override
            public int describeContents() {
                // Zero signals that the written data holds no special contents such as file
                // descriptors.
                return 0;
            }

            /**
             * Android looks up this public static final field by the name CREATOR to rebuild
             * instances, so it must keep that name. Creator resolves to Parcelable.Creator,
             * inherited through the interface.
             */
            public static final Creator<ResumeExpectPositionsBean> CREATOR = new Creator<ResumeExpectPositionsBean>() {
                @Override
                public ResumeExpectPositionsBean createFromParcel(Parcel in) {
                    return new ResumeExpectPositionsBean(in);
                }

                @Override
                public ResumeExpectPositionsBean[] newArray(int size) {
                    // Returns an array of nulls of the requested size for the Parcel code to fill.
                    return new ResumeExpectPositionsBean[size];
                }
            };
        }

        /**
         * Not Parcelable, unlike SyridexMyResumeModelNew's class of the same simple name, and it
         * holds only a district string.
         */
        public static class ResumeExpectRegionsBean {

            private String districtStr;

            public String getDistrictStr() {
                return districtStr;
            }

            public void setDistrictStr(String districtStr) {
                this.districtStr = districtStr;
            }
        }

        public static class ResumeExpectCommoditiesBean {
        }
    }
}
