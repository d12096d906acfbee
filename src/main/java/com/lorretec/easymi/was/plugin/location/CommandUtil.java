/*
 * Reads Android system properties through reflection behind a lazily created singleton, and holds
 * a helper that reads a buffered stream into a string.
 */
package com.lorretec.easymi.was.plugin.location;

import java.io.BufferedInputStream;

public class CommandUtil {
    private CommandUtil() {
    }

    public static final CommandUtil getSingleInstance() {
        return SingletonHolder.INSTANCE;
    }


    /**
     * The holder class is loaded only on the first getSingleInstance call, so INSTANCE is created
     * once without explicit locking.
     */
    private static class SingletonHolder {
        private static final CommandUtil INSTANCE = new CommandUtil();
    }


    /**
     * Calls SystemProperties.get(String) reflectively; any failure, including the class or method
     * being unavailable, yields null.
     */
    public String getProperty(String property) {
        String str = null;
        try {
            Class<?> clszz = Class.forName("android.os.SystemProperties");
            Object object = clszz.getMethod("get", String.class).invoke(null, property);
            if (object != null) {
                str = (String) object;
            }
        } catch(Throwable th){
            str = null;
        }

        return str;
    }




    private static String getStrFromBufferInputSteam(BufferedInputStream bis) {
        if (null == bis) {
            return "";
        }
        // Reads 512-byte chunks decoded with the platform default charset; the loop ends once a
        // read returns fewer than 512 bytes (including -1 at end of stream) or throws.
        int bufferSize = 512;
        byte[] buffer = new byte[bufferSize];
        StringBuilder result = new StringBuilder();
        while (true) {
            int read = 0;
            try {
                read = bis.read(buffer);
                if (read > 0) {
                    result.append(new String(buffer, 0, read));
                }
            } catch (Exception e) {
                break;
            }

            if (read < bufferSize) {
                break;
            }
        }
        return result.toString();
    }
}
