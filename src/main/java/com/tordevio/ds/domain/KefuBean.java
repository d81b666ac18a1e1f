/*
 * Holds a response that extends ResultData with one DataBean, which carries three strings and an
 * ImgdataBean of 22 string fields. Each level owns the next: KefuBean holds a DataBean, and
 * DataBean holds an ImgdataBean. Every accessor stores or returns the reference unchanged. Nothing
 * is validated or defaulted, so any field never set stays null. toString follows the same nesting,
 * so printing the outer object prints every level.
 */
package com.tordevio.ds.domain;

import java.io.Serializable;

/**
 * 客服接口
 */
public class KefuBean extends ResultData {

    /**
     * When instances are serialized, this fixed id replaces the one the JVM would compute from the
     * class shape. Adding or removing a field therefore does not by itself stop older data from
     * being read, but changing this number does, with InvalidClassException.
     */
    private static final long serialVersionUID = 1923717757000613775L;

    /**
     * The only payload. It is null until setData runs, and nothing here creates an empty DataBean
     * in its place.
     */
    private DataBean data;

    /**
     * Returns the stored object itself, not a copy, so changes made through it show up in this
     * bean.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // String concatenation calls DataBean.toString, and prints data=null instead of throwing
        // when data is unset.
        return "KefuBean{" +
                "data=" + data +
                '}';
    }

    /**
     * Implements Serializable without its own serialVersionUID, so the JVM derives one from its
     * members. Any change to those members makes older serialized DataBean data unreadable.
     */
    public static class DataBean implements Serializable {

        /**
         * Each of these strings is stored exactly as received, with no trimming, format check or
         * default.
         */
        private String webCdnUrl;
        /**
         * Null when never set, so code reading fields through getImgdata() must check it first or
         * risk a NullPointerException.
         */
        private ImgdataBean imgdata;
        private String imgHost;
        private String siteType;

        public String getWebCdnUrl() {
            return webCdnUrl;
        }

        public void setWebCdnUrl(String webCdnUrl) {
            this.webCdnUrl = webCdnUrl;
        }

        public ImgdataBean getImgdata() {
            return imgdata;
        }

        public void setImgdata(ImgdataBean imgdata) {
            this.imgdata = imgdata;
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

        @Override
        public String toString() {
            // Nests ImgdataBean.toString, so one call prints both levels; a null imgdata prints as
            // imgdata=null.
            return "DataBean{" +
                    "webCdnUrl='" + webCdnUrl + '\'' +
                    ", imgdata=" + imgdata +
                    ", imgHost='" + imgHost + '\'' +
                    ", siteType='" + siteType + '\'' +
                    '}';
        }

        /**
         * Also Serializable with a JVM-computed id, so renaming, adding or removing any of its
         * fields changes its serialized form.
         */
        public static class ImgdataBean implements Serializable {

            /**
             * Every field is a String, including width1, width2, height1 and height2, so callers
             * that need numbers must parse them. For example, Integer.parseInt("120") gives 120,
             * while null or text such as "120px" makes it throw.
             */
            private String qq;
            private String qqstatus;
            /**
             * Underscored names such as kefu_link2 are also the accessor names. A reflection-based
             * mapper such as Gson, which this package uses elsewhere, matches keys to these exact
             * field names, so renaming one leaves it unfilled.
             */
            private String kefu_link2;
            private String kefu_link1;
            private String quick_recharge;
            private String mobile;
            private String tongji_js;
            private String fuchuang_code_left;
            private String fuchuang_css;
            /**
             * Declaration order, such as width2 before width1, does not affect the accessors but
             * is the order in which toString prints the fields.
             */
            private String width2;
            private String width1;
            private String qq_agent;
            private String skype;
            private String navigation;
            private String height2;
            private String weixin;
            private String height1;
            /**
             * qqstatus and wxstatus are free text like the rest; this class does not restrict them
             * to any set of values.
             */
            private String wxstatus;
            private String fuchuang_code_right;
            private String kefu_link_js;
            private String email;
            private String huodong_url;

            /**
             * Getters return each field as stored, null included; none supplies a fallback value.
             */
            public String getQq() {
                return qq;
            }

            /**
             * Setters take any value, including null and empty strings, and overwrite the old one
             * without checks.
             */
            public void setQq(String qq) {
                this.qq = qq;
            }

            public String getQqstatus() {
                return qqstatus;
            }

            public void setQqstatus(String qqstatus) {
                this.qqstatus = qqstatus;
            }

            public String getKefu_link2() {
                return kefu_link2;
            }

            public void setKefu_link2(String kefu_link2) {
                this.kefu_link2 = kefu_link2;
            }

            public String getKefu_link1() {
                return kefu_link1;
            }

            public void setKefu_link1(String kefu_link1) {
                this.kefu_link1 = kefu_link1;
            }

            public String getQuick_recharge() {
                return quick_recharge;
            }

            public void setQuick_recharge(String quick_recharge) {
                this.quick_recharge = quick_recharge;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getTongji_js() {
                return tongji_js;
            }

            public void setTongji_js(String tongji_js) {
                this.tongji_js = tongji_js;
            }

            public String getFuchuang_code_left() {
                return fuchuang_code_left;
            }

            public void setFuchuang_code_left(String fuchuang_code_left) {
                this.fuchuang_code_left = fuchuang_code_left;
            }

            public String getFuchuang_css() {
                return fuchuang_css;
            }

            public void setFuchuang_css(String fuchuang_css) {
                this.fuchuang_css = fuchuang_css;
            }

            public String getWidth2() {
                return width2;
            }

            public void setWidth2(String width2) {
                this.width2 = width2;
            }

            public String getWidth1() {
                return width1;
            }

            public void setWidth1(String width1) {
                this.width1 = width1;
            }

            public String getQq_agent() {
                return qq_agent;
            }

            public void setQq_agent(String qq_agent) {
                this.qq_agent = qq_agent;
            }

            public String getSkype() {
                return skype;
            }

            public void setSkype(String skype) {
                this.skype = skype;
            }

            public String getNavigation() {
                return navigation;
            }

            public void setNavigation(String navigation) {
                this.navigation = navigation;
            }

            public String getHeight2() {
                return height2;
            }

            public void setHeight2(String height2) {
                this.height2 = height2;
            }

            public String getWeixin() {
                return weixin;
            }

            public void setWeixin(String weixin) {
                this.weixin = weixin;
            }

            public String getHeight1() {
                return height1;
            }

            public void setHeight1(String height1) {
                this.height1 = height1;
            }

            public String getWxstatus() {
                return wxstatus;
            }

            public void setWxstatus(String wxstatus) {
                this.wxstatus = wxstatus;
            }

            public String getFuchuang_code_right() {
                return fuchuang_code_right;
            }

            public void setFuchuang_code_right(String fuchuang_code_right) {
                this.fuchuang_code_right = fuchuang_code_right;
            }

            public String getKefu_link_js() {
                return kefu_link_js;
            }

            public void setKefu_link_js(String kefu_link_js) {
                this.kefu_link_js = kefu_link_js;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getHuodong_url() {
                return huodong_url;
            }

            public void setHuodong_url(String huodong_url) {
                this.huodong_url = huodong_url;
            }

            @Override
            public String toString() {
                // Lists all 22 fields in declaration order. Add any new field here too, or it will
                // not show up in logs.
                return "ImgdataBean{" +
                        "qq='" + qq + '\'' +
                        ", qqstatus='" + qqstatus + '\'' +
                        ", kefu_link2='" + kefu_link2 + '\'' +
                        ", kefu_link1='" + kefu_link1 + '\'' +
                        ", quick_recharge='" + quick_recharge + '\'' +
                        ", mobile='" + mobile + '\'' +
                        ", tongji_js='" + tongji_js + '\'' +
                        ", fuchuang_code_left='" + fuchuang_code_left + '\'' +
                        ", fuchuang_css='" + fuchuang_css + '\'' +
                        ", width2='" + width2 + '\'' +
                        ", width1='" + width1 + '\'' +
                        ", qq_agent='" + qq_agent + '\'' +
                        ", skype='" + skype + '\'' +
                        ", navigation='" + navigation + '\'' +
                        ", height2='" + height2 + '\'' +
                        ", weixin='" + weixin + '\'' +
                        ", height1='" + height1 + '\'' +
                        ", wxstatus='" + wxstatus + '\'' +
                        ", fuchuang_code_right='" + fuchuang_code_right + '\'' +
                        ", kefu_link_js='" + kefu_link_js + '\'' +
                        ", email='" + email + '\'' +
                        ", huodong_url='" + huodong_url + '\'' +
                        '}';
            }
        }
    }
}
