/*
 * Shows, for one broadcast message, a pull-to-refresh list of recipients who have or have not read
 * it. The FRAGTYPE argument picks the list (0 means unread, anything else means read) and MSGID
 * picks the message. onCreateView fetches the list from ChatModule and hands it to MemberAdaptor.
 * A pull to refresh starts a background sync, but only while the command connection is up. A local
 * broadcast receiver, registered in onAttach and removed in onDetach, posts to innerHandler, which
 * reloads the list when this message's report changes or redraws rows when contact icons change.
 */
package com.lorretec.eweixin.portalUI.chat;

import android.app.Activity;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.eweixin.portal.chat.BroadcastReportInfo;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portalUI.contact.ShowPersonDetailActivity;
import com.lorretec.eweixin.portalUI.utils.xlist.XListView;
import com.se.kkplus.R;

import java.util.List;

public class BroadcastReportFragment extends Fragment implements XListView.IXListViewListener {

    Context context;

    List<BroadcastReportInfo> personList;

    XListView personListView;
    MemberAdaptor adaptor;

    int fragmentType;
    int msgId;
    View nonReadDetail;

    private static final int RELOAD_DATA = 1000;
    private static final int REFRESH_CONTACTOR_ICON = 1001;

    private LocalBroadcastManager mLocalBroadcastManager;
    ReportReceiver receiver;

    /**
     * Receiver events go through this handler, so list reloads and adapter refreshes run on the
     * looper that was current when the fragment was constructed.
     */
    private Handler innerHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            if(msg.what == RELOAD_DATA){
                reloadListData();
            }else if(msg.what == REFRESH_CONTACTOR_ICON){
                adaptor.notifyDataSetChanged();
            }
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        context = activity;

        // The receiver listens for both contact-icon changes and report changes from attach until
        // detach; onDetach holds the matching unregister.
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(context);
        receiver = new ReportReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.se.kkplus.eweixin.contactorIconChange");
        intentFilter.addAction("kk.broadcast.report.change");
        mLocalBroadcastManager.registerReceiver(receiver,intentFilter);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The receiver is only assigned in onAttach, so it is null only if attach never ran.
        if(receiver != null)
            mLocalBroadcastManager.unregisterReceiver(receiver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content = inflater.inflate(R.layout.broadcast_report_fragment,container,false);

        nonReadDetail = content.findViewById(R.id.non_read_detail);
        personListView = (XListView)content.findViewById(R.id.listview);
        personListView.setPullRefreshEnable(true);
        personListView.setPullLoadEnable(false);
        personListView.setFocusable(true);
        personListView.setXListViewListener(this);

        // Bundle.getInt returns 0 for a missing key, so a missing FRAGTYPE yields the unread list
        // and a missing MSGID queries message 0.
        Bundle mb = this.getArguments();
        fragmentType = mb.getInt("FRAGTYPE");
        msgId = mb.getInt("MSGID");

        if(fragmentType == 0)personList = ChatModule.getInstance().getBroadcastUnreadReportInfo(msgId);
        else personList = ChatModule.getInstance().getBroadcastReadReportInfo(msgId);

        // The empty hint checks the whole report for the message, not the filtered list. With 0
        // unread and 5 read, for example, the unread tab shows an empty list with the hint hidden.
        if(ChatModule.getInstance().getBroadcastReportInfo(msgId).size()<=0){
            nonReadDetail.setVisibility(View.VISIBLE);
        }else{
            nonReadDetail.setVisibility(View.GONE);
        }

        adaptor = new MemberAdaptor(personList);
        personListView.setAdapter(adaptor);
        personListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BroadcastReportInfo brInfo;
                // The click position is one higher than the adapter index, so list position 1
                // reads the first report entry.
                brInfo = (BroadcastReportInfo)adaptor.getItem(position-1);
                Intent intent = new Intent(context, ShowPersonDetailActivity.class);
                intent.putExtra("userID", brInfo.userId);
                context.startActivity(intent);
            }
        });

        return content;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh() {
        // Refreshing only starts a sync. The list itself changes later, when a report-change
        // broadcast for this msgId reaches the receiver.
        resyncMessageReport();
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Repeats the fetch and empty-hint logic from onCreateView, then swaps the new list into the
     * existing adapter instead of creating a new one.
     */
    public void reloadListData(){
        if(fragmentType == 0)personList = ChatModule.getInstance().getBroadcastUnreadReportInfo(msgId);
        else personList = ChatModule.getInstance().getBroadcastReadReportInfo(msgId);

        if(ChatModule.getInstance().getBroadcastReportInfo(msgId).size()<=0){
            nonReadDetail.setVisibility(View.VISIBLE);
        }else{
            nonReadDetail.setVisibility(View.GONE);
        }

        adaptor.setDatas(personList);
    }

    public void resyncMessageReport(){
        // When the command connection is not CONNECT, nothing is synced. When it is, the sync runs
        // on a new thread so the call stays off the handler's looper.
        if(CommunicatorManager.getInstance().getCmdConnectState() == CommunicatorManagerInterface.ConnState.CONNECT){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ChatModule.getInstance().syncMessageReport(msgId);
                }
            }).start();
        }
    }

    /**
     * Keeps a reference to the list it is given, and replaces it wholesale in setDatas.
     */
    class MemberAdaptor extends BaseAdapter {
        List<BroadcastReportInfo> infoList;

        public MemberAdaptor(List<BroadcastReportInfo> infoList) {
            this.infoList = infoList;
        }

        public void setDatas(List<BroadcastReportInfo> infoList){
            this.infoList = infoList;
            this.notifyDataSetChanged();
        }

        public void refreshContactorIcon(){
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return this.infoList.size();
        }

        @Override
        public Object getItem(int position) {
            return this.infoList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View contentView, ViewGroup parent) {
            BroadcastReportInfo info = infoList.get(position);
            View view = contentView;
            // Recycled rows are reused, so every view below must be set on each bind, including
            // visibility in both directions.
            if (null == view) {
                view = View.inflate(context, R.layout.contact_item_layout, null);
            }

            ImageView personIcon = (ImageView) view.findViewById(R.id.icon);
            TextView personDisplayName = (TextView) view.findViewById(R.id.displayName);
            TextView titleName = (TextView) view.findViewById(R.id.title);

            // The icon is rebuilt from ContactModule on every bind, which is why an icon-change
            // broadcast only needs notifyDataSetChanged.
            personIcon.setBackgroundDrawable(new BitmapDrawable(ContactModule.getInstance().getPersonIcon(info.userId, info.userName)));
            personDisplayName.setText(info.userName);
            DeptInfo deptInfo = ContactModule.getInstance().getDepartment(info.deptId);

            // The department line is hidden when the department lookup returns null, so a recycled
            // row never shows a stale department.
            if (null != deptInfo) {
                titleName.setText(deptInfo.departmentName);
                titleName.setVisibility(View.VISIBLE);
            } else {
                titleName.setVisibility(View.GONE);
            }

            LinearLayout indexLayout  = (LinearLayout)view.findViewById(R.id.index_line);
            TextView indexTextView = (TextView) view.findViewById(R.id.index_name);
            indexTextView.setText(info.firstLetter);
            // The letter header shows on the first row and on every row whose first letter
            // differs, ignoring case, from the row above. For letters "a", "A", "b", headers
            // appear at rows 0 and 2.
            indexLayout.setVisibility(View.VISIBLE);
            if(position >= 1){
                String firstLetter = infoList.get(position-1).firstLetter;
                if (info.firstLetter.equalsIgnoreCase(firstLetter)) {
                    indexLayout.setVisibility(View.GONE);
                }else{
                    indexLayout.setVisibility(View.VISIBLE);
                }
            }
            return view;
        }
    }

    public class ReportReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            // Icon changes refresh the rows whatever message they concern.
            if("com.se.kkplus.eweixin.contactorIconChange".equals(intent.getAction())){
                innerHandler.sendEmptyMessage(REFRESH_CONTACTOR_ICON);
            }else if("kk.broadcast.report.change".equals(intent.getAction())){
                // The message id defaults to 0 when the extra is absent. Only changes for this
                // fragment's msgId trigger a reload.
                int msgID = intent.getIntExtra("kk.broadcast.msg.id", 0);
                if(msgID == msgId){
                    Message msg = innerHandler.obtainMessage();
                    msg.what = RELOAD_DATA;
                    innerHandler.sendMessage(msg);
                }
            }
        }
    }
}
