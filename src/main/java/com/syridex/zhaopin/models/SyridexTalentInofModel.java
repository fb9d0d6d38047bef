/*
 * Holds one result set: top-level numbers and flags (last, rbLast, finish, size, count, status and
 * specialStatus), two strings, and a list of Results entries. Each Results entry carries profile
 * values such as name, age, salary, degree, location text and distance, plus lists of past
 * positions and of expected positions, regions and commodities. No method computes anything: each
 * getter returns one field and each setter overwrites one field. Lists are kept by reference, so
 * the object and whoever filled it share the same list objects. Results can be built alone, but
 * ResumeEverPositions needs an instance of the outer class.
 */
package com.syridex.zhaopin.models;

import java.util.List;

/**
 * Fields start at Java defaults (0, false, null) and keep them until a setter runs. No setter
 * checks one field against another, so count, size and results.size() agree only if whoever fills
 * the object makes them agree.
 */
public class SyridexTalentInofModel {

    private int last;//求职列表
    /**
     * last and rbLast are independent ints; setting one never changes the other, so code that
     * tracks both lists must read and write the matching field.
     */
    private int rbLast;//红包列表
    private boolean finish;
    private int size;
    private int count;
    private int status;
    /**
     * This is held as a String, not an int, so the codes in the comment must be compared as text,
     * for example "2".equals(matchType). It is null when never set.
     */
    private String matchType;//1匹配条件的人才      2匹配条件的外地人才
    /**
     * This is null until setResults runs. The list passed in is stored as it is, not copied, so
     * later changes the caller makes to it show through getResults.
     */
    private List<Results> results;
    /**
     * This is one String, not a list, and nothing in this class parses it, so any splitting into
     * separate ids is left to the code that reads it.
     */
    private String specialResumeIds;
    private int specialStatus;

    /**
     * isFinish and getFinish return the same field, so both give the value from the last setFinish
     * call, or false if it was never called.
     */
    public boolean isFinish() {
        return finish;
    }

    public int getLast() {
        return last;
    }

    public void setLast(int last) {
        this.last = last;
    }

    public int getRbLast() {
        return rbLast;
    }

    public void setRbLast(int rbLast) {
        this.rbLast = rbLast;
    }

    public void setResults(List<Results> results) {
        this.results = results;
    }

    /**
     * This returns the stored reference itself, so adding or removing entries through it changes
     * this object's list, and it returns null if the list was never set.
     */
    public List<Results> getResults() {
        return results;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public boolean getFinish() {
        return finish;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public String getSpecialResumeIds() {
        return specialResumeIds;
    }

    public void setSpecialResumeIds(String specialResumeIds) {
        this.specialResumeIds = specialResumeIds;
    }

    public int getSpecialStatus() {
        return specialStatus;
    }

    public void setSpecialStatus(int specialStatus) {
        this.specialStatus = specialStatus;
    }

    /**
     * Static nested, so it can be built without an enclosing SyridexTalentInofModel.
     */
    public static class Results {

        private int pubUserPhone;
        private int id;
        private int uid;
        private String head;
        private String name;
        private int applyJobMemberLevelId;
        private int gender;
        private String birthday;
        /**
         * age and birthday are stored separately, and age is not computed from birthday here, so
         * the two can disagree if they are set from different sources.
         */
        private int age;
        private int hot;
        /**
         * Each number has a text partner set through its own setter: exp and expStr, salary and
         * salarySt, degree and degreeStr. Nothing derives one from the other, so updating only one
         * leaves the pair out of step.
         */
        private int exp;
        private String expStr;
        private int fid;
        private int salary;
        private String salaryStr;
        private int degree;
        private String degreeStr;
        private String uImName;
        private String expect;
        /**
         * distance starts at 0.0, so an entry that never had it set cannot be told apart from one
         * at zero distance.
         */
        private double distance;
        private String provinceStr;
        private String cityStr;
        private String districtStr;
        private int reported;
        private int completed;
        private String cacheKey;
        /**
         * videoTime and videoCount are set independently; a count of 0 does not force the time to
         * 0, or the other way round.
         */
        private float videoTime;
        private int videoCount;
        /**
         * The element type is the inner ResumeEverPositions, so each element needs an enclosing
         * outer-class instance. Results is static and has none, so it cannot create elements
         * itself; they must come from code that holds an outer instance.
         */
        private List<ResumeEverPositions> resumeEverPositions;
        /**
         * These element types come from SyridexMyResumeModel.DetailBean, so changing them
         * there also changes the shape of this list.
         */
        private List<SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean> resumeExpectPositions;
        private List<SyridexMyResumeModel.DetailBean.ResumeExpectRegionsBean> resumeExpectRegions;
        private List<SyridexMyResumeModel.DetailBean.ResumeExpectCommoditiesBean> resumeExpectCommodities;
        /**
         * Like the other lists, photoList is null until set and is stored by reference, not
         * copied.
         */
        private List<String> photoList;


        public List<String> getPhotoList() {
            return photoList;
        }

        public void setPhotoList(List<String> photoList) {
            this.photoList = photoList;
        }

        public int getPubUserPhone() {
            return pubUserPhone;
        }

        public void setPubUserPhone(int pubUserPhone) {
            this.pubUserPhone = pubUserPhone;
        }

        public List<SyridexMyResumeModel.DetailBean.ResumeExpectCommoditiesBean> getResumeExpectCommodities() {
            return resumeExpectCommodities;
        }

        public void setResumeExpectCommodities(List<SyridexMyResumeModel.DetailBean.ResumeExpectCommoditiesBean> resumeExpectCommodities) {
            this.resumeExpectCommodities = resumeExpectCommodities;
        }

        public List<SyridexMyResumeModel.DetailBean.ResumeExpectRegionsBean> getResumeExpectRegions() {
            return resumeExpectRegions;
        }

        public void setResumeExpectRegions(List<SyridexMyResumeModel.DetailBean.ResumeExpectRegionsBean> resumeExpectRegions) {
            this.resumeExpectRegions = resumeExpectRegions;
        }

        public String getExpect() {
            return expect;
        }

        public void setExpect(String expect) {
            this.expect = expect;
        }

        public int getVideoCount() {
            return videoCount;
        }

        public void setVideoCount(int videoCount) {
            this.videoCount = videoCount;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getUid() {
            return uid;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public String getHead() {
            return head;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getGender() {
            return gender;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public int getAge() {
            return age;
        }

        public void setHot(int hot) {
            this.hot = hot;
        }

        public int getHot() {
            return hot;
        }

        public void setExp(int exp) {
            this.exp = exp;
        }

        public int getExp() {
            return exp;
        }

        public int getApplyJobMemberLevelId() {
            return applyJobMemberLevelId;
        }

        public void setApplyJobMemberLevelId(int applyJobMemberLevelId) {
            this.applyJobMemberLevelId = applyJobMemberLevelId;
        }

        public void setExpStr(String expStr) {
            this.expStr = expStr;
        }

        public String getExpStr() {
            return expStr;
        }

        public int getFid() {
            return fid;
        }

        public void setFid(int fid) {
            this.fid = fid;
        }

        public void setSalary(int salary) {
            this.salary = salary;
        }

        public int getSalary() {
            return salary;
        }

        public void setSalaryStr(String salaryStr) {
            this.salaryStr = salaryStr;
        }

        public String getSalaryStr() {
            return salaryStr;
        }

        public void setDegree(int degree) {
            this.degree = degree;
        }

        public int getDegree() {
            return degree;
        }

        public void setDegreeStr(String degreeStr) {
            this.degreeStr = degreeStr;
        }

        public String getDegreeStr() {
            return degreeStr;
        }

        /**
         * The accessor names keep the lowercase "u" from the field, getuImName and setuImName, so
         * any code that finds accessors by name must use this exact spelling.
         */
        public String getuImName() {
            return uImName;
        }

        public void setuImName(String uImName) {
            this.uImName = uImName;
        }

        /**
         * The list is stored as given, so it and its elements stay tied to the outer instance they
         * were created with.
         */
        public void setResumeEverPositions(List<ResumeEverPositions> resumeEverPositions) {
            this.resumeEverPositions = resumeEverPositions;
        }

        public List<ResumeEverPositions> getResumeEverPositions() {
            return resumeEverPositions;
        }

        public void setResumeExpectPositions(List<SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean> resumeExpectPositions) {
            this.resumeExpectPositions = resumeExpectPositions;
        }

        public List<SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean> getResumeExpectPositions() {
            return resumeExpectPositions;
        }

        public void setVideoTime(float videoTime) {
            this.videoTime = videoTime;
        }

        public float getVideoTime() {
            return videoTime;
        }

        public String getProvinceStr() {
            return provinceStr;
        }

        public void setProvinceStr(String provinceStr) {
            this.provinceStr = provinceStr;
        }

        public String getCityStr() {
            return cityStr;
        }

        public void setCityStr(String cityStr) {
            this.cityStr = cityStr;
        }

        public String getDistrictStr() {
            return districtStr;
        }

        public void setDistrictStr(String districtStr) {
            this.districtStr = districtStr;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public double getDistance() {
            return distance;
        }

        public void setReported(int reported) {
            this.reported = reported;
        }

        public int getReported() {
            return reported;
        }

        public void setCompleted(int completed) {
            this.completed = completed;
        }

        public int getCompleted() {
            return completed;
        }

        public void setCacheKey(String cacheKey) {
            this.cacheKey = cacheKey;
        }

        public String getCacheKey() {
            return cacheKey;
        }

    }

    /**
     * Not static, so every instance needs an enclosing SyridexTalentInofModel. Outside this
     * class, create one with outer.new ResumeEverPositions().
     */
    public class ResumeEverPositions {

        private int id;
        private int resumeId;
        /**
         * There are two name slots, position and position1, and two number slots, positionId and
         * positionId1, each with its own setter. Keeping position with positionId, and position1
         * with positionId1, in step is up to the caller.
         */
        private String position;
        private String position1;
        private int positionId1;
        private int positionId;
        /**
         * isAllMatch and isSingleMatch are separate flags with no link between them, so both can
         * be true, or both false, at the same time.
         */
        private boolean isAllMatch;
        private boolean isSingleMatch;

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setResumeId(int resumeId) {
            this.resumeId = resumeId;
        }

        public int getResumeId() {
            return resumeId;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition1(String position1) {
            this.position1 = position1;
        }

        public String getPosition1() {
            return position1;
        }

        public boolean isAllMatch() {
            return isAllMatch;
        }

        /**
         * The setter name drops "is": setAllMatch writes isAllMatch. No "this." is needed because
         * the parameter name differs from the field name.
         */
        public void setAllMatch(boolean allMatch) {
            isAllMatch = allMatch;
        }

        public boolean isSingleMatch() {
            return isSingleMatch;
        }

        /**
         * Like setAllMatch, this writes isSingleMatch and leaves the other flag as it was.
         */
        public void setSingleMatch(boolean singleMatch) {
            isSingleMatch = singleMatch;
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

    }
}
