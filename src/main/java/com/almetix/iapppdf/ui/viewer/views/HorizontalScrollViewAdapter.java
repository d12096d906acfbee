/*
 * Builds item views for a horizontal strip of page thumbnails from a SparseArray of page bitmaps.
 * getView either creates a vertical LinearLayout with a page label above an image, or reuses a
 * passed-in one through the holder kept in its tag. It then fills the view for the requested
 * position. The position recorded by setSelectPos gets its bitmap passed through
 * BitmapUtil.scaleBitmap with a factor of 1.1. updateData only swaps the array; views already
 * returned are not refreshed.
 */
package com.almetix.iapppdf.ui.viewer.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almetix.iapppdf.common.bitmaps.ByteBufferBitmap;
import com.almetix.iapppdf.company.common.BitmapUtil;

public class HorizontalScrollViewAdapter {

    private SparseArray<ByteBufferBitmap> bitmaps;
    private Context context;
    private DisplayMetrics displayMetrics = new DisplayMetrics();
    private int textSize = 16;
    /**
     * -1 marks that no position is selected.
     */
    private int selectPos = -1;

    public HorizontalScrollViewAdapter(Context context, SparseArray<ByteBufferBitmap> bitmaps) {
        this.context = context;
        this.bitmaps = bitmaps;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /**
     * Returns the previously selected position, or -1 if none was set.
     */
    public int setSelectPos(int selectPos) {
        int returnPos = this.selectPos;
        this.selectPos = selectPos;
        return returnPos;
    }

    public void updateData(SparseArray<ByteBufferBitmap> bitmaps) {
        this.bitmaps = bitmaps;
    }

    /**
     * Counts stored entries; getView uses each position as the array key.
     */
    public int getCount() {
        return bitmaps.size();
    }

    public View getView(int pos, LinearLayout convertView) {
        ItemViewHolder holder = null;
        Log.d("tbz", "pos = " + pos + ", selectpos = " + selectPos);
        // A reused layout must carry the ItemViewHolder tag set below, or the cast fails.
        if (convertView == null) {
            holder = new ItemViewHolder();
            convertView = new LinearLayout(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            convertView.setLayoutParams(layoutParams);
            // 8 dp in pixels; at density 2 this is 16 px of side padding.
            int padding = (int) (8 * displayMetrics.density);
            convertView.setPadding(padding, 0, padding, 0);
            convertView.setOrientation(LinearLayout.VERTICAL);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL;

            TextView textView = new TextView(context);
            textView.setTextColor(Color.BLACK);
            // Applied only when the view is built, so a later setTextSize affects new items only;
            // TextView reads this value as sp.
            textView.setTextSize(textSize);
            convertView.addView(textView, params);
            holder.textView = textView;

            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ImageView imageView = new ImageView(context);
            padding = (int) (2 * displayMetrics.density);
            imageView.setPadding(padding, padding, padding, padding);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            imageView.setAdjustViewBounds(true);
            convertView.addView(imageView, params);
            holder.imageView = imageView;

            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        // The bitmap is converted again on every call, including for reused views.
        Bitmap bitmap = bitmaps.get(pos).toBitmap().getBitmap();
        if (selectPos == pos) {
            bitmap = BitmapUtil.scaleBitmap(bitmap, 1.1f);
        }
        holder.imageView.setImageBitmap(bitmap);
        // The label is one-based, so position 0 is shown as page 1.
        holder.textView.setText("第" + (pos + 1) + "页");
        return convertView;
    }

    private class ItemViewHolder {
        ImageView imageView;
        TextView textView;
    }
}
