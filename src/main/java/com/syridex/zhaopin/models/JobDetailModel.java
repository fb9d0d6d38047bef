/*
 * Carries the full detail of one posting in three layers. The outer wrapper holds flags and
 * counters. A DetailBean holds location, salary, income and text fields. An enterprise record
 * inside it holds lists of videos, photos and commodity entries. Data only enters through setters
 * and leaves through getters; nothing is computed, validated or copied, so a list passed to a
 * setter is the same list later returned. Fields that are never set keep Java defaults: null for
 * strings, lists and beans, 0 for ints, 0.0 for doubles and false for the boolean.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class JobDetailModel {

    /**
     * The whole posting hangs off this reference, and it stays null until setDetail is called, so
     * code that reaches into getDetail() has to handle that case first.
     */
    private JobDetailModel.DetailBean detail;
    /**
     * A primitive boolean, so it reads false when it is never set rather than being absent.
     */
    private boolean talked;
    /**
     * A plain int with no range check; it reads 0 until setNo is called.
     */
    private int no;
    /**
     * This status is its own field, separate from DetailBean.status; the two can hold different
     * values and neither is derived from the other.
     */
    private int status;

    public JobDetailModel.DetailBean getDetail() {
        return detail;
    }

    public void setDetail(JobDetailModel.DetailBean detail) {
        this.detail = detail;
    }

    public boolean isTalked() {
        return talked;
    }

    public void setTalked(boolean talked) {
        this.talked = talked;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DetailBean {

        /**
         * The nested enterprise record is null until setEnterprise is called, and it is not kept
         * in step with the int enterpriseId below.
         */
        private JobDetailModel.DetailBean.EnterpriseBeanXX enterprise;
        private int status;
        /**
         * isResumeMailing and reported are ints rather than booleans, so any int is accepted, and
         * an unset flag reads 0.
         */
        private int isResumeMailing;
        private int userId;
        private int reported;
        /**
         * id, userId, positionId1, fid and enterpriseId are independent ints; no link between them
         * is checked, and each reads 0 when unset.
         */
        private int id;
        /**
         * position1 and positionId1 are stored separately, so setting the text never updates the
         * number, or the other way round.
         */
        private String position1;
        private int positionId1;
        /**
         * This phone and EnterpriseBeanXX.phone are separate fields, and nothing copies one into
         * the other.
         */
        private String phone;
        private int fid;
        /**
         * The work location is kept as separate province, city, district, street and doorplate
         * strings; nothing here joins them, and showJobAddress is its own field rather than being
         * built from these parts.
         */
        private String workCityStr;
        private String workDistrictStr;
        private String street;
        private String doorplate;
        private String jobName;
        private String experienceStr;
        private String educationStr;
        private String workProvinceStr;
        /**
         * baseSalary is an int with no range check, kept apart from the minimum and highest pair
         * below.
         */
        private int baseSalary;
        /**
         * subsidies, commission, fullTime and other are strings, unlike the int salary fields, so
         * arithmetic on them needs parsing by the caller.
         */
        private String subsidies;
        /**
         * The user province, city and district strings are independent of the work location
         * strings above, and neither set is filled from the other.
         */
        private String userProvinceStr;
        private String userCityStr;
        private String userDistrictStr;
        /**
         * The setters accept any int, so nothing here keeps salaryMinimum at or below
         * salaryHighest; a caller reading 3000 and 5000 gets exactly what was stored, and a
         * reversed pair is kept as given.
         */
        private int salaryMinimum;
        private int salaryHighest;
        /**
         * The four income items are separate numbered strings rather than a list, so a fifth item
         * would need a new field with its own accessor pair.
         */
        private String incomeItem1;
        private String incomeItem2;
        private String incomeItem3;
        private String incomeItem4;
        private String fullTime;
        private String other;
        private String commission;
        /**
         * highlights and description hold free text as given; no trimming or length limit is
         * applied here.
         */
        private String highlights;
        private String description;
        /**
         * newLat and newLng are primitive doubles that read 0.0 when unset, the same as a real
         * zero coordinate.
         */
        private double newLat;
        private double newLng;
        /**
         * showJobAddress is stored as given and not derived from the location strings above.
         */
        private String showJobAddress;
        private int enterpriseId;
        /**
         * recruitNum is a plain int with no lower bound, so 0 is both the default and an accepted
         * value.
         */
        private int recruitNum;

        public JobDetailModel.DetailBean.EnterpriseBeanXX getEnterprise() {
            return enterprise;
        }

        public void setEnterprise(JobDetailModel.DetailBean.EnterpriseBeanXX enterprise) {
            this.enterprise = enterprise;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getIsResumeMailing() {
            return isResumeMailing;
        }

        public void setIsResumeMailing(int isResumeMailing) {
            this.isResumeMailing = isResumeMailing;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getReported() {
            return reported;
        }

        public void setReported(int reported) {
            this.reported = reported;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPosition1() {
            return position1;
        }

        public void setPosition1(String position1) {
            this.position1 = position1;
        }

        public int getPositionId1() {
            return positionId1;
        }

        public void setPositionId1(int positionId1) {
            this.positionId1 = positionId1;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getFid() {
            return fid;
        }

        public void setFid(int fid) {
            this.fid = fid;
        }

        public String getWorkCityStr() {
            return workCityStr;
        }

        public void setWorkCityStr(String workCityStr) {
            this.workCityStr = workCityStr;
        }

        public String getWorkDistrictStr() {
            return workDistrictStr;
        }

        public void setWorkDistrictStr(String workDistrictStr) {
            this.workDistrictStr = workDistrictStr;
        }

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public String getDoorplate() {
            return doorplate;
        }

        public void setDoorplate(String doorplate) {
            this.doorplate = doorplate;
        }

        public String getJobName() {
            return jobName;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public String getExperienceStr() {
            return experienceStr;
        }

        public void setExperienceStr(String experienceStr) {
            this.experienceStr = experienceStr;
        }

        public String getEducationStr() {
            return educationStr;
        }

        public void setEducationStr(String educationStr) {
            this.educationStr = educationStr;
        }

        public String getWorkProvinceStr() {
            return workProvinceStr;
        }

        public void setWorkProvinceStr(String workProvinceStr) {
            this.workProvinceStr = workProvinceStr;
        }

        public int getBaseSalary() {
            return baseSalary;
        }

        public void setBaseSalary(int baseSalary) {
            this.baseSalary = baseSalary;
        }

        public String getSubsidies() {
            return subsidies;
        }

        public void setSubsidies(String subsidies) {
            this.subsidies = subsidies;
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

        public String getUserDistrictStr() {
            return userDistrictStr;
        }

        public void setUserDistrictStr(String userDistrictStr) {
            this.userDistrictStr = userDistrictStr;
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

        public String getIncomeItem1() {
            return incomeItem1;
        }

        public void setIncomeItem1(String incomeItem1) {
            this.incomeItem1 = incomeItem1;
        }

        public String getIncomeItem2() {
            return incomeItem2;
        }

        public void setIncomeItem2(String incomeItem2) {
            this.incomeItem2 = incomeItem2;
        }

        public String getIncomeItem3() {
            return incomeItem3;
        }

        public void setIncomeItem3(String incomeItem3) {
            this.incomeItem3 = incomeItem3;
        }

        public String getIncomeItem4() {
            return incomeItem4;
        }

        public void setIncomeItem4(String incomeItem4) {
            this.incomeItem4 = incomeItem4;
        }

        public String getFullTime() {
            return fullTime;
        }

        public void setFullTime(String fullTime) {
            this.fullTime = fullTime;
        }

        public String getOther() {
            return other;
        }

        public void setOther(String other) {
            this.other = other;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public String getHighlights() {
            return highlights;
        }

        public void setHighlights(String highlights) {
            this.highlights = highlights;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public double getNewLat() {
            return newLat;
        }

        public void setNewLat(double newLat) {
            this.newLat = newLat;
        }

        public double getNewLng() {
            return newLng;
        }

        public void setNewLng(double newLng) {
            this.newLng = newLng;
        }

        public String getShowJobAddress() {
            return showJobAddress;
        }

        public void setShowJobAddress(String showJobAddress) {
            this.showJobAddress = showJobAddress;
        }

        public int getEnterpriseId() {
            return enterpriseId;
        }

        public void setEnterpriseId(int enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public int getRecruitNum() {
            return recruitNum;
        }

        public void setRecruitNum(int recruitNum) {
            this.recruitNum = recruitNum;
        }

        /**
         * Holds the enterprise side of a posting: three lists plus scalar identity, description
         * and flag fields, all plain stored references or values.
         */
        public static class EnterpriseBeanXX {

            /**
             * The element type is VideoListPLayModel.DetailsBean from this package. The list is
             * returned by the same reference it was set with and is null when never set, so
             * iterate only after a null check.
             */
            private List<VideoListPLayModel.DetailsBean> videos;
            /**
             * Each PhotosBean carries its own pos value, but list order and pos are stored
             * independently, and nothing here sorts photos by pos.
             */
            private List<JobDetailModel.DetailBean.EnterpriseBeanXX.PhotosBean> photos;
            private List<JobDetailModel.DetailBean.EnterpriseBeanXX.CommodityCustomsBean> commodityCustoms;
            private int id;
            private String head;
            private String phone;
            private String name;
            /**
             * enterprisePosition is plain text with no link to the posting's position1 fields.
             */
            private String enterprisePosition;
            /**
             * logo and head are separate strings, and neither falls back to the other when null.
             */
            private String logo;
            private String fullName;
            private String shortName;
            /**
             * scaleStr and industryStr are text as given, with no codes or numeric forms kept
             * beside them.
             */
            private String scaleStr;
            private String industryStr;
            /**
             * This single string sits beside the commodityCustoms list; the two are stored
             * separately and are not kept in step.
             */
            private String enterpriseCommoditiesStr;
            private String cImName;
            /**
             * auth and enterpriseVideoAuth are plain ints with no fixed value range in this class,
             * and each reads 0 when unset.
             */
            private int auth;
            private int enterpriseVideoAuth;

            public List<VideoListPLayModel.DetailsBean> getVideos() {
                return videos;
            }

            public void setVideos(List<VideoListPLayModel.DetailsBean> videos) {
                this.videos = videos;
            }

            public List<JobDetailModel.DetailBean.EnterpriseBeanXX.PhotosBean> getPhotos() {
                return photos;
            }

            public void setPhotos(List<JobDetailModel.DetailBean.EnterpriseBeanXX.PhotosBean> photos) {
                this.photos = photos;
            }

            public List<JobDetailModel.DetailBean.EnterpriseBeanXX.CommodityCustomsBean> getCommodityCustoms() {
                return commodityCustoms;
            }

            public void setCommodityCustoms(List<JobDetailModel.DetailBean.EnterpriseBeanXX.CommodityCustomsBean> commodityCustoms) {
                this.commodityCustoms = commodityCustoms;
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

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getEnterprisePosition() {
                return enterprisePosition;
            }

            public void setEnterprisePosition(String enterprisePosition) {
                this.enterprisePosition = enterprisePosition;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getFullName() {
                return fullName;
            }

            public void setFullName(String fullName) {
                this.fullName = fullName;
            }

            public String getShortName() {
                return shortName;
            }

            public String getScaleStr() {
                return scaleStr;
            }

            public void setScaleStr(String scaleStr) {
                this.scaleStr = scaleStr;
            }

            public String getIndustryStr() {
                return industryStr;
            }

            public void setIndustryStr(String industryStr) {
                this.industryStr = industryStr;
            }

            public String getEnterpriseCommoditiesStr() {
                return enterpriseCommoditiesStr;
            }

            public void setEnterpriseCommoditiesStr(String enterpriseCommoditiesStr) {
                this.enterpriseCommoditiesStr = enterpriseCommoditiesStr;
            }

            /**
             * getcImName and getCImName both return cImName, so either spelling gives the same
             * value, and setcImName is the only method that writes it.
             */
            public String getcImName() {
                return cImName;
            }

            public String getCImName() {
                return cImName;
            }

            public void setcImName(String cImName) {
                this.cImName = cImName;
            }

            public int getAuth() {
                return auth;
            }

            public void setAuth(int auth) {
                this.auth = auth;
            }

            public int getEnterpriseVideoAuth() {
                return enterpriseVideoAuth;
            }

            public void setEnterpriseVideoAuth(int enterpriseVideoAuth) {
                this.enterpriseVideoAuth = enterpriseVideoAuth;
            }

            /**
             * Holds one photo entry: a photo string plus id and pos ints, each stored and returned
             * unchanged.
             */
            public static class PhotosBean {

                private String photo;
                private int id;
                /**
                 * pos is a plain int with no bounds or uniqueness check, so duplicate positions
                 * are kept as given.
                 */
                private int pos;

                public String getPhoto() {
                    return photo;
                }

                public void setPhoto(String photo) {
                    this.photo = photo;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getPos() {
                    return pos;
                }

                public void setPos(int pos) {
                    this.pos = pos;
                }
            }

            /**
             * Holds one commodity entry, made of just a name string.
             */
            public static class CommodityCustomsBean {

                private String name;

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
