/*
 * Feeds a GridView of square photo cells from an array of image paths, decoding each image off the
 * UI thread at cell size into an LruCache. The adapter is the grid's scroll listener: onScroll
 * records the visible range, onScrollStateChanged loads that range when scrolling stops and
 * cancels decodes while it moves, and getView loads by itself only until the first onScroll. Each
 * cell's ImageView is tagged with its url so a finished BitmapWorkerTask finds it through
 * findViewWithTag. Selection is a set of position strings drawn as a mask and a checkbox.
 */
package com.lorretec.eweixin.portalUIPad.setting.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.LruCache;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.BitmapUtil;

import java.util.HashSet;
import java.util.Set;

/**
 * @Description: 平板相册照片墙适配器。图片在后台按格子大小解码，放入内存缓存；滚动时只加载可见的格子。
 * 选中的格子盖上半透明蒙板，选择框可设为可见。
 */
public class PadPhotoWallAdapter extends ArrayAdapter<String> implements AbsListView.OnScrollListener {

    /** 格子边长（dp） */
    private static final int CELL_SIZE_DP = 120;

    private final GridView mPhotoWall;
    private final int cellSize;
    private final LruCache<String, Bitmap> mMemoryCache;
    /**
     * Decodes started and not yet finished or cancelled, used to skip duplicates and to cancel
     * them all at once.
     */
    private final Set<BitmapWorkerTask> taskCollection = new HashSet<BitmapWorkerTask>();
    /** 选中的位置（位置的字符串形式） */
    private final Set<String> selectedItems = new HashSet<String>();

    private boolean checkBtnVisible = true;
    private int mFirstVisibleItem;
    private int mVisibleItemCount;
    private boolean isFirstEnter = true;

    public PadPhotoWallAdapter(Context context, int textViewResourceId, String[] objects, GridView photoWall) {
        super(context, textViewResourceId, objects);
        mPhotoWall = photoWall;
        cellSize = AndroidUtil.dip2px(context, CELL_SIZE_DP);
        // The limit is an eighth of the heap ceiling in bytes, since sizeOf counts bitmap bytes. A
        // 256 MB ceiling gives 32 MB. A 120 dp cell at 2 px per dp, decoded at 4 bytes per pixel,
        // takes 240 × 240 × 4 = 230,400 bytes, so about 145 thumbnails fit before the least
        // recently used are evicted.
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 8);
        mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getByteCount();
            }
        };
        mPhotoWall.setOnScrollListener(this);
    }

    /**
     * 设置选择框是否可见
     */
    public void checkBtnIsVisible(boolean visible) {
        checkBtnVisible = visible;
        notifyDataSetChanged();
    }

    /**
     * 切换一个格子的选中状态
     *
     * @param position 位置（字符串）
     * @return 切换后是否为选中
     */
    public boolean setSelectItem(String position) {
        boolean selected;
        if (selectedItems.contains(position)) {
            selectedItems.remove(position);
            selected = false;
        } else {
            selectedItems.add(position);
            selected = true;
        }
        notifyDataSetChanged();
        return selected;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final String url = getItem(position);
        CellHolder holder;
        if (convertView == null) {
            FrameLayout cell = new FrameLayout(getContext());
            cell.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
            holder = new CellHolder();
            holder.photo = new ImageView(getContext());
            holder.photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(holder.photo, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            holder.mask = new View(getContext());
            holder.mask.setBackgroundColor(Color.parseColor("#66000000"));
            cell.addView(holder.mask, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            holder.check = new ImageView(getContext());
            int checkSize = AndroidUtil.dip2px(getContext(), 28);
            FrameLayout.LayoutParams checkParams = new FrameLayout.LayoutParams(checkSize, checkSize, Gravity.TOP | Gravity.RIGHT);
            cell.addView(holder.check, checkParams);
            cell.setTag(holder);
            convertView = cell;
        } else {
            holder = (CellHolder) convertView.getTag();
        }
        // Every bind resets the mask, checkbox and image, because a recycled cell still shows the
        // state of the position it held before.
        boolean selected = selectedItems.contains(String.valueOf(position));
        holder.mask.setVisibility(selected ? View.VISIBLE : View.GONE);
        holder.check.setVisibility(checkBtnVisible ? View.VISIBLE : View.GONE);
        holder.check.setImageResource(selected ? android.R.drawable.checkbox_on_background
                : android.R.drawable.checkbox_off_background);

        // The tag is replaced on recycle, so a decode finishing for the cell's old url finds no
        // view and leaves the new image alone.
        holder.photo.setTag(url);
        Bitmap bitmap = mMemoryCache.get(url);
        if (bitmap != null) {
            holder.photo.setImageBitmap(bitmap);
        } else {
            holder.photo.setImageBitmap(null);
            if (isFirstEnter) {
                // 第一次进入时滚动监听还没回调，直接加载
                loadBitmap(url);
            }
        }
        return convertView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 停止滚动时才加载可见格子的图片，滚动中取消全部任务
        if (scrollState == SCROLL_STATE_IDLE) {
            loadBitmaps(mFirstVisibleItem, mVisibleItemCount);
        } else {
            // With cancel(false), a decode already running finishes and still stores its bitmap in
            // the cache, but onPostExecute is not called for it. Its cell is therefore filled on
            // the next idle load.
            cancelAllTasks();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        mFirstVisibleItem = firstVisibleItem;
        mVisibleItemCount = visibleItemCount;
        // The first callback with visible items stands in for a scroll stop, since the grid has
        // not scrolled yet; after it, getView no longer loads on its own.
        if (isFirstEnter && visibleItemCount > 0) {
            loadBitmaps(firstVisibleItem, visibleItemCount);
            isFirstEnter = false;
        }
    }

    private void loadBitmaps(int firstVisibleItem, int visibleItemCount) {
        for (int i = firstVisibleItem; i < firstVisibleItem + visibleItemCount && i < getCount(); i++) {
            loadBitmap(getItem(i));
        }
    }

    private void loadBitmap(String url) {
        if (url == null) {
            return;
        }
        Bitmap bitmap = mMemoryCache.get(url);
        if (bitmap != null) {
            // A cached bitmap goes straight into the cell currently tagged with this url, if one
            // is on screen.
            ImageView imageView = (ImageView) mPhotoWall.findViewWithTag(url);
            if (imageView != null) {
                imageView.setImageBitmap(bitmap);
            }
            return;
        }
        // A url is skipped only when a task has already recorded it as its imageUrl, which happens
        // when that task's background work begins.
        for (BitmapWorkerTask task : taskCollection) {
            if (url.equals(task.imageUrl)) {
                return;
            }
        }
        BitmapWorkerTask task = new BitmapWorkerTask();
        taskCollection.add(task);
        task.execute(url);
    }

    /**
     * 取消所有正在加载或等待加载的任务
     */
    public void cancelAllTasks() {
        for (BitmapWorkerTask task : taskCollection) {
            task.cancel(false);
        }
        taskCollection.clear();
    }

    /**
     * 清空内存缓存
     */
    public void clearCache() {
        mMemoryCache.evictAll();
    }

    private static class CellHolder {
        ImageView photo;
        View mask;
        ImageView check;
    }

    /**
     * 后台解码一张图片
     */
    private class BitmapWorkerTask extends AsyncTask<String, Void, Bitmap> {

        private String imageUrl;

        @Override
        protected Bitmap doInBackground(String... params) {
            imageUrl = params[0];
            Bitmap bitmap = BitmapUtil.getScaledBitmap2(imageUrl, cellSize, cellSize);
            if (bitmap != null) {
                // The cache is filled on the worker thread; LruCache synchronizes its get and put,
                // so getView can read it at the same time.
                mMemoryCache.put(imageUrl, bitmap);
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            ImageView imageView = (ImageView) mPhotoWall.findViewWithTag(imageUrl);
            if (imageView != null && bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }
            // Removing itself lets a later loadBitmap start a new decode for the same url if the
            // bitmap was evicted or failed to decode.
            taskCollection.remove(this);
        }
    }
}
