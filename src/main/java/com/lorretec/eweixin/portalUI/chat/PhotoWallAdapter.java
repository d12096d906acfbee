/*
 * Drives a photo-and-video grid whose thumbnails are decoded off the UI thread and whose selection
 * lives in a shared SendImageCache. getView binds a cell, tags its ImageView with the thumbnail
 * key, and either shows the cached bitmap or shows a placeholder and starts a ThumbTask. Scroll
 * callbacks cancel every pending task while the grid moves and queue the visible uncached cells
 * once it settles. Each ThumbTask puts its result in the LruCache and sets it on whichever view
 * still carries its key. Taps on a check mark go through onCheckClick to the cache and the page's
 * listener.
 */
package com.lorretec.eweixin.portalUI.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.eweixin.portalUI.chat.util.MediaItem;
import com.lorretec.eweixin.portalUI.chat.util.SendImageCache;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * 相册照片墙：缩略图在后台按格子大小解码并放入内存缓存，滚动停止时才加载可见格子。
 * 选中状态保存在 SendImageCache（键 {@link SendImageCache#SEND_IMAGE_ID}），最多 maxCount 张；
 * 单选模式下点选择框即把该图回调给页面。视频格子显示时长，不能在此勾选。
 */
public class PhotoWallAdapter extends BaseAdapter implements AbsListView.OnScrollListener {

    /**
     * Converted to pixels once in the constructor; every thumbnail is decoded to fit a square of
     * this size.
     */
    private static final int CELL_SIZE_DP = 100;

    private final Context context;
    private final List<MediaItem> mediaList;
    private final GridView photoWall;
    private final boolean singleSelect;
    private final int maxCount;
    private final int cellSize;
    private final LruCache<String, Bitmap> memoryCache;
    /**
     * Holds unfinished tasks so cancelAllTasks can reach them; a task removes itself in
     * onPostExecute.
     */
    private final Set<ThumbTask> tasks = new HashSet<ThumbTask>();
    private ShowAlbumDetailActivity.OnSelectListner selectListener;
    /**
     * Starts false, so the first layout pass loads thumbnails straight from getView.
     */
    private boolean scrolling = false;

    public PhotoWallAdapter(Context context, List<MediaItem> mediaList, GridView photoWall, boolean singleSelect, int maxCount) {
        this.context = context;
        this.mediaList = mediaList;
        this.photoWall = photoWall;
        this.singleSelect = singleSelect;
        this.maxCount = maxCount;
        this.cellSize = AndroidUtil.dip2px(context, CELL_SIZE_DP);
        // The budget is one eighth of the maximum heap, counted in bytes because sizeOf returns
        // byte counts; a 256 MB heap gives 32 MB of thumbnails.
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 8);
        memoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getByteCount();
            }
        };
        // The adapter registers itself, which replaces any scroll listener set on the grid before.
        photoWall.setOnScrollListener(this);
    }

    public void setOnSelectListener(ShowAlbumDetailActivity.OnSelectListner listener) {
        this.selectListener = listener;
    }

    @Override
    public int getCount() {
        return mediaList.size();
    }

    @Override
    public Object getItem(int position) {
        return mediaList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.photo_layout, parent, false);
        }
        final MediaItem item = mediaList.get(position);
        ImageView photo = (ImageView) convertView.findViewById(R.id.photo);
        ImageView check = (ImageView) convertView.findViewById(R.id.photo_check);
        TextView duration = (TextView) convertView.findViewById(R.id.video_duration);

        // The tag ties the recycled view to the key it should show now; a late result for an older
        // key no longer finds this view.
        String key = thumbKey(item);
        photo.setTag(key);
        Bitmap cached = memoryCache.get(key);
        if (cached != null) {
            photo.setImageBitmap(cached);
        } else {
            // The placeholder also hides the bitmap a recycled view still shows from its previous
            // position.
            photo.setImageResource(R.drawable.a02);
            if (!scrolling) {
                loadThumb(item, key);
            }
        }

        boolean isVideo = "video/*".equals(item.mediaType);
        if (isVideo) {
            check.setVisibility(View.GONE);
            duration.setVisibility(View.VISIBLE);
            // 75000 ms becomes 75 s and shows as "1:15"; Locale.US keeps the digits ASCII.
            long seconds = item.duration / 1000;
            duration.setText(String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60));
        } else {
            duration.setVisibility(View.GONE);
            check.setVisibility(View.VISIBLE);
            // Selection is read from the shared cache on every bind, so a notifyDataSetChanged is
            // enough to show changes made elsewhere.
            List<String> selected = SendImageCache.getInstance().getSendPicCache(SendImageCache.SEND_IMAGE_ID);
            boolean isSelected = selected != null && selected.contains(item.mediaPath);
            check.setImageResource(isSelected ? R.drawable.yes_selected : R.drawable.not_select);
            check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCheckClick(item);
                }
            });
        }
        return convertView;
    }

    private void onCheckClick(MediaItem item) {
        // Single-select mode never touches the cache or the count, and does nothing when no
        // listener is set.
        if (singleSelect) {
            if (selectListener != null) {
                List<String> pics = new ArrayList<String>();
                pics.add(item.mediaPath);
                selectListener.getSingleSelect(pics);
            }
            return;
        }
        // A returned count above maxCount is treated as over the limit: a toast and no refresh or
        // callback.
        int count = SendImageCache.getInstance().switchPicCache(SendImageCache.SEND_IMAGE_ID, item.mediaPath, maxCount);
        if (count > maxCount) {
            CustemToast.showToast(context, String.format(context.getResources().getString(R.string.m03_chat_select_member_over), maxCount));
            return;
        }
        // Redraws every visible check mark, not just the tapped one.
        notifyDataSetChanged();
        if (selectListener != null) {
            selectListener.refreCount(count);
        }
    }

    private static String thumbKey(MediaItem item) {
        // Falls back to the full media path; the key is also the path that ThumbTask decodes.
        return item.thumbnailPath != null ? item.thumbnailPath : item.mediaPath;
    }

    private void loadThumb(MediaItem item, String key) {
        ThumbTask task = new ThumbTask(key);
        tasks.add(task);
        // The thread pool lets several cells decode in parallel instead of on the serial default
        // executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, key);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Both touch scrolling and flinging count as scrolling.
        scrolling = scrollState != SCROLL_STATE_IDLE;
        if (!scrolling) {
            // 停止滚动后加载可见格子
            int first = view.getFirstVisiblePosition();
            int last = view.getLastVisiblePosition();
            // The size bound keeps an out-of-range visible position from indexing past the list;
            // cached cells are skipped.
            for (int i = first; i <= last && i < mediaList.size(); i++) {
                String key = thumbKey(mediaList.get(i));
                if (memoryCache.get(key) == null) {
                    loadThumb(mediaList.get(i), key);
                }
            }
        } else {
            // Thumbnails for cells that fly past are dropped instead of decoded.
            cancelAllTasks();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * 取消所有未完成的缩略图任务
     */
    public void cancelAllTasks() {
        for (ThumbTask task : tasks) {
            // cancel(false) does not interrupt a decode already running, but AsyncTask then skips
            // onPostExecute, so that bitmap is never cached.
            task.cancel(false);
        }
        tasks.clear();
    }

    /**
     * 清空缩略图缓存
     */
    public void clearCache() {
        // Views that already show a bitmap keep it; only later binds must reload.
        memoryCache.evictAll();
    }

    private class ThumbTask extends AsyncTask<String, Void, Bitmap> {
        private final String key;

        ThumbTask(String key) {
            this.key = key;
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            // Lets a task cancelled while still queued skip the decode.
            if (isCancelled()) {
                return null;
            }
            // A null result, such as an unreadable file, leaves the placeholder in place.
            return BitmapUtil.getScaledBitmap2(params[0], cellSize, cellSize);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // Removed before the null check so failed tasks do not stay in the set.
            tasks.remove(this);
            if (bitmap == null) {
                return;
            }
            memoryCache.put(key, bitmap);
            // Searches the grid for the view whose tag still equals this key; none means the cell
            // was recycled or scrolled away.
            ImageView image = (ImageView) photoWall.findViewWithTag(key);
            if (image != null) {
                image.setImageBitmap(bitmap);
            }
        }
    }
}
