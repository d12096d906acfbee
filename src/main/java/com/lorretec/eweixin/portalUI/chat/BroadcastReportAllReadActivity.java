package com.lorretec.eweixin.portalUI.chat;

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

import com.lorretec.eweixin.portal.chat.BroadcastReportInfo;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;
import com.lorretec.eweixin.portalUI.contact.ShowPersonDetailActivity;
import com.se.kkplus.R;

import java.util.List;

/**
 * 广播回执
 *
 */
public class BroadcastReportAllReadActivity extends EWeixinManagedActivity {
    Context context;
    int msgId = 0;
    MemberAdaptor adaptor;
    ListView memberListView;
    ReportReceiver receiver;

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        this.context = this;
        this.msgId = getIntent().getIntExtra("msgID", 0);

        setContentView(R.layout.broadcast_report_all_report);
        receiver = new ReportReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.se.kkplus.eweixin.contactorIconChange");
        //添加权限
        registerReceiver(receiver, filter, "kk.permission.bc_secure", null);

        TextView titleTV = (TextView) findViewById(R.id.title);
        titleTV.setText(getResources().getString(R.string.m02_broadcast_report));
        TextView backTv = (TextView) findViewById(R.id.back);
        backTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        memberListView = (ListView) findViewById(R.id.member_list);
        List<BroadcastReportInfo> infos = ChatModule.getInstance().getBroadcastReadReportInfo(msgId);
        adaptor = new MemberAdaptor(infos);
        memberListView.setAdapter(adaptor);
        memberListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BroadcastReportInfo info = (BroadcastReportInfo) adaptor.getItem(position);
                Intent it = new Intent(context, ShowPersonDetailActivity.class);
                it.putExtra("userID", info.userId);
                context.startActivity(it);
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
    public class ReportReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.se.kkplus.eweixin.contactorIconChange".equals(intent
                    .getAction())) {
                adaptor.notifyDataSetChanged();
            }
        }
    }

    class MemberAdaptor extends BaseAdapter {
        List<BroadcastReportInfo> infoList;

        public MemberAdaptor(List<BroadcastReportInfo> infoList) {
            super();
            this.infoList = infoList;
        }

        public void setDatas(List<BroadcastReportInfo> datas) {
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
            BroadcastReportInfo info = infoList.get(position);
            if (null == convertView) {
                convertView = View.inflate(context, R.layout.contact_item_layout, null);
            }
            ImageView icon = (ImageView) convertView.findViewById(R.id.icon);
            TextView title = (TextView) convertView.findViewById(R.id.displayName);
            TextView dept = (TextView) convertView.findViewById(R.id.title);
            Bitmap bitmap = ContactModule.getInstance().getPersonIcon(info.userId, info.userName);
            icon.setBackgroundDrawable(new BitmapDrawable(bitmap));
            title.setText(info.userName);
            DeptInfo deptInfo = ContactModule.getInstance().getDepartment(info.deptId);
            if (null != deptInfo) {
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
                BroadcastReportInfo lastInfo = infoList.get(position - 1);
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
