/*
 * Static file helpers for the logging code: creating directories, reading a whole file into
 * memory, measuring a file two ways and turning a byte count into a readable size string.
 * getFileSizeStr chains getFileSize into formetFileSize. The two size methods differ on failure:
 * getFileSize gives 0 when the file can't be opened, getFileSize2 gives -1 when it doesn't exist.
 */
package com.lorretec.common.log;

import com.lorretec.common.util.IOUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.DecimalFormat;

public class FileUtil {
    public static boolean checkAndCreateDirs(String path) {
        File files = new File(path);
        if (!files.exists()) {
            // mkdirs also creates missing parents and returns false if creation fails; an existing
            // path returns true even if it is a regular file.
            return files.mkdirs();
        } else {
            return true;
        }
    }

    public static byte[] readFileContent(String fileName) throws IOException {
        BufferedInputStream inputStream = null;
        BufferedOutputStream outputStream = null;
        try {
            inputStream = new BufferedInputStream(new FileInputStream(
                    fileName));
            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
            outputStream = new BufferedOutputStream(byteStream);
            int size = -1;
            byte[] buffer = new byte[2048];
            // Copies in 2048-byte chunks until read returns -1 at end of file.
            while ((size = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, size);
            }
            // Flushing moves bytes still held in the BufferedOutputStream into byteStream; without
            // it toByteArray could miss the tail.
            outputStream.flush();
            byte[] content = byteStream.toByteArray();
            return content;
        } finally {
            try {
                // If opening the file threw, inputStream is still null; the NullPointerException
                // here is caught, so the original IOException still propagates.
                inputStream.close();
            } catch (Exception e1) {
            }
            try {
                outputStream.close();
            } catch (Exception e1) {
            }
        }
    }

    // 获取文件大小(字节)
    public static long getFileSize(String filePath) {
        File file = new File(filePath);
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            // available() on a freshly opened file is used as its size; a missing or unreadable
            // file raises an IOException and yields 0.
            return fis.available();
        } catch (IOException e) {
            return 0;
        } finally {
            IOUtil.closeInputStream(fis);
        }
    }

    // 获取文件大小，文件不存在时返回-1
    public static long getFileSize2(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            long s = file.length();
            return s;
        }
        return -1;
    }

    // 从路径中获取文件大小字符串显示类型
    public static String getFileSizeStr(String path) {
        String sizeStr = "0";
        try {
            // Any exception leaves the default "0", which has no unit suffix.
            sizeStr = formetFileSize(getFileSize(path));
        } catch (Exception e) {
        }
        return sizeStr;
    }

    /**
     * 转换文件大小 B,KB,MB,GB
     */
    public static String formetFileSize(long fileS) {
        // "#.00" always prints two decimals and no leading zero, so 0 bytes becomes ".00B".
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        // Thresholds are powers of 1024: 1048576 is 1024² and 1073741824 is 1024³; for example
        // 1536 bytes gives 1536/1024 = 1.5, printed "1.50KB".
        if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;
    }
}
