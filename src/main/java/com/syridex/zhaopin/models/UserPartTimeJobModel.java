/*
 * Holds part-time jobs in two levels: a list of groups, each with an id, name, pull and check
 * flags and its own list of job entries, and each entry with a check flag, first and second
 * position ints, a first-position name and a job name. The flags are plain mutable booleans that
 * read false until set, so the same objects can carry selection state alongside the data. No
 * setter checks or propagates anything, so ticking a group's check leaves its entries' check flags
 * untouched.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class UserPartTimeJobModel {

    private List<UserPartTimeJobModel.PartTimeJobsBean> partTimeJobs;

    public List<UserPartTimeJobModel.PartTimeJobsBean> getPartTimeJobs() {
        return partTimeJobs;
    }

    public void setPartTimeJobs(List<UserPartTimeJobModel.PartTimeJobsBean> partTimeJobs) {
        this.partTimeJobs = partTimeJobs;
    }

    public static class PartTimeJobsBean {

        private boolean pull;
        private int groupId;
        private String groupName;
        /**
         * This check is independent of the entries' check fields; code that wants entries to
         * follow their group has to walk partTimeJobOfGroupList and set each one itself.
         */
        private boolean check;
        private List<UserPartTimeJobModel.PartTimeJobsBean.PartTimeJobOfGroupListBean> partTimeJobOfGroupList;

        public boolean isPull() {
            return pull;
        }

        public void setPull(boolean pull) {
            this.pull = pull;
        }

        public int getGroupId() {
            return groupId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public List<UserPartTimeJobModel.PartTimeJobsBean.PartTimeJobOfGroupListBean> getPartTimeJobOfGroupList() {
            return partTimeJobOfGroupList;
        }

        public void setPartTimeJobOfGroupList(List<UserPartTimeJobModel.PartTimeJobsBean.PartTimeJobOfGroupListBean> partTimeJobOfGroupList) {
            this.partTimeJobOfGroupList = partTimeJobOfGroupList;
        }

        public static class PartTimeJobOfGroupListBean {

            private boolean check;
            /**
             * positionFirst and positionSecond are plain ints defaulting to 0; positionFirstName
             * is stored separately and is not derived from positionFirst.
             */
            private int positionSecond;
            private int positionFirst;
            private String positionFirstName;
            private String jobName;

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public int getPositionSecond() {
                return positionSecond;
            }

            public void setPositionSecond(int positionSecond) {
                this.positionSecond = positionSecond;
            }

            public int getPositionFirst() {
                return positionFirst;
            }

            public void setPositionFirst(int positionFirst) {
                this.positionFirst = positionFirst;
            }

            public String getPositionFirstName() {
                return positionFirstName;
            }

            public void setPositionFirstName(String positionFirstName) {
                this.positionFirstName = positionFirstName;
            }

            public String getJobName() {
                return jobName;
            }

            public void setJobName(String jobName) {
                this.jobName = jobName;
            }
        }
    }
}
