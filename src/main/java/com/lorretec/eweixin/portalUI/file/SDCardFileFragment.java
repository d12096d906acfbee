/*
 * Lists local files in one of three tabs of LocalFilesActivity, chosen by the TabType argument,
 * and lets the user open or select them. onAttach reads the arguments, onCreateView binds the
 * views through initView and then fills the list through initData, and refreshData runs initData
 * again. Every listing passes through getFileList and then setFileList, which sorts it into the
 * shared fileList that FileListAdapter renders. The storage tab lets the user browse folders
 * through jumpToDir, with the current folder held in currPatrStr; the other two tabs merge the
 * plain files of several fixed folders into one flat list. The VISIT_TYPE argument decides whether
 * tapping a file opens it or hands it to FileChooser.
 */
package com.lorretec.eweixin.portalUI.file;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.commonUI.swipe.SwipeLayout;
import com.lorretec.eweixin.portal.file.DownloadRecordManager;
import com.lorretec.eweixin.portal.file.FileChooser;
import com.lorretec.eweixin.portal.file.KKFile;
import com.se.kkplus.R;
import com.tencent.smtt.sdk.TbsVideo;

import java.io.File;
import java.io.FileFilter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SDCardFileFragment extends Fragment implements IFileFragmentControl,AbsListView.OnScrollListener {
    private Context context;
    private LocalFilesActivity controller;
    private LinearLayout noFiles;
    private LinearLayout pathLine;
    private LinearLayout backUp;
    private TextView showPath;
    private ListView fileListView;
    /**
     * Single backing list for the adapter; setFileList clears and refills it in place, so the
     * adapter keeps reading the same reference.
     */
    private List<File> fileList=new ArrayList<File>() ;
    /**
     * Absolute path of the folder shown in the storage tab; the back row takes its parent from
     * this string, so it has to match the folder currently listed.
     */
    private String currPatrStr="";
    private FileListAdapter adapter;
    private String tabType;
    private DownloadRecordManager.VISIT_TYPE visitType;
    /**
     * Formats each file's lastModified to minute precision for the row's info line.
     */
    private SimpleDateFormat fileDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Set from the isMulti argument; it only matters when visitType is not FILE_BROWSER, where
     * taps toggle files in the FileChooser cache instead of choosing a single file.
     */
    private boolean isMultiSelect;

    /**
     * Runs before onCreateView, so visitType, tabType and isMultiSelect are already set when
     * initData and the click handlers read them. The host must be a LocalFilesActivity and the
     * fragment must carry arguments, or the cast or the getArguments() result fails; isMulti
     * defaults to false when absent.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context=activity;
        controller=(LocalFilesActivity) activity;
        Bundle args=getArguments();
        visitType=(DownloadRecordManager.VISIT_TYPE)args.getSerializable("VisitType");
        tabType=args.getString("TabType");
        isMultiSelect=args.getBoolean("isMulti",false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root=inflater.inflate(R.layout.layout_sdcard_file_fragment,container,false);
        initView(root);
        initData();
        return root;
    }

    /**
     * Compares tabType with the three tab label strings; a value that matches none leaves the list
     * unchanged. Only the storage tab shows the path row, because only it supports folder
     * navigation.
     */
    private void initData() {

        if(getResources().getString(R.string.m07_record_sdcard_files).equals(tabType)){
            File sdFile=Environment.getExternalStorageDirectory();
            // Starts at the storage root, with hidden entries left out and folders kept.
            setFileList(getFileList(sdFile,SDCardFilefilter));
            pathLine.setVisibility(View.VISIBLE);
            setPathStr(sdFile);

        }else if(getResources().getString(R.string.m07_record_wechat_files).equals(tabType)){
            //微信默认文件夹：/tencent/MicroMsg/WeiXin/、/tencent/MicroMsg/Download/、/Download/WeiXin/、/Android/data/com.tencent.mm/MicroMsg/Download/
            List<File> wfiles=new ArrayList<>();
            // Each fixed folder is listed with otherFilefilter, so subfolders are dropped and only
            // files appear. A folder that does not exist yields an empty list and adds nothing.
            // The four results are joined and then sorted once by setFileList.
            File wechatFile1=new File(Environment.getExternalStorageDirectory(),"/tencent/MicroMsg/WeiXin/");
            List<File> wfile1=getFileList(wechatFile1,otherFilefilter);
            File wechatFile2=new File(Environment.getExternalStorageDirectory(),"/tencent/MicroMsg/Download/");
            List<File> wfile2=getFileList(wechatFile2,otherFilefilter);
            File wechatFile3=new File(Environment.getExternalStorageDirectory(),"/Download/WeiXin");
            List<File> wfile3=getFileList(wechatFile3,otherFilefilter);
            File wechatFile4=new File(Environment.getExternalStorageDirectory(),"/Android/data/com.tencent.mm/MicroMsg/Download/");
            List<File> wfile4=getFileList(wechatFile4,otherFilefilter);
            wfiles.addAll(wfile1);
            wfiles.addAll(wfile2);
            wfiles.addAll(wfile3);
            wfiles.addAll(wfile4);
            setFileList(wfiles);
        }else if(getResources().getString(R.string.m07_record_qq_files).equals(tabType)){
            //QQ默认文件夹：/tencent/QQfile_recv/、/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv,接收文件
            List<File> qfiles=new ArrayList<>();
            // Same merge as the previous tab, over two fixed folders; the path row stays hidden,
            // so these lists cannot be navigated.
            File qqFile1=new File(Environment.getExternalStorageDirectory(),"/tencent/QQfile_recv/");
            List<File> qfile1=getFileList(qqFile1,otherFilefilter);
            File qqFile2=new File(Environment.getExternalStorageDirectory(),"/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv");
            List<File> qfile2=getFileList(qqFile2,otherFilefilter);
            qfiles.addAll(qfile1);
            qfiles.addAll(qfile2);
            setFileList(qfiles);
        }
    }


    /**
     * File.listFiles returns null when the path is not a readable directory, and that case becomes
     * an empty mutable list so callers can join results without null checks. Otherwise the array
     * is wrapped in a fixed-size list, which setFileList can still sort in place.
     */
    private List<File> getFileList(File parentFile,FileFilter filefilter){
        File[] files=parentFile.listFiles(filefilter);
        if(files!=null){
            return Arrays.asList(files);
        }else{
            return new ArrayList<>();
        }

    }


    /**
     * Records the current folder and shows its path. The back row is hidden at the storage root so
     * the user cannot climb above it, and it is shown for any deeper folder.
     */
    private void setPathStr(File file){
        currPatrStr=file.getAbsolutePath();
        showPath.setText(currPatrStr);
        if(file.equals(Environment.getExternalStorageDirectory())){
            backUp.setVisibility(View.GONE);
        }else{
            backUp.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds the views and wires both click handlers. It must run before initData, because
     * setFileList notifies the adapter that is created here.
     */
    private void initView(View root) {
        noFiles=(LinearLayout)root.findViewById(R.id.no_files);
        // noFiles starts visible and also serves as the list's empty view, so it shows whenever
        // fileList is empty; the path row starts hidden until initData shows it for the storage
        // tab.
        noFiles.setVisibility(View.VISIBLE);
        pathLine=(LinearLayout)root.findViewById(R.id.path_line);
        pathLine.setVisibility(View.GONE);
        showPath=(TextView)root.findViewById(R.id.show_path);
        showPath.setText(currPatrStr);
        backUp=(LinearLayout)root.findViewById(R.id.back_line);
        backUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes up one level from the folder in currPatrStr and lists it with the same
                // filter as forward navigation.
                File parentFile=new File(currPatrStr).getParentFile();
                jumpToDir(parentFile);
            }
        });
        fileListView=(ListView)root.findViewById(R.id.file_listview);
        adapter=new FileListAdapter();
        fileListView.setAdapter(adapter);
        fileListView.setEmptyView(noFiles);
        fileListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Directories are opened in place and regular files are handled according to
                // visitType; an entry that is neither is ignored.
                final File clickedFile=(File)adapter.getItem(position);
                if(clickedFile.isDirectory()){
                    jumpToDir(clickedFile);
                }else if(clickedFile.isFile()){
                    if(visitType== DownloadRecordManager.VISIT_TYPE.FILE_BROWSER){
                       String path=clickedFile.getAbsolutePath();
                        String ext= FileUtil.getFileExtFromFilename(path);
                        Log.e("TAG","ext:"+ext);
                        Log.e("TAG","filePath:"+path);
                        // Formats the X5 viewer accepts open in X5Activity, which receives the
                        // path and the parsed name as extras.
                        if(FileUtil.x5Fileformat(ext)){
                            //使用X5内核打开文件
                            Intent x5Intent = new Intent(context, X5Activity.class);
                            String fileName  = FileUtil.parseName(path);
                            Log.e("TAG","filePath:"+path);
                            Log.e("TAG","fileName:"+fileName);
                            x5Intent.putExtra("filePath", path);
                            x5Intent.putExtra("fileName", fileName);
                            startActivity(x5Intent);
                        }else if(FileUtil.isX5FileOpen() && "video/*".equals(FileUtil.getMimeTypeByFileExt(ext))){
                            //使用X5内核播放视频
                            Log.e("TAG","TYPE_VIDEO ---: " + TbsVideo.canUseTbsPlayer(context));
                            // Video files go to the TbsVideo player only when X5 file opening is
                            // enabled and the player can be used on this device.
                            if(TbsVideo.canUseTbsPlayer(context)){
                                Bundle bundle = new Bundle();
                                bundle.putInt("screenMode", 102);
                                TbsVideo.openVideo(context,path,bundle);
                            }

                        }else{
                            // Every other file goes to AndroidUtil.openFile with the host activity
                            // stored in onAttach.
                            AndroidUtil.openFile((Activity) context, clickedFile.getAbsolutePath());
                        }


                    }else if(visitType== DownloadRecordManager.VISIT_TYPE.SELECT_FILE){
                        // The file is wrapped as a KKFile and flagged as coming from local storage
                        // before FileChooser receives it.
                        KKFile kkFile= KKFile.buildKKFileWithLocalFile(clickedFile.getAbsolutePath());
                        kkFile.isSDCardFile=true;
                        // Multi-select toggles the file in the chooser cache and redraws the rows
                        // so the checkboxes show the new state; single select records this file as
                        // the choice.
                        if(isMultiSelect){
                            FileChooser.switchFileCache(kkFile);
                            adapter.refreshCheckBox();
                        }else{
                            FileChooser.setChooseFilePath(kkFile);
                        }
                    }
                }
            }
        });
    }


    /**
     * Used for the storage tab and folder navigation: keeps every non-hidden entry, folders
     * included.
     */
    FileFilter SDCardFilefilter=new FileFilter() {
        @Override
        public boolean accept(File pathname) {
            if(!pathname.isHidden()){
                return true;
            }
            return false;
        }
    };

    /**
     * Used for the fixed app folders: keeps only non-hidden entries that are not directories, so
     * those tabs never descend into subfolders.
     */
    FileFilter otherFilefilter=new FileFilter() {
        @Override
        public boolean accept(File pathname) {
            if(!pathname.isHidden() && !pathname.isDirectory()){
                return true;
            }
            return false;
        }
    };


    /**
     * Lists the target with SDCardFilefilter and then updates the path, so currPatrStr and the
     * back row match the new listing; an unreadable folder shows the empty view but still becomes
     * the current folder.
     */
    private void jumpToDir(File targetFile){
        setFileList(getFileList(targetFile,SDCardFilefilter));
        setPathStr(targetFile);
    }


    /**
     * Sorts the incoming list in place, so the caller's order changes, then copies it into
     * fileList and notifies the adapter. Folders come first, files follow newest first by
     * lastModified, and ties or pairs of folders fall back to case-insensitive name order. For
     * example, files a (lastModified 2000) and b (1000) give res 1000, so a sorts first; folders
     * Docs and apps compare by name, so apps comes first. Entries that are neither file nor folder
     * reach only the name comparison.
     */
    public void setFileList(List<File> list){
        fileList.clear();
        Collections.sort(list, new Comparator<File>() {
            @Override
            public int compare(File lhs, File rhs) {
                if (lhs.isDirectory() && rhs.isFile()) {
                    return -1;
                } else if (lhs.isFile() && rhs.isDirectory()) {
                    return 1;
                }
                if(lhs.isFile() && rhs.isFile()){
                    long lMT=lhs.lastModified();
                    long rMT=rhs.lastModified();
                    // Only the sign of the long difference is used and the difference is never
                    // returned, so a large gap cannot be truncated to int.
                    long res=lMT-rMT;
                    if(res>0){
                        return -1;
                    }else if(res<0){
                        return 1;
                    }
                }
                return lhs.getName().compareToIgnoreCase(rhs.getName());
            }
        });
        fileList.addAll(list);
        adapter.notifyDataSetChanged();
    }


    /**
     * Index and top offset of the first visible row, captured when scrolling comes to rest.
     */
    int scrolledX=0;
    int scrolledY=0;
    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        if(AbsListView.OnScrollListener.SCROLL_STATE_IDLE==scrollState){
            scrolledX = absListView.getFirstVisiblePosition();
            scrolledY = absListView.getChildAt(0).getTop();
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {

    }

    /**
     * Re-runs initData, so the storage tab goes back to the root folder instead of keeping the
     * current one.
     */
    @Override
    public void refreshData() {
        initData();
    }

    /**
     * Reads fileList directly; ids are list positions, so they change whenever setFileList
     * reorders the list.
     */
    class FileListAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return fileList.size();
        }

        @Override
        public Object getItem(int position) {
            return fileList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses convertView through a ViewHolder kept in its tag. The state text and swipe are
         * switched off only at inflation because a recycled row keeps those settings, while
         * everything that depends on the file is set again on every bind.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final File file=(File)getItem(position);
            ViewHolder holder=null;
            View item=convertView;
            if(convertView==null){
                item=View.inflate(context, R.layout.m07_download_record_item,null);
                holder=new ViewHolder();
                holder.fileIcon=(ImageView)item.findViewById(R.id.record_icon);
                holder.notAvailable=(ImageView)item.findViewById(R.id.not_available_flag);
                holder.fileNameTV=(TextView)item.findViewById(R.id.record_name);
                holder.fileInfoTV=(TextView)item.findViewById(R.id.info);
                holder.controlBtn=(ImageView)item.findViewById(R.id.controlButton);

                TextView stateTv=(TextView)item.findViewById(R.id.state_text);
                stateTv.setVisibility(View.GONE);

                SwipeLayout swipeLayout=(SwipeLayout)item.findViewById(R.id.swipe);
                swipeLayout.setSwipeEnabled(false);
                item.setTag(holder);
            }else {
                holder=(ViewHolder)item.getTag();
            }

            // The size strategies for the row, icon, title and info text are applied again on each
            // bind.
            LinearLayout contentLL=(LinearLayout)item.findViewById(R.id.content_line);
            LayoutSizeStrategy layoutSizeStrategy=new LayoutSizeStrategy(0,60,64,68);
            layoutSizeStrategy.refreshSelf(contentLL);

            ImageSizeStrategy fileIconSS=new ImageSizeStrategy(40);
            fileIconSS.refreshSelf(holder.fileIcon);

            TextSizeStrategy titleSS=new TextSizeStrategy(16);
            titleSS.refreshSelf(holder.fileNameTV );

            TextSizeStrategy infoSS=new TextSizeStrategy(13);
            infoSS.refreshSelf(holder.fileInfoTV );

            holder.fileNameTV.setText(file.getName());

            // Both images are hidden first because a recycled row may still show the button from
            // the file it displayed before; the branches below turn it back on when needed.
            holder.notAvailable.setVisibility(View.GONE);
            holder.controlBtn.setVisibility(View.GONE);
            // Folders show only their name and a folder icon, with the info line hidden.
            if(file.isDirectory()){
                holder.fileInfoTV.setVisibility(View.GONE);
                holder.fileIcon.setImageResource(R.drawable.m07_filemanager_icon);
            }else if(file.isFile()){
                KKFile.MIME_TYPE type= KKFile.getMineTypeFromName(file.getName());
                // The info line is the converted size followed by the formatted modification time.
                String infoStr= FileUtil.convertFileSize(file.length())+" "+fileDateFormat.format(file.lastModified());
                holder.fileIcon.setImageResource(KKFile.getMineTypeIconRes(type));
                holder.fileInfoTV.setVisibility(View.VISIBLE);
                holder.fileInfoTV.setText(infoStr);
                // Image files first get the type icon, then AsyncImageLoader loads the image from
                // its path into the same view.
                if(type== KKFile.MIME_TYPE.IMAGE){
                    AsyncImageLoader.getInstance().loadLocaBitmap(file.getAbsolutePath(), holder.fileIcon, context);
                }

                // In browser mode the button opens the host activity's menu for this file;
                // otherwise, in multi-select, it becomes a checkbox whose state comes from
                // FileChooser.checkSelected.
                if(visitType== DownloadRecordManager.VISIT_TYPE.FILE_BROWSER){
                    holder.controlBtn.setVisibility(View.VISIBLE);
                    holder.controlBtn.setBackgroundResource(R.drawable.m07_download_success);
                    holder.controlBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            controller.showMenu(file.getAbsolutePath(),false);
                        }
                    });
                }else if(isMultiSelect){
                    // A new KKFile is built on each bind; tapping the box toggles it in the cache
                    // and redraws the list.
                    final KKFile kkFile=KKFile.buildKKFileWithLocalFile(file.getAbsolutePath());
                    kkFile.isSDCardFile=true;
                    boolean selected=FileChooser.checkSelected(kkFile);
                    if(selected){
                        holder.controlBtn.setBackgroundResource(R.drawable.checkbox_checked_new);
                    }else{
                        holder.controlBtn.setBackgroundResource(R.drawable.checkbox_normal_new);
                    }
                    holder.controlBtn.setVisibility(View.VISIBLE);
                    holder.controlBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FileChooser.switchFileCache(kkFile);
                            refreshCheckBox();
                        }
                    });
                }
            }
            return item;
        }

        /**
         * Redraws every row so each checkbox reads FileChooser again.
         */
        private void refreshCheckBox(){
            notifyDataSetChanged();
        }

        class ViewHolder{
            public ImageView fileIcon;
            public ImageView notAvailable;
            public TextView fileNameTV;
            public TextView fileInfoTV;
            public ImageView controlBtn;
        }
    }
}
