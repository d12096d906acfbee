/*
 * Binds a list of DeviceBindInfo to rows showing brandModle, macAddr and the bind date, each with
 * a details panel shown or hidden by a checkbox. Each row's expanded flag lives in the state
 * array, which each row's ItemOnCheckedChangeListener shares, so recycled views restore the right
 * panel. The unbind button, shown when the kk_config_client_unbind config is "1", passes the row's
 * index and device ID to the UnbindLogic set by the owner. Row labels assume the owner placed the
 * current device at index 0. deleteUnBindData removes from the same list object the constructor
 * received and then refreshes.
 */
package com.lorretec.eweixin.portalUI.setting;

import KK.DeviceBindInfo;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.se.kkplus.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MySettingDeviceInfoAdapter extends BaseAdapter {

    private Context context;
    /**
     * Holds the caller's list itself, not a copy.
     */
    public List<DeviceBindInfo> deviceInfoList;
    private  int curUserID ;
    private  int curBindID ;
    /**
     * One expanded flag per row, sized from the list at construction and started at false.
     */
    Boolean [] state;
    /**
     * Read once at construction; later config changes need a new adapter.
     */
    public String unBind;
    UnbindLogic unbindLogic;
    public MySettingDeviceInfoAdapter(Context context, List<DeviceBindInfo> deviceInfoList){
        this.context = context;
        this.deviceInfoList =  deviceInfoList;
        curUserID = UserManager.getInstance().getCurrUserID();
        curBindID = DeviceManager.getInstance().getDeviceID();
        unBind= ConfigManager.getInstance().getGlobalConfig("kk_config_client_unbind");
        state = new Boolean[deviceInfoList.size()];
        for (int i = 0; i <deviceInfoList.size() ; i++) {
            state[i] = false;
        }
    }
    @Override
    public int getCount() {
        return deviceInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return deviceInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int index, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflates and looks up views only when no recycled view is given; otherwise the
        // ViewHolder is read back from the tag.
        if (view == null) {
            view = View.inflate(context, R.layout.m05_my_setting_device_info_list_new_item, null);
            viewHolder = new ViewHolder();
            viewHolder.bandTextName = (TextView) view.findViewById(R.id.bandname);
            viewHolder.bandText = (TextView) view.findViewById(R.id.band);
            viewHolder.deviceID  = (TextView) view.findViewById(R.id.device);
            viewHolder.unBindBtn  = (TextView) view.findViewById(R.id.unbind);
            viewHolder.ownText = (TextView) view.findViewById(R.id.own_device);
            viewHolder.otherLine = view.findViewById(R.id.other_line);
            viewHolder.otherInLine = view.findViewById(R.id.other_in_line);
            viewHolder.deviceCheckInfo = (CheckBox) view.findViewById(R.id.device_check_info);
            viewHolder.deviceLinearInfo = (LinearLayout) view.findViewById(R.id.device_linear);
            viewHolder.bindTime = (TextView) view.findViewById(R.id.bindtime);
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) view.getTag();
        }

        //判断是否有解绑按钮显示

        if(unBind!=null && "1".equals(unBind)){
            viewHolder.unBindBtn.setVisibility(View.VISIBLE);
            viewHolder.unBindBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is fixed when the row is bound, while the device ID and user ID
                    // are read at click time; setUnBindLogic must have been called before any
                    // click.
                    unbindLogic.startUnbindThread(index,deviceInfoList.get(index).deviceID, UserManager.getInstance().getCurrUserID());
                }
            });
        }else if(unBind!=null &&"0".equals(unBind)){
            viewHolder.unBindBtn.setVisibility(View.GONE);
        }

        //是否需要显示其中的一个
        if(curBindID == deviceInfoList.get(index).deviceID) {
            viewHolder.ownText.setVisibility(View.VISIBLE);
          viewHolder.ownText.setText(context.getResources().getString(R.string.r_m05_l_device_current));
        }else if(index==1){
            viewHolder.ownText.setVisibility(View.VISIBLE);
            viewHolder.ownText.setText(context.getResources().getString(R.string.r_m05_l_device_other));
        }else{
            viewHolder.ownText.setVisibility(View.GONE);
        }

        // The divider is hidden on the first and last rows; with 3 rows only row 1 shows it.
        if(getCount()-1 == index || index==0) {
            viewHolder.otherLine.setVisibility(View.GONE);
        }else{
            viewHolder.otherLine.setVisibility(View.VISIBLE);
        }
        viewHolder.bandText.setText(deviceInfoList.get(index).brandModle);
        viewHolder.bandTextName.setText(deviceInfoList.get(index).brandModle);
        viewHolder.deviceID.setText(deviceInfoList.get(index).macAddr+"");
        // bindTime holds seconds, converted in getNormalYMDTime.
        viewHolder.bindTime.setText(getNormalYMDTime(deviceInfoList.get(index).bindTime));
        // The listener is attached before setChecked, so when the restored value differs from the
        // recycled checkbox, the callback writes this row's index and updates this row's panel,
        // not the old row's.
        viewHolder.deviceCheckInfo.setOnCheckedChangeListener(new ItemOnCheckedChangeListener(index,state,viewHolder.deviceLinearInfo,viewHolder.otherInLine));
        Log.e("TAG","viewHolder.deviceLinearInfo:"+state[0]);
        viewHolder.deviceCheckInfo.setChecked(state[index]);
        return view;
    }



    /**
     * Keeps the index and views of one bind, and writes into the same state array the adapter
     * reads back in getView.
     */
    class ItemOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener{

        private int id;
        private Boolean[] state;
        private LinearLayout linearInfo;
        private View otherInLine;

        public ItemOnCheckedChangeListener(int id, Boolean[] state, LinearLayout linearInfo,View otherInLine) {
            this.id=id;
            this.state=state;
            this.linearInfo=linearInfo;
            this.otherInLine=otherInLine;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            state[id] = isChecked;
            if (isChecked) {
                linearInfo.setVisibility(View.VISIBLE);
                // The inner line shows only on the first and last rows, the ones where getView
                // hides otherLine.
                if(getCount()-1 == id || id==0){
                    otherInLine.setVisibility(View.VISIBLE);
                }
            }
            else {
                linearInfo.setVisibility(View.GONE);
                otherInLine.setVisibility(View.GONE);
            }
        }
    }


    /**
     * The activity shares this list, so its deviceInfoList shrinks too.
     */
    void deleteUnBindData(int position){
        deviceInfoList.remove(position);
        notifyDataSetChanged();
    }


    //解绑
    interface UnbindLogic{
        /**
         * Implemented by the activity, which either opens verification or starts the unbind.
         */
        void startUnbindThread(int index,int unbindDeviceID, int curUserID);
    }
    /**
     * Must be called before any unbind button is clicked.
     */
    public void setUnBindLogic(UnbindLogic unbindLogic){
        this.unbindLogic = unbindLogic;
    }

    private static class ViewHolder {
        TextView bandTextName,bandText,deviceID,ownText,unBindBtn;
        LinearLayout deviceLinearInfo;
        CheckBox deviceCheckInfo;
        View otherLine,otherInLine;
        TextView bindTime;
    }


    /**
     * Seconds are scaled to milliseconds and formatted in the default time zone; e.g. 86400 gives
     * 1970-01-02 in UTC.
     */
    public String getNormalYMDTime(long seconds) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String timeStr = format.format(new Date(((long) seconds * 1000)));
        return timeStr;
    }


}
