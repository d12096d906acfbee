/*
 * Lets the user choose how many days mail is kept, from a fixed list of 3 and 7. The adapter
 * checks the row whose day value equals its selected value. Tapping a row or its checkbox does
 * nothing when that value is already the stored period; otherwise it shows a waiting dialog and
 * calls setMaintainPeroid on a worker thread. The worker posts ACTION_SETTING_CHANGE to handler
 * with the result and the day, and the handler closes the dialog, shows a toast and, on success,
 * moves the check mark.
 */
package com.lorretec.eweixin.portalUI.email;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.lorretec.common.ui.WaittingDialog;
import com.lorretec.eweixin.portal.email.EmailModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.se.kkplus.R;

import java.util.ArrayList;

public class ConfigActivity2 extends TitleManageActivity {

    public String TAG = "ConfigActivity2";

    /**
     * Posted by both the row-click and the checkbox workers; arg1 holds the result code and arg2
     * the requested day count.
     */
    public static final int ACTION_SETTING_CHANGE = 1001;
    TextView backTextView;
    ListView settingList;
    public static final int HANDLE_MASK = 1000;

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.activity_email_config2);
        setTitleName("");
        backTextView = (TextView) findViewById(R.id.back);
        setBackText("邮件保留天数");
        backTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfigActivity2.this.finish();
            }
        });

        settingList = (ListView) findViewById(R.id.setting_list);
        // The options are stored as strings and parsed back to int wherever they are compared or
        // saved.
        ArrayList<String> contentList = new ArrayList<String>();
        contentList.add("3");
        contentList.add("7");
        adaptor = new InnerAdaptor(contentList);

        // setSelect receives a day count such as 7, not a list position; getView compares it to
        // each row's parsed value.
        adaptor.setSelect(EmailModule.getInstance().getMaintainPeroid());
        settingList.setAdapter(adaptor);
        settingList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItem returns Object, so it is turned into a string and parsed; position 1
                // yields "7" and then 7.
                final int day = Integer.parseInt(adaptor.getItem(position) + "");
                // Selecting the period already stored skips the worker and the dialog entirely.
                if(EmailModule.getInstance().getMaintainPeroid() == day){
                    return;
                }
                WaittingDialog.initWaittingDialog(ConfigActivity2.this,"请稍候...");
                new Thread() {
                    public void run() {
                        int resut = EmailModule.getInstance().setMaintainPeroid(day);
                        // obtainMessage takes a pooled Message already targeted at handler.
                        Message msg = handler.obtainMessage();
                        msg.what = ACTION_SETTING_CHANGE;
                        msg.arg1 = resut;
                        msg.arg2 = day;
                        handler.sendMessage(msg);
                    }
                }.start();
            }
        });
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // The dialog is closed for any message before the what check, so it cannot stay open
            // after a posted result.
            WaittingDialog.endWaittingDialog();
            if (msg.what == ACTION_SETTING_CHANGE) {
                int result = msg.arg1;
                int day = msg.arg2;
                // 0 means success; any other code is shown in the failure toast as is.
                if (result == 0) {
                    CustemToast.showToast(ConfigActivity2.this, "保留时间修改为 " + day + " 天");
                    adaptor.setSelect(day);
                } else {
                    CustemToast.showToast(ConfigActivity2.this, "修改失败 : " + result);
                }
            }
        }
    };


    InnerAdaptor adaptor;


    class InnerAdaptor extends BaseAdapter {

        ArrayList<String> contentList;

        /**
         * Holds the selected day count, for example 3 or 7, matched against each parsed row value.
         */
        int selectStr;

        public void setSelect(int index) {
            selectStr = index;
            // Notifying the adapter redraws the rows so the check mark moves to the new selection.
            this.notifyDataSetChanged();
        }

        public InnerAdaptor(ArrayList<String> list) {
            this.contentList = list;
        }

        @Override
        public int getCount() {
            return contentList.size();
        }

        @Override
        public Object getItem(int position) {
            return contentList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final String dayStr = (String) contentList.get(position);
            // Recycled row views are reused; only a missing one is inflated from the item layout.
            if (convertView == null) {
                convertView = View.inflate(ConfigActivity2.this, R.layout.email_setting_item, null);
            }
            TextView day = (TextView) convertView.findViewById(R.id.day);
            CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
            day.setText(dayStr + "天");
            // Exactly one row is checked when selectStr matches an option; with a stored period
            // outside 3 and 7, no row is checked.
            if (Integer.parseInt(dayStr) == selectStr) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            // Repeats the row-click flow for taps on the checkbox itself, including the skip when
            // the value is already stored.
            checkBox.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (EmailModule.getInstance().getMaintainPeroid() == Integer
                            .parseInt(dayStr)) {
                        return;
                    }

                    WaittingDialog.initWaittingDialog(ConfigActivity2.this, "请稍候...");
                    new Thread() {
                        public void run() {
                            int resut = EmailModule.getInstance().setMaintainPeroid(Integer.parseInt(dayStr));
                            Message msg = handler.obtainMessage();
                            msg.what = ACTION_SETTING_CHANGE;
                            msg.arg1 = resut;
                            msg.arg2 = Integer.parseInt(dayStr);
                            handler.sendMessage(msg);
                        }
                    }.start();

                }
            });
            return convertView;
        }

    }
}
