/*
 * Renders one video message in a chat list: a preview image whose longer side is fixed at 155dip,
 * a play or invalid icon, the file size, the duration and status indicators. setContent is the
 * entry point. It stores the message, handler and cache, sizes the preview and wires the click
 * handling. It then picks the send or the receive status rules, depending on whether error and
 * send-progress views were passed in. getBitmap supplies the preview from ImageCacher, keyed by
 * the video's save path, and builds and caches a rounded thumbnail on a miss. Every setContent
 * call resets the sizes and the click listener, so the same view can be bound again to another
 * message.
 */
package com.lorretec.eweixin.portalUI.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.MediaUtil;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.MessageResVideo;
import com.lorretec.eweixin.portal.chat.ResState;
import com.se.kkplus.R;

public class VideoItemView extends LinearLayout
{
    private static final String TAG = "VideoItemView";
    View convertView;
    Context mContext = null;
    private RelativeLayout previewLayout;
    private ImageView video_preview;
    private ImageView previewIcon;
    /**
     * May be null; getBitmap then skips the cache and rebuilds the thumbnail on every bind.
     */
    ImageCacher imageCacher;
    private Handler handler;
    ProgressBar loadWaiting;
    /**
     * sendWaiting and msg_error are only non-null when the long setContent overload receives them;
     * the short overload passes null, and that routes status drawing to setVideoResReceive.
     */
    ProgressBar sendWaiting;
    private ImageView msg_error;
    /**
     * Both are in pixels and are recomputed from the video's aspect ratio on each setContent call.
     */
    private float previewHeight;
    private float previewWidth;
    private TextView chtViewSize;
    private TextView chtViewduration;
    private ChatSessionMessage msg;
    private boolean isFromMoreMode;
    
    public VideoItemView(Context context)
    {
        super( context );
        init( context );
    }
    
    public VideoItemView(Context context, @Nullable AttributeSet attrs)
    {
        super( context, attrs );
        init( context );
    }
    
    public VideoItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super( context, attrs, defStyleAttr );
        init( context );
    }
    
    private void initView()
    {
        previewLayout = (RelativeLayout)convertView.findViewById( R.id.preview_layout );
        video_preview = (ImageView)convertView.findViewById( R.id.chat_video );
        previewIcon = (ImageView)convertView.findViewById( R.id.chat_preview_play_icon );
        loadWaiting = (ProgressBar)convertView.findViewById( R.id.load_image );
        chtViewSize = (TextView)convertView.findViewById( R.id.chat_video_size );
        chtViewduration = (TextView)convertView.findViewById( R.id.chat_video_duration );
    }
    
    void init(Context context)
    {
        this.mContext = context;
        setOrientation( LinearLayout.VERTICAL );
        // Inflated with a null parent and then attached by addView, so the layout_* attributes of
        // the XML root are not applied by inflation.
        convertView = View.inflate( context, R.layout.item_video_content_view, null );
        // Must run after inflation, because every lookup searches the children of convertView.
        initView();
        addView( convertView );
    }
    
    public void setContent(final ChatSessionMessage msg, View.OnLongClickListener longClick, ChatSession session,
        ImageCacher imageCacher, Handler handler, boolean isMoreMode)
    {
        // Passing null for msg_error and sendWaiting makes the status always follow the receive
        // rules.
        setContent( msg, longClick, session, imageCacher, handler, null, null, isMoreMode );
    }
    
    public void setContent(ChatSessionMessage msg, View.OnLongClickListener longClick, ChatSession session,
        ImageCacher imageCacher, Handler handler, final ImageView msg_error, final ProgressBar sendWaiting,
        boolean isFromMoreMode)
    {
        this.isFromMoreMode = isFromMoreMode;
        MessageResVideo videoBody = (MessageResVideo)(msg.contentObj);
        this.msg = msg;
        this.handler = handler;
        this.imageCacher = imageCacher;
        // This return happens after msg, handler and imageCacher are replaced but before msg_error
        // and sendWaiting are. The preview, texts and listeners keep whatever an earlier bind
        // left.
        if (videoBody == null)
            return;
        final MessageRes videoRes = videoBody.videoRes;
        this.msg_error = msg_error;
        this.sendWaiting = sendWaiting;
        previewWidth = 0f;
        previewHeight = 0f;
        // Example: a 720x1280 video gives a ratio of 0.5625. At density 2 the height is 310 px and
        // the width is 310 * 0.5625 = 174.375, which becomes 174 px after the int cast below.
        float videoRatio = videoBody.videoWidth * 1.0f / videoBody.videoHeight;
        // A square video takes the else branch, so its preview ends up 155dip by 155dip.
        if (videoBody.videoWidth < videoBody.videoHeight)
        {
            previewHeight = AndroidUtil.dip2px( mContext, 155f );// 预览视频长度固定155dip
            previewWidth = previewHeight * videoRatio;
        }
        else
        {
            previewWidth = AndroidUtil.dip2px( mContext, 155f );
            previewHeight = previewWidth / videoRatio;
        }
        // The container and the image get the same pixel size, so the play icon is laid out over a
        // box that matches the thumbnail.
        ViewGroup.LayoutParams lp = previewLayout.getLayoutParams();
        lp.width = (int)previewWidth;
        lp.height = (int)previewHeight;
        previewLayout.setLayoutParams( lp );
        ViewGroup.LayoutParams lv = video_preview.getLayoutParams();
        lv.width = (int)previewWidth;
        lv.height = (int)previewHeight;
        video_preview.setLayoutParams( lv );
        // Cleared first, so a view bound earlier in normal mode does not keep a stale click
        // handler when it is rebound in more mode.
        video_preview.setOnClickListener( null );
        if (!isFromMoreMode)
        {
            video_preview.setOnClickListener( new OnClickListener()
            {
                
                @Override
                public void onClick(View v)
                {
                    // The tap does nothing while the preview has been made non-clickable.
                    if (!video_preview.isClickable())
                        return;
                    // Sends what=100025 to the supplied handler, with the local message id as arg1
                    // and the local session id as obj; the handler's owner acts on it.
                    handler
                        .obtainMessage( 100025, msg.localMsgID, 0, msg.localSessionId )
                        .sendToTarget();
                }
            } );
            video_preview.setOnLongClickListener( longClick );
        }
        previewIcon.setImageResource( R.drawable.preview_play );
        // The resource's savePath serves both as the cache key and as the source for the fallback
        // frame.
        video_preview.setImageBitmap( getBitmap( videoBody.videoRes.savePath, videoBody.previewData ) );
        // Both views present means the message is being sent; otherwise only the receive-side
        // spinner and icon are updated.
        if (msg_error != null && sendWaiting != null)
        {
            setVideoResSend( videoRes, msg );
        }
        else
        {
            setVideoResReceive( videoRes, msg );
        }
        // videoSize is held as a decimal string and parsed to a long before formatting.
        chtViewSize.setText( FileUtil.convertFileSize( Long.parseLong( videoBody.videoSize ) ) );
        // second is converted to milliseconds; for example, 75 becomes 75000 before formatting.
        chtViewduration.setText( MediaUtil.getVideoDuration( videoBody.second * 1000 ) );
    }
    
    void setVideoResSend(MessageRes res, ChatSessionMessage msg)
    {
        if (res.resState == ResState.FAILED)
        {
            Log.debug( TAG, "FAILED" );
            // A localReadState of 2 hides all three indicators, including the error icon; any
            // other value shows the error icon.
            if (msg.localReadState == 2)
            {
                sendWaiting.setVisibility( View.GONE );
                loadWaiting.setVisibility( View.GONE );
                msg_error.setVisibility( View.GONE );
            }
            else
            {
                sendWaiting.setVisibility( View.GONE );
                loadWaiting.setVisibility( View.GONE );
                msg_error.setVisibility( View.VISIBLE );
            }
        }
        else if (res.resState == ResState.DOWNLOADING)
        {
            Log.debug( TAG, "DOWNLOADING" );
            sendWaiting.setVisibility( View.VISIBLE );
            // Each bind made while still downloading posts another message 100001 after 2000 ms,
            // so the handler's owner keeps being prompted until the state changes.
            handler.postDelayed( new Runnable()
            {
                @Override
                public void run()
                {
                    handler.sendEmptyMessage( 100001 );
                }
            }, 2000 );
        }
        // This is a separate if rather than an else-if, but a FAILED or DOWNLOADING state matches
        // neither test below, so only SUCCESS and INVALID are handled here. On SUCCESS, msgStats 2
        // shows the error icon.
        if (res.resState == ResState.SUCCESS)
        {
            Log.debug( TAG, "SUCCESS" );
            if (msg.msgStats == 2)
            {
                msg_error.setVisibility( View.VISIBLE );
            }
            else
            {
                msg_error.setVisibility( View.GONE );
            }
            sendWaiting.setVisibility( View.GONE );
            loadWaiting.setVisibility( View.GONE );
        }
        else if (res.resState == ResState.INVALID)
        {
            sendWaiting.setVisibility( View.GONE );
            loadWaiting.setVisibility( View.GONE );
            // INVALID swaps the play icon but leaves msg_error as the earlier branches or binds
            // set it.
            previewIcon.setImageResource( R.drawable.preview_invalid_icon );
        }
    }
    
    void setVideoResReceive(MessageRes res, ChatSessionMessage msg)
    {
        // Only SUCCESS and INVALID change anything here; other states leave loadWaiting as the
        // layout or an earlier bind set it.
        if (res.resState == ResState.SUCCESS)
        {
            Log.debug( TAG, "Receive SUCCESS" );
            if (loadWaiting != null)
            {
                loadWaiting.setVisibility( View.GONE );
            }
        }
        else if (res.resState == ResState.INVALID)
        {
            if (loadWaiting != null)
            {
                loadWaiting.setVisibility( View.GONE );
            }
            previewIcon.setImageResource( R.drawable.preview_invalid_icon );
        }
    }
    
    public Bitmap getBitmap(String savePath, String previewData)
    {
        Bitmap bitmap = null;
        if (imageCacher != null)
        {
            Log.debug( TAG, "key: " + savePath );
            // A hit returns the already rounded bitmap stored by an earlier call, so no decoding
            // happens.
            bitmap = imageCacher.getFromCache( savePath );
        }
        if (bitmap == null)
        {
            // 取缩略图
            Bitmap bitmaps = BitmapUtil.Base64Str2Bitmap( previewData );
            // The Base64 decode is tried first; the frame read from the file at savePath is used
            // if the decode yields nothing or previewData is empty.
            if (bitmaps == null || TextUtils.isEmpty( previewData ))
            {
                Log.error( TAG, "状态SUCCESS  压缩图片失败，用默认图片 " );
                bitmaps = MediaUtil.getVideoDefaultFrame( mContext, savePath );
            }
            // The corner radius is 5. The rounded result, not the raw frame, is what gets cached
            // and returned.
            bitmap = BitmapUtil.toRoundCorner( bitmaps, 5 );
            if (imageCacher != null)
            {
                imageCacher.addToCache( savePath, bitmap );
            }
        }
        return bitmap;
    }
}
