/*
 * Wraps a list of BetRecordTwoBean summaries in a ResultData subclass, with accessors and a
 * toString that prints the list.
 */
package com.tordevio.ds.domain;

import java.util.ArrayList;
import java.util.List;

public class BetRecordTwoTopBean extends ResultData{
    /**
     * Starts as an empty ArrayList, so getRecordTwoBeans never returns null unless
     * setRecordTwoBeans is given null; the setter replaces the list rather than copying it.
     */
    private List<BetRecordTwoBean> recordTwoBeans=new ArrayList<>();

    public List<BetRecordTwoBean> getRecordTwoBeans() {
        return recordTwoBeans;
    }

    public void setRecordTwoBeans(List<BetRecordTwoBean> recordTwoBeans) {
        this.recordTwoBeans = recordTwoBeans;
    }

    @Override
    public String toString() {
        return "BetRecordTwoTopBean{" +
                "recordTwoBeans=" + recordTwoBeans +
                '}';
    }
}
