/*
 * Wraps a list of bet-record rows, each DataBean holding seven text fields with accessors. Every
 * value, counts and amounts included, is a String, so callers must parse before summing or
 * comparing. The outer toString prints the list, which prints each row through DataBean.toString
 * for the JDK list classes.
 */
package com.tordevio.ds.domain;

import java.util.List;

public class BetRecordBean extends ResultData {

    /**
     * Null until setData is called; the setter keeps the caller's list itself rather than a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BetRecordBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {
        /**
         * betCount is text as well: comparing two counts as strings is lexical, so "9" sorts after
         * "10".
         */
        private String betCount;
        private String betTime;
        private String betamount;
        private String timestamp;
        private String time;
        private String validamount;
        private String winlose;

        public String getBetCount() {
            return betCount;
        }

        public String getBetTime() {
            return betTime;
        }

        public String getBetamount() {
            return betamount;
        }

        public String getTime() {
            return time;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getValidamount() {
            return validamount;
        }

        public String getWinlose() {
            return winlose;
        }

        public void setBetCount(String betCount) {
            this.betCount = betCount;
        }

        public void setBetTime(String betTime) {
            this.betTime = betTime;
        }

        public void setBetamount(String betamount) {
            this.betamount = betamount;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public void setValidamount(String validamount) {
            this.validamount = validamount;
        }

        public void setWinlose(String winlose) {
            this.winlose = winlose;
        }

        @Override
        public String toString() {
            // Only betTime and time are wrapped in quotes here; the other five values are printed
            // bare, so a null one shows as null without quotes.
            return "DataBean{" +
                    "betCount=" + betCount +
                    ", winlose=" + winlose +
                    ", validamount=" + validamount +
                    ", betTime='" + betTime + '\'' +
                    ", time='" + time + '\'' +
                    ", betamount=" + betamount +
                    ", timestamp=" + timestamp +
                    '}';
        }
    }


}
