/*
 * Shows the list of public services the user follows and keeps it current. On creation it
 * registers a receiver for three broadcast actions, fills the list from PublicServiceModule's
 * cached data, and starts a background sync. Each broadcast is turned into a message for
 * innerHandler, which re-reads the whole list and refreshes the adapter on the handler's thread. A
 * row tap opens chat sessions for that service and starts KKPublicChatActivity, and the plus icon
 * opens AddPublicServActivity. The receiver registered in childOnCreate is unregistered in
 * onDestroy.
 */
package com.lorretec.eweixin.portalUI.publicservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.publicservice.PublicServiceModule;
import com.lorretec.eweixin.portal.publicservice.PublicSrv;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.se.kkplus.R;

import java.util.List;

/**
 * 已关注的公共服务列表
 */
public class ShowPublicServActivity extends TitleManageActivity {

    /**
     * Tag passed to every Log call in this class, including the inner receiver.
     */
    public final String TAG = "ShowPublicServActivity";
    
    //缓存监听器的回调处理
    public final int HANDLE_MASK = 10000;
    //公共服务详细信息变化
    public final int PUBLICSERV_DETAIL_CHANGE_BACK = HANDLE_MASK + 1;
    //公共服务图标变化
    public final int PUBLICSERV_ICON_CHANGE_BACK = HANDLE_MASK + 2;
    
    /**
     * Sent when the set of followed services changes; handleMessage treats it exactly like the two
     * per-service codes.
     */
    public final int MY_PUBLIC_CHANGE = HANDLE_MASK + 3;
    
    private LinearLayout noResult;
    private ListView mListView;
    private AddPublicServAdapter adapter;
    /**
     * Created and registered in childOnCreate and unregistered in onDestroy, so the same instance
     * must be kept for both calls.
     */
    InnerReceiver receiver;
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.show_public_serv_layout);
        receiver = new InnerReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.se.kkplus.eweixin.publicSrvIconChange");
        filter.addAction("com.se.kkplus.eweixin.publicSrvDetailChange");
        filter.addAction("com.se.kkplus.eweixin.myPublicSrvChange");
        // The permission argument limits delivery to broadcasters that hold that permission.
        registerReceiver(receiver, filter, "kk.permission.bc_secure", null);
        
        // Must run after setContentView, because initView looks up views from that layout.
        initView();
        //同步一下服务
        new Thread(){
            public void run() {
                PublicServiceModule.getInstance().syncPublicServ();
            }
        }.start();
    }
    
    /**
     * Pairs with registerReceiver in childOnCreate, and runs before super.onDestroy.
     */
    protected void onDestroy() {unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * 初始化View组件
     */
    private void initView() {
        //设置标题
        setTitleName(getResources().getString(R.string.m03_l_public_service_title));
        //设置图标
        Drawable plusIconDraw = getResources().getDrawable(R.drawable.add_contact_selector);//事件图标图片
        setPlusIconBg(plusIconDraw);
        
        noResult = (LinearLayout)findViewById(R.id.no_result_return);
        mListView = (ListView)findViewById(R.id.show_list);
        List<PublicSrv> pSrvList = PublicServiceModule.getInstance().getAllMyPublicSrvs();
        adapter = new AddPublicServAdapter(this, pSrvList);
        mListView.setAdapter(adapter);
        // The empty-state view and the list are toggled together, and handleMessage repeats this
        // check on every refresh.
        if(pSrvList.size() == 0){
            noResult.setVisibility(View.VISIBLE);
        }else{
            noResult.setVisibility(View.GONE);
        }
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PublicSrv pSrv = (PublicSrv) adapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(ShowPublicServActivity.this, KKPublicChatActivity.class);
                // Two sessions are started for the same sid, a Service one with the name and a
                // SigService one with an empty name. Only the Service session's localSessionId is
                // passed on.
                ChatSession session1 = ChatModule.getInstance().startChatSession(EMessageSessionType.Service, pSrv.sid, pSrv.name, false);
                ChatModule.getInstance().startChatSession(EMessageSessionType.SigService, pSrv.sid, "", false);
                
                intent.putExtra("sessionID", session1.localSessionId);
                intent.putExtra("SID", pSrv.sid);
                intent.putExtra("NAME", pSrv.name);
                intent.putExtra("DESCS", pSrv.descs);
                // The session type is passed as the literal 3, together with the sid as typeId.
                intent.putExtra("sessionType", 3);
                intent.putExtra("typeId", pSrv.sid);
                intent.putExtra("ShowPublicServActivity", true);
                startActivity(intent);
            }
        });
    }
    
    @Override
    protected void onClickBack() {
        super.onClickBack();
        Log.debug(TAG, "onClickBack()");
        finish();
    }
    
    @Override
    protected void onClickPlusIcon() {
        super.onClickIcon();
        Log.debug(TAG, "onClickIcon()");
        startActivity(new Intent(this,AddPublicServActivity.class));
    }

    @Override
    protected void onDbClickTitle() {
        super.onDbClickTitle();
        Log.debug(TAG, "onDbClickTitle()");
        // A double tap on the title scrolls the list back to its first row.
        mListView.deferNotifyDataSetChanged();
        mListView.setSelection(0);
    }
    
    public class InnerReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context arg0, Intent intent) {
            Log.error(TAG, "onReceive(Action=" + intent.getAction() + ")");
            if(intent.getAction().equals("com.se.kkplus.eweixin.publicSrvIconChange")){
                //公共服务图标发生变化,发送异步消息
                int sid = intent.getIntExtra("eweixin.publicSrvDetailChange.sid", 0);
                // obtainMessage takes a pooled Message already targeted at innerHandler, so
                // sendMessage hands the work from the receiver to the handler's thread.
                Message msg = innerHandler.obtainMessage();
                msg.what = PUBLICSERV_ICON_CHANGE_BACK;
                msg.obj = sid;
                innerHandler.sendMessage(msg);
            }else if(intent.getAction().equals("com.se.kkplus.eweixin.publicSrvDetailChange")){
               //公共服务详细信息变化,发送异步消息
                int sid = intent.getIntExtra("eweixin.publicSrvDetailChange.sid", 0);
                 Message msg = innerHandler.obtainMessage();
                 msg.what = PUBLICSERV_DETAIL_CHANGE_BACK;
                 msg.obj = sid;
                 innerHandler.sendMessage(msg);
            }else if(intent.getAction().equals("com.se.kkplus.eweixin.myPublicSrvChange")){
                //公共服务列表发生变化,发送异步消息
                Message msg = innerHandler.obtainMessage();
                msg.what = MY_PUBLIC_CHANGE;
                innerHandler.sendMessage(msg);
            }
            
        }
        
    }
    
    /**
     * 缓存回调的处理者，用于把异步的缓存事件改成同步更新UI
     */
    Handler innerHandler = new Handler(){

        // All three message codes cause the full followed-services list to be fetched again, the
        // empty-state view to be reset, and the adapter to be given the new list. Any other code
        // is ignored.
        @Override
        public void handleMessage(Message msg) {
            // 刷新已关注列表
            if (msg.what == PUBLICSERV_ICON_CHANGE_BACK ||
                    msg.what == PUBLICSERV_DETAIL_CHANGE_BACK ||
                    msg.what == MY_PUBLIC_CHANGE) {
                List<PublicSrv> pSrvList = PublicServiceModule.getInstance().getAllMyPublicSrvs();
                if(pSrvList.size() == 0){
                    noResult.setVisibility(View.VISIBLE);
                }else{
                    noResult.setVisibility(View.GONE);
                }
                adapter.refreshList(pSrvList);
            }
        }};
}
