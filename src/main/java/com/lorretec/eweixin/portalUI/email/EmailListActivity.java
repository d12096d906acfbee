/*
 * Shows the user's emails, capped at MAX_EMAIL_COUNT, in a list whose rows are built by
 * InnerAdapter, and swaps to a hint panel when there are none. A tap on a row opens the detail
 * screen and marks the mail read. A long press asks for confirmation, then deletes the mail and
 * republishes the email plugin's chat session summary. InnerReceiver, registered in childOnCreate
 * and unregistered in onDestroy, turns mail-change broadcasts into CMD_REFRESH messages, and
 * innerHander reloads the list from EmailModule when it handles them. onResume and onPause set and
 * clear the email plugin's chat session as the current one.
 */
package com.lorretec.eweixin.portalUI.email;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorretec.easymi.engine.stats.ActionStats;
import com.lorretec.easymi.engine.stats.ActionStats.SceneAction;
import com.lorretec.easymi.engine.stats.ActionStats.SceneType;
import com.lorretec.easymi.engine.stats.StatsManager;
import com.lorretec.eweixin.broadcast.BroadcastSender.MailChangeType;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.email.Email;
import com.lorretec.eweixin.portal.email.Email.Status;
import com.lorretec.eweixin.portal.email.EmailDAO;
import com.lorretec.eweixin.portal.email.EmailModule;
import com.lorretec.eweixin.portal.featurePlugin.FeaturePlugin;
import com.lorretec.eweixin.portal.featurePlugin.FeaturePluginManager;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.utils.AlertDialogs;
import com.lorretec.eweixin.portalUI.utils.AlertDialogs.OnButtonListenner;
import com.se.kkplus.R;

import java.util.List;

/**
 * 邮件列表
 */
public class EmailListActivity extends TitleManageActivity
{
    /**
     * Upper bound passed to EmailModule.getEmails on every load, so the list never asks for more
     * than 300 mails.
     */
    private static final int MAX_EMAIL_COUNT = 300 ;
    /**
     * Message.what value that innerHander acts on; a message with any other what is ignored.
     */
    private static final int CMD_REFRESH = 1 ;
    private ListView mainList ;
    private LinearLayout ll_hint ;
    
    /**
     * Holds the list that is currently on screen; it is replaced on each refresh and shrunk in
     * place by deleteItem.
     */
    private InnerAdapter adapter ;
    /**个人插件信息，用于更新会话*/
    private FeaturePlugin plugin ;
    
    /**
     * Kept so onDestroy can unregister the same instance; it is set to null afterwards so a second
     * unregister call is skipped.
     */
    private InnerReceiver innerReceiver ;
    
    /**********************************类变量区*********************************/
    /**
     * 刷新数据
     */
    private Handler innerHander = new Handler()
    {
        // Runs on the thread that created the activity, so it may touch views directly. It reloads
        // from EmailModule rather than using data carried by the broadcast, and msg.obj must hold
        // a MailChangeType.
        @Override
        public void handleMessage(Message msg)
        {
            if(msg.what == CMD_REFRESH)
            {
                List<Email> emails = EmailModule.getInstance().getEmails(MAX_EMAIL_COUNT);
                // Same empty/non-empty visibility switch as in childOnCreate, so a refresh can
                // move between the hint and the list in either direction.
                if(emails.size() == 0)
                {
                    mainList.setVisibility(View.INVISIBLE);
                    ll_hint.setVisibility(View.VISIBLE);
                }else
                {
                    mainList.setVisibility(View.VISIBLE);
                    ll_hint.setVisibility(View.GONE);
                }
                adapter.setData(emails);
                adapter.notifyDataSetChanged(); 
                MailChangeType type = (MailChangeType) msg.obj;
                // Only NEW jumps to the bottom. With 12 mails it selects position 11. Other change
                // types keep the current scroll position.
                if(type==MailChangeType.NEW)
                {
                    mainList.setSelection(emails.size()-1);
                }
            }
        };
    };
    
    @Override
    protected void childOnCreate()
    {
        super.childOnCreate();
        setContentView(R.layout.activity_email_list);
        
        TextView tv_hint = (TextView) findViewById(R.id.tv_no_email_hint);
        // The hint text is built at runtime so the app name from resources is put in front of the
        // fixed sentence.
        tv_hint.setText(getResources().getString(R.string.m00_app_name)+"为您提供邮件助手服务，您的邮箱一有来信，我就会立刻通知您。查看、回复、转发、新建，一站式搞定！");
        
        Intent intent = this.getIntent();
        String pluginCode = intent.getStringExtra("plugin_code");
        // The plugin is looked up from the "plugin_code" extra. Both the plus icon's config view
        // and refreshSession's displayName depend on it.
        plugin = FeaturePluginManager.getInstance().getFeaturePlugin(pluginCode);
        
        this.setTitleName("") ;
        TextView backText = (TextView) findViewById(R.id.back);
        this.setBackText("邮件助手");
        backText.setOnClickListener(new OnClickListener()
        {
            
            @Override
            public void onClick(View arg0)
            {
               EmailListActivity.this.finish();
            }
        });
        
        final Button btn_send = (Button) findViewById(R.id.btn_send);
        btn_send.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(EmailListActivity.this, EmailWriteActivity.class);
                startActivity(intent);
            }
        });
        TextView plusIcon = (TextView) findViewById(R.id.plus_icon);
        int sziconId = R.drawable.sz_icon;
        Drawable sziconDwable = getResources().getDrawable(sziconId);
        setPlusIconBg(sziconDwable);
        // Opens the email plugin's settings screen for the plugin resolved above.
        plusIcon.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View arg0)
            {
                FeaturePluginManager.getInstance().startFeaturePluginConfigView(EmailListActivity.this, plugin, true);
            }
        });
        
        ll_hint = (LinearLayout)findViewById(R.id.ll_no_data_hint);
        
        mainList = (ListView) findViewById(R.id.listview_email_record);
        List<Email> emails = EmailModule.getInstance().getEmails(MAX_EMAIL_COUNT);
        
        adapter = new InnerAdapter();
        adapter.setData(emails);
        mainList.setAdapter(adapter);
        // Lets focusable views inside a row take focus. Each row also has its own click and
        // long-click listeners set in getView, and they call the same viewMailDetail and
        // deleteEmail as the list listeners below.
        mainList.setItemsCanFocus(true);
        
        mainList.setOnItemClickListener(new OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                Email mail = (Email) adapter.getItem(position);
                viewMailDetail(mail);
            }
        });
        
        mainList.setOnItemLongClickListener(new OnItemLongClickListener()
        {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
            {
                
                // The DEL action is recorded before the confirmation dialog, so a long press
                // counts even if the user then cancels.
                ActionStats stats = new ActionStats(SceneType.MAIL, SceneAction.DEL, "", ""); 
                StatsManager.writeActionStats(stats);
                
                Email mail = (Email) adapter.getItem(position);
                deleteEmail(mail);
                return true;
            }
        });
        
        if(emails.size() == 0)
        {
            mainList.setVisibility(View.INVISIBLE);
            ll_hint.setVisibility(View.VISIBLE);
        }else
        {
            mainList.setVisibility(View.VISIBLE);
            ll_hint.setVisibility(View.GONE);
        }
        
        innerReceiver = new InnerReceiver();
        IntentFilter filter = new IntentFilter();
        // Both actions end up as a CMD_REFRESH message. A settings change is treated like a NEW
        // mail.
        filter.addAction("com.se.kkplus.mailChange");
        //邮箱设置变更
        filter.addAction("com.se.kkplus.email_setting_change");
        // Because a broadcast permission is passed, only senders that hold
        // "kk.permission.bc_secure" are delivered to this receiver.
        registerReceiver(innerReceiver, filter, "kk.permission.bc_secure", null);
        
        ActionStats stats = new ActionStats(SceneType.MAIL, SceneAction.ENTER, "", ""); 
        StatsManager.writeActionStats(stats);
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
        
        // Each time the screen becomes visible, the new-mail counter is reset and the plugin
        // session is marked as read and current.
        EmailModule.getInstance().clearNewCount();
        String sessionId = ChatModule.getInstance().getLocalSessionId(EMessageSessionType.FeaturePlugin,"emailAssit");
        ChatModule.getInstance().setCurrentLocalSessionId(sessionId);
        ChatModule.getInstance().markMessageReaded(EMessageSessionType.FeaturePlugin, sessionId, 0, 0);
    }
    
    @Override
    protected void onPause()
    {
        super.onPause();
        // Undoes the current-session id set in onResume.
        ChatModule.getInstance().setCurrentLocalSessionId("");
    }
    
    @Override
    protected void onDestroy()
    {
        if(innerReceiver!=null)
        {
            // Unregistering happens before super.onDestroy so the receiver does not outlive the
            // activity.
            this.unregisterReceiver(innerReceiver);
            innerReceiver = null;
        }
        super.onDestroy();
    }
    
    /**
     * 删除邮件
     */
    private void deleteEmail(Email mail)
    {
        // A final copy so the anonymous listener can reach the mail after this method returns.
        final Email m = mail ;
        final AlertDialogs alertDialogs = new AlertDialogs(EmailListActivity.this);
        alertDialogs.setMessage("确定要删除邮件：" + mail.subject + "？");
        alertDialogs.setTitle("邮件助手");
        alertDialogs.setOnSureListenner(new OnButtonListenner()
        {
            @Override
            public void onSureListener(String num)
            {
                // On confirmation, three steps run in order: delete from storage by uid, drop the
                // row from the adapter (which redraws the list), then rebuild the plugin session
                // from what storage now holds. Cancel does nothing.
                EmailModule.getInstance().deleteEmail(m.uid);
                adapter.deleteItem(m.uid);
                refreshSession();
            }
            @Override
            public void onCancleListener()
            {
            }
        });
        alertDialogs.show(getWindow().getDecorView(), false, false);
    }

    /**
     * 更新邮件插件会话
     */
    private void refreshSession()
    {
        int newCount = EmailDAO.getNewMailCount();
        Email email = EmailDAO.getLastEmail();
        
        String msg = "" ;
        if(email == null)
        {
            msg = FeaturePluginManager.getInstance().getPluginSessionMsg("emailAssit");
        }else
        {
            String mail = email.from ;
            
            String senderName = "<"+mail+">";
            PersonInfo p = ContactModule.getInstance().getPersonByEmail(mail);
            if(p != null)
            {
                senderName = "<"+p.userName+">" ;
            }
            msg = senderName+"：" + (email.subject==null?"无主题":email.subject);
        }
        
        // Publishes the line with the current unread count and the current time under the
        // "emailAssit" session; this needs plugin to be non-null.
        ChatModule.getInstance().sendFeaturePluginMsg("emailAssit",plugin.displayName, msg, newCount, System.currentTimeMillis());
    }
    
    /**
     * 查看邮件
     */
    private void viewMailDetail(Email email)
    {
        // Only unread mail triggers the status change. The change runs asynchronously, and the
        // list is asked to redraw straight away.
        if(email.status == Status.UNREAD)
        {
            //修改状态
            EmailModule.getInstance().modifyEmailStatusAsync(email.uid, Status.READ);
            //更新列表
            adapter.notifyDataSetChanged();
        }
        
        Intent intent = new Intent(this, EmailDetailActivity.class);
        // The detail screen receives only the uid, under the "UID" key, and looks the mail up
        // itself.
        intent.putExtra("UID", email.uid);
        startActivity(intent);
    }
    
    /**************************************内部类****************************/
    /**
     * 适配器
     *
     */
    private class InnerAdapter extends BaseAdapter
    {
        /**
         * Keeps the list passed to setData itself, so deleteItem changes that list object. It must
         * be set before the adapter is attached, because getCount reads it.
         */
        private List<Email> recordList ;
        
        public void setData(List<Email> recordList)
        {
            this.recordList = recordList;
        }
        
        /**
         * Removes the first mail whose uid equals id; if no uid matches, nothing changes. The
         * match is removed after the loop ends, because removing inside a for-each over the same
         * list would throw ConcurrentModificationException.
         */
        public void deleteItem(String id)
        {
            Email e = null;
            for(Email m:recordList)
            {
                if(m.uid.equals(id))
                {
                    e = m;
                    break;
                }
            }
            if(e != null)
            {
                this.recordList.remove(e);
                this.notifyDataSetChanged();
            }
            
        }
        
        @Override
        public int getCount()
        {
            return this.recordList.size();
        }

        @Override
        public Object getItem(int arg0)
        {
            return this.recordList.get(arg0);
        }

        @Override
        public long getItemId(int arg0)
        {
            // The position is used as the id, so ids move when a row above is deleted.
            return arg0 ;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            View view ;
            ViewHolder holder ;
            // This is the ViewHolder pattern. A new row is inflated only when there is no recycled
            // view; a recycled row gets its child views back from the tag instead of calling
            // findViewById again.
            if(convertView == null)
            {
                holder = new ViewHolder() ;
                view = View.inflate(EmailListActivity.this, R.layout.activity_email_list_item, null);
                holder.ll_mail_item = (LinearLayout) view.findViewById(R.id.ll_email_item);
                holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
                holder.tv_sender = (TextView) view.findViewById(R.id.tv_sender);
                holder.tv_title = (TextView) view.findViewById(R.id.tv_title);
                holder.tv_summary = (TextView) view.findViewById(R.id.tv_summary);
                holder.iv_attachment_icon = (ImageView) view.findViewById(R.id.iv_attachment_icon);
                view.setTag(holder);
            }else
            {
                view = convertView ;
                holder = (ViewHolder) convertView.getTag();
            }
            final Email email = recordList.get(position);
            if(email.attachmentCount>0)
            {
                holder.iv_attachment_icon.setVisibility(View.VISIBLE);
            }else
            {
                // INVISIBLE rather than GONE keeps the icon's space, so titles line up whether or
                // not a mail has attachments.
                holder.iv_attachment_icon.setVisibility(View.INVISIBLE);
            }
            holder.tv_time.setText(email.sendTime);
            PersonInfo p = ContactModule.getInstance().getPersonByEmail(email.from);
            if(p == null)
            {
                holder.tv_sender.setText(email.from);
            }else
            {
                holder.tv_sender.setText(p.userName);
            }
            holder.tv_title.setText(email.subject);
            holder.tv_summary.setText(email.summary);
            
            // READ rows are greyed. Any other status gets a white background with dark text.
            if(email.status==Status.READ)
            {
                holder.ll_mail_item.setBackgroundColor(Color.parseColor("#f0f0f0"));
                holder.tv_sender.setTextColor(Color.parseColor("#999999"));
                holder.tv_title.setTextColor(Color.parseColor("#999999"));
                holder.tv_summary.setTextColor(Color.parseColor("#999999"));
            }else
            {
                holder.ll_mail_item.setBackgroundColor(Color.parseColor("#ffffff"));
                holder.tv_sender.setTextColor(Color.parseColor("#1a1a1a"));
                holder.tv_title.setTextColor(Color.parseColor("#1a1a1a"));
                holder.tv_summary.setTextColor(Color.parseColor("#3c3c3c"));
                
            }
            
            // Listeners are set again on every bind because rows are recycled; this way the
            // captured email always matches the row's current position.
            holder.ll_mail_item.setOnClickListener(new OnClickListener()
            {
                
                @Override
                public void onClick(View v)
                {
                   viewMailDetail(email);
                }
            });
            
            holder.ll_mail_item.setOnLongClickListener(new OnLongClickListener()
            {
                
                @Override
                public boolean onLongClick(View v)
                {
                    deleteEmail(email);
                    return true;
                }
            });
            
            return view;
        }
        
    }
    
    /**
     * ViewHolder
     *
     */
    private static class ViewHolder
    {
        /**
         * Cached child views of one row, stored as the row's tag.
         */
        public LinearLayout ll_mail_item ;
        public TextView tv_time ;
        public TextView tv_sender ;
        public TextView tv_title;
        public TextView tv_summary ;
        public ImageView iv_attachment_icon;
    }
    
    /**
     * 刷新数据的广播
     *
     */
    private class InnerReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // The refresh goes through innerHander rather than touching views here, and the
            // mail-change type travels as the message object.
            if(intent.getAction().equals("com.se.kkplus.mailChange"))
            {
                MailChangeType type = (MailChangeType) intent.getSerializableExtra("mailChangeType");
                Message msg = new Message();
                msg.what = CMD_REFRESH ;
                msg.obj = type;
                innerHander.sendMessage(msg);
            }else if(intent.getAction().equals("com.se.kkplus.email_setting_change"))
            {
                Message msg = new Message();
                msg.what = CMD_REFRESH ;
                msg.obj = MailChangeType.NEW;
                innerHander.sendMessage(msg);
            }
        }
    }
}
