/*
 * Shows a chat location message as a map preview with a title and an address. setContent parses
 * the message's JSON for longitude, latitude, title and address, fills the text views, and builds
 * the map image URL into the imageUrl field. It then calls setImageRes, which reads that field.
 * setImageRes checks the resource state stored in the database: on SUCCESS it shows the saved file
 * through getBitmap, and on DOWNLOADING or FAILED it resets the state and fetches the image on a
 * worker thread that records SUCCESS or FAILED. Outside more mode, a tap opens the map detail
 * screen and a long press goes to the caller's listener.
 */
package com.lorretec.eweixin.portalUI.item;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorretec.common.http.HttpUtil;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.IOUtil;
import com.lorretec.eweixin.portal.chat.ChatDAO;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.chat.map.ShowMapDetailActivity;
import com.se.kkplus.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.json.JSONException;

public class LocationItemView extends LinearLayout {
    private static final String TAG = LocationItemView.class.getSimpleName();
    /**
     * Root of the inflated item_location_content_view layout. initView looks up every child
     * through it, so it must be assigned first.
     */
    View convertView;
    private LinearLayout mLlocation_content_linearlayout;
    Context mContext = null;
    ImageView msg_image;
    RelativeLayout image_parent;
    /**
     * Set in setContent and read later by the download thread in setImageRes. If parsing the
     * content JSON throws, it keeps whatever value it had before, which is null on a fresh view.
     */
    private String imageUrl;
    private TextView adress;
    private TextView mTv_location_name;
    private boolean isFromMoreMode;
    ImageView gif_image_logo;
    private ImageView center_point;

    public LocationItemView(Context context) {
        super(context);
        init(context);
    }

    public LocationItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LocationItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void initView() {
        mLlocation_content_linearlayout = convertView.findViewById(R.id.location_content_linearlayout);
        msg_image = convertView.findViewById(R.id.chat_img);
        image_parent = convertView.findViewById(R.id.image_parent);
        adress = convertView.findViewById(R.id.adress);
        mTv_location_name = convertView.findViewById(R.id.location_name);
        center_point = convertView.findViewById(R.id.center_point);
    }

    /**
     * Inflating with a null root means the layout's own root layout params are ignored, and
     * addView applies this LinearLayout's defaults. initView must run after the inflate and before
     * any setContent call.
     */
    void init(Context context) {
        this.mContext = context;
        setOrientation(LinearLayout.VERTICAL);
        convertView = View.inflate(context, R.layout.item_location_content_view, null);
        initView();
        addView(convertView);
    }

    /**
     * Short form for callers without a cacher, spinner or handler: the view's own load_image
     * spinner is used, bitmaps are not cached, and no completion message is sent after a download.
     */
    public void setContent(final ChatSessionMessage msg, final LocationItemClickListener listener, boolean isFormMoreMode) {
        setContent(msg, listener, null, null, null, isFormMoreMode);
    }

    public void setContent(final ChatSessionMessage msg, final LocationItemClickListener listener, ImageCacher imageCacher, ProgressBar sendWaiting, Handler handler, boolean isFromMoreMode) {

        final ProgressBar loadWaiting;
        // Send and receive rows pass their own progress bar so the spinner in their layout follows
        // the map download; otherwise the one inside this view is used.
        if (sendWaiting == null) {
            loadWaiting = (ProgressBar) convertView.findViewById(R.id.load_image);
        } else {
            loadWaiting = sendWaiting;
        }
        this.isFromMoreMode = isFromMoreMode;
        final String contentJson = msg.content;
        MessageRes msgRes = (MessageRes) msg.contentObj;
        try {
            // The coordinates are kept as strings and passed unchanged into the image URL and the
            // map intent extras; JSON values of another type would fail these casts.
            Map<String, Object> map = JSONParser.parse(contentJson);
            final String longitude = (String) map.get("longitude");
            final String latitude = (String) map.get("latitude");
            String title = (String) map.get("title");
            String address = (String) map.get("address");

            imageUrl = generateMapImageUrl(longitude, latitude);
            adress.setText(address);
            mTv_location_name.setText(title);

            // In more mode no click or long-click listener is attached, so the row does not open
            // the map or report long presses.
            if (!isFromMoreMode) {
                mLlocation_content_linearlayout.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (!UserSettingModule.getInstance().hasBaiduMapAbility()) {
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.m05_no_function_map), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Intent intent = new Intent(mContext, ShowMapDetailActivity.class);
                        intent.putExtra("longitude", longitude);
                        intent.putExtra("latitude", latitude);
                        intent.putExtra("contentJson", contentJson);
                        mContext.startActivity(intent);
                    }
                });

                mLlocation_content_linearlayout.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        listener.onLongClick();
                        // Returning true consumes the long press, so the click listener does not
                        // also fire.
                        return true;
                    }
                });
            }

        } catch (JSONException e) {
        }

        // The spinner is shown before the lookup; the SUCCESS branch of setImageRes or a failed
        // download hides it again.
        loadWaiting.setVisibility(View.VISIBLE);
        setImageRes(msgRes, imageCacher, msg, loadWaiting, handler);
    }

    /**
     * Builds the request by plain concatenation, longitude first and without URL encoding. For
     * example, "116.4" and "39.9" give center=116.4,39.9 with a 460x300 image at zoom 17, and a
     * null coordinate becomes the text null.
     */
    public static String generateMapImageUrl(String longitude, String latitude) {
        String appKey = "YOUR_BAIDU_MAP_AK";
        String BASEPKGURL = "http://api.map.baidu.com/staticimage/v2?";
        String shareStr = "&mcode=YOUR_BAIDU_MAP_MCODE";

        String position = longitude + "," + latitude;
        String posttion = BASEPKGURL + "ak=" + appKey + shareStr + "&center=" + position + "&width=460&height=300&zoom=17";
        return posttion;

    }

    /**
     * Decides from the database copy of the resource rather than the passed-in object, and both
     * are dereferenced without a null check. A state other than SUCCESS, DOWNLOADING or FAILED
     * matches neither branch, which leaves the spinner visible and starts no download.
     */
    void setImageRes(final MessageRes messageRes, ImageCacher imageCacher, final ChatSessionMessage msg, final ProgressBar loadWaiting, final Handler handler) {

        Log.e("222222", "位置消息发送展示的消息路径：" + messageRes.savePath + " state：" + messageRes.resState);
        MessageRes messageResFromDB = ChatModule.getInstance().getMessageRes(msg.localSessionId, msg.localMsgID, messageRes.resId);
        Log.e("222222", "从数据库 查询 位置消息发送展示的消息路径：" + messageResFromDB.savePath + " state：" + messageResFromDB.resState);
        // Clearing the image and hiding the centre marker first keeps a reused view from showing a
        // previous message's map while this one loads.
        msg_image.setImageBitmap(null);
        center_point.setVisibility(View.GONE);
        if (messageResFromDB.resState == ResState.SUCCESS) {//下载成功
            msg_image.setImageBitmap(getBitmap(messageResFromDB.savePath, imageCacher, msg));
            loadWaiting.setVisibility(View.GONE);
            center_point.setVisibility(View.VISIBLE);
        } else if (messageResFromDB.resState == ResState.DOWNLOADING || messageResFromDB.resState == ResState.FAILED) {
            //重置数据库中的资源状态后重新下载

            messageResFromDB.resState = ResState.NORMAL;
            // The reset to NORMAL is stored before the worker starts, so NORMAL is what the
            // database holds until the download records SUCCESS or FAILED.
            ChatDAO.updateMessageRes(messageResFromDB);

            // Network and file I/O run on a new thread, and results are written through the
            // passed-in messageRes. On success the spinner is not touched; only the handler, when
            // present, gets message 100001.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    InputStream is = null;
                    try {
                        // With no URL nothing is fetched and no state is written, so the database
                        // keeps NORMAL.
                        if (imageUrl != null) {
                            is = HttpUtil.getHttpContentStream(imageUrl);
                            FileUtil.saveStream2File(is, messageRes.savePath);
                            messageRes.resState = ResState.SUCCESS;

                            ChatDAO.updateMessageRes(messageRes);

                            if (handler != null) {
                                handler.sendEmptyMessage(100001);
                            }

                        }

                        //下载完成
                    } catch (IOException e) {
                        Log.e(TAG, "map image download failed", e);
                        messageRes.resState = ResState.FAILED;
                        ChatDAO.updateMessageRes(messageRes);
                        // The spinner is hidden through post because view changes must run on the
                        // UI thread, not on this worker.
                        loadWaiting.post(new Runnable() {
                            @Override
                            public void run() {
                                loadWaiting.setVisibility(View.GONE);
                            }
                        });
                    } finally {
                        IOUtil.closeInputStream(is);
                    }
                }
            }).start();


        }
    }

    /**
     * Tries the cacher first, then ChatModule's scaled bytes, then a direct file decode, and
     * finally a bundled drawable.
     */
    public Bitmap getBitmap(String path, ImageCacher imageCacher, ChatSessionMessage msg) {
        Bitmap bitmap = null;
        if (imageCacher != null) {
            com.lorretec.common.log.Log.debug(TAG, "imageCacher Path: " + path);
            bitmap = imageCacher.getFromCache(path);
        }
        if (bitmap == null) {
            byte[] data = ChatModule.getInstance().getScaledBitmap(path, 200, 0);
            if (data == null) {
                bitmap = BitmapFactory.decodeFile(path);
                if (bitmap == null) {
                    com.lorretec.common.log.Log.error(TAG, "状态SUCCESS  压缩图片失败，用默认图片 path >> " + path);
                    // The fallback depends on the message type: UrlCard messages get the link
                    // icon, and all others get the default picture.
                    if (msg.contentType == EContentType.UrlCard) {
                        bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.link);
                    } else {
                        bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.load_pictur_default);
                    }
                }
            } else {
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            }
            // Whatever was decoded, including a fallback drawable, is stored under the path in the
            // cacher.
            if (imageCacher != null) {
                imageCacher.addToCache(path, bitmap);
            }
        }
        return bitmap;
    }
}
