/*
 * Draws a collected location. getContentView inflates the layout and keeps its views, and
 * drawContentView fills them from the content JSON and binds the click that opens the map page.
 * When the map picture is already downloaded it is shown from the parsed resource. Otherwise a
 * download request is posted to the list page's handler with the entry's msgId and a map image URL
 * built from the coordinates. Any failure while reading the JSON is logged and ends the drawing.
 */
package com.lorretec.eweixin.portalUI.collection;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorretec.common.json.JSONParser;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.chat.map.ShowMapDetailActivity;
import com.lorretec.eweixin.portalUI.item.LocationItemView;
import com.lorretec.eweixin.portalUI.setting.MyCollectionActivity;
import com.se.kkplus.R;

import java.util.Map;

/**
 *
 * 收藏的位置消息：地点名称、地址和地图截图，点击打开地图详情
 *
 */
public class LocationCollectionItem extends CollectionItem {

    public LocationCollectionItem(Context context) {
        super(context);
    }

    TextView locationName, address;
    ImageView mapImage;
    View contentLayout;

    @Override
    View getContentView() {
        View layout = View.inflate(context, R.layout.item_collect_location, null);
        contentLayout = layout.findViewById(R.id.location_content_linearlayout);
        mapImage = (ImageView) layout.findViewById(R.id.chat_img);
        address = (TextView) layout.findViewById(R.id.adress);
        locationName = (TextView) layout.findViewById(R.id.location_name);
        return layout;
    }

    @Override
    void drawContentView(CollectionMsg collectionMsg) {
        try {
            final String contentJson = collectionMsg.getContent();
            Map<String, Object> map = JSONParser.parse(contentJson);
            // Coordinates are read as strings and passed on unchanged. A non-string value throws
            // ClassCastException, which is caught below, and nothing after it is drawn.
            final String longitude = (String) map.get("longitude");
            final String latitude = (String) map.get("latitude");
            locationName.setText((String) map.get("title"));
            address.setText((String) map.get("address"));

            // The listener captures this entry's coordinates and JSON, which is why a new listener
            // is set on every draw.
            contentLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the account lacks the map ability, the click only shows a toast.
                    if (!UserSettingModule.getInstance().hasBaiduMapAbility()) {
                        Toast.makeText(context, context.getResources().getString(R.string.m05_no_function_map), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent intent = new Intent(context, ShowMapDetailActivity.class);
                    intent.putExtra("longitude", longitude);
                    intent.putExtra("latitude", latitude);
                    intent.putExtra("contentJson", contentJson);
                    context.startActivity(intent);
                }
            });

            // 地图截图已下载则直接显示，否则通知列表页下载
            Object contentObj = collectionMsg.getContentObjList();
            // Only a MessageRes in SUCCESS state is decoded from its savePath. A null, a list or
            // an unfinished resource falls through to the download request.
            if (contentObj instanceof MessageRes && ((MessageRes) contentObj).resState == ResState.SUCCESS) {
                mapImage.setImageBitmap(BitmapFactory.decodeFile(((MessageRes) contentObj).savePath));
            } else if (handler != null) {
                Message loadMsg = new Message();
                loadMsg.what = MyCollectionActivity.OUTER_MSG_IMG_RE_DOWNLOAD;
                Bundle bundle = new Bundle();
                bundle.putString("msg_id", collectionMsg.getMsgId());
                // The URL is built from the same coordinates that the click passes to the map
                // page.
                bundle.putString("pic_url", LocationItemView.generateMapImageUrl(longitude, latitude));
                loadMsg.setData(bundle);
                handler.sendMessage(loadMsg);
            }
        } catch (Exception err) {
            // The exception is only logged. Views set before the failure keep their new values,
            // and the rest keep whatever they showed before.
            Log.e("CollectionItem", "位置消息解析失败");
        }
    }
}
