/*
 * Holds a page of video entries in details, together with account-level counters such as
 * fansCount, praiseCount and the new* counts, plus the ints no, ep and up. Only the nested
 * DetailsBean and its UserBean, ResumeExpectPosition and EnterpriseBean implement Parcelable, so a
 * single entry can go into an Intent or Bundle while the outer page cannot. Each Parcelable type
 * writes its fields in writeToParcel and reads them back in a Parcel constructor in exactly the
 * same order, and its CREATOR calls that constructor. DetailsBean also has addPraiseCount and
 * addForwardNum to change its own counters in place.
 */
package com.syridex.zhaopin.models;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class VideoListPLayModel {

    /**
     * Same list reference that setDetails stored, null until set; changing a DetailsBean inside
     * it, for example through addPraiseCount, is seen by every holder of this list.
     */
    private List<DetailsBean> details;
    private int fansCount;
    private int attentionCount;
    /**
     * These page counters are separate from the per-entry praiseCount and commentCount in
     * DetailsBean; nothing here keeps them in step, so changing an entry leaves these as they
     * were.
     */
    private int praiseCount;
    private int commentCount;
    private int newFansCount;
    private int newAttentionCount;
    private int newCommentCount;
    private int newPraiseCount;
    private int no;
    /**
     * ep and up are plain ints with a getter and setter each; nothing in this class reads or
     * derives them.
     */
    private int ep;
    private int up;

    public List<DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getAttentionCount() {
        return attentionCount;
    }

    public void setAttentionCount(int attentionCount) {
        this.attentionCount = attentionCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getNewFansCount() {
        return newFansCount;
    }

    public void setNewFansCount(int newFansCount) {
        this.newFansCount = newFansCount;
    }

    public int getNewAttentionCount() {
        return newAttentionCount;
    }

    public void setNewAttentionCount(int newAttentionCount) {
        this.newAttentionCount = newAttentionCount;
    }

    public int getNewCommentCount() {
        return newCommentCount;
    }

    public void setNewCommentCount(int newCommentCount) {
        this.newCommentCount = newCommentCount;
    }

    public int getNewPraiseCount() {
        return newPraiseCount;
    }

    public void setNewPraiseCount(int newPraiseCount) {
        this.newPraiseCount = newPraiseCount;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public int getEp() {
        return ep;
    }

    public void setEp(int ep) {
        this.ep = ep;
    }

    public int getUp() {
        return up;
    }

    public void setUp(int up) {
        this.up = up;
    }

    /**
     * One video entry. Parcel data carries no field names, so the Parcel constructor and
     * writeToParcel form a pair: a field added, removed or moved in one must change the same way
     * in the other, or every later value is read from the wrong place.
     */
    public static class DetailsBean implements Parcelable {

        private int commentCount;
        private int isPraised;
        private int isAttention;
        private int id;
        /**
         * user and enterprise may each be null; writeParcelable and readParcelable carry a null
         * through, so an entry with no enterprise comes back with enterprise still null.
         */
        private VideoListPLayModel.DetailsBean.UserBean user;
        private VideoListPLayModel.DetailsBean.EnterpriseBean enterprise;
        /**
         * A list of plain strings, written with writeStringList, unlike the typed list of
         * ResumeExpectPosition objects in UserBean.
         */
        private List<String> positionList;
        private String videoRatio;
        private String photo;
        private int videoPlayType;
        private String video;
        private int uid;
        private int praiseCount;
        private int forwardNum;
        private String title;
        private int first;
        private int status;
        private int seeCount;
        private double distance;
        private int enterpriseId;

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public int getIsPraised() {
            return isPraised;
        }

        public void setIsPraised(int isPraised) {
            this.isPraised = isPraised;
        }

        public int getIsAttention() {
            return isAttention;
        }

        public void setIsAttention(int isAttention) {
            this.isAttention = isAttention;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public VideoListPLayModel.DetailsBean.UserBean getUser() {
            return user;
        }

        public void setUser(VideoListPLayModel.DetailsBean.UserBean user) {
            this.user = user;
        }

        public VideoListPLayModel.DetailsBean.EnterpriseBean getEnterprise() {
            return enterprise;
        }

        public void setEnterprise(VideoListPLayModel.DetailsBean.EnterpriseBean enterprise) {
            this.enterprise = enterprise;
        }

        public List<String> getPositionList() {
            return positionList;
        }

        public void setPositionList(List<String> positionList) {
            this.positionList = positionList;
        }

        public String getVideoRatio() {
            return videoRatio;
        }

        public void setVideoRatio(String videoRatio) {
            this.videoRatio = videoRatio;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public int getVideoPlayType() {
            return videoPlayType;
        }

        public void setVideoPlayType(int videoPlayType) {
            this.videoPlayType = videoPlayType;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public int getForwardNum() {
            return forwardNum;
        }

        public void setForwardNum(int forwardNum) {
            this.forwardNum = forwardNum;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getFirst() {
            return first;
        }

        public void setFirst(int first) {
            this.first = first;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getSeeCount() {
            return seeCount;
        }

        public void setSeeCount(int seeCount) {
            this.seeCount = seeCount;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public int getEnterpriseId() {
            return enterpriseId;
        }

        public void setEnterpriseId(int enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        /**
         * Used when an entry is built through the setters; every int starts at 0, distance at 0.0
         * and each reference at null.
         */
        public DetailsBean() {
        }

        /**
         * Reads in the order writeToParcel writes: four ints, user, enterprise, the position list,
         * two strings, videoPlayType, video, three ints, title, three ints, distance as a double
         * and last enterpriseId.
         */
        public DetailsBean(Parcel in) {
            commentCount = in.readInt();
            isPraised = in.readInt();
            isAttention = in.readInt();
            id = in.readInt();
            // The nested class's loader is passed so readParcelable can load the class named in
            // the parcel and then find its CREATOR.
            user = in.readParcelable(VideoListPLayModel.DetailsBean.UserBean.class.getClassLoader());
            enterprise = in.readParcelable(VideoListPLayModel.DetailsBean.EnterpriseBean.class.getClassLoader());
            // createStringArrayList returns null when a null list was written and a new ArrayList
            // otherwise, so after unparcelling positionList is never the object that was written.
            positionList = in.createStringArrayList();
            videoRatio = in.readString();
            photo = in.readString();
            videoPlayType = in.readInt();
            video = in.readString();
            uid = in.readInt();
            praiseCount = in.readInt();
            forwardNum = in.readInt();
            title = in.readString();
            first = in.readInt();
            status = in.readInt();
            seeCount = in.readInt();
            // distance is the only double in the layout; reading it with another width would shift
            // every field after it.
            distance = in.readDouble();
            enterpriseId = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(commentCount);
            dest.writeInt(isPraised);
            dest.writeInt(isAttention);
            dest.writeInt(id);
            // flags are passed down unchanged so the nested beans are written under the same flags
            // as this entry.
            dest.writeParcelable(user, flags);
            dest.writeParcelable(enterprise, flags);
            dest.writeStringList(positionList);
            dest.writeString(videoRatio);
            dest.writeString(photo);
            dest.writeInt(videoPlayType);
            dest.writeString(video);
            dest.writeInt(uid);
            dest.writeInt(praiseCount);
            dest.writeInt(forwardNum);
            dest.writeString(title);
            dest.writeInt(first);
            dest.writeInt(status);
            dest.writeInt(seeCount);
            dest.writeDouble(distance);
            dest.writeInt(enterpriseId);
        }

        @Override
        public int describeContents() {
            // 0 because no field holds a file descriptor; only plain values and nested Parcelables
            // are written.
            return 0;
        }

        /**
         * The Parcelable contract needs this public static final field named CREATOR; Parcel looks
         * it up by reflection when it reads a DetailsBean, for example through readParcelable or a
         * typed list.
         */
        public static final Creator<DetailsBean> CREATOR = new Creator<DetailsBean>() {
            @Override
            public DetailsBean createFromParcel(Parcel in) {
                return new DetailsBean(in);
            }

            @Override
            public DetailsBean[] newArray(int size) {
                // Returns an array of nulls of the asked size for the framework to fill.
                return new DetailsBean[size];
            }
        };

        /**
         * Adds add to this entry's praiseCount and nothing else; add may be negative, e.g. a count
         * of 7 with add -1 becomes 7 + -1 = 6. The outer page's praiseCount does not change.
         */
        public void addPraiseCount(int add) {
            this.praiseCount += add;
        }

        /**
         * Same in-place change for forwardNum; with forwardNum 3 and add 2 the new value is 5.
         */
        public void addForwardNum(int add) {
            this.forwardNum += add;
        }

        /**
         * Author of the entry. Its Parcel layout is the position list first, then id, head,
         * enterprisePosition, name, cityStr and quit, and the Parcel constructor must read them in
         * that order.
         */
        public static class UserBean implements Parcelable {

            private List<VideoListPLayModel.DetailsBean.UserBean.ResumeExpectPosition> resumeExpectPositions;
            private int id;
            private String head;
            private String enterprisePosition;
            private String name;
            private String cityStr;
            private int quit;

            public List<VideoListPLayModel.DetailsBean.UserBean.ResumeExpectPosition> getResumeExpectPositions() {
                return resumeExpectPositions;
            }

            public void setResumeExpectPositions(List<VideoListPLayModel.DetailsBean.UserBean.ResumeExpectPosition> resumeExpectPositions) {
                this.resumeExpectPositions = resumeExpectPositions;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getHead() {
                return head;
            }

            public void setHead(String head) {
                this.head = head;
            }

            public String getEnterprisePosition() {
                return enterprisePosition;
            }

            public void setEnterprisePosition(String enterprisePosition) {
                this.enterprisePosition = enterprisePosition;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCityStr() {
                return cityStr;
            }

            public void setCityStr(String cityStr) {
                this.cityStr = cityStr;
            }

            public int getQuit() {
                return quit;
            }

            public void setQuit(int quit) {
                this.quit = quit;
            }

            /**
             * Lets a UserBean be built empty and filled through the setters, next to the Parcel
             * constructor.
             */
            public UserBean() {
            }

            public UserBean(Parcel in) {
                // ResumeExpectPosition.CREATOR rebuilds each element; this pairs with
                // writeTypedList below, which writes a null list as null so it reads back as null.
                resumeExpectPositions = in.createTypedArrayList(VideoListPLayModel.DetailsBean.UserBean.ResumeExpectPosition.CREATOR);
                id = in.readInt();
                head = in.readString();
                enterprisePosition = in.readString();
                name = in.readString();
                cityStr = in.readString();
                quit = in.readInt();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // writeTypedList writes each element without its class name, which is why the
                // reader needs the element CREATOR rather than a class loader.
                dest.writeTypedList(resumeExpectPositions);
                dest.writeInt(id);
                dest.writeString(head);
                dest.writeString(enterprisePosition);
                dest.writeString(name);
                dest.writeString(cityStr);
                dest.writeInt(quit);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * readParcelable in DetailsBean reaches UserBean through this field; reading a parcel
             * that contains a UserBean fails without it.
             */
            public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
                @Override
                public UserBean createFromParcel(Parcel in) {
                    return new UserBean(in);
                }

                @Override
                public UserBean[] newArray(int size) {
                    return new UserBean[size];
                }
            };

            /**
             * Holds one string, position1; its parcel form is that single string, so the Parcel
             * constructor and writeToParcel have one line each.
             */
            public static class ResumeExpectPosition implements Parcelable {

                private String position1;

                public String getPosition1() {
                    return position1;
                }

                public void setPosition1(String position1) {
                    this.position1 = position1;
                }

                public ResumeExpectPosition() {
                }

                public ResumeExpectPosition(Parcel in) {
                    position1 = in.readString();
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(position1);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Named directly in UserBean's Parcel constructor, so renaming or removing it
                 * breaks that constructor at compile time.
                 */
                public static final Creator<ResumeExpectPosition> CREATOR = new Creator<ResumeExpectPosition>() {
                    @Override
                    public ResumeExpectPosition createFromParcel(Parcel in) {
                        return new ResumeExpectPosition(in);
                    }

                    @Override
                    public ResumeExpectPosition[] newArray(int size) {
                        return new ResumeExpectPosition[size];
                    }
                };
            }
        }

        /**
         * Company tied to the entry. Its Parcel layout is fullName, cityStr, jobCount, shortName,
         * id, and both the constructor and writeToParcel must keep that order.
         */
        public static class EnterpriseBean implements Parcelable {

            private String fullName;
            private String cityStr;
            private int jobCount;
            private String shortName;
            private int id;

            public String getFullName() {
                return fullName;
            }

            public void setFullName(String fullName) {
                this.fullName = fullName;
            }

            public String getCityStr() {
                return cityStr;
            }

            public void setCityStr(String cityStr) {
                this.cityStr = cityStr;
            }

            public int getJobCount() {
                return jobCount;
            }

            public void setJobCount(int jobCount) {
                this.jobCount = jobCount;
            }

            public String getShortName() {
                return shortName;
            }

            public void setShortName(String shortName) {
                this.shortName = shortName;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public EnterpriseBean() {
            }

            /**
             * Mirrors writeToParcel below field for field; this id is a separate value from
             * DetailsBean's enterpriseId, and nothing checks that the two agree.
             */
            public EnterpriseBean(Parcel in) {
                fullName = in.readString();
                cityStr = in.readString();
                jobCount = in.readInt();
                shortName = in.readString();
                id = in.readInt();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(fullName);
                dest.writeString(cityStr);
                dest.writeInt(jobCount);
                dest.writeString(shortName);
                dest.writeInt(id);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * readParcelable in DetailsBean looks up this field when it unparcels the enterprise
             * field.
             */
            public static final Creator<EnterpriseBean> CREATOR = new Creator<EnterpriseBean>() {
                @Override
                public EnterpriseBean createFromParcel(Parcel in) {
                    return new EnterpriseBean(in);
                }

                @Override
                public EnterpriseBean[] newArray(int size) {
                    return new EnterpriseBean[size];
                }
            };
        }
    }
}
