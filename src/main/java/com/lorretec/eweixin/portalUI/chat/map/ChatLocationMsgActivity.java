/*
 * Lets the user pick a place on a map and hands it back to the calling chat screen as a PoiInfo.
 * The location client's first fix centres the map and starts a nearby search. Each later touch-up
 * on the map searches again around the map centre. Typing in the search box swaps the list to a
 * keyword adapter and searches once per keystroke. Every search goes through autoSearchNeayBy on a
 * background thread, and its result returns through mHandler on the main thread. They share
 * pageNum, loadMore_state, is_search_poilist and search_key, so the order in which these are set
 * before a search decides which adapter gets the result and whether it is appended or replaces the
 * list.
 */
package com.lorretec.eweixin.portalUI.chat.map;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiAddrInfo;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.stats.ActionStats;
import com.lorretec.easymi.engine.stats.StatsManager;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.todo.xlistview.XListView;
import com.lorretec.eweixin.portalUIPad.setting.utils.CustemToast;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天选择位置
 */
public class ChatLocationMsgActivity extends TitleManageActivity implements XListView.IXListViewListener {

    /**
     * Public code constant for callers; the confirm button itself replies with RESULT_OK.
     */
    public static final int RESULT_CODE = 666;

    private RelativeLayout map_layout;
    private LinearLayout   titlebar;
    private LinearLayout   shadowLayer;
    private LinearLayout   loading_frame;
    private RelativeLayout list_loading_frame;
    /**
     * Looked up in initmap rather than initView, so it already exists when initView makes it
     * visible.
     */
    private IOSLoadingView progressBar;
    private EditText       searchText;
    private Button         cancalSearchButton;
    /**
     * Assigned only on the first location fix, so the current-position button and the cancel
     * button always return to that first fix, not to the latest one.
     */
    BDLocation             mCurrentLoaction;
    /**
     * Map status target, refreshed on every touch-up and used as the centre of the nearby search
     * that follows.
     */
    LatLng                          mLoactionLatLng;
    MapView                         mMapView;
    BaiduMap                        mBaiduMap;
    private MapStatusUpdate         mapStatusUpdate;
    //跟随模式
    private MyLocationConfiguration.LocationMode currentMode;
    ProgressBar                     mLoadBar;
    XListView                       mListView;
    List<PoiAddrInfo>               mPoiInfoList;
    PoiInfo                         mCurentInfo;
    /**
     * mInfoList backs the nearby adapter and is cleared before each fresh nearby search;
     * mInfoList_search is handed to the keyword adapter on every keystroke.
     */
    List<PoiInfo>                   mInfoList, mInfoList_search;
    private PlaceListAdapter        mAutoAdapter;//普通的数据ListAdapter
    private SearchPlaceListAdapter  mSearchAdapter;//搜索关键词的ListAdapter
    /**
     * latitude and longitude follow every new fix and every tap on the current-position button.
     */
    private double                  latitude;                             //纬度
    private double                  longitude;                             //经度
    /**
     * True while the search box has focus or holds typed text; onLoadMore uses it to choose
     * between a keyword page and a nearby page.
     */
    private boolean                 isSearch_UI            = false;
    private boolean                 is_location_SUCC       = false;
    /**
     * Set by onLoadMore and cleared by handler case 0 once the next page has been appended, so
     * only one nearby answer is appended per load-more.
     */
    private boolean                 loadMore_state         = false;
    /**
     * The nearby adapter is attached to the list only on the first nearby result; later results
     * just refresh it.
     */
    private boolean                 first_poi_search       = true;
    /**
     * True from the moment a keyword search is sent until the next nearby search is sent;
     * autoPoiListener drops nearby answers while it is true.
     */
    private boolean                 is_search_poilist      = false;
    /**
     * Updated on every touch-up and on every list pick.
     */
    LatLng                          lastLatLng;                                            //显示停顿时候的位置坐标
    BDLocation                      lastLoaction;                                          //上一次定位的坐标，用于过滤重复定位
    PoiInfo                         lastPoiInfo;                                           //发送坐标的时候取当前显示的当前地点
    /**
     * Zero-based page index, reset to 0 for each new search and raised by onLoadMore; the
     * background thread reads it when it builds the option, not when the search is requested.
     */
    private int                     pageNum                = 0;
    private PoiSearch               mPoiSearch;
    /**
     * Holds the option of the latest search sent through autoSearchNeayBy; onLoadMore logs its
     * fields.
     */
    private PoiNearbySearchOption   autooption;                                            //自动搜索的所使用的参数
    /**
     * Moved only by keyword-less searches, so keyword searches never change the centre used for
     * nearby paging.
     */
    private LatLng                  autoSearchCenter;                                      //上一次自动搜索的中心点
    private ImageView               mIv_centerPosition;                                    //地图中心图标
    private ImageView               mIvCurrentPosition;                                    //当前图标
    /**
     * First-fix coordinates that centre every keyword search; both stay 0.0 until the first fix
     * arrives.
     */
    double                          mCurrentLantitude;
    double                          mCurrentLongitude;
    //定位回调监听器
    LocationClient                  mLocationClient        = null;
    /**
     * Registered in initmap and unregistered in onDestroy.
     */
    MyBDLocationListner             mListner               = null;
    Marker                          markerA                = null;
    /**
     * Cleared after the first fix has been handled, so later fixes only update the location layer
     * and never move the map or search again.
     */
    boolean                         isFirstLoc             = true;                        // 是否首次定位
    /**
     * Screen point of the map centre captured in initmap; the touch listener does nothing while it
     * is null.
     */
    Point                           mCenterPoint           = null;
    /**
     * Latest text from the text watcher or the keyboard search key; a keyword search's listener
     * compares its own keyword against it to drop stale answers.
     */
    private String                  search_key;                                            //搜索的关键字
    ImageView                       mSelectImg;
    GeoCoder                                           mGeoCoder              = null;
    /**
     * Built with the no-argument constructor during activity construction, so it runs on the main
     * thread's looper. Search callbacks post here to touch views and adapters. what 0 carries a
     * nearby list and what 1 carries a keyword list.
     */
    private Handler                 mHandler               = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            List<PoiInfo> poi_List;
            Log.e("bdmap", "msg.what :" + msg.what);
            Log.e("bdmap", "loadMore_state :" + loadMore_state);
            Log.e("bdmap", "first_poi_search :" + first_poi_search);
            Log.e("bdmap", "is_search_poilist 搜索数据的标记:" + is_search_poilist);
            switch (msg.what) {
                case 0:
                    // A null adapter is created over mInfoList, a pending load-more appends the
                    // new page, and any other nearby result replaces the data. For example, with
                    // 20 rows shown and a load-more pending, page 1's 20 rows are appended to give
                    // 40.
                    poi_List = (List<PoiInfo>) msg.obj;
                    Log.e("bdmap", " poi_List.size(): " + poi_List.size());
                    //重新显示地图，并隐藏进度条（普通的ListAdapter）
                    map_layout.setVisibility(android.view.View.VISIBLE);
                    progressBar.setVisibility(android.view.View.GONE);
                    list_loading_frame.setVisibility(android.view.View.GONE);
                    shadowLayer.setVisibility(android.view.View.GONE);

                    if (mAutoAdapter == null) {
                        mAutoAdapter = new PlaceListAdapter(ChatLocationMsgActivity.this, mInfoList);
                    } else if (loadMore_state) {
                        loadMore_state = false;                             //loadMore后的回复标记
                        mAutoAdapter.loadMoreData(poi_List);
                    } else {
                        mAutoAdapter.setData(poi_List);
                    }
                    if (first_poi_search) {
                        first_poi_search = false;
                        mListView.setAdapter(mAutoAdapter);
                    }
                    // autoSearchNeayBy turned pull-to-load off before sending, so it is turned
                    // back on only once results have arrived.
                    mListView.setPullLoadEnable(true);
                    mAutoAdapter.notifyDataSetChanged();
                    break;
                case 1:
                    //搜索框为空时不显示搜索结果
                    if (TextUtils.isEmpty(searchText.getText().toString())) {
                        return;
                    }
                    // Keyword results take over the screen: the list shows, and the map and
                    // loading frames are hidden.
                    mListView.setVisibility(android.view.View.VISIBLE);
                    mListView.setPullLoadEnable(true);
                    progressBar.setVisibility(android.view.View.GONE);
                    list_loading_frame.setVisibility(android.view.View.GONE);
                    shadowLayer.setVisibility(android.view.View.GONE);
                    map_layout.setVisibility(android.view.View.GONE);
                    List<PoiInfo> search_list = (List<PoiInfo>) msg.obj;

                    // Keyword pages are always appended; the text watcher calls
                    // setData(mInfoList_search) before each new keyword search, so a first page
                    // lands on that reset data.
                    mSearchAdapter.loadMoreData(search_list);
                    mSearchAdapter.notifyDataSetChanged();
                    Log.e("bdmap", " search_list.size(): " + search_list.size());
                    Log.e("bdmap", " mInfoList_search.size(): " + mInfoList_search.size());
                    break;
                default:
                    break;
            }
        }
    };
    //封装地图View的touch事件，在touchup时  进行搜索，以显示地图中心点的位置
    BaiduMap.OnMapTouchListener touchListener = new BaiduMap.OnMapTouchListener() {
        @Override
        public void onTouch(MotionEvent paramMotionEvent) {
            // Only the finger lift triggers work, so a whole drag sends one search.
            if (paramMotionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (mCenterPoint == null) return;

                list_loading_frame.setVisibility(android.view.View.VISIBLE);
                progressBar.setVisibility(android.view.View.VISIBLE);

                // This converted point is only logged; the search centre is the map status target
                // read below.
                final LatLng currentLatLng = mBaiduMap.getProjection().fromScreenLocation(mCenterPoint);
                Log.e("bdmap", "currentLatLnglatitude: " + currentLatLng.latitude + " currentLatLng.longitude:" +
                        currentLatLng.longitude);

                mLoactionLatLng = mBaiduMap.getMapStatus().target;

                lastLatLng = mLoactionLatLng;
                if (mLoactionLatLng != null) {
                    mListView.setPullLoadEnable(false);//禁用上拉加载
                    // Clearing the list and resetting the page makes the search start again at
                    // page 0 around the new centre.
                    mInfoList.clear();
                    pageNum = 0;
                    autoSearchNeayBy(mLoactionLatLng, null);
                }
                if (mAutoAdapter != null) {
                    // Resets the marked row index to 0, which the confirm button reads when the
                    // user has not picked a row, and scrolls the list to the top.
                    mAutoAdapter.setNotifyTip(0);
                    mListView.setSelection(0);
                }


            }
        }
    };

    //自动搜索附近的地点--OnGetPoiSearchResultListener
    OnGetPoiSearchResultListener autoPoiListener = new OnGetPoiSearchResultListener() {
        // An empty answer hides the spinner and shadow but leaves the list frame up. A non-empty
        // answer is dropped while the search box has focus or a keyword search is active, so a
        // late nearby answer cannot overwrite keyword results; otherwise it is posted as message
        // 0.
        public synchronized void onGetPoiResult(PoiResult poiResult) {
            if (poiResult == null || poiResult.getAllPoi() == null || poiResult.getAllPoi().size() <= 0) {
                progressBar.setVisibility(android.view.View.GONE);          //这里不隐藏框架
                shadowLayer.setVisibility(android.view.View.GONE);
                return;
            }
            Log.e("bdmap", "  isSearch_UI:" + isSearch_UI);
            Log.e("bdmap", "  is_search_poilist:" + is_search_poilist);
            Log.e("bdmap", "  autoPoiListener:" + autoPoiListener);
            boolean loadMore_state = ChatLocationMsgActivity.this.loadMore_state;
            //有结果，以及初次加载
            if (searchText.hasFocus()) return;  //搜索时手动输入词汇而“自动搜索”返回的结果
            if (is_search_poilist) return;    //手动输入搜索词后得到的结果

            Message message = new Message();
            message.obj = poiResult.getAllPoi();
            message.what = 0;
            // Posting through mHandler keeps the adapter and view updates on the main thread.
            mHandler.sendMessage(message);

        }

        // Detail and indoor answers are ignored; this screen only requests nearby lists.
        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
        }

        public void onGetPoiDetailResult(PoiDetailSearchResult arg0) {
        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult arg0) {
        }
    };

    //手动搜索附近的地点--OnGetPoiSearchResultListener
    OnGetPoiSearchResultListener ManualpoiListener = new OnGetPoiSearchResultListener() {
        // Receives keyword answers through the wrapper listener set in autoSearchNeayBy. An empty
        // answer returns without touching the views, so the spinner and list stay as they were.
        public synchronized void onGetPoiResult(PoiResult poiResult) {
            if (poiResult == null || poiResult.getAllPoi() == null || poiResult.getAllPoi().size() <= 0) {
                return;
            }
            Log.e("bdmap", "  isSearch_UI:" + isSearch_UI);
            Log.e("bdmap", "  is_search_poilist:" + is_search_poilist);
            Log.e("bdmap", "  ManualpoiListener:" + ManualpoiListener);

            Message message = new Message();
            message.obj = poiResult.getAllPoi();
            message.what = 1;
            mHandler.sendMessage(message);


        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

        }

        public void onGetPoiDetailResult(PoiDetailSearchResult arg0) {
        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult arg0) {
        }
    };

    //定位监听器，首次定位时显示当前位置并搜索附近的地点
    private class MyBDLocationListner implements BDLocationListener {

        @Override
        public void onConnectHotSpotMessage(String arg0, int arg1) {
        }

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation != null && mMapView != null) {

                // Exact comparison of both coordinates, so only an identical repeat fix is
                // skipped; any change at all passes through and updates the location layer.
                if (lastLoaction != null && lastLoaction.getLatitude() == bdLocation.getLatitude() &&
                        lastLoaction.getLongitude() == bdLocation.getLongitude()) {
                    return;
                }
                lastLoaction = bdLocation;
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(bdLocation.getRadius())
                        .latitude(bdLocation.getLatitude())
                        .longitude(bdLocation.getLongitude()).build();
                mBaiduMap.setMyLocationData(locData);
                latitude = bdLocation.getLatitude();
                longitude = bdLocation.getLongitude();

                // On the first fix: a marker is placed, the fix is stored, the map animates to it
                // and a nearby search runs around it.
                if (isFirstLoc) {
                    if (mBaiduMap.getMapStatus() != null) {
                        // Reads the map status target before the animation below starts, so the
                        // marker goes at the centre as it stood then, not at the fix itself.
                        LatLng llA = mBaiduMap.getMapStatus().target;
                        showOverLay(llA.latitude, llA.longitude);
                    }
                    mCurrentLoaction = bdLocation;
                    mCurrentLantitude = bdLocation.getLatitude();
                    mCurrentLongitude = bdLocation.getLongitude();
                    isFirstLoc = false;
                    MapStatusUpdate msu = MapStatusUpdateFactory
                            .newLatLng(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
                    mBaiduMap.animateMapStatus(msu);
                    LatLng llA = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                    autoSearchNeayBy(llA, null);                          //显示当前位置

                }

            } else {
                // Reached when the fix is null or the map view is gone.
                CustemToast.showToast(ChatLocationMsgActivity.this, getResources().getString(R.string
                        .m02_send_location_hit));
            }
        }

    }

    /**
     * 小圆点Overlay显示
     *
     * @param latitude  纬度
     * @param longitude 经度
     */
    private void showDotOverLay(double latitude, double longitude) {
        // Clearing removes every overlay, markers included, before the single dot is added.
        mBaiduMap.clear();
        LatLng latLng = new LatLng(latitude, longitude);
        DotOptions ooDot = new DotOptions().center(latLng).color(0xFFFF0000).radius(20);
        mBaiduMap.addOverlay(ooDot);
    }

    /**
     * 地址检索，用于自动显示当前位置的附近所有信息（自动加载的时候使用）
     */
    private synchronized void autoSearchNeayBy(final LatLng latlug, final String keyword) {

        // The nearby radius is 1000 here, against 1000 * 1000 in useractiveSearchNeayBy.
        int radius_size = 1000;//地点搜索的半径范围
        mListView.setPullLoadEnable(false);//执行搜索时禁用上拉加载更多
        // Only keyword-less searches move autoSearchCenter, so onLoadMore pages nearby results
        // around the last map or fix centre.
        if (TextUtils.isEmpty(keyword)) autoSearchCenter = latlug;

        // The synchronized lock covers only this setup, because the method returns as soon as the
        // thread starts; the option and pageNum are read later inside the thread.
        new Thread(new Runnable() {

            @Override
            public void run() {
                autooption = new PoiNearbySearchOption();
                autooption.sortType(PoiSortType.distance_from_near_to_far);
                autooption.location(latlug);
                autooption.radius(radius_size);
                // Twenty results per page: pageNum 2 asks for results 41 to 60.
                autooption.pageCapacity(20);
                autooption.pageNum(pageNum);//分页编号
                // Picks the listener before sending, because one PoiSearch carries only one
                // listener. A result reaches the listener that was set when its search was sent.
                if (TextUtils.isEmpty(keyword)) {//显示当前位置附近的所有信息(自动加载)
                    mPoiSearch.setOnGetPoiSearchResultListener(autoPoiListener);
                    is_search_poilist = false;
                    // The automatic search always sends this fixed keyword, so nearby pages list
                    // only places matching it.
                    autooption.keyword("写字楼");
                    mPoiSearch.searchNearby(autooption);
                } else {   //手动搜索
                    // Set before the search is sent, so any nearby answer that is still pending is
                    // dropped by autoPoiListener.
                    is_search_poilist = true;
                    final String bastKey = keyword;
                    // Passes the result on only while bastKey is still the keyword searched, so a
                    // late answer for earlier text is not appended to the current list.
                    mPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
                        public void onGetPoiResult(PoiResult poiResult) {
                            if (bastKey.equals(search_key)) ManualpoiListener.onGetPoiResult(poiResult);
                        }

                        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
                        }

                        public void onGetPoiDetailResult(PoiDetailSearchResult arg0) {
                        }

                        public void onGetPoiIndoorResult(PoiIndoorResult arg0) {
                        }
                    });//手动
                    autooption.keyword(bastKey);
                    mPoiSearch.searchNearby(autooption);
                }
            }
        }).start();

    }

    /**
     * 手动点击搜索后使用，手动
     *
     * @param latlng
     * @param keyword
     */
    private void useractiveSearchNeayBy(final LatLng latlng, final String keyword) {
        // Runs one keyword page on a new thread and returns at once when the keyword is empty. It
        // sets no listener, so its answer goes to whichever listener autoSearchNeayBy last set on
        // mPoiSearch, and it does not touch is_search_poilist or autoSearchCenter.
        new Thread(new Runnable() {

            @Override
            public void run() {
                Log.e("bdmap", "keyword: " + keyword);
                if (TextUtils.isEmpty(keyword)) return;
                PoiNearbySearchOption option = new PoiNearbySearchOption();
                option.keyword(keyword);
                option.sortType(PoiSortType.distance_from_near_to_far);
                option.location(latlng);
                option.radius(1000 * 1000);
                option.pageCapacity(20);
                option.pageNum(pageNum);//分页编号
                mPoiSearch.searchNearby(option);
            }
        }).start();
    }

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        initmap();
        initView();
    }

    private void initmap() {
        SDKInitializer.initialize(getApplicationContext());//在使用 SDK 各组组件之前初始化 context 信息，传入 ApplicationContext
        //注意该方法要再setContentView方法之前实现
        setContentView(R.layout.kk_chat_map_activity);
        //获取地图控件引用
        mMapView = (MapView) findViewById(R.id.bmapView);
        mMapView.showZoomControls(false);
        // Zoom 18 is applied once at start; later moves change only the centre.
        MapStatusUpdate update = MapStatusUpdateFactory.zoomTo(18f);
        mBaiduMap = mMapView.getMap();

        mBaiduMap.setMapStatus(update);
        currentMode = MyLocationConfiguration.LocationMode.FOLLOWING;
        // Touch-ups on the map start the centre search in touchListener.
        mBaiduMap.setOnMapTouchListener(touchListener);
        //初始化PoiInfo保存的List
        mInfoList = new ArrayList<PoiInfo>();
        mInfoList_search = new ArrayList<PoiInfo>();

        //记住地图的中心点，为后面自动搜索使用
        mCenterPoint = mBaiduMap.getMapStatus().targetScreen;
        mLoactionLatLng = mBaiduMap.getMapStatus().target;

        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        //定位初始化
        mLocationClient = new LocationClient(this);
        mListner = new MyBDLocationListner();
        //注册监听函数
        mLocationClient.registerLocationListener(mListner);


        //通过LocationClientOption设置LocationClient相关参数
        LocationClientOption option = new LocationClientOption();

        option.setIsNeedAddress(true);
        //可选，设置是否需要地址信息，默认不需要

        option.setLocationNotify(false);
        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false

        option.setOpenGps(true);
        //可选，默认false,设置是否使用gps

        option.setIsNeedLocationDescribe(true);
        //可选，是否需要位置描述信息，默认为不需要，即参数为false
        //如果开发者需要获得当前点的位置信息，此处必须为true
        option.setIsNeedLocationPoiList(true);

        option.setIgnoreKillProcess(false);
        //可选，默认false，定位SDK内部是一个service，并放到了独立进程。
        //设置是否在stop的时候杀死这个进程，默认杀死

        option.SetIgnoreCacheException(false);
        //可选，默认false，设置是否收集CRASH信息，默认收集

        option.setEnableSimulateGps(false);
        //可选，默认false，设置是否需要过滤GPS仿真结果，默认需要

        option.setCoorType("bd09ll");

        // The 1000 ms span makes the client report repeatedly rather than once, which is why the
        // listener filters repeats and uses isFirstLoc.
        option.setScanSpan(1000);
        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效

        option.setAddrType("all");
        //可选，设置返回反地理coder信息类型，默认无地址信息

        mLocationClient.setLocOption(option);

        mLocationClient.start();

        // One PoiSearch serves every search; autoSearchNeayBy swaps its listener before each send,
        // and the automatic listener is the starting one.
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(autoPoiListener);

        progressBar = (IOSLoadingView) findViewById(R.id.progress_bar);

    }

    /**
     * Wires the search box, the list and the title and position buttons. The loading frame and
     * spinner stay visible until handler case 0 hides them on the first nearby result.
     */
    private void initView() {
        searchText = (EditText) this.findViewById(R.id.edit_text);
        cancalSearchButton = (Button) this.findViewById(R.id.button_cancel);
        cancalSearchButton.setVisibility(android.view.View.GONE);

        shadowLayer = (LinearLayout) this.findViewById(R.id.shadowLayer);
        shadowLayer.setVisibility(android.view.View.GONE);

        titlebar = (LinearLayout) this.findViewById(R.id.title_layout);

        loading_frame = (LinearLayout) this.findViewById(R.id.loading_frame);

        map_layout = (RelativeLayout) this.findViewById(R.id.map_layout);
        list_loading_frame = (RelativeLayout) this.findViewById(R.id.list_loading_frame);
        map_layout.setVisibility(android.view.View.VISIBLE);
        list_loading_frame.setVisibility(android.view.View.VISIBLE);
        progressBar.setVisibility(android.view.View.VISIBLE);

        cancalSearchButton.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(android.view.View v) {
                // Cancelling leaves search mode: the text is cleared, the nearby adapter and its
                // click listener come back, and the keyboard is hidden.
                isSearch_UI = false;
                //埋点取消搜索
                StatsManager.writeActionStats(new ActionStats(ActionStats.SceneType.CONTACT, ActionStats.SceneAction
                        .SEARCH, "", ""));
                // Clearing the text fires the text watcher with an empty string, which sets
                // search_key to empty so any late keyword answer fails the keyword check and is
                // dropped.
                searchText.setText("");
                mListView.setVisibility(View.VISIBLE);
                // A nearby search is rerun only if nothing was loaded and a first fix exists;
                // otherwise the earlier list is shown again.
                if (mInfoList.size() == 0 && mCurrentLoaction != null) {
                    LatLng llA = new LatLng(mCurrentLoaction.getLatitude(), mCurrentLoaction.getLongitude());
                    autoSearchNeayBy(llA, null);
                }
                mListView.setAdapter(mAutoAdapter);
                mListView.setOnItemClickListener(null);
                mListView.setOnItemClickListener(itemClickListener);
                shadowLayer.setVisibility(android.view.View.GONE);

                InputMethodManager imm = (InputMethodManager) getSystemService(
                        android.content.Context.INPUT_METHOD_SERVICE); // 得到InputMethodManager的实例
                // 隐藏软键盘
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager
                        .HIDE_NOT_ALWAYS);
                searchText.clearFocus();
            }

        });

        searchText.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(android.view.View v, boolean hasFocus) {
                // Gaining focus enters search mode (shadow and cancel button on, title bar off);
                // losing it restores the map screen.
                if (hasFocus) {
                    isSearch_UI = true;
                    shadowLayer.setVisibility(android.view.View.VISIBLE);
                    cancalSearchButton.setVisibility(android.view.View.VISIBLE);
                    titlebar.setVisibility(android.view.View.GONE);
                } else {
                    //编辑框失去焦点时退出搜索界面
                    isSearch_UI = false;
                    shadowLayer.setVisibility(android.view.View.GONE);
                    cancalSearchButton.setVisibility(android.view.View.GONE);
                    titlebar.setVisibility(android.view.View.VISIBLE);
                    map_layout.setVisibility(View.VISIBLE);
                    // mAutoAdapter is created later in this same method, before the box can lose
                    // focus, so it is set by the time this runs.
                    mAutoAdapter.notifyDataSetChanged();
                }

            }
        });

        searchText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {
                // Every change records search_key. Empty text only resets the keyword adapter; any
                // other text resets the page, shows the keyword list and sends a search around the
                // first fix. Typing a then ab sends two searches, and an answer for a arriving
                // after ab is dropped because search_key is ab.
                final String str = cs.toString();
                search_key = str;
                if ("".equals(str)) {
                    if (mSearchAdapter != null) mSearchAdapter.setData(mInfoList_search);
                    if (searchText.hasFocus()) shadowLayer.setVisibility(android.view.View.VISIBLE);
                } else {
                    shadowLayer.setVisibility(android.view.View.VISIBLE);
                    pageNum = 0;
                    isSearch_UI = true;
                    // Keyword searches centre on the stored first fix, not on where the map is
                    // pointing.
                    final LatLng currentLatLng = new LatLng(mCurrentLantitude, mCurrentLongitude);
                    if (mSearchAdapter == null) {
                        mSearchAdapter = new SearchPlaceListAdapter(ChatLocationMsgActivity.this, mInfoList_search);
                    } else mSearchAdapter.setData(mInfoList_search);
                    mListView.setVisibility(android.view.View.VISIBLE);
                    mListView.setAdapter(mSearchAdapter);
                    mListView.setOnItemClickListener(null);
                    mListView.setOnItemClickListener(searchItemClickListener);
                    // One search per keystroke. Results for earlier text are dropped by the
                    // search's own listener once search_key has changed.
                    autoSearchNeayBy(currentLatLng, searchText.getText().toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(android.widget.TextView v, int actionId, android.view.KeyEvent event) {
                //点击键盘事件
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//判断下是否是搜索事件
                    InputMethodManager imm = (InputMethodManager) searchText.getContext().getSystemService(
                            android.content.Context.INPUT_METHOD_SERVICE); // 得到InputMethodManager的实例
                    // 隐藏软键盘
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    final LatLng currentLatLng = new LatLng(mCurrentLantitude, mCurrentLongitude);
                    //调用搜索
                    if (!TextUtils.isEmpty(searchText.getText().toString())) {
                        search_key = searchText.getText().toString();
                        Log.e("bdmap", "点击了，键盘搜索键");
                        autoSearchNeayBy(currentLatLng, searchText.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
        // The empty click listener makes the shadow clickable, so taps on it are consumed and do
        // not reach the map or list underneath.
        shadowLayer.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(android.view.View v) {
            }
        });
        // 右上角
        TextView titleRight = (TextView) this.findViewById(R.id.plus_icon);
        titleRight.setBackground(null);
        titleRight.setVisibility(android.view.View.VISIBLE);
        String quit = this.getResources().getString(R.string.m02_sure);
        setPlusIconText(quit);
        // 左上角
        TextView titleBack = (TextView) this.findViewById(R.id.back);
        String title = this.getResources().getString(R.string.m02_location);
        setTitleName(title);

        mListView = (XListView) findViewById(R.id.list_view);
        mListView.setOnItemClickListener(itemClickListener);
        // Built over mInfoList with row 0 marked, but attached to the list only by the first
        // nearby result, the cancel button or a search-row pick.
        mAutoAdapter = new PlaceListAdapter(this, mInfoList);
        mAutoAdapter.setNotifyTip(0);
        // Pull-to-load stays off until results exist; pull-to-refresh is off for good, and
        // onRefresh only logs.
        mListView.setPullLoadEnable(false);
        mListView.setPullRefreshEnable(false);
        mListView.setFocusable(true);
        // Registers this activity so scrolling to the end calls onLoadMore.
        mListView.setXListViewListener(this);


        mIv_centerPosition = (ImageView) findViewById(R.id.center_position);
        mIvCurrentPosition = (ImageView) findViewById(R.id.current_position);

        mIvCurrentPosition.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The button needs the first fix; it re-centres on that fix, clears the list,
                // resets the page and searches nearby again.
                if (mCurrentLoaction == null) {
                    Toast.makeText(ChatLocationMsgActivity.this, "定位失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                list_loading_frame.setVisibility(android.view.View.VISIBLE);
                progressBar.setVisibility(android.view.View.VISIBLE);
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(mCurrentLoaction.getRadius())
                                // 此处设置开发者获取到的方向信息，顺时针0-360
                        .direction(100).latitude(mCurrentLoaction.getLatitude())
                        .longitude(mCurrentLoaction.getLongitude()).build();
                mBaiduMap.setMyLocationData(locData);
                latitude = mCurrentLoaction.getLatitude();
                longitude = mCurrentLoaction.getLongitude();
                Log.e("bdmap", "bdmap:  llA经度 :" + longitude + "  llA纬度: " + latitude);
                LatLng llA = new LatLng(mCurrentLoaction.getLatitude(), mCurrentLoaction.getLongitude());
                MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(llA);
                mBaiduMap.animateMapStatus(msu);
                mListView.setPullLoadEnable(false);
                mInfoList.clear();
                pageNum = 0;
                if (mAutoAdapter != null) {
                    mAutoAdapter.setNotifyTip(0);
                }
                // The camera moves by animation, not by touch, so this explicit search is what
                // reloads the list.
                autoSearchNeayBy(llA, null);

            }
        });
        // 监听
        titleBack.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(android.view.View arg0) {
                finish();
            }
        });
        titleRight.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(android.view.View arg0) {

                // When no place was picked, the confirm button takes the row of mInfoList at the
                // adapter's marked index; right after a fresh search that index is 0, so the
                // nearest result is sent.
                if (lastPoiInfo == null) {//用户没有选择，取当前显示
                    int i = -1;
                    if (mAutoAdapter != null) {
                        i = mAutoAdapter.getNotifyTip();
                    }
                    if (mInfoList != null && mInfoList.size() > 0) {
                        lastPoiInfo = mInfoList.get(i);
                    }
                }
                // Still null when there are no results, so a hint is shown and the screen stays
                // open.
                if (lastPoiInfo == null) {//还是无数据的情况下
                    String hit = ChatLocationMsgActivity.this.getResources().getString(R.string.m02_send_location_hit);
                    CustemToast.showToast(ChatLocationMsgActivity.this, hit);
                } else {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The chosen PoiInfo goes back under the key location with RESULT_OK, for the
                    // caller to read in its activity result.
                    bundle.putParcelable("location", lastPoiInfo);//将获取到的poiInfo传递过去
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

        });
        // Without a network a hint is shown, and the loading frame stays up with its spinner
        // hidden.
        if (!NetworkUtil.CheckNetWork(ChatLocationMsgActivity.this)) {
            String hit = ChatLocationMsgActivity.this.getResources().getString(R.string.m02_send_location_hit);
            CustemToast.showToast(ChatLocationMsgActivity.this, hit);
            list_loading_frame.setVisibility(android.view.View.VISIBLE);
            progressBar.setVisibility(android.view.View.GONE);
        }
    }

    /**
     * 在地图指定位置添加一个覆盖物图标
     *
     * @param latitude
     * @param longitude
     */
    private void showOverLay(double latitude, double longitude) {
        //定义Maker坐标点
        LatLng point = new LatLng(latitude, longitude);
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.show_location_icon);
        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap)
                .zIndex(9)
                .draggable(false);
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);
    }

    @Override
    public void onRefresh() {
        Log.e("bdmap", "下啦刷新");
    }

    @Override
    public void onLoadMore() {
        loadMore_state = true;
        LatLng currentLatLng;
        Log.e("bdmap", "加载更多 autooption:" + autooption.mKeyword + " " + autooption.mPageCapacity + " " +
                "autooption:" + autooption.mPageNum + "isSearch :" +
                isSearch_UI);
        // Nearby pages use the centre of the last automatic search; keyword pages use the first fix.
        if (!isSearch_UI && autoSearchCenter != null) {
            currentLatLng = autoSearchCenter;
        } else {
            currentLatLng = new LatLng(mCurrentLantitude, mCurrentLongitude);
        }
        pageNum++;
        if (isSearch_UI) {
            autoSearchNeayBy(currentLatLng, search_key);
        } else {
            autoSearchNeayBy(currentLatLng, null);
        }
    }

    //List条目点击事件
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
            Log.e("bdmap", " position:" + position);
            mAutoAdapter.setNotifyTip(position - 1);
            PoiInfo mPoiInfo = (PoiInfo) mAutoAdapter.getItem(position);
            LatLng poiLatLng1 = mPoiInfo.location;
            lastLatLng = poiLatLng1;
            lastPoiInfo = mPoiInfo;
            MapStatusUpdate msu1 = MapStatusUpdateFactory.newLatLng(poiLatLng1);
            mBaiduMap.animateMapStatus(msu1);
        }
    };

    //搜索结果列表条目点击事件
    AdapterView.OnItemClickListener searchItemClickListener = new AdapterView.OnItemClickListener() {
        // Picking a keyword result returns to the nearby list, closes the keyboard, stores the
        // place, moves the map to it and reloads nearby places around it from page 0.
        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

            list_loading_frame.setVisibility(android.view.View.VISIBLE);
            progressBar.setVisibility(android.view.View.VISIBLE);
            mListView.setAdapter(mAutoAdapter);                                    //恢复原来的listView
            mAutoAdapter.setNotifyTip(0);
            mListView.setOnItemClickListener(null);
            mListView.setOnItemClickListener(itemClickListener);


            shadowLayer.setVisibility(android.view.View.GONE);
            //收起搜索键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    android.content.Context.INPUT_METHOD_SERVICE); // 得到InputMethodManager的实例
            // 隐藏软键盘
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // Focus is cleared before the nearby search below is sent; autoPoiListener drops
            // results while the box has focus, and losing focus also makes the focus listener
            // leave search mode.
            searchText.clearFocus();
            Log.e("bdmap", " infoList.size(): " + mSearchAdapter.getInfoList().size());
            PoiInfo mPoiInfo = (PoiInfo) mSearchAdapter.getItem(position);
            LatLng poiLatLng1 = mPoiInfo.location;
            lastLatLng = poiLatLng1;
            lastPoiInfo = mPoiInfo;
            MapStatusUpdate msu1 = MapStatusUpdateFactory.newLatLng(poiLatLng1);
            mBaiduMap.animateMapStatus(msu1);

            // The nearby search with no keyword also resets is_search_poilist and moves
            // autoSearchCenter to the chosen place, so later load-more pages follow it.
            mInfoList.clear();
            pageNum = 0;
            autoSearchNeayBy(poiLatLng1, null);


        }
    };

    // 销毁时调用函数
    @Override
    protected void onDestroy() {
        // Releases the map view and the PoiSearch, unregisters the location listener and stops the
        // client.
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();                                    //在activity执行onDestroy时必须调用mMapView.onDestroy()

        }
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(mListner);
            mLocationClient.stop();
        }
    }

    // 恢复时调用函数
    @Override
    protected void onResume() {
        super.onResume();        //在activity执行onResume时必须调用mMapView. onResume ()
        mMapView.onResume();
        // Refreshes the rows of the nearby list when the screen comes back.
        if (mAutoAdapter != null) {
            mAutoAdapter.notifyDataSetChanged();
        }
    }

    // 暂停
    @Override
    protected void onPause() {
        super.onPause();        //在activity执行onPause时必须调用mMapView. onPause ()
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    // 点下Back键时被调用
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back stops location updates and finishes the screen; the method returns false for every
        // key, back included.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //退出时停止定位
            if (mLocationClient != null) {
                mLocationClient.stop();
            }
            Log.d("stop", "定位关闭");
            finish();// 结束
        }
        return false;
    }


}
