/*
 * Classifies a dotted IPv4 string as private or loopback by parsing its four octets.
 */
package com.lorretec.common.util;

/**
 * IP地址判断
 */
public class IPUtil {

    /**
     * 是否内网IPv4地址：10.0.0.0/8、172.16.0.0/12、192.168.0.0/16、127.0.0.0/8
     */
    public static boolean isInnerIP(String ip) {
        if (ip == null) {
            return false;
        }
        String[] parts = ip.trim().split("\\.");
        if (parts.length != 4) {
            return false;
        }
        int[] b = new int[4];
        try {
            for (int i = 0; i < 4; i++) {
                b[i] = Integer.parseInt(parts[i]);
                if (b[i] < 0 || b[i] > 255) {
                    return false;
                }
            }
        } catch (NumberFormatException e) {
            return false;
        }
        return b[0] == 10
                || (b[0] == 172 && b[1] >= 16 && b[1] <= 31)
                || (b[0] == 192 && b[1] == 168)
                || b[0] == 127;
    }
}
