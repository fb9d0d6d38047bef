/*
 * Wraps a company's list of postings together with the company itself and a set of counters.
 * results holds CompanyPositionResults entries, and enterprise reuses
 * CompanyPositionResults.EnterpriseBean. UsePropResultsBean groups two prop records, and
 * EnterpriseBehaviorBean carries eight ints under constant-style names. Every member is a plain
 * field behind a getter and setter; nothing here fills, totals or cross-checks one field from
 * another. Anything never set stays at 0 or null.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class CompanyPositionRoot {

    /**
     * The same list reference is stored and returned, and it is null rather than empty until
     * setResults runs, so code that loops over it must check for null first.
     */
    private List<CompanyPositionResults> results;
    private UsePropResultsBean usePropResults;
    /**
     * Shares its type with each result's enterprise field, but the fields are separate. They may
     * hold the same object, different objects or null, and nothing keeps them in step.
     */
    private CompanyPositionResults.EnterpriseBean enterprise;
    private CompanyPositionRoot.EnterpriseBehaviorBean enterpriseBehavior;
    /**
     * releaseJobCount, onLineJobCount and refreshJobCount are stored as given and never computed
     * from results, so they can differ from results.size().
     */
    private int releaseJobCount;
    private int memberShipLevel;
    /**
     * status is a String here, while CorporateNameModel and DefaultCity keep status as an int, so
     * code that reads all three cannot compare them the same way.
     */
    private String status;
    private int onLineJobCount;
    private int industryId;
    private int refreshJobCount;

    public List<CompanyPositionResults> getResults() {
        return results;
    }

    public void setResults(List<CompanyPositionResults> results) {
        this.results = results;
    }

    public UsePropResultsBean getUsePropResults() {
        return usePropResults;
    }

    public void setUsePropResults(UsePropResultsBean usePropResults) {
        this.usePropResults = usePropResults;
    }

    public CompanyPositionResults.EnterpriseBean getEnterprise() {
        return enterprise;
    }

    public void setEnterprise(CompanyPositionResults.EnterpriseBean enterprise) {
        this.enterprise = enterprise;
    }

    public CompanyPositionRoot.EnterpriseBehaviorBean getEnterpriseBehavior() {
        return enterpriseBehavior;
    }

    public void setEnterpriseBehavior(CompanyPositionRoot.EnterpriseBehaviorBean enterpriseBehavior) {
        this.enterpriseBehavior = enterpriseBehavior;
    }

    public int getReleaseJobCount() {
        return releaseJobCount;
    }

    public void setReleaseJobCount(int releaseJobCount) {
        this.releaseJobCount = releaseJobCount;
    }

    public int getMemberShipLevel() {
        return memberShipLevel;
    }

    public void setMemberShipLevel(int memberShipLevel) {
        this.memberShipLevel = memberShipLevel;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getOnLineJobCount() {
        return onLineJobCount;
    }

    public void setOnLineJobCount(int onLineJobCount) {
        this.onLineJobCount = onLineJobCount;
    }

    public int getIndustryId() {
        return industryId;
    }

    public void setIndustryId(int industryId) {
        this.industryId = industryId;
    }

    public int getRefreshJobCount() {
        return refreshJobCount;
    }

    public void setRefreshJobCount(int refreshJobCount) {
        this.refreshJobCount = refreshJobCount;
    }

    /**
     * The propCount in this class is a separate field from the propCount inside each nested bean,
     * and nothing sums the nested counts into it.
     */
    public static class UsePropResultsBean {

        private CompanyPositionRoot.UsePropResultsBean.ReleasejobPropsBean releasejobProps;
        private CompanyPositionRoot.UsePropResultsBean.RefreshjobPropsBean refreshjobProps;
        private int propCount;

        public CompanyPositionRoot.UsePropResultsBean.ReleasejobPropsBean getReleasejobProps() {
            return releasejobProps;
        }

        public void setReleasejobProps(CompanyPositionRoot.UsePropResultsBean.ReleasejobPropsBean releasejobProps) {
            this.releasejobProps = releasejobProps;
        }

        public CompanyPositionRoot.UsePropResultsBean.RefreshjobPropsBean getRefreshjobProps() {
            return refreshjobProps;
        }

        public void setRefreshjobProps(CompanyPositionRoot.UsePropResultsBean.RefreshjobPropsBean refreshjobProps) {
            this.refreshjobProps = refreshjobProps;
        }

        public int getPropCount() {
            return propCount;
        }

        public void setPropCount(int propCount) {
            this.propCount = propCount;
        }

        public static class ReleasejobPropsBean {

            /**
             * jobIds and partTimeJobIds hold boxed Integer values, so a null element throws
             * NullPointerException when a reader unboxes it to int. Both lists are null until set.
             */
            private List<Integer> jobIds;
            private List<Integer> partTimeJobIds;
            /**
             * An int rather than a boolean, so values other than 0 and 1 are stored as given.
             */
            private int shareTaskCompleted;
            private int propCount;
            private int propNum;
            private int score;
            private int propPrize;
            private int serviceLife;

            public List<Integer> getJobIds() {
                return jobIds;
            }

            public void setJobIds(List<Integer> jobIds) {
                this.jobIds = jobIds;
            }

            public List<Integer> getPartTimeJobIds() {
                return partTimeJobIds;
            }

            public void setPartTimeJobIds(List<Integer> partTimeJobIds) {
                this.partTimeJobIds = partTimeJobIds;
            }

            public int getShareTaskCompleted() {
                return shareTaskCompleted;
            }

            public void setShareTaskCompleted(int shareTaskCompleted) {
                this.shareTaskCompleted = shareTaskCompleted;
            }

            public int getPropCount() {
                return propCount;
            }

            public void setPropCount(int propCount) {
                this.propCount = propCount;
            }

            public int getPropNum() {
                return propNum;
            }

            public void setPropNum(int propNum) {
                this.propNum = propNum;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public int getPropPrize() {
                return propPrize;
            }

            public void setPropPrize(int propPrize) {
                this.propPrize = propPrize;
            }

            public int getServiceLife() {
                return serviceLife;
            }

            public void setServiceLife(int serviceLife) {
                this.serviceLife = serviceLife;
            }
        }

        /**
         * Shares the names shareTaskCompleted and propCount with ReleasejobPropsBean, but the two
         * classes have no common parent, so code that handles both must read each one separately.
         */
        public static class RefreshjobPropsBean {

            private int shareTaskCompleted;
            private int propCount;
            private int goodsID;
            private String name;
            private String description;
            private String specifications;
            private String unit;

            public int getShareTaskCompleted() {
                return shareTaskCompleted;
            }

            public void setShareTaskCompleted(int shareTaskCompleted) {
                this.shareTaskCompleted = shareTaskCompleted;
            }

            public int getPropCount() {
                return propCount;
            }

            public void setPropCount(int propCount) {
                this.propCount = propCount;
            }

            public int getGoodsID() {
                return goodsID;
            }

            public void setGoodsID(int goodsID) {
                this.goodsID = goodsID;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getSpecifications() {
                return specifications;
            }

            public void setSpecifications(String specifications) {
                this.specifications = specifications;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }
        }
    }

    /**
     * Despite the upper-case names, these are per-object instance fields, not static final
     * constants. Each object has its own eight values, all 0 until their setters run, and any of
     * them can be changed later.
     */
    public static class EnterpriseBehaviorBean {

        private int RELEASE_JOB;
        private int SHARE_JOB;
        private int REFRESH_JOB;
        private int EDIT_JOB;
        private int DELETE_JOB;
        private int ONLINE_JOB;
        private int TOP_JOB;
        private int ENTERPRISE_BEHAVIOR_TYPE;

        /**
         * Accessor names copy the field names exactly after get or set, for example
         * getRELEASE_JOB, so lookups by name must use that spelling.
         */
        public int getRELEASE_JOB() {
            return RELEASE_JOB;
        }

        public void setRELEASE_JOB(int RELEASE_JOB) {
            this.RELEASE_JOB = RELEASE_JOB;
        }

        public int getSHARE_JOB() {
            return SHARE_JOB;
        }

        public void setSHARE_JOB(int SHARE_JOB) {
            this.SHARE_JOB = SHARE_JOB;
        }

        public int getREFRESH_JOB() {
            return REFRESH_JOB;
        }

        public void setREFRESH_JOB(int REFRESH_JOB) {
            this.REFRESH_JOB = REFRESH_JOB;
        }

        public int getEDIT_JOB() {
            return EDIT_JOB;
        }

        public void setEDIT_JOB(int EDIT_JOB) {
            this.EDIT_JOB = EDIT_JOB;
        }

        public int getDELETE_JOB() {
            return DELETE_JOB;
        }

        public void setDELETE_JOB(int DELETE_JOB) {
            this.DELETE_JOB = DELETE_JOB;
        }

        public int getONLINE_JOB() {
            return ONLINE_JOB;
        }

        public void setONLINE_JOB(int ONLINE_JOB) {
            this.ONLINE_JOB = ONLINE_JOB;
        }

        public int getTOP_JOB() {
            return TOP_JOB;
        }

        public void setTOP_JOB(int TOP_JOB) {
            this.TOP_JOB = TOP_JOB;
        }

        public int getENTERPRISE_BEHAVIOR_TYPE() {
            return ENTERPRISE_BEHAVIOR_TYPE;
        }

        public void setENTERPRISE_BEHAVIOR_TYPE(int ENTERPRISE_BEHAVIOR_TYPE) {
            this.ENTERPRISE_BEHAVIOR_TYPE = ENTERPRISE_BEHAVIOR_TYPE;
        }
    }
}
