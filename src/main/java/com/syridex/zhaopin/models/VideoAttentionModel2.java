/*
 * Holds a nested, mutable data tree: a top-level int no plus a list of DetailBean entries. Each
 * entry may point to one EnterpriseVideoBean, which in turn may point to one UserBean and one
 * EnterpriseBean. Every class has only the implicit no-argument constructor and plain
 * getter/setter pairs, so a fresh object starts with every int and double at 0 and every String,
 * list and nested bean at null until a setter runs. No method here validates, copies or
 * cross-checks values; the only arithmetic is the two in-place counter adjustments on
 * EnterpriseVideoBean. Several field names repeat at different levels as independent copies that
 * nothing keeps in step.
 */
package com.syridex.zhaopin.models;

import java.util.List;

/**
 * Root of the tree. Callers reach each entry through getDetail and walk down through
 * getEnterpriseVideo, then getUser or getEnterprise. They must check for null at each step,
 * because no level is ever created automatically.
 */
public class VideoAttentionModel2 {

    /**
     * Plain int with no range check. It reads 0 both when never set and when set to 0, so this
     * object alone cannot tell the two cases apart.
     */
    private int no;
    /**
     * Null until setDetail runs. An empty list and a null list are distinct states here, and
     * nothing converts one into the other.
     */
    private List<DetailBean> detail;

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing entries through the
     * returned reference changes this model directly.
     */
    public List<DetailBean> getDetail() {
        return detail;
    }

    /**
     * Keeps the caller's list reference as is, so later changes the caller makes to that list show
     * through getDetail. Passing null clears the field.
     */
    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * Declared static, so entries can be created without an enclosing VideoAttentionModel2
     * instance. The fields times, isPraised, isAttention, videoPlayType and distance here are
     * separate from the same-named fields in EnterpriseVideoBean. Setting one level leaves the
     * other unchanged, so code that updates state must pick which level it writes and then read
     * from that same level.
     */
    public static class DetailBean {

        private int id;
        /**
         * Stored as a double with no unit conversion or rounding; a value such as 12.5 is returned
         * exactly as it was set.
         */
        private double times;
        /**
         * Kept as raw text. Nothing here parses or checks its format, so any ordering or
         * comparison by time has to parse it first.
         */
        private String createTime;

        /**
         * An int rather than a boolean, and no setter limits its values. A test such as == 1 and a
         * test such as != 0 therefore disagree for a value like 2, so all readers need to use the
         * same test.
         */
        private int isPraised;

        /**
         * Same int-not-boolean form as isPraised, with no range enforced on set.
         */
        private int isAttention;

        private int  videoPlayType ;

        /**
         * Null until setEnterpriseVideo runs. The video, user and enterprise data of an entry all
         * sit under this reference, so reading through it without a null check throws
         * NullPointerException on an entry that was never given one.
         */
        private EnterpriseVideoBean enterpriseVideo;

        /**
         * Double with no unit or rounding applied. 0.0 is both the default and a possible real
         * value.
         */
        private double distance;




        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public double getTimes() {
            return times;
        }

        public void setTimes(double times) {
            this.times = times;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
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

        public int getVideoPlayType() {
            return videoPlayType;
        }

        public void setVideoPlayType(int videoPlayType) {
            this.videoPlayType = videoPlayType;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        /**
         * Returns the live nested object, so calls made on it, such as addPraiseCount, change this
         * entry in place.
         */
        public EnterpriseVideoBean getEnterpriseVideo() {
            return enterpriseVideo;
        }

        /**
         * Replaces the whole nested object. Passing null also detaches the user and enterprise
         * data, since those hang off it.
         */
        public void setEnterpriseVideo(EnterpriseVideoBean enterpriseVideo) {
            this.enterpriseVideo = enterpriseVideo;
        }

        /**
         * Static nested type for one video record and its links: user and enterprise are held by
         * reference and start as null. The counters seeCount, forwardNum, praiseCount and
         * commentCount are plain ints. They change only through their setters, except praiseCount
         * and forwardNum, which also have additive helpers.
         */
        public static class EnterpriseVideoBean {

            private int id;
            /**
             * Kept separately from enterprise.getId(), eid and uid. No code here ties these ids
             * together, so they can disagree with one another.
             */
            private int enterpriseId;
            private int releaseId;
            private int coverVideo;
            /**
             * A String rather than a number, so a consumer that needs a numeric ratio must parse
             * it. No format is checked on set.
             */
            private String videoRatio;
            /**
             * Stored as given, with no check for null or empty text.
             */
            private String photo;
            private String video;
            private double times;
            private String title;
            private int seeCount;
            private int forwardNum;
            private int praiseCount;
            private int isAttention;
            /**
             * This level's own copy; DetailBean.isPraised for the same entry is a separate field.
             */
            private int isPraised;
            private int weekPraise;
            private int first;
            private int p;
            private int size;
            private int eid;
            private int offset;
            private int iflag;
            private int status;
            private int uid;
            private int weight;
            /**
             * A separate copy from DetailBean.distance and EnterpriseBean.distance; all three are
             * set independently.
             */
            private double distance;
            /**
             * Null until setUser runs. It shares no fields with enterprise, even though both carry
             * values such as enterpriseId and identities.
             */
            private UserBean user;
            private int videoPlayType;
            /**
             * Null until setEnterprise runs. Its distance, lng and lat are separate from this
             * video's distance and from the user's lng and lat.
             */
            private EnterpriseBean enterprise;

            private int type;
            /**
             * Has no additive helper, unlike praiseCount and forwardNum, so every change goes
             * through setCommentCount with the full new value.
             */
            private int commentCount;
            private int userPublishCount;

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

            /**
             * Overwrites the count outright and discards any adjustments made earlier through
             * addPraiseCount.
             */
            public void setPraiseCount(int praiseCount) {
                this.praiseCount = praiseCount;
            }

            /**
             * Adjusts the count relative to its current value instead of overwriting it: with
             * praiseCount at 5, add 1 gives 6 and add -1 gives 4. There is no floor, so add -1 at
             * 0 yields -1, and the sum wraps on int overflow, so Integer.MAX_VALUE plus 1 becomes
             * Integer.MIN_VALUE. It does not touch isPraised, so a caller toggling a like must
             * update both itself.
             */
            public void addPraiseCount(int add){
                this.praiseCount+=add;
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

            public int getIflag() {
                return iflag;
            }

            public void setIflag(int iflag) {
                this.iflag = iflag;
            }

            public EnterpriseBean getEnterprise() {
                return enterprise;
            }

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

            public int getForwardNum() {
                return forwardNum;
            }

            /**
             * Overwrites the count outright and discards any adjustments made earlier through
             * addForwardNum.
             */
            public void setForwardNum(int forwardNum) {
                this.forwardNum = forwardNum;
            }

            /**
             * Same in-place adjustment as addPraiseCount: forwardNum 3 with add 2 becomes 5.
             * Negative deltas lower it with no floor, and overflow wraps.
             */
            public void addForwardNum(int add){
                this.forwardNum+=add;
            }

            public int getUserPublishCount() {
                return userPublishCount;
            }

            public void setUserPublishCount(int userPublishCount) {
                this.userPublishCount = userPublishCount;
            }

            /**
             * Reads this level's copy only; DetailBean.getIsAttention may hold a different value
             * for the same entry.
             */
            public int getIsAttention() {
                return isAttention;
            }

            public void setIsAttention(int isAttention) {
                this.isAttention = isAttention;
            }

            /**
             * Reads this level's copy only, independent of DetailBean.getIsPraised.
             */
            public int getIsPraised() {
                return isPraised;
            }

            public void setIsPraised(int isPraised) {
                this.isPraised = isPraised;
            }

            public double getDistance() {
                return distance;
            }

            public void setDistance(double distance) {
                this.distance = distance;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public void setCommentCount(int commentCount) {
                this.commentCount = commentCount;
            }

            /**
             * Independent of DetailBean.videoPlayType, so the two can differ for the same entry.
             */
            public int getVideoPlayType() {
                return videoPlayType;
            }

            public void setVideoPlayType(int videoPlayType) {
                this.videoPlayType = videoPlayType;
            }

            /**
             * Static nested holder of a user's profile fields, with no behavior beyond getters and
             * setters. Many of its int fields, from identities through videoCount, also appear
             * under the same names in EnterpriseBean. The two classes share no base type, so a
             * field added or renamed in one is not reflected in the other.
             */
            public static class UserBean {
                /**
                 * The String fields here are display text as received. No code here derives them
                 * from any numeric field.
                 */
                private String cityStr;
                private int gender;
                private String newExpStr;
                private String degreeStr;
                private int id;
                private String name;
                private String head;
                private String enterprisePosition;
                private int age;
                /**
                 * Both coordinates default to 0.0, so an unset position looks the same as a real
                 * point at longitude 0 and latitude 0. Code that computes distances from them
                 * needs another way to know they were set.
                 */
                private double lng;
                private double lat;
                private int identities;
                private int enterpriseScore;
                private int userScore;
                private int iflag;
                /**
                 * Held as an int, so it is limited to the int range; no conversion is applied on
                 * get or set.
                 */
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

                public String getCityStr() {
                    return cityStr;
                }

                public void setCityStr(String cityStr) {
                    this.cityStr = cityStr;
                }

                public int getGender() {
                    return gender;
                }

                public void setGender(int gender) {
                    this.gender = gender;
                }

                public String getNewExpStr() {
                    return newExpStr;
                }

                public void setNewExpStr(String newExpStr) {
                    this.newExpStr = newExpStr;
                }

                public String getDegreeStr() {
                    return degreeStr;
                }

                public void setDegreeStr(String degreeStr) {
                    this.degreeStr = degreeStr;
                }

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

                public int getAge() {
                    return age;
                }

                public void setAge(int age) {
                    this.age = age;
                }

                public double getLng() {
                    return lng;
                }

                public void setLng(double lng) {
                    this.lng = lng;
                }

                public double getLat() {
                    return lat;
                }

                public void setLat(double lat) {
                    this.lat = lat;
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
            }

            /**
             * Static nested holder of an enterprise's fields. It keeps a numeric district, a text
             * districtStr, and separately newProvince, newCity and newDistrict. Nothing here keeps
             * these consistent with each other or with showAddress.
             */
            public static class EnterpriseBean {
                private double distance;
                private int uid;
                private String fullName;
                private String showAddress;
                private int auth;
                /**
                 * A double, unlike the int enterpriseScore and userScore fields. A fractional
                 * value such as 4.5 survives here but would drop to 4 if cast into one of those
                 * ints.
                 */
                private double score;
                private int commentsCount;
                private String enterpriseCommoditiesStr;
                private int jobCount;
                private int allJobCount;
                /**
                 * Because the field name already begins with get, its accessors are
                 * getGetResumeCount and setGetResumeCount. Renaming either the field or the
                 * accessors changes the property name that JavaBeans-style tools derive from them.
                 */
                private int getResumeCount;
                private String districtStr;
                private int commented;
                /**
                 * Declared as an int, unlike districtStr and the other fields ending in Str, which
                 * are Strings. Its accessors therefore take and return int.
                 */
                private int videoStr;
                private double lng;
                private double lat;
                private String memberName;
                private int identities;
                private int enterpriseScore;
                private int userScore;

                /**
                 * This enterprise's own id field. enterpriseId and uid sit beside it as separate
                 * ints, and no code links the three.
                 */
                private int id;
                private int iflag;
                private int district;
                private int age;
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
                private int creditValue;
                private int ranking;
                private int reported;
                private int newProvince;
                private int newCity;
                private int newDistrict;
                private int photoCount;
                private int bindId;
                private int membershipLevel;
                private int authVideo;
                /**
                 * Its accessors keep the capital ID (getAddID, setAddID), so the derived property
                 * name is spelled differently from fields such as bindId.
                 */
                private int addID;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getDistrict() {
                    return district;
                }

                public void setDistrict(int district) {
                    this.district = district;
                }

                public int getAge() {
                    return age;
                }

                public void setAge(int age) {
                    this.age = age;
                }

                public String getDistrictStr() {
                    return districtStr;
                }

                public void setDistrictStr(String districtStr) {
                    this.districtStr = districtStr;
                }

                public double getLng() {
                    return lng;
                }

                public void setLng(double lng) {
                    this.lng = lng;
                }

                public double getLat() {
                    return lat;
                }

                public void setLat(double lat) {
                    this.lat = lat;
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

                public int getVideoStr() {
                    return videoStr;
                }

                public void setVideoStr(int videoStr) {
                    this.videoStr = videoStr;
                }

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
                 * Returns the stored int unchanged; like every other field here, it reads 0 until
                 * set.
                 */
                public int getAddID() {
                    return addID;
                }

                public void setAddID(int addID) {
                    this.addID = addID;
                }
            }
        }
    }
}
