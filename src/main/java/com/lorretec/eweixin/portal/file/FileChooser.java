/*
 * Runs one file-selection request at a time through static state: the listener to notify and the
 * class of the activity to return to. chooseFileActivity or chooseFileMultiActivity records both
 * and opens FileManageEntryActivity in select-file mode. A single pick is confirmed through the
 * dialog in setChooseFilePath. A multi pick is built up with switchFileCache, selectFile and
 * unselectFile and delivered by selectFileComplete. Each delivery clears the listener so it fires
 * at most once, then pops the activity stack back to the recorded class. Starting a new request
 * replaces any listener still pending.
 */
package com.lorretec.eweixin.portal.file;

import android.app.Activity;
import android.content.Intent;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.log.Log;
import com.lorretec.eweixin.commonUI.util.OptionDialog;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portalUI.file.FileManageEntryActivity;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FileChooser {

    /**
     * Callbacks for a finished selection. onFileChoose receives null when cancelChoose ends the
     * request, and onFileMultiChoose receives a copy that is separate from the selection cache.
     */
    public interface OnFileChooseListener {

        public void onFileChoose(KKFile file);

        public void onFileMultiChoose(List<KKFile> fileList);

    }

    private static final String TAG = "FileChooser";
    private static OnFileChooseListener currentListener;
    /**
     * Stored as a class rather than an instance, so the return step finds whichever instance of it
     * ActivityManager holds.
     */
    private static Class<?> backToClz;

    /**
     * 弹框确认选择的文件，确认后回调并返回到发起选择的Activity
     * @param kkFile 回调得到的文件
     */
    public static void setChooseFilePath(final KKFile kkFile) {
        // The dialog is attached to whatever activity ActivityManager reports as current, not to
        // the activity that started the request.
        Activity activity = ActivityManager.getInstance().getCurrActivity();
        OptionDialog dialog = new OptionDialog(activity);
        dialog.showOption(false, false);
        dialog.setTitleStr(activity.getResources().getString(R.string.m07_record_action_dialog_title_send));
        dialog.setButton1Text(activity.getResources().getString(R.string.m07_record_action_dialog_button_cancel));
        dialog.setButton2Text(activity.getResources().getString(R.string.m07_record_action_dialog_button_sure));
        dialog.setMessage(kkFile.name);
        dialog.setClickListener(new OptionDialog.OnPopuClickListener() {
            @Override
            public void onSureClick(boolean flag) {
                if(currentListener != null){
                    currentListener.onFileChoose(kkFile);
                    currentListener = null;
                }
                // backToClz is cleared even when the class is not found (-1); in that case the
                // activity stack is left as it is.
                int backToIndex = ActivityManager.getInstance().findObjectIndex(backToClz);
                backToClz = null;
                if(backToIndex != -1){
                    ActivityManager.getInstance().backToNActivity(backToIndex);
                }
            }

            // Cancelling changes no state here: the listener and return target stay set, so
            // another file can still be confirmed.
            @Override
            public void onCancelClick() {

            }
        });
        dialog.show();

    }

    /**
     * 取消选择文件
     */
    public static void cancelChoose() {
        // Ends the request without a file: the listener gets null, and no navigation happens.
        if(currentListener != null){
            currentListener.onFileChoose(null);
            currentListener = null;
        }
        backToClz = null;
    }


    /**
     * 1、回调获取文件
     * 2、内部Activity，只拿到kk文件(KKFile 这个对象)
     * @param activity 选择人是哪个Activity，选择完后需要返回到这个Activity
     * @param listener 结果通知
     */
    public synchronized static void chooseFileActivity(final Activity activity, final OnFileChooseListener listener) {
        final Class clz = activity.getClass();
        if(clz == null){
            Log.error(TAG, "clz is null, just return");
            return;
        }
        backToClz = clz;
        currentListener = listener;
        Intent intent = new Intent(activity, FileManageEntryActivity.class);
        // The mode is passed as an enum ordinal, so reordering DownloadRecordManager.VISIT_TYPE
        // changes what the receiving activity reads.
        intent.putExtra("type", DownloadRecordManager.VISIT_TYPE.SELECT_FILE.ordinal());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * 1、回调获取文件
     * 2、内部Activity，只拿到kk文件(KKFile 这个对象)
     * 3、可以多选文件
     * @param activity 选择人是哪个Activity，选择完后需要返回到这个Activity
     * @param listener 结果通知
     */
    public synchronized static void chooseFileMultiActivity(final Activity activity, final OnFileChooseListener listener) {
        final Class clz = activity.getClass();
        if(clz == null){
            Log.error(TAG, "clz is null, just return");
            return;
        }
        backToClz = clz;
        currentListener = listener;
        // Each multi-select request starts from an empty cache, which discards any earlier
        // selection.
        selectFileCache = new ArrayList<KKFile>();
        Intent intent = new Intent(activity, FileManageEntryActivity.class);
        intent.putExtra("type", DownloadRecordManager.VISIT_TYPE.SELECT_FILE.ordinal());
        intent.putExtra("isMulti", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * 多选文件
     **/
    private static List<KKFile> selectFileCache;

    public static List<KKFile> getSelectFileCache() {
        // Before any multi-select request the cache is null, so callers get a fresh empty list.
        // Otherwise they get the live cache, and changes to it change the selection.
        if (selectFileCache == null) {
            return new ArrayList<KKFile>();
        }
        return selectFileCache;
    }

    public static void selectFileComplete() {
        // Copied first because the cache is cleared further down; the listener keeps the copy.
        List<KKFile> temp = new ArrayList<KKFile>(selectFileCache);
        if(currentListener != null){
            currentListener.onFileMultiChoose(temp);
            currentListener = null;
        }
        selectFileCache.clear();

        int backToIndex = ActivityManager.getInstance().findObjectIndex(backToClz);
        backToClz = null;
        if(backToIndex != -1){
            ActivityManager.getInstance().backToNActivity(backToIndex);
        }
    }

    public static void switchFileCache(KKFile kkFile) {
        if (checkSelected(kkFile)) {
            unselectFile(kkFile);
        } else {
            selectFile(kkFile);
        }
    }

    public static boolean selectFile(KKFile kkFile) {
        // Returns false when the cache is full; the count-change broadcast is sent only when a
        // file is actually added.
        if (checkSelectFileMaxCount()) {
            return false;
        }
        selectFileCache.add(kkFile);
        EWeixinBroadcastSender.getInstance().sendChooseFileCountChange();
        return true;
    }

    public static void unselectFile(KKFile kkFile) {
        Iterator<KKFile> iterators = selectFileCache.iterator();
        while (iterators.hasNext()) {
            KKFile tempFile = iterators.next();
            // Removes only the first entry with the same path; the broadcast below is sent even
            // when nothing matched.
            if (kkFile.path.equals(tempFile.path)) {
                iterators.remove();
                break;
            }
        }
        //通知选中文件数量变化
        EWeixinBroadcastSender.getInstance().sendChooseFileCountChange();
    }

    public static boolean checkSelected(KKFile kkFile) {
        // Matches by path string, so two KKFile objects for the same path count as one selection.
        for (KKFile tempFile : selectFileCache) {
            if (tempFile.path.equals(kkFile.path)) {
                return true;
            }
        }
        return false;
    }

    //检查是否超过最多选着文件数量
    private static boolean checkSelectFileMaxCount() {
        // With 9 files selected, a tenth attempt shows the limit toast and is refused; with 8
        // selected the check passes and the ninth is added.
        if (selectFileCache.size() >= 9) {
            Activity activity = ActivityManager.getInstance().getCurrActivity();
            CustemToast.showToast(activity, activity.getString(R.string.m07_select_file_count_max_tip));
            return true;
        }
        return false;
    }
}
