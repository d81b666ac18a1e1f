/*
 * Groups items in two levels under a ResultData subtype: a list of DataProBean groups, each with a
 * typeName and a list of DateBean items holding seven strings. The list fields carry an m prefix
 * that their getters and setters drop. DateBean's fields have package access, so code in this
 * package can bypass its setters.
 */
package com.tordevio.ds.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 优惠
 */
@SuppressWarnings("serial")
public class PromotionBean extends ResultData {

    /**
     * Package-private and named mDataProBeans. A reflection-based mapper such as Gson would look
     * for that name, while the accessors use DataProBeans.
     */
    List<DataProBean> mDataProBeans;

    public List<DataProBean> getDataProBeans() {
        return mDataProBeans;
    }

    public void setDataProBeans(List<DataProBean> mDataProBeans) {
        this.mDataProBeans = mDataProBeans;
    }

    @Override
    public String toString() {
        return "PromotionBean{" +
                "mDataProBeans=" + mDataProBeans +
                '}';
    }

    /**
     * Serializable with a JVM-computed id, as is DateBean, so adding or renaming fields in either
     * changes its serialized form.
     */
    public static class DataProBean implements Serializable {
        private String typeName;
        /**
         * Null until set; toString prints mDateBeans=null in that case rather than throwing.
         */
        private List<DateBean> mDateBeans;

        public List<DateBean> getDateBeans() {
            return mDateBeans;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setDateBeans(List<DateBean> mDateBeans) {
            this.mDateBeans = mDateBeans;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        @Override
        public String toString() {
            // Concatenating the list calls each DateBean's toString through standard
            // List.toString, so the whole tree prints in one string.
            return "DataProBean{" +
                    "typeName='" + typeName + '\'' +
                    ", mDateBeans=" + mDateBeans +
                    '}';
        }

        public static class DateBean implements Serializable {
              /**
               * Package-private like the outer list, so classes in com.tordevio.ds.domain can set
               * these fields directly without the setters.
               */
              String imgHost;
              String picurl;
              String title_sec;
              String id;
              String sortby;
              String type;
              String title;

            public String getId() {
                return id;
            }

            public String getImgHost() {
                return imgHost;
            }

            public String getPicurl() {
                return picurl;
            }

            public String getSortby() {
                return sortby;
            }

            public String getTitle() {
                return title;
            }

            public String getTitle_sec() {
                return title_sec;
            }

            public String getType() {
                return type;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImgHost(String imgHost) {
                this.imgHost = imgHost;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }

            public void setSortby(String sortby) {
                this.sortby = sortby;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTitle_sec(String title_sec) {
                this.title_sec = title_sec;
            }

            public void setType(String type) {
                this.type = type;
            }

            @Override
            public String toString() {
                // Prints the fields in declaration order, starting with imgHost; a null field
                // prints as 'null'.
                return "DateBean{" +
                        "imgHost='" + imgHost + '\'' +
                        ", picurl='" + picurl + '\'' +
                        ", title_sec='" + title_sec + '\'' +
                        ", id='" + id + '\'' +
                        ", sortby='" + sortby + '\'' +
                        ", type='" + type + '\'' +
                        ", title='" + title + '\'' +
                        '}';
            }
        }
    }
}
