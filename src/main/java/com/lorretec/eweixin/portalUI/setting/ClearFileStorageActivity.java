/*
 * Lists the files returned by StorageManager.getAllKKFileBySize and lets the user select files one
 * by one or all at once, then delete the selected ones. The activity and its adapter share one
 * data list and one selection list. A row click or a checkbox click toggles the selection, and
 * then setSelectState refreshes the select-all header and the delete bar. Deletion runs on a
 * worker thread that fills successList and signals the Handler. On the UI thread, the Handler
 * removes the deleted files from both lists, shows the result and refreshes the view.
 */
package com.lorretec.eweixin.portalUI.setting;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorretec.common.ui.WaittingDialog;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.commonUI.util.OptionDialog;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portal.storageManage.StorageManager;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.se.kkplus.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ClearFileStorageActivity extends TitleManageActivity {

    ListView listView;  
    ImageView selectButton;
    TextView selectTextView;//　全选文本
    TextView selectSummaryTextView; //　已选()文件文本    
    TextView deleteTextView;//删除文本
    Handler handler;
    LinearLayout noMessageHint;
    LinearLayout actionLayout;
    /**
     * This is the same list object that the adapter holds, so removing an item here also removes
     * it from the adapter's data.
     */
    List<KKFile> initDatas;

    MyAdatper adatper;

    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public static final int SESSION_LIST_SHOW_COUNT = 300;
    int currentIndex = SESSION_LIST_SHOW_COUNT;

    boolean allSelectFlag = false;
    /**
     * Filled on the worker thread in doDelete, then read and cleared on the UI thread by the
     * handler.
     */
    List<KKFile> successList = new ArrayList<KKFile>();

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        initView();
    }

    @Override
    protected void onClickBack() {
        super.onClickBack();
        finish();
    }

    private void initView() {
        setContentView(R.layout.m05_storage_manage_clear_file_activity);
        listView = (ListView) findViewById(R.id.listview);
        selectTextView = (TextView) findViewById(R.id.selectTextView);
        deleteTextView = (TextView) findViewById(R.id.deleteTextView);
        selectSummaryTextView = (TextView) findViewById(R.id.selectedSummary);
        selectButton = (ImageView) findViewById(R.id.selectButton);

        noMessageHint = (LinearLayout) findViewById(R.id.no_msg);
        actionLayout = (LinearLayout) findViewById(R.id.actionLayout);

        // The list is passed to the adapter by reference, not copied, and handleSelect reads
        // positions from this list.
        initDatas = StorageManager.getInstance().getAllKKFileBySize();
        adatper = new MyAdatper(initDatas);
        listView.setAdapter(adatper);

        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no files, the toggle does nothing.
                if (initDatas.size() == 0) {
                    return;
                }else{
                    // The select-all button is a toggle: it clears the selection when everything
                    // is selected and selects everything otherwise.
                    if (isAllSelected()){
                        adatper.cancelAllSelect();
                    }else{
                        adatper.allSelect();
                    }
                    setSelectState();
                }

            }
        });


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adatper.handleSelect(position);
            }
        });


        deleteTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Deletion is refused with a toast unless the command connection is in the CONNECT
                // state.
                if (CommunicatorManager.getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT){
                    Toast.makeText(context,"没有网络", Toast.LENGTH_SHORT).show();
                    return;
                }
                OptionDialog dialog = new OptionDialog(context);
                dialog.showOption(false, true);
                dialog.setTitleStr(context.getResources().getString(R.string.m07_record_action_dialog_title));
                // Button1 is the cancel button and button2 is the confirm button; only confirming
                // starts doDelete.
                dialog.setButton1Text(context.getResources().getString(R.string.m07_record_action_dialog_button_cancel));
                dialog.setButton2Text(context.getResources().getString(R.string.m07_record_action_dialog_button_sure));
                dialog.setMessage(context.getResources().getString(R.string.m05_storage_manage_clear_file_confirm_delete));
                dialog.setClickListener(new OptionDialog.OnPopuClickListener() {
                    @Override
                    public void onSureClick(boolean flag) {
                        doDelete();
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
                dialog.show();
            }
        });


        // The no-argument Handler binds to the looper of the thread that builds it, which is the
        // UI thread here, so handleMessage can update views.
        handler = new Handler() {
            public void handleMessage(android.os.Message msg) {
                super.handleMessage(msg);
                WaittingDialog.endWaittingDialog();
                List<KKFile> selectedLists = adatper.getSelectedList();
                // Both counts are taken before anything is removed; for example, 5 selected files
                // with 3 in successList gives the toast "成功 3 条 , 失败 2 条".
                int successCount = successList.size();
                int successListCount = selectedLists.size();
                // Removing each deleted file from the selection as well keeps isAllSelected and
                // the size summary correct for the files that remain.
                for (KKFile file:successList)
                {
                        initDatas.remove(file);
                        selectedLists.remove(file);
                }

                if (successCount == successListCount){
                    Toast.makeText(context,"操作成功",Toast.LENGTH_SHORT).show();
                }else{
                    int failCount = successListCount - successCount;
                    Toast.makeText(context,"成功 "+successCount+" 条  , 失败 "+failCount+" 条",Toast.LENGTH_SHORT).show();
                }

                // initDatas is the same list the adapter holds, so this call mainly triggers
                // notifyDataSetChanged.
                adatper.setDatas(initDatas);
                setSelectState();

                // Clearing the list makes the next deletion count from zero.
                successList.clear();
                // This runs after setSelectState, so when the list becomes empty it replaces the
                // header's "cancel all" state with the plain "select all" state.
                checkNoSession();
            }
        };

        setTitleName(getResources().getString(R.string.m05_storage_manage_clear_file_title));
        checkNoSession();
        setDeleteButtonState();
    }

    /**
     * 删除文件
     */
    private void doDelete()
    {
        // This is the adapter's live selection list, not a copy; the handler changes it only after
        // this loop has ended, because the message is sent after the loop.
        final List<KKFile> selectedLists = adatper.getSelectedList();

        if(selectedLists.size() == 0){
            return;
        }

        // The waiting dialog is closed in the handler, once the worker thread has signalled.
        WaittingDialog.initWaittingDialog(context,"");
        Thread thread = new Thread(){
            @Override
            public void run() {
                for(KKFile file : selectedLists)
                {
                    FileUtil.deleteFile(file.path);
                    successList.add(file);
                }

                handler.sendEmptyMessage(0);
            }
        };
        thread.start();
    }

    /**
     * 是否全选
     * @return
     */
    private boolean isAllSelected()
    {
        // Only the sizes are compared, so an empty list with an empty selection counts as all
        // selected.
        List<KKFile> selectedLists = adatper.getSelectedList();
        if(selectedLists.size() == initDatas.size()){
            return true;
        }else{
            return false;
        }
    }

    // 是否有文件
    private void checkNoSession() {
        if (initDatas.size() == 0) {
            noMessageHint.setVisibility(View.VISIBLE);
            selectTextView.setText(getResources().getString(R.string.m03_l_session_manage_all_select));
            selectButton.setBackgroundResource(R.drawable.m03_session_manage_unselect);
            actionLayout.setVisibility(View.GONE);
        } else {
            noMessageHint.setVisibility(View.GONE);
            actionLayout.setVisibility(View.VISIBLE);
        }
    }

    private void setSelectState()
    {
        if (isAllSelected()){
            selectTextView.setText(getResources().getString(R.string.m03_l_session_manage_all_cancel_select));
            selectButton.setBackgroundResource(R.drawable.checkbox_checked);
        }else{
            selectTextView.setText(getResources().getString(R.string.m03_l_session_manage_all_select));
            selectButton.setBackgroundResource(R.drawable.checkbox_normal);
        }
        setDeleteButtonState();
    }

    private void setDeleteButtonState()
    {
        final List<KKFile> selectedLists = adatper.getSelectedList();

        // With nothing selected, the delete action is greyed out and disabled, and the summary
        // reads a literal "0B".
        if(selectedLists.size() == 0){
            deleteTextView.setTextColor(Color.GRAY);
            deleteTextView.setEnabled(false);
            selectSummaryTextView.setText(getResources().getString(R.string.m05_storage_manage_clear_file_selected)
                    +"0B");
        }else{
            deleteTextView.setTextColor(Color.RED);
            deleteTextView.setEnabled(true);

            // For example, two selected files of 1024 and 2048 bytes give a total of 3072, which
            // is formatted by FileUtil.convertFileSize.
            long totalSize = 0;
            for (KKFile file:selectedLists)
            {
                totalSize += file.size;
            }

            selectSummaryTextView.setText(getResources().getString(R.string.m05_storage_manage_clear_file_selected)
                    +FileUtil.convertFileSize(totalSize));
        }
    }

    /**
     * Row selection is held as KKFile references in selectList, and membership is tested with
     * List.contains, that is, with KKFile.equals.
     */
    public class MyAdatper extends BaseAdapter {
        List<KKFile> datas = new ArrayList<KKFile>();
        List<KKFile> selectList = new ArrayList<KKFile>();

        public MyAdatper(List<KKFile> datas) {
            this.datas = datas;
        }

        public void setDatas(List<KKFile> datas) {
            this.datas = datas;
            notifyDataSetChanged();
        }

        public List<KKFile> getSelectedList(){
            return  selectList;
        };

        public void allSelect()
        {
            // Clearing first means select-all never adds a file twice.
            selectList.clear();
            selectList.addAll(datas);
            this.notifyDataSetChanged();
        }

        public void cancelAllSelect()
        {
            selectList.clear();
            this.notifyDataSetChanged();
        }

        public void handleSelect(int position) {
            // The file is looked up in the outer initDatas, which is the same list object as
            // datas, so positions line up.
            KKFile selcted = initDatas
                    .get(position);
            if (selectList.contains(selcted)) {
                selectList.remove(selcted);
            } else {
                selectList.add(selcted);

            }
            notifyDataSetChanged();
            // Also refreshes the outer select-all header and delete bar after each toggle.
            setSelectState();
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position is used as the item id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            final  KKFile data = datas.get(position);

            ViewHolder holder;
            // The row views are inflated and looked up once, then cached in the tag for recycled
            // rows.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(context, R.layout.storage_manage_clear_file_item, null);
                holder.head_pic = (ImageView) convertView.findViewById(R.id.chat_item_head_pic);
                holder.fileName = (TextView) convertView.findViewById(R.id.file_name);
                holder.fileDesc = (TextView) convertView.findViewById(R.id.file_desc);
                holder.selectButton = (ImageView) convertView.findViewById(R.id.selectButton);
                holder.mainLayout = (RelativeLayout) convertView.findViewById(R.id.item_main);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.selectButton.setVisibility(View.VISIBLE);
            if (selectList.contains(data)) {
                holder.selectButton.setBackgroundResource(R.drawable.checkbox_checked);
            } else {
                holder.selectButton.setBackgroundResource(R.drawable.checkbox_normal);
            }

            holder.selectButton.setOnClickListener(null);
            // position is final and captured here, so the checkbox of a recycled row toggles the
            // file it currently shows.
            holder.selectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleSelect(position);
                }
            });


            View dividerView = (View) convertView.findViewById(R.id.item_divider);

            // The size strategies are re-run on every bind, recycled rows included.
            BaseRefreshStrategy top1Strategy = new TextSizeStrategy(17);
            BaseRefreshStrategy top2Strategy = new TextSizeStrategy(13);
            top1Strategy.refreshSelf(holder.fileName);
            top2Strategy.refreshSelf(holder.fileDesc);
            ImageSizeStrategy headImgSizeStrategy = new ImageSizeStrategy(48);
            headImgSizeStrategy.refreshSelf(holder.head_pic);
            LayoutSizeStrategy mainLayout = new LayoutSizeStrategy(0,70,74,78);
            mainLayout.refreshSelf(holder.mainLayout);

            // 加载基本数据
            holder.head_pic.setBackgroundResource(KKFile.getMineTypeIconRes(data.mineType));
            holder.fileName.setText(data.name);
            // The description is the formatted size, a space, and the creation time in sdf's
            // "yyyy-MM-dd HH:mm" pattern.
            String desc = FileUtil.convertFileSize(data.size) +" "+sdf.format(data.createTime);
            holder.fileDesc.setText(desc);

            return convertView;
        }
    }

    /**
     * Holds one row's views, stored as the row's tag so that getView can reuse them.
     */
    public static class ViewHolder {

        public ImageView head_pic;
        public TextView fileName;
        public TextView fileDesc;
        public ImageView selectButton;
        public RelativeLayout mainLayout;
    }
}
