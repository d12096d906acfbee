package com.lorretec.eweixin.portalUI.chat;

import KK.EGroupMemberType;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorretec.eweixin.portal.chat.BroadcastReceiverInfo;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;
import com.lorretec.eweixin.portalUI.contact.ShowPersonDetailActivity;
import com.se.kkplus.R;

import java.util.List;

/**
 * 广播接收人界面
 *
 */
public class BroadcastReceiverActivity extends EWeixinManagedActivity {
    Context context;
    int msgId = 0;
    MemberAdaptor adaptor;
    ListView memberListView;
    GroupMemberReceiver receiver;

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        this.context = this;
        this.msgId = getIntent().getIntExtra("msgID", 0);
        setContentView(R.layout.broadcast_report_receiver);
        receiver = new GroupMemberReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.se.kkplus.eweixin.contactorIconChange");
        //添加权限
        registerReceiver(receiver,filter,"kk.permission.bc_secure",null);

        TextView titleTV = (TextView) findViewById(R.id.title);
        titleTV.setText(getResources().getString(R.string.m02_broadcast_members));

        TextView backTv = (TextView) findViewById(R.id.back);
        backTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        memberListView = (ListView) findViewById(R.id.member_list);
        List<BroadcastReceiverInfo> infos = ChatModule.getInstance().getBroadcastReceiverInfo(msgId);
        adaptor = new MemberAdaptor(infos);
        memberListView.setAdapter(adaptor);
        memberListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BroadcastReceiverInfo info = (BroadcastReceiverInfo) adaptor.getItem(position);
                if (info.receiverType == EGroupMemberType.GroupUser) {
                    Intent it = new Intent(context, ShowPersonDetailActivity.class);
                    it.putExtra("userID", info.receiverId);
                    context.startActivity(it);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    /**
     * 监听联系人头像变化以后刷新列表
     */
    public class GroupMemberReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.se.kkplus.eweixin.contactorIconChange".equals(intent
                    .getAction())) {
                List<BroadcastReceiverInfo> infos = ChatModule.getInstance().getBroadcastReceiverInfo(msgId);
                adaptor = new MemberAdaptor(infos);
                memberListView.setAdapter(adaptor);
            }
        }
    }

    class MemberAdaptor extends BaseAdapter {
        List<BroadcastReceiverInfo> infoList;

        public MemberAdaptor(List<BroadcastReceiverInfo> infoList) {
            super();
            this.infoList = infoList;
        }

        public void setDatas(List<BroadcastReceiverInfo> datas) {
            this.infoList = datas;
            notifyDataSetChanged();
        }

        public void refreshContactorIcon() {
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return infoList.size();
        }

        @Override
        public Object getItem(int position) {
            return infoList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressWarnings("deprecation")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BroadcastReceiverInfo info = infoList.get(position);
            if (null == convertView) {
                convertView = View.inflate(context, R.layout.contact_item_layout, null);
            }
            ImageView icon = (ImageView) convertView.findViewById(R.id.icon);
            TextView title = (TextView) convertView.findViewById(R.id.displayName);
            TextView dept = (TextView) convertView.findViewById(R.id.title);
            if (info.receiverType == EGroupMemberType.GroupDepartment) {
                icon.setBackgroundDrawable(new BitmapDrawable(ContactModule.getInstance().getDeptIcon()));
            } else {
                Bitmap bitmap = ContactModule.getInstance().getPersonIcon(info.receiverId, info.receiverName);
                icon.setBackgroundDrawable(new BitmapDrawable(bitmap));
            }
            title.setText(info.receiverName);
            DeptInfo deptInfo = ContactModule.getInstance().getDepartment(info.deptId);
            if (null != deptInfo && info.receiverType == EGroupMemberType.GroupUser) {
                dept.setText(deptInfo.departmentName);
                dept.setVisibility(View.VISIBLE);
            } else {
                dept.setVisibility(View.GONE);
            }
            LinearLayout indexView = (LinearLayout) convertView.findViewById(R.id.index_line);
            TextView indexTV = (TextView) convertView.findViewById(R.id.index_name);
            String index = info.firstLetter;

            indexTV.setText(index);
            indexView.setVisibility(View.VISIBLE);
            if (position >= 1) {
                BroadcastReceiverInfo lastInfo = infoList.get(position - 1);
                String lastIndex = lastInfo.firstLetter;

                if (info.firstLetter.equalsIgnoreCase(lastIndex)) {
                    indexView.setVisibility(View.GONE);
                } else {
                    indexView.setVisibility(View.VISIBLE);
                }
            }
            return convertView;
        }
    }
}
