/*
 * File-system and file-type helpers built on java.io and Android media APIs. Write paths create
 * parent directories first. The copy methods all funnel into saveStream2File, and stream cleanup
 * goes through IOUtil. Name parsing (from paths, URLs and Content-Disposition headers) feeds the
 * extension lookups, which drive the MIME table and the format lists for online preview, WPS
 * editing and X5 opening. getFileUri and getImageContentUri turn paths into Uris other apps can
 * open, the latter backed by the media store.
 */
package com.lorretec.common.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.eweixin.portal.file.KKFile;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 文件操作工具
 */
public class FileUtil {
    private static final String TAG = "FileUtil";

    /** 扩展名到MIME类型；图片、音频、视频用通配形式 image/*、audio/*、video/* */
    private static final Map<String, String> MIME_MAP = new HashMap<String, String>();

    static {
        // Keys are lowercase extensions without a dot, and several formats share one type. For
        // example, "docx" and "wps" both map to application/msword, and "rar" and "7z" both map to
        // application/zip.
        String[] images = {"jpg", "jpeg", "png", "gif", "bmp", "webp", "ico", "tif", "tiff", "heic"};
        String[] audios = {"mp3", "wav", "amr", "aac", "m4a", "ogg", "mid", "midi", "wma", "xmf", "flac", "silk"};
        String[] videos = {"mp4", "3gp", "avi", "mov", "rmvb", "rm", "mkv", "flv", "wmv", "mpg", "mpeg", "m4v", "webm", "ts"};
        for (String e : images) MIME_MAP.put(e, "image/*");
        for (String e : audios) MIME_MAP.put(e, "audio/*");
        for (String e : videos) MIME_MAP.put(e, "video/*");
        MIME_MAP.put("txt", "text/plain");
        MIME_MAP.put("log", "text/plain");
        MIME_MAP.put("xml", "text/plain");
        MIME_MAP.put("htm", "text/html");
        MIME_MAP.put("html", "text/html");
        MIME_MAP.put("doc", "application/msword");
        MIME_MAP.put("docx", "application/msword");
        MIME_MAP.put("wps", "application/msword");
        MIME_MAP.put("pdf", "application/pdf");
        MIME_MAP.put("ppt", "application/vnd.ms-powerpoint");
        MIME_MAP.put("pptx", "application/vnd.ms-powerpoint");
        MIME_MAP.put("xls", "application/vnd.ms-excel");
        MIME_MAP.put("xlsx", "application/vnd.ms-excel");
        MIME_MAP.put("et", "application/vnd.ms-excel");
        MIME_MAP.put("zip", "application/zip");
        MIME_MAP.put("rar", "application/zip");
        MIME_MAP.put("7z", "application/zip");
        MIME_MAP.put("gz", "application/x-gzip");
        MIME_MAP.put("tgz", "application/x-gzip");
        MIME_MAP.put("tar", "application/x-tar");
        MIME_MAP.put("apk", "application/vnd.android.package-archive");
    }

    /** 在线预览支持的格式 */
    private static final String[] ONLINE_SUPPORT = {"doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt", "wps", "et", "dps"};
    /** WPS云文档在线编辑支持的格式 */
    private static final String[] WPS_EDIT_SUPPORT = {"doc", "docx", "xls", "xlsx", "ppt", "pptx", "wps", "et", "dps", "txt"};
    /** WPS云文档在线预览支持的格式 */
    private static final String[] WPS_PREVIEW_SUPPORT = {"doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "wps", "et", "dps", "txt"};
    /** X5内核（TBS）可打开的文档格式 */
    private static final String[] X5_SUPPORT = {"doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt", "epub"};

    /**
     * Lower-cases ext with Locale.US before an exact match, so "PDF" matches "pdf"; the lists must
     * therefore hold lowercase entries. A null or "" extension never matches.
     */
    private static boolean inArray(String[] arr, String ext) {
        if (ext == null) {
            return false;
        }
        String e = ext.toLowerCase(Locale.US);
        for (String s : arr) {
            if (s.equals(e)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 创建路径中的目录：以“/”结尾、或最后一段不含“.”时整个路径是目录；
     * 否则最后一段是文件名（如 a/b/c.txt），只创建其上级目录。
     */
    public static boolean checkAndCreateDirs(String path) {
        if (path == null || path.length() == 0) {
            return false;
        }
        // Examples: "a/b/c.txt" has a dotted last segment, so only "a/b/" is created, while
        // "a/b/c" and "a/b/" are created whole. "c.txt" or "/c.txt" (slash at index -1 or 0) needs
        // no directory and returns true. Otherwise the result is that of mkdirs, false on failure.
        String dirPath = path;
        int idx = path.lastIndexOf('/');
        String last = path.substring(idx + 1);
        if (last.length() > 0 && last.indexOf('.') >= 0) {
            if (idx <= 0) {
                return true;
            }
            dirPath = path.substring(0, idx + 1);
        }
        File dir = new File(dirPath);
        if (!dir.exists()) {
            return dir.mkdirs();
        }
        return true;
    }

    public static boolean exist(String path) {
        return path != null && path.length() > 0 && new File(path).exists();
    }

    /** 删除文件（不删目录），返回是否已不存在 */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File f = new File(path);
        if (!f.exists()) {
            // A missing file counts as success. A directory is left alone and reported as false.
            return true;
        }
        if (f.isFile()) {
            return f.delete();
        }
        return false;
    }

    /** 删除目录及其所有内容（也可删单个文件） */
    public static boolean deleteDir(String path) {
        if (path == null) {
            return false;
        }
        return deleteRecursive(new File(path));
    }

    private static boolean deleteRecursive(File f) {
        if (!f.exists()) {
            return true;
        }
        boolean ok = true;
        // Children go first because File.delete fails on a non-empty directory. The &= keeps the
        // loop going after a failure, so as much as possible is removed.
        if (f.isDirectory()) {
            File[] children = f.listFiles();
            if (children != null) {
                for (File c : children) {
                    ok &= deleteRecursive(c);
                }
            }
        }
        // delete() is left of && so it runs even when a child failed. It then fails on the still
        // non-empty directory, and the result is false.
        return f.delete() && ok;
    }

    /** 清空目录内容，保留目录本身 */
    public static boolean cleanDir(String path) {
        if (path == null) {
            return false;
        }
        File dir = new File(path);
        if (!dir.exists()) {
            return true;
        }
        if (!dir.isDirectory()) {
            return false;
        }
        boolean ok = true;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File c : children) {
                // Each entry, file or subdirectory, goes through deleteRecursive. The directory
                // itself is kept, and the result is false if any entry failed.
                ok &= deleteRecursive(c);
            }
        }
        return ok;
    }

    /** 强制删除：先改名再删除，避免删除过程中被重新占用 */
    public static void forceDelete(String path) {
        if (path == null) {
            return;
        }
        File f = new File(path);
        if (!f.exists()) {
            return;
        }
        // "_del_" plus the current millis gives a new name in the same folder. If the rename
        // fails, the original path is deleted in place. No result is reported either way.
        File renamed = new File(f.getAbsolutePath() + "_del_" + System.currentTimeMillis());
        if (f.renameTo(renamed)) {
            deleteRecursive(renamed);
        } else {
            deleteRecursive(f);
        }
    }

    public static void closeInputStream(InputStream in) {
        IOUtil.closeInputStream(in);
    }

    public static void closeOutputStream(OutputStream out) {
        IOUtil.closeOutputStream(out);
    }

    public static byte[] readFileContent(String fileName) throws IOException {
        return com.lorretec.common.log.FileUtil.readFileContent(fileName);
    }

    /** 写文件（覆盖），必要时创建目录 */
    public static void saveFileContent(String path, byte[] content) throws IOException {
        // The directory result is ignored; if creation failed, FileOutputStream throws
        // FileNotFoundException, which propagates. An existing file is truncated and rewritten,
        // and IOUtil flushes and closes the stream even when write throws.
        checkAndCreateDirs(path);
        OutputStream out = null;
        try {
            out = new BufferedOutputStream(new FileOutputStream(path));
            out.write(content);
            out.flush();
        } finally {
            IOUtil.closeOutputStream(out);
        }
    }

    /** 把输入流写入文件，不关闭输入流 */
    public static void saveStream2File(InputStream in, String path) throws IOException {
        checkAndCreateDirs(path);
        OutputStream out = null;
        try {
            out = new BufferedOutputStream(new FileOutputStream(path));
            // Copies in 8 KB chunks until read returns -1. The caller keeps ownership of in and
            // must close it.
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            out.flush();
        } finally {
            IOUtil.closeOutputStream(out);
        }
    }

    /** 复制文件，目标目录不存在时创建 */
    public static void copyFile(String src, String dest) throws IOException {
        if (src == null || dest == null) {
            throw new IOException("copyFile: null path");
        }
        // Comparing canonical paths catches the same file reached by different spellings. Without
        // this check, the FileOutputStream in saveStream2File would truncate the source before it
        // is read.
        if (new File(src).getCanonicalPath().equals(new File(dest).getCanonicalPath())) {
            return;
        }
        InputStream in = null;
        try {
            in = new BufferedInputStream(new FileInputStream(src));
            saveStream2File(in, dest);
        } finally {
            IOUtil.closeInputStream(in);
        }
    }

    /** 复制目录（递归） */
    public static void copyFolder(String src, String dest) throws IOException {
        File srcDir = new File(src);
        if (!srcDir.exists()) {
            return;
        }
        // A file source is copied directly, so dest is then taken as a file path, not a directory.
        if (srcDir.isFile()) {
            copyFile(src, dest);
            return;
        }
        File destDir = new File(dest);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        File[] children = srcDir.listFiles();
        if (children == null) {
            return;
        }
        for (File c : children) {
            // Children keep their names under destDir; directories recurse and files go through
            // copyFile. The first IOException aborts the rest and leaves a partial tree.
            String target = destDir.getAbsolutePath() + File.separator + c.getName();
            if (c.isDirectory()) {
                copyFolder(c.getAbsolutePath(), target);
            } else {
                copyFile(c.getAbsolutePath(), target);
            }
        }
    }

    /** 复制assets中的文件到目标路径 */
    public static void copyAssetFile(Context context, String assetPath, String dest) throws IOException {
        InputStream in = null;
        try {
            in = context.getAssets().open(assetPath);
            saveStream2File(in, dest);
        } finally {
            IOUtil.closeInputStream(in);
        }
    }

    /** 文件大小转换为 B/KB/MB/GB 字符串 */
    public static String convertFileSize(long size) {
        // Each step is 1024. Examples: 1536 gives "1.5KB"; 150 MiB gives f=150 > 100, hence
        // "150MB" without a decimal; 1023 gives "1023B". GB always keeps one decimal, and
        // Locale.US fixes '.' as the separator.
        long kb = 1024;
        long mb = kb * 1024;
        long gb = mb * 1024;
        if (size >= gb) {
            return String.format(Locale.US, "%.1fGB", (float) size / gb);
        } else if (size >= mb) {
            float f = (float) size / mb;
            return String.format(Locale.US, f > 100 ? "%.0fMB" : "%.1fMB", f);
        } else if (size >= kb) {
            float f = (float) size / kb;
            return String.format(Locale.US, f > 100 ? "%.0fKB" : "%.1fKB", f);
        } else {
            return size + "B";
        }
    }

    /** 图片大小（发送原图时显示），保留一位小数，不足1K按K计 */
    public static String convertImageFileSize(long size) {
        // "#.#" drops a trailing zero (2048 gives "2K", 1536 gives "1.5K"). Anything under 0.1 K,
        // e.g. 50 bytes (about 0.049), shows as "0.1K". DecimalFormat here uses the default
        // locale's decimal separator.
        DecimalFormat df = new DecimalFormat("#.#");
        if (size >= 1024 * 1024) {
            return df.format(size / 1024.0 / 1024.0) + "M";
        }
        if (size <= 0) {
            return "0K";
        }
        double k = size / 1024.0;
        return df.format(k < 0.1 ? 0.1 : k) + "K";
    }

    public static String formetFileSize(long size) {
        return com.lorretec.common.log.FileUtil.formetFileSize(size);
    }

    /** 文件名中最后一个“.”之后的扩展名（不含点），没有时返回空串 */
    public static String getFileExtFromFilename(String filename) {
        if (filename == null) {
            return "";
        }
        // Only the text after the last '/' is searched, so dots in directory names are ignored.
        // Examples: "a/b.tar.gz" gives "gz", "file." gives "", ".bashrc" gives "bashrc". Case is
        // preserved; later lookups lower-case it.
        String name = filename;
        int slash = name.lastIndexOf('/');
        if (slash >= 0) {
            name = name.substring(slash + 1);
        }
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot == name.length() - 1) {
            return "";
        }
        return name.substring(dot + 1);
    }

    /** URL中文件的扩展名（忽略查询串和锚点） */
    public static String getFileExtFromUrl(String url) {
        return getFileExtFromFilename(getFilenameFromUrl(url));
    }

    /** URL路径最后一段作为文件名（忽略查询串和锚点，做URL解码） */
    public static String getFilenameFromUrl(String url) {
        if (url == null) {
            return "";
        }
        String u = url;
        int q = u.indexOf('?');
        if (q >= 0) {
            u = u.substring(0, q);
        }
        int h = u.indexOf('#');
        if (h >= 0) {
            u = u.substring(0, h);
        }
        int slash = u.lastIndexOf('/');
        String name = slash >= 0 ? u.substring(slash + 1) : u;
        try {
            name = URLDecoder.decode(name, "UTF-8");
        } catch (Exception e) {
        }
        return name;
    }

    /**
     * 从 Content-Disposition 头中取文件名，支持 filename*=UTF-8''xxx 与 filename="xxx"
     */
    public static String getFilenameFromContentDisposition(String contentDisposition) {
        if (contentDisposition == null) {
            return null;
        }
        // The lower-cased copy is used only to find the keys, so the name keeps its original case;
        // the offsets line up because lower-casing keeps the length of ASCII text. filename*= is
        // preferred even when filename= also appears.
        String lower = contentDisposition.toLowerCase(Locale.US);
        int idx = lower.indexOf("filename*=");
        String name = null;
        if (idx >= 0) {
            // 10 is the length of "filename*=". "attachment; filename*=UTF-8''a%20b.txt" gives
            // charset "UTF-8" and raw name "a%20b.txt", decoded to "a b.txt". A value starting
            // with "''" keeps the UTF-8 default, and an unknown charset leaves the raw text.
            name = contentDisposition.substring(idx + 10);
            int end = name.indexOf(';');
            if (end >= 0) {
                name = name.substring(0, end);
            }
            name = name.trim();
            int quote = name.indexOf("''");
            String charset = "UTF-8";
            if (quote >= 0) {
                if (quote > 0) {
                    charset = name.substring(0, quote);
                }
                name = name.substring(quote + 2);
            }
            try {
                name = URLDecoder.decode(name, charset);
            } catch (Exception e) {
            }
        } else {
            idx = lower.indexOf("filename=");
            if (idx < 0) {
                return null;
            }
            // 9 is the length of "filename=". The value runs to the next ';', surrounding quotes
            // are stripped, and it is decoded as UTF-8, so filename="a+b.txt" yields "a b.txt".
            // Null is returned when neither key is present.
            name = contentDisposition.substring(idx + 9);
            int end = name.indexOf(';');
            if (end >= 0) {
                name = name.substring(0, end);
            }
            name = name.trim();
            if (name.startsWith("\"") && name.endsWith("\"") && name.length() >= 2) {
                name = name.substring(1, name.length() - 1);
            }
            try {
                name = URLDecoder.decode(name, "UTF-8");
            } catch (Exception e) {
            }
        }
        return name;
    }

    /** 路径中的文件名部分 */
    public static String parseName(String path) {
        if (path == null) {
            return "";
        }
        int slash = path.lastIndexOf('/');
        return slash >= 0 ? path.substring(slash + 1) : path;
    }

    public static Date getFileLastModifyTime(String path) {
        // File.lastModified returns 0 for a missing file, so the result is then the epoch rather
        // than null.
        return new Date(new File(path).lastModified());
    }

    /** 扩展名（不含点）对应的MIME类型，未知时为 *&#47;* */
    public static String getMimeTypeByFileExt(String ext) {
        if (ext == null) {
            return "*/*";
        }
        String e = ext.startsWith(".") ? ext.substring(1) : ext;
        String type = MIME_MAP.get(e.toLowerCase(Locale.US));
        return type == null ? "*/*" : type;
    }

    public static String getMimeTypeByFilename(String filename) {
        return getMimeTypeByFileExt(getFileExtFromFilename(filename));
    }

    public static boolean checkOnlineSupport(String filename) {
        return inArray(ONLINE_SUPPORT, getFileExtFromFilename(filename));
    }

    public static boolean checkOnlineSupport(KKFile kkFile) {
        if (kkFile == null) {
            return false;
        }
        // The display name is preferred. A null or empty name falls back to path, whose last
        // segment then supplies the extension.
        String name = kkFile.name != null && kkFile.name.length() > 0 ? kkFile.name : kkFile.path;
        return checkOnlineSupport(name);
    }

    public static boolean checkOnlineWPSEditSupport(String filename) {
        return inArray(WPS_EDIT_SUPPORT, getFileExtFromFilename(filename));
    }

    public static boolean checkOnlineWPSPreViewSupport(KKFile kkFile) {
        if (kkFile == null) {
            return false;
        }
        String name = kkFile.name != null && kkFile.name.length() > 0 ? kkFile.name : kkFile.path;
        return inArray(WPS_PREVIEW_SUPPORT, getFileExtFromFilename(name));
    }

    /** X5内核是否已加载可用 */
    public static boolean isX5FileOpen() {
        EasyMIApplication app = EasyMIApplication.getInstance();
        // Reads the isX5Environment flag of the running application object; false when no instance
        // is available.
        return app != null && app.isX5Environment;
    }

    /** 扩展名是否可用X5内核打开 */
    public static boolean x5Fileformat(String ext) {
        return inArray(X5_SUPPORT, ext);
    }

    /**
     * 文件的Uri：Android 7及以上通过FileProvider（authority为“包名.fileProvider”），否则file://
     */
    public static Uri getFileUri(Context context, String path) {
        File file = new File(path);
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                return FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
            } catch (Exception e) {
                Log.error(TAG, "getUriForFile failed: " + path, e);
            }
        }
        return Uri.fromFile(file);
    }

    /**
     * 图片文件在媒体库中的content Uri，不在媒体库时插入一条
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = null;
        try {
            // Looks the image up by absolute path in the DATA column; a hit yields
            // EXTERNAL_CONTENT_URI with the row id appended.
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                    new String[]{filePath}, null);
            if (cursor != null && cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
            }
            // An existing file not yet in the media store is inserted, and the new row's Uri is
            // returned; a missing file gives null. Any exception falls back to getFileUri. The
            // finally block closes the cursor on every path, including the early returns.
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }
            return null;
        } catch (Exception e) {
            Log.error(TAG, "getImageContentUri failed", e);
            return getFileUri(context, filePath);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /** 通知媒体库扫描文件（保存图片后在相册可见） */
    public static void scanMediaFile(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(path)));
        context.sendBroadcast(intent);
    }
}
