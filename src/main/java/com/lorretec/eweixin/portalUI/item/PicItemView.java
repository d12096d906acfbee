/*
 * Renders one picture chat message inside a vertical LinearLayout that inflates
 * item_pic_content_view once per instance. The owner calls setContent with the message, listeners,
 * session, cache and Handler. setContent first updates the broadcast read-report tip, then
 * attaches the click and long-click handlers. It then calls setImageResSend when both send-status
 * views are supplied, and setImageResReveive otherwise. Both choose the picture and spinner state
 * from the resource's ResState, and when they change that state they save it through ChatDAO and
 * post message 100001 to the Handler. getBitmap uses the cache and message stored by setContent,
 * so setContent must run before any picture is drawn.
 */
package com.lorretec.eweixin.portalUI.item;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.StringUtil;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.chat.ChatDAO;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portalUI.chat.BroadcastReceiverActivity;
import com.lorretec.eweixin.portalUI.chat.MessageReportActivity;
import com.lorretec.eweixin.portalUI.chat.gif.ViewBigGifActivity;
import com.lorretec.eweixin.portalUI.chat.util.BigPicScanActivity;
import com.se.kkplus.R;

import java.util.ArrayList;

public class PicItemView extends LinearLayout {
    private static final String TAG = PicItemView.class.getSimpleName();
    Context mContext = null;
    ImageView msg_image;
    View convertView;
    ProgressBar loadWaiting;
    private ChatSessionMessage msg;
    /**
     * Tip view that belongs to the surrounding row and is supplied through setBroadcastTip before
     * setContent; when it is null, every tip update and the tip click handler are skipped.
     */
    TextView broadcastTip;

    ImageView msg_error;
    ProgressBar sendWaiting;
    /**
     * Optional bitmap cache; getBitmap skips both cache reads and cache writes when it is null.
     */
    ImageCacher imageCacher;
    /**
     * Owner's Handler for refresh and navigation messages. setContent dereferences it for
     * broadcast reports, missing files and DOWNLOADING rows, so it must be non-null in those
     * cases.
     */
    private Handler handler;
    /**
     * When true, no click or long-click handlers are attached to the picture, so the item only
     * displays it.
     */
    private boolean isFromMoreMode;
    ImageView gif_image_logo;

    public PicItemView(Context context) {
        super(context);
        init(context);
    }


    public PicItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PicItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void initView() {
        msg_image = (ImageView) convertView.findViewById(R.id.chat_img);
        gif_image_logo = (ImageView) convertView.findViewById(R.id.gif_image_logo);
        loadWaiting = (ProgressBar) convertView.findViewById(R.id.load_image);
    }

    /**
     * Shared by all three constructors. It inflates the layout without a parent, binds the child
     * views, then attaches the layout, so msg_image, gif_image_logo and loadWaiting exist before
     * any setContent call.
     */
    void init(Context context) {
        mContext = context;
        setOrientation(VERTICAL);
        convertView = (View) View.inflate(context,
                R.layout.item_pic_content_view, null);
        initView();
        addView(convertView);
    }

    public void setBroadcastTip(TextView broadcastTip) {
        this.broadcastTip = broadcastTip;
    }

    /**
     * For rows without send-status views; passing null for both views makes setContent choose the
     * receive path.
     */
    public void setContent(final ChatSessionMessage msg,
                           final PicItemClickListener listener, final ChatSession session,
                           ImageCacher imageCacher, Handler handler,boolean isFromMoreMode) {
        setContent(msg, listener, session, imageCacher, handler, null, null, isFromMoreMode);
    }

    public void setContent(final ChatSessionMessage msg, final PicItemClickListener listener, final ChatSession session, ImageCacher imageCacher, Handler handler,
                           ImageView msg_error, ProgressBar sendWaiting,boolean isFromMoreMode) {
        this.isFromMoreMode=isFromMoreMode;
        // The cast happens before the null check, so the broadcast block below still runs when
        // contentObj is null; only the picture part is skipped.
        final MessageRes res = (MessageRes) msg.contentObj;
        this.msg = msg;
        this.handler = handler;
        this.imageCacher = imageCacher;
        this.msg_error = msg_error;
        this.sendWaiting = sendWaiting;
        if (msg.messageSessionType == EMessageSessionType.Broadcast) {
            // 如果是广播消息,不需要显示重发标识
            if (this.msg_error != null) {
                msg_error.setVisibility(View.GONE);
            }
            if (this.sendWaiting != null) {
                sendWaiting.setVisibility(GONE);
            }
            if (this.broadcastTip != null) {
                broadcastTip.setVisibility(GONE);
            }
            if (msg.reportState == ChatSessionMessage.REPORT_STATE.SENDED) {
                // 如果是报告已发送,显示广播群消息的未读详情
                if (this.broadcastTip != null) {
                    this.broadcastTip.setVisibility(View.VISIBLE);
                    if (msg.readed_report_count == msg.report_count) {
                        // 如果已读数量等于发送数量,显示"全部已读"
                        this.broadcastTip.setText(mContext.getResources().getString(R.string.m02_message_report_group_all_read));
                    } else {
                        // 否则显示未读数量
                        int unReadCount = msg.report_count - msg.readed_report_count;
                        // Example: with report_count 5 and readed_report_count 3, the tip shows 2
                        // followed by the unread suffix string.
                        this.broadcastTip.setText(unReadCount + mContext.getResources().getString(R.string.m02_message_report_group_unread));
                    }
                }
                // Both SENDED and SENDING post message 100008 with the message id in arg1; EXPIRED
                // only shows the detail tip and posts nothing.
                Message msgReportRefresh = handler.obtainMessage();
                msgReportRefresh.what = 100008;
                msgReportRefresh.arg1 = msg.msgID;
                handler.sendMessage(msgReportRefresh);
            } else if (msg.reportState == ChatSessionMessage.REPORT_STATE.SENDING) {
                Message msgReportRefresh = handler.obtainMessage();
                msgReportRefresh.what = 100008;
                msgReportRefresh.arg1 = msg.msgID;
                handler.sendMessage(msgReportRefresh);
            } else if (msg.reportState == ChatSessionMessage.REPORT_STATE.EXPIRED) {
                if (this.broadcastTip != null) {
                    this.broadcastTip.setVisibility(View.VISIBLE);
                    this.broadcastTip.setText(mContext.getResources().getString(R.string.m02_str_broadcast_receiver_detail));
                }
            }
            // The click handler reads reportState when the tip is tapped, not when it is bound, so
            // it follows the state the message has at that moment.
            if (this.broadcastTip != null) {
                this.broadcastTip.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (msg.reportState == ChatSessionMessage.REPORT_STATE.SENDED) {
                            // 如果已发送报告,点击查看报告详情
                            Intent intent = new Intent(mContext, MessageReportActivity.class);
                            intent.putExtra("localSessionId", msg.localSessionId);
                            intent.putExtra("serverMsgId", msg.msgID);
                            mContext.startActivity(intent);
                        } else if (msg.reportState == ChatSessionMessage.REPORT_STATE.EXPIRED) {
                            // 启动广播详情界面
                            Intent intent = new Intent(mContext, BroadcastReceiverActivity.class);
                            intent.putExtra("msgID", msg.msgID);
                            mContext.startActivity(intent);
                        } else {
                            broadcastTip.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }

        if (res == null) {
            return;
        }
        // Clears any listener left from an earlier bind, because the GIF branch only attaches a
        // new one in the SUCCESS state.
        msg_image.setOnClickListener(null);

        // GIFs get the badge and open ViewBigGifActivity only once downloaded. Other pictures open
        // the scan viewer, or are handed to the chat screen through the Handler.
        if ("image/gif".equals(res.mimeType)) {
            gif_image_logo.setVisibility(View.VISIBLE);
            if (res.resState == ResState.SUCCESS) {
                if(!isFromMoreMode){
                    msg_image.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setClass(mContext, ViewBigGifActivity.class);
                            intent.putExtra("imagePath", res.savePath);
                            mContext.startActivity(intent);
                        }
                    });
                }
            }

        } else {
            gif_image_logo.setVisibility(View.GONE);

            if(!isFromMoreMode){
                msg_image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ignores taps while the state methods have marked the picture not
                        // clickable.
                        if(!msg_image.isClickable()){
                            return;
                        }
                        // With no session, the viewer is started here. Inside a chat, the saved
                        // path goes to the Handler as message 100020 instead.
                        if (session == null) {
                            //非聊天界面点击图片
                            int position = 0;
                            ArrayList<String> allPaths = new ArrayList<>();
                            // A localMsgid of 0 is treated as a single standalone picture, so the
                            // viewer gets just that path with index 0.
                            if (res.localMsgid == 0)//单个图片
                            {
                                allPaths.add(res.savePath);
                            } else {
                                // Otherwise every resource of the same message is loaded. A
                                // resource is kept only if it is a Picture or Reply and its
                                // non-empty path contains "img" but not "img_source".
                                ArrayList<MessageRes> messageRes= ChatDAO.getMessageRes(res.localSessionId,res.localMsgid);
                                ArrayList<MessageRes> allMessageRes=new ArrayList<>();
                                for (int i = 0; i < messageRes.size(); i++) {
                                    MessageRes resItem = messageRes.get(i);
                                    if ((resItem.resType == EContentType.Picture ||
                                            resItem.resType == EContentType.Reply)
                                            && !StringUtil.isEmpty(resItem.savePath)
                                            && resItem.savePath.contains("img")
                                            && !resItem.savePath.contains("img_source")
                                            ) {
                                        allMessageRes.add(resItem);
                                    }
                                }
                                // 取第一张路径相同的图片位置,未找到时为 -1
                                position = -1;
                                // Every kept path goes to the viewer, and the index is the first
                                // match. Example: kept paths [a, b, b] with savePath b give
                                // position 1; if the tapped path was filtered out, the index stays
                                // -1.
                                for (int i = 0; i < allMessageRes.size(); i++) {
                                    MessageRes resItem = allMessageRes.get(i);
                                    allPaths.add(resItem.savePath);
                                    if (resItem.savePath.equals(res.savePath) && position == -1) {
                                        position = i;
                                    }
                                }
                            }

                            Intent intent = new Intent();
                            intent.setClass(mContext, BigPicScanActivity.class);
                            intent.putStringArrayListExtra("picPaths", allPaths);
                            intent.putExtra("index", position);
                            intent.putExtra("localSessionId", msg.localSessionId);
                            // The current user id is passed as a string extra next to the session
                            // id.
                            intent.putExtra("userID", String.valueOf(UserManager.getInstance().getCurrUserID()));
                            mContext.startActivity(intent);

                        } else {
                            handler.obtainMessage(100020, 0, 0, res.savePath).sendToTarget();
                        }
                    }
                });
            }
        }
        if(!isFromMoreMode){
            // Returning true marks the long press as handled, so no ordinary click follows it;
            // listener must be non-null whenever isFromMoreMode is false.
            msg_image.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onLongClick();
                    return true;
                }
            });
        }

        // The send path uses msg_error and sendWaiting without null checks, so it is chosen only
        // when both are present; the receive path uses neither.
        if (msg_error != null && this.sendWaiting != null) {
            setImageResSend(res, msg);
        } else {
            setImageResReveive(res, msg);
        }
    }

    /**
     * 发送消息的人显示消息内容
     *
     * @param res
     * @param msg
     */
    void setImageResSend(final MessageRes res, ChatSessionMessage msg) {
        if (res.resState == ResState.SUCCESS) {
            // 检查图片是否存在
            boolean exists = FileUtil.exist(res.savePath);
            // A SUCCESS record whose file is missing is downgraded to FAILED and saved, and a
            // 100001 refresh is posted; drawing stops here, and the later redraw shows the failed
            // state.
            if (!exists) {
                res.resState = ResState.FAILED;
                ChatDAO.updateMessageRes(res);
                handler.sendEmptyMessage(100001);
                return;
            }
            msg_image.setClickable(true);
            Bitmap bitmap = getBitmap(res.savePath);

            msg_image.setImageBitmap(bitmap);
            // With a msgStats of 2, the error marker shows next to an otherwise loaded picture.
            if (msg.msgStats == 2) {
                msg_error.setVisibility(View.VISIBLE);
            } else {
                msg_error.setVisibility(View.GONE);
            }
            sendWaiting.setVisibility(View.GONE);
            loadWaiting.setVisibility(View.GONE);

        } else if (res.resState == ResState.FAILED) {
            msg_image.setImageResource(R.drawable.load_default_faild);
            msg_image.setOnClickListener(null);
            // With a localReadState of 2, the failed picture becomes a download button: a tap
            // marks it DOWNLOADING, saves it, posts a refresh and starts the download. Other
            // values show the error marker and still try the local file through getBitmap.
            if (msg.localReadState == 2) {
                sendWaiting.setVisibility(View.GONE);
                loadWaiting.setVisibility(View.GONE);
                msg_error.setVisibility(View.GONE);
                msg_image.setClickable(true);
                msg_image.setOnClickListener(new OnClickListener() {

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
                loadWaiting.setVisibility(View.GONE);
                msg_error.setVisibility(View.VISIBLE);
                msg_image.setClickable(true);
                msg_image.setImageBitmap(getBitmap(res.savePath));
            }

        } else if (res.resState == ResState.NORMAL) {
            // NORMAL and INVALID both disable clicks; NORMAL still draws the saved file, while
            // INVALID shows the invalid-image drawable.
            msg_image.setClickable(false);
            msg_image.setImageBitmap(getBitmap(res.savePath));
        } else if (res.resState == ResState.INVALID) {//图片无效显示
            msg_image.setImageResource(R.drawable.image_invaild);
            msg_image.setClickable(false);
            sendWaiting.setVisibility(View.GONE);
            loadWaiting.setVisibility(View.GONE);
        } else if (res.resState == ResState.DOWNLOADING) {
            // A localReadState of 2 shows the load spinner; any other value shows the send
            // spinner.
            if (msg.localReadState == 2) {
                sendWaiting.setVisibility(View.GONE);
                loadWaiting.setVisibility(View.VISIBLE);
            } else {
                sendWaiting.setVisibility(View.VISIBLE);
                loadWaiting.setVisibility(View.GONE);
            }
            msg_image.setClickable(false);
            Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.load_pictur_default);
            msg_image.setImageBitmap(getBitmap(res.savePath));
            // After 2000 ms the resource is read again, stored on the message and a refresh is
            // posted. If that refresh redraws this row while it is still DOWNLOADING, one more
            // check is scheduled, so the row keeps rechecking until the state changes.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MessageRes messageRes = ChatModule.getInstance().getMessageRes(res.localSessionId, res.localMsgid,res.resId);
                    msg.contentObj = messageRes;
                    handler.sendEmptyMessage(100001);

                }
            }, 2000);

        }
    }

    /**
     * 接收消息可以显示自己的消息
     *
     * @param res
     * @param msg
     */
    void setImageResReveive(MessageRes res, ChatSessionMessage msg) {
        if (res.resState == ResState.SUCCESS) {
            // 检查图片是否存在
            boolean exists = FileUtil.exist(res.savePath);
            // Same downgrade as the send path, with an error log of the session and message ids
            // first.
            if (!exists) {
                Log.error(TAG, "state is success but file not exit localSessionId > " + res.localSessionId + " localMsgId > " + res.localMsgid);
                res.resState = ResState.FAILED;
                ChatDAO.updateMessageRes(res);
                handler.sendEmptyMessage(100001);
                return;
            }
            msg_image.setClickable(true);
            Bitmap bitmap = getBitmap(res.savePath);

            msg_image.setImageBitmap(bitmap);
            if (loadWaiting != null) {
                loadWaiting.setVisibility(View.GONE);
            }
        } else if (res.resState == ResState.FAILED) {
            msg_image.setImageResource(R.drawable.load_default_faild);
            if (loadWaiting != null) {
                loadWaiting.setVisibility(View.GONE);
            }
            // The retry runs on a new thread, so the DAO update and the download start off the UI
            // thread. The refresh still reaches the UI through the Handler.
            msg_image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            res.resState = ResState.DOWNLOADING;
                            ChatDAO.updateMessageRes(res);
                            handler.sendEmptyMessage(100001);
                            ChatModule.getInstance().downloadMessageRes(res);
                        }
                    }).start();
                }
            });
        } else if (res.resState == ResState.NORMAL) {
            msg_image.setClickable(false);
            msg_image.setImageBitmap(getBitmap(res.savePath));
        } else if (res.resState == ResState.INVALID) {//图片无效显示
            msg_image.setImageResource(R.drawable.image_invaild);
            if (loadWaiting != null) {
                loadWaiting.setVisibility(View.GONE);
            }
            msg_image.setClickable(false);
        } else if (res.resState == ResState.DOWNLOADING) {
            // Unlike the send path, the receive path shows the default placeholder instead of
            // trying the partial file.
            Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(),
                    R.drawable.load_pictur_default);
            msg_image.setImageBitmap(bmp);
            msg_image.setClickable(false);

            if (loadWaiting != null) {
                loadWaiting.setVisibility(View.VISIBLE);
            }

            // Same 2-second recheck as the send path, except that a localMsgid of 0 skips the
            // lookup and only posts the refresh.
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    //重新读取资源状态后刷新
                    if (res.localMsgid != 0) {
                        MessageRes messageRes = ChatModule.getInstance().getMessageRes(res.localSessionId, res.localMsgid, res.resId);
                        msg.contentObj = messageRes;
                    }
                    handler.sendEmptyMessage(100001);
                }
            }, 2000);

        }
    }

    /**
     * Tries the cache first, then a 200-wide scaled copy, then a full decode of the file, then a
     * built-in placeholder; whatever is found is cached under the path, the placeholder excepted.
     */
    public Bitmap getBitmap(String path) {
        Bitmap bitmap = null;
        if (imageCacher != null) {
            Log.debug(TAG, "imageCacher Path: " + path);
            bitmap = imageCacher.getFromCache(path);
        }
        if (bitmap == null) {
            // The scaled copy arrives as encoded bytes and is decoded below; a null result falls
            // back to decoding the full file.
            byte[] temp_bitmap= ChatModule.getInstance().getScaledBitmap(path,200,0);
            if (temp_bitmap== null) {
                bitmap = BitmapFactory.decodeFile(path);
                if (bitmap == null) {
                    Log.error(TAG, "状态SUCCESS  压缩图片失败，用默认图片 path >> " + path);
                    // Reads msg, so setContent must have run first. Placeholders return early and
                    // never enter the cache, so a later call tries the file again.
                    if (msg.contentType == EContentType.UrlCard) {
                        bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.link);
                    } else {
                        bitmap = BitmapFactory.decodeResource(mContext.getResources(),
                                R.drawable.load_pictur_default);
                    }
                    return bitmap;
                }
            } else {
                bitmap = BitmapFactory.decodeByteArray(temp_bitmap, 0, temp_bitmap.length);
            }
            if (imageCacher != null) {
                imageCacher.addToCache(path, bitmap);
            }
        }
        return bitmap;
    }

}
