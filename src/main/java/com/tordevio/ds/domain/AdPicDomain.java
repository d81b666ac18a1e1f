/*
 * Holds a result whose payload is a DataBean with image host settings and a list of ImgdataBean
 * entries, each carrying time, tag, picture URL and status strings. The outer class adds only the
 * data field to whatever ResultData supplies. Every level is a plain mutable holder: setters store
 * the given reference, and getters hand back that same reference. toString nests each level's text
 * inside its parent's.
 */
package com.tordevio.ds.domain;

import java.util.List;

public class AdPicDomain extends ResultData {


    /**
     * Null until setData is called; toString then renders it as the text null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "AdPicDomain{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {

        private String webCdnUrl;
        private String imgHost;
        private String siteType;
        private List<ImgdataBean> imgdata;

        public String getWebCdnUrl() {
            return webCdnUrl;
        }

        public void setWebCdnUrl(String webCdnUrl) {
            this.webCdnUrl = webCdnUrl;
        }

        public String getImgHost() {
            return imgHost;
        }

        public void setImgHost(String imgHost) {
            this.imgHost = imgHost;
        }

        public String getSiteType() {
            return siteType;
        }

        public void setSiteType(String siteType) {
            this.siteType = siteType;
        }

        /**
         * Returns the stored list itself, so adding or removing entries through it changes this
         * bean.
         */
        public List<ImgdataBean> getImgdata() {
            return imgdata;
        }

        public void setImgdata(List<ImgdataBean> imgdata) {
            this.imgdata = imgdata;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "webCdnUrl='" + webCdnUrl + '\'' +
                    ", imgHost='" + imgHost + '\'' +
                    ", siteType='" + siteType + '\'' +
                    ", imgdata=" + imgdata +
                    '}';
        }

        /**
         * Static nested, so instances need no enclosing DataBean. All five fields are strings, so
         * times and status stay as text and this class never parses them.
         */
        public static class ImgdataBean {

            private String s_time;
            private String tag;
            private String pic_url;
            private String e_time;
            private String status;

            public String getE_time() {
                return e_time;
            }

            public String getPic_url() {
                return pic_url;
            }

            public String getS_time() {
                return s_time;
            }

            public String getStatus() {
                return status;
            }

            public String getTag() {
                return tag;
            }

            public void setE_time(String e_time) {
                this.e_time = e_time;
            }

            public void setPic_url(String pic_url) {
                this.pic_url = pic_url;
            }

            public void setS_time(String s_time) {
                this.s_time = s_time;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            /**
             * Only pic_url is wrapped in single quotes; the other four values appear bare, and a
             * null field appears as null.
             */
            @Override
            public String toString() {
                return "ImgdataBean{" +
                        "s_time=" + s_time +
                        ", tag=" + tag +
                        ", pic_url='" + pic_url + '\'' +
                        ", e_time=" + e_time +
                        ", status=" + status +
                        '}';
            }
        }

    }
}
