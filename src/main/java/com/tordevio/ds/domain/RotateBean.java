/*
 * Models a ResultData subtype whose DataBean payload carries a site type, image host, CDN base URL
 * and a list of ImgdataBean entries with link, picture, sort, title and status fields. Its entries
 * use picurl and let link_out hold any object. None of these classes override toString, so
 * printing them shows the default class name and hash code.
 */
package com.tordevio.ds.domain;

import java.util.List;

public class RotateBean extends ResultData {

    /**
     * Null until setData runs, so getData() needs a null check before imgdata is reached.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String siteType;
        private String imgHost;
        private String webCdnUrl;
        private List<ImgdataBean> imgdata;

        public String getImgHost() {
            return imgHost;
        }

        public List<ImgdataBean> getImgdata() {
            return imgdata;
        }

        public String getSiteType() {
            return siteType;
        }

        public String getWebCdnUrl() {
            return webCdnUrl;
        }

        public void setImgHost(String imgHost) {
            this.imgHost = imgHost;
        }

        public void setImgdata(List<ImgdataBean> imgdata) {
            this.imgdata = imgdata;
        }

        public void setSiteType(String siteType) {
            this.siteType = siteType;
        }

        public void setWebCdnUrl(String webCdnUrl) {
            this.webCdnUrl = webCdnUrl;
        }

        /**
         * Static, so entries exist without an enclosing DataBean.
         */
        public static class ImgdataBean {

            private String link_type;
            private String picurl;
            private String link;
            /**
             * Typed as Object, so it holds whatever value was assigned; code reading it must test
             * its type before casting, or a ClassCastException follows.
             */
            private Object link_out;
            /**
             * Text, so "10" compares below "9" when compared as a string.
             */
            private String sortby;
            private String title;
            private String status;

            public String getLink() {
                return link;
            }

            public Object getLink_out() {
                return link_out;
            }

            public String getLink_type() {
                return link_type;
            }

            public String getPicurl() {
                return picurl;
            }

            public String getSortby() {
                return sortby;
            }

            public String getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public void setLink_out(Object link_out) {
                this.link_out = link_out;
            }

            public void setLink_type(String link_type) {
                this.link_type = link_type;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }

            public void setSortby(String sortby) {
                this.sortby = sortby;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
