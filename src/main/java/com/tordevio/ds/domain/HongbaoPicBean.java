/*
 * Nested holders for the picture response: data holds an imgdata list, and each entry has a logo
 * whose only field is position. Any level can be null when it was never set, so readers must check
 * data, imgdata and logo in turn.
 */
package com.tordevio.ds.domain;

import java.util.List;

/**
 * 红包活动图片（img/getPic30，classify actpic）。logo.position: "1" 左、"2" 中、"3" 右
 */
public class HongbaoPicBean extends ResultData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ImgdataBean> imgdata;

        public List<ImgdataBean> getImgdata() {
            return imgdata;
        }

        public void setImgdata(List<ImgdataBean> imgdata) {
            this.imgdata = imgdata;
        }

        public static class ImgdataBean {
            private LogoBean logo;

            public LogoBean getLogo() {
                return logo;
            }

            public void setLogo(LogoBean logo) {
                this.logo = logo;
            }

            public static class LogoBean {
                /**
                 * position is text, so compare it as a string: "1".equals(position). A null or
                 * other value matches none of the three documented positions.
                 */
                private String position;

                public String getPosition() {
                    return position;
                }

                public void setPosition(String position) {
                    this.position = position;
                }
            }
        }
    }
}
