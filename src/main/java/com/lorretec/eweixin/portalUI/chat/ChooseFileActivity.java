/*
 * Lets the user pick one file from the top level of the app's external files directory. The files
 * are shown in an expandable list under eight fixed type groups. childOnCreate sets the layout and
 * calls initView, which builds the list from getData and opens the first group. Tapping a file
 * needs a live command connection and a confirmation; confirming records the path and finishes.
 * onDestroy then broadcasts the recorded paths unless cancelFlag was set by the cancel button or
 * by back.
 */
package com.lorretec.eweixin.portalUI.chat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.se.kkplus.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.io.FileUtils;

public class ChooseFileActivity extends TitleManageActivity implements ExpandableListView.OnChildClickListener,View.OnClickListener {

    RelativeLayout containerLayout;
    TextView fileSystem;
    TextView cancel;
    TextView fileSystemTitle;
    TextView back;
    TextView filter;
    TextView filterName;

    ExpandableListView mListView = null;
    ExpandFileAdapter mExpandFileAdapter = null;
    Context context;
    /**
     * Formats lastModified as month-day and hour:minute with no year, for the date shown with each
     * file.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");

    /**
     * Set by the cancel button and by back. When set, onDestroy skips the broadcast.
     */
    boolean cancelFlag = false;

    /**
     * Filled only by confirming the dialog in onChildClick, and read once in onDestroy.
     */
    ArrayList<String> choosedPaths = new ArrayList<String>();

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.choose_file_layout);
        context = this;
        initView();
    }

    private void initView(){
        filter = (TextView)findViewById(R.id.filter);
        filterName = (TextView)findViewById(R.id.filter_type);
        fileSystemTitle = (TextView)findViewById(R.id.title);
        fileSystemTitle.setText(getResources().getString(R.string.m02_l_choosefile_local_file));
        back = (TextView)findViewById(R.id.back);
        back.setVisibility(View.INVISIBLE);
        fileSystem = (TextView)findViewById(R.id.icon);
        cancel = (TextView)findViewById(R.id.plus_icon);
        // The plus icon view (cancel) acts as the cancel button, so its label is replaced with the
        // cancel text.
        setPlusIconText(getResources().getString(R.string.m02_l_choosefile_cancel));
        containerLayout = (RelativeLayout)findViewById(R.id.container);
        filter.setVisibility(View.INVISIBLE);
        cancel.setOnClickListener(this);

        // The list is built in code and added to the container at full width and height.
        mListView = new ExpandableListView(this);
        // FOCUS_AFTER_DESCENDANTS gives the list focus only when none of its child views takes it.
        mListView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        mListView.setOnChildClickListener(this);
        ArrayList<FileGroupInfo> groupList = getData();
        // 设置适配器并加载数据
        mExpandFileAdapter = new ExpandFileAdapter(this, groupList);
        mListView.setAdapter(mExpandFileAdapter);
        containerLayout.addView(mListView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // getData always returns eight groups, so index 0 (WORD) exists even when it has no files.
        // The true argument animates the expansion.
        mListView.expandGroup(0,true);
    }

    private ArrayList<FileGroupInfo> getData(){
        // listFiles is called with null extensions and recursion off, so it returns every file
        // directly in this directory and none from subdirectories.
        String targetPath = context.getExternalFilesDir(null).getAbsolutePath() + "/";
        Log.info("BaseActivity","getData targetPath >> "+targetPath);
        Collection<File> fileList = FileUtils.listFiles(new File(targetPath), null, false);
        Iterator<File> itr = fileList.iterator();
        Map<Integer,ArrayList<FileItemInfo>> groupMap = new HashMap<>();
        while(itr.hasNext()){
            File currentFile = itr.next();
            FileItemInfo dInfo = new FileItemInfo();
            String fileAbsolutePath = currentFile.getAbsolutePath();
            // Group 7 is the fallback for files with no extension or an unlisted one. For example,
            // "report.docx" goes to 0 and "notes" stays at 7. The checks use equals, so only the
            // exact spellings listed match.
            int groupId = 7;
            String dFormat = FileUtil.getFileExtFromFilename(fileAbsolutePath);
            if(!dFormat.equals("")){
                if(dFormat.equals("doc") || dFormat.equals("docx")){
                    groupId = 0;
                }else if(dFormat.equals("xls") || dFormat.equals("xlsx")){
                    groupId = 1;
                }else if(dFormat.equals("ppt") || dFormat.equals("pptx")){
                    groupId = 2;
                }else if(dFormat.equals("txt")){
                    groupId = 3;
                }else if(dFormat.equals("png") || dFormat.equals("jpg") || dFormat.equals("jpeg") || dFormat.equals("gif")){
                    groupId = 4;
                }else if(dFormat.equals("pdf")){
                    groupId = 5;
                }else if(dFormat.equals("rar") || dFormat.equals("zip") || dFormat.equals("7z") || dFormat.equals("tar")
                        || dFormat.equals("gz")){
                    groupId = 6;
                }
            }
            // A group's list is created the first time a file of that type appears. Integer keys
            // compare by value, so a new box each time still finds the same entry.
            ArrayList<FileItemInfo> groupList = groupMap.get(new Integer(groupId));
            if(groupList == null){
                groupList = new ArrayList<FileItemInfo>();
                groupMap.put(new Integer(groupId),groupList);
            }
            dInfo.groupId = groupId;
            dInfo.fileName = currentFile.getName();
            // The data field holds the formatted modification time, not file contents.
            dInfo.data = sdf.format(currentFile.lastModified());
            // The size string comes from the log package's FileUtil, not the common.util FileUtil
            // used above for the extension.
            dInfo.size = com.lorretec.common.log.FileUtil.getFileSizeStr(fileAbsolutePath);
            dInfo.absPath = currentFile.getAbsolutePath();
            groupList.add(dInfo);
        }
        // The groups are added in id order 0 to 7, so a group's position in the list equals its
        // groupId. A type with no files still gets a group, which keeps whatever default itemList
        // FileGroupInfo has.
        ArrayList<FileGroupInfo> groupList = new ArrayList<>();
        FileGroupInfo gInfo0 = new FileGroupInfo();
        gInfo0.groupId = 0;
        gInfo0.groupName = "WORD";
        if(groupMap.get(new Integer(0)) != null){
            gInfo0.itemList = groupMap.get(new Integer(0));
        }
        groupList.add(gInfo0);

        FileGroupInfo gInfo1 = new FileGroupInfo();
        gInfo1.groupId = 1;
        gInfo1.groupName = "EXCEL";
        if(groupMap.get(new Integer(1)) != null){
            gInfo1.itemList = groupMap.get(new Integer(1));
        }
        groupList.add(gInfo1);

        FileGroupInfo gInfo2 = new FileGroupInfo();
        gInfo2.groupId = 2;
        gInfo2.groupName = "PPT";
        if(groupMap.get(new Integer(2)) != null){
            gInfo2.itemList = groupMap.get(new Integer(2));
        }
        groupList.add(gInfo2);

        FileGroupInfo gInfo3 = new FileGroupInfo();
        gInfo3.groupId = 3;
        gInfo3.groupName = "TXT";
        if(groupMap.get(new Integer(3)) != null){
            gInfo3.itemList = groupMap.get(new Integer(3));
        }
        groupList.add(gInfo3);

        FileGroupInfo gInfo4 = new FileGroupInfo();
        gInfo4.groupId = 4;
        // The image, archive and other group names come from string resources; the other five are
        // fixed text.
        gInfo4.groupName = getResources().getString(R.string.m02_str_chat_file_image);
        if(groupMap.get(new Integer(4)) != null){
            gInfo4.itemList = groupMap.get(new Integer(4));
        }
        groupList.add(gInfo4);

        FileGroupInfo gInfo5 = new FileGroupInfo();
        gInfo5.groupId = 5;
        gInfo5.groupName = "PDF";
        if(groupMap.get(new Integer(5)) != null){
            gInfo5.itemList = groupMap.get(new Integer(5));
        }
        groupList.add(gInfo5);

        FileGroupInfo gInfo6 = new FileGroupInfo();
        gInfo6.groupId = 6;
        gInfo6.groupName = getResources().getString(R.string.m02_str_chat_file_zip);
        if(groupMap.get(new Integer(6)) != null){
            gInfo6.itemList = groupMap.get(new Integer(6));
        }
        groupList.add(gInfo6);

        FileGroupInfo gInfo7 = new FileGroupInfo();
        gInfo7.groupId = 7;
        gInfo7.groupName = getResources().getString(R.string.m02_str_chat_file_other);
        if(groupMap.get(new Integer(7)) != null){
            gInfo7.itemList = groupMap.get(new Integer(7));
        }
        groupList.add(gInfo7);

        return groupList;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

        // With no connected command channel, only a notice is shown. The click is still consumed
        // and nothing is recorded.
        if(CommunicatorManager.getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT) {
            CenterWindowTips noNetWorkDialog = new CenterWindowTips(this);
            noNetWorkDialog.setContentStr(getResources().getString(R.string.m02_str_chat_sendmessage_no_network));
            noNetWorkDialog.setsureButtonStr(getResources().getString(R.string.m05_str_mysettinglanguage_sure));
            noNetWorkDialog.show();
            return true;
        }

        // The item is fetched through the adapter using the same group and child positions the
        // list reported.
        final FileItemInfo info = (FileItemInfo)mExpandFileAdapter.getChild(groupPosition,childPosition);

        CenterWindowTips alertDialog = new CenterWindowTips(this);
        alertDialog.setContentStr(info.fileName);
        alertDialog.setType(2);
        alertDialog.setsureButtonStr(getResources().getString(R.string.m05_str_mysettinglanguage_sure));
        alertDialog.setClickListener(new CenterWindowTips.OnClickListener() {
            @Override
            public void onSureClick() {
                // The path is recorded before finish(). Because cancelFlag is still false,
                // onDestroy will broadcast a list holding this path.
                choosedPaths.add(info.absPath);
                finish();
            }
            @Override
            public void onCancelClick() {
            }
        });
        alertDialog.show();
        return true;
    }

    @Override
    public void onClick(View view) {
        // Only the cancel view has this activity as its click listener, but the check keeps other
        // views from triggering a cancel.
        if(view.equals(cancel)){
            cancelFlag = true;
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity, but onDestroy runs later in the lifecycle, so setting the
        // flag afterwards still suppresses the broadcast.
        super.onBackPressed();
        cancelFlag = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The broadcast goes out on any destroy without a cancel. If no file was confirmed,
        // choosedPaths is sent empty.
        if(!cancelFlag){
            EWeixinBroadcastSender.getInstance().sendChooseFileBC(choosedPaths);
        }

    }
}
