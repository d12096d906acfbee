/*
 * Process-wide clock that, once started, derives wall-clock milliseconds from the monotonic
 * elapsed-realtime counter, so later changes to the system time do not shift it, and tags each
 * start with an ID.
 */
package com.lorretec.easymi.engine.modal.clock;

import android.os.SystemClock;

import java.util.Random;

public class Clock {

    private static Clock instance = new Clock();

    private long clockStartElapsedRealtime;

    private long clockStartTime;

    private String id;

    // 单例
    private Clock() {
    }

    public static Clock getInstance() {
        return instance;
    }

    public void start() {
        clockStartElapsedRealtime = SystemClock.elapsedRealtime();
        clockStartTime = System.currentTimeMillis();
        // The ID is the start time in milliseconds followed by a random number from 0 to 998.
        id = new StringBuffer().append(clockStartTime).append(new Random().nextInt(999)).toString();
    }

    public Long now() {
        // Before start() there is no ID, so 0 is returned.
        if (id == null) {
            return 0L;
        } else {
            long nowElapesRealtime = SystemClock.elapsedRealtime();
            return clockStartTime + (nowElapesRealtime - clockStartElapsedRealtime);
        }

    }

    public String getID() {
        return id;
    }
}
