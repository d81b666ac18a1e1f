/*
 * Holds a ResultData subtype whose single DataBean carries eight strings, one of them read from
 * the JSON key message through Gson's @SerializedName. Values such as status and isPicture stay
 * strings, so any check on them is a text comparison done by the caller.
 */
package com.tordevio.ds.domain;

import com.google.gson.annotations.SerializedName;

/**
 * 线上接口
 */
public class OnlineDepositDomain extends ResultData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "OnlineDepositDomain{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {

        private String status;
        private String qrcode_url;
        private String info;
        private String query_url;
        /**
         * Gson maps the JSON key "message" onto messageX. Without this annotation and under the
         * default naming policy, Gson would look for a key named messageX and leave this field
         * null.
         */
        @SerializedName("message")
        private String messageX;
        private String order_id;
        /**
         * isPicture is a String despite its name, so it is compared as text and is null when
         * absent.
         */
        private String isPicture;
        private String payname;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getQrcode_url() {
            return qrcode_url;
        }

        public void setQrcode_url(String qrcode_url) {
            this.qrcode_url = qrcode_url;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getQuery_url() {
            return query_url;
        }

        public void setQuery_url(String query_url) {
            this.query_url = query_url;
        }

        public String getMessageX() {
            return messageX;
        }

        public void setMessageX(String messageX) {
            this.messageX = messageX;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getIsPicture() {
            return isPicture;
        }

        public void setIsPicture(String isPicture) {
            this.isPicture = isPicture;
        }

        public String getPayname() {
            return payname;
        }

        public void setPayname(String payname) {
            this.payname = payname;
        }

        @Override
        public String toString() {
            // Prints fields in an order different from their declaration. The message value
            // appears under its Java name messageX, not the JSON key.
            return "DataBean{" +
                    "qrcode_url='" + qrcode_url + '\'' +
                    ", query_url='" + query_url + '\'' +
                    ", messageX='" + messageX + '\'' +
                    ", order_id='" + order_id + '\'' +
                    ", isPicture='" + isPicture + '\'' +
                    ", info='" + info + '\'' +
                    ", status='" + status + '\'' +
                    ", payname='" + payname + '\'' +
                    '}';
        }
    }
}
