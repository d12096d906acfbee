/*
 * Drives a rotating advertisement banner. runAd takes the ad list, builds one indicator dot per ad
 * in viewCircle, and then either shows a lone ad as a single rounded image or feeds a looping
 * gallery through ImageAdapter. A java.util.Timer ticks every three seconds and posts to
 * viewFindHandler, which moves the gallery on by faking a right-arrow key press. Touching an item
 * stops the timer. The gallery's touch-up callback and its re-attachment to a window start the
 * timer again, and detachment stops it. Selection changes repaint the dots, clicks open the ad's
 * link through Was, and every picture is rounded by getRoundedCornerBitmap before it is shown.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padworkspace;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;

import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.portal.adviertisement.AdInfo;
import com.lorretec.eweixin.portalUI.ad.TouchUpListener;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class PadAdView {

    private Context mContext;

    private int[] imageResIDs;

    private ImageView[] imageViews;

    private Timer timer;

    private Long downTime;
    private Long scorllEndTime;
    private int upTime;
    private View myView = null;
    /**
     * Last gallery position reported by onItemSelected; it starts at 300, the same position runAd
     * selects first.
     */
    private int num = 300;

    ImageAdapter adapter;

    private ArrayList<AdInfo> adDataList;

    /**
     * True while an auto-scroll timer is scheduled; stopRun clears it and startRun sets it again
     * after scheduling.
     */
    private boolean isRun = false;

    private FrameLayout adLayout = null;

    private String TAG = "PadAdView";

    private LayoutInflater mLayoutInflater;

    private int start_num = 0;
    private boolean isTouch = false;

    private Long runOverTime = 0l;

    /**
     * Only stores the views; nothing is shown until runAd supplies ad data. galllery2 must be
     * non-null because a listener is attached to it here.
     */
    public PadAdView(Context context, LinearLayout test_imageview2,MyGallery galllery2, ImageView one_imageview_layout) {
        this.context = context;
        this.viewCircle = test_imageview2;
        this.galllery = galllery2;
        this.one_imageview_layout = one_imageview_layout;
        // Auto-scrolling stops when the gallery leaves its window (its screen closed), so the timer
        // no longer holds it, and starts again if the gallery comes back with its ads.
        galllery.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Restarts only when runAd has already supplied at least one ad, so a gallery
                // attached before data arrives does not start ticking.
                if (adDataList != null && adDataList.size() > 0) startRun();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                stopRun();
            }
        });
    }

    /** 上下文context */
    private Context context;
    /** 相框线性布局 */
    private LinearLayout viewCircle;
    /** 画廊 */
    private MyGallery galllery;

    private ImageView one_imageview_layout;

    int currentPosition = 0;

    private List<ImageView> adList = new ArrayList<ImageView>();
    /**
     * Written on the Timer thread and read in viewFindHandler; it holds the selected gallery
     * position plus one.
     */
    private int currentItem = 0;

    /**
     * An empty list returns at once and leaves earlier views and the timer as they were. Calling
     * this again rebuilds the dots and rebinds the listeners but reuses the same adapter.
     */
    public void runAd(ArrayList<AdInfo> data) {
        this.adDataList = data;

        if (adDataList.size() == 0) {
            return;
        }

        // Sized to the ad count, but slots are filled only when there are two or more ads; with
        // one ad the single slot stays null and no dot is added.
        imageViews = new ImageView[adDataList.size()];
        if (adList.size() > 0) {
            adList.clear();
        }

        if (imageViews.length > 0) {
            viewCircle.removeAllViews();
        }

        for (int i = 0; i < adDataList.size(); i++) {
            if (adDataList.size() != 1) {
                ImageView img = null;
                img = new ImageView(context);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                // The 20dp left and 4dp bottom margins are converted to pixels for the screen
                // density.
                layoutParams.setMargins(AndroidUtil.dip2px(context, 20), 0, 0, AndroidUtil.dip2px(context, 4));
                img.setLayoutParams(layoutParams);
                img.setScaleType(ScaleType.CENTER);
                imageViews[i] = img;
                // The first dot starts highlighted; onItemSelected later repaints the dots for
                // whatever position is actually selected.
                if (i == 0) {
                    imageViews[i].setBackgroundResource(R.drawable.pad_select_on);
                } else {
                    imageViews[i].setBackgroundResource(R.drawable.pad_select);
                }
                viewCircle.addView(img);
            }
        }


        if (adapter==null){
            adapter = new ImageAdapter();
        }

        // A single ad bypasses the gallery: its file is decoded, rounded with a 20 px corner
        // radius and shown in one_imageview_layout, while the gallery gets no adapter.
        if (adDataList.size() == 1) {
            Bitmap bitmap = null;
                bitmap = BitmapFactory
                        .decodeFile(adDataList.get(0).getPicSavePath());
            Bitmap roundBitmap = getRoundedCornerBitmap(bitmap, 20);
            BitmapDrawable mBitmapDrawable=new BitmapDrawable(roundBitmap);
            mBitmapDrawable.setAntiAlias(true);
            one_imageview_layout.setImageDrawable(mBitmapDrawable);
            one_imageview_layout.setVisibility(View.VISIBLE);
        } else {
            one_imageview_layout.setVisibility(View.GONE);
            galllery.setAdapter(adapter);
        }

        galllery.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (adDataList == null || adDataList.size() == 0) {
                    return;
                }

                // The length check skips the one-ad case, where the array holds a null slot. The
                // position is reduced modulo the ad count; for example, position 302 with 5 ads
                // lights dot 2 and dims the rest.
                if (imageViews.length > 1) {
                    imageViews[position % adDataList.size()].setBackgroundResource(R.drawable.pad_select_on);

                    for (int i = 0; i < imageViews.length; i++) {
                        if (position % adDataList.size() != i) {
                            imageViews[i].setBackgroundResource(R.drawable.pad_select);
                        }
                    }
                    num = position;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        galllery.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Gallery positions run far beyond the list, so they are folded back into range;
                // for example, 303 with 5 ads becomes index 3.
                if (position >= adDataList.size()) {
                    position = position % adDataList.size();
                }
                if (adDataList.get(position) != null) {
                    // Only an ad with state 1, a saved picture and a non-empty link opens
                    // anything; taps on other ads are ignored.
                    if (adDataList.get(position) != null
                            && adDataList.get(position).getState() == 1
                            && !TextUtils
                            .isEmpty(adDataList.get(position)
                                    .getPicSavePath())) {
                        String url = adDataList.get(position)
                                .getLinkUrl();
                        if (!TextUtils.isEmpty(url)) {
                            Map<String, String> sendParam = new HashMap<String, String>();
                            Map<String, String> extInfo = new HashMap<String, String>();
                            if (extInfo != null) {
                                final Set<String> keySet = extInfo.keySet();
                                for (String key : keySet) {
                                    String value = String.valueOf(extInfo.get(key));
                                    sendParam.put(key, value);
                                }
                            }
                            // The link is opened inside the default app through Was, with
                            // __startType set to 2.
                            sendParam.put("__startType", String.valueOf(2));

                            final String defaultAppID = AppModule.getInstance()
                                    .getDefaultAppID();
                            Was.getInstance().loadApp(defaultAppID, url,
                                    sendParam);
                        }
                    }
                }
            }
        });

        // Negative spacing makes neighbouring items overlap by 50 pixels.
        galllery.setSpacing(-50);
        // Starting at 300 rather than 0 leaves items on the left, so the user can swipe backwards
        // in the looping list.
        galllery.setSelection(300);

        // Auto-scroll pauses on ACTION_DOWN in an item view and resumes here when the gallery
        // reports that the finger has lifted.
        galllery.setOnTouchUpListener(new TouchUpListener() {

            @Override
            public void touchUpListener() {
                Log.e(TAG, "touchUpListener MotionEvent.ACTION_UP");
                startRun();

            }
        });

        // startRun clears isRun through stopRun and sets it again after scheduling; when a timer
        // is already running, this block is skipped.
        if (!isRun) {
            isRun = true;
            startRun();
        }
    }

    /**
     * Reports Integer.MAX_VALUE items so the gallery looks endless, and maps every position to an
     * ad modulo the ad count. It is attached only when there are two or more ads.
     */
    public class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return Integer.MAX_VALUE;
        }

        @Override
        public Object getItem(int position) {
            int index = 0;
            // Positions below the ad count are used as they are and others wrap; for example, 7
            // with 5 ads gives 2. getItem returns this index, not the AdInfo.
            if (position < adDataList.size()) {
                index = position;
            } else {
                index = position % adDataList.size();
            }
            return index;
        }

        @Override
        public long getItemId(int position) {
            int index = 0;
            if (position < adDataList.size()) {
                index = position;
            } else {
                index = position % adDataList.size();
            }
            return index;
        }

        @SuppressLint("NewApi")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            MyImageView imageView;
            // Recycled views are reused, but the bitmap, size and touch listener are set afresh on
            // every call.
            if (convertView != null) {
                imageView = (MyImageView) convertView;
            } else {
                imageView = new MyImageView(context);
            }

            int index = 0;
            if (position < adDataList.size()) {
                index = position;
            } else {
                index = position % adDataList.size();
            }

            // The file is decoded on every getView call, with no caching; a missing file yields
            // null, which getRoundedCornerBitmap passes back as null.
            Bitmap bitmap = BitmapFactory
                    .decodeFile(adDataList.get(index).getPicSavePath());

            Bitmap roundBitmap = getRoundedCornerBitmap(bitmap, 20);
            BitmapDrawable mBitmapDrawable=new BitmapDrawable(roundBitmap);
            mBitmapDrawable.setAntiAlias(true);
            imageView.setImageDrawable(mBitmapDrawable);
            // Each item is 450 by 180 dp, and FIT_XY stretches the picture to fill it.
            Gallery.LayoutParams params = new Gallery.LayoutParams(AndroidUtil.dip2px(context, 450), AndroidUtil.dip2px(context, 180));
            imageView.setScaleType(ScaleType.FIT_XY);
            imageView.setLayoutParams(params);
            imageView.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            Log.e(TAG, "event.getAction() +padView = " + event.getAction() + "ACTION_DOWN ");

                            stopRun();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            Log.e(TAG, "event.getAction() +padView = " + event.getAction() + "ACTION_MOVE");

                            break;
                        case MotionEvent.ACTION_UP:
                            Log.e(TAG, "event.getAction() +padView = " + event.getAction() + " MotionEvent.ACTION_UP");
                            break;
                    }
                    // Returning false lets the gallery still receive the touch, so swipes and
                    // clicks keep working.
                    return false;
                }
            });
            return imageView;

        }
    }

    /** 每3秒自动切换到下一张广告 */
    private void startRun() {
        // Any running timer is cancelled first, so repeated calls from touch-up or re-attachment
        // leave only one timer on this view.
        stopRun();

        if (isRun) {
            return;
        }

        // A cancelled Timer cannot be scheduled again, which is why stopRun drops it and a new one
        // is made here.
        if (timer == null) {
            timer = new Timer();
        }

        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread, so it only reads the selected position
                // and hands the work to the Handler; handleMessage reads currentItem, not the
                // message's what value.
                currentItem = galllery.getSelectedItemPosition()+1;
                viewFindHandler.sendEmptyMessage(currentItem);
            }
        }, 3000, 3000);

        isRun = true;

    }

    /**
     * Built with no Looper argument, so it runs on the thread that constructed PadAdView and
     * changes the gallery there. Example: with 300 selected, the task stores 301, this handler
     * decrements it to 300 and reselects 300, and the right key then moves the gallery to 301.
     */
    private final Handler viewFindHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (currentItem > 0) {
                currentItem--;
            }

            galllery.setSelection(currentItem);

            // 模拟向右方向键，让画廊滚动到下一项
            KeyEvent key_event = null;
            galllery.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, key_event);

            super.handleMessage(msg);
        }
    };

    /**
     * Clears isRun, then cancels and drops the timer; with no timer it only clears the flag.
     */
    private void stopRun() {
        isRun = false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Returns a new ARGB_8888 bitmap of the same size whose corners, with a radius of pixels, are
     * transparent. A null input returns null, which both callers still wrap in a BitmapDrawable.
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int pixels) {
        if (bitmap == null) {
            return null;
        }
        int h=bitmap.getHeight();//获取高度
        int w=bitmap.getWidth();//获取宽度
        // 创建一个与原图宽高一样的位图
        Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        // The output starts fully transparent, so everything outside the rounded shape stays
        // see-through.
        canvas.drawARGB(0, 0, 0, 0);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, w, h);
        paint.setAntiAlias(true);// 设置抗锯齿
        paint.setColor(Color.BLACK);
        clipAll(canvas,paint,pixels,w,h);
        // SRC_IN keeps source pixels only where the black rounded rectangle was drawn, so that
        // rectangle acts as the mask.
        paint.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));
        // 裁剪
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * 在Canvas上绘制圆角矩形，作为后续绘制的遮罩
     */
    private static void clipAll(Canvas canvas,Paint paint,int roundX,int w,int h){
        // roundX is used for both corner radii, in pixels.
        RectF rectF = new RectF(0, 0, w, h);// 创建RectF对象
        canvas.drawRoundRect(rectF, roundX, roundX, paint);// 绘制圆角ROUNDED_RECTANGLE
    }

}
