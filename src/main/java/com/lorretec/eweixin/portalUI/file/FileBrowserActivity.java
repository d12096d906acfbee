/*
 * Lets the user pick one readable, non-empty file from two separately remembered directory trees,
 * a device tree and an SD-card tree, and returns its absolute path as the activity result under
 * EXTRA_CHOOSE_FILE_PATH. childOnCreate reads the start paths and the tab flag from the intent,
 * wires the two tab labels, the back button and list clicks, then lists the first directory. Every
 * navigation goes through gotoDir. It lists the directory with listDir and, only on success,
 * stores the path in whichever remembered field browseSdcard selects, swaps the adapter's list and
 * repaints the tab underlines. The adapter's list reference changes only when gotoDir succeeds,
 * and the tab handlers use that to detect a failed switch.
 */
package com.lorretec.eweixin.portalUI.file;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.email.MimeTypeIcon;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.se.kkplus.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * 文件浏览，参数：
    EXTRA_BROWSE_SDCARD Boolean 表示显示哪个列表，默认为true
    EXTRA_DEVICE_PATH String 设备目录
    EXTRA_SDCARD_PATH String sdcard目录
 * 结果：
    EXTRA_CHOOSE_FILE_PATH 所选文件
 */

public class FileBrowserActivity extends TitleManageActivity {

    public static final String EXTRA_CHOOSE_FILE_PATH = "CHOOSE_FILE_PATH";
    /**
     * Intent key for the starting tab; when absent the SD-card tab is shown.
     */
    public static final String EXTRA_BROWSE_SDCARD = "BROWSE_SDCARD";
    /**
     * Intent keys for the two starting directories; a missing device path becomes "/" and a
     * missing SD-card path becomes "/sdcard".
     */
    public static final String EXTRA_DEVICE_PATH = "DEVICE_PATH";
    public static final String EXTRA_SDCARD_PATH = "SDCARD_PATH";

    private static final String TAG = "FileBrowserActivity";

    /**
     * Static formatter shared by every FileItem to turn lastModified millis into the time column.
     */
    private static SimpleDateFormat sdf_D = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private TextView tv_split_1, tv_split_2;
    private TextView tv_currpath;
    private ListView mainList;

    /**
     * Selects which remembered path gotoDir overwrites and buildCurrPath returns, so it must be
     * set to the target tab before gotoDir is called.
     */
    private boolean browseSdcard = true;        //是否浏览sdcard目录
    /**
     * Holds the intent or default value until gotoDir first lists a directory on this tab, then
     * the last directory listed successfully.
     */
    private String currDevicePath;          //当前浏览的非sdcard的目录
    private String currSdcardPath;              //当前浏览的sdcard的目录

    private InnerAdapter adapter;


    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        //初始化页面
        setContentView(R.layout.activity_file_browser);

        currDevicePath = getIntent().getStringExtra(EXTRA_DEVICE_PATH);
        if( currDevicePath == null ){
            currDevicePath = "/";
        }
        currSdcardPath = getIntent().getStringExtra(EXTRA_SDCARD_PATH);
        if( currSdcardPath == null ){
            currSdcardPath = "/sdcard";
        }

        //读取浏览目录的设置，默认为sdcard目录
        browseSdcard = getIntent().getBooleanExtra(EXTRA_BROWSE_SDCARD,true);

        tv_split_1 = (TextView) findViewById(R.id.tv_split_1);
        tv_split_2 = (TextView) findViewById(R.id.tv_split_2);

        // An orange underline marks the active tab: tv_split_2 belongs to the SD-card tab and
        // tv_split_1 to the device tab; gotoDir repeats this painting after each move.
        if( browseSdcard ){
            tv_split_1.setBackgroundColor(Color.parseColor("#ffffff"));
            tv_split_2.setBackgroundColor(Color.parseColor("#ff6700"));
        }else{
            tv_split_1.setBackgroundColor(Color.parseColor("#ff6700"));
            tv_split_2.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        ((TextView) findViewById(R.id.tv_device_1)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only switching away from the SD-card tab does anything; tapping the already
                // active device tab is ignored.
                if( browseSdcard ){
                    browseSdcard = false;

                    // If the remembered path cannot be listed, gotoDir() returns early and
                    // browseSdcard is flipped back.
                    List<FileItem> before = adapter.recordList;
                    // gotoDir reads browseSdcard, so the flag is flipped first so that the new
                    // path is saved into currDevicePath.
                    gotoDir(new File(currDevicePath));
                    // This is a reference comparison: setData installs a fresh list only on
                    // success, so an unchanged reference means the listing failed.
                    if( adapter.recordList == before ){
                        browseSdcard = true;
                    }
                }
            }
        });

        ((TextView) findViewById(R.id.tv_device_2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( ! browseSdcard ){
                    browseSdcard = true;

                    // Mirror of the device-tab handler, including the rollback of browseSdcard
                    // when the remembered SD-card path cannot be listed.
                    List<FileItem> before = adapter.recordList;
                    gotoDir(new File(currSdcardPath));
                    if( adapter.recordList == before ){
                        browseSdcard = false;
                    }
                }
            }
        });

        tv_currpath = (TextView) findViewById(R.id.tv_currpath);

        setTitleName("");
        TextView back = (TextView) findViewById(R.id.back);
        setBackText(getString(R.string.ctl_attachments));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileBrowserActivity.this.finish();
            }
        });

        mainList = (ListView) findViewById(R.id.listview_record);
        adapter = new InnerAdapter();

        mainList.setItemsCanFocus(true);
        mainList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FileItem item = (FileItem) adapter.getItem(position);

                // The ".." entry has a null file, so parentDir must be tested before item.file is
                // touched.
                if (item.parentDir != null) {
                    //上层目录
                    gotoParentDir();
                } else if (item.file.isDirectory()) {
                    //下层目录
                    gotoDir(item.file);
                } else {
                    //文件
                    chooseFile(item.file);
                }

            }
        });

        // If this first listing fails, a toast is shown and the list stays without an adapter
        // until a later gotoDir succeeds.
        gotoDir(new File(buildCurrPath()));

    }

    /**
     * Returns the remembered directory of the active tab, which is the directory currently on
     * screen after any successful gotoDir.
     */
    private String buildCurrPath(){
        if( browseSdcard ){
            return currSdcardPath;
        }else{
            return currDevicePath;
        }
    }

    /**
     * 显示上一层目录
     */
    private void gotoParentDir() {
        // The parent is derived from the remembered path and not from the clicked entry; for
        // "/sdcard/DCIM" this goes to "/sdcard".
        String path = buildCurrPath();
        gotoDir(new File(path).getParentFile());
    }

    private void gotoDir(File dir) {
        Log.error("===", "gotoDir(" + dir.getAbsolutePath() + ")");
        //进入目录，先检查是否有权限读取目录下所有文件，如果没有权限读取，则提示权限不足
        String path = dir.getAbsolutePath();
        List<FileItem> items = listDir(path);
        // A null listing means the path is missing or unreadable; returning before any field
        // changes keeps the previous directory and list intact.
        if( items == null ){
            CustemToast.showToast(this, "无法访问路径：" + path);
            return;
        }

        //重设当前浏览的目录
        if( browseSdcard  ){
            // The path is saved only after a successful listing, so the remembered paths always
            // name directories that could be listed at that moment.
            currSdcardPath = dir.getAbsolutePath();
        }else{
            currDevicePath = dir.getAbsolutePath();
        }

        //展示文件列表
        tv_currpath.setText("当前路径：" + path);
        adapter.setData(items);

        // The adapter is attached on the first successful listing; after that, only a refresh is
        // needed because setData already swapped the list.
        if (mainList.getAdapter() == null) {
            //首次显示列表
            mainList.setAdapter(adapter);
        } else {
            //列表已经显示过
            adapter.notifyDataSetChanged();
        }

        // Each new directory scrolls back to the first row.
        mainList.setSelection(0);

        //调整两个目录选项标题的颜色
        if (browseSdcard) {
            tv_split_1.setBackgroundColor(Color.parseColor("#ffffff"));
            tv_split_2.setBackgroundColor(Color.parseColor("#ff6700"));
        } else {
            tv_split_1.setBackgroundColor(Color.parseColor("#ff6700"));
            tv_split_2.setBackgroundColor(Color.parseColor("#ffffff"));
        }

    }

    /**
     * Rejects missing, unreadable or zero-length files with a toast and keeps the browser open;
     * otherwise it returns RESULT_OK with the absolute path and closes.
     */
    private void chooseFile(File f) {
        if( ! testCanReadFile(f) ){
            CustemToast.showToast(this, "无法访问文件：" + f.getName());
            return;
        }

        if( f.length() == 0 ){
            CustemToast.showToast(this, "文件大小为0：" + f.getName());
            return;
        }

        Intent data = new Intent();
        data.putExtra(EXTRA_CHOOSE_FILE_PATH, f.getAbsolutePath());
        this.setResult(RESULT_OK, data);
        this.finish();
    }

    private static boolean testCanReadFile(File f){
        try{
            // Any exception from the checks, such as a SecurityException, counts as unreadable.
            if(! f.exists()) return false;
            if( ! f.canRead() ) return false;
        }catch(Exception e){
            Log.error(TAG,"",e);
            return false;
        }
        return true;
    }


    /**
     * 列出目录的文件列表
     * @return null表示该路径无效
     */
    private List<FileItem> listDir(String path) {
        File dir = new File(path);
        if( ! dir.exists() ) return null;

        File[] items ;
        try{
            // listFiles yields null when the path is not a directory or cannot be read; that case
            // and an exception both map to the null "invalid path" result.
            items = dir.listFiles();
        }catch(Exception e){
            Log.error(TAG,"",e);
            return null;
        }

        if( items == null ) return null;

        List<FileItem> rst = new ArrayList<FileItem>();
        FileItem temp;
        for (File f : items) {
            // Hidden entries are never listed.
            if( f.isHidden() ){
                continue;
            }

            temp = new FileItem();
            temp.file = f;
            rst.add(temp);
        }
        // Sorting runs before the ".." entry is added, so the comparator only ever sees entries
        // with a non-null file.
        Collections.sort(rst, new FileComparator());

        // Only the exact roots "/" and "/sdcard" (case-insensitive) get no ".." entry; any other
        // path, including other SD-card mount paths, gets one at row 0.
        if ( ! path.equals("/") && ! path.toLowerCase().equals("/sdcard")) {
            //如果不是根目录或sdcard，则添加一个返回上一级目录的目录项
            temp = new FileItem();
            // A ".." entry carries only parentDir and leaves file null; the click handler and
            // getView tell the kinds apart this way.
            temp.parentDir = new File(path).getParent();
            rst.add(0, temp);
        }

        return rst;
    }

    /**
     * Serves FileItem rows from a list held by reference; gotoDir depends on setData replacing
     * that reference on each successful listing.
     */
    private class InnerAdapter extends BaseAdapter {

        private List<FileItem> recordList;

        public void setData(List<FileItem> recordList) {
            this.recordList = recordList;
        }

        @Override
        public int getCount() {
            return recordList.size();
        }

        @Override
        public Object getItem(int position) {
            return recordList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;

            View view;
            // Inflates a row only when none is recycled; recycled rows reuse the ViewHolder stored
            // in their tag.
            if (convertView == null) {
                holder = new ViewHolder();
                view = View.inflate(FileBrowserActivity.this, R.layout.activity_file_browser_list_item, null);

                holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
                holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
                holder.iv_icon = (ImageView) view.findViewById(R.id.iv_icon);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
                view = convertView;
            }

            FileItem record = recordList.get(position);

            holder.tv_time.setText( record.getTime() );
            holder.tv_name.setText( record.getName() );

            // Picks the icon in the same order as the click handler, so the null file of a ".."
            // entry is never dereferenced.
            if( record.parentDir != null ){
                //上层目录
                holder.iv_icon.setImageResource(R.drawable.return_icon);

            }else if(record.file.isDirectory()){
                //下层目录
                holder.iv_icon.setImageResource(R.drawable.folder_icon);

            }else{
                //文件
                holder.iv_icon.setImageResource(MimeTypeIcon.getResIDByMimeType(record.getMimeType()));
            }

            return view;
        }

    }

    private static class ViewHolder{
        public TextView tv_time;
        public TextView tv_name;
        public ImageView iv_icon;
    }

    /**
     * Orders directories before files and otherwise by lower-cased name, for example directory "b"
     * before file "A.txt", and file "A.txt" before file "b.txt".
     */
    private static class FileComparator implements Comparator<FileItem> {

        public FileComparator(){}

        @Override
        public int compare(FileItem f1, FileItem f2) {
            //目录在前，文件在后

            if( f1.file.isDirectory() ){
                // The test uses isFile rather than !isDirectory, so an entry that is neither falls
                // through to the name comparison.
                if( f2.file.isFile() ){
                    return -1;
                }

            }else if( f2.file.isDirectory() ){
                if( f1.file.isFile() ){
                    return 1;
                }
            }

            return f1.file.getName().toLowerCase().compareTo(f2.file.getName().toLowerCase());
        }
    }

    /**
     * A row is either a real entry (file set) or a ".." entry (parentDir set, file null); each
     * getter computes its text once and caches it in a field.
     */
    private static class FileItem {
        public File file;
        public String parentDir;
        private String time, name, mimeType;

        public FileItem(){}

        public String getTime() {
            if( time != null ){
                return time;
            }

            // A ".." row shows the parent directory's own modification time.
            if( parentDir != null ){
                //上层目录，显示时间和文件夹名改为父目录的信息
                Date dir_time = new Date( new File(parentDir).lastModified() );
                time = sdf_D.format(dir_time);
            }else {
                Date file_time = new Date(file.lastModified());
                time = sdf_D.format(file_time);
            }

            return time;
        }

        public String getName() {
            if( name != null ){
                return name;
            }

            if( parentDir != null ){
                //上层目录，显示时间和文件夹名改为父目录的信息
                name = new File(parentDir).getName();
                // The name of "/" is the empty string, so a ".." entry pointing at the root is
                // labelled "/".
                if( name.equals("") ){
                    name = "/";
                }
            }else {
                //文件或目录

                name = file.getName();
            }

            return name;
        }

        /**
         * 显示目录时，返回空字符串
         */
        public String getMimeType() {
            if( mimeType != null ){
                return mimeType;
            }

            if( file == null ){
                //.. <上层目录>
                mimeType = "";

            }else if( file.isDirectory() ){
                //<目录>
                mimeType = "";

            }else{
                //文件，根据后缀获取mime类型
                String name = file.getName();
                String ext = "";

                // The extension is the text after the last dot: "a.tar.gz" gives "gz", and a name
                // without a dot passes an empty extension to FileUtil.
                int pos = name.lastIndexOf(".");
                if( pos > -1 ){
                    ext = name.substring(pos + 1);
                }

                mimeType = FileUtil.getMimeTypeByFileExt(ext);
            }

            return mimeType;
        }

    }
}
