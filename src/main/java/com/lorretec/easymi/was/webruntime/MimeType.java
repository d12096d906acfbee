/*
 * Holds a process-wide lookup from file extension to MIME type, built from a properties-style
 * assets file in which each key is a MIME type and each value lists one or more extensions
 * separated by spaces. The file is inverted so that each extension points back to its type. Until
 * a load succeeds, every lookup returns null.
 */
package com.lorretec.easymi.was.webruntime;

import android.content.Context;

import com.lorretec.common.util.IOUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * 文件mime定义
 * */
public class MimeType {

    private static Map<String,String> defineMimeTypes ;

    public static void loadMimeTypeFromAssetsFile(Context context){
        loadMimeTypeFromAssetsFile(context,"mime.types");
    }
    public static void loadMimeTypeFromAssetsFile(Context context,String assetsFileName ) {
        InputStream mimeStream = null;
        try {
            mimeStream = context.getAssets().open(assetsFileName);
            Properties pro =  new Properties();
            pro.load(mimeStream);
            // The map is only replaced after load succeeds, so a failed open or parse keeps the
            // previous map, or null.
            defineMimeTypes = new HashMap<>();
            Set<String> typeKeys = pro.stringPropertyNames();
            for (String mimeType : typeKeys) {
                String fileType = (String) pro.get(mimeType);

                // For example "image/jpeg=jpg jpeg" gives jpg→image/jpeg and jpeg→image/jpeg. An
                // extension listed under two types keeps whichever key is iterated last.
                if (fileType.indexOf(" ") >= 0) {
                    String[] fileTypes = fileType.split(" ");
                    for (String typeT : fileTypes) {
                        defineMimeTypes.put(typeT, mimeType);
                    }
                } else {
                    defineMimeTypes.put(fileType, mimeType);
                }
            }
        } catch (IOException e) {

        }finally {
            IOUtil.closeInputStream(mimeStream);
        }
    }

    /**
     * Exact, case-sensitive key match, so the caller passes the extension exactly as written in
     * the file.
     */
    public static String getMimeTypeByFileExt(String extName) {
        if (extName == null) {
            return null;
        }

        if (defineMimeTypes == null) {
            return null;
        }

        return defineMimeTypes.get(extName);
    }

}
