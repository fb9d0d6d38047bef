/*
 * Holds a full resume: an int status and a DetailBean carrying profile scalars, location text and
 * ints, education and expectation fields, and many child lists. The lists cover expected regions,
 * commodities and positions, their part-time counterparts, work experiences, past positions,
 * honors, photos and videos. Each list gets its element type from a nested static class.
 * ResumeExpectCommoditiesBean and ResumeExpectRegionsBean implement Parcelable with mirrored write
 * and read order. SyridexCompanyViewResumeModel and SyridexMyResumeModel reuse DetailBean and its
 * nested types, so a field change here changes their shape too.
 */
package com.syridex.zhaopin.models;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class SyridexMyResumeModelNew {

    /**
     * Null until setDetail runs, so callers reading nested fields must check it first.
     */
    private SyridexMyResumeModelNew.DetailBean detail;
    private int status;

    public SyridexMyResumeModelNew.DetailBean getDetail() {
        return detail;
    }

    public void setDetail(SyridexMyResumeModelNew.DetailBean detail) {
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
         * resumeExpectRegions and partTimeResumeExpectRegions share the element type
         * ResumeExpectRegionsBean but are separate lists, and filling one never fills the other.
         */
        private List<SyridexMyResumeModelNew.DetailBean.ResumeExpectRegionsBean> resumeExpectRegions;
        /**
         * Elements are Parcelable, so each entry can be written to a Parcel. The list itself is
         * stored and returned by reference, like every other list here.
         */
        private List<SyridexMyResumeModelNew.DetailBean.ResumeExpectCommoditiesBean> resumeExpectCommodities;
        /**
         * The element type is this class's ResumeExpectPositionsBean, which has a choice flag, not
         * SyridexMyResumeModel's Parcelable bean of the same simple name; the import or the
         * qualified name decides which one a caller gets.
         */
        private List<SyridexMyResumeModelNew.DetailBean.ResumeExpectPositionsBean> resumeExpectPositions;
        /**
         * Part-time positions use a different bean with first and second position fields, not
         * position and position1, so entries can't be moved between this list and
         * resumeExpectPositions without copying field by field.
         */
        private List<SyridexMyResumeModelNew.DetailBean.PartTimeResumeExpectPositionsBean> partTimeResumeExpectPositions;
        private List<SyridexMyResumeModelNew.DetailBean.ResumeExpectRegionsBean> partTimeResumeExpectRegions;
        /**
         * Work experiences keep their dates as Strings and no sorting is done here, so the list
         * order is whatever the setter was given.
         */
        private List<SyridexMyResumeModelNew.DetailBean.ResumeWorkExperiencesBean> resumeWorkExperiences;
        /**
         * ResumeEverPositionsBean has the same four position fields as ResumeExpectPositionsBean
         * but no choice flag, so the two list types are not interchangeable.
         */
        private List<SyridexMyResumeModelNew.DetailBean.ResumeEverPositionsBean> resumeEverPositions;
        private List<SyridexMyResumeModelNew.DetailBean.ResumeHonorsBean> resumeHonors;
        /**
         * photos and videos both use a field named photo. PhotosBean adds an int pos and
         * VideosBean an int status, each 0 until set.
         */
        private List<SyridexMyResumeModelNew.DetailBean.PhotosBean> photos;
        private List<SyridexMyResumeModelNew.DetailBean.VideosBean> videos;
        /**
         * videoList holds VideoListPLayModel.DetailsBean elements and is kept apart from the
         * videos list of VideosBean; nothing here merges the two.
         */
        private List<VideoListPLayModel.DetailsBean> videoList;
        /**
         * Both open flags default to false, so a detail whose setters never ran reads as closed
         * for both resume kinds.
         */
        private boolean resumeIsOpen;
        private boolean partTimeResumeIsOpen;
        private int id;
        /**
         * provinceStr and cityStr exist only as text in this class, with no int counterparts,
         * unlike the user location fields below.
         */
        private String provinceStr;
        private String cityStr;
        private String expect;
        /**
         * expectSalaryMin and expectSalaryHigh are set independently, both default to 0, and no
         * check keeps the minimum at or below the high value.
         */
        private int expectSalaryMin;
        private int expectSalaryHigh;
        /**
         * partTimeResumeId is its own int, separate from id, and is 0 until set.
         */
        private int partTimeResumeId;
        /**
         * No range is enforced on integrity, so any int passes through unchanged.
         */
        private int integrity;
        private String name;
        private String head;
        /**
         * gender is held as an int here, while SyridexMyFansModel carries gender only as text.
         */
        private int gender;
        private int age;
        /**
         * expStr sits beside the int exp and the text newExpStr; the three are set independently
         * and none is derived from another.
         */
        private String expStr;
        /**
         * degreeStr and the int degree are likewise independent, so updating one leaves the other
         * unchanged.
         */
        private String degreeStr;
        /**
         * Each user location level appears twice, as text here and as an int further down
         * (userProvince, userCity, userDistrict). The pairs are set separately and may disagree.
         */
        private String userProvinceStr;
        private String userCityStr;
        private String userDistrictStr;
        /**
         * highlights, schoolName and specialty are plain text with no validation or trimming in
         * this class.
         */
        private String highlights;
        private String schoolName;
        /**
         * schoolCode and specialtyCode are Strings rather than ints, so leading zeros or letters
         * in them are kept exactly as given.
         */
        private String schoolCode;
        private String specialty;
        private String specialtyCode;
        /**
         * eduStartDate, eduFinishDate and birthday are Strings; no date parsing happens here, so a
         * malformed value is stored and returned unchanged.
         */
        private String eduStartDate;
        private String eduFinishDate;
        private String birthday;
        private int exp;
        private String newExpStr;
        private int degree;
        /**
         * socialIdentity is a bare int defaulting to 0, with no range check.
         */
        private int socialIdentity;
        /**
         * weixin is a plain String with no format check.
         */
        private String weixin;
        private int userProvince;
        private int userCity;
        private int userDistrict;
        /**
         * districtStr is separate from userDistrictStr and from the districtStr inside each
         * ResumeExpectRegionsBean; none is copied into another here.
         */
        private String districtStr;
        /**
         * hot is an int, not a boolean, so callers test it numerically.
         */
        private int hot;

        /**
         * Returns the stored list itself; changing it through this reference changes the detail,
         * as with every list getter in this class.
         */
        public List<SyridexMyResumeModelNew.DetailBean.ResumeExpectRegionsBean> getResumeExpectRegions() {
            return resumeExpectRegions;
        }

        public void setResumeExpectRegions(List<SyridexMyResumeModelNew.DetailBean.ResumeExpectRegionsBean> resumeExpectRegions) {
            this.resumeExpectRegions = resumeExpectRegions;
        }

        public List<SyridexMyResumeModelNew.DetailBean.ResumeExpectCommoditiesBean> getResumeExpectCommodities() {
            return resumeExpectCommodities;
        }

        public void setResumeExpectCommodities(List<SyridexMyResumeModelNew.DetailBean.ResumeExpectCommoditiesBean> resumeExpectCommodities) {
            this.resumeExpectCommodities = resumeExpectCommodities;
        }

        public List<SyridexMyResumeModelNew.DetailBean.ResumeExpectPositionsBean> getResumeExpectPositions() {
            return resumeExpectPositions;
        }

        public void setResumeExpectPositions(List<SyridexMyResumeModelNew.DetailBean.ResumeExpectPositionsBean> resumeExpectPositions) {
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

        public List<SyridexMyResumeModelNew.DetailBean.ResumeWorkExperiencesBean> getResumeWorkExperiences() {
            return resumeWorkExperiences;
        }

        public void setResumeWorkExperiences(List<SyridexMyResumeModelNew.DetailBean.ResumeWorkExperiencesBean> resumeWorkExperiences) {
            this.resumeWorkExperiences = resumeWorkExperiences;
        }

        public List<SyridexMyResumeModelNew.DetailBean.ResumeEverPositionsBean> getResumeEverPositions() {
            return resumeEverPositions;
        }

        public void setResumeEverPositions(List<SyridexMyResumeModelNew.DetailBean.ResumeEverPositionsBean> resumeEverPositions) {
            this.resumeEverPositions = resumeEverPositions;
        }

        public List<SyridexMyResumeModelNew.DetailBean.ResumeHonorsBean> getResumeHonors() {
            return resumeHonors;
        }

        public void setResumeHonors(List<SyridexMyResumeModelNew.DetailBean.ResumeHonorsBean> resumeHonors) {
            this.resumeHonors = resumeHonors;
        }

        public List<SyridexMyResumeModelNew.DetailBean.PhotosBean> getPhotos() {
            return photos;
        }

        public void setPhotos(List<SyridexMyResumeModelNew.DetailBean.PhotosBean> photos) {
            this.photos = photos;
        }

        public List<SyridexMyResumeModelNew.DetailBean.VideosBean> getVideos() {
            return videos;
        }

        public void setVideos(List<SyridexMyResumeModelNew.DetailBean.VideosBean> videos) {
            this.videos = videos;
        }

        public List<VideoListPLayModel.DetailsBean> getVideoList() {
            return videoList;
        }

        public void setVideoList(List<VideoListPLayModel.DetailsBean> videoList) {
            this.videoList = videoList;
        }

        public boolean isResumeIsOpen() {
            return resumeIsOpen;
        }

        public void setResumeIsOpen(boolean resumeIsOpen) {
            this.resumeIsOpen = resumeIsOpen;
        }

        public boolean isPartTimeResumeIsOpen() {
            return partTimeResumeIsOpen;
        }

        public void setPartTimeResumeIsOpen(boolean partTimeResumeIsOpen) {
            this.partTimeResumeIsOpen = partTimeResumeIsOpen;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getExpect() {
            return expect;
        }

        public void setExpect(String expect) {
            this.expect = expect;
        }

        public int getExpectSalaryMin() {
            return expectSalaryMin;
        }

        public void setExpectSalaryMin(int expectSalaryMin) {
            this.expectSalaryMin = expectSalaryMin;
        }

        public int getExpectSalaryHigh() {
            return expectSalaryHigh;
        }

        public void setExpectSalaryHigh(int expectSalaryHigh) {
            this.expectSalaryHigh = expectSalaryHigh;
        }

        public int getPartTimeResumeId() {
            return partTimeResumeId;
        }

        public void setPartTimeResumeId(int partTimeResumeId) {
            this.partTimeResumeId = partTimeResumeId;
        }

        public int getIntegrity() {
            return integrity;
        }

        public void setIntegrity(int integrity) {
            this.integrity = integrity;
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

        public String getExpStr() {
            return expStr;
        }

        public void setExpStr(String expStr) {
            this.expStr = expStr;
        }

        public String getDegreeStr() {
            return degreeStr;
        }

        public void setDegreeStr(String degreeStr) {
            this.degreeStr = degreeStr;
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

        public String getSchoolCode() {
            return schoolCode;
        }

        public void setSchoolCode(String schoolCode) {
            this.schoolCode = schoolCode;
        }

        public String getSpecialty() {
            return specialty;
        }

        public void setSpecialty(String specialty) {
            this.specialty = specialty;
        }

        public String getSpecialtyCode() {
            return specialtyCode;
        }

        public void setSpecialtyCode(String specialtyCode) {
            this.specialtyCode = specialtyCode;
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

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public int getExp() {
            return exp;
        }

        public void setExp(int exp) {
            this.exp = exp;
        }

        public String getNewExpStr() {
            return newExpStr;
        }

        public void setNewExpStr(String newExpStr) {
            this.newExpStr = newExpStr;
        }

        public int getDegree() {
            return degree;
        }

        public void setDegree(int degree) {
            this.degree = degree;
        }

        public int getSocialIdentity() {
            return socialIdentity;
        }

        public void setSocialIdentity(int socialIdentity) {
            this.socialIdentity = socialIdentity;
        }

        public String getWeixin() {
            return weixin;
        }

        public void setWeixin(String weixin) {
            this.weixin = weixin;
        }

        public int getUserProvince() {
            return userProvince;
        }

        public void setUserProvince(int userProvince) {
            this.userProvince = userProvince;
        }

        public int getUserCity() {
            return userCity;
        }

        public void setUserCity(int userCity) {
            this.userCity = userCity;
        }

        public int getUserDistrict() {
            return userDistrict;
        }

        public void setUserDistrict(int userDistrict) {
            this.userDistrict = userDistrict;
        }

        public String getDistrictStr() {
            return districtStr;
        }

        public void setDistrictStr(String districtStr) {
            this.districtStr = districtStr;
        }

        public int getHot() {
            return hot;
        }

        public void setHot(int hot) {
            this.hot = hot;
        }

        /**
         * A Parcelable pair of commodity text and an int commodityId, written and read as the
         * String first and the int second.
         */
        public static class ResumeExpectCommoditiesBean implements Parcelable {

            private String commodityStr;
            private int commodityId;

            public String getCommodityStr() {
                return commodityStr;
            }

            public void setCommodityStr(String commodityStr) {
                this.commodityStr = commodityStr;
            }

            public int getCommodityId() {
                return commodityId;
            }

            public void setCommodityId(int commodityId) {
                this.commodityId = commodityId;
            }

            /**
             * Declared explicitly because the Parcel constructor below removes Java's implicit
             * no-argument constructor.
             */
            public ResumeExpectCommoditiesBean() {
            }

            /**
             * Must read in writeToParcel's order, string then int; reading the int first would
             * take bytes from the string instead.
             */
            public ResumeExpectCommoditiesBean(Parcel in) {
                commodityStr = in.readString();
                commodityId = in.readInt();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // A null commodityStr is written as null and comes back as null through
                // readString.
                dest.writeString(commodityStr);
                dest.writeInt(commodityId);
            }

            @Override
            public int describeContents() {
                // Zero means the written data holds no file descriptors.
                return 0;
            }

            /**
             * Android rebuilds instances through this field, so it must stay public static final
             * and named CREATOR.
             */
            public static final Creator<ResumeExpectCommoditiesBean> CREATOR = new Creator<ResumeExpectCommoditiesBean>() {
                @Override
                public ResumeExpectCommoditiesBean createFromParcel(Parcel in) {
                    return new ResumeExpectCommoditiesBean(in);
                }

                @Override
                public ResumeExpectCommoditiesBean[] newArray(int size) {
                    // Creates an array of nulls of the asked size for the Parcel code to fill.
                    return new ResumeExpectCommoditiesBean[size];
                }
            };
        }

        /**
         * A Parcelable region entry with three texts and three ints. Nothing checks that province
         * matches provinceStr, or that city and district match their texts.
         */
        public static class ResumeExpectRegionsBean implements Parcelable {

            private String cityStr;
            private String districtStr;
            private String provinceStr;
            private int province;
            private int city;
            private int district;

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

            public String getProvinceStr() {
                return provinceStr;
            }

            public void setProvinceStr(String provinceStr) {
                this.provinceStr = provinceStr;
            }

            public int getProvince() {
                return province;
            }

            public void setProvince(int province) {
                this.province = province;
            }

            public int getCity() {
                return city;
            }

            public void setCity(int city) {
                this.city = city;
            }

            public int getDistrict() {
                return district;
            }

            public void setDistrict(int district) {
                this.district = district;
            }

            public ResumeExpectRegionsBean() {
            }

            /**
             * Reads the strings city, district, province and then the ints province, city,
             * district, mirroring writeToParcel. The text order starts with the city while the int
             * order starts with the province, so a new field must take the same slot in both
             * methods.
             */
            public ResumeExpectRegionsBean(Parcel in) {
                cityStr = in.readString();
                districtStr = in.readString();
                provinceStr = in.readString();
                province = in.readInt();
                city = in.readInt();
                district = in.readInt();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Changing this order without the constructor above makes values land in the wrong
                // fields; swapping cityStr and districtStr here would swap them after
                // unmarshalling.
                dest.writeString(cityStr);
                dest.writeString(districtStr);
                dest.writeString(provinceStr);
                dest.writeInt(province);
                dest.writeInt(city);
                dest.writeInt(district);
            }

            @Override
            public int describeContents() {
                // Zero means the written data holds no file descriptors.
                return 0;
            }

            /**
             * Android rebuilds regions through this field, so it must stay public static final and
             * named CREATOR.
             */
            public static final Creator<ResumeExpectRegionsBean> CREATOR = new Creator<ResumeExpectRegionsBean>() {
                @Override
                public ResumeExpectRegionsBean createFromParcel(Parcel in) {
                    return new ResumeExpectRegionsBean(in);
                }

                @Override
                public ResumeExpectRegionsBean[] newArray(int size) {
                    // Creates an array of nulls of the asked size for the Parcel code to fill.
                    return new ResumeExpectRegionsBean[size];
                }
            };
        }

        /**
         * Not Parcelable. photo is a String and pos an int defaulting to 0, and nothing here
         * orders the photos list by pos.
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
         * Stores first and second position levels, each as a name and an int, plus a choice flag
         * defaulting to false; the names and ints are set separately and may disagree.
         */
        public static class PartTimeResumeExpectPositionsBean {

            private boolean choice;
            private String positionFirstName;
            private String positionSecondName;
            private int positionFirst;
            private int positionSecond;

            public boolean isChoice() {
                return choice;
            }

            public void setChoice(boolean choice) {
                this.choice = choice;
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
        }

        /**
         * Not Parcelable, unlike SyridexMyResumeModel's class of the same simple name, and carries
         * a choice flag instead of match flags, so moving positions between the two models means
         * copying field by field.
         */
        public static class ResumeExpectPositionsBean {

            private boolean choice;
            private String position;
            private String position1;
            private int positionId;
            private int positionId1;

            public boolean isChoice() {
                return choice;
            }

            public void setChoice(boolean choice) {
                this.choice = choice;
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
        }

        /**
         * Same position fields as ResumeExpectPositionsBean minus the choice flag; each name and
         * its int are set independently.
         */
        public static class ResumeEverPositionsBean {

            private String position;
            private String position1;
            private int positionId;
            private int positionId1;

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
        }

        /**
         * Keeps a photo string and an int status; this status defaults to 0 and is separate from
         * the outer model's status.
         */
        public static class VideosBean {

            private String photo;
            private int status;

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }

        /**
         * positionName and positionId are set apart and may disagree, and every date, including
         * createTime, stays a String with no parsing here.
         */
        public static class ResumeWorkExperiencesBean {

            private String positionName;
            private int positionId;
            private String enterpriseName;
            private String startDate;
            private String finishDate;
            private String workContent;
            private int id;
            private String createTime;

            public String getPositionName() {
                return positionName;
            }

            public void setPositionName(String positionName) {
                this.positionName = positionName;
            }

            public int getPositionId() {
                return positionId;
            }

            public void setPositionId(int positionId) {
                this.positionId = positionId;
            }

            public String getEnterpriseName() {
                return enterpriseName;
            }

            public void setEnterpriseName(String enterpriseName) {
                this.enterpriseName = enterpriseName;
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

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }

        /**
         * An honor entry with name and explanation text; appGetTime is a String, so no time
         * parsing or ordering happens here.
         */
        public static class ResumeHonorsBean {

            private int id;
            private String honorExplain;
            private String name;
            private String appGetTime;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getHonorExplain() {
                return honorExplain;
            }

            public void setHonorExplain(String honorExplain) {
                this.honorExplain = honorExplain;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAppGetTime() {
                return appGetTime;
            }

            public void setAppGetTime(String appGetTime) {
                this.appGetTime = appGetTime;
            }
        }
    }
}
