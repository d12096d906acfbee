/*
 * Holds one attendance detail result as a mutable bean tree: a status code plus a DatasBean that
 * carries sign and start times, a limit, and lists of location and Wi-Fi entries. Every level
 * exposes plain getters and setters with no checks, and toString chains down through the nested
 * beans so one call renders the whole tree.
 */
package com.lorretec.eweixin.portal.attendance;

import java.util.List;

/**
 * 考勤详细数据
 */
public class AttendanceInfoBean {
    /**
     * Primitive int, so an unset status reads as 0 rather than null; datas stays null until
     * setDatas is called.
     */
    private int status;
    private DatasBean datas;

    @Override
    public String toString() {
        return "AttendanceInfoBean{" +
                "status=" + status +
                ", datas=" + datas +
                '}';
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class DatasBean {
        private String fdCategoryId;
        private int fdStatus;
        private String fdSignTime;
        private String fdStartTime;
        /**
         * A limit at the DatasBean level; each FdLocationsBean carries its own separate fdLimit,
         * and nothing here links or compares the two.
         */
        private int fdLimit;
        /**
         * Both lists are null until set, and the setters store the caller's list itself, so later
         * changes to that list show through the getters.
         */
        private List<FdLocationsBean> fdLocations;
        private List<FdWifisBean> fdWifis;

        @Override
        public String toString() {
            // Lists are rendered by List.toString, which calls each element's toString.
            // FdWifisBean does not override toString, so its entries appear in Object's default
            // class-name-and-hash form, while null lists print as null.
            return "DatasBean{" +
                    "fdCategoryId='" + fdCategoryId + '\'' +
                    ", fdStatus=" + fdStatus +
                    ", fdSignTime='" + fdSignTime + '\'' +
                    ", fdStartTime='" + fdStartTime + '\'' +
                    ", fdLimit=" + fdLimit +
                    ", fdLocations=" + fdLocations +
                    ", fdWifis=" + fdWifis +
                    '}';
        }

        public String getFdCategoryId() {
            return fdCategoryId;
        }

        public void setFdCategoryId(String fdCategoryId) {
            this.fdCategoryId = fdCategoryId;
        }

        public int getFdStatus() {
            return fdStatus;
        }

        public void setFdStatus(int fdStatus) {
            this.fdStatus = fdStatus;
        }

        public String getFdSignTime() {
            return fdSignTime;
        }

        public void setFdSignTime(String fdSignTime) {
            this.fdSignTime = fdSignTime;
        }

        public String getFdStartTime() {
            return fdStartTime;
        }

        public void setFdStartTime(String fdStartTime) {
            this.fdStartTime = fdStartTime;
        }

        public int getFdLimit() {
            return fdLimit;
        }

        public void setFdLimit(int fdLimit) {
            this.fdLimit = fdLimit;
        }

        public List<FdLocationsBean> getFdLocations() {
            return fdLocations;
        }

        public void setFdLocations(List<FdLocationsBean> fdLocations) {
            this.fdLocations = fdLocations;
        }

        public List<FdWifisBean> getFdWifis() {
            return fdWifis;
        }

        public void setFdWifis(List<FdWifisBean> fdWifis) {
            this.fdWifis = fdWifis;
        }

        public static class FdLocationsBean {
            private String fdLocation;
            /**
             * Coordinates are kept as one unparsed string, not split into separate numbers.
             */
            private String fdLatLng;
            private int fdLimit;

            @Override
            public String toString() {
                return "FdLocationsBean{" +
                        "fdLocation='" + fdLocation + '\'' +
                        ", fdLatLng='" + fdLatLng + '\'' +
                        ", fdLimit=" + fdLimit +
                        '}';
            }

            public int getFdLimit() {
                return fdLimit;
            }

            public void setFdLimit(int fdLimit) {
                this.fdLimit = fdLimit;
            }

            public String getFdLocation() {
                return fdLocation;
            }

            public void setFdLocation(String fdLocation) {
                this.fdLocation = fdLocation;
            }

            public String getFdLatLng() {
                return fdLatLng;
            }

            public void setFdLatLng(String fdLatLng) {
                this.fdLatLng = fdLatLng;
            }
        }

        /**
         * Name and MAC are plain strings with no format check; empty or null values are stored as
         * given.
         */
        public static class FdWifisBean {
            private String fdName;
            private String fdMac;

            public String getFdName() {
                return fdName;
            }

            public void setFdName(String fdName) {
                this.fdName = fdName;
            }

            public String getFdMac() {
                return fdMac;
            }

            public void setFdMac(String fdMac) {
                this.fdMac = fdMac;
            }
        }
    }
}
