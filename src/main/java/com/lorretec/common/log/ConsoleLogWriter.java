/*
 * Forwards log records to the Android system log through one shared instance, choosing the
 * android.util.Log call by the level's numeric value; it holds no resources, so release does
 * nothing.
 */
package com.lorretec.common.log;

public class ConsoleLogWriter implements LogWriter {
    private ConsoleLogWriter() {
    }

    private static ConsoleLogWriter instance = new ConsoleLogWriter();

    /**
     * Package-private accessor for the instance built eagerly at class load; the private
     * constructor prevents any other instance.
     */
    static ConsoleLogWriter getInstance() {
        return instance;
    }

    @Override
    public void writeLog(Level level, String tag, String content) {
        // Values 1, 2, 4 and 8 map to debug, info, warn and error; any other value, such as 3,
        // hits default and is dropped with no output.
        switch (level.levelValue) {
            case 1: // debug
                android.util.Log.d(tag, content);
                break;
            case 2: // info
                android.util.Log.i(tag, content);
                break;
            case 4: // warn
                android.util.Log.w(tag, content);
                break;
            case 8: // error
                android.util.Log.e(tag, content);
                break;
            default:
                break;
        }
    }

    @Override
    public void release() {

    }
}
