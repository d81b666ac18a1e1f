/*
 * Holds version details for two platforms: one IOSBean and one AndroidBean, each with note,
 * minVersion, must, version and url as Strings. The two nested classes have the same five fields
 * and accessors but share no type, so code handling both must treat each separately. Every value
 * is text, and comparing version or minVersion as plain strings is lexical: "1.10" sorts before
 * "1.9".
 */
package com.tordevio.ds.domain;

public class CheckVersionBean extends ResultData {

    /**
     * The fields are named iOS and Android exactly as written, while the accessors are
     * getIOS/setIOS and getAndroid/setAndroid; either platform may be null until set.
     */
    private IOSBean iOS;
    private AndroidBean Android;

    public AndroidBean getAndroid() {
        return Android;
    }

    public IOSBean getIOS() {
        return iOS;
    }

    public void setAndroid(AndroidBean Android) {
        this.Android = Android;
    }

    public void setIOS(IOSBean iOS) {
        this.iOS = iOS;
    }

    @Override
    public String toString() {
        // Delegates to each nested toString and prints null for a platform that was never set.
        return "CheckVersionBean{" +
                "iOS=" + iOS +
                ", Android=" + Android +
                '}';
    }

    public static class IOSBean {
        @Override
        public String toString() {
            return "IOSBean{" +
                    "note='" + note + '\'' +
                    ", minVersion='" + minVersion + '\'' +
                    ", must='" + must + '\'' +
                    ", version='" + version + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }

        public String getNote() {
            return note;
        }

        public String getMinVersion() {
            return minVersion;
        }

        /**
         * must is a String rather than a boolean, so callers decide how to read its text.
         */
        public String getMust() {
            return must;
        }

        public String getVersion() {
            return version;
        }

        public String getUrl() {
            return url;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setMinVersion(String minVersion) {
            this.minVersion = minVersion;
        }

        public void setMust(String must) {
            this.must = must;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * These fields come after the accessors; in Java that order has no effect, since methods
         * may use fields declared later in the class.
         */
        private String note;
        private String minVersion;
        private String must;
        private String version;
        private String url;
    }

    public static class AndroidBean {
        private String note;
        private String minVersion;
        private String must;
        private String version;
        private String url;

        @Override
        public String toString() {
            return "AndroidBean{" +
                    "note='" + note + '\'' +
                    ", minVersion='" + minVersion + '\'' +
                    ", must='" + must + '\'' +
                    ", version='" + version + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setMinVersion(String minVersion) {
            this.minVersion = minVersion;
        }

        public void setMust(String must) {
            this.must = must;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getNote() {
            return note;
        }

        public String getMinVersion() {
            return minVersion;
        }

        public String getMust() {
            return must;
        }

        public String getVersion() {
            return version;
        }

        public String getUrl() {
            return url;
        }
    }
}
