/*
 * Holds a praise list as plain nested objects with no logic beyond field access. The outer model
 * keeps three int values and a list of PraiseListBean entries. Each entry carries its own count,
 * flags and time text, a UserBeanX, and two video objects whose type is
 * VideoListPLayModel.DetailsBean. EnterpriseVideoBean in turn nests a UserBean and an
 * EnterpriseBean. Every getter returns its field and every setter overwrites it, with no
 * validation, derivation or copying, so unset fields read as 0, 0.0 or null.
 */
package com.syridex.zhaopin.models;

import java.util.List;

/**
 * Top-level holder with only the implicit no-argument constructor. A new instance has no, type and
 * size at 0 and praiseList null until setPraiseList is called, so callers that read the list must
 * handle null.
 */
public class PraiseListModel {

    /**
     * no, type and size are independent ints. None is computed from another or from praiseList,
     * and any int value is accepted, negative ones included.
     */
    private int no;
    private int type;
    /**
     * size is not tied to the list length. After setSize(10) with a list of 3 entries, getSize()
     * still returns 10 while getPraiseList().size() returns 3.
     */
    private int size;
    /**
     * Elements are the nested PraiseListBean type. The list may be null or empty, or may hold null
     * elements, because nothing here filters it.
     */
    private List<PraiseListBean> praiseList;

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns whatever setSize last stored, or 0 if it was never called; nothing here counts the
     * list.
     */
    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Returns the stored reference itself, so adding to or removing from the returned list changes
     * the list this model holds.
     */
    public List<PraiseListBean> getPraiseList() {
        return praiseList;
    }

    /**
     * Stores the caller's list reference without copying. Later changes made through the caller's
     * reference show through getPraiseList, and passing null clears the list.
     */
    public void setPraiseList(List<PraiseListBean> praiseList) {
        this.praiseList = praiseList;
    }

    /**
     * One entry of the praise list. It is static, so entries can be built without an outer
     * PraiseListModel instance, and it holds no link back to the list that contains it.
     */
    public static class PraiseListBean {

        /**
         * count is stored as given. It is not recomputed from the list or from the counters of
         * either video object.
         */
        private int count;
        /**
         * videoDelete is an int, not a boolean, so any integer set here is returned unchanged. The
         * class treats no value specially.
         */
        private int videoDelete;
        /**
         * Its type is the DetailsBean nested in VideoListPLayModel, the same type as userVideo, so
         * both video fields share one set of accessors. Either may be null.
         */
        private VideoListPLayModel.DetailsBean enterpriseVideo;
        /**
         * time is plain text. Nothing here parses it or checks its format, so any string is kept
         * as it is, including an empty one or null.
         */
        private String time;
        /**
         * user is a UserBeanX, which is a distinct type from the UserBean nested further down even
         * though their fields match.
         */
        private UserBeanX user;

        public int getCount() {
            return count;
        }

        /**
         * Overwrites count directly. setCount(3) followed by getCount() returns 3, with no effect
         * on any other field.
         */
        public void setCount(int count) {
            this.count = count;
        }

        public int getVideoDelete() {
            return videoDelete;
        }

        public void setVideoDelete(int videoDelete) {
            this.videoDelete = videoDelete;
        }

        public VideoListPLayModel.DetailsBean getEnterpriseVideo() {
            return enterpriseVideo;
        }

        /**
         * Stores the reference without copying. The same DetailsBean object may be shared with
         * other entries or with userVideo.
         */
        public void setEnterpriseVideo(VideoListPLayModel.DetailsBean enterpriseVideo) {
            this.enterpriseVideo = enterpriseVideo;
        }

        /**
         * Declared between accessors rather than with the other fields. Java resolves fields
         * regardless of where they appear in the class body, so moving this declaration changes
         * nothing. videoId is kept on its own and is not read from either video object.
         */
        private int videoId;

        public int getVideoId() {
            return videoId;
        }

        public void setVideoId(int videoId) {
            this.videoId = videoId;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        /**
         * Returns the stored UserBeanX reference, which is null until setUser is called.
         */
        public UserBeanX getUser() {
            return user;
        }

        /**
         * Keeps the caller's object as is. Later edits made through that object show up through
         * getUser.
         */
        public void setUser(UserBeanX user) {
            this.user = user;
        }

        /**
         * Reads userVideo, whose field declaration comes after this method. That order has no
         * effect on access.
         */
        public VideoListPLayModel.DetailsBean getUserVideo() {
            return userVideo;
        }

        /**
         * Holds the reference as given. Setting userVideo leaves enterpriseVideo untouched, so an
         * entry can hold one of the two videos, both, or neither.
         */
        public void setUserVideo(VideoListPLayModel.DetailsBean userVideo) {
            this.userVideo = userVideo;
        }

        /**
         * Stays null until setUserVideo is called, as is true of every object field in these
         * classes.
         */
        private VideoListPLayModel.DetailsBean userVideo;
        /**
         * User data for one praise entry: twenty fields, eighteen ints and two strings, each with
         * a plain getter and setter.
         */
        public static class UserBeanX {

            /**
             * id and the other int fields default to 0, so reading back 0 cannot be told apart
             * from a value that was never set.
             */
            private int id;
            private String name;
            /**
             * head is stored as a string, and nothing here checks its content.
             */
            private String head;
            private int age;
            /**
             * identities, iflag, loginType and the other int codes are held as raw integers. The
             * class maps none of them to names or constants.
             */
            private int identities;
            /**
             * enterpriseScore and userScore are ints, unlike the double score in EnterpriseBean,
             * so fractional values cannot be stored here.
             */
            private int enterpriseScore;
            private int userScore;
            private int iflag;
            /**
             * sigExpireTime is an int, so it can hold values up to 2147483647. Nothing here
             * compares it with the current time.
             */
            private int sigExpireTime;
            private int loginType;
            private int enterpriseId;
            private int quit;
            private int jobId;
            /**
             * pubUserPhone is declared as an int, so only a whole number fits and no text can be
             * stored in it.
             */
            private int pubUserPhone;
            private int memberId;
            private int enterpriseVideoAuth;
            private int enterpriseLicenseAuth;
            private int enterpriseEntryAuthStatus;
            /**
             * isRobot is an int, so values other than 0 and 1 are kept exactly as set.
             */
            private int isRobot;
            private int deviceType;

            public int getId() {
                return id;
            }

            /**
             * Setters in this class overwrite the field with no range check. setId(-1) followed by
             * getId() returns -1.
             */
            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getHead() {
                return head;
            }

            public void setHead(String head) {
                this.head = head;
            }

            public int getAge() {
                return age;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public int getIdentities() {
                return identities;
            }

            public void setIdentities(int identities) {
                this.identities = identities;
            }

            public int getEnterpriseScore() {
                return enterpriseScore;
            }

            public void setEnterpriseScore(int enterpriseScore) {
                this.enterpriseScore = enterpriseScore;
            }

            public int getUserScore() {
                return userScore;
            }

            public void setUserScore(int userScore) {
                this.userScore = userScore;
            }

            public int getIflag() {
                return iflag;
            }

            public void setIflag(int iflag) {
                this.iflag = iflag;
            }

            public int getSigExpireTime() {
                return sigExpireTime;
            }

            public void setSigExpireTime(int sigExpireTime) {
                this.sigExpireTime = sigExpireTime;
            }

            public int getLoginType() {
                return loginType;
            }

            public void setLoginType(int loginType) {
                this.loginType = loginType;
            }

            public int getEnterpriseId() {
                return enterpriseId;
            }

            public void setEnterpriseId(int enterpriseId) {
                this.enterpriseId = enterpriseId;
            }

            public int getQuit() {
                return quit;
            }

            public void setQuit(int quit) {
                this.quit = quit;
            }

            public int getJobId() {
                return jobId;
            }

            public void setJobId(int jobId) {
                this.jobId = jobId;
            }

            public int getPubUserPhone() {
                return pubUserPhone;
            }

            public void setPubUserPhone(int pubUserPhone) {
                this.pubUserPhone = pubUserPhone;
            }

            public int getMemberId() {
                return memberId;
            }

            public void setMemberId(int memberId) {
                this.memberId = memberId;
            }

            public int getEnterpriseVideoAuth() {
                return enterpriseVideoAuth;
            }

            public void setEnterpriseVideoAuth(int enterpriseVideoAuth) {
                this.enterpriseVideoAuth = enterpriseVideoAuth;
            }

            public int getEnterpriseLicenseAuth() {
                return enterpriseLicenseAuth;
            }

            public void setEnterpriseLicenseAuth(int enterpriseLicenseAuth) {
                this.enterpriseLicenseAuth = enterpriseLicenseAuth;
            }

            public int getEnterpriseEntryAuthStatus() {
                return enterpriseEntryAuthStatus;
            }

            public void setEnterpriseEntryAuthStatus(int enterpriseEntryAuthStatus) {
                this.enterpriseEntryAuthStatus = enterpriseEntryAuthStatus;
            }

            public int getIsRobot() {
                return isRobot;
            }

            public void setIsRobot(int isRobot) {
                this.isRobot = isRobot;
            }

            public int getDeviceType() {
                return deviceType;
            }

            public void setDeviceType(int deviceType) {
                this.deviceType = deviceType;
            }
        }

        /**
         * Video record nested in PraiseListBean but static, so it is built without an entry. It
         * holds counters, text fields, ints named p, size and offset, and two nested objects, an
         * EnterpriseBean and a UserBean, each null until set.
         */
        public static class EnterpriseVideoBean {

            private int id;
            /**
             * enterpriseId here and the id inside the enterprise object are separate fields.
             * Setting one does not update the other.
             */
            private int enterpriseId;
            private int releaseId;
            private int coverVideo;
            private String photo;
            private String video;
            /**
             * times is a double, the only floating-point field in this class, so it can hold
             * fractions such as 12.5.
             */
            private double times;
            private int status;
            private int seeCount;
            /**
             * praiseCount, weekPraise and seeCount are independent counters. None is derived from
             * another, and setting isPraise does not change praiseCount.
             */
            private int praiseCount;
            private int weekPraise;
            private int first;
            /**
             * p, size and offset are stored separately. After setP(2) and setSize(10), getOffset()
             * still returns its last set value, 0 by default, because nothing multiplies them.
             */
            private int p;
            /**
             * This size belongs to the video record and is separate from PraiseListModel's size.
             * Setting one leaves the other unchanged.
             */
            private int size;
            private int eid;
            private int offset;
            /**
             * enterprise stays null until set, so callers must check it before reading any
             * EnterpriseBean field.
             */
            private EnterpriseBean enterprise;
            private int uid;
            private int weight;
            /**
             * user is a UserBean, not the UserBeanX used by PraiseListBean, so a user object
             * cannot be passed between the two fields without copying each value.
             */
            private UserBean user;
            private String title;
            private int delStatus;
            private int forwardNum;
            private int userPublishCount;
            /**
             * isPraise and isPraised are two separate ints with no link between them. Setting one
             * leaves the other as it was.
             */
            private int isPraise;
            private int isPraised;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getEnterpriseId() {
                return enterpriseId;
            }

            public void setEnterpriseId(int enterpriseId) {
                this.enterpriseId = enterpriseId;
            }

            public int getReleaseId() {
                return releaseId;
            }

            public void setReleaseId(int releaseId) {
                this.releaseId = releaseId;
            }

            public int getCoverVideo() {
                return coverVideo;
            }

            public void setCoverVideo(int coverVideo) {
                this.coverVideo = coverVideo;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public String getVideo() {
                return video;
            }

            public void setVideo(String video) {
                this.video = video;
            }

            public double getTimes() {
                return times;
            }

            public void setTimes(double times) {
                this.times = times;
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

            public int getPraiseCount() {
                return praiseCount;
            }

            public void setPraiseCount(int praiseCount) {
                this.praiseCount = praiseCount;
            }

            public int getWeekPraise() {
                return weekPraise;
            }

            public void setWeekPraise(int weekPraise) {
                this.weekPraise = weekPraise;
            }

            public int getFirst() {
                return first;
            }

            public void setFirst(int first) {
                this.first = first;
            }

            public int getP() {
                return p;
            }

            public void setP(int p) {
                this.p = p;
            }

            public int getSize() {
                return size;
            }

            public void setSize(int size) {
                this.size = size;
            }

            public int getEid() {
                return eid;
            }

            public void setEid(int eid) {
                this.eid = eid;
            }

            public int getOffset() {
                return offset;
            }

            public void setOffset(int offset) {
                this.offset = offset;
            }

            /**
             * Returns the nested EnterpriseBean reference itself, so edits to the returned object
             * change this record's data.
             */
            public EnterpriseBean getEnterprise() {
                return enterprise;
            }

            /**
             * Stores the given EnterpriseBean without copying. Later changes made through that
             * object show up here too, and passing null removes it.
             */
            public void setEnterprise(EnterpriseBean enterprise) {
                this.enterprise = enterprise;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public int getWeight() {
                return weight;
            }

            public void setWeight(int weight) {
                this.weight = weight;
            }

            /**
             * Returns the UserBean reference or null. The value is never converted from or to a
             * UserBeanX.
             */
            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getDelStatus() {
                return delStatus;
            }

            public void setDelStatus(int delStatus) {
                this.delStatus = delStatus;
            }

            public int getForwardNum() {
                return forwardNum;
            }

            public void setForwardNum(int forwardNum) {
                this.forwardNum = forwardNum;
            }

            public int getUserPublishCount() {
                return userPublishCount;
            }

            public void setUserPublishCount(int userPublishCount) {
                this.userPublishCount = userPublishCount;
            }

            public int getIsPraise() {
                return isPraise;
            }

            public void setIsPraise(int isPraise) {
                this.isPraise = isPraise;
            }

            /**
             * Returns isPraised as last set, independent of isPraise and of every counter in this
             * record.
             */
            public int getIsPraised() {
                return isPraised;
            }

            public void setIsPraised(int isPraised) {
                this.isPraised = isPraised;
            }

            /**
             * Has the same twenty fields as UserBeanX but is a separate nested type of
             * EnterpriseVideoBean. Edits to one class do not carry over to the other, so both must
             * be changed to keep them matching.
             */
            public static class UserBean {

                private int id;
                private String name;
                private String head;
                private int age;
                private int identities;
                private int enterpriseScore;
                private int userScore;
                private int iflag;
                private int sigExpireTime;
                private int loginType;
                private int enterpriseId;
                private int quit;
                private int jobId;
                private int pubUserPhone;
                private int memberId;
                private int enterpriseVideoAuth;
                private int enterpriseLicenseAuth;
                private int enterpriseEntryAuthStatus;
                private int isRobot;
                private int deviceType;

                public int getId() {
                    return id;
                }

                /**
                 * Like every setter here, stores the value with no check and no side effect on
                 * sibling fields.
                 */
                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getHead() {
                    return head;
                }

                public void setHead(String head) {
                    this.head = head;
                }

                public int getAge() {
                    return age;
                }

                public void setAge(int age) {
                    this.age = age;
                }

                public int getIdentities() {
                    return identities;
                }

                public void setIdentities(int identities) {
                    this.identities = identities;
                }

                public int getEnterpriseScore() {
                    return enterpriseScore;
                }

                public void setEnterpriseScore(int enterpriseScore) {
                    this.enterpriseScore = enterpriseScore;
                }

                public int getUserScore() {
                    return userScore;
                }

                public void setUserScore(int userScore) {
                    this.userScore = userScore;
                }

                public int getIflag() {
                    return iflag;
                }

                public void setIflag(int iflag) {
                    this.iflag = iflag;
                }

                public int getSigExpireTime() {
                    return sigExpireTime;
                }

                public void setSigExpireTime(int sigExpireTime) {
                    this.sigExpireTime = sigExpireTime;
                }

                public int getLoginType() {
                    return loginType;
                }

                public void setLoginType(int loginType) {
                    this.loginType = loginType;
                }

                /**
                 * Returns this user's own enterpriseId, which is unrelated in code to the
                 * enterpriseId of the video record that holds the user.
                 */
                public int getEnterpriseId() {
                    return enterpriseId;
                }

                public void setEnterpriseId(int enterpriseId) {
                    this.enterpriseId = enterpriseId;
                }

                public int getQuit() {
                    return quit;
                }

                public void setQuit(int quit) {
                    this.quit = quit;
                }

                public int getJobId() {
                    return jobId;
                }

                public void setJobId(int jobId) {
                    this.jobId = jobId;
                }

                public int getPubUserPhone() {
                    return pubUserPhone;
                }

                public void setPubUserPhone(int pubUserPhone) {
                    this.pubUserPhone = pubUserPhone;
                }

                public int getMemberId() {
                    return memberId;
                }

                public void setMemberId(int memberId) {
                    this.memberId = memberId;
                }

                public int getEnterpriseVideoAuth() {
                    return enterpriseVideoAuth;
                }

                public void setEnterpriseVideoAuth(int enterpriseVideoAuth) {
                    this.enterpriseVideoAuth = enterpriseVideoAuth;
                }

                public int getEnterpriseLicenseAuth() {
                    return enterpriseLicenseAuth;
                }

                public void setEnterpriseLicenseAuth(int enterpriseLicenseAuth) {
                    this.enterpriseLicenseAuth = enterpriseLicenseAuth;
                }

                public int getEnterpriseEntryAuthStatus() {
                    return enterpriseEntryAuthStatus;
                }

                public void setEnterpriseEntryAuthStatus(int enterpriseEntryAuthStatus) {
                    this.enterpriseEntryAuthStatus = enterpriseEntryAuthStatus;
                }

                public int getIsRobot() {
                    return isRobot;
                }

                public void setIsRobot(int isRobot) {
                    this.isRobot = isRobot;
                }

                public int getDeviceType() {
                    return deviceType;
                }

                public void setDeviceType(int deviceType) {
                    this.deviceType = deviceType;
                }
            }

            /**
             * Enterprise details for a video. It repeats eighteen of the user int fields, leaving
             * out name and head, and adds enterprise counts, ratings, location ints and text
             * fields.
             */
            public static class EnterpriseBean {

                /**
                 * id, enterpriseId, uid and bindId are all kept, and the class relates none of
                 * them to the others.
                 */
                private int id;
                private int age;
                private int identities;
                private int enterpriseScore;
                private int userScore;
                private int iflag;
                private int sigExpireTime;
                private int loginType;
                private int enterpriseId;
                private int quit;
                private int jobId;
                private int pubUserPhone;
                private int memberId;
                private int enterpriseVideoAuth;
                private int enterpriseLicenseAuth;
                private int enterpriseEntryAuthStatus;
                private int isRobot;
                private int deviceType;
                private int videoCount;
                private int uid;
                private String fullName;
                private String showAddress;
                private int auth;
                /**
                 * score and distance are doubles, the only floating-point fields here, so
                 * fractional values are kept. All other numbers in this class are ints.
                 */
                private double score;
                private int commentsCount;
                /**
                 * enterpriseCommoditiesStr is one string, and nothing here splits it into items.
                 */
                private String enterpriseCommoditiesStr;
                /**
                 * jobCount and allJobCount are stored independently, so a jobCount of 5 with an
                 * allJobCount of 3 is kept as given.
                 */
                private int jobCount;
                private int allJobCount;
                /**
                 * The field name begins with get, so its accessors become getGetResumeCount and
                 * setGetResumeCount.
                 */
                private int getResumeCount;
                private int commented;
                private double distance;
                private int creditValue;
                private int ranking;
                private int reported;
                /**
                 * newProvince, newCity and newDistrict are ints, while showAddress is a separate
                 * string. The class does not build one from the others.
                 */
                private int newProvince;
                private int newCity;
                private int newDistrict;
                private int photoCount;
                private int bindId;
                /**
                 * membershipLevel and memberName are kept side by side. Changing the level does
                 * not change the name.
                 */
                private int membershipLevel;
                private String memberName;
                private int authVideo;
                /**
                 * addID uses an upper-case ID, so its accessors are getAddID and setAddID, unlike
                 * the Id spelling of bindId and getId in this class.
                 */
                private int addID;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getAge() {
                    return age;
                }

                public void setAge(int age) {
                    this.age = age;
                }

                public int getIdentities() {
                    return identities;
                }

                public void setIdentities(int identities) {
                    this.identities = identities;
                }

                public int getEnterpriseScore() {
                    return enterpriseScore;
                }

                public void setEnterpriseScore(int enterpriseScore) {
                    this.enterpriseScore = enterpriseScore;
                }

                public int getUserScore() {
                    return userScore;
                }

                public void setUserScore(int userScore) {
                    this.userScore = userScore;
                }

                public int getIflag() {
                    return iflag;
                }

                public void setIflag(int iflag) {
                    this.iflag = iflag;
                }

                public int getSigExpireTime() {
                    return sigExpireTime;
                }

                public void setSigExpireTime(int sigExpireTime) {
                    this.sigExpireTime = sigExpireTime;
                }

                public int getLoginType() {
                    return loginType;
                }

                public void setLoginType(int loginType) {
                    this.loginType = loginType;
                }

                public int getEnterpriseId() {
                    return enterpriseId;
                }

                public void setEnterpriseId(int enterpriseId) {
                    this.enterpriseId = enterpriseId;
                }

                public int getQuit() {
                    return quit;
                }

                public void setQuit(int quit) {
                    this.quit = quit;
                }

                public int getJobId() {
                    return jobId;
                }

                public void setJobId(int jobId) {
                    this.jobId = jobId;
                }

                public int getPubUserPhone() {
                    return pubUserPhone;
                }

                public void setPubUserPhone(int pubUserPhone) {
                    this.pubUserPhone = pubUserPhone;
                }

                public int getMemberId() {
                    return memberId;
                }

                public void setMemberId(int memberId) {
                    this.memberId = memberId;
                }

                public int getEnterpriseVideoAuth() {
                    return enterpriseVideoAuth;
                }

                public void setEnterpriseVideoAuth(int enterpriseVideoAuth) {
                    this.enterpriseVideoAuth = enterpriseVideoAuth;
                }

                public int getEnterpriseLicenseAuth() {
                    return enterpriseLicenseAuth;
                }

                public void setEnterpriseLicenseAuth(int enterpriseLicenseAuth) {
                    this.enterpriseLicenseAuth = enterpriseLicenseAuth;
                }

                public int getEnterpriseEntryAuthStatus() {
                    return enterpriseEntryAuthStatus;
                }

                public void setEnterpriseEntryAuthStatus(int enterpriseEntryAuthStatus) {
                    this.enterpriseEntryAuthStatus = enterpriseEntryAuthStatus;
                }

                public int getIsRobot() {
                    return isRobot;
                }

                public void setIsRobot(int isRobot) {
                    this.isRobot = isRobot;
                }

                public int getDeviceType() {
                    return deviceType;
                }

                public void setDeviceType(int deviceType) {
                    this.deviceType = deviceType;
                }

                public int getVideoCount() {
                    return videoCount;
                }

                public void setVideoCount(int videoCount) {
                    this.videoCount = videoCount;
                }

                public int getUid() {
                    return uid;
                }

                public void setUid(int uid) {
                    this.uid = uid;
                }

                public String getFullName() {
                    return fullName;
                }

                public void setFullName(String fullName) {
                    this.fullName = fullName;
                }

                public String getShowAddress() {
                    return showAddress;
                }

                public void setShowAddress(String showAddress) {
                    this.showAddress = showAddress;
                }

                /**
                 * Returns auth as a raw int. authVideo and the auth-named ints above are separate
                 * fields that this method does not consult.
                 */
                public int getAuth() {
                    return auth;
                }

                public void setAuth(int auth) {
                    this.auth = auth;
                }

                public double getScore() {
                    return score;
                }

                public void setScore(double score) {
                    this.score = score;
                }

                public int getCommentsCount() {
                    return commentsCount;
                }

                public void setCommentsCount(int commentsCount) {
                    this.commentsCount = commentsCount;
                }

                public String getEnterpriseCommoditiesStr() {
                    return enterpriseCommoditiesStr;
                }

                public void setEnterpriseCommoditiesStr(String enterpriseCommoditiesStr) {
                    this.enterpriseCommoditiesStr = enterpriseCommoditiesStr;
                }

                public int getJobCount() {
                    return jobCount;
                }

                public void setJobCount(int jobCount) {
                    this.jobCount = jobCount;
                }

                public int getAllJobCount() {
                    return allJobCount;
                }

                public void setAllJobCount(int allJobCount) {
                    this.allJobCount = allJobCount;
                }

                public int getGetResumeCount() {
                    return getResumeCount;
                }

                public void setGetResumeCount(int getResumeCount) {
                    this.getResumeCount = getResumeCount;
                }

                public int getCommented() {
                    return commented;
                }

                public void setCommented(int commented) {
                    this.commented = commented;
                }

                /**
                 * Returns distance as last stored. Nothing here computes it from the location
                 * fields.
                 */
                public double getDistance() {
                    return distance;
                }

                public void setDistance(double distance) {
                    this.distance = distance;
                }

                public int getCreditValue() {
                    return creditValue;
                }

                public void setCreditValue(int creditValue) {
                    this.creditValue = creditValue;
                }

                public int getRanking() {
                    return ranking;
                }

                public void setRanking(int ranking) {
                    this.ranking = ranking;
                }

                public int getReported() {
                    return reported;
                }

                public void setReported(int reported) {
                    this.reported = reported;
                }

                public int getNewProvince() {
                    return newProvince;
                }

                public void setNewProvince(int newProvince) {
                    this.newProvince = newProvince;
                }

                public int getNewCity() {
                    return newCity;
                }

                public void setNewCity(int newCity) {
                    this.newCity = newCity;
                }

                public int getNewDistrict() {
                    return newDistrict;
                }

                public void setNewDistrict(int newDistrict) {
                    this.newDistrict = newDistrict;
                }

                public int getPhotoCount() {
                    return photoCount;
                }

                public void setPhotoCount(int photoCount) {
                    this.photoCount = photoCount;
                }

                public int getBindId() {
                    return bindId;
                }

                public void setBindId(int bindId) {
                    this.bindId = bindId;
                }

                public int getMembershipLevel() {
                    return membershipLevel;
                }

                public void setMembershipLevel(int membershipLevel) {
                    this.membershipLevel = membershipLevel;
                }

                public String getMemberName() {
                    return memberName;
                }

                public void setMemberName(String memberName) {
                    this.memberName = memberName;
                }

                public int getAuthVideo() {
                    return authVideo;
                }

                public void setAuthVideo(int authVideo) {
                    this.authVideo = authVideo;
                }

                /**
                 * Returns the addID field as last set, 0 until setAddID is called.
                 */
                public int getAddID() {
                    return addID;
                }

                /**
                 * Like every other setter in the file, assigns the argument directly with no check
                 * or side effect.
                 */
                public void setAddID(int addID) {
                    this.addID = addID;
                }
            }
        }

    }
}
