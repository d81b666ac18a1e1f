/*
 * Describes a paged bet-record response as three parts under one DataBean. dataList holds one
 * DataListBean per bet, params holds query fields such as page and pageLimit in a ParamsBean, and
 * total holds aggregate figures in a TotalBean. Each part is a plain holder with getters and
 * setters and no logic. Values are reached through getData(), then one of the three getters, and
 * any level may be null if never set. The nested classes do not override toString, so printing
 * them gives Object's class-name-and-hash form.
 */
package com.tordevio.ds.domain;

import java.util.List;

public class BetRecordFourBean extends ResultData {
    /**
     * Null until set; callers must check it before reaching dataList, params or total.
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
         * Kept as the caller's list reference; the getter returns that same list, so edits made
         * through it change this object.
         */
        private List<DataListBean> dataList;
        private ParamsBean params;
        /**
         * Nothing here ties total to the rows in dataList; the totals are whatever was set, not
         * computed from the list.
         */
        private TotalBean total;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        public ParamsBean getParams() {
            return params;
        }

        public void setParams(ParamsBean params) {
            this.params = params;
        }

        public TotalBean getTotal() {
            return total;
        }

        public void setTotal(TotalBean total) {
            this.total = total;
        }

        /**
         * One bet row. Apart from betTime, every field is a String, so amounts such as betamount,
         * winlose and validamount need parsing before any arithmetic.
         */
        public static class DataListBean {
            private String item;
            private String betamount;
            private String gameType;
            /**
             * The only numeric field in the row, a long; it reads 0 if never set.
             */
            private long betTime;
            private String winloseType;
            private String play;
            private String siteId;
            private String gameName;
            private String playInfo;
            private String username;
            private String odds;
            private String qishu;
            private String billNo;
            private String winlose;
            private String validamount;

            public String getItem() {
                return item;
            }

            public void setItem(String item) {
                this.item = item;
            }

            public String getBetamount() {
                return betamount;
            }

            public void setBetamount(String betamount) {
                this.betamount = betamount;
            }

            public String getGameType() {
                return gameType;
            }

            public void setGameType(String gameType) {
                this.gameType = gameType;
            }

            public long getBetTime() {
                return betTime;
            }

            public void setBetTime(long betTime) {
                this.betTime = betTime;
            }

            public String getWinloseType() {
                return winloseType;
            }

            public void setWinloseType(String winloseType) {
                this.winloseType = winloseType;
            }

            public String getPlay() {
                return play;
            }

            public void setPlay(String play) {
                this.play = play;
            }

            public String getSiteId() {
                return siteId;
            }

            public void setSiteId(String siteId) {
                this.siteId = siteId;
            }

            public String getGameName() {
                return gameName;
            }

            public void setGameName(String gameName) {
                this.gameName = gameName;
            }

            public String getPlayInfo() {
                return playInfo;
            }

            public void setPlayInfo(String playInfo) {
                this.playInfo = playInfo;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getOdds() {
                return odds;
            }

            public void setOdds(String odds) {
                this.odds = odds;
            }

            public String getQishu() {
                return qishu;
            }

            public void setQishu(String qishu) {
                this.qishu = qishu;
            }

            public String getBillNo() {
                return billNo;
            }

            public void setBillNo(String billNo) {
                this.billNo = billNo;
            }

            public String getWinlose() {
                return winlose;
            }

            public void setWinlose(String winlose) {
                this.winlose = winlose;
            }

            public String getValidamount() {
                return validamount;
            }

            public void setValidamount(String validamount) {
                this.validamount = validamount;
            }
        }

        /**
         * Query-side values, all Strings. page and pageLimit must be parsed before paging
         * arithmetic, and Integer.parseInt throws NumberFormatException on an empty or non-digit
         * value.
         */
        public static class ParamsBean {
            /**
             * The field keeps its underscore name, and the accessors follow it as getIs_js_time
             * and setIs_js_time.
             */
            private String is_js_time;
            private String startTime;
            private String key;
            private String page;
            private String pageLimit;
            private String siteId;
            private String liveId;
            /**
             * startTime/endTime and betTimeBegin/betTimeEnd are two independent pairs; nothing
             * here keeps one pair consistent with the other.
             */
            private String endTime;
            private String gameType;
            private String gameKind;
            private String betTimeBegin;
            private String betTimeEnd;
            private String username;

            public String getIs_js_time() {
                return is_js_time;
            }

            public void setIs_js_time(String is_js_time) {
                this.is_js_time = is_js_time;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getPage() {
                return page;
            }

            public void setPage(String page) {
                this.page = page;
            }

            public String getPageLimit() {
                return pageLimit;
            }

            public void setPageLimit(String pageLimit) {
                this.pageLimit = pageLimit;
            }

            public String getSiteId() {
                return siteId;
            }

            public void setSiteId(String siteId) {
                this.siteId = siteId;
            }

            public String getLiveId() {
                return liveId;
            }

            public void setLiveId(String liveId) {
                this.liveId = liveId;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getGameType() {
                return gameType;
            }

            public void setGameType(String gameType) {
                this.gameType = gameType;
            }

            public String getGameKind() {
                return gameKind;
            }

            public void setGameKind(String gameKind) {
                this.gameKind = gameKind;
            }

            public String getBetTimeBegin() {
                return betTimeBegin;
            }

            public void setBetTimeBegin(String betTimeBegin) {
                this.betTimeBegin = betTimeBegin;
            }

            public String getBetTimeEnd() {
                return betTimeEnd;
            }

            public void setBetTimeEnd(String betTimeEnd) {
                this.betTimeEnd = betTimeEnd;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }

        /**
         * All four totals, betCount included, are text; parse each before adding or comparing,
         * since string comparison is lexical and puts "100" before "20".
         */
        public static class TotalBean {
            private String betamount;
            private String betCount;
            private String winlose;
            private String validamount;

            public String getBetamount() {
                return betamount;
            }

            public void setBetamount(String betamount) {
                this.betamount = betamount;
            }

            public String getBetCount() {
                return betCount;
            }

            public void setBetCount(String betCount) {
                this.betCount = betCount;
            }

            public String getWinlose() {
                return winlose;
            }

            public void setWinlose(String winlose) {
                this.winlose = winlose;
            }

            public String getValidamount() {
                return validamount;
            }

            public void setValidamount(String validamount) {
                this.validamount = validamount;
            }
        }
    }
}
