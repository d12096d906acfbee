/*
 * Lists the user's collected emoji packages with a Remove button on each; tapping a row opens that
 * package's preview. On create it registers a local broadcast receiver for three actions, builds
 * the UI, shows a waiting dialog and asks EmoticonModule to sync the collected packages; onResume
 * reloads the list from the module. A remove tap checks connectivity, shows the dialog and calls
 * removeEmojiPackage. The result comes back as a broadcast that the receiver turns into a mHandler
 * message, and the handler shows a toast and refreshes the list. The receiver is unregistered in
 * onDestroy.
 */
package com.lorretec.eweixin.portalUI.chat.emoticon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.ListUtil;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.eweixin.portal.chat.emoticon.EmojiPackage;
import com.lorretec.eweixin.portal.chat.emoticon.EmoticonModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.se.kkplus.R;

import java.util.List;

public class EmojiPackageManagerActivity extends TitleManageActivity {
    private static final String TAG = "EmojiPkgManagerActivity";

    //已收藏表情包
    private ListView listView;
    /**
     * Created lazily on the first initData call, in collect-manager mode, so subscribed rows show
     * Remove.
     */
    private EmojiPackageListAdapter adapter;

    /**
     * Made visible whenever the loaded package list is empty.
     */
    private LinearLayout listEmptyView;

    /**
     * What codes for mHandler; msg.obj carries a Boolean result in both cases.
     */
    private static final int SYNC_FINISH=101;
    private static final int PACKAGE_REMOVE_RESULT=102;

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.activity_emoji_package_manager);
        // The receiver is registered before syncCollectEmojiPackage is started, so a sync-finish
        // broadcast sent during the sync reaches this screen.
        mLocalBroadcastManager= LocalBroadcastManager.getInstance(this);
        innrReceiver=new InnerReceiver();
        IntentFilter mFilter=new IntentFilter();
        mFilter.addAction("kk.send_emoji_package_action_finish");
        mFilter.addAction("kk.send_collect_emoji_package_sync_finish");
        mFilter.addAction("kk.send_emoji_package_icon_download_over");
        mLocalBroadcastManager.registerReceiver(innrReceiver,mFilter);
        initUI();
        // The dialog stays up until a sync-finish or action-finish message ends it.
        WaittingDialog.initWaittingDialog(context,"");
        EmoticonModule.getInstance().syncCollectEmojiPackage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up packages added or removed in the preview screen.
        initData();
    }

    /**
     * Receiver results are turned into messages here, and list refreshes and toasts run in
     * handleMessage.
     */
    Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case SYNC_FINISH:
                    WaittingDialog.endWaittingDialog();
                    // A failed sync still closes the dialog but leaves the current list as it is.
                    boolean isSuccess=(boolean)msg.obj;
                    if(isSuccess){
                        refreshList();
                    }
                    break;
                case PACKAGE_REMOVE_RESULT:
                    // On success the list is reloaded so the removed package disappears; on
                    // failure only a toast is shown.
                    boolean isRmove=(boolean)msg.obj;
                    if(isRmove){
                        CustemToast.showToast(context,getResources().getString(R.string.m02_emoji_package_remove_succeed));
                        refreshList();
                    }else{
                        CustemToast.showToast(context,getResources().getString(R.string.m02_emoji_package_action_failed));
                    }
                    break;
            }
        }
    };

    private void initUI(){
        setTitleName(getResources().getString(R.string.m02_emoji_package_manager_title));
        listEmptyView=(LinearLayout) findViewById(R.id.emoji_list_empty);
        listView=(ListView)findViewById(R.id.collect_package_list);
        // Row taps open the preview; taps inside the row's action container are consumed by the
        // adapter and never reach this listener.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EmojiPackage entity=adapter.getItem(position);
                EmoticonModule.getInstance().startEmojiPackagePreview(context,entity);
            }
        });

    }

    /**
     * Fetches the collected packages, creates and attaches the adapter on the first call only,
     * pushes the data and toggles the empty view.
     */
    private void initData(){
        List<EmojiPackage> dateList= EmoticonModule.getInstance().getCollectEmojiPackages();
        if(adapter==null){
            adapter=new EmojiPackageListAdapter(this,true);
            adapter.setOnItemButtonClickListene(new EmojiPackageListAdapter.OnItemButtonClickListene() {
                @Override
                public void onItemButtonClick(int pkgID, int action) {
                    // Only action 1 (remove) is handled here; action 0 (add) is ignored on this
                    // screen.
                    if(action==1){
                        boolean isNetConn= NetworkUtil.CheckNetWork(context);
                        CommunicatorManagerInterface.ConnState connState= CommunicatorManager.getInstance().getCmdConnectState();
                        // Both a network connection and a CONNECT state on the command channel are
                        // required; otherwise a toast is shown and no request is sent.
                        if(isNetConn&&connState== CommunicatorManagerInterface.ConnState.CONNECT){
                            WaittingDialog.initWaittingDialog(context,"");
                            EmoticonModule.getInstance().removeEmojiPackage(pkgID);
                        }else{
                            CustemToast.showToast(context,getResources().getString(R.string.m02_str_net_connect_err));
                        }
                    }
                }
            });
            listView.setAdapter(adapter);
        }
        adapter.setData(dateList);

        if(ListUtil.isEmpty(dateList)){
            listEmptyView.setVisibility(View.VISIBLE);
        }else{
            listEmptyView.setVisibility(View.GONE);
        }


    }

    /**
     * Refreshing is the same as a full reload through initData.
     */
    private void refreshList(){
        initData();
    }

    @Override
    protected void onClickBack() {
        super.onClickBack();
        this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and the reset make sure the receiver is unregistered only once.
        if(innrReceiver!=null){
            mLocalBroadcastManager.unregisterReceiver(innrReceiver);
            innrReceiver=null;
        }
    }

    private LocalBroadcastManager mLocalBroadcastManager;
    private BroadcastReceiver innrReceiver;
    class InnerReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            String action=intent.getAction();
            if("kk.send_emoji_package_action_finish".equals(action)){
                WaittingDialog.endWaittingDialog();
                // The dialog is closed for every action-finish broadcast, but only type 1 (remove)
                // is forwarded. A missing type reads as -1, and a missing result reads as false.
                int actionType=intent.getIntExtra("kk.send_emoji_package_action_type",-1);
                Log.debug(TAG, "ACTION_SEND_EMOJI_PACKAGE_ACTION_FINISH action :" + actionType);
                if(actionType==1){
                    boolean isSuccess=intent.getBooleanExtra("kk.send_emoji_package_action_result",false);
                    mHandler.sendMessage(mHandler.obtainMessage(PACKAGE_REMOVE_RESULT,isSuccess));
                }
            }else if("kk.send_collect_emoji_package_sync_finish".equals(action)){
                Log.debug(TAG, "ACTION_SEND_COLLECT_EMOJI_PACKAGE_SYNC_FINISH");
                //同步完成
                int syncResult=intent.getIntExtra("kk.send_emoji_package_sync_result",0);
                mHandler.sendMessage(mHandler.obtainMessage(SYNC_FINISH,syncResult!=-1));
            }else if("kk.send_emoji_package_icon_download_over".equals(action)){
                Log.debug(TAG, "ACTION_SEND_EMOJI_PACKAGE_ICON_DOWNLOAD_OVER");
                // A finished icon download reloads the list so rows can switch from the default
                // icon to the downloaded file.
                refreshList();
            }
        }
    }
}
