/*
 * Coordinates download tasks between the transfer engines and the stored download records. Callers
 * start, pause, stop or delete a task by a rid built from appId and resId. The manager updates the
 * DownloadRecord row and drives TransferManager, or HttpDownloadModule for WEBVIEW_TASK records.
 * Engine events arrive at one shared bridge callback, which writes progress, state and size into
 * the record, then forwards the event to the caller callback registered for that rid in
 * callBackMap. init must run first, because it sets both the context and that bridge callback.
 */
package com.lorretec.eweixin.portal.file;

import android.content.Context;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.eweixin.broadcast.BroadcastSender;
import com.lorretec.eweixin.portal.http.HttpDownloadModule;
import com.se.kkplus.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadRecordManager
{
    public static final String TAG = "DownloadRecordManager";

    public enum VISIT_TYPE
    {
        FILE_BROWSER,
        SELECT_FILE
    }

    private static DownloadRecordManager instance;

    private DownloadRecordManager(){};

    /**
     * Created lazily on the first call; the instance still needs init before downloads or list
     * headers are used.
     */
    public static DownloadRecordManager getInstance(){
        if(instance==null){
            instance = new DownloadRecordManager();
        }
        return instance;
    }

    private Context context;

    /**
     * Caller callbacks keyed by rid; the bridge looks them up by the engine's fileTaskId, so this
     * relies on the task id being the rid. Entries stay until release clears the whole map.
     */
    private Map<String,TransferCallBack> callBackMap = new HashMap<String,TransferCallBack>();

    public void init(Context context){
        this.context = context;
        // A single callback shared by every task started here; each handler first updates the
        // record, and all except onStop then forward to the caller's callback when one is
        // registered.
        bridgeCallBack = new TransferCallBack()
        {
            // A stop is recorded as FAILED, the same state stopDownload writes, and is not
            // forwarded to the caller.
            @Override
            public void onStop(String fileTaskId)
            {
                //下载停止
                DownloadRecordDAO.updateRecordState(fileTaskId, DownloadRecord.DOWNLOAD_RECORD_STATE.FAILED);
            }

            // With a known size the percent becomes bytes, e.g. size 2000 at 35 percent stores
            // finish_part 700. With no size yet, a KK_TASK fetches and stores the engine's size so
            // later events can convert, while a WEBVIEW_TASK stores the raw percent in
            // finish_part. A missing record leaves finishPart at -1 and writes nothing, yet the
            // event is still forwarded.
            @Override
            public void onProgress(final String fileTaskId, final int percent)
            {
                //根据百分比和大小来计算完成分片更新
                DownloadRecord record = DownloadRecordManager.getInstance().getDownloadRecord(fileTaskId);
                long finishPart = -1;
                if(record!=null){
                    finishPart = record.size;
                }

                if(finishPart>0){
                    finishPart = (long)(finishPart*(percent/100f));
                    updateRecordFinishPart(fileTaskId,finishPart);
                }else{
                    if (record != null)
                    {
                        if (record.recordType == DownloadRecord.DOWNLOAD_RECORD_TYPE.KK_TASK)
                        {
                            //大小没有下载到更新一次大小，后面可以根据百分比来获取实际下载的数量
                            long size = TransferManager.getInstance().getFileTaskSize(fileTaskId);
                            updateRecordSize(fileTaskId, size);
                        }
                        else
                        {//webview
                            //更新已完成的百分比
                            updateRecordFinishPart(fileTaskId, percent);
                        }
                    }
                }
                TransferCallBack callBack = callBackMap.get(fileTaskId);
                if(callBack!=null){
                    callBack.onProgress(fileTaskId,percent);
                }
            }

            // Besides marking PAUSE, it also asks TransferManager to pause the rid before
            // forwarding.
            @Override
            public void onPause(String fileTaskId)
            {
                Log.info(TAG,"onPause taskId");
                //暂停——>更新状态
                DownloadRecordDAO.updateRecordState(fileTaskId, DownloadRecord.DOWNLOAD_RECORD_STATE.PAUSE);
                TransferManager.getInstance().pauseDownloadAppRes(fileTaskId);

                TransferCallBack callBack = callBackMap.get(fileTaskId);
                if(callBack!=null){
                    callBack.onPause(fileTaskId);
                }
            }

            // create_time is overwritten with the completion time, so time ordering of finished
            // records follows when they finished. The size is then replaced by the real file
            // length on disk (File.length gives 0 if the file is absent), and the KKFile entry
            // gets the same size. The success broadcast goes out after the caller's callback.
            @Override
            public void onFinish(String fileTaskId, String filePath)
            {
                //更新记录，状态成功，更新时间，更新kkfile的时间
                DownloadRecordDAO.updateRecordState(fileTaskId, DownloadRecord.DOWNLOAD_RECORD_STATE.SUCCESS);
                DownloadRecordDAO.updateRecordCreateTime(fileTaskId, System.currentTimeMillis());
                KKFileDAO.updateKKFileState(filePath, true);
                KKFileDAO.updateKKFileLastUpdate(filePath, System.currentTimeMillis());

                //去文件更新大小
                DownloadRecord record = DownloadRecordDAO.getDownloadRecord(fileTaskId);
                if(record!=null){
                    File file = new File(filePath);
                    long fileSize = file.length();
                    DownloadRecordDAO.updateRecordSize(fileTaskId,fileSize);
                    KKFileDAO.updateKKFileSize(filePath,fileSize);
                }

                TransferCallBack callBack = callBackMap.get(fileTaskId);
                if(callBack!=null){
                    callBack.onFinish(fileTaskId,filePath);
                }
                //下载完即通知
                BroadcastSender.getInstance().sendDownloadFileSuccessBC(filePath);
            }

            @Override
            public void onFailed(String fileTaskId, int statusCode, String errorInfo)
            {
                //下载失败
                DownloadRecordDAO.updateRecordState(fileTaskId, DownloadRecord.DOWNLOAD_RECORD_STATE.FAILED);
                TransferCallBack callBack = callBackMap.get(fileTaskId);
                if(callBack!=null){
                    callBack.onFailed(fileTaskId,statusCode,errorInfo);
                }
            }
        };
    }

    /**
     * Drops all caller callbacks; context and bridgeCallBack stay set, so running downloads keep
     * updating records but no caller is notified.
     */
    public void release(){
        callBackMap.clear();
    }

    /**
     * 将所有的记录状态全部置为【已暂停】
     */
    public void pauseAllDownloadingRecord(){
        // Pauses the engine first, then marks only DOWNLOADING rows as PAUSE; NOT_START and FAILED
        // rows keep their state.
        TransferManager.getInstance().pauseAllFileTask();
        //更新记录的状态
        List<DownloadRecord> records = DownloadRecordDAO.getDownloadingRecords();
        for(DownloadRecord record : records){
            DownloadRecordDAO.updateRecordState(record.rid,DownloadRecord.DOWNLOAD_RECORD_STATE.PAUSE);
        }
    }

    /**
     * 拼接rid
     * @param appId
     * @param resId
     * @return
     */
    private String getRid(String appId,String resId){
        // For appId "app1" and resId "a_b" this gives "app1_a_b"; splitRid reverses it.
        return appId+"_"+resId;
    }

    /**
     * "app1_a_b" splits to [app1, a, b], then s[1] is rebuilt as "a_b", so only the first
     * underscore separates the parts. The array keeps its split length, so callers read only
     * indexes 0 and 1. An appId containing an underscore does not survive the round trip, and a
     * rid with no underscore gives a one-element array.
     */
    private String [] splitRid(String rid){
        String []s =  rid.split("_");
        if(s.length>2){
            String appendStr = "";
            for(int i=1;i<=s.length-1;i++){
                appendStr = appendStr+s[i];
                if(i<s.length-1){
                    appendStr+="_";
                }
            }
            s[1] = appendStr;
        }
        return s;
    }

    /**
     * Assigned in init and null until then; it is what both engines receive as their callback.
     */
    TransferCallBack bridgeCallBack;

    public DownloadRecord getDownloadRecord(String rid){
        return DownloadRecordDAO.getDownloadRecord(rid);
    }

    public DownloadRecord getDownloadRecordFileId(int file_id){
        return DownloadRecordDAO.getDownloadRecordFileId(file_id);
    }

    public long getDownloadRecordFinishPart(String rid){
        return DownloadRecordDAO.getDownloadRecordFinishPart(rid);
    }

    /**
     * 获取下载完成百分比数字
     * @param appId
     * @param resId
     * @return
     */
    public int getDownloadPercent(String appId,String resId){
        return TransferManager.getInstance().getFileTaskFinishPart(appId,resId)[0];
    }

    /**
     * 获取下载记录，分为两部分，一部分是正在执行的，一部分是已经完成的
     * 每一部分头都会有一个fake 记录来提示
     * @return
     */
    public List<DownloadRecord> getDownloadRecordsForShow(KKFile.ORDER_TYPE orderType){
        // Each non-empty section is preceded by a header record with rid "fake" and the section
        // title plus its count as name, e.g. three unfinished tasks give "<title> (3)". Readers of
        // the list tell headers apart by that rid. Empty sections get no header.
        List<DownloadRecord> result = new ArrayList<DownloadRecord>();
        //先放正在进行的
        List<DownloadRecord> executingList = DownloadRecordDAO.getExecutingDownloadRecords(orderType);
        if(executingList.size()!=0){
            DownloadRecord fake = new DownloadRecord();
            fake.rid = "fake";
            // context comes from init; without it, a non-empty section throws NullPointerException
            // here.
            fake.name = context.getString(R.string.m07_record_title_downloading)+" ("+executingList.size()+")";
            result.add(fake);
        }
        result.addAll(executingList);

        //再放完成列表
        List<DownloadRecord> finishedList = DownloadRecordDAO.getFinishedDownloadRecords(orderType);
        if(finishedList.size()!=0){
            DownloadRecord fake = new DownloadRecord();
            fake.rid = "fake";
            fake.name = context.getString(R.string.m07_record_title_download_success)+" ("+finishedList.size()+")";
            result.add(fake);
        }
        result.addAll(finishedList);

        return result;
    }

    /**
     * 只获取完成的列表
     * @param orderType
     * @return
     */
    public List<DownloadRecord> getDownloadRecordOnlySuccess(KKFile.ORDER_TYPE orderType){
        List<DownloadRecord> result = new ArrayList<DownloadRecord>();
        //只放完成列表
        List<DownloadRecord> finishedList = DownloadRecordDAO.getFinishedDownloadRecords(orderType);
        if(finishedList.size()!=0){
            DownloadRecord fake = new DownloadRecord();
            fake.rid = "fake";
            fake.name = context.getString(R.string.m07_record_title_download_success)+" ("+finishedList.size()+")";
            result.add(fake);
        }
        result.addAll(finishedList);
        return result;
    }

    /**
     * No header row here, and the order is fixed to newest create_time first.
     */
    public List<DownloadRecord> getDownloadRecordOnlySuccess(KKFile.MIME_TYPE[] filterTypes){
        //只放下载成功列表
        List<DownloadRecord> finishedList = DownloadRecordDAO.getFinishedDownloadRecords(KKFile.ORDER_TYPE.TIME_DESC ,filterTypes);
        return finishedList;
    }

    /**
     * 获取正在下载的任务
     * @return
     */
    public List<DownloadRecord> getDownloadingTask()
    {
        return DownloadRecordDAO.getDownloadingRecords();
    }



    public int[] getRecordFinishPart(String appId, String resId)
    {
        return TransferManager.getInstance().getFileTaskFinishPart(appId,resId);
    }

    /**
     * 生成下载记录
     * @param downloadRecord
     */
    public void createDownloadRecord(DownloadRecord downloadRecord){
        DownloadRecordDAO.saveDownloadRecord(downloadRecord);
    }

    /**
     * 更新taskId的下载任务总大小
     */
    public void updateRecordSize(String taskId,long size){
        DownloadRecordDAO.updateRecordSize(taskId,size);
    }

    /**
     * 更新已完成分片
     * @param taskId
     * @param finishPart
     */
    public void updateRecordFinishPart(String taskId,long finishPart){
        DownloadRecordDAO.updateRecordFinishPart(taskId,finishPart);
    }

    /**
     * 更新下载路径
     * @param taskId
     * @param filePath
     */
    public void updateRecordPath(String taskId,String filePath,String name){
        DownloadRecordDAO.updateRecordSavePath(taskId,filePath,name);
    }

    /**
     *更新下载时间
     * @param rid
     * @param createTime
     */
    public void updateRecordCreateTime(String rid,long createTime){
        DownloadRecordDAO.updateRecordCreateTime(rid,createTime);
    }

    public void updateRecordVersionID(String rid,int fileVersionId){
        DownloadRecordDAO.updateRecordVersionID(rid,fileVersionId);
    }

    /**
     * 开始下载
     * @param appId
     * @param resId
     * @param filePath 下载到的路径
     */
    public void startDownload(String appId,String resId,String filePath,TransferCallBack callBack){
        // Uses priority 2 and a null fileSFSPath; resName becomes empty through the six-argument
        // overload.
        startDownload(appId,resId,filePath, 2,null,callBack);
    }

    /**
     * Registers the caller's callback under rid; a null callback keeps any earlier one. It then
     * marks the record DOWNLOADING and reads it back to choose the engine. Because the state is
     * written before the read, any existing row already reads DOWNLOADING at the path check. With
     * no row the update matches nothing, and the transfer starts without a record being created
     * here.
     */
    public void startDownload(String appId,String resId,String filePath, int priority,String fileSFSPath,String resName,TransferCallBack callBack){
        String rid = getRid(appId,resId);
        if(callBack!=null){
            callBackMap.put(rid,callBack);
        }

        DownloadRecordDAO.updateRecordState(rid, DownloadRecord.DOWNLOAD_RECORD_STATE.DOWNLOADING);

        //先去查询此记录是否存在，如果存在是webview
        // 的记录则去依赖webview-easymi 的下载功能
        // 如果不存在则直接启动下载任务
        DownloadRecord record = DownloadRecordDAO.getDownloadRecord(rid);

        if(record!=null){
            // A WEBVIEW_TASK restarts through HttpDownloadModule with the stored name and size;
            // filePath and priority are not passed to it.
            if(record.recordType == DownloadRecord.DOWNLOAD_RECORD_TYPE.WEBVIEW_TASK){
                //webview
                HttpDownloadModule.getInstance().startDownload(appId,resId,record.name,record.size,null,"",fileSFSPath,bridgeCallBack);
            }else{
                //下载的路径是否有变化
                String [] taskResIds = splitRid(record.rid);
                // When the rid's resId part matches and the target path differs, the running
                // transfer is stopped, finish_part is reset to 0, and the new path and file name
                // are stored before restarting. This keeps progress from the old file from being
                // counted against the new one.
                if(taskResIds[1].equals(resId)){
                    //如果路径不相同
                    if(!record.savePath.equals(filePath) && record.state == DownloadRecord.DOWNLOAD_RECORD_STATE.DOWNLOADING){
                        //如果正在某个下载，需要停止下载
                        TransferManager.getInstance().stopDownloadAppRes(record.rid);
                        //先去将完成的分片置为0
                        updateRecordFinishPart(record.rid,0);
                        //更正路径
                        String name = KKFile.getFileName(filePath);
                        updateRecordPath(record.rid,filePath,name);
                    }
                }
                TransferManager.getInstance().downloadAppRes(appId, resId, filePath, priority,fileSFSPath,resName, bridgeCallBack);
            }
        }else{
            //kktask
            TransferManager.getInstance().downloadAppRes(appId, resId, filePath, priority,fileSFSPath,resName, bridgeCallBack);
        }
    }

    public void startDownload(String appId,String resId,String filePath, int priority,String fileSFSPath,TransferCallBack callBack){
        startDownload(appId,resId,filePath,priority,fileSFSPath,"",callBack);
    }


    /**
     * Takes a rid in place of appId and resId, then uses the four-argument overload's defaults.
     */
    public void startDownload(String rid,String filePath,TransferCallBack callBack){
        String [] taskResIds = splitRid(rid);
        startDownload(taskResIds[0],taskResIds[1],filePath,callBack);
    }

    /**
     * 暂停任务
     * @param appId
     * @param resId
     */
    public void pauseDownload(String appId,String resId){
        // The record is set to PAUSE before the engine is asked to pause. If the engine then fires
        // onPause, the bridge repeats the update and forwards it.
        String rid = getRid(appId,resId);
        //——>更新状态
        DownloadRecordDAO.updateRecordState(rid, DownloadRecord.DOWNLOAD_RECORD_STATE.PAUSE);
        TransferManager.getInstance().pauseDownloadAppRes(rid);
    }

    public void pauseDownload(String rid){
        //——>更新状态
        DownloadRecordDAO.updateRecordState(rid, DownloadRecord.DOWNLOAD_RECORD_STATE.PAUSE);
        TransferManager.getInstance().pauseDownloadAppRes(rid);
    }



    /**
     * 停止任务
     * @param appId
     * @param resId
     */
    public void stopDownload(String appId,String resId){
        String rid = getRid(appId,resId);
        stopDownload(rid);
    }

    /**
     * A user stop is stored as FAILED, so the task stays among the unfinished records. The state
     * is written before the record is read. WEBVIEW_TASK records are stopped in HttpDownloadModule
     * by their resId part, and all others, including a rid with no row, in TransferManager by rid.
     */
    public void stopDownload(String rid){
        //FAILED——>更新状态
        DownloadRecordDAO.updateRecordState(rid, DownloadRecord.DOWNLOAD_RECORD_STATE.FAILED);
        DownloadRecord record = DownloadRecordDAO.getDownloadRecord(rid);
        if(record!=null){
            if(record.recordType == DownloadRecord.DOWNLOAD_RECORD_TYPE.WEBVIEW_TASK){
                //webview
                String[] resIds = splitRid(rid);
                HttpDownloadModule.getInstance().stopTask(resIds[1]);
            }else{
                TransferManager.getInstance().stopDownloadAppRes(rid);
            }
        }else{
            TransferManager.getInstance().stopDownloadAppRes(rid);
        }

    }

    /**
     * 删除下载记录
     * @param appId
     * @param resId
     */
    public void deleteRecord(String appId,String resId,boolean needDeleteResource){
        String rid = getRid(appId,resId);
        deleteRecord(rid,needDeleteResource);

    }

    /**
     * 根据文件id删除下载记录
     * @param file_id
     * @param appId
     * @param resId
     * @param needDeleteResource
     */
    public void deleteRecordFileId(int file_id,String appId,String resId,boolean needDeleteResource){
        // The KKFile and the rows are removed only when needDeleteResource is true, keyed by the
        // file_id found, so every row with that file_id goes. The transfer for appId_resId is
        // stopped in every case.
        String rid = getRid(appId,resId);
        if(needDeleteResource){
            DownloadRecord record = getDownloadRecordFileId(file_id);
            if(record!=null){
                KKFileManager.getInstance().deleteKKFile(record.file_id);
                DownloadRecordDAO.deleteRecordFileId(record.file_id);
            }
        }
        //停掉对应的下载任务
        TransferManager.getInstance().stopDownloadAppRes(rid);
    }

    /**
     * 删除下载记录
     * @param rid
     * @param needDeleteResource
     */
    public void deleteRecord(String rid,boolean needDeleteResource){
        // Unlike deleteRecordFileId, the row is deleted whether or not needDeleteResource is set.
        // The file is deleted by its stored savePath, so the record must be read before the row is
        // removed.
        if(needDeleteResource){
            //根据rid 来获取到对应的下载记录
            DownloadRecord downloadRecord = getDownloadRecord(rid);
            if(downloadRecord!=null){
                KKFileManager.getInstance().deleteKKFile(downloadRecord.savePath);
            }
        }
        // The transfer is stopped after the row is gone, so a later stop or failure callback for
        // this rid updates no row.
        DownloadRecordDAO.deleteRecord(rid);
        //停掉对应的下载任务
        TransferManager.getInstance().stopDownloadAppRes(rid);


    }
}
