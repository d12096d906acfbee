package com.lorretec.eweixin.portalUIPad.setting.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.lorretec.common.log.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 平板相册工具类：按相册文件夹分组本地图片（不含视频）。
 */
public class AlbumHelper {

    private static AlbumHelper instance;

    private final String TAG = getClass().getSimpleName();

    private Context context;
    private ContentResolver cr;

    // 相册文件夹，按最新图片排序
    private LinkedHashMap<String, ImageBucket> bucketList = new LinkedHashMap<String, ImageBucket>();

    private boolean hasBuildImagesBucketList = false;

    private AlbumHelper() {
    }

    public static AlbumHelper getHelper() {
        if (instance == null) {
            instance = new AlbumHelper();
        }
        return instance;
    }

    /**
     * Only the first context is kept.
     */
    public void init(Context context) {
        if (this.context == null) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            cr = this.context.getContentResolver();
        }
    }

    /**
     * 得到图片相册列表
     *
     * @param refresh 是否重新从媒体库读取
     */
    public List<ImageBucket> getImagesBucketList(boolean refresh) {
        if (refresh || !hasBuildImagesBucketList) {
            buildImagesBucketList();
        }
        return new ArrayList<ImageBucket>(bucketList.values());
    }

    /**
     * 从媒体库构造图片分组
     */
    private void buildImagesBucketList() {
        bucketList.clear();
        hasBuildImagesBucketList = true;
        if (cr == null) {
            return;
        }
        String[] projection = new String[]{MediaStore.Images.Media._ID,
                MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        Cursor cursor = null;
        try {
            cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " desc");
            if (cursor == null) {
                return;
            }
            int bucketNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            int bucketIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID);
            int pathColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            while (cursor.moveToNext()) {
                String bucketId = cursor.getString(bucketIdColumn);
                ImageBucket bucket = bucketList.get(bucketId);
                if (bucket == null) {
                    bucket = new ImageBucket();
                    bucket.bucketId = bucketId;
                    bucket.bucketName = cursor.getString(bucketNameColumn);
                    // rows come newest first: the first one is the cover
                    bucket.bucketHeadPic = cursor.getString(pathColumn);
                    // null until loadBucketSrc reads the bucket's pictures
                    bucket.imageList = null;
                    bucketList.put(bucketId, bucket);
                }
                bucket.count++;
            }
        } catch (Exception e) {
            Log.error(TAG, "buildImagesBucketList failed", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 读取一个相册的全部图片（最新在前）；未知相册返回空列表。
     */
    public ImageBucket loadBucketSrc(String bucketId) {
        ImageBucket bucket = bucketList.get(bucketId);
        if (bucket == null) {
            bucket = new ImageBucket();
            bucket.bucketId = bucketId;
        }
        if (bucket.imageList != null) {
            return bucket;
        }
        List<ImageItem> imageList = new ArrayList<ImageItem>();
        bucket.imageList = imageList;
        if (cr == null || bucketId == null) {
            return bucket;
        }
        String[] projection = new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                    MediaStore.Images.Media.BUCKET_ID + "=?", new String[]{bucketId},
                    MediaStore.Images.Media.DATE_ADDED + " desc");
            if (cursor == null) {
                return bucket;
            }
            int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
            int pathColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            while (cursor.moveToNext()) {
                ImageItem item = new ImageItem();
                item.imageId = cursor.getString(idColumn);
                item.imagePath = cursor.getString(pathColumn);
                imageList.add(item);
            }
            bucket.count = imageList.size();
        } catch (Exception e) {
            Log.error(TAG, "loadBucketSrc failed: " + bucketId, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return bucket;
    }

    /**
     * 清空缓存，下次重新读取媒体库
     */
    public void release() {
        bucketList.clear();
        hasBuildImagesBucketList = false;
    }
}
