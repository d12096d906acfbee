/*
 * Holds one mobile data traffic row: the day key groups samples, time tells when the sample was
 * taken and size gives its byte count. All values are stored without checks.
 */
package com.lorretec.easymi.engine.tran_db;

/**
 * One mobile traffic sample (table m_data of the engine database).
 */
public class MobileData {
    public MobileData() {
    }

    /**
     * Fills all three columns at once. The no-argument constructor leaves day_index null and both
     * numbers zero.
     */
    public MobileData(String day_index, long time, long size) {
        this.day_index = day_index;
        this.time = time;
        this.size = size;
    }

    /** 日期键，8位“yyyyMMdd” */
    private String day_index;
    /** 采样时间(ms) */
    private long time;
    /** 流量字节数 */
    private long size;

    public String getDay_index() {
        return day_index;
    }

    public void setDay_index(String day_index) {
        this.day_index = day_index;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

}
