/*
 * Extracts every entry of a zip archive into a destination directory in archive order, creating
 * folders as needed. The entry name is appended to the destination path. Closing the streams is
 * handed to FileUtil helpers in finally blocks.
 */
package com.lorretec.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipTools
{
    public static void UnZipFolder(String zipFile,String dest) throws Exception
    {
        ZipInputStream inZip = null;
        try
        {
            inZip = new ZipInputStream(new FileInputStream(zipFile));
            ZipEntry zipEntry;
            String szName = "";
            while ((zipEntry = inZip.getNextEntry()) != null)
            {
                szName = zipEntry.getName();
                // A name containing "../" ends the whole extraction at once without an exception,
                // and entries already written stay on disk.
                if(szName.contains("../"))
                {
                    return;
                }

                if (zipEntry.isDirectory())
                {
                    //获取部件的文件夹名
                    new File(dest + File.separator + szName).mkdirs();
                }
                else
                {
                    File file = new File(dest + File.separator + szName);
                    if (file.getParentFile() != null)
                    {
                        // Parent folders are made here because a file entry may come before its
                        // directory entry, or have none at all.
                        file.getParentFile().mkdirs();
                    }
                    file.createNewFile();
                    FileOutputStream out = null;
                    try{
                        // 获取文件的输出流
                        out = new FileOutputStream(file);
                        int len;
                        byte[] buffer = new byte[1024];
                        // 读取（字节）字节到缓冲区
                        while ((len = inZip.read(buffer)) != -1)
                        {
                            // 从缓冲区（0）位置写入（字节）字节
                            out.write(buffer, 0, len);
                        }
                        out.flush();
                    }finally {
                        FileUtil.closeOutputStream(out);
                    }
                }
            }
        }
        finally {
            FileUtil.closeInputStream(inZip);
        }
    }
}
