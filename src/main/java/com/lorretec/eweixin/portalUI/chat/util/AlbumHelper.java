/*
 * Reads the device's external images and videos through the content resolver and groups them into
 * albums keyed by MediaStore bucket id. One shared instance from getHelper needs init with a
 * context before the queries that use cr. getAlbumBucketList builds image groups, optionally video
 * groups and a synthetic all-videos album, then merges them into one table whose buckets start
 * with a null item list. The load methods later fill a chosen album's items on demand and cache
 * them on those same objects. release or refreshCache empties every table and clears the built
 * flag, so the next list request queries again.
 */
package com.lorretec.eweixin.portalUI.chat.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;
import android.text.TextUtils;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.ListUtil;
import com.se.kkplus.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 相册工具类
 */
public class AlbumHelper {

    /**
     * Created on first use by getHelper; every caller shares this object and so every cache below.
     */
    private static AlbumHelper instance;

    private final String TAG = getClass().getSimpleName();

    /**
     * Set once by init; the string resources and every query through cr need init to have run
     * first.
     */
    private Context context;
    private ContentResolver cr;

    // 缩略图列表
    private HashMap<String, String> thumbnailList = new HashMap<>();

    private List<HashMap<String, String>> albumList = new ArrayList<>();

    /**
     * Image albums keyed by BUCKET_ID. allBucketList holds the same bucket objects, so later count
     * merges and lazily loaded item lists show up through both maps.
     */
    private HashMap<String, AlbumBucket> imageBucketList = new HashMap<>();

    // 视频文件夹分组
    private HashMap<String, AlbumBucket> videoBucketList = new HashMap<>();

    /**
     * Merged image and video albums handed out by getAlbumBucketList; as a HashMap, its iteration
     * order, and so the order of the returned albums, follows no date or name.
     */
    private HashMap<String, AlbumBucket> allBucketList = new HashMap<>();
    /**
     * Synthetic album for every video of the listed MIME types; its bucketId stays empty until
     * getAllLocalVideos sees a first row, and release swaps in a new object rather than clearing
     * this one.
     */
    private AlbumBucket allVideoBucket = new AlbumBucket();
    /**
     * loadBucketSrc checks for this id to route to loadAllVideoBucketSrc instead of the per-folder
     * maps.
     */
    private final String ID_ALL_VIDEO_BUCKET = "all_video_bucket_id";

    /**
     * Returned by getAllList as the live list, not a copy, and emptied by release.
     */
    private ArrayList<String> allList = new ArrayList<>();

    /**
     * Returns the one shared helper, creating it on first use; init must still be called before
     * the query methods.
     */
    public static AlbumHelper getHelper() {
        if (instance == null) {
            instance = new AlbumHelper();
        }
        return instance;
    }

    /**
     * Only the first call stores a context and its content resolver; later calls, even with
     * another context, change nothing.
     */
    public void init(Context context) {
        if (this.context == null) {
            this.context = context;
            cr = this.context.getContentResolver();
        }
    }

    private AlbumHelper() {
    }

    public ArrayList<String> getAllList() {
        return allList;
    }

    /**
     * Set by getAlbumBucketList after a rebuild and reset by release.
     */
    private boolean hasBuildImagesBucketList = false;

    /**
     * 得到本地所有媒体信息 包含图片和视频
     *
     * @return
     */
    public List<AlbumBucket> getAlbumBucketList(boolean refresh, boolean videoInAlbum) {
        // Equivalent to refresh || !hasBuildImagesBucketList. Without refresh, the grouping tables
        // are not rebuilt; a rebuild clears them first so counts start again from zero.
        if (refresh || (!refresh && !hasBuildImagesBucketList)) {
            long time = System.currentTimeMillis();
            imageBucketList.clear();
            allBucketList.clear();
            buildImagesBucketList();

            // With videoInAlbum false, videoBucketList is not cleared here, so video groups left
            // by an earlier build with videos are still merged by buildAllBucketList.
            if (videoInAlbum) {
                videoBucketList.clear();
                // The return value is not needed because the result is kept in allVideoBucket.
                getAllLocalVideos();
                buildVideoBucketList();
            }
            hasBuildImagesBucketList = true;
            // Runs only after a rebuild. Video counts are added into the freshly built image
            // buckets stored in allBucketList.
            buildAllBucketList();
            long time2 = System.currentTimeMillis();
            Log.debug(TAG, "use time: " + (time2 - time) + " ms");
        }

        // A new list is built on each call, but it holds the cached bucket objects themselves, so
        // changes a caller makes to them show up in later results.
        List<AlbumBucket> bucketList = new ArrayList<AlbumBucket>();
        // 第一个文件夹添加视频
        if (videoInAlbum) {
            // Added even when no rebuild ran, so it is whatever the last getAllLocalVideos left;
            // if that never ran, the bucket has an empty id and a count of zero.
            bucketList.add(allVideoBucket);
        }
        Iterator<Map.Entry<String, AlbumBucket>> itrator = allBucketList
                .entrySet().iterator();
        while (itrator.hasNext()) {
            Map.Entry<String, AlbumBucket> entry = itrator.next();
            bucketList.add(entry.getValue());
        }
        return bucketList;
    }

    /**
     * 得到本地所有视频信息
     *
     * @return
     */
    public AlbumBucket getAllLocalVideos() {
        // Counts every video whose MIME type is one of the nine listed, newest first, into
        // allVideoBucket.
        String[] projection = new String[]{MediaStore.Video.Media._ID,
                MediaStore.Video.Media.BUCKET_ID, MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.TITLE,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Video.Media.DATE_ADDED};
        // 1. 获取文件
        String[] selectionArgs = new String[]{"video/mp4",
                "video/3gp", "video/aiv", "video/rmvb", "video/vob",
                "video/flv", "video/mkv", "video/mov", "video/mpg"};
        // Each of the nine placeholders takes one MIME type from selectionArgs in order; the ORs
        // let a video match if its type equals any of them.
        Cursor cursor = cr.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection, MediaStore.Video.Media.MIME_TYPE + "=?" + " or "
                        + MediaStore.Video.Media.MIME_TYPE + "=?" + " or "
                        + MediaStore.Video.Media.MIME_TYPE + "=?" + " or "
                        + MediaStore.Video.Media.MIME_TYPE + "=?" + " or "
                        + MediaStore.Video.Media.MIME_TYPE + "=?" + " or "
                        + MediaStore.Video.Media.MIME_TYPE + "=?" + " or "
                        + MediaStore.Video.Media.MIME_TYPE + "=?" + " or "
                        + MediaStore.Video.Media.MIME_TYPE + "=?" + " or "
                        + MediaStore.Video.Media.MIME_TYPE + "=?"
                , selectionArgs, MediaStore.Video.Media.DATE_ADDED
                + " DESC ");
        // A null cursor returns a new empty bucket and leaves allVideoBucket untouched.
        if (cursor == null) {
            return new AlbumBucket();
        }
        allVideoBucket.count = 0;
        try {
            while (cursor.moveToNext()) {
                // The empty bucketId marks the first row seen, so the cover is the newest video.
                // The check also means a second call keeps the old cover.
                if (TextUtils.isEmpty(allVideoBucket.bucketId)) {
                    String path = cursor.getString(cursor
                            .getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                    allVideoBucket.bucketHeadPic = path;
                    allVideoBucket.bucketId = ID_ALL_VIDEO_BUCKET;
                    // The name comes from a string resource, which is why init must have set
                    // context.
                    allVideoBucket.bucketName = context.getResources().getString(R.string.m00_all_video_album_name);
                }
                // count is reset to zero before the rows are counted.
                allVideoBucket.count++;
            }
        } catch (Exception e) {
            // A failure while reading is logged and swallowed; the count keeps the rows read so
            // far.
            Log.debug(TAG, "", e);
        } finally {
            cursor.close();
        }

        return allVideoBucket;
    }

    /**
     * 构造视频分组
     */
    private void buildVideoBucketList() {
        // Groups every video by BUCKET_ID with no MIME filter, so these counts can include videos
        // the all-videos album leaves out.
        String[] projection = new String[]{MediaStore.Video.Media._ID,
                MediaStore.Video.Media.BUCKET_ID, MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.TITLE,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Video.Media.DATE_ADDED};
        // Newest first, so the first row seen for a bucket supplies its cover path.
        Cursor cursor = cr.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Video.Media.DATE_ADDED
                        + " desc");
        if (cursor.moveToFirst()) {
            int bucketNameColumn = cursor
                    .getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
            int bucketIdColumn = cursor
                    .getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_ID);
            int pathColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            do {
                // _id holds the value of BUCKET_DISPLAY_NAME and becomes the album name.
                String _id = cursor.getString(bucketNameColumn);
                String bucketId = cursor.getString(bucketIdColumn);
                String path = cursor.getString(pathColumn);

                AlbumBucket bucket = videoBucketList.get(bucketId);
                if (bucket == null) {
                    bucket = new AlbumBucket();
                    // A null item list marks the items as not loaded yet; loadVideoBucketSrc fills
                    // it on the first request.
                    bucket.albumList = null;
                    bucket.bucketName = _id;
                    bucket.bucketId = bucketId;
                    bucket.bucketHeadPic = path;
                    videoBucketList.put(bucketId, bucket);
                }
                bucket.count++;
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    /**
     * 得到缩略图
     */
    private void getThumbnail() {
        // Reads every image thumbnail row and hands the cursor to getThumbnailColumnData, which
        // maps image ids to thumbnail paths.
        String[] projection = {MediaStore.Images.Thumbnails._ID, MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA};
        Cursor cursor = cr.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, projection, null, null, null);

        getThumbnailColumnData(cursor);
        cursor.close();
    }

    /**
     * 从数据库中得到缩略图
     *
     * @param cur
     */
    private void getThumbnailColumnData(Cursor cur) {
        if (cur.moveToFirst()) {
            int _id;
            int image_id;
            String image_path;
            int _idColumn = cur.getColumnIndex(MediaStore.Images.Thumbnails._ID);
            int image_idColumn = cur
                    .getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID);

            int dataColumn = cur.getColumnIndex(MediaStore.Images.Thumbnails.DATA);

            do {
                // Get the field values
                _id = cur.getInt(_idColumn);
                image_id = cur.getInt(image_idColumn);
                image_path = cur.getString(dataColumn);
                Log.info(TAG, _id + " image_id:" + image_id + " path:" + image_path
                        + "---");

                // Keyed by the image id as a string; when several thumbnails share one image id,
                // the last row read wins.
                thumbnailList.put("" + image_id, image_path);
            } while (cur.moveToNext());
        }
    }

    /**
     * Empties every cache and resets the built flag so the next getAlbumBucketList queries again;
     * context and cr are kept. Because allVideoBucket is replaced, a bucket a caller already holds
     * keeps its old data.
     */
    public void release() {
        allList.clear();
        thumbnailList.clear();
        albumList.clear();
        imageBucketList.clear();
        videoBucketList.clear();
        allBucketList.clear();
        allVideoBucket = new AlbumBucket();
        hasBuildImagesBucketList = false;
    }

    public void refreshCache() {
        release();
    }

    /**
     * Builds a standalone recent-photos album from the most recently modified images, using the
     * passed context rather than the one from init; none of the cached maps are touched.
     */
    public AlbumBucket getOneHundredPhoto(Context context) {
        Cursor mCursor = context
                .getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null,
                        null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        int columnIndex = mCursor
                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        int idColumnIndex = mCursor
                .getColumnIndexOrThrow(MediaStore.Images.Media._ID);
        List<MediaItem> imageList = new ArrayList<MediaItem>();

        AlbumBucket bucket = new AlbumBucket();
        // Stops once the list holds 100, so with 250 images only the first 100 rows are read; with
        // 40 images the loop ends at the end of the cursor with 40.
        while (mCursor.moveToNext()) {
            MediaItem imageItem = new MediaItem();
            String mediaId = mCursor.getString(idColumnIndex);
            String path = mCursor.getString(columnIndex);
            imageItem.mediaId = mediaId;
            imageItem.mediaPath = path;
            imageItem.mediaType = "image/*";
            imageList.add(imageItem);
            if (imageList.size() == 100) {
                break;
            }
        }

        bucket.albumList = imageList;
        bucket.count = imageList.size();
        bucket.bucketName = context.getString(R.string.m_02_str_recent_photo);
        // A fixed id set here rather than one read from the media store.
        bucket.bucketId = "0";
        // The cover is the first image, which is the most recently modified one, or an empty
        // string when there are no images.
        bucket.bucketHeadPic = ListUtil.isEmpty(imageList) ? "" : imageList.get(0).mediaPath;
        Log.info("uri:", " bucket.imageList：" + bucket.albumList.size());
        mCursor.close();
        return bucket;
    }

    /**
     * Returns up to three of the most recently modified images, with only path and date set; no
     * media id or type is filled in.
     */
    public ArrayList<MediaItem> getOneLatelyPhoto(Context context) {
        Cursor mCursor = context
                .getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null,
                        null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        int columnIndex = mCursor
                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        int timeIndex = mCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_TAKEN);
        ArrayList<MediaItem> imageList = new ArrayList<MediaItem>();
        while (mCursor.moveToNext()) {
            MediaItem imageItem = new MediaItem();
            String path = mCursor.getString(columnIndex);
            long time = mCursor.getLong(timeIndex);
            imageItem.mediaPath = path;
            // mediaAddDate here holds the DATE_TAKEN value, not DATE_ADDED as in the other loaders
            // of this class.
            imageItem.mediaAddDate = time;
            imageList.add(imageItem);
            if (imageList.size() == 3) {
                break;
            }
        }
        mCursor.close();
        return imageList;
    }

    /**
     * 根据获得的原图 得到的path
     *
     * @param original_image_id
     * @return
     */
    String getOriginalImagePath(String original_image_id) {
        Log.info(TAG, "---(^o^)----" + original_image_id);
        // Looks up an image's file path by its media _ID; it stays null when the cursor is null or
        // no row matches.
        String path = null;
        String[] projection = {MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA};
        Cursor cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, MediaStore.Images.Media._ID + "=?",
                new String[]{original_image_id}, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(cursor
                            .getColumnIndex(MediaStore.Images.Media.DATA));
                }
            } finally {
                cursor.close();
            }
        }
        return path;
    }

    /**
     * 构造相册分组
     */
    private void buildImagesBucketList() {
        // Same grouping as buildVideoBucketList but over images: each row adds one to its folder's
        // count, and the first, newest row of a folder sets its name, id and cover.
        String columns[] = new String[]{Media._ID,
                Media.BUCKET_ID,
                Media.DATA,
                Media.TITLE,
                Media.BUCKET_DISPLAY_NAME,
                Media.DATE_ADDED
        };
        // 得到一个游标
        Cursor cur = cr.query(Media.EXTERNAL_CONTENT_URI, columns, null, null,
                Media.DATE_ADDED + " desc");
        if (cur.moveToFirst()) {
            // 获取指定列的索引
            int photoIDColumn = cur.getColumnIndexOrThrow(Media.DATA);
            int bucketNameColumn = cur.getColumnIndexOrThrow(Media.BUCKET_DISPLAY_NAME);
            int bucketIdColmun = cur.getColumnIndexOrThrow(Media.BUCKET_ID);
            // 遍历所有图片
            do {
                String image_path = cur.getString(photoIDColumn);
                String bucketName = cur.getString(bucketNameColumn);
                String bucketId = cur.getString(bucketIdColmun);
                // 查找相册，如果不存在，则创建
                AlbumBucket bucket = imageBucketList.get(bucketId);
                // Example: the rows A/3.jpg, B/2.jpg, A/1.jpg, newest first, give A a count of 2
                // with cover A/3.jpg and B a count of 1 with cover B/2.jpg.
                if (bucket == null) {
                    // 创建相册
                    bucket = new AlbumBucket();
                    imageBucketList.put(bucketId, bucket);
                    // Left null so that loadImageBucketSrc knows it still has to query this
                    // album's items.
                    bucket.albumList = null;
                    bucket.bucketName = bucketName;
                    bucket.bucketId = bucketId;
                    bucket.bucketHeadPic = image_path;
                }
                // 该相册图片数量加一
                bucket.count++;
            } while (cur.moveToNext());
        }
        cur.close();
    }

    /**
     * Every image bucket is copied in by reference. Each video bucket then either adds its count,
     * and maybe its cover, to the image bucket with the same BUCKET_ID, or goes in as its own
     * album.
     */
    private void buildAllBucketList() {
        Set<String> imageKeys = imageBucketList.keySet();
        Set<String> videoKeys = videoBucketList.keySet();
        for (String key : imageKeys) {
            AlbumBucket albumBucket = imageBucketList.get(key);
            Log.debug(TAG, "i--" + albumBucket.toString());
        }
        // putAll copies references, so the count and cover changes below also alter the objects in
        // imageBucketList.
        allBucketList.putAll(imageBucketList);
        for (String key : videoKeys) {
            AlbumBucket albumBucket = videoBucketList.get(key);
            Log.debug(TAG, "v--" + albumBucket.toString());
            if (allBucketList.containsKey(key)) {
                AlbumBucket oldAlbumBucket = allBucketList.get(key);
                // Example: a folder with 5 images and 2 videos ends with a count of 7; only
                // BUCKET_ID strings that are equal are joined.
                oldAlbumBucket.count += albumBucket.count;
                // The cover goes to whichever file is newer on disk. File.lastModified gives 0 for
                // a missing file, so a missing video never replaces the image cover, while a
                // missing image cover is replaced by any existing video.
                long oldLastModified = new File(oldAlbumBucket.bucketHeadPic)
                        .lastModified();
                long newLastModified = new File(albumBucket.bucketHeadPic)
                        .lastModified();
                if (newLastModified > oldLastModified) {
                    oldAlbumBucket.bucketHeadPic = albumBucket.bucketHeadPic;
                }
            } else {
                // A folder holding only videos goes in as the same object stored in
                // videoBucketList.
                allBucketList.put(key, videoBucketList.get(key));
            }
        }

    }

    /**
     * Returns a new bucket whose only set field is the merged item list of one album. The
     * per-folder loaders read the cached maps, so getAlbumBucketList must have built them first;
     * otherwise both come back null and the list is empty.
     */
    public AlbumBucket loadBucketSrc(String bucketId) {
        AlbumBucket bucket = new AlbumBucket();
        // The all-videos id is handled first, and that album returns allVideoBucket itself with
        // its metadata.
        if (ID_ALL_VIDEO_BUCKET.equals(bucketId)) {
            return loadAllVideoBucketSrc();
        }
        AlbumBucket imageBucket = loadImageBucketSrc(bucketId);
        AlbumBucket videoBucket = loadVideoBucketSrc(bucketId);
        List<MediaItem> mediaItemList = new ArrayList<MediaItem>();
        if (videoBucket != null) {
            // Videos go in before images; the sort below is stable, so items with equal dates keep
            // that order.
            mediaItemList.addAll(videoBucket.albumList);
        }
        if (imageBucket != null) {
            mediaItemList.addAll(imageBucket.albumList);
        }
        // Sorts newest first: for an image added at 100 and a video added at 200, compare(image,
        // video) is 200 - 100 = 100, so the image comes after the video.
        Collections.sort(mediaItemList, new Comparator<MediaItem>() {
            @Override
            public int compare(MediaItem mediaItem1, MediaItem mediaItem2) {
                return (int) (mediaItem2.mediaAddDate - mediaItem1.mediaAddDate);
            }
        });
        bucket.albumList = mediaItemList;

        return bucket;
    }

    /**
     * Returns the cached image bucket for an id and fills its item list from the media store the
     * first time; an unknown id gives null. Later calls return the stored list without a query
     * until a rebuild or release replaces the buckets.
     */
    public AlbumBucket loadImageBucketSrc(String buckId) {
        AlbumBucket bucket = imageBucketList.get(buckId);
        if (bucket != null && bucket.albumList == null) {
            // 从媒体库中查询该相册的图片
            String[] projection = new String[]{
                    MediaStore.Images.ImageColumns._ID,
                    MediaStore.Images.ImageColumns.DATA,
                    Media.DATE_ADDED};
            Cursor cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                    "bucket_id=?",
                    new String[]{buckId}
                    , "date_added desc");
            int columnIndex = 0;
            int columnIndex2 = 0;
            int columnIndex3 = 0;
            ArrayList<MediaItem> imageList = new ArrayList<MediaItem>();
            while (cursor.moveToNext()) {
                MediaItem imageItem = new MediaItem();
                columnIndex = cursor
                        .getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID);
                columnIndex2 = cursor
                        .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                columnIndex3 = cursor.getColumnIndexOrThrow(Media.DATE_ADDED);
                String mediaId = cursor.getString(columnIndex);
                String path = cursor.getString(columnIndex2);
                long lastModify = cursor.getLong(columnIndex3);
                Log.info(TAG, "add path >> " + path + " to bucket >> "
                        + bucket.bucketName);
                imageItem.mediaId = mediaId;
                imageItem.mediaType = "image/*";
                imageItem.mediaPath = path;
                // Takes DATE_ADDED, the same column the video loaders use, so loadBucketSrc
                // compares like values.
                imageItem.mediaAddDate = lastModify;
                imageList.add(imageItem);
            }
            // Stored on the shared bucket, so the album from getAlbumBucketList now carries these
            // items too.
            bucket.albumList = imageList;
            cursor.close();
        }
        return bucket;
    }

    /**
     * Video counterpart of loadImageBucketSrc that also records each video's duration; it caches
     * the list on the shared bucket the same way and returns null for an unknown id.
     */
    public AlbumBucket loadVideoBucketSrc(String buckId) {
        AlbumBucket bucket = videoBucketList.get(buckId);
        if (bucket != null && bucket.albumList == null) {
            // 从媒体库中查询该相册的视频
            String[] projection = new String[]{MediaStore.Video.VideoColumns._ID,
                    MediaStore.Video.VideoColumns.DATA,
                    MediaStore.Video.VideoColumns.DATE_ADDED,
                    MediaStore.Video.VideoColumns.DURATION
            };
            Cursor cursor = cr
                    .query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            projection, MediaStore.Video.VideoColumns.BUCKET_ID + "=?",
                            new String[]{buckId},
                            MediaStore.Video.VideoColumns.DATE_ADDED + " desc");

            int columnIndex = 0;
            int columnIndex2 = 0;
            int lastModiColums = 0;
            int durationModiColums = 0;
            ArrayList<MediaItem> videoList = new ArrayList<MediaItem>();
            while (cursor.moveToNext()) {
                MediaItem videoItem = new MediaItem();
                columnIndex = cursor
                        .getColumnIndexOrThrow(MediaStore.Video.Media._ID);
                columnIndex2 = cursor
                        .getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                lastModiColums = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED);
                durationModiColums = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION);
                String mediaId = cursor.getString(columnIndex);
                String path = cursor.getString(columnIndex2);
                long lastModify = cursor.getLong(lastModiColums);
                long duration = cursor.getLong(durationModiColums);
                Log.info(TAG, "add path >> " + path + " to bucket >> "
                        + bucket.bucketName);
                videoItem.mediaId = mediaId;
                videoItem.mediaType = "video/*";
                videoItem.mediaPath = path;
                videoItem.duration = duration;
                videoItem.mediaAddDate = lastModify;
                videoList.add(videoItem);
            }
            bucket.albumList = videoList;
            cursor.close();
        }
        return bucket;
    }

    /**
     * 加载所有视频
     *
     * @return
     */
    private AlbumBucket loadAllVideoBucketSrc() {
        // Loads every video of the nine MIME types, newest first, into allVideoBucket's item list;
        // unlike the per-folder loaders, it queries again on every call.
        String[] projection = new String[]{MediaStore.Video.VideoColumns._ID,
                MediaStore.Video.VideoColumns.DATA, MediaStore.Video.VideoColumns.DURATION, Media.DATE_ADDED};
        String[] selectionArgs = new String[]{"video/mp4",
                "video/3gp", "video/aiv", "video/rmvb", "video/vob",
                "video/flv", "video/mkv", "video/mov", "video/mpg"};
        // Uses the same filter as getAllLocalVideos, so the list covers the videos that album's
        // count was taken from, unless the store changed in between.
        Cursor cursor = cr.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection, MediaStore.Video.Media.MIME_TYPE + "=?" + " or "
                        + MediaStore.Video.Media.MIME_TYPE + "=?" + " or "
                        + MediaStore.Video.Media.MIME_TYPE + "=?" + " or "
                        + MediaStore.Video.Media.MIME_TYPE + "=?" + " or "
                        + MediaStore.Video.Media.MIME_TYPE + "=?" + " or "
                        + MediaStore.Video.Media.MIME_TYPE + "=?" + " or "
                        + MediaStore.Video.Media.MIME_TYPE + "=?" + " or "
                        + MediaStore.Video.Media.MIME_TYPE + "=?" + " or "
                        + MediaStore.Video.Media.MIME_TYPE + "=?"
                , selectionArgs, MediaStore.Video.Media.DATE_ADDED
                + " DESC ");

        int mediaIdColumnIndex = 0;
        int mediaPathColumnsIndex = 0;
        int durationColumnsIndex = 0;
        int addTimeIndex = 0;
        List<MediaItem> videoList = new ArrayList<MediaItem>();
        // A null cursor returns allVideoBucket with whatever item list it already had.
        if (cursor == null) {
            return allVideoBucket;
        }
        try {
            while (cursor.moveToNext()) {
                mediaIdColumnIndex = cursor
                        .getColumnIndexOrThrow(MediaStore.Video.Media._ID);
                durationColumnsIndex = cursor
                        .getColumnIndexOrThrow(MediaStore.Video.Media.DURATION);
                mediaPathColumnsIndex = cursor
                        .getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                addTimeIndex = cursor.getColumnIndexOrThrow(Media.DATE_ADDED);
                String mediaId = cursor.getString(mediaIdColumnIndex);
                long duration = cursor.getInt(durationColumnsIndex);
                String path = cursor.getString(mediaPathColumnsIndex);
                long addTime = cursor.getLong(addTimeIndex);
                MediaItem videoItem = new MediaItem();
                videoItem.mediaId = mediaId;
                videoItem.mediaType = "video/*";
                videoItem.mediaPath = path;
                videoItem.duration = duration;
                videoItem.mediaAddDate = addTime;
                videoList.add(videoItem);
            }
        } catch (Exception e) {
            // A failure partway through is logged, and the videos read so far are still stored
            // below.
            Log.debug(TAG, "", e);
        } finally {
            cursor.close();
        }
        allVideoBucket.albumList = videoList;
        return allVideoBucket;
    }
}
