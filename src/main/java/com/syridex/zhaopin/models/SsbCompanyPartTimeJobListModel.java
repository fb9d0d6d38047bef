/*
 * Holds one page of a list response as plain mutable data: the outer object carries two integers
 * and a list of result entries, and each entry nests one user record and a list of
 * expected-position records. No method computes or checks anything, since each getter returns its
 * stored field and each setter overwrites it. Values therefore enter only through setters or
 * field-level population and leave only through getters. Lists are stored and returned by
 * reference, so a caller that changes a returned list changes the model itself. Nothing is
 * synchronized, so filling an instance on one thread while another reads it needs outside
 * coordination.
 */
package com.syridex.zhaopin.models;

import java.util.List;

/**
 * Ssb.周末附近人才列表实体类
 */
public class SsbCompanyPartTimeJobListModel {

    private int no;
    /**
     * As an int it reads 0 when never set, so a zero here cannot be told apart from a missing
     * value.
     */
    private int lastId;
    /**
     * Stays null until setResults is called, so readers should guard against null before
     * iterating.
     */
    private List<ResultsBean> results;

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public int getLastId() {
        return lastId;
    }

    public void setLastId(int lastId) {
        this.lastId = lastId;
    }

    /**
     * Hands back the same list object the model holds, so adding or removing through the returned
     * reference alters this model's results.
     */
    public List<ResultsBean> getResults() {
        return results;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes the caller makes to
     * that list show up here too.
     */
    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    /**
     * Declared static so it can be built without an outer instance, which a no-argument reflective
     * constructor call requires. Each entry groups resume-level numbers with one nested user
     * record and two lists.
     */
    public static class ResultsBean {

        private int id;
        /**
         * Kept apart from user.id with nothing tying the two together, so keeping userId equal to
         * getUser().getId() is up to whoever fills the entry.
         */
        private int userId;
        private int exp;
        private int degree;
        /**
         * Null until setUser is called, so reading user fields through getUser needs a null check
         * first.
         */
        private UserBean user;
        /**
         * No unit or rounding is applied here, and an entry whose distance was never set also
         * reads 0.0.
         */
        private double distance;
        /**
         * Stored separately from UserBean.videoCount and never synced with it, so the two counts
         * can differ.
         */
        private int videoCount;
        /**
         * Text kept beside the numeric degree with no conversion between them, so setting one
         * through its setter leaves the other unchanged.
         */
        private String degreeStr;
        /**
         * Like results, this list may be null and is shared by reference through its getter and
         * setter.
         */
        private List<PartTimeResumeExpectPositionsBean> partTimeResumeExpectPositions;
        /**
         * Holds the photo strings as given, with no check on their count or contents, and stays
         * null when never set.
         */
        private List<String> photos;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getExp() {
            return exp;
        }

        public void setExp(int exp) {
            this.exp = exp;
        }

        public int getDegree() {
            return degree;
        }

        public void setDegree(int degree) {
            this.degree = degree;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public int getVideoCount() {
            return videoCount;
        }

        public void setVideoCount(int videoCount) {
            this.videoCount = videoCount;
        }

        public String getDegreeStr() {
            return degreeStr;
        }

        public void setDegreeStr(String degreeStr) {
            this.degreeStr = degreeStr;
        }

        public List<PartTimeResumeExpectPositionsBean> getPartTimeResumeExpectPositions() {
            return partTimeResumeExpectPositions;
        }

        public void setPartTimeResumeExpectPositions(List<PartTimeResumeExpectPositionsBean> partTimeResumeExpectPositions) {
            this.partTimeResumeExpectPositions = partTimeResumeExpectPositions;
        }

        public List<String> getPhotos() {
            return photos;
        }

        public void setPhotos(List<String> photos) {
            this.photos = photos;
        }

        /**
         * Static nested for the same reason as ResultsBean. Every field is a primitive or a
         * String, so an unset number reads 0 and an unset string reads null.
         */
        public static class UserBean {

            private int id;
            private String name;
            private String head;
            private int gender;
            /**
             * Neither birthday nor age is derived from the other, so a caller that changes one
             * must update the other itself if they are to agree.
             */
            private String birthday;
            private int age;
            private String applyJobLastLoginTime;
            /**
             * The accessor is getUImName, and JavaBeans introspection leaves a name whose first
             * two letters are capitals unchanged. The bean property is therefore UImName while the
             * field is uImName, so a tool that maps by field and one that maps by accessor see
             * different keys.
             */
            private String uImName;
            private int identities;
            private int enterpriseScore;
            private int userScore;
            private int iflag;
            /**
             * As an int it cannot hold values above 2147483647, so any larger number would have to
             * be narrowed before reaching setSigExpireTime.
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
            /**
             * Kept as an int rather than a boolean, so the accessor is getIsRobot and any meaning
             * of particular values is left to callers.
             */
            private int isRobot;
            private int deviceType;
            /**
             * Independent of the entry-level videoCount in ResultsBean, with neither setter
             * touching the other.
             */
            private int videoCount;
            private int applyJobMemberLevelId;
            private int memberType;
            private int socialIdentity;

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

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public int getAge() {
                return age;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public String getApplyJobLastLoginTime() {
                return applyJobLastLoginTime;
            }

            public void setApplyJobLastLoginTime(String applyJobLastLoginTime) {
                this.applyJobLastLoginTime = applyJobLastLoginTime;
            }

            public String getUImName() {
                return uImName;
            }

            public void setUImName(String uImName) {
                this.uImName = uImName;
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

            public int getApplyJobMemberLevelId() {
                return applyJobMemberLevelId;
            }

            public void setApplyJobMemberLevelId(int applyJobMemberLevelId) {
                this.applyJobMemberLevelId = applyJobMemberLevelId;
            }

            public int getMemberType() {
                return memberType;
            }

            public void setMemberType(int memberType) {
                this.memberType = memberType;
            }

            public int getSocialIdentity() {
                return socialIdentity;
            }

            public void setSocialIdentity(int socialIdentity) {
                this.socialIdentity = socialIdentity;
            }
        }

        /**
         * One expected position on a resume, pairing two numeric position codes with their display
         * names and two match flags.
         */
        public static class PartTimeResumeExpectPositionsBean {

            private int id;
            /**
             * Nothing checks that this equals the owning ResultsBean's id, so the link holds only
             * if the filler sets it so.
             */
            private int resumeId;
            private int positionFirst;
            private int positionSecond;
            /**
             * Set independently of positionFirst, so changing the code through setPositionFirst
             * does not refresh this name.
             */
            private String positionFirstName;
            private String positionSecondName;
            /**
             * The field is named isAllMatch, but its accessors follow the boolean bean pattern and
             * expose the property as allMatch. A mapper that works by field name and one that
             * works by accessor therefore use different keys.
             */
            private boolean isAllMatch;
            private boolean isSingleMatch;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getResumeId() {
                return resumeId;
            }

            public void setResumeId(int resumeId) {
                this.resumeId = resumeId;
            }

            public int getPositionFirst() {
                return positionFirst;
            }

            public void setPositionFirst(int positionFirst) {
                this.positionFirst = positionFirst;
            }

            public int getPositionSecond() {
                return positionSecond;
            }

            public void setPositionSecond(int positionSecond) {
                this.positionSecond = positionSecond;
            }

            public String getPositionFirstName() {
                return positionFirstName;
            }

            public void setPositionFirstName(String positionFirstName) {
                this.positionFirstName = positionFirstName;
            }

            public String getPositionSecondName() {
                return positionSecondName;
            }

            public void setPositionSecondName(String positionSecondName) {
                this.positionSecondName = positionSecondName;
            }

            /**
             * Returns the stored flag as is, which is false when setAllMatch has never been
             * called.
             */
            public boolean isAllMatch() {
                return isAllMatch;
            }

            /**
             * The parameter name differs from the field, so the plain assignment reaches the field
             * without needing this.
             */
            public void setAllMatch(boolean allMatch) {
                isAllMatch = allMatch;
            }

            /**
             * Reads false by default, and it is not derived from isAllMatch, so both flags can be
             * true or false at once.
             */
            public boolean isSingleMatch() {
                return isSingleMatch;
            }

            /**
             * Overwrites only isSingleMatch and leaves isAllMatch untouched.
             */
            public void setSingleMatch(boolean singleMatch) {
                isSingleMatch = singleMatch;
            }
        }
    }
}
