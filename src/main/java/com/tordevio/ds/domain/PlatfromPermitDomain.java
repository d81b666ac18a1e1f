/*
 * Models a two-level response. The ResultData subtype holds a DataBeanX, which holds its own
 * status, a message read from the JSON key message, and a list of DataBean entries. Each entry
 * pairs a liveId string with an int permitStatus.
 */
package com.tordevio.ds.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 平台权限列表
 */
public class PlatfromPermitDomain extends ResultData {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * The list is null, not empty, when it is absent.
         */
        private List<DataBean> data;
        private String status;
        @SerializedName("message")
        private String messageX;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getMessageX() {
            return messageX;
        }

        public void setMessageX(String messageX) {
            this.messageX = messageX;
        }

        public static class DataBean {

            private String liveId;
            /**
             * Being a primitive int, permitStatus reads 0 when never set or absent from the JSON,
             * so 0 cannot be told apart from a missing value.
             */
            private int permitStatus;

            public String getLiveId() {
                return liveId;
            }

            public void setLiveId(String liveId) {
                this.liveId = liveId;
            }

            public int getPermitStatus() {
                return permitStatus;
            }

            public void setPermitStatus(int permitStatus) {
                this.permitStatus = permitStatus;
            }
        }
    }
}
