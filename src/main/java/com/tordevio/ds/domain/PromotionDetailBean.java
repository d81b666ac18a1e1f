/*
 * Wraps one DataBean in a ResultData subtype. DataBean holds three strings and an ImgdataBean with
 * seven strings and an int usepic. Both nested classes are Serializable and override toString, and
 * the outer toString chains through them, so one call prints all three levels. Setters store
 * values unchecked, and unset fields stay null, except usepic, which stays 0.
 */
package com.tordevio.ds.domain;

import java.io.Serializable;

/**
 * Suppresses the missing-serialVersionUID warning here and, since nested declarations fall under
 * the annotation, in DataBean and ImgdataBean too.
 */
@SuppressWarnings("serial")
public class PromotionDetailBean extends ResultData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "PromotionDetailBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean implements Serializable {

        /**
         * Null when absent; toString then prints imgdata=null instead of throwing.
         */
        private ImgdataBean imgdata;
        private String siteType;
        private String webCdnUrl;
        private String imgHost;

        public String getImgHost() {
            return imgHost;
        }

        public ImgdataBean getImgdata() {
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

        public void setImgdata(ImgdataBean imgdata) {
            this.imgdata = imgdata;
        }

        public void setSiteType(String siteType) {
            this.siteType = siteType;
        }

        public void setWebCdnUrl(String webCdnUrl) {
            this.webCdnUrl = webCdnUrl;
        }

        @Override
        public String toString() {
            // Prints in the order webCdnUrl, imgdata, imgHost, siteType, which differs from the
            // declaration order.
            return "DataBean{" +
                    "webCdnUrl='" + webCdnUrl + '\'' +
                    ", imgdata=" + imgdata +
                    ", imgHost='" + imgHost + '\'' +
                    ", siteType='" + siteType + '\'' +
                    '}';
        }

        public static class ImgdataBean implements Serializable {
            private String picurl;
            private String title_sec;
            /**
             * usepic is an int here, so an unset value reads 0. In NoticePicBean.ImgdataBean the
             * same name is a String, so values cannot be passed between the two without
             * conversion.
             */
            private int usepic;
            /**
             * link_out and the other strings are stored as given, with no format check.
             */
            private String link_out;
            private String sortby;
            private String title;
            private String content;
            private String status;

            public String getContent() {
                return content;
            }

            public String getLink_out() {
                return link_out;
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

            public String getTitle_sec() {
                return title_sec;
            }

            public int getUsepic() {
                return usepic;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setLink_out(String link_out) {
                this.link_out = link_out;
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

            public void setTitle_sec(String title_sec) {
                this.title_sec = title_sec;
            }

            public void setUsepic(int usepic) {
                this.usepic = usepic;
            }

            @Override
            public String toString() {
                // Prints usepic without quotes because it is an int, while every string is wrapped
                // in single quotes; a null string prints as 'null'.
                return "ImgdataBean{" +
                        "picurl='" + picurl + '\'' +
                        ", title_sec='" + title_sec + '\'' +
                        ", usepic=" + usepic +
                        ", link_out='" + link_out + '\'' +
                        ", sortby='" + sortby + '\'' +
                        ", title='" + title + '\'' +
                        ", content='" + content + '\'' +
                        ", status='" + status + '\'' +
                        '}';
            }
        }
    }
}
