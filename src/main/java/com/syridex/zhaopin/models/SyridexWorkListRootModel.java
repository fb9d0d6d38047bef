/*
 * Carries one page of job listings: a root with a results list plus status and last ints, each
 * result holding job, salary, location and distance data and a nested enterprise record, which in
 * turn lists commodity entries. Every class is a mutable holder that stores whatever its setters
 * receive and returns the same references from its getters, so no copies, defaults or checks
 * happen on the way through. Types are referenced by fully qualified nested names, so moving a
 * nested class means updating those references too. Unset lists and strings read null, ints 0 and
 * distance 0.0.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class SyridexWorkListRootModel {

    private List<SyridexWorkListRootModel.ResultsBean> results;
    /**
     * status and last are plain ints read back as set; with no setter call both read 0, which a
     * caller cannot tell apart from a 0 that was set.
     */
    private int status;
    private int last;

    public List<SyridexWorkListRootModel.ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<SyridexWorkListRootModel.ResultsBean> results) {
        this.results = results;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getLast() {
        return last;
    }

    public void setLast(int last) {
        this.last = last;
    }

    public static class ResultsBean {

        private int id;
        private SyridexWorkListRootModel.ResultsBean.EnterpriseBean enterprise;
        private String jobName;
        /**
         * District and city are separate strings; nothing combines them, and either may be null
         * while the other is set.
         */
        private String workDistrictStr;
        private String workCityStr;
        /**
         * salaryMinimum, salaryHighest and baseSalary are stored as given with no ordering check;
         * baseSalaryFlag is a separate int, so a baseSalary of 3000 is kept whatever value the
         * flag holds.
         */
        private int salaryMinimum;
        private int salaryHighest;
        private int baseSalary;
        private int baseSalaryFlag;
        /**
         * eid, enterpriseVideoAuth, enterpriseId and fid are independent ints; nothing here keeps
         * eid and enterpriseId equal or ties enterpriseVideoAuth to the nested enterprise's
         * authVideo, so each must be set on its own.
         */
        private int eid;
        private int enterpriseVideoAuth;
        private int enterpriseId;
        private int fid;
        /**
         * distance is a double defaulting to 0.0, so an entry whose distance was never set reads
         * as zero rather than unknown.
         */
        private double distance;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public SyridexWorkListRootModel.ResultsBean.EnterpriseBean getEnterprise() {
            return enterprise;
        }

        public void setEnterprise(SyridexWorkListRootModel.ResultsBean.EnterpriseBean enterprise) {
            this.enterprise = enterprise;
        }

        public String getJobName() {
            return jobName;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public String getWorkDistrictStr() {
            return workDistrictStr;
        }

        public void setWorkDistrictStr(String workDistrictStr) {
            this.workDistrictStr = workDistrictStr;
        }

        public String getWorkCityStr() {
            return workCityStr;
        }

        public void setWorkCityStr(String workCityStr) {
            this.workCityStr = workCityStr;
        }

        public int getSalaryMinimum() {
            return salaryMinimum;
        }

        public void setSalaryMinimum(int salaryMinimum) {
            this.salaryMinimum = salaryMinimum;
        }

        public int getSalaryHighest() {
            return salaryHighest;
        }

        public void setSalaryHighest(int salaryHighest) {
            this.salaryHighest = salaryHighest;
        }

        public int getBaseSalary() {
            return baseSalary;
        }

        public void setBaseSalary(int baseSalary) {
            this.baseSalary = baseSalary;
        }

        public int getBaseSalaryFlag() {
            return baseSalaryFlag;
        }

        public void setBaseSalaryFlag(int baseSalaryFlag) {
            this.baseSalaryFlag = baseSalaryFlag;
        }

        public int getEid() {
            return eid;
        }

        public void setEid(int eid) {
            this.eid = eid;
        }

        public int getEnterpriseVideoAuth() {
            return enterpriseVideoAuth;
        }

        public void setEnterpriseVideoAuth(int enterpriseVideoAuth) {
            this.enterpriseVideoAuth = enterpriseVideoAuth;
        }

        public int getEnterpriseId() {
            return enterpriseId;
        }

        public void setEnterpriseId(int enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public int getFid() {
            return fid;
        }

        public void setFid(int fid) {
            this.fid = fid;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        /**
         * Enterprise record attached to one listing; its lists and strings are null until set and
         * its ints 0.
         */
        public static class EnterpriseBean {

            private List<String> photoList;
            /**
             * enterpriseCommodities holds structured entries while enterpriseCommoditiesStr holds
             * a separate string; the two are set independently, so updating the list leaves the
             * string unchanged.
             */
            private List<SyridexWorkListRootModel.ResultsBean.EnterpriseBean.EnterpriseCommoditiesBean> enterpriseCommodities;
            private String fullName;
            private String enterpriseCommoditiesStr;
            private String shortName;
            private int authVideo;
            /**
             * hiringLastLoginTime is stored as a raw string; nothing here parses or formats it.
             */
            private String hiringLastLoginTime;
            private String enterprisePosition;
            private String name;
            private String head;
            /**
             * auth, membershipLevel, videoCount and authVideo are unchecked ints, so any value,
             * negative ones included, is kept.
             */
            private int auth;
            private String license;
            private int membershipLevel;
            private int videoCount;
            private String cImName;

            public List<String> getPhotoList() {
                return photoList;
            }

            public void setPhotoList(List<String> photoList) {
                this.photoList = photoList;
            }

            public List<SyridexWorkListRootModel.ResultsBean.EnterpriseBean.EnterpriseCommoditiesBean> getEnterpriseCommodities() {
                return enterpriseCommodities;
            }

            public void setEnterpriseCommodities(List<SyridexWorkListRootModel.ResultsBean.EnterpriseBean.EnterpriseCommoditiesBean> enterpriseCommodities) {
                this.enterpriseCommodities = enterpriseCommodities;
            }

            public String getFullName() {
                return fullName;
            }

            public void setFullName(String fullName) {
                this.fullName = fullName;
            }

            public String getEnterpriseCommoditiesStr() {
                return enterpriseCommoditiesStr;
            }

            public void setEnterpriseCommoditiesStr(String enterpriseCommoditiesStr) {
                this.enterpriseCommoditiesStr = enterpriseCommoditiesStr;
            }

            public String getShortName() {
                return shortName;
            }

            public void setShortName(String shortName) {
                this.shortName = shortName;
            }

            public int getAuthVideo() {
                return authVideo;
            }

            public void setAuthVideo(int authVideo) {
                this.authVideo = authVideo;
            }

            public String getHiringLastLoginTime() {
                return hiringLastLoginTime;
            }

            public void setHiringLastLoginTime(String hiringLastLoginTime) {
                this.hiringLastLoginTime = hiringLastLoginTime;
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

            public String getHead() {
                return head;
            }

            public void setHead(String head) {
                this.head = head;
            }

            public int getAuth() {
                return auth;
            }

            public void setAuth(int auth) {
                this.auth = auth;
            }

            public String getLicense() {
                return license;
            }

            public void setLicense(String license) {
                this.license = license;
            }

            public int getMembershipLevel() {
                return membershipLevel;
            }

            public void setMembershipLevel(int membershipLevel) {
                this.membershipLevel = membershipLevel;
            }

            public int getVideoCount() {
                return videoCount;
            }

            public void setVideoCount(int videoCount) {
                this.videoCount = videoCount;
            }

            /**
             * The accessor keeps a lowercase c after get, so java.beans introspection derives the
             * property name cImName, matching the field; renaming it getCImName would change the
             * derived name to CImName, because a name whose first two letters are capitals is not
             * decapitalized.
             */
            public String getcImName() {
                return cImName;
            }

            public void setcImName(String cImName) {
                this.cImName = cImName;
            }

            /**
             * One commodity entry: a name plus a same flag that reads false until setSame(true) is
             * called; isSame uses the is prefix that bean rules allow for a boolean.
             */
            public static class EnterpriseCommoditiesBean {

                private boolean same;
                private String name;

                public boolean isSame() {
                    return same;
                }

                public void setSame(boolean same) {
                    this.same = same;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
