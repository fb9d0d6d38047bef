/*
 * Holds one resume as a tree of serializable value objects. The outer object wraps a single
 * DetailBean. DetailBean carries scalar profile fields plus five lists of nested beans: expected
 * regions, expected positions, expected commodities, work experiences and honors. Every accessor
 * stores or returns exactly what it is given, with no validation, copying or derived values; an
 * unset reference reads back as null and an unset int as 0. Because every class in the tree
 * implements Serializable, the whole resume can be written and read with Java serialization as one
 * unit.
 */
package com.syridex.zhaopin.models;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared in any class of this tree, so the runtime computes one from each
 * class's shape; adding, removing or retyping a field changes it and stops bytes serialized from
 * the earlier shape from being read back.
 */
public class SyridexMyResumeModelNew2 implements Serializable {

    /**
     * Sole payload of the outer object; it stays null until setDetail is called, so callers
     * chaining getDetail().getName() must check for null first.
     */
    private DetailBean detail;

    /**
     * Returns the stored bean itself rather than a copy, so setters called on the result change
     * this object's data.
     */
    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    /**
     * Static nested class, so it can be created and serialized without an outer instance;
     * serializing the outer object also serializes this bean and, through its lists, every nested
     * bean below it.
     */
    public static class DetailBean implements Serializable {

        /**
         * Each list is kept by reference exactly as handed to its setter and may be null (never
         * set) or empty, which iterating callers must tell apart; serialization also needs the
         * concrete List passed in to be serializable itself.
         */
        private List<ResumeExpectRegionsBean> resumeExpectRegions;
        private List<ResumeExpectPositionsBean> resumeExpectPositions;
        private List<ResumeExpectCommoditiesBean> resumeExpectCommodities;
        /**
         * These two lists are declared with the fully qualified nested names while the three above
         * use short names; both forms refer to the same nested classes.
         */
        private List<SyridexMyResumeModelNew2.DetailBean.ResumeWorkExperiencesBean> resumeWorkExperiences;
        private List<SyridexMyResumeModelNew2.DetailBean.ResumeHonorsBean> resumeHonors;
        private String name;
        private String head;
        /**
         * Primitive ints, so a value that was never set reads as 0 and cannot be told apart from a
         * real 0; no range is enforced on either.
         */
        private int gender;
        private int age;
        /**
         * Held as ready text rather than codes; nothing in this class converts, trims or checks
         * them.
         */
        private String degreeStr;
        private String expStr;
        private String userProvinceStr;
        private String userCityStr;
        private String expect;
        /**
         * Two independent ints with no check that expectSalaryMin is at most expectSalaryHigh;
         * storing 8000 as min and 5000 as high returns them unchanged, and an unset bound reads as
         * 0.
         */
        private int expectSalaryHigh;
        private int expectSalaryMin;
        private String highlights;
        private String schoolName;
        /**
         * Education dates are plain strings with no parsing, so ordering or comparing them depends
         * entirely on the format the caller supplied.
         */
        private String eduStartDate;
        private String eduFinishDate;
        private String specialty;

        /**
         * Hands back the stored list itself, so adding to or removing from the result changes this
         * bean's resume data directly.
         */
        public List<ResumeExpectRegionsBean> getResumeExpectRegions() {
            return resumeExpectRegions;
        }

        /**
         * Stores the caller's list without copying it; later changes the caller makes to that list
         * show up in this bean, and passing null clears the field.
         */
        public void setResumeExpectRegions(List<ResumeExpectRegionsBean> resumeExpectRegions) {
            this.resumeExpectRegions = resumeExpectRegions;
        }

        public List<ResumeExpectPositionsBean> getResumeExpectPositions() {
            return resumeExpectPositions;
        }

        public void setResumeExpectPositions(List<ResumeExpectPositionsBean> resumeExpectPositions) {
            this.resumeExpectPositions = resumeExpectPositions;
        }

        public List<ResumeExpectCommoditiesBean> getResumeExpectCommodities() {
            return resumeExpectCommodities;
        }

        public void setResumeExpectCommodities(List<ResumeExpectCommoditiesBean> resumeExpectCommodities) {
            this.resumeExpectCommodities = resumeExpectCommodities;
        }

        public List<SyridexMyResumeModelNew2.DetailBean.ResumeWorkExperiencesBean> getResumeWorkExperiences() {
            return resumeWorkExperiences;
        }

        public void setResumeWorkExperiences(List<SyridexMyResumeModelNew2.DetailBean.ResumeWorkExperiencesBean> resumeWorkExperiences) {
            this.resumeWorkExperiences = resumeWorkExperiences;
        }

        public List<SyridexMyResumeModelNew2.DetailBean.ResumeHonorsBean> getResumeHonors() {
            return resumeHonors;
        }

        public void setResumeHonors(List<SyridexMyResumeModelNew2.DetailBean.ResumeHonorsBean> resumeHonors) {
            this.resumeHonors = resumeHonors;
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

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getDegreeStr() {
            return degreeStr;
        }

        public void setDegreeStr(String degreeStr) {
            this.degreeStr = degreeStr;
        }

        public String getExpStr() {
            return expStr;
        }

        public void setExpStr(String expStr) {
            this.expStr = expStr;
        }

        public String getUserProvinceStr() {
            return userProvinceStr;
        }

        public void setUserProvinceStr(String userProvinceStr) {
            this.userProvinceStr = userProvinceStr;
        }

        public String getUserCityStr() {
            return userCityStr;
        }

        public void setUserCityStr(String userCityStr) {
            this.userCityStr = userCityStr;
        }

        public String getExpect() {
            return expect;
        }

        public void setExpect(String expect) {
            this.expect = expect;
        }

        public int getExpectSalaryHigh() {
            return expectSalaryHigh;
        }

        public void setExpectSalaryHigh(int expectSalaryHigh) {
            this.expectSalaryHigh = expectSalaryHigh;
        }

        public int getExpectSalaryMin() {
            return expectSalaryMin;
        }

        public void setExpectSalaryMin(int expectSalaryMin) {
            this.expectSalaryMin = expectSalaryMin;
        }

        public String getHighlights() {
            return highlights;
        }

        public void setHighlights(String highlights) {
            this.highlights = highlights;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public String getEduStartDate() {
            return eduStartDate;
        }

        public void setEduStartDate(String eduStartDate) {
            this.eduStartDate = eduStartDate;
        }

        public String getEduFinishDate() {
            return eduFinishDate;
        }

        public void setEduFinishDate(String eduFinishDate) {
            this.eduFinishDate = eduFinishDate;
        }

        public String getSpecialty() {
            return specialty;
        }

        public void setSpecialty(String specialty) {
            this.specialty = specialty;
        }

        /**
         * One work-history entry; id is an int, so an entry built without setId reports id 0,
         * which cannot be distinguished from an entry whose id really is 0.
         */
        public static class ResumeWorkExperiencesBean implements Serializable {

            private int id;
            private String enterpriseName;
            private String positionName;
            /**
             * Start and finish are free text with no check that finish comes after start; a null
             * finishDate simply stays null.
             */
            private String startDate;
            private String finishDate;
            private String workContent;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getEnterpriseName() {
                return enterpriseName;
            }

            public void setEnterpriseName(String enterpriseName) {
                this.enterpriseName = enterpriseName;
            }

            public String getPositionName() {
                return positionName;
            }

            public void setPositionName(String positionName) {
                this.positionName = positionName;
            }

            public String getStartDate() {
                return startDate;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

            public String getFinishDate() {
                return finishDate;
            }

            public void setFinishDate(String finishDate) {
                this.finishDate = finishDate;
            }

            public String getWorkContent() {
                return workContent;
            }

            public void setWorkContent(String workContent) {
                this.workContent = workContent;
            }
        }

        /**
         * One honor entry, with the same id-defaults-to-0 rule as work experiences; its name field
         * is separate from DetailBean's name even though both expose getName().
         */
        public static class ResumeHonorsBean implements Serializable {

            private int id;
            /**
             * appGetTime is plain text like the other dates in this tree; nothing parses it or
             * compares it with anything.
             */
            private String appGetTime;
            private String name;
            private String honorExplain;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getAppGetTime() {
                return appGetTime;
            }

            public void setAppGetTime(String appGetTime) {
                this.appGetTime = appGetTime;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getHonorExplain() {
                return honorExplain;
            }

            public void setHonorExplain(String honorExplain) {
                this.honorExplain = honorExplain;
            }
        }

        /**
         * An expected region is only a pair of province and city strings; either may be null on
         * its own, and duplicate pairs in the list are kept as given.
         */
        public static class ResumeExpectRegionsBean implements Serializable {

            private String provinceStr;
            private String cityStr;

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
        }

        /**
         * Wraps one string in position1, so each expected position is a single list element
         * holding a single value.
         */
        public static class ResumeExpectPositionsBean implements Serializable {

            private String position1;

            public String getPosition1() {
                return position1;
            }

            public void setPosition1(String position1) {
                this.position1 = position1;
            }
        }

        /**
         * Wraps one commodityStr per list element, mirroring the position wrapper above; nothing
         * checks for empty or duplicate entries.
         */
        public static class ResumeExpectCommoditiesBean implements Serializable {

            private String commodityStr;

            public String getCommodityStr() {
                return commodityStr;
            }

            public void setCommodityStr(String commodityStr) {
                this.commodityStr = commodityStr;
            }
        }
    }
}
