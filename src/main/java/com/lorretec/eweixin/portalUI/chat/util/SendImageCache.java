/*
 * Keeps, in one shared instance, the images picked for sending in each chat session, plus edited
 * bitmaps and edited-copy paths keyed by source path. Callers reach it through getInstance.
 * switchPicCache toggles a path in a session's list and keeps a running byte total of the selected
 * files, which getAllImageSize formats for display. The three maps are static fields filled by the
 * private constructor, so they exist only after getInstance has run once. The original-picture
 * flag and the byte total are instance state, and clearAllSendImageRelevantCache resets them
 * together with the maps.
 */
package com.lorretec.eweixin.portalUI.chat.util;

import android.graphics.Bitmap;
import android.util.Log;

import com.lorretec.common.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SendImageCache
{
    /**
     * Created on the first getInstance call and returned on every later call.
     */
    private static SendImageCache instance;
    private static HashMap<String, List<String>> sendPicCache;
    private static HashMap<String, Bitmap> editCacheMap;
    private static HashMap<String, String> editImageTempPath;
    /**
     * Sum in bytes of the file lengths added and removed through switchPicCache; addPicCache and
     * removeCache leave it unchanged.
     */
    private long allImageSize;

    /** 当前在选择发送图片流程中选择了发原图，而不是默认发送压缩后的图片。这个标志放在该类里的目的是为了供特定的UI类去使用。**/
    private boolean isSourcePic;

    public static final String SEND_IMAGE_ID = "1000";

    private SendImageCache()
    {
        sendPicCache = new HashMap<String, List<String>>();
        editCacheMap = new HashMap<String, Bitmap>();
        editImageTempPath = new HashMap<String, String>();
    }

    public static SendImageCache getInstance()
    {
        if (instance == null)
        {
            instance = new SendImageCache();
        }
        return instance;
    }

    /**
     * 根据会话id获取当前会话的图片list缓存
     * 
     * @return
     */
    public List<String> getSendPicCache(String SessionId)
    {
        return sendPicCache.get(SessionId);
    }

    /**
     * 增加图片缓存
     */
    public void addPicCache(String SessionId, String path)
    {
        // The session list is created on first use, so later lookups for this session return a
        // non-null list; a path already present is appended again.
        List<String> tempPic = sendPicCache.get(SessionId);
        if (tempPic == null)
        {
            tempPic = new ArrayList<String>();
            sendPicCache.put(SessionId, tempPic);
        }
        tempPic.add(path);
    }

    /**
     * 删除缓存
     */
    public void removeCache(String SessionId, String path)
    {
        List<String> tempPic = sendPicCache.get(SessionId);
        if (tempPic != null)
        {
            // Removes only the first matching entry; an unknown session or path is ignored.
            tempPic.remove(path);
        }
    }

    /**
     * 判断当前会话缓存里面是否包含当前path
     * 
     * @param sessionId 当前会话的id
     * @param path 需要判断的路径
     * @return
     */
    public boolean isContainPath(String sessionId, String path)
    {

        List<String> sendCache = sendPicCache.get(sessionId);
        if (sendCache != null)
        {
            return sendCache.contains(path);
        }
        return false;
    }

    /**
     * 切换图片的选中状态：已选中则移除，未选中且未达上限则加入，并给出当前列表的长度
     * 
     * @param sessionId 当前会话的id
     * @param path 图片路径
     * @param maxCount 最多可选择的图片条数
     * @return int 图片的条数，超出上限时返回 maxCount + 1
     */
    public int switchPicCache(String sessionId, String path, int maxCount)
    {
        List<String> pic = sendPicCache.get(sessionId);
        if (pic != null)
        {
            // An already selected path is deselected before the limit check, so deselecting still
            // works when the list is full.
            if (pic.contains(path))
            {
                pic.remove(path);
                removeAllImageSize(getPicSize(path));
                return pic.size();
            }
        }
        else
        {
            pic = new ArrayList<String>();
            sendPicCache.put(sessionId, pic);
        }
        // Example: with maxCount 9 and nine other paths held, the new path is not added and 10 is
        // returned, which callers can tell apart from a valid count of 0 to 9.
        if (pic.size() < maxCount)
        {
            pic.add(path);
            addAllImageSize(getPicSize(path));
        }
        else
        {
            return maxCount + 1;
        }
        return pic.size();
    }

    /**
     * 获取图片文件的大小（字节）
     */
    private long getPicSize(String path)
    {
        long size = 0;
        File file = new File(path);
        // File.length gives 0 for a missing file, so such a path adds nothing to the running
        // total.
        size = file.length();
        return size;
    }

    /**
     * 删除缓存中的会话聊天图片
     */
    public void clearPicCache(String SessionId)
    {
        List<String> pic = sendPicCache.get(SessionId);
        if (pic != null)
        {
            // Empties the list but keeps it in the map; the byte total is not adjusted.
            pic.clear();
        }
    }

    /**
     * 设置选择的是否为原图
     */
    public void setIsSendSourcePic(boolean isSource)
    {
        Log.d("Plugin", "isSendSourcePic >> " + isSource + " -- hashCode >> " + hashCode());
        this.isSourcePic = isSource;
    }

    /**
     * 获取当前在发送消息流程中是否选择了发送原图。
     * 
     * @return true - 发送原图，false - 发送压缩后的图片（默认）
     */
    public boolean getIsSendSourcePic()
    {
        Log.d("Plugin", "hashCode >> " + hashCode());
        return isSourcePic;
    }

    /**
     * 清除选择是否为原图的标志
     */
    public void clearIsSendSourcePicFlag()
    {
        isSourcePic = false;
    }

    /**
     * Returns the bitmap stored for this source path, or null when none was stored.
     */
    public Bitmap getEditImageCache(String path)
    {
        if(null != editCacheMap)
        {
            Bitmap bitmap = editCacheMap.get(path);
            if(null != bitmap)
            {
                return bitmap;
            }
        }
        return null;
    }
    
    public void seteditImageCache(String path,Bitmap bitmap)
    {
        if(null != editCacheMap)
        {
            editCacheMap.put(path, bitmap);
        }
    }
    
    /**
     * Hands out the live map, so changes made by the caller change the cache.
     */
    public HashMap<String, Bitmap> getEditImageCache()
    {
        return editCacheMap;
    }
    
    /**
     * Maps a source image path to the path of its edited copy, replacing any earlier entry.
     */
    public void setEditImageTempPath(String path,String editPath)
    {
        if(null != editCacheMap)
        {
            editImageTempPath.put(path, editPath);
        }
    }
    
    public String getEditImageTempPath(String path)
    {
        if(null != editCacheMap)
        {
            String Path = editImageTempPath.get(path);
            if(null != Path)
            {
                return Path;
            }
        }
        return null;
    }  
     
    public void clearEditImagePathCache()
    {
        if(null != editImageTempPath)
        {
            editImageTempPath.clear();
        }
    }
    
    public void clearEditImageBitmapCache()
    {
        if(null != editCacheMap)
        {
            editCacheMap.clear();
        }
    }
    
    public void clearAllSendImageRelevantCache()
    {
        // New empty maps replace the old ones, so lists or maps handed out earlier are no longer
        // seen by this cache.
        sendPicCache = new HashMap<String, List<String>>();
        editCacheMap = new HashMap<String, Bitmap>();
        editImageTempPath = new HashMap<String, String>();
        if((null != sendPicCache)
                &&(null != editCacheMap)
                &&(null != editImageTempPath))
        {
            sendPicCache.clear();
            editCacheMap.clear();
            editImageTempPath.clear();
            // Resets the per-instance state that the maps do not hold: the byte total and the
            // original-picture flag.
            clearAllImageSize();
            setIsSendSourcePic(false);
        }
    }
    
    
    public String getAllImageSize()
    {
        // A negative total yields an empty string; any other total, including 0, is formatted by
        // FileUtil.
        if(allImageSize < 0)
        {
            return "";
        } 
        else 
        {
            String sizeStr =  FileUtil.convertImageFileSize(allImageSize);
            return sizeStr;
        }
    }
    
    public void addAllImageSize(long size)
    {
        allImageSize += size;
    }
    
    public void removeAllImageSize(long size)
    {
        allImageSize -= size;
    }
    
    public void clearAllImageSize()
    {
        allImageSize = 0;
    }
}
