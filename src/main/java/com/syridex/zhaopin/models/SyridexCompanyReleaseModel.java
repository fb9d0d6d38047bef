/*
 * Holds a status, a releaseJobCount, a list of ResultsBean jobs and a releaseJobProps object whose
 * type is declared in CompanyPositionRoot. Only ResultsBean is Parcelable, so single job entries
 * can be passed between Android components while the outer model cannot. ResultsBean's Parcel
 * constructor and writeToParcel must keep the same field order. releaseJobCount is stored on its
 * own and is not derived from the size of results.
 */
package com.syridex.zhaopin.models;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class SyridexCompanyReleaseModel {

    private List<SyridexCompanyReleaseModel.ResultsBean> results;
    private CompanyPositionRoot.UsePropResultsBean.ReleasejobPropsBean releaseJobProps;
    private int status;
    private int releaseJobCount;

    public List<SyridexCompanyReleaseModel.ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<SyridexCompanyReleaseModel.ResultsBean> results) {
        this.results = results;
    }

    public CompanyPositionRoot.UsePropResultsBean.ReleasejobPropsBean getReleaseJobProps() {
        return releaseJobProps;
    }

    public void setReleaseJobProps(CompanyPositionRoot.UsePropResultsBean.ReleasejobPropsBean releaseJobProps) {
        this.releaseJobProps = releaseJobProps;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getReleaseJobCount() {
        return releaseJobCount;
    }

    public void setReleaseJobCount(int releaseJobCount) {
        this.releaseJobCount = releaseJobCount;
    }

    public static class ResultsBean implements Parcelable {

        private String jobName;
        private String position;
        private int positionId1;
        private int id;
        private int positionId;
        private String position1;

        public String getJobName() {
            return jobName;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public int getPositionId1() {
            return positionId1;
        }

        public void setPositionId1(int positionId1) {
            this.positionId1 = positionId1;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPositionId() {
            return positionId;
        }

        public void setPositionId(int positionId) {
            this.positionId = positionId;
        }

        public String getPosition1() {
            return position1;
        }

        public void setPosition1(String position1) {
            this.position1 = position1;
        }

        /**
         * Leaves strings null and ints 0, for code that fills the bean through setters.
         */
        public ResultsBean() {
        }

        /**
         * Reads in the order jobName, position, positionId1, id, positionId, position1, matching
         * writeToParcel exactly; a mismatch in either method makes every following read land on
         * the wrong field.
         */
        public ResultsBean(Parcel in) {
            jobName = in.readString();
            position = in.readString();
            positionId1 = in.readInt();
            id = in.readInt();
            positionId = in.readInt();
            position1 = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Null strings round-trip as null through Parcel.writeString and readString; flags is
            // not used.
            dest.writeString(jobName);
            dest.writeString(position);
            dest.writeInt(positionId1);
            dest.writeInt(id);
            dest.writeInt(positionId);
            dest.writeString(position1);
        }

        /**
         * Returns 0 since no field is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android finds this through the public static final CREATOR name, so renaming it or
         * dropping a modifier breaks unparceling of ResultsBean.
         */
        public static final Creator<ResultsBean> CREATOR = new Creator<ResultsBean>() {
            @Override
            public ResultsBean createFromParcel(Parcel in) {
                return new ResultsBean(in);
            }

            @Override
            public ResultsBean[] newArray(int size) {
                return new ResultsBean[size];
            }
        };
    }
}
