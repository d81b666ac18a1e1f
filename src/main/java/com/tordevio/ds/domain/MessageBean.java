/*
 * Holds the in-site message list response: ResultData plus a list of entries, each a message text
 * and an addTime string.
 */
package com.tordevio.ds.domain;

import java.util.List;

/**
 * 站内信（member/getMessage），addTime 为秒
 */
public class MessageBean extends ResultData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * addTime is a string of seconds, so parse it and multiply by 1000 for millisecond APIs.
         * For example, "60" becomes 60000L.
         */
        private String addTime;
        private String messageCn;

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getMessageCn() {
            return messageCn;
        }

        public void setMessageCn(String messageCn) {
            this.messageCn = messageCn;
        }
    }
}
