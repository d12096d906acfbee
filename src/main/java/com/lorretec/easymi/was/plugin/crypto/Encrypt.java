/*
 * Scrambles only the first key.length bytes of a file by XOR with the key and leaves the rest as
 * it is. It can do this while copying to a new file or in place on an existing file. XOR with the
 * same key undoes itself, so running either method again with that key restores the original head.
 */
package com.lorretec.easymi.was.plugin.crypto;

import android.util.Log;

import com.lorretec.easymi.was.plugin.FilePathParser;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class Encrypt {
    private static String TAG = "Encrypt";

    //原始数据文件和加密后文件，异或后的key
    public static void getEncryptDates(String originFile, String outputFile,
                                       byte[] key) throws IOException {
        // 生成目标文件
        File file = new File(outputFile);

        // A missing output file is created together with its parent directories; an existing one
        // is overwritten by the FileOutputStream below.
        if (!file.exists()) {
            Log.i(TAG, "The outputFile does not exite,so we make a new File!");

            //判断下目录文件是否存在
            FilePathParser.createDirs(file.getParentFile().toString());
            file.createNewFile();

        }


        // 生产文件输入输出流对象
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;

        try {
            bis = new BufferedInputStream(new FileInputStream(originFile));
            bos = new BufferedOutputStream(new FileOutputStream(outputFile));

            byte[] buffer = new byte[2048];
            int readCount = 0;
            // 只对文件开头的key.length个字节做异或运算
            int num = 0;
            // num counts the key bytes used so far and carries over between reads, so a head that
            // spans several reads is still XORed in order. Once num reaches key.length, every
            // later buffer is copied unchanged. Example: a 3-byte key on a 10-byte file XORs bytes
            // 0 to 2 with key[0] to key[2] and copies bytes 3 to 9. An empty key gives a plain
            // copy.
            while ((readCount = bis.read(buffer)) != -1) {
                if (num < key.length) {
                    for (int i = 0; i < readCount; i++) {
                        buffer[i] ^= key[num];
                        num++;
                        if (num >= key.length) {
                            break;
                        }
                    }
                }
                bos.write(buffer, 0, readCount);
            }
            bos.flush();

        } finally {
            // 关闭流对象
            try {
                // Failures while closing are ignored, and so is a stream still null because
                // opening failed.
                bis.close();
            } catch (Exception e) {

            }
            try {
                bos.close();
            } catch (Exception e) {

            }
        }

    }

    /**
     * The in-place variant reads up to key.length bytes from offset 0, XORs byte i with key[i],
     * and writes them back at offset 0. A missing file is skipped silently. A file shorter than
     * the key has all its bytes XORed: a 2-byte file with a 4-byte key uses only key[0] and
     * key[1].
     */
    public static void confuseFileHead(String destFilePath, byte[] key) throws Exception {
        File file = new File(destFilePath);
        if (!file.exists()) {
            return;
        }
        RandomAccessFile rf = null;
        try {
            //读写模式打开文件
            rf = new RandomAccessFile(file, "rw");
            //取文件头
            rf.seek(0L);
            //取key.length个字节,或取整个文件
            byte[] head = (rf.length() < key.length) ? new byte[(int) rf.length()] : new byte[key.length];
            //取文件头
            rf.read(head);
            //混淆文件头
            byte[] newContent = new byte[head.length];
            for (int i = 0; i < head.length; i++) {
                newContent[i] = (byte) (head[i] ^ key[i]);
            }
            //指针定位到0并注入混淆后的文件头
            rf.seek(0L);
            rf.write(newContent);
        } finally {
            if (rf != null) {
                try {
                    rf.close();
                } catch (Exception e) {
                }
            }
        }
    }
}
