/*
 * Gives a ResultData subtype one DataBean, which holds three strings and an ImgdataBean of eight
 * strings. Unlike KefuBean and PromotionDetailBean, none of these classes overrides toString or
 * implements Serializable. Printing one therefore yields only the default class name and hash.
 */
package com.tordevio.ds.domain;

public class NoticePicBean extends ResultData {

    /**
     * Null until setData runs; reading getData().getImgdata() without checks can throw
     * NullPointerException at either level.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Same four-field shape as KefuBean.DataBean and PromotionDetailBean.DataBean, but a
         * separate type, so instances cannot be passed between them without copying field by
         * field.
         */
        private ImgdataBean imgdata;
        private String siteType;
        private String webCdnUrl;
        private String imgHost;

        public ImgdataBean getImgdata() {
            return imgdata;
        }

        public void setImgdata(ImgdataBean imgdata) {
            this.imgdata = imgdata;
        }

        public String getSiteType() {
            return siteType;
        }

        public void setSiteType(String siteType) {
            this.siteType = siteType;
        }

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

        public static class ImgdataBean {

            private String content;
            /**
             * height, width, sortby and status are Strings, so any numeric use needs parsing by
             * the caller, which must also handle null.
             */
            private String height;
            private String pic_url;
            private String sortby;
            private String status;
            private String title;
            /**
             * usepic is a String here, whereas PromotionDetailBean.ImgdataBean declares it as int,
             * so moving values between the two needs a conversion.
             */
            private String usepic;
            private String width;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public String getPic_url() {
                return pic_url;
            }

            public void setPic_url(String pic_url) {
                this.pic_url = pic_url;
            }

            public String getSortby() {
                return sortby;
            }

            public void setSortby(String sortby) {
                this.sortby = sortby;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUsepic() {
                return usepic;
            }

            public void setUsepic(String usepic) {
                this.usepic = usepic;
            }

            public String getWidth() {
                return width;
            }

            public void setWidth(String width) {
                this.width = width;
            }
        }
    }
}
