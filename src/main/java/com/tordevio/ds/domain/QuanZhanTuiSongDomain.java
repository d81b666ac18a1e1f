/*
 * Models a ResultData subtype whose single DataBean payload gives an image host, a site type, a
 * CDN base URL and a list of ImgdataBean entries. Each entry keeps link type and targets, start
 * and end times, a sort key, a title, picture and hover URLs and a status, all as strings. The
 * three levels nest by reference and their toString methods chain, so printing the outer object
 * prints the payload and every entry.
 */
package com.tordevio.ds.domain;

import java.util.List;

public class QuanZhanTuiSongDomain extends ResultData {

    /**
     * Null until setData is called; callers reaching getData().getImgdata() must check both levels
     * for null.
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
        return "QuanZhanTuiSongDomain{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {

        /**
         * Stored once on the payload rather than per entry, so every ImgdataBean in imgdata shares
         * these values.
         */
        private String imgHost;
        private String siteType;
        private String webCdnUrl;
        /**
         * May be null or empty; entries keep the order in which they were stored.
         */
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
         * Lists webCdnUrl first, so the printed order differs from the declaration order.
         */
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
         * Static, so entries can be built without a DataBean instance; nothing links an entry back
         * to the payload that holds it.
         */
        public static class ImgdataBean {

            private String link_type;
            /**
             * s_time and e_time are raw text, with no parsing and no check that the start comes
             * before the end.
             */
            private String s_time;
            private String link;
            private String link_out;
            /**
             * A String, so comparing two entries by it compares text: "10" sorts before "9"
             * because '1' precedes '9'.
             */
            private String sortby;
            private String title;
            private String pic_url;
            private String e_time;
            private String hoverurl;
            /**
             * Text as well, so a test against a number needs parsing or a string comparison.
             */
            private String status;

            public String getE_time() {
                return e_time;
            }

            public String getHoverurl() {
                return hoverurl;
            }

            public String getLink() {
                return link;
            }

            public String getLink_out() {
                return link_out;
            }

            public String getLink_type() {
                return link_type;
            }

            public String getPic_url() {
                return pic_url;
            }

            public String getS_time() {
                return s_time;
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

            public void setE_time(String e_time) {
                this.e_time = e_time;
            }

            public void setHoverurl(String hoverurl) {
                this.hoverurl = hoverurl;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public void setLink_out(String link_out) {
                this.link_out = link_out;
            }

            public void setLink_type(String link_type) {
                this.link_type = link_type;
            }

            public void setPic_url(String pic_url) {
                this.pic_url = pic_url;
            }

            public void setS_time(String s_time) {
                this.s_time = s_time;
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

            @Override
            public String toString() {
                return "ImgdataBean{" +
                        "link_type='" + link_type + '\'' +
                        ", s_time='" + s_time + '\'' +
                        ", link='" + link + '\'' +
                        ", link_out='" + link_out + '\'' +
                        ", sortby='" + sortby + '\'' +
                        ", title='" + title + '\'' +
                        ", pic_url='" + pic_url + '\'' +
                        ", e_time='" + e_time + '\'' +
                        ", hoverurl='" + hoverurl + '\'' +
                        ", status='" + status + '\'' +
                        '}';
            }
        }
    }
}
