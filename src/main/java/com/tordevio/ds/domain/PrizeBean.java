/*
 * Holds the prize list response: data wraps the prizes list, and each prize has an int id and an
 * int status plus strings for two times and two bonus values. Nothing is parsed or validated here,
 * so any checks on times, amounts or status fall to the code that reads these beans.
 */
package com.tordevio.ds.domain;

import java.util.List;

/**
 * 彩金列表（wallet/getPrize）。status 1..4，2 为可领取，领取后为 3
 */
public class PrizeBean extends ResultData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<PrizesBean> prizes;

        public List<PrizesBean> getPrizes() {
            return prizes;
        }

        public void setPrizes(List<PrizesBean> prizes) {
            this.prizes = prizes;
        }

        public static class PrizesBean {
            /**
             * An unset int id stays 0, so 0 cannot tell a missing id apart from a real one.
             */
            private int id;
            /**
             * Both times are kept as strings; this class does no parsing or comparison with the
             * current time.
             */
            private String addTime;
            private String endTime;
            /**
             * The bonus amount stays text, so it is shown as sent and must be parsed before any
             * sum.
             */
            private String bonusMoney;
            private String bonusMoneyCode;
            /**
             * An unset status stays 0, which lies outside 1..4 and matches none of the listed
             * states.
             */
            private int status;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getAddTime() {
                return addTime;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getBonusMoney() {
                return bonusMoney;
            }

            public void setBonusMoney(String bonusMoney) {
                this.bonusMoney = bonusMoney;
            }

            public String getBonusMoneyCode() {
                return bonusMoneyCode;
            }

            public void setBonusMoneyCode(String bonusMoneyCode) {
                this.bonusMoneyCode = bonusMoneyCode;
            }

            public int getStatus() {
                return status;
            }

            /**
             * Any int is accepted without a range check, so marking an entry as received locally
             * means setting 3 here.
             */
            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
