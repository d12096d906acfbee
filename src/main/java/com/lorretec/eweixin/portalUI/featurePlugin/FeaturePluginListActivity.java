/*
 * Shows every feature plugin that FeaturePluginManager reports in a list, with its display name
 * and an on/off status text, and opens a plugin's configuration view when its row is tapped.
 * childOnCreate fills InnerAdapter once from getAllFeaturePlugin, then registers InnerReceiver for
 * the plugin sync-end and plugin-change broadcasts. Each broadcast posts CMD_REFRESH_PLUGIN to
 * innerHander, which fetches the whole list again, swaps it into the adapter and redraws the rows.
 * onDestroy unregisters the receiver.
 */
package com.lorretec.eweixin.portalUI.featurePlugin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorretec.eweixin.portal.featurePlugin.FeaturePlugin;
import com.lorretec.eweixin.portal.featurePlugin.FeaturePluginManager;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.se.kkplus.R;

import java.util.List;

/**
 * 插件列表显示页面
 *
 */
public class FeaturePluginListActivity extends TitleManageActivity {

    /**
     * Message code that InnerReceiver posts and innerHander handles; it is the only case the
     * handler acts on.
     */
    private static final int CMD_REFRESH_PLUGIN=1;
    private InnerReceiver innerReceiver;
    private InnerAdapter adapter;
    /**
     * Built during field initialisation, so the no-argument Handler binds to the looper of the
     * thread constructing the activity, normally the main thread, and adapter updates run there.
     */
    private Handler innerHander=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case CMD_REFRESH_PLUGIN:
                    // Fetches the complete list again instead of patching single rows, so added,
                    // removed or toggled plugins all appear after one refresh.
                    List<FeaturePlugin> objects=FeaturePluginManager.getInstance().getAllFeaturePlugin();
                    adapter.setData(objects);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.activity_feature_plugin_list);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeaturePluginListActivity.this.finish();
            }
        });
        setTitleName(getResources().getString(R.string.r_m05_l_btn_tools));;
        // The adapter holds a reference to this list, not a copy of it.
        List<FeaturePlugin> objects=FeaturePluginManager.getInstance().getAllFeaturePlugin();
        ListView listView=(ListView)findViewById(R.id.listview_feature_plugin);
        adapter=new InnerAdapter();
        // setData must run before setAdapter, because getCount dereferences pluginList as soon as
        // the ListView asks for a count.
        adapter.setData(objects);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemId equals position, so the clicked position indexes straight into the
                // list currently held by the adapter.
                FeaturePlugin object=(FeaturePlugin)adapter.getItem(position);
                //启动该插件的配置页面
                FeaturePluginManager.getInstance().startFeaturePluginConfigView(FeaturePluginListActivity.this,object);
            }
        });
        innerReceiver=new InnerReceiver();
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("com.se.kkplus.syncFeaturePluginEnd");
        intentFilter.addAction("com.se.kkplus.featurePluginChange");
        // With this permission argument, only senders holding kk.permission.bc_secure reach the
        // receiver; the null scheduler delivers onReceive on the main thread.
        registerReceiver(innerReceiver,intentFilter,"kk.permission.bc_secure",null);
    }

    @Override
    protected void onDestroy() {
        // Resetting the field to null keeps the receiver from being unregistered twice, which
        // would throw IllegalArgumentException for an unknown receiver.
        if(innerReceiver!=null){
            unregisterReceiver(innerReceiver);
            innerReceiver=null;
        }
        super.onDestroy();
    }

    private class InnerReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            // Both filtered actions lead to the same full refresh; the intent's contents are
            // ignored.
            Message msg=new Message();
            msg.what=CMD_REFRESH_PLUGIN;
            innerHander.sendMessage(msg);
        }
    }

    private class InnerAdapter extends BaseAdapter{

        /**
         * Assigned by setData; getCount, getItem and getView all read it, so it must be set before
         * the ListView first queries the adapter.
         */
        private List<FeaturePlugin> pluginList;
        public void setData(List<FeaturePlugin> pluginList){
            this.pluginList=pluginList;
        }
        @Override
        public int getCount() {
            return pluginList.size();
        }

        @Override
        public Object getItem(int position) {
            return pluginList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row view carries its ViewHolder in its tag, so findViewById runs only
            // when a row is first inflated.
            ViewHolder holder=null;
            if(convertView==null){
                holder=new ViewHolder();
                convertView=View.inflate(FeaturePluginListActivity.this,R.layout.activity_feature_plugin_list_item,null);
                holder.pluginName=(TextView)convertView.findViewById(R.id.tv_plugin_name);
                holder.pluginState=(TextView)convertView.findViewById(R.id.tv_plugin_status);
                holder.pluginIcon=(ImageView)convertView.findViewById(R.id.tv_plugin_icon);
                convertView.setTag(holder);
            }else{
                holder=(ViewHolder)convertView.getTag();
            }
            FeaturePlugin object=pluginList.get(position);
            holder.pluginName.setText(object.displayName);
            // isTurnOn picks between the done and not-done status strings.
            if(object.isTurnOn){
                holder.pluginState.setText(getResources().getString(R.string.m05_str_featurepluginlist_have_done));
            }else{
                holder.pluginState.setText(getResources().getString(R.string.m05_str_featurepluginlist_not_done));
            }
            // The icon is chosen by comparing displayName with a localized string resource, so
            // only the plugin whose name matches that resource gets the email-aide drawable.
            if (object.displayName.equals(getResources().getString(R.string.m05_str_featurepluginlist_email_aide))) {
                holder.pluginIcon.setBackgroundResource(R.drawable.icon_feature_email_assit);
            }
            return convertView;
        }
    }

    private static class ViewHolder{
        public TextView pluginName;
        public TextView pluginState;
        public ImageView pluginIcon;
    }
}
