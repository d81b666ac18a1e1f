/*
 * Carries a ResultData subtype with an agentRegister string and a list of ProtectBean entries,
 * each holding a title, tags, an int status and a notice. Both classes are plain holders whose
 * accessors store and return references as given. Their toString methods nest, so printing the
 * outer bean also prints every entry.
 */
package com.tordevio.ds.domain;

import java.io.Serializable;
import java.util.ArrayList;

public class ProtectStatuListBean extends ResultData {

    /**
     * Fixed so that Java serialization of this class keeps matching stream versions after
     * unrelated edits to the class.
     */
    private static final long serialVersionUID = -5991470480739723273L;
    /**
     * Starts at "1" on every new instance and stays so until setAgentRegister replaces it.
     */
    private String agentRegister = "1";
    /**
     * Null until setProtectBeans is called; getProtectBeans hands back this same list, so changes
     * made through it show here.
     */
    private ArrayList<ProtectStatuListBean.ProtectBean> protectBeans;

    public String getAgentRegister() {
        return agentRegister;
    }

    public ArrayList<ProtectStatuListBean.ProtectBean> getProtectBeans() {
        return protectBeans;
    }

    public void setAgentRegister(String agentRegister) {
        this.agentRegister = agentRegister;
    }

    public void setProtectBeans(ArrayList<ProtectStatuListBean.ProtectBean> protectBeans) {
        this.protectBeans = protectBeans;
    }

    /**
     * Prints only the two fields declared here and no state of ResultData, since super.toString()
     * is not called.
     */
    @Override
    public String toString() {
        return "ProtectStatuListBean{" +
                "protectBeans=" + protectBeans +
                ", agentRegister='" + agentRegister + '\'' +
                '}';
    }

    public static class ProtectBean implements Serializable {

        private String title;
        private String tags;
        /**
         * Reads 0 until setStatus is called, which looks the same as a real 0.
         */
        private int status;
        private String notice;

        public String getNotice() {
            return notice;
        }

        public int getStatus() {
            return status;
        }

        public String getTags() {
            return tags;
        }

        public String getTitle() {
            return title;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            return "ProtectBean{" +
                    "title='" + title + '\'' +
                    ", tags='" + tags + '\'' +
                    ", status=" + status +
                    ", notice='" + notice + '\'' +
                    '}';
        }
    }
}
