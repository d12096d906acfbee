/*
 * Provides static helpers for the beacon parser that encode bytes as uppercase hex and join two
 * bytes into an unsigned 16-bit value.
 */
package com.lorretec.easymi.was.plugin.device;

public class IBeaconUtil {

    /**
     * 十六进制字符表
     */
    private static final byte[] hex = "0123456789ABCDEF".getBytes();
    
    /**
     * 将字节数组转化成16进制形式的字符串
     */
    public static String BytesToHexString(byte[] b) {
        if (b == null) {
            return null;
        }
        byte[] buff = new byte[2 * b.length];
        for (int i = 0; i < b.length; i++) {
            // Masking after the shift drops sign extension, so (byte)0xA5 gives "A5"; empty input
            // gives "".
            buff[2 * i] = hex[(b[i] >> 4) & 0x0f];
            buff[2 * i + 1] = hex[b[i] & 0x0f];
        }
        return new String(buff);
    }
    
    /**
     * 由高低两个字节组成无符号16位整数
     */
    public static int buildUint16(byte msb, byte lsb) {
        // Masking turns signed bytes into 0 to 255, so msb -1 and lsb 0x10 give 65296.
        return ((0x00ff & msb) << 8) + (0x00ff & lsb);
    }
}
