/*
 * Wraps a list of DataBean entries in a ResultData subtype; each entry holds four strings, stored
 * as received. The list is held by reference, so a caller that later changes the list it passed to
 * setData, or got from getData, changes this bean too.
 */
package com.tordevio.ds.domain;

import java.util.List;

/**
 * 公告内容
 */
public class NoticeBean extends ResultData {

    /**
     * Null, not empty, until set, so callers iterating it must check for null first.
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
        return "NoticeBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {

        private String noteContent;
        private String noteTitle;
        /**
         * addTime is a String, so no date parsing or range check happens here; callers that
         * compare times must parse it.
         */
        private String addTime;
        private String noteType;


        public String getAddTime() {
            return addTime;
        }

        public String getNoteContent() {
            return noteContent;
        }

        public String getNoteTitle() {
            return noteTitle;
        }

        public String getNoteType() {
            return noteType;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public void setNoteContent(String noteContent) {
            this.noteContent = noteContent;
        }

        public void setNoteTitle(String noteTitle) {
            this.noteTitle = noteTitle;
        }

        public void setNoteType(String noteType) {
            this.noteType = noteType;
        }

        @Override
        public String toString() {
            // Prints fields in declaration order; a null field prints as 'null' inside the quotes.
            return "DataBean{" +
                    "noteContent='" + noteContent + '\'' +
                    ", noteTitle='" + noteTitle + '\'' +
                    ", addTime='" + addTime + '\'' +
                    ", noteType='" + noteType + '\'' +
                    '}';
        }
    }
}
