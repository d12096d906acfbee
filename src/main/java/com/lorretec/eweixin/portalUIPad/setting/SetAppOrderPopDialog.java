/*
 * Lets the user drag workspace apps into a new order and saves that order to a per-user file.
 * onCreate must run before onCreateView: it builds the DragListAdapter from the favourite
 * workspace apps, with an empty string placed first. initView then attaches the adapter and keeps
 * the starting order in mDataList. The left button compares that order with the adapter's current
 * one and asks for confirmation when they differ. Saving runs writeToLocal on a new thread and
 * reports back through handler, which closes the waiting dialog and, on success, notifies
 * AppModule and goes back.
 */
package com.lorretec.eweixin.portalUIPad.setting;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.Constants;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portal.funcplugin.FunctionPluginModule;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portalUIPad.setting.popdialog.PopDialogManager;
import com.lorretec.eweixin.portalUIPad.setting.utils.CustemToast;
import com.lorretec.eweixin.portalUIPad.setting.utils.DragListAdapter;
import com.lorretec.eweixin.portalUIPad.setting.utils.DragListView;
import com.lorretec.eweixin.portalUIPad.setting.utils.PadCenterWindowTips;
import com.lorretec.eweixin.portalUIPad.setting.utils.WaittingDialog;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetAppOrderPopDialog extends TitleManagePopDialog {
    private DragListView dragListView;
    private DragListAdapter adapter;
    private ArrayList<String> mDataList;
    private PadCenterWindowTips alertView;
    /**
     * Set in onCreateView; it is null before that runs.
     */
    private PopDialogManager dialogManager;

    public SetAppOrderPopDialog(Context context) {
        super(context);
    }
    public void onCreate(){
        initData();
    }
    private void initData(){
        ArrayList<App> userFavoriteAppsByPlace = AppModule.getInstance().getUserFavoriteAppsByPlace(App.APP_PLACE.WORKSPACE) ;
        ArrayList<String> arr = new ArrayList<String>();
        // Placeholder at index 0; writeToLocal removes index 0 before saving, so the file holds
        // only app ids.
        arr.add("");
        for (App app : userFavoriteAppsByPlace) {
            arr.add(app.getAppId());
            Log.debug("BasePopDialog", app.getAppId());
        }

        adapter =new DragListAdapter(context, 0,arr);
    }


    @Override
    public void onCreateView() {
        setContentView(R.layout.pad_m05_app_order_dialog) ;
        dialogManager = PopDialogManager.getInstance();
        initView() ;
    }

    private void initView() {
        /**设置title提示*/
        if(LanguageManager.Language.zh_cn == LanguageManager.getInstance().getCurrLanguage()){
            String format = context.getResources().getString(R.string.m05_str_mysetting_app_arrange) ;
            setTitleName(String.format(format, FunctionPluginModule.getInstance().getModuleName("tab_pad_workspace")));
        }else{
            setTitleName(context.getResources().getString(R.string.r_m05_l_str_title_app_arrange));
        }
        setLeftStr(context.getResources().getString(R.string.pad_m05_str_setting_title_back));
        setRightStr(context.getResources().getString(R.string.pad_m05_str_setting_title_save));
        setFilletBg();
        dragListView = (DragListView) contentView.findViewById(R.id.dragList);
        dragListView.setAdapter(adapter);
        // getDataList returns a copy, so onClickLeft can compare this with the current order.
        mDataList = adapter.getDataList();

        alertView = new PadCenterWindowTips((Activity) context);
        alertView.setContentStr(context.getResources().getString(R.string.m05_str_setapporder_whether_change));
        alertView.setType(2);
        // Confirming the prompt leaves the page without saving the new order; cancelling keeps the
        // page open.
        alertView.setClickListener(new PadCenterWindowTips.OnClickListener() {

            @Override
            public void onSureClick() {
                dialogManager.back();
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    @Override
    protected void onClickLeft() {
        // If either list is null, the page closes without asking.
        if(mDataList !=null
                &&adapter.getDataList() !=null
                &&IsDataListChange(mDataList,adapter.getDataList())){
            alertView.show();
        }else{
            dialogManager.back();
        }
    }

    @Override
    protected void onClickRight() {
        WaittingDialog.initWaittingDialog(context, context.getResources().getString(R.string.m05_str_setapporder_submit_modification));
        // The file write runs off the calling thread; the result goes to handler as arg1, 0 for
        // success and -9999 for failure.
        new Thread(){
            public void run() {
                if(!writeToLocal()){
                    Message msg = handler.obtainMessage();
                    msg.arg1 = -9999;
                    handler.sendMessage(msg);
                }else{
                    Message msg = handler.obtainMessage();
                    msg.arg1 = 0;
                    handler.sendMessage(msg);
                }
            };
        }.start();
    }

    /**
     * Created with no Looper argument, so it is bound to the looper of the thread that builds this
     * dialog; the toast and back navigation run there.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            WaittingDialog.endWaittingDialog();
            int retCode = msg.arg1 ;
            if(retCode == 0){
                /**应用排序主动通知更新*/
                AppModule.getInstance().notifyAppOrderChange();
                CustemToast.showToast(context, context.getResources().getString(R.string.m05_str_setapporder_modify_succ));
                dialogManager.back();
            }else{
                // The only non-zero code sent is -9999, so the failure toast ends in " retCode :
                // -9999".
                CustemToast.showToast(context, context.getResources().getString(R.string.m05_str_setapporder_modify_fail)+" retCode : "+retCode);
            }
        };
    };

    public boolean writeToLocal(){
        boolean isSuc = false ;
        try {
            List<String> list = adapter.getDataList() ;
            // Drops the placeholder: for ["", "a", "b"] the saved array is ["a", "b"].
            list.remove(0);
            String[] app_sort = new String[list.size()];
            list.toArray(app_sort) ;
            // The map has one key, app_sort, pointing to the ordered ids; the JSON is written as
            // UTF-8 bytes, and any exception is logged and gives false.
            Map<String , String[]> hash = new HashMap<String, String[]>() ;
            hash.put("app_sort", app_sort) ;
            String json = JSONParser.toJSONString(hash) ;
            FileUtil.saveFileContent(getConfigPath(), json.getBytes("UTF-8"));
            isSuc = true ;
        }catch (Exception e) {
            Log.error("BasePopDialog", "", e);
        }

        return isSuc ;
    }
    private String getConfigPath(){
        // The path is ROOTDIR + "other_config/" + user id + "/app_order.txt"; the directory is
        // created before the path is returned, so the save has a folder to write into.
        String path = Constants.ROOTDIR + "other_config/" + UserManager.getInstance().getCurrUserID() + "/";
        FileUtil.checkAndCreateDirs(path);
        return path + "app_order.txt";
    }

    public boolean IsDataListChange(List<String> list1, List<String> list2) {
        // List.equals compares element by element and in order, so the same ids in a new order
        // count as a change: [a, b] against [b, a] returns true.
        boolean flag = list1.equals(list2);
        return !flag;
    }

    @Override
    public String getItemId() {
        return "SetAppOrder";
    }

}
