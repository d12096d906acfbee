/*
 * Lets the user reorder the favourite apps of the workspace by dragging them in a DragListView,
 * then saves the order. initData fills the adapter with app ids behind a leading empty entry and
 * keeps the starting list. Saving runs writeToLocal on a worker thread, which writes the order as
 * JSON to a file for the current user. The handler then reports the result, tells AppModule the
 * order changed and closes the screen. Going back compares the starting list with the adapter's
 * and asks before leaving if they differ.
 */
package com.lorretec.eweixin.portalUI.setting;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.Constants;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portal.funcplugin.FunctionPluginModule;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetAppOrderActivity extends TitleManageActivity {

    public static final String TAG = "DragListAdapter";
    TextView back;
    TextView submit;
    DragListView dragListView;
    DragListAdapter adapter;
    CenterWindowTips alertView;
    Context context;
    //初始的APP顺序
    List<String> mDataList = null;

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.set_app_order_layout);

        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化view
     */
    void initView(){
        context = this;
        dragListView = (DragListView)findViewById(R.id.dragList);  //初始化 DragListView
        back = (TextView)findViewById(R.id.back);   //返回键
        TextView title = (TextView) findViewById(R.id.title);   //标题
        // Only the zh_cn title is built from a format string holding the workspace module's name;
        // other languages use a fixed title.
        if(LanguageManager.Language.zh_cn == LanguageManager.getInstance().getCurrLanguage()){
            String titleStr = String.format(getResources().getString(R.string.m05_str_mysetting_app_arrange),
                    FunctionPluginModule.getInstance().getModuleName("tab_mobile_workspace"));
            title.setText(titleStr);
        }else{
            title.setText(getResources().getString(R.string.r_m05_l_str_title_app_arrange));
        }

        alertView = new CenterWindowTips(this);
        alertView.setContentStr(getResources().getString(R.string.m05_str_setapporder_whether_change));
        alertView.setType(2);
        // Confirming leaves the screen without saving; cancelling just keeps it open.
        alertView.setClickListener(new CenterWindowTips.OnClickListener() {
            @Override
            public void onSureClick() {
                SetAppOrderActivity.this.finish();
            }

            @Override
            public void onCancelClick() {

            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断有没有修改，询问是否保存修改
                if (mDataList!= null&&adapter.getDataList() != null && !mDataList.equals(adapter.getDataList())) {
                    alertView.show();
                } else {
                    SetAppOrderActivity.this.finish();
                }
            }
        });

        submit = (TextView)findViewById(R.id.plus_icon);
        setPlusIconText(getResources().getString(R.string.r_m05_l_str_title_app_arrange_save));
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WaittingDialog.initWaittingDialog(context,getResources().getString(R.string.m05_str_setapporder_submit_modification));
                // The file is written off the main thread. msg.what is left unset because the
                // handler only reads arg1: 0 for success, -9999 for failure.
                new Thread(){
                    public void run(){

                        boolean success = writeToLocal();
                        if(!success){
                            Message msg = handler.obtainMessage();
                            msg.arg1 = -9999;
                            handler.sendMessage(msg);
                            return;
                        }

                        Message msg = handler.obtainMessage();
                        msg.arg1 = 0;
                        handler.sendMessage(msg);
                    }
                }.start();
            }
        });
        
    }

    /**
     * 初始化data并设置adapter
     */
    void initData(){
        List<App> favApps  = AppModule.getInstance().getUserFavoriteAppsByPlace(App.APP_PLACE.WORKSPACE);

        // This local list shadows the field; the field is set from the adapter once the adapter is
        // built.
        ArrayList<String> mDataList = new ArrayList<String>();
        // Index 0 holds an empty placeholder before the app ids; writeToLocal removes it before
        // saving.
        mDataList.add("");
        for(App a : favApps){
            mDataList.add(a.getAppId());
            Log.debug(TAG, a.getAppId());
        }
        adapter = new DragListAdapter(this, 0, mDataList);
        dragListView.setAdapter(adapter);

        //保存一份初始的顺序
        this.mDataList = adapter.getDataList();
    }


    public boolean writeToLocal(){
        boolean success = false;

        try{
            List<String> inarr = adapter.getDataList();
            // Drops the placeholder so only app ids are saved, e.g. ["", "a", "b"] is stored as
            // the array ["a", "b"].
            inarr.remove(0);
            String[] arr = new String[inarr.size()];
            inarr.toArray(arr);

            Map<String,Object> config = new HashMap<String,Object>();
            // The ids go under the key "app_sort" in a JSON object, written as UTF-8 bytes.
            config.put("app_sort", arr);

            String content = JSONParser.toJSONString(config);
            FileUtil.saveFileContent(getConfigPath(), content.getBytes("UTF-8"));

            success = true;
        }catch(Exception e){
            Log.error(TAG,"", e);
        }
        return success;
    }

    /**
     * Builds ROOTDIR + "other_config/<current user id>/app_order.txt", e.g. user 7 gives ROOTDIR +
     * "other_config/7/app_order.txt", so each user has their own file. The directory is checked
     * and created on every call.
     */
    String getConfigPath() {
        String path = Constants.ROOTDIR + "other_config/"  + UserManager.getInstance().getCurrUserID() + "/";
        FileUtil.checkAndCreateDirs(path);
        return path + "app_order.txt";
    }

    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            WaittingDialog.endWaittingDialog();
            int ocode = msg.arg1;
            // A failure keeps the screen open and shows the code, e.g. " retCode : -9999".
            if(ocode != 0){
                CustemToast.showToast(context,getResources().getString(R.string.m05_str_setapporder_modify_fail)+" retCode : "+ocode);
                return;
            }

            // Other parts of AppModule are notified only after the file was written, and before
            // the screen closes.
            AppModule.getInstance().notifyAppOrderChange();
            CustemToast.showToast(context, getResources().getString(R.string.m05_str_setapporder_modify_succ));
            finish();
        }
    };

    /**
     * Returns true when the two lists differ by List.equals, meaning the same ids in the same
     * order count as unchanged.
     */
    public boolean IsDataListChange(List<String> initDataList,List<String> lastDataList){
        if (!initDataList.equals(lastDataList)){
            return true;
        }else {
            return false;
        }
    }
}
