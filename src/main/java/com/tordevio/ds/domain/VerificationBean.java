/*
 * Carries a response whose payload is a nested DataBean, added on top of whatever ResultData
 * holds. Both classes are plain holders: setters store values as given and getters return them,
 * with no checks or conversion.
 */
package com.tordevio.ds.domain;

public class VerificationBean extends ResultData {

    /**
     * Stays null until setData is called, so callers must check it before calling getters on it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * All six fields are Strings and start null; values are kept exactly as set, with no parsing
     * of status, type or the code fields.
     */
    public static class DataBean {

        private String aliyunCode;
        private String isVarCode;
        private String status;
        private String type;
        private String varcode;
        private String varcodeId;

        public String getAliyunCode() {
            return aliyunCode;
        }

        public String getIsVarCode() {
            return isVarCode;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public String getVarcode() {
            return varcode;
        }

        public String getVarcodeId() {
            return varcodeId;
        }

        public void setAliyunCode(String aliyunCode) {
            this.aliyunCode = aliyunCode;
        }

        public void setIsVarCode(String isVarCode) {
            this.isVarCode = isVarCode;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setVarcode(String varcode) {
            this.varcode = varcode;
        }

        public void setVarcodeId(String varcodeId) {
            this.varcodeId = varcodeId;
        }
    }
}
