/*
 * Carries one nested extra bean whose fields are a view string, an int, a type string, a url
 * string and an int id. The outer model has no other state, so a null extra means no extra data
 * was set.
 */
package com.syridex.zhaopin.models;

public class PushModel {

    private ExtraBean extra;

    public ExtraBean getExtra() {
        return extra;
    }

    public void setExtra(ExtraBean extra) {
        this.extra = extra;
    }

    public static class ExtraBean {

        private String view;
        /**
         * The int fields default to 0 when unset, so 0 and a missing value look the same.
         */
        private int identities;
        private String type;
        private String url;
        private int id;

        public String getView() {
            return view;
        }

        public void setView(String view) {
            this.view = view;
        }

        public int getIdentities() {
            return identities;
        }

        public void setIdentities(int identities) {
            this.identities = identities;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
