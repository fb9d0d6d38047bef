/*
 * Models a three-level nested list: a detail object holds a list of CitylistBean entries, each
 * holding a list of CBean entries, each holding a list of ABean entries. Each of the three inner
 * levels carries a string, an int and a boolean choice flag. Nothing here keeps the flags of
 * parents and children in step, so a caller that marks a selection must update each level itself.
 * All lists stay null until set, and the classes are static nested so they can be created without
 * an outer instance.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class SyridexCityModel {

    private SyridexCityModel.DetailBean detail;

    public SyridexCityModel.DetailBean getDetail() {
        return detail;
    }

    public void setDetail(SyridexCityModel.DetailBean detail) {
        this.detail = detail;
    }

    public static class DetailBean {

        private List<SyridexCityModel.DetailBean.CitylistBean> citylist;

        public List<SyridexCityModel.DetailBean.CitylistBean> getCitylist() {
            return citylist;
        }

        public void setCitylist(List<SyridexCityModel.DetailBean.CitylistBean> citylist) {
            this.citylist = citylist;
        }

        public static class CitylistBean {

            /**
             * Defaults to false; its setter does not touch the choice flags of the CBean entries
             * in c.
             */
            private boolean choice;
            /**
             * Child level; null until setC is called, so callers iterating it must check for null
             * first.
             */
            private List<SyridexCityModel.DetailBean.CitylistBean.CBean> c;
            private String p;
            private int pid;

            public boolean isChoice() {
                return choice;
            }

            public void setChoice(boolean choice) {
                this.choice = choice;
            }

            public List<SyridexCityModel.DetailBean.CitylistBean.CBean> getC() {
                return c;
            }

            public void setC(List<SyridexCityModel.DetailBean.CitylistBean.CBean> c) {
                this.c = c;
            }

            public String getP() {
                return p;
            }

            public void setP(String p) {
                this.p = p;
            }

            public int getPid() {
                return pid;
            }

            public void setPid(int pid) {
                this.pid = pid;
            }

            public static class CBean {

                /**
                 * Independent of the parent's flag and of the ABean children's flags; toggling it
                 * changes only this object.
                 */
                private boolean choice;
                /**
                 * Innermost level; like c above, null until set.
                 */
                private List<SyridexCityModel.DetailBean.CitylistBean.CBean.ABean> a;
                private String n;
                private int nid;

                public boolean isChoice() {
                    return choice;
                }

                public void setChoice(boolean choice) {
                    this.choice = choice;
                }

                public List<SyridexCityModel.DetailBean.CitylistBean.CBean.ABean> getA() {
                    return a;
                }

                public void setA(List<SyridexCityModel.DetailBean.CitylistBean.CBean.ABean> a) {
                    this.a = a;
                }

                public String getN() {
                    return n;
                }

                public void setN(String n) {
                    this.n = n;
                }

                public int getNid() {
                    return nid;
                }

                public void setNid(int nid) {
                    this.nid = nid;
                }

                /**
                 * Leaf of the hierarchy: holds no list, only s, sid and its own choice flag.
                 */
                public static class ABean {

                    private String s;
                    private boolean choice;
                    private int sid;

                    public String getS() {
                        return s;
                    }

                    public void setS(String s) {
                        this.s = s;
                    }

                    public boolean isChoice() {
                        return choice;
                    }

                    public void setChoice(boolean choice) {
                        this.choice = choice;
                    }

                    public int getSid() {
                        return sid;
                    }

                    public void setSid(int sid) {
                        this.sid = sid;
                    }
                }
            }
        }
    }
}
