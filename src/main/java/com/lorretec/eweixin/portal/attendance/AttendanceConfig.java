/*
 * Holds attendance settings as a plain mutable bean: one nested AttendBean carrying a flag and a
 * start and end time, with getters, setters and a toString that prints the nested bean.
 */
package com.lorretec.eweixin.portal.attendance;

/**
 * 考勤配置
 */
public class AttendanceConfig {
    /**
     * Null until setAttend is called; toString then prints attend=null.
     */
    private AttendBean attend;

    @Override
    public String toString() {
        return "AttendanceConfig{" +
                "attend=" + attend +
                '}';
    }

    public AttendBean getAttend() {
        return attend;
    }

    public void setAttend(AttendBean attend) {
        this.attend = attend;
    }

    public static class AttendBean {
        /**
         * Defaults to false when never set. Both times are kept as raw strings with no parsing or
         * range check, so their format is whatever the setter receives.
         */
        private boolean fdSpeedAttend;
        private String fdSpeedStartTime;
        private String fdSpeedEndTime;

        @Override
        public String toString() {
            return "AttendBean{" +
                    "fdSpeedAttend=" + fdSpeedAttend +
                    ", fdSpeedStartTime='" + fdSpeedStartTime + '\'' +
                    ", fdSpeedEndTime='" + fdSpeedEndTime + '\'' +
                    '}';
        }

        public boolean isFdSpeedAttend() {
            return fdSpeedAttend;
        }

        public void setFdSpeedAttend(boolean fdSpeedAttend) {
            this.fdSpeedAttend = fdSpeedAttend;
        }

        public String getFdSpeedStartTime() {
            return fdSpeedStartTime;
        }

        public void setFdSpeedStartTime(String fdSpeedStartTime) {
            this.fdSpeedStartTime = fdSpeedStartTime;
        }

        public String getFdSpeedEndTime() {
            return fdSpeedEndTime;
        }

        public void setFdSpeedEndTime(String fdSpeedEndTime) {
            this.fdSpeedEndTime = fdSpeedEndTime;
        }
    }
}
