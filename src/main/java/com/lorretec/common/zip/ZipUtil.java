/*
 * Extracts a ZIP archive file into a directory, and packs a file or a directory tree into a new
 * ZIP archive, reporting start, progress, end and failure to an optional ZipInterface listener.
 * Extraction streams entries one by one and stops at the first entry whose resolved path falls
 * outside the target directory. With a listener, it first counts the entries in a separate pass,
 * so progress is entries done over entries total. Packing walks the source recursively through
 * zipFiles, naming entries by their path below the source directory. Packing progress is measured
 * by the byte lengths of the top-level children.
 */
package com.lorretec.common.zip;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.IOUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * ZIP解压缩帮助类
 * 如果需要监听解压缩进度,传递ZipInterface 实体类
 */

public class ZipUtil {

    private static String TAG = "zipUtil";

    /**
     * 文件不存在时创建其父目录
     *
     * @param directory
     * @return 是否创建成功
     */
    private static boolean checkAndCreateParentDirs(File directory) {
        // An existing path returns true without touching its parent; otherwise the result is that
        // of mkdirs, which is also false when the parent already exists, and callers ignore the
        // result.
        if (!directory.exists()) {
            return directory.getParentFile().mkdirs();
        }
        return true;
    }

    /**
     * 判断目标文件是否位于解压目录内
     *
     * @param directory 解压目录
     * @param target    目标文件
     * @return 是否位于解压目录内
     */
    private static boolean isInsideDirectory(String directory, File target) throws IOException {
        String base = new File(directory + File.separator).getCanonicalPath();
        String path = target.getCanonicalPath();
        // Appending the separator keeps a sibling such as /data/out2 from passing for base
        // /data/out; getCanonicalPath resolves ".." and symbolic links first, so an entry like
        // a/../../x resolves above the base and fails.
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return path.equals(base) || path.startsWith(prefix);
    }

    /**
     * 解压缩功能
     *
     * @param zipFile       要解压缩的源文件
     * @param directory     解压后的目录
     * @param unzipListener 解压缩，对外交互接口
     * @throws Exception
     */
    public static void unzip(String zipFile, String directory, ZipInterface unzipListener) throws Exception {
        ZipInputStream inZip = null;
        // Boxed floats make the progress ratio a float division rather than an integer one that
        // would truncate to 0 until the last entry.
        Float totalSize = 0f;
        Float finishSize = 0f;
        int progress = 0;
        try {
            inZip = new ZipInputStream(new FileInputStream(zipFile));
            ZipEntry zipEntry = null;
            if (unzipListener != null) {
                unzipListener.onStartTask();
                // The count comes from a second, complete read of the archive before extraction
                // starts, so large archives are read twice when a listener is given.
                totalSize = getZipEntryCount(zipFile);
            } else {
                totalSize = 1.0f;
            }
            while ((zipEntry = inZip.getNextEntry()) != null) {
                ++finishSize;
                if (unzipListener != null) {
                    // Example: an archive of 4 entries reports 25, 50, 75 and 100 as each entry is
                    // reached, before that entry is written.
                    progress = (int) ((finishSize / totalSize) * 100);
                    unzipListener.onProgress(progress);
                    Log.debug(TAG, "" + totalSize);
                    Log.debug(TAG, "" + finishSize);
                    Log.debug(TAG, "" + progress);
                }
                String fileName = zipEntry.getName();
                // Besides the literal "../" test, the canonical-path test catches traversal
                // through absolute names, backslashes or links that the string test misses.
                if (fileName.contains("../")
                        || !isInsideDirectory(directory, new File(directory + File.separator + fileName))) {
                    if (unzipListener != null)
                        unzipListener.onFailed(990);
                    // Returning here ends the whole extraction: entries already written stay on
                    // disk, and onEnd is not called.
                    return;
                }
                if (zipEntry.isDirectory()) {
                    File folder = new File(directory + File.separator + fileName);
                    folder.mkdirs();
                } else {
                    File file = new File(directory + File.separator + fileName);
                    // Parent folders are created here because an archive may list a file before
                    // its folder entry, or have no folder entries at all.
                    checkAndCreateParentDirs(file);
                    file.createNewFile();
                    // 获取文件的输出流
                    FileOutputStream outputStream = null;
                    try {
                        outputStream = new FileOutputStream(file);
                        // The read loop relies on read returning -1 at the end of the current
                        // entry, after which getNextEntry moves on to the next one.
                        int len;
                        byte[] buffer = new byte[1024];
                        // 读取（字节）字节到缓冲区
                        while ((len = inZip.read(buffer)) != -1) {
                            // 从缓冲区（0）位置写入（字节）字节
                            outputStream.write(buffer, 0, len);
                        }
                        outputStream.flush();
                    } finally {
                        FileUtil.closeOutputStream(outputStream);
                    }
                }
            }
            if (unzipListener != null)
                unzipListener.onEnd(1);
        } catch (Exception e) {
            // The listener receives code 1 and the exception is still rethrown, so callers must
            // handle it either way; the finally block closes the stream in both cases.
            if (unzipListener != null) {
                unzipListener.onFailed(1);
            }
            throw e;
        } finally {
            FileUtil.closeInputStream(inZip);
        }
    }

    /**
     * 解压缩一个文件(只支持zip压缩包）
     *
     * @param zipFile   压缩文件
     * @param directory 解压目录
     * @throws Exception
     */
    public static void unzip(String zipFile, String directory) throws Exception {
        // Same extraction as the listener overload, but an entry outside the directory silently
        // ends the loop and reports nothing.
        ZipInputStream inZip = null;
        try {
            inZip = new ZipInputStream(new FileInputStream(zipFile));
            ZipEntry zipEntry = null;
            while ((zipEntry = inZip.getNextEntry()) != null) {
                String fileName = zipEntry.getName();
                if (fileName.contains("../")
                        || !isInsideDirectory(directory, new File(directory + File.separator + fileName))) {
                    return;
                }
                if (zipEntry.isDirectory()) {
                    File folder = new File(directory + File.separator + fileName);
                    folder.mkdirs();
                } else {
                    File file = new File(directory + File.separator + fileName);
                    checkAndCreateParentDirs(file);
                    file.createNewFile();
                    // 获取文件的输出流
                    FileOutputStream outputStream = null;
                    try {
                        outputStream = new FileOutputStream(file);
                        int len;
                        byte[] buffer = new byte[1024];
                        // 读取（字节）字节到缓冲区
                        while ((len = inZip.read(buffer)) != -1) {
                            // 从缓冲区（0）位置写入（字节）字节
                            outputStream.write(buffer, 0, len);
                        }
                        outputStream.flush();
                    } finally {
                        FileUtil.closeOutputStream(outputStream);
                    }
                }
            }
        } finally {
            FileUtil.closeInputStream(inZip);
        }
    }

    /**
     * 获取zip包文件内文件数量
     *
     * @param zipPath
     * @return
     */
    private static float getZipEntryCount(String zipPath) {
        ZipInputStream zipInputStream = null;
        float count = 0f;
        try {
            // A missing file throws FileNotFoundException, an IOException, so the method then
            // returns 0 instead of failing.
            zipInputStream = new ZipInputStream(new FileInputStream(zipPath));
            ZipEntry zipEntry = null;
            // 统计压缩包内的条目数量
            while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                ++count;
            }
            return count;
        } catch (IOException e) {
            // A read error midway returns the number of entries counted so far.
            return count;
        } finally {
            FileUtil.closeInputStream(zipInputStream);
        }
    }

    /**
     * 文件压缩
     *
     * @param sourceFilePath 需要压缩的文件夹
     * @param zipFilePath    需要存储的压缩包路径
     * @throws Exception
     */
    public static void zip(String sourceFilePath, String zipFilePath, ZipInterface zipListener) throws Exception {
        Float totalSize = 0f;
        Float finishSize = 0f;
        java.util.zip.ZipOutputStream zos = null;
        if (zipListener != null) {
            zipListener.onStartTask();
        }
        try {
            // The archive file is opened before the source is checked; a missing source returns
            // with neither onEnd nor onFailed called, and finally closes the stream.
            zos = new java.util.zip.ZipOutputStream(new FileOutputStream(zipFilePath));
            File sourceFile = new File(sourceFilePath);
            if (sourceFile.exists() == false) {
                return;
            } else {
                if (sourceFile.isDirectory()) {
                    Log.info(TAG, "this is Directory! so we zip it's all chilren's file");
                    // 返回路径下子文件列表
                    String[] list = sourceFile.list();
                    // 先计算文件夹中所有文件的大小
                    for (String subFilePath : list) {
                        //通过文件文件生成相对应的File
                        File temp = new File(sourceFilePath + "/" + subFilePath);
                        // Example: children of 300 and 100 bytes give a total of 400, so progress
                        // reports 75 after the first and 100 after the second.
                        totalSize+=temp.length();
                    }
                    // 遍历每一个文件和子文件夹
                    for (String subFilePath : list) {
                        //通过文件文件生成相对应的File
                        File temp = new File(sourceFilePath + "/" + subFilePath);
                        // Passing the source directory plus a separator as the base makes entry
                        // names start at the child's name, so the source folder itself is not a
                        // level in the archive.
                        zipFiles(temp.getParent() + File.separator, temp.getName(), zos);
                        if (zipListener != null) {
                            finishSize+=temp.length();
                            int progress = (int) ((finishSize / totalSize) * 100);
                            Log.debug(TAG, "" + progress);
                            zipListener.onProgress(progress);
                        }
                    }
                }
                // A plain file reports a single progress of 100 once it has been written.
                if (sourceFile.isFile()) {
                    Log.info(TAG, "this is file! so we just zip this file");
                    // 直接压缩这个文件
                    zipFiles(sourceFile.getParent() + File.separator, sourceFile.getName(), zos);
                    if (zipListener != null) {
                        zipListener.onProgress(100);
                    }
                }
                if (zipListener != null) {
                    zipListener.onEnd(0);
                }
            }
        } catch (Exception e) {
            Log.error(TAG, "zipError", e);
            if (zipListener != null) {
                zipListener.onFailed(1);
            }
            throw e;
        } finally {
            FileUtil.closeOutputStream(zos);
        }
    }

    private static void zipFiles(String filePath, String fileName,
                                 java.util.zip.ZipOutputStream outputStream) throws Exception {
        // A null stream only logs and returns, writing nothing.
        if (outputStream == null) {
            Log.debug("DD", "zipOut Is null");
            return;
        }
        File zipFiles = new File(filePath + fileName);
        if (zipFiles.isFile()) {
            // The entry name is the path relative to filePath, such as docs/readme.txt when
            // filePath is the source directory.
            java.util.zip.ZipEntry zipEntry = new java.util.zip.ZipEntry(fileName);
            FileInputStream inputStream = null;
            try {
                inputStream = new FileInputStream(zipFiles);
                outputStream.putNextEntry(zipEntry);
                int len = 0;
                byte[] buffer = new byte[4096];
                while ((len = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, len);
                }
            } finally {
                IOUtil.closeInputStream(inputStream);
                outputStream.closeEntry();
            }
        } else {
            FileInputStream inputStream = null;
            try {
                //获取文件列表
                String fileList[] = zipFiles.list();
                //没有子文件、压缩
                if (fileList.length <= 0) {
                    // An empty folder still gets an entry, such as docs/, whose trailing separator
                    // marks it as a directory, so it survives extraction.
                    java.util.zip.ZipEntry zipEntry = new java.util.zip.ZipEntry(fileName + File.separator);
                    outputStream.putNextEntry(zipEntry);
                    outputStream.closeEntry();
                }
                //子文件递归
                for (int i = 0; i < fileList.length; i++) {
                    // filePath stays fixed while fileName grows by one level per call, which keeps
                    // each entry name relative to the original base.
                    zipFiles(filePath, fileName + File.separator + fileList[i],
                            outputStream);
                }
            } finally {
                IOUtil.closeInputStream(inputStream);
                outputStream.closeEntry();
            }
        }
    }
}
