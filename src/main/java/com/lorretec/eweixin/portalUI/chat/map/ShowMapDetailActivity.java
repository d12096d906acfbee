/*
 * Shows a destination on a Baidu map and lets the user open it in an installed navigation app or
 * forward it as a chat location message. childOnCreate calls initData, initmap, initMapType and
 * initCurrentLoaction in that order. That order reads the intent extras and converts them to BD-09
 * before the map is centred, and sets the address before the app picker uses it. A LocationClient
 * records the user's first fix, which later serves as the route origin. Results go out through
 * loactionPluginBackInfo: "0" after launching an app, "1" on back and "2" when none of the three
 * apps is installed.
 */
package com.lorretec.eweixin.portalUI.chat.map;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.DotOptions;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.util.PositionUtil;
import com.lorretec.easymi.was.plugin.location.Gps;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.contact.ChooseUtil;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.RoundActionSheet;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.se.kkplus.R;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Starts from childOnCreate; setTitleName and setPlusIconText are called only after initmap has
 * set the content view.
 */
public class ShowMapDetailActivity extends TitleManageActivity {
    private MapView mMapView;
    BaiduMap mBaiduMap;
    /**
     * Destination longitude from the "longitude" extra; after initData it is in BD-09 whenever the
     * extra coordinate type was "1" or "3", and latitude below follows the same rule.
     */
    private double longitude;

    private double latitude;

    /**
     * Location JSON from a chat message; when non-null it supplies the address and title, makes
     * the "更多" forward button visible and becomes the body of forwarded messages.
     */
    private String contentJson;

    // 由插件接收的目标地址
    private String addressPlugin;

    /**
     * Origin name from the "fromAddress" extra; the Baidu branch fills in "我的位置" when it is empty,
     * and the Tencent branch adds a start point only when it is non-empty.
     */
    private String fromAddressPlugin;

    // 由插件接收的坐标类型
    private String coordinateTypePlugin = "2";

    // 当前用户的位置
    private double mCurrentLantitude;

    private double mCurrentLongitude;

    private RelativeLayout mLayoutMapLocation;

    private LinearLayout mLayoutMapNoOther;

    private LinearLayout mLayoutMapType;

    private TextView mMapAddress;

    private TextView mMapAddressDetail;

    private TextView mMapGaode;

    private TextView mMapTencent;

    private TextView mMapBaidu;

    private String address;

    private String addressDetail;

    private PopupWindow popWindow;

    /**
     * Inverted meaning: each flag becomes true when getPackageInfo fails, i.e. when that app is
     * not installed, and nothing in this class sets it back to false.
     */
    private boolean isBaidu = false;

    private boolean isGaode = false;

    private boolean isTencent = false;

    private LocationClient mLocationClient;

    /**
     * Package names checked by isAppInstalled; the index order 0 Gaode, 1 Baidu, 2 Tencent is what
     * maps each lookup to its flag, so reordering the adds must be matched there.
     */
    private List<String> mListInfo = new ArrayList<>();

    private MyBDLocationListner mListner;

    private boolean isFirstLoc = true;

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        initData();
        initmap();
        initMapType();
        initCurrentLoaction();
    }

    /**
     * Starts continuous positioning; results arrive in MyBDLocationListner, which keeps only the
     * first fix.
     */
    public void initCurrentLoaction() {
        mLocationClient = new LocationClient(this);
        // 注册监听函数
        mListner = new MyBDLocationListner();
        mLocationClient.registerLocationListener(mListner);

        LocationClientOption option = new LocationClientOption();

        option.setIsNeedAddress(true);
        option.setLocationNotify(false);
        option.setOpenGps(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        // bd09ll puts the user's fix in the same Baidu system as the converted destination, which
        // the Baidu intent uses without conversion and the Tencent branch converts with
        // bd09_To_Gcj02.
        option.setCoorType("bd09ll");

        // Requests repeated fixes every 1000 ms. The client is stopped in onKeyDown and onDestroy.
        option.setScanSpan(1000);
        option.setAddrType("all");

        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    /**
     * Fills the address views and wires the map-type button; a chat location (contentJson present)
     * and a plugin call (targetAddress) take separate paths.
     */
    private void initMapType() {

        mLayoutMapLocation = (RelativeLayout) findViewById(R.id.map_location_view);
        Button btnMapType = (Button) findViewById(R.id.btn_map_type);
        mMapAddress = (TextView) findViewById(R.id.map_address);
        mMapAddressDetail = (TextView) findViewById(R.id.map_address_detail);

        // 获取目标地址
        if (!TextUtils.isEmpty(contentJson)) {
            try {
                Map<String, Object> mapResult = JSONParser.parse(contentJson);
                // "address" and "title" are shown separately, then joined into address as the
                // destination name for the navigation intents; e.g. "X Road" and "Y Tower" give "X
                // RoadY Tower" with no separator. If parsing throws, the views stay unset and
                // address stays null.
                address = (String) mapResult.get("address");
                addressDetail = (String) mapResult.get("title");
                mMapAddress.setText(address);
                mMapAddressDetail.setText(addressDetail);
                address = address + addressDetail;
            } catch (JSONException e) {

            }
            // 聊天分享的位置按百度坐标处理
            coordinateTypePlugin = "2";
        } else {
            // A plugin call shows only targetAddress, in the detail view, and hides the main
            // address line.
            address = addressPlugin;
            mMapAddressDetail.setText(addressPlugin);
            mMapAddress.setVisibility(View.GONE);
        }

        // 待检测的地图应用包名：高德、百度、腾讯
        mListInfo.add("com.autonavi.minimap");
        mListInfo.add("com.baidu.BaiduMap");
        mListInfo.add("com.tencent.map");

        btnMapType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Package lookups run again on every tap; a flag already set by an earlier tap is
                // not cleared.
                isAppInstalled(context, mListInfo);
            }
        });
    }

    /*
     * 通过PackageInfo判断地图应用是否已安装，未安装的标记为true，然后弹出地图选择窗口
     */
    private void isAppInstalled(Context context, List<String> listInfo) {
        // A failed lookup leaves info null, which marks the app at that index as missing;
        // installed apps leave their flag untouched.
        for (int i = 0; i < listInfo.size(); i++) {
            PackageInfo info = null;
            try {
                info = context.getPackageManager().getPackageInfo(listInfo.get(i), 0);
            } catch (PackageManager.NameNotFoundException e) {
            }
            if (info == null) {
                if (i == 0) {
                    isGaode = true;
                } else if (i == 1) {
                    isBaidu = true;
                } else if (i == 2) {
                    isTencent = true;
                }
            }
        }

        // The location bar under the map is hidden while the picker is open and restored by the
        // dismiss listener at the end of this method.
        mLayoutMapLocation.setVisibility(View.GONE);
        // The popup is anchored at the bottom centre of the first child of the content frame,
        // which is the root view set by setContentView in initmap.
        View parent = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        View popView = View.inflate(this, R.layout.map_type_popupwindow, null);
        mLayoutMapType = (LinearLayout) popView.findViewById(R.id.map_type_view);
        mLayoutMapNoOther = (LinearLayout) popView.findViewById(R.id.map_no_other_view);
        // Focusable popup; with outside touches enabled and a background drawable set, tapping
        // outside dismisses it and triggers the restore in onDismiss.
        popWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        /** 设置点击窗口外边窗口消失 */
        popWindow.setOutsideTouchable(true);
        /** 设置背景 */
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        // All three flags true means none of the supported apps is installed; the popup then shows
        // only the notice and reports "2", but it stays open and the activity keeps running.
        if (isGaode && isTencent && isBaidu) {
            // 未安装任何地图应用，显示提示信息
            mLayoutMapNoOther.setVisibility(View.VISIBLE);
            mLayoutMapType.setVisibility(View.GONE);
            loactionPluginBackInfo("2");
        } else {
            mLayoutMapNoOther.setVisibility(View.GONE);
            mLayoutMapType.setVisibility(View.VISIBLE);
            mMapBaidu = (TextView) popView.findViewById(R.id.map_baidu);
            mMapGaode = (TextView) popView.findViewById(R.id.map_gaode);
            mMapTencent = (TextView) popView.findViewById(R.id.map_tencent);
            // Each entry is shown only for an installed app, so at least one entry is visible in
            // this branch.
            mMapGaode.setVisibility(isGaode ? View.GONE : View.VISIBLE);
            mMapBaidu.setVisibility(isBaidu ? View.GONE : View.VISIBLE);
            mMapTencent.setVisibility(isTencent ? View.GONE : View.VISIBLE);
            View.OnClickListener l = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = null;
                    switch (v.getId()) {
                        case R.id.map_gaode:
                        	// Gaode gets GCJ-02 coordinates; with type "2" loactionPosition runs
                        	// bd09_To_Gcj02 and returns {lat, lon}, used as dlat and dlon, and the
                        	// URI-encoded address becomes the destination name.
                        	double[] gaodeLocation = loactionPosition("GCJ-02");
                            Log.e("ADC", "gaola" + gaodeLocation[0] + "gaolon" + gaodeLocation[1]);
                        	try {
                                    intent = Intent.getIntent("androidamap://route?sourceApplication=appname" +"&poiname=fangheng"
                                            + "&dlat=" + gaodeLocation[0]+ "&dlon=" + gaodeLocation[1] + "&dname=" + Uri.encode(address) + "&dev=0&t=0");
                                } catch (URISyntaxException e) {
                                }
                                startActivity(intent);
                            break;
                        case R.id.map_baidu:
                            // Baidu Maps gets latitude/longitude unconverted as BD-09; the origin
                            // is the first fix from the bd09ll client, which is still 0.0,0.0 if
                            // no fix has arrived yet.
                            Log.e("ADC", "baidla" + latitude + "baidulon" + longitude);
                        	try {
                        		if(TextUtils.isEmpty(fromAddressPlugin)){
                            		fromAddressPlugin="我的位置";
                            	}
                        		// Intent.getIntent parses the part after "#Intent;" as extras of
                        		// the intent URI, setting scheme bdapp and limiting the target
                        		// package to com.baidu.BaiduMap.
                        		intent = Intent.getIntent("intent://map/direction?"
                        		        + "region=beijing"
                        		        + "&origin=name:" + Uri.encode(fromAddressPlugin) + "|latlng:" + mCurrentLantitude +","+ mCurrentLongitude
                        		        + "&destination=latlng:" + latitude  +"," + longitude + "|name:" + Uri.encode(address)
                        		        + "&mode=driving&"
                        		        + "&src=appname#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                        	} catch (URISyntaxException e) {
                               
                            }
                        	startActivity(intent);
                            break;
                        case R.id.map_tencent:
                        	// Tencent Maps gets GCJ-02 values, so both the user's BD-09 position
                        	// and the destination go through bd09_To_Gcj02 before being placed in
                        	// fromcoord and tocoord.
                        	Gps gpstc = PositionUtil.bd09_To_Gcj02(mCurrentLantitude, mCurrentLongitude);
                            double[] tencentLocation = loactionPosition("GCJ-02");
                            Log.e("ADC", "tentla" + tencentLocation[0] + "tentlon" + tencentLocation[1]);
                            try {
                            	// Without an origin name the from and fromcoord parameters are
                            	// left out of the route URI entirely.
                            	if(!TextUtils.isEmpty(fromAddressPlugin)){
                            		intent = Intent
                                            .getIntent("qqmap://map/routeplan?type=drive&from=" + Uri.encode(fromAddressPlugin) + "&fromcoord=" + gpstc.getWgLat() + ","
                                                    + gpstc.getWgLon() + "&to=" + Uri.encode(address) + "&tocoord=" + tencentLocation[0] + "," + tencentLocation[1]);
                            	}else{
                            		intent = Intent
                                            .getIntent("qqmap://map/routeplan?type=drive&to=" + Uri.encode(address) + "&tocoord=" + tencentLocation[0] + "," + tencentLocation[1]);
                            	}
                            } catch (URISyntaxException e) {
                            }
                            startActivity(intent);
                            break;
                    }
                    // Runs after any of the three launches: reports "0", closes the picker (its
                    // dismiss listener re-shows the location bar) and ends the activity.
                    loactionPluginBackInfo("0");
                    popWindow.dismiss();
                    finish();
                }
            };
            mMapGaode.setOnClickListener(l);
            mMapBaidu.setOnClickListener(l);
            mMapTencent.setOnClickListener(l);
        }
        // Registered in both branches, so the location bar returns whenever the popup closes,
        // including outside taps in the no-app case.
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mLayoutMapLocation.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Precondition: the "longitude" and "latitude" extras must hold numeric strings.
     * Double.valueOf throws NullPointerException when one is missing and NumberFormatException on
     * bad text, which aborts the activity start; the other extras may be absent.
     */
    private void initData() {
        Intent intent = getIntent();
        longitude = Double.valueOf(intent.getStringExtra("longitude"));
        latitude = Double.valueOf(intent.getStringExtra("latitude"));
        contentJson = intent.getStringExtra("contentJson");
        addressPlugin = intent.getStringExtra("targetAddress");
        fromAddressPlugin = intent.getStringExtra("fromAddress");
        // Overwrites the "2" default with the extra, so a missing extra leaves
        // coordinateTypePlugin null; null and "2" skip conversion here.
        coordinateTypePlugin = intent.getStringExtra("coordinateType");
        Log.e("ADC", "addressPlugin" + ":" + addressPlugin + "coordinateTypePlugin" + ":" + coordinateTypePlugin);
        if (coordinateTypePlugin != null && !"2".equals(coordinateTypePlugin)) {
            setTypeLoaction();
            Log.i("ADC", "  统一转化成百度坐标 longitude:" + longitude + "latitude:" + latitude);
        }
    }

    private void initmap() {
        // 在使用SDK各组件之前初始化context信息，传入ApplicationContext
        // 注意该方法要再setContentView方法之前实现
        SDKInitializer.initialize(getApplicationContext());
        // The layout is inflated here, so every findViewById in initmap, initMapType and the click
        // handlers depends on initmap running before them, as childOnCreate does.
        setContentView(R.layout.map_detail_activity);

        mMapView = (MapView) findViewById(R.id.bmapView);
        // 隐藏缩放控件
        mMapView.showZoomControls(false);
        // 设置缩放级别为17级
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(17f);

        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapStatus(msu);
        LatLng point = new LatLng(latitude, longitude);
        // Seeds the map's own-location data at the destination with accuracy 17 and direction 100,
        // using the BD-09 values left by initData.
        MyLocationData locData = new MyLocationData.Builder().accuracy(17)
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(100).latitude(latitude).longitude(longitude).build();

        mBaiduMap.setMyLocationData(locData);
        Log.e("bdmap", "bdmap:" + "  llA经度 :" + longitude + "  llA纬度: " + latitude);
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude));
        mBaiduMap.setMapStatus(u);
        // Places the marker at the destination; showDotOverLay would remove it, since that method
        // calls mBaiduMap.clear().
        showOverLay(latitude, longitude);
        TextView back = (TextView) this.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title bar back action reports "1", like the hardware back key, but leaves
                // stopping the location client to onDestroy.
                loactionPluginBackInfo("1");
                ShowMapDetailActivity.this.finish();
            }
        });

        setTitleName("位置");
        final TextView plusIcon = (TextView) this.findViewById(R.id.plus_icon);
        setPlusIconText("更多");
        // Forwarding needs contentJson as the message body, so "更多" is hidden for plugin calls
        // where it is null.
        plusIcon.setVisibility(contentJson == null ? View.GONE : View.VISIBLE);
        plusIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final RoundActionSheet actionSheet = new RoundActionSheet(ShowMapDetailActivity.this);
                String[] items = { "转发", "取消" };
                // Choice 0 forwards and choice 1 only hides the sheet; after choice 0 the sheet is
                // not hidden here.
                actionSheet.addMenu(items, items.length - 1);
                actionSheet.show();
                actionSheet.setOnItemClickListener(new RoundActionSheet.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        if (position == 0) {
                            doForward();
                        } else if (1 == position) {
                            actionSheet.hide();
                        }
                    }
                });
            }
        });
    }

    /**
     * Clears every overlay, including the marker from showOverLay, before drawing a blue dot of
     * radius 20 at the given point.
     */
    private void showDotOverLay(double latitude, double longitude) {
        mBaiduMap.clear();
        LatLng dotCenter = new LatLng(latitude, longitude);
        DotOptions yuandian = new DotOptions();
        yuandian.center(dotCenter).color(Color.BLUE).radius(20);
        mBaiduMap.addOverlay(yuandian);
    }

    /**
     * Adds a non-draggable marker with zIndex 9 at (la, lg) without clearing earlier overlays.
     */
    private void showOverLay(double la, double lg) {

        LatLng p1 = new LatLng(la, lg);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.show_location_icon);
        OverlayOptions option = new MarkerOptions().position(p1).icon(bitmap).zIndex(9).draggable(false);

        mBaiduMap.addOverlay(option);
    }

    /**
     * Opens the contact chooser and registers a one-shot callback on the shared ChooseUtil
     * instance.
     */
    public void doForward() {
        ChooseUtil.getInstance().toChooseForward(ShowMapDetailActivity.this);
        ChooseUtil.getInstance().addCallback(new ChooseUtil.ChooseCallback() {

            @Override
            public void onChooseResult(List<ChatGroupMember> chooseResult) {
                // Removing the callback first keeps it from firing again on later choices made
                // through the same singleton; a null or empty selection sends nothing and shows no
                // dialog.
                ChooseUtil.getInstance().removeCallBack(this);
                if (chooseResult == null || chooseResult.size() == 0) {
                    return;
                }
                sendMsgForward(chooseResult);

            }
        });
    }

    /**
     * Sends on a background thread; innerHandler posts 100002, 100003 and 100011 back to the main
     * thread, where they drive the waiting dialog and the result UI.
     */
    void sendMsgForward(final List<ChatGroupMember> memberList) {

        innerHandler.sendEmptyMessage(100002);
        new Thread(new Runnable() {

            @Override
            public void run() {
                List<ChatSessionMessage> msgList = new ArrayList<ChatSessionMessage>();
                // Selections of more than 20 members wait 1.5 s before any work; an interruption
                // only ends the wait early.
                if (memberList.size() > 20) {
                    try {
                        Thread.sleep(1500);
                    } catch (InterruptedException e) {
                    }
                }

                // The list is checked again after this call; if it is now empty and a message came
                // back, the tip dialog is shown and nothing is sent.
                String exceedMaxUserLevelString = ContactModule.getInstance().commonUserLevelLogic(memberList);
                if (memberList.size() == 0 && !TextUtils.isEmpty(exceedMaxUserLevelString)) {
                    Message message = innerHandler.obtainMessage();
                    message.what = 100011;
                    message.obj = exceedMaxUserLevelString;
                    innerHandler.sendMessage(message);
                    return;
                }
                // 创建转发消息
                for (int i = 0; i < memberList.size(); i++) {
                    ChatGroupMember member = memberList.get(i);
                    // P2P is the default, so a member whose type matches none of the three checks
                    // is sent a person-to-person message.
                    EMessageSessionType seesionType = EMessageSessionType.P2P;
                    if (member.type == ChatGroupMember.ChatGroupMemberType.PERSON) {
                        seesionType = EMessageSessionType.P2P;
                    } else if (member.type == ChatGroupMember.ChatGroupMemberType.GROUP) {
                        seesionType = EMessageSessionType.Group;
                    } else if (member.type == ChatGroupMember.ChatGroupMemberType.DISCUSS) {
                        seesionType = EMessageSessionType.Discuss;
                    }
                    // Each session is started before its message is created; all messages are sent
                    // in a second loop once every one exists.
                    ChatModule.getInstance().startChatSession(seesionType, member.memberID, member.name, false);

                    ChatSessionMessage msg = getForwardMsg(seesionType, member.memberID);
                    msgList.add(msg);
                }

                for (int i = 0; i < msgList.size(); i++) {
                    ChatSessionMessage item = msgList.get(i);
                    ChatModule.getInstance().sendChatMessage(item);
                }
                // A non-empty level message is shown in the tip dialog even when some messages
                // were sent; the success toast appears only when the message is empty.
                if (!TextUtils.isEmpty(exceedMaxUserLevelString)) {
                    Message message = innerHandler.obtainMessage();
                    message.what = 100011;
                    message.obj = exceedMaxUserLevelString;
                    innerHandler.sendMessage(message);
                } else {
                    innerHandler.sendEmptyMessage(100003);
                }
            }
        }).start();
    }

    /**
     * Builds a Location message with contentJson as its body, then returns the message looked up
     * by the new message's local session ID and local message ID rather than the object
     * createMessage returned.
     */
    ChatSessionMessage getForwardMsg(EMessageSessionType seesionType, int memberId) {

        // 构造转发消息
        Log.e("222222", "contentJson:" + contentJson);
        ChatSessionMessage newMsg = ChatModule.getInstance().createMessage(seesionType, memberId, EContentType.Location, contentJson, 0);
        ChatSessionMessage msg = ChatModule.getInstance().getMessageByLocaMsgIDX(newMsg.localSessionId, newMsg.localMsgID);
        return msg;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // activity 销毁时同时销毁地图控件
        mMapView.onDestroy();
        // Unregistering and stopping here also covers exits through finish() from the title bar or
        // the app picker, which do not stop the client themselves.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(mListner);
            mLocationClient.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // activity 恢复时同时恢复地图控件
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // activity 暂停时同时暂停地图控件
        mMapView.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back stops positioning, reports "1" and finishes; every key, back included, returns
        // false, so the event is reported as not handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mLocationClient != null) {
                mLocationClient.stop();
            }
            loactionPluginBackInfo("1");
            Log.d("ADC", "定位关闭");
            ShowMapDetailActivity.this.finish();
        }
        return false;
    }

    private class MyBDLocationListner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix shows a toast and leaves the current position unchanged; with the 1000 ms
            // scan this toast can come once per interval.
            if (null == location) {
                CustemToast.showToast(ShowMapDetailActivity.this, getResources().getString(R.string.m02_send_location_hit));
                return;
            }

            MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius()).latitude(location.getLatitude()).longitude(location.getLongitude())
                    .build();

            // Only the first fix is kept, so the route origin is where the user was when the
            // screen opened; the client keeps reporting every 1000 ms until stopped, and those
            // later fixes are ignored.
            if (isFirstLoc) {
                mCurrentLantitude = location.getLatitude();
                mCurrentLongitude = location.getLongitude();
                isFirstLoc = false;

                Log.i("ADC", "自己位置 longitude:" + mCurrentLongitude + "latitude:" + mCurrentLantitude);
            }

        }

        @Override
        public void onConnectHotSpotMessage(String wifi, int arg1) {

        }
    }

    /**
     * Broadcasts the outcome code: "0" when an app was launched, "1" when the user went back, "2"
     * when no map app is installed.
     */
    public void loactionPluginBackInfo(String resultMap) {
        EWeixinBroadcastSender.getInstance().sentMapDetailResult(resultMap);
        Log.d("ADC", "插件返回信息");
    }

    // 52.35987755982988 = PI * 3000 / 180
    public double[] bdToGaoDe(double bdLat, double bdLon) {
        // Converts BD-09 to GCJ-02 by removing the 0.0065/0.006 offset and the small sine and
        // cosine corrections in polar form. The arguments are (lat, lon) but the result is {lon,
        // lat}. Example: bdLat 0.006 and bdLon 0.0065 give x = y = 0, z = 0 and so {0, 0}.
        double[] gaoDe = new double[2];
        double x = bdLon - 0.0065;
        double y = bdLat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * 52.35987755982988);
        gaoDe[0] = z * Math.cos(theta);
        gaoDe[1] = z * Math.sin(theta);
        return gaoDe;
    }

    /**
     * Works in the reverse direction with (lon, lat) arguments and a {lon, lat} result: it adds
     * the polar corrections, then the offsets. Example: (0, 0) gives z = 0 and theta 0.000003, so
     * the result is {0.0065, 0.006}.
     */
    public static double[] gaoDeToBaidu(double gdLon, double gdLat) {
        double[] baiDu = new double[2];
        double x = gdLon, y = gdLat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * 52.35987755982988);
        baiDu[0] = z * Math.cos(theta) + 0.0065;
        baiDu[1] = z * Math.sin(theta) + 0.006;
        return baiDu;
    }

    // 将插件传入的坐标统一转换为百度坐标
    public void setTypeLoaction() {
        // Rewrites latitude/longitude in place to BD-09 and sets the type to "2", so later reads
        // treat them as Baidu coordinates. "1" converts directly, "3" passes through
        // PositionUtil.transform first, and any other value leaves the coordinates and the type
        // unchanged.
        if ("1".equals(coordinateTypePlugin)) {
            Gps gps = PositionUtil.gcj02_To_Bd09(latitude, longitude);
            latitude = gps.getWgLat();
            longitude = gps.getWgLon();
            coordinateTypePlugin = "2";
            // 火星转百度
        } else if ("3".equals(coordinateTypePlugin)) {
             Gps gps = PositionUtil.transform(latitude, longitude);
             gps = PositionUtil.gcj02_To_Bd09(gps.getWgLat(), gps.getWgLon());
             latitude = gps.getWgLat();
             longitude = gps.getWgLon();
             coordinateTypePlugin = "2";
            // gps转百度
        }

    }

    /**
     * Returns the destination as {lat, lon} in the requested system, choosing the conversion from
     * coordinateTypePlugin. A null or unknown type, or type "1" or "2" asked for its own system,
     * returns the stored values. Example: type "2" with "GCJ-02" runs bd09_To_Gcj02, once per
     * component.
     */
    public double[] loactionPosition(String mapCoordinateType) {
        double[] location = new double[2];
        location[0] = latitude;
        location[1] = longitude;
        if ("1".equals(coordinateTypePlugin)) {
            // 火星
            if ("BD-09".equals(mapCoordinateType)) {
                location[0] = PositionUtil.gcj02_To_Bd09(latitude, longitude).getWgLat();
                location[1] = PositionUtil.gcj02_To_Bd09(latitude, longitude).getWgLon();
            }
        } else if ("2".equals(coordinateTypePlugin)) {
            // 百度坐标
            if ("GCJ-02".equals(mapCoordinateType)) {
                location[0] = PositionUtil.bd09_To_Gcj02(latitude, longitude).getWgLat();
                location[1] = PositionUtil.bd09_To_Gcj02(latitude, longitude).getWgLon();
            }
        } else if ("3".equals(coordinateTypePlugin)) {
            // gps 坐标
            Gps gps = PositionUtil.transform(latitude, longitude);
            if ("BD-09".equals(mapCoordinateType)) {
                gps = PositionUtil.gcj02_To_Bd09(gps.getWgLat(), gps.getWgLon());
            }
            location[0] = gps.getWgLat();
            location[1] = gps.getWgLon();
        }
        return location;
    }

    /**
     * Created as a field while the activity is constructed on the main thread, so handleMessage
     * runs there even for messages sent from the forwarding thread.
     */
    private Handler innerHandler = new Handler() {

        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case 100002:
                    // 转发中...
                    WaittingDialog.initWaittingDialog(ShowMapDetailActivity.this, getResources().getString(R.string.m02_str_chat_sendding));
                    break;
                case 100003:
                    WaittingDialog.endWaittingDialog();
                    CustemToast.showToast(ShowMapDetailActivity.this, getResources().getString(R.string.m02_str_chat_already_sended));
                    break;
                // msg.obj carries the level message, which is appended to the fixed tip text and
                // shown in a one-button dialog whose click handlers do nothing.
                case 100011:
                    WaittingDialog.endWaittingDialog();
                    String reslutString = (String) msg.obj;
                    CenterWindowTips tips = new CenterWindowTips(ShowMapDetailActivity.this);
                    tips.setTitleStr(getResources().getString(R.string.m01_str_common_tip_title));
                    tips.setTitleGravity(Gravity.LEFT);
                    tips.setContentStr(getResources().getString(R.string.m02_user_level_cannot_choose) + reslutString);
                    tips.setsureButtonStr(getResources().getString(R.string.m05_str_mysettinglanguage_sure));
                    tips.setType(1);
                    tips.setClickListener(new CenterWindowTips.OnClickListener() {

                        @Override
                        public void onSureClick() {

                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
                    tips.show();
                    break;

                default:
                    break;
            }
        }

    };

}
