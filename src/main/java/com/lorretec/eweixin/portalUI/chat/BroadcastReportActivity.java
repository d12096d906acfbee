package com.lorretec.eweixin.portalUI.chat;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;
import com.se.kkplus.R;

/**
 * 广播回执
 *
 */
public class BroadcastReportActivity extends EWeixinManagedActivity {
    /**
     * 消息id
     */
    int msgId = 0;
    /**
     * 上下文
     */
    Context context;
    TextView ReadedPerson;  //已读人员标题
    TextView UnreadPerson;  //未读人员标题
    ImageView readLine;     //已读下划线
    ImageView unreadLine;   //未读下划线

    /**
     * 碎片控件
     */
    Fragment UnreadFrament = null;
    Fragment ReadedFrament = null;

    private LocalBroadcastManager mLocalBroadcastManager;
    ReportReceiver receiver;

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        this.context = this;
        this.msgId = getIntent().getIntExtra("msgID", 0);

        setContentView(R.layout.broadcast_report);
        TextView titleTV = (TextView) findViewById(R.id.title);
        titleTV.setText(getResources().getString(R.string.m02_broadcast_report));
        TextView backTv = (TextView) findViewById(R.id.back);
        backTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        UnreadPerson = (TextView) findViewById(R.id.unread_person_tv);
        UnreadPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFrag(false);
            }
        });

        ReadedPerson = (TextView) findViewById(R.id.readed_person_tv);
        ReadedPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFrag(true);
            }
        });

        readLine = (ImageView) findViewById(R.id.readed);
        unreadLine = (ImageView) findViewById(R.id.unread);

        setTipTitle();

        showFrag(true);  //已读人员碎片

        //过滤广播信息
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        receiver = new ReportReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("kk.broadcast.report.change");
        mLocalBroadcastManager.registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) { //解除广播注册
            mLocalBroadcastManager.unregisterReceiver(receiver);
        }
    }

    /**
     * 显示下面fragment
     * @param isReaded
     */
    public void showFrag(Boolean isReaded) {
        FragmentManager fm = getFragmentManager();       //获取到fragment管理器
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment fg = null;

        if (UnreadFrament == null) {
            //创建碎片
            UnreadFrament = new BroadcastReportFragment();
            Bundle bd = new Bundle();
            bd.putInt("FRAGTYPE", 0);
            bd.putInt("MSGID", msgId);
            UnreadFrament.setArguments(bd);

            transaction.add(R.id.fragment_place, UnreadFrament);
        }
        if (ReadedFrament == null) {
            //创建碎片
            ReadedFrament = new BroadcastReportFragment();
            Bundle bd = new Bundle();
            bd.putInt("FRAGTYPE", 1);
            bd.putInt("MSGID", msgId);
            ReadedFrament.setArguments(bd);

            transaction.add(R.id.fragment_place, ReadedFrament);
        }

        if (isReaded) {  //显示已读碎片
            ReadedPerson.setTextColor(getResources().getColor(R.color.main_app_color));
            readLine.setVisibility(View.VISIBLE);
            unreadLine.setVisibility(View.GONE);
            fg = ReadedFrament;
        } else { //显示未读碎片
            UnreadPerson.setTextColor(getResources().getColor(R.color.main_app_color));
            readLine.setVisibility(View.GONE);
            unreadLine.setVisibility(View.VISIBLE);
            fg = UnreadFrament;
        }

        transaction.hide(UnreadFrament);
        transaction.hide(ReadedFrament);
        transaction.show(fg);
        transaction.commit();
        resyncMessageReport();
    }

    /**
     * 设置顶部提示title
     */
    void setTipTitle() {
        int unreadCount = ChatModule.getInstance().getBroadcastUnreadReportInfo(msgId).size();
        int readedCount = ChatModule.getInstance().getBroadcastReadReportInfo(msgId).size();
        String readTitle = getResources().getString(R.string.m02_str_broadcast_unread_person) + "(" + unreadCount + ")";
        String unreadTitle = getResources().getString(R.string.m02_str_broadcast_readed_person) + "(" + readedCount + ")";
        UnreadPerson.setText(readTitle);
        ReadedPerson.setText(unreadTitle);
    }

    /**
     * 重新同步
     */
    public void resyncMessageReport() {
        CommunicatorManagerInterface.ConnState state = CommunicatorManager.getInstance().getCmdConnectState();
        if (CommunicatorManagerInterface.ConnState.CONNECT == state) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ChatModule.getInstance().syncMessageReport(msgId);
                }
            }).start();
        }
    }

    //重新设置刷新标题
    private final int REFRESH_TIP_TITLE = 1000;

    private Handler innerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_TIP_TITLE:
                    setTipTitle();    //更改顶部提示标题的未读和已读人数
                    break;
            }
        }
    };

    /**
     * 监听回执变化广播
     *
     */
    public class ReportReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("kk.broadcast.report.change".equals(intent.getAction())) {
                int id = intent.getIntExtra("kk.broadcast.msg.id", 0);
                if (id == msgId) {
                    Message msg = innerHandler.obtainMessage();
                    msg.what = REFRESH_TIP_TITLE;
                    innerHandler.sendMessage(msg);
                }
            }
        }
    }

}
