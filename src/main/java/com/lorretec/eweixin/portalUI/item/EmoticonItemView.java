/*
 * Renders one emoticon for both sent and received rows. setContent stores the message, error icon,
 * image cache and handler in fields that setImageRes and getBitmap read later. It then sizes the
 * GIF view to the resource's width and height, sets mimeType from the file type, draws according
 * to the resource state, and binds listeners. GIFs are loaded into a GifView through
 * EmoticonGifManager. Other images come from getBitmap, which tries the ImageCacher, then a scaled
 * copy from ChatModule, then the raw file, and finally a bundled placeholder. Taps open a
 * full-screen viewer only for SUCCESS resources, and a failed resource can be retried by tapping
 * when localReadState is 2.
 */
package com.lorretec.eweixin.portalUI.item;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.BitmapUtil;
import com.lorretec.eweixin.portal.chat.ChatDAO;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portal.chat.MessageResEmoticon;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portalUI.chat.emoticon.EmoticonGifManager;
import com.lorretec.eweixin.portalUI.chat.gif.GifView;
import com.lorretec.eweixin.portalUI.chat.gif.ViewBigGifActivity;
import com.lorretec.eweixin.portalUI.chat.util.BigPicScanActivity;
import com.se.kkplus.R;

import java.util.ArrayList;

/**
 * 表情自身的视图，<br>
 * 用于发送类型和接收类型的表情元素
 */
public class EmoticonItemView extends LinearLayout {

    private static final String TAG = EmoticonItemView.class.getSimpleName();

    View convertView;

    Context mContext = null;
    private ProgressBar sendWaiting;
    private ImageView msg_emoticon;
    private GifView msg_gif_emoticon;
    private ImageView msg_error;
    private Handler handler;
    /**
     * May be null; getBitmap then neither reads from nor writes to a cache.
     */
    private ImageCacher imageCacher;
    /**
     * getBitmap reads its contentType when choosing a placeholder, so setContent must have run
     * first.
     */
    private ChatSessionMessage msg;
    private boolean isFromMoreMode;

    public EmoticonItemView(Context context) {
        super(context);
        init(context);
    }

    public EmoticonItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EmoticonItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void initView() {
        sendWaiting = convertView.findViewById(R.id.load_image);
        msg_emoticon = convertView.findViewById(R.id.chat_emoticon);
        msg_gif_emoticon = convertView.findViewById(R.id.chat_gif_emoticon);
    }

    void init(final Context context) {
        mContext = context;
        setOrientation(VERTICAL);
        //整个item视图布局的inflate
        convertView = View.inflate(context, R.layout.item_emoticon_content_view, null);
        initView();
        addView(convertView);
    }

    public void setContent(ChatSessionMessage msg, EmoticonItemClickListener listener,
                           ImageView msg_error, ImageCacher imageCacher, Handler handler, boolean isFromMoreMode) {
        // contentObj must be a MessageResEmoticon, or this cast throws ClassCastException.
        final MessageResEmoticon res = (MessageResEmoticon) msg.contentObj;
        this.msg_error = msg_error;
        this.imageCacher = imageCacher;
        this.msg = msg;
        this.handler = handler;
        this.isFromMoreMode = isFromMoreMode;
        // Click and long-click listeners are cleared first because the view is reused; in more mode
        // none are set again.
        msg_emoticon.setOnClickListener(null);
        msg_gif_emoticon.setOnClickListener(null);
        msg_emoticon.setOnLongClickListener(null);
        msg_gif_emoticon.setOnLongClickListener(null);

        // The GifView's layout parent must be a FrameLayout for this cast to work. The resource's
        // width and height are applied unchanged, and only the GIF view is resized.
        ViewGroup.LayoutParams lp = msg_gif_emoticon.getLayoutParams();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) lp;
        layoutParams.width = res.width;
        layoutParams.height = res.height;
        msg_gif_emoticon.setLayoutParams(layoutParams);
        String fileType = BitmapUtil.getBitmapFileExt(res.savePath);
        if (fileType.equals("gif")) {
            res.mimeType = "image/gif";
        } else {
            res.mimeType = "image/*";
        }
        Log.debug("ljx", "send resState >> " + res.resState);
        // setImageRes runs after the listeners are cleared, so the retry listener it may attach in
        // the FAILED case survives. The viewer listeners below replace it only for SUCCESS.
        setImageRes(res, msg);
        // 如果是校验成功的话，  就显示大图，默认的就不需要了
        if (res.resState == ResState.SUCCESS && !isFromMoreMode) {
            // Both views get a viewer because setImageRes makes only one visible. GIFs open
            // ViewBigGifActivity with imagePath; static images open BigPicScanActivity with a
            // one-item path list and the current user id as a string.
            msg_gif_emoticon.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, ViewBigGifActivity.class);
                    intent.putExtra("imagePath", res.savePath);
                    mContext.startActivity(intent);
                }
            });
            msg_emoticon.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    ArrayList<String> urls = new ArrayList<>();
                    urls.add(res.savePath);
                    Intent intent = new Intent();
                    intent.setClass(mContext, BigPicScanActivity.class);
                    intent.putExtra("userID", String.valueOf(UserManager.getInstance().getCurrUserID()));
                    intent.putStringArrayListExtra("picPaths", urls);
                    mContext.startActivity(intent);
                }
            });
        }

        if (!isFromMoreMode) {
            // One listener instance serves both views; returning true consumes the press so no
            // click follows it.
            OnLongClickListener longClickListener = new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onLongClick();
                    return true;
                }
            };
            msg_emoticon.setOnLongClickListener(longClickListener);
            msg_gif_emoticon.setOnLongClickListener(longClickListener);
        }
    }

    //按资源状态显示表情
    void setImageRes(MessageResEmoticon res, ChatSessionMessage msg) {
        // Handles five states: SUCCESS, FAILED, NORMAL, INVALID and DOWNLOADING. A state outside
        // these leaves the views as the previous binding set them. Each branch sets the visibility
        // of both views because this view is reused across messages.
        if (res.resState == ResState.SUCCESS) {
            if ("image/gif".equals(res.mimeType)) {
                msg_emoticon.setVisibility(View.GONE);
                msg_gif_emoticon.setVisibility(VISIBLE);
                msg_gif_emoticon.setClickable(true);
                EmoticonGifManager.getInstance().loadGif(res.savePath, msg_gif_emoticon);
            } else {
                msg_gif_emoticon.setVisibility(View.GONE);
                msg_emoticon.setVisibility(VISIBLE);
                msg_emoticon.setClickable(true);
                msg_emoticon.setImageBitmap(getBitmap(res.savePath));
            }

            // msgStats 2 shows the error icon even when the file loaded; receive rows pass a null
            // icon, so nothing changes there.
            if (msg.msgStats == 2) {
                if (msg_error != null) {
                    msg_error.setVisibility(View.VISIBLE);
                }
            } else {
                if (msg_error != null) {
                    msg_error.setVisibility(View.GONE);
                }
            }
            sendWaiting.setVisibility(View.GONE);
        } else if (res.resState == ResState.FAILED) {
            // This failure placeholder stays only when localReadState is 2. Otherwise the branch
            // below draws the saved file over it and shows the error icon.
            msg_gif_emoticon.setVisibility(View.GONE);
            msg_emoticon.setVisibility(View.VISIBLE);
            msg_emoticon.setImageResource(R.drawable.load_default_faild);
            msg_emoticon.setOnClickListener(null);
            if (msg.localReadState == 2) {
                sendWaiting.setVisibility(View.GONE);
                if (msg_error != null) {
                    msg_error.setVisibility(View.GONE);
                }
                msg_emoticon.setClickable(true);
                // Tapping retries the download. The state is set to DOWNLOADING and saved before
                // the handler gets message 100001 and the download starts, so the stored state
                // already reads DOWNLOADING when those run.
                msg_emoticon.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        res.resState = ResState.DOWNLOADING;
                        ChatDAO.updateMessageRes(res);

                        handler.sendEmptyMessage(100001);
                        ChatModule.getInstance().downloadMessageRes(res);
                    }
                });
            } else {
                sendWaiting.setVisibility(View.GONE);
                //放一个重发的功能展示
                if (msg_error != null) {
                    msg_error.setVisibility(View.VISIBLE);
                }

                // Draws the locally saved file, not clickable, next to the error icon.
                if ("image/gif".equals(res.mimeType)) {
                    msg_emoticon.setVisibility(View.GONE);
                    msg_gif_emoticon.setVisibility(VISIBLE);
                    msg_gif_emoticon.setClickable(false);
                    EmoticonGifManager.getInstance().loadGif(res.savePath, msg_gif_emoticon);
                } else {
                    msg_gif_emoticon.setVisibility(View.GONE);
                    msg_emoticon.setVisibility(VISIBLE);
                    msg_emoticon.setClickable(false);
                    msg_emoticon.setImageBitmap(getBitmap(res.savePath));
                }
            }
        } else if (res.resState == ResState.NORMAL) {
            // NORMAL draws the saved file like SUCCESS but leaves both views non-clickable and
            // binds no error-icon change.
            if ("image/gif".equals(res.mimeType)) {
                msg_emoticon.setVisibility(View.GONE);
                msg_gif_emoticon.setVisibility(VISIBLE);
                msg_gif_emoticon.setClickable(false);
                EmoticonGifManager.getInstance().loadGif(res.savePath, msg_gif_emoticon);
            } else {
                msg_gif_emoticon.setVisibility(View.GONE);
                msg_emoticon.setVisibility(VISIBLE);
                msg_emoticon.setClickable(false);
                msg_emoticon.setImageBitmap(getBitmap(res.savePath));
            }

            sendWaiting.setVisibility(View.GONE);
        } else if (res.resState == ResState.INVALID) {
            // The invalid-image drawable replaces any content; the GIF view is hidden.
            msg_gif_emoticon.setVisibility(View.GONE);
            msg_emoticon.setVisibility(View.VISIBLE);
            msg_emoticon.setImageResource(R.drawable.image_invaild);
            msg_emoticon.setClickable(false);

            sendWaiting.setVisibility(View.GONE);
        } else if (res.resState == ResState.DOWNLOADING) {
            // Draws whatever is at savePath while the spinner stays visible; getBitmap falls back
            // to a placeholder if the file cannot be decoded.
            if ("image/gif".equals(res.mimeType)) {
                msg_emoticon.setVisibility(View.GONE);
                msg_gif_emoticon.setVisibility(VISIBLE);
                msg_gif_emoticon.setClickable(false);
                EmoticonGifManager.getInstance().loadGif(res.savePath, msg_gif_emoticon);
            } else {
                msg_gif_emoticon.setVisibility(View.GONE);
                msg_emoticon.setVisibility(VISIBLE);
                msg_emoticon.setClickable(false);
                msg_emoticon.setImageBitmap(getBitmap(res.savePath));
            }
            sendWaiting.setVisibility(View.VISIBLE);
        }
    }

    //返回位图的方法
    public Bitmap getBitmap(String path) {
        // Example for a static image not in the cache: ChatModule.getScaledBitmap(path, 200, 0)
        // returns bytes, which are decoded and cached. If it returns null, the full file is
        // decoded instead, and if that also fails, a placeholder is returned.
        Bitmap bitmap = null;
        if (imageCacher != null) {
            Log.debug(TAG, "imageCacher Path: " + path);
            bitmap = imageCacher.getFromCache(path);
        }

        if (bitmap == null) {
            byte[] bytes = ChatModule.getInstance().getScaledBitmap(path, 200, 0); //读取缩放后的图片
            if (bytes == null) {
                bitmap = BitmapFactory.decodeFile(path);
                if (bitmap == null) {
                    Log.error(TAG, "状态SUCCESS  压缩图片失败，用默认图片 path >> " + path);
                    // The placeholder depends on the message type: the link icon for UrlCard, the
                    // default picture for anything else. It is returned early and skips the cache.
                    if (msg.contentType == EContentType.UrlCard) {
                        bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.link);
                    } else {
                        bitmap = BitmapFactory.decodeResource(mContext.getResources(),
                                R.drawable.load_pictur_default);
                    }
                    return bitmap;
                }
            } else {
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
            if (imageCacher != null) {
                // Only a decoded file is cached; the placeholder is not, so later calls for the
                // same path retry the file.
                imageCacher.addToCache(path, bitmap);//缓存起来
            }
        }
        return bitmap;
    }

    /**
     * Passes through to GifView.release; nothing in this class calls it, so the owning row decides
     * when.
     */
    public void releaseGif() {
        if (msg_gif_emoticon != null) {
            msg_gif_emoticon.release();
        }
    }

}
