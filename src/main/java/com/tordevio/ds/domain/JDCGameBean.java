/*
 * Holds a ResultData subclass whose DataBean payload carries three strings, a nested ParamsBean
 * and a List of strings in url. ParamsBean holds three further strings. Everything is set and read
 * through plain accessors, and toString prints the payload together with its nested params and
 * list.
 */
package com.tordevio.ds.domain;

import java.io.Serializable;
import java.util.List;

public class JDCGameBean extends ResultData {

    /**
     * Null until setData is called, and toString then prints data=null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "JDCGameBean{" +
                "data=" + data +
                '}';
    }

    /**
     * Serializable along with ParamsBean, so the payload can go through Java serialization as long
     * as the url List implementation is serializable.
     */
    public static class DataBean implements Serializable {

        private String platformURL;
        private String clientType;
        private String lid;
        private ParamsBean params;
        /**
         * A list, not a single string; it is null until set, and its entries keep the order they
         * were given in.
         */
        private List<String> url;

        public String getPlatformURL() {
            return platformURL;
        }

        public void setPlatformURL(String platformURL) {
            this.platformURL = platformURL;
        }

        public String getClientType() {
            return clientType;
        }

        public void setClientType(String clientType) {
            this.clientType = clientType;
        }

        public String getLid() {
            return lid;
        }

        public void setLid(String lid) {
            this.lid = lid;
        }

        public ParamsBean getParams() {
            return params;
        }

        public void setParams(ParamsBean params) {
            this.params = params;
        }

        public List<String> getUrl() {
            return url;
        }

        public void setUrl(List<String> url) {
            this.url = url;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "platformURL='" + platformURL + '\'' +
                    ", clientType='" + clientType + '\'' +
                    ", lid='" + lid + '\'' +
                    ", params=" + params +
                    ", url=" + url +
                    '}';
        }

        /**
         * Static nested, so a ParamsBean can be built on its own and attached with setParams; all
         * three fields start as null.
         */
        public static class ParamsBean implements Serializable {

            private String r;
            private String param;
            private String encrypt;

            public String getR() {
                return r;
            }

            public void setR(String r) {
                this.r = r;
            }

            public String getParam() {
                return param;
            }

            public void setParam(String param) {
                this.param = param;
            }

            public String getEncrypt() {
                return encrypt;
            }

            public void setEncrypt(String encrypt) {
                this.encrypt = encrypt;
            }

            /**
             * Quotes each value, so a field that was never set prints as param='null'.
             */
            @Override
            public String toString() {
                return "ParamsBean{" +
                        "r='" + r + '\'' +
                        ", param='" + param + '\'' +
                        ", encrypt='" + encrypt + '\'' +
                        '}';
            }
        }
    }
}
