/*
 * Loads small bitmaps into ImageViews off the main thread, downloading a file first when its local
 * path does not exist, and keeps decoded results in a memory LRU cache keyed by local path. One
 * shared instance from getInstance owns the cache and a map of pending tasks keyed by path.
 * loadSeverBitmap serves cache hits at once; on a miss it tags the ImageView with the path, starts
 * MyAsyncTask and records the task in the map. The task downloads through TransferManager if
 * needed, decodes a reduced bitmap with getImageThumbnail and caches it. In onPostExecute it sets
 * the image and drops the map entry only if the view's tag still equals its path.
 */
package com.lorretec.eweixin.portalUI.file;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;
import android.widget.ImageView;

import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portal.BitmapUtil;
import com.lorretec.eweixin.portal.chat.emoticon.EmoticonBean;

import java.io.File;
import java.util.HashMap;

/**
 * 异步图片加载器
 */
public class AsyncImageLoader {
    private static final String TAG = "ImageDownloader";
    private LruCache<String, BitmapDrawable> mMemoryCache;

    /**
     * Keyed by local path; an entry stays from task start until onPostExecute finds the view still
     * tagged with that path.
     */
    private HashMap<String, MyAsyncTask> map = new HashMap<String, AsyncImageLoader.MyAsyncTask>();    //  存放MyAsyncTask

    private static AsyncImageLoader instance;

    /**
     * 私有默认构造方法
     */
    private AsyncImageLoader() {
        init();
    }

    /**
     * 获得单例模式下的AsyncImageLoader
     *
     * @return
     */
    public static AsyncImageLoader getInstance() {
        // The outer check skips locking once the loader exists; the inner check stops two threads
        // that both saw null from building two loaders.
        if (instance == null) {
            synchronized (AsyncImageLoader.class) {
                if (instance == null) {
                    instance = new AsyncImageLoader();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化缓存器
     */
    private void init() {
        // Capacity is an eighth of the VM's maximum heap, in bytes to match sizeOf; for example a
        // 256 MB heap gives a 32 MB cache, and least recently used entries are evicted beyond
        // that.
        final int maxMemory = (int) Runtime.getRuntime().maxMemory();
        final int memClass = maxMemory / 8;
        mMemoryCache = new LruCache<String, BitmapDrawable>(memClass) {
            @Override
            protected int sizeOf(String key, BitmapDrawable bitmap) {
                return bitmap.getBitmap().getByteCount();
            }
        };
    }

    /**
     * 异步加载EmoticonBean的Bitmap
     *
     * @param context
     * @param imageView
     * @param emoticonBean
     */
    public void asyncLoadEmoticonBitmap(Context context, ImageView imageView,
                                        EmoticonBean emoticonBean) {
        // The emoticon's save path serves as both cache key and local file, and its URI is the
        // download source.
        loadSeverBitmap(context, imageView, emoticonBean.getSave_path(),
                emoticonBean.getUri());
    }

    /**
     * 加载本地文件
     *
     * @param path
     * @param imageView
     */
    public void loadLocaBitmap(String path, ImageView imageView, Context context) {
        // Passes a null url; the path is both the cache key and the file to decode.
        loadSeverBitmap(context, imageView, path, null);
    }

    /**
     * 后台异步加载指定的图片
     *
     * @param context
     * @param imageView
     * @param path      下载保存到路径
     * @param url       URL
     */
    public void loadSeverBitmap(Context context, ImageView imageView,
                                String path, String url) {
        Log.d(TAG, "path >> " + path + " -- url >> " + url);
        // The cache is keyed by path, not url, so different urls saved to the same path share one
        // entry.
        BitmapDrawable bitmapDrawable = getBitmapFromMemoryCache(path);
        if (bitmapDrawable != null) { // 从缓存获取图片资源
            imageView.setImageDrawable(bitmapDrawable);
            imageView.setTag("");        // 避免出现异步Task复用对象时 重复判定问题
        } else {
            // needCreateNewTask looks at the path the view is currently tagged with; if a task for
            // that path is still pending in the map, this call starts no new task.
            if (needCreateNewTask(imageView)) {
                MyAsyncTask asyncTask = new MyAsyncTask(imageView, context);
                // The tag is set before execute so that onPostExecute can compare it with the
                // task's path.
                imageView.setTag(path);
                // The array order matches doInBackground: index 0 is the path, index 1 the url.
                asyncTask.execute(new String[] { path, url });
                map.put(path, asyncTask);
            }
        }
    }

    /**
     * 判断该ImageView 是否需要创建新的AsyncTask
     *
     * @param imageView
     * @return
     */
    private boolean needCreateNewTask(ImageView imageView) {
        boolean needCreate = true;
        if (imageView != null) {      // 持有ImageView
            // An untagged view yields null, and HashMap accepts null keys, so containsKey(null) is
            // false unless a null path was stored.
            String path = (String) imageView.getTag();
            if (!map.containsKey(path)) { // 不存在处理该task
                needCreate = true;
            } else {
                needCreate = false;
            }
        }
        Log.i(TAG, "needCreateNewTask >> " + needCreate);
        return needCreate;
    }

    /**
     * 从map中去除掉对应的任务
     *
     * @param path
     */
    private void removeTaskFormMap(String path) {
        // The null checks make the call do nothing for a path with no recorded task.
        if (path != null && map != null && map.get(path) != null) {
            map.remove(path);
        }
    }

    /**
     * Asynchronous task to download bitmap
     */
    private class MyAsyncTask extends AsyncTask<String, Void, BitmapDrawable> {
        private ImageView mImageView;
        private Context mContext;
        private String path;

        public MyAsyncTask(ImageView imageView, Context context) {
            mImageView = imageView;
            mContext = context;
        }

        /**
         * @param params 0-- path,1--url
         * @return
         */
        @Override
        protected BitmapDrawable doInBackground(String... params) {
            // The path is stored in a field so that onPostExecute can match it against the view's
            // tag.
            path = params[0];
            String url = params[1];
            BitmapDrawable bitmapDrawable = null;

            File localFile = new File(path);
            int retCode = -1;
            // An existing file is decoded directly, so a file downloaded earlier is reused without
            // a network request.
            if (!localFile.exists()) {            // 本地不存在该文件
                String appID=AppModule.getInstance().getPlatformInnerAppID();
                retCode = TransferManager.getInstance().downloadAppRes(appID,url,path, true);
                Log.i(TAG, "downloadRes retCode >> " + retCode);
                // Any non-zero retCode counts as failure; returning null leaves the view unchanged
                // and caches nothing.
                if (0 != retCode) { // 下载失败
                    return null;    // 失败不必缓存该图片
                }
            }
            Bitmap bitmap = getImageThumbnail(path, mContext);
            if(bitmap == null){
                return null;
            }
            bitmapDrawable = new BitmapDrawable(mContext.getResources(), bitmap);
            // This runs on the background thread; LruCache methods are synchronized, so
            // main-thread reads can happen at the same time.
            addBitmapToMemoryCache(path, bitmapDrawable);
            return bitmapDrawable;
        }

        /**
         * 在主线程中设置图片
         */
        @Override
        protected void onPostExecute(BitmapDrawable result) {
            Log.i(TAG, "onPostExecute");
            // A recycled view tagged with another path, or re-tagged by a cache hit, fails this
            // check, so a late result never replaces a newer image.
            if (mImageView != null && path != null && path.equals(mImageView.getTag())) {
                Log.i(TAG, "setBackground");
                if (result != null) {
                    mImageView.setImageDrawable(result);
                }
                removeTaskFormMap(path);
            }
        }
    }

    /**
     * 获取缩略的bitmap资源(消除原始bitmap的链接)
     *
     * @param path
     * @return
     */
    private Bitmap getImageThumbnail1(String path, Context mContext) {
        // Decodes the full-size bitmap, then ThumbnailUtils scales and centre-crops it to a 40dp
        // square.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        Bitmap destBitmap = ThumbnailUtils.extractThumbnail(bitmap, AndroidUtil.dip2px(mContext, 40),
                AndroidUtil.dip2px(mContext, 40));
        return destBitmap;
    }

    /**
     * 获取缩略的bitmap资源(消除原始bitmap的链接)
     *
     * @param path
     * @return
     */
    public static Bitmap getImageThumbnail(String path, Context mContext) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        Bitmap bitmap = null;
        // 若为.gif文件，直接返回
        if ("gif".equals(BitmapUtil.getBitmapFileExt(path))) {
            bitmap = BitmapFactory.decodeFile(path);
            return bitmap;
        }

        // width：宽，height：高
        int width, height;
        BitmapFactory.Options opts;
        opts = new BitmapFactory.Options();
        // This first pass reads only the dimensions into opts and allocates no pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        width = opts.outWidth;
        height = opts.outHeight;

        BitmapFactory.Options option = new BitmapFactory.Options();
        option.inDither = false;
        // RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888, halving the cached size.
        option.inPreferredConfig = Bitmap.Config.RGB_565;
        option.inSampleSize = 1;
        // 缩略图标准边长
        int thumbnailSize = AndroidUtil.dip2px(mContext, 40);
        if (width != 0 && height != 0 && thumbnailSize != 0) {
            // The sample size is the mean of the width and height ratios to the thumbnail edge,
            // using integer division: 400x300 with an 80-pixel edge gives (5 + 3) / 2 = 4, so
            // about 100x75 is decoded. An image smaller than the edge gives 0, which BitmapFactory
            // treats as 1.
            option.inSampleSize = (width / thumbnailSize + height
                    / thumbnailSize) / 2;
        }
        option.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeFile(path, option);
        return bitmap;
    }

    /**
     * 添加bitmap到LruMemoryCache中
     */
    private void addBitmapToMemoryCache(String key, BitmapDrawable bitmap) {
        if (bitmap != null && bitmap.getBitmap() != null) {
            // Only the first bitmap stored for a key is kept; a later result for the same path is
            // not cached.
            if (getBitmapFromMemoryCache(key) == null) {
                mMemoryCache.put(key, bitmap);
            }
        }
    }

    /**
     * 从LruMemoryCache获取bitmap
     */
    private BitmapDrawable getBitmapFromMemoryCache(String key) {
        return mMemoryCache.get(key);
    }
}
