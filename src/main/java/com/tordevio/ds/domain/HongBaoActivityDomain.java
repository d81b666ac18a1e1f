/*
 * Holds a ResultData subclass with one DataBean payload: an int cTime and a single ListBean.
 * Despite its name, ListBean is one object, not a collection, and holds one reference to a
 * HongbaoBean and one to an EggBean. The two leaf types share name, tag, status and two start/end
 * pairs, but HongbaoBean stores the times as long and adds ulevel, while EggBean stores them as
 * int. toString chains from the top bean through every nested object.
 */
package com.tordevio.ds.domain;

public class HongBaoActivityDomain extends ResultData {

    /**
     * Null until setData is called, so a call such as getData().getList() must be guarded.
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
        return "HongBaoActivityDomain{" +
                "data=" + data +
                '}';
    }

    /**
     * None of the nested classes in this file implement Serializable, so they cannot go through
     * Java serialization as they stand.
     */
    public static class DataBean {

        private int cTime;
        private ListBean list;

        /**
         * The accessors spell CTime with a capital C, so JavaBeans introspection names the
         * property CTime: Introspector keeps a name unchanged when its first two letters are both
         * capitals.
         */
        public int getCTime() {
            return cTime;
        }

        public void setCTime(int cTime) {
            this.cTime = cTime;
        }

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "cTime=" + cTime +
                    ", list=" + list +
                    '}';
        }

        /**
         * A single container object, not a List; hongbao and egg are one reference each, and
         * either may be null.
         */
        public static class ListBean {

            private HongbaoBean hongbao;
            private EggBean egg;

            public HongbaoBean getHongbao() {
                return hongbao;
            }

            public void setHongbao(HongbaoBean hongbao) {
                this.hongbao = hongbao;
            }

            public EggBean getEgg() {
                return egg;
            }

            public void setEgg(EggBean egg) {
                this.egg = egg;
            }

            /**
             * Prints both children through their own toString, or null for a child that was not
             * set, e.g. ListBean{hongbao=null, egg=null} for an empty container.
             */
            @Override
            public String toString() {
                return "ListBean{" +
                        "hongbao=" + hongbao +
                        ", egg=" + egg +
                        '}';
            }

            /**
             * Times are long here, so values past the int range, such as 2147483648, still fit.
             */
            public static class HongbaoBean {

                /**
                 * picStartTime with picEndTime and startTime with endTime form two separate
                 * ranges; nothing here checks that a start is at or before its end.
                 */
                private long picStartTime;
                private String name;
                private long startTime;
                private String tag;
                private String ulevel;
                private long endTime;
                private long picEndTime;
                /**
                 * status is a plain int with no fixed set of values in this class; it reads 0 when
                 * never set.
                 */
                private int status;

                public long getPicStartTime() {
                    return picStartTime;
                }

                public void setPicStartTime(long picStartTime) {
                    this.picStartTime = picStartTime;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public long getStartTime() {
                    return startTime;
                }

                public void setStartTime(long startTime) {
                    this.startTime = startTime;
                }

                public String getTag() {
                    return tag;
                }

                public void setTag(String tag) {
                    this.tag = tag;
                }

                public long getEndTime() {
                    return endTime;
                }

                public void setEndTime(long endTime) {
                    this.endTime = endTime;
                }

                public long getPicEndTime() {
                    return picEndTime;
                }

                public void setPicEndTime(long picEndTime) {
                    this.picEndTime = picEndTime;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public String getUlevel() {
                    return ulevel;
                }

                public void setUlevel(String ulevel) {
                    this.ulevel = ulevel;
                }

                /**
                 * Prints each time as a plain decimal number, so a time that was never set shows
                 * as 0, for example startTime=0.
                 */
                @Override
                public String toString() {
                    return "HongbaoBean{" +
                            "picStartTime=" + picStartTime +
                            ", name='" + name + '\'' +
                            ", startTime=" + startTime +
                            ", tag='" + tag + '\'' +
                            ", endTime=" + endTime +
                            ", picEndTime=" + picEndTime +
                            ", status=" + status +
                            '}';
                }
            }

            /**
             * Has the same fields as HongbaoBean minus ulevel, but every time is an int, so it
             * holds at most 2147483647; code that copies times from HongbaoBean must cast long to
             * int explicitly.
             */
            public static class EggBean {

                /**
                 * Both range pairs are independent ints, and no ordering between a start and its
                 * end is enforced.
                 */
                private int picStartTime;
                private String name;
                private int startTime;
                private String tag;
                private int endTime;
                private int picEndTime;
                /**
                 * status defaults to 0, the same as a missing value, as in HongbaoBean.
                 */
                private int status;

                public int getPicStartTime() {
                    return picStartTime;
                }

                public void setPicStartTime(int picStartTime) {
                    this.picStartTime = picStartTime;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getStartTime() {
                    return startTime;
                }

                public void setStartTime(int startTime) {
                    this.startTime = startTime;
                }

                public String getTag() {
                    return tag;
                }

                public void setTag(String tag) {
                    this.tag = tag;
                }

                public int getEndTime() {
                    return endTime;
                }

                public void setEndTime(int endTime) {
                    this.endTime = endTime;
                }

                public int getPicEndTime() {
                    return picEndTime;
                }

                public void setPicEndTime(int picEndTime) {
                    this.picEndTime = picEndTime;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                @Override
                public String toString() {
                    return "EggBean{" +
                            "picStartTime=" + picStartTime +
                            ", name='" + name + '\'' +
                            ", startTime=" + startTime +
                            ", tag='" + tag + '\'' +
                            ", endTime=" + endTime +
                            ", picEndTime=" + picEndTime +
                            ", status=" + status +
                            '}';
                }
            }
        }
    }
}
