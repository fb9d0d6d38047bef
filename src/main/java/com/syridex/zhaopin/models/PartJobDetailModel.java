/*
 * Holds the detail view of one part-time job: a wrapper with detail, a talked flag and an int no.
 * DetailBean carries the job terms, location, requirement codes and two nested holders, one for
 * the enterprise and one for a user address. EnterpriseBeanXX reaches further out, holding lists
 * of VideoListPLayModel.DetailsBean, PhotosBean and CommodityCustomsBean entries. Every class is a
 * mutable holder whose getters return exactly what was set, with no validation, copying or derived
 * values. Unset references read as null, ints and doubles as 0, and talked as false. A reader
 * walks getDetail(), then getEnterprise() or getUser(), and has to check each for null along the
 * way.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class PartJobDetailModel {

    /**
     * Null until setDetail is called. Almost every read goes through this object, so it is the
     * first null check a caller needs.
     */
    private PartJobDetailModel.DetailBean detail;
    /**
     * A primitive boolean, so it reads false both when set to false and when never set.
     */
    private boolean talked;
    private int no;

    public PartJobDetailModel.DetailBean getDetail() {
        return detail;
    }

    public void setDetail(PartJobDetailModel.DetailBean detail) {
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

    /**
     * Static nested holder that can be built on its own and attached with setDetail. Its
     * enterprise and user fields are likewise null until set.
     */
    public static class DetailBean {

        private PartJobDetailModel.DetailBean.EnterpriseBeanXX enterprise;
        /**
         * UserBean's three address strings are kept apart from the workProvinceStr, workCityStr
         * and workDistrictStr fields below, so the two address sets are set and read separately.
         */
        private UserBean user;
        /**
         * status, isResumeMailing and reported are raw ints with no fixed range, and their meaning
         * is not encoded in this class.
         */
        private int status;
        private int isResumeMailing;
        /**
         * enterpriseId and userId are stored apart from the enterprise and user objects, so
         * nothing keeps enterpriseId equal to getEnterprise().getId().
         */
        private int enterpriseId;
        private int userId;
        private int reported;
        private int id;
        /**
         * positionFirstName is text and positionFirst a number, set independently, so changing one
         * leaves the other as it was.
         */
        private String positionFirstName;
        private int positionFirst;
        private String phone;
        /**
         * Defaults to 0 when never set, so a 0 reads the same as a missing value.
         */
        private int favoriteId;
        private int partTimeType;
        /**
         * The short work times and the work hours below are kept as text, with no ordering check
         * between a begin and its end.
         */
        private String shortWorkBeginTime;
        private String shortWorkEndTime;
        private int workCycleType;
        /**
         * Not computed from workCycleType. The two are set apart and agree only if the caller
         * keeps them aligned.
         */
        private String workCycleTypeStr;
        private String workHoursBegin;
        private String workHoursEnd;
        private String customCycle;
        /**
         * Nothing keeps ageMinimum at or below ageHighest, so a pair such as 40 and 18 is stored
         * as given.
         */
        private int ageMinimum;
        private int ageHighest;
        /**
         * sex, identity, degree and healthCertificate are raw int codes with no text label beside
         * them in this class, unlike salaryTypeStr or workCycleTypeStr.
         */
        private int sex;
        private int identity;
        private int degree;
        private int healthCertificate;
        private String workDistrictStr;
        private String workProvinceStr;
        private String workCityStr;
        private String street;
        /**
         * A double, so an amount such as 0.1 is held only approximately; display code has to
         * format it.
         */
        private double salary;
        private String salaryTypeStr;
        private String settlementCycleStr;
        private String jobName;
        private String description;
        private String positionSecondName;
        /**
         * lng and lat are doubles here but Strings in PartJobInfoModel.PartTimeJobBean, so moving
         * a value between the two models needs an explicit conversion such as Double.parseDouble.
         */
        private double lng;
        private double lat;

        public PartJobDetailModel.DetailBean.EnterpriseBeanXX getEnterprise() {
            return enterprise;
        }

        public void setEnterprise(PartJobDetailModel.DetailBean.EnterpriseBeanXX enterprise) {
            this.enterprise = enterprise;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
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

        public int getEnterpriseId() {
            return enterpriseId;
        }

        public void setEnterpriseId(int enterpriseId) {
            this.enterpriseId = enterpriseId;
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

        public String getPositionFirstName() {
            return positionFirstName;
        }

        public void setPositionFirstName(String positionFirstName) {
            this.positionFirstName = positionFirstName;
        }

        public int getPositionFirst() {
            return positionFirst;
        }

        public void setPositionFirst(int positionFirst) {
            this.positionFirst = positionFirst;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getFavoriteId() {
            return favoriteId;
        }

        public void setFavoriteId(int favoriteId) {
            this.favoriteId = favoriteId;
        }

        public int getPartTimeType() {
            return partTimeType;
        }

        public void setPartTimeType(int partTimeType) {
            this.partTimeType = partTimeType;
        }

        public String getShortWorkBeginTime() {
            return shortWorkBeginTime;
        }

        public void setShortWorkBeginTime(String shortWorkBeginTime) {
            this.shortWorkBeginTime = shortWorkBeginTime;
        }

        public String getShortWorkEndTime() {
            return shortWorkEndTime;
        }

        public void setShortWorkEndTime(String shortWorkEndTime) {
            this.shortWorkEndTime = shortWorkEndTime;
        }

        public int getWorkCycleType() {
            return workCycleType;
        }

        public void setWorkCycleType(int workCycleType) {
            this.workCycleType = workCycleType;
        }

        public String getWorkCycleTypeStr() {
            return workCycleTypeStr;
        }

        public void setWorkCycleTypeStr(String workCycleTypeStr) {
            this.workCycleTypeStr = workCycleTypeStr;
        }

        public String getWorkHoursBegin() {
            return workHoursBegin;
        }

        public void setWorkHoursBegin(String workHoursBegin) {
            this.workHoursBegin = workHoursBegin;
        }

        public String getWorkHoursEnd() {
            return workHoursEnd;
        }

        public void setWorkHoursEnd(String workHoursEnd) {
            this.workHoursEnd = workHoursEnd;
        }

        public String getCustomCycle() {
            return customCycle;
        }

        public void setCustomCycle(String customCycle) {
            this.customCycle = customCycle;
        }

        public int getAgeMinimum() {
            return ageMinimum;
        }

        public void setAgeMinimum(int ageMinimum) {
            this.ageMinimum = ageMinimum;
        }

        public int getAgeHighest() {
            return ageHighest;
        }

        public void setAgeHighest(int ageHighest) {
            this.ageHighest = ageHighest;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getIdentity() {
            return identity;
        }

        public void setIdentity(int identity) {
            this.identity = identity;
        }

        public int getDegree() {
            return degree;
        }

        public void setDegree(int degree) {
            this.degree = degree;
        }

        public int getHealthCertificate() {
            return healthCertificate;
        }

        public void setHealthCertificate(int healthCertificate) {
            this.healthCertificate = healthCertificate;
        }

        public String getWorkDistrictStr() {
            return workDistrictStr;
        }

        public void setWorkDistrictStr(String workDistrictStr) {
            this.workDistrictStr = workDistrictStr;
        }

        public String getWorkProvinceStr() {
            return workProvinceStr;
        }

        public void setWorkProvinceStr(String workProvinceStr) {
            this.workProvinceStr = workProvinceStr;
        }

        public String getWorkCityStr() {
            return workCityStr;
        }

        public void setWorkCityStr(String workCityStr) {
            this.workCityStr = workCityStr;
        }

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public double getSalary() {
            return salary;
        }

        public void setSalary(double salary) {
            this.salary = salary;
        }

        public String getSalaryTypeStr() {
            return salaryTypeStr;
        }

        public void setSalaryTypeStr(String salaryTypeStr) {
            this.salaryTypeStr = salaryTypeStr;
        }

        public String getSettlementCycleStr() {
            return settlementCycleStr;
        }

        public void setSettlementCycleStr(String settlementCycleStr) {
            this.settlementCycleStr = settlementCycleStr;
        }

        public String getJobName() {
            return jobName;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getPositionSecondName() {
            return positionSecondName;
        }

        public void setPositionSecondName(String positionSecondName) {
            this.positionSecondName = positionSecondName;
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

        /**
         * Enterprise holder for the job. It carries three lists and two coordinate fields, newLat
         * and newLng, which are separate from the job's own lat and lng.
         */
        public static class EnterpriseBeanXX {

            /**
             * The elements are VideoListPLayModel.DetailsBean, not the VideosBean nested below, so
             * a VideosBean cannot be stored in this list.
             */
            private List<VideoListPLayModel.DetailsBean> videos;
            /**
             * All three lists are null until set and are returned by reference, so entries added
             * through a getter change this object in place.
             */
            private List<PartJobDetailModel.DetailBean.EnterpriseBeanXX.PhotosBean> photos;
            private List<CommodityCustomsBean> commodityCustoms;
            private String head;
            private String phone;
            private String name;
            private String enterprisePosition;
            private String logo;
            private String fullName;
            private String scaleStr;
            private String industryStr;
            private int id;
            private double newLat;
            private double newLng;
            /**
             * A single string stored apart from the commodityCustoms list; neither one is built
             * from the other.
             */
            private String enterpriseCommoditiesStr;
            private String cImName;
            private String shortName;

            public List<VideoListPLayModel.DetailsBean> getVideos() {
                return videos;
            }

            public void setVideos(List<VideoListPLayModel.DetailsBean> videos) {
                this.videos = videos;
            }

            public List<PartJobDetailModel.DetailBean.EnterpriseBeanXX.PhotosBean> getPhotos() {
                return photos;
            }

            public void setPhotos(List<PartJobDetailModel.DetailBean.EnterpriseBeanXX.PhotosBean> photos) {
                this.photos = photos;
            }

            public List<CommodityCustomsBean> getCommodityCustoms() {
                return commodityCustoms;
            }

            public void setCommodityCustoms(List<CommodityCustomsBean> commodityCustoms) {
                this.commodityCustoms = commodityCustoms;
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

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public String getEnterpriseCommoditiesStr() {
                return enterpriseCommoditiesStr;
            }

            public void setEnterpriseCommoditiesStr(String enterpriseCommoditiesStr) {
                this.enterpriseCommoditiesStr = enterpriseCommoditiesStr;
            }

            /**
             * getcImName and getCImName both return the cImName field, so either spelling gives
             * the value last passed to setcImName, the only setter for it.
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

            public String getShortName() {
                return shortName;
            }

            public void setShortName(String shortName) {
                this.shortName = shortName;
            }

            /**
             * pos is an int stored with each photo. The photos list is not sorted by it here, so
             * list order is the order in which entries were added.
             */
            public static class PhotosBean {

                private String photo;
                private int id;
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
             * Holds a photo string and a uid. It is its own type and shares nothing with
             * PhotosBean beyond the photo field name.
             */
            public static class VideosBean {

                private String photo;
                private int uid;

                public String getPhoto() {
                    return photo;
                }

                public void setPhoto(String photo) {
                    this.photo = photo;
                }

                public int getUid() {
                    return uid;
                }

                public void setUid(int uid) {
                    this.uid = uid;
                }
            }

            /**
             * Wraps a single name, so each commodityCustoms entry is an object rather than a bare
             * String.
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

        /**
         * Address holder with three strings only; no ids or coordinates are kept with them.
         */
        public static class UserBean {

            private String userProvinceStr;
            private String userCityStr;
            private String userDistrictStr;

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
        }
    }
}
