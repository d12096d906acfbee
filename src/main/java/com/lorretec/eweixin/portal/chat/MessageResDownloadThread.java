/*
 * Downloads queued message resources one at a time on a single background thread. Callers hand
 * MessageRes objects to addTask, and notifyToWork or kill wake the thread. run loops while
 * executeFlag is set: it takes the oldest task only while the command connection reports CONNECT,
 * and otherwise marks every queued task FAILED. Each task that ends without an exception has its
 * state saved through ChatDAO.updateMessageRes, and a download-over broadcast is sent with its
 * local message ID, resource ID and session ID. Service pic-text images over 800 KB are rescaled
 * and may be cropped to 2:1, and custom emoji files take the path
 * ChatModule.getEmoticonResRealPath returns.
 */
package com.lorretec.eweixin.portal.chat;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.engine.modal.transfer.TransferPrivateHelper;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 用于进行消息资源下载的线程类，
 * 此线程为单一线程，用于一个一个地处理资源下载的任务
 */
class MessageResDownloadThread extends Thread
{
    public static final String TAG = "MessageResDownloadThread";

    /**
     * 线程生命周期的控制标记
     */
    private volatile boolean executeFlag = true;

    /**
     * 线程等待锁
     */
    private Object lockObj = new Object();

    //资源下载任务队列
    private List<MessageRes> taskList = new ArrayList<MessageRes>();

    /**
     * 通知线程做事情
     */
    public void notifyToWork()
    {
        // notifyAll needs the lockObj monitor held; it wakes a run loop parked in either of its
        // waits, and that loop then rereads the connection state.
        synchronized(lockObj)
        {
            lockObj.notifyAll();
        }
    }

    /**
     * 添加资源下载任务
     * @param res
     */
    public void addTask(MessageRes res)
    {
        // taskList is guarded by its own monitor, separate from lockObj. res must not be null,
        // because the log line reads res.savePath first and throws NullPointerException before
        // anything is queued.
        synchronized(taskList)
        {
            Log.debug("ChatModule","savepath >> "+res.savePath);
            taskList.add(res);
        }
        // The notify runs after the taskList monitor is released, so the two locks are never
        // nested here. The run loop checks for emptiness under lockObj before it waits, so a task
        // added while the thread is about to sleep is either seen by that check or woken by this
        // notify.
        synchronized(lockObj)
        {
            lockObj.notifyAll();
        }
    }

    /**
     * 结束线程的生命
     */
    public void kill()
    {
        // The flag is cleared before the notify, so the woken thread sees false, skips the idle
        // wait and leaves the loop. A download already in progress still finishes first.
        this.executeFlag = false;
        synchronized(lockObj)
        {
            lockObj.notifyAll();
        }
    }



    @Override
    public void run()
    {
        while(this.executeFlag)
        {
            //如果当前的连接状态非连接状态，则放弃所有任务，把资源状态都设为失败，并进入等待
            CommunicatorManagerInterface.ConnState connState = CommunicatorManager.getInstance().getCmdConnectState();
            // Any state other than CONNECT is treated as offline. Each queued task is marked
            // FAILED, saved and broadcast as finished, so every pending task is reported before
            // the thread sleeps.
            if(connState != CommunicatorManagerInterface.ConnState.CONNECT)
            {
                synchronized(taskList)
                {
                    for(MessageRes res:taskList)
                    {
                        res.resState = ResState.FAILED;
                        ChatDAO.updateMessageRes(res);
                        EWeixinBroadcastSender.getInstance().sendImageDownloadOverBC(res.localMsgid, res.resId, res.localSessionId);
                    }
                    // Cleared under the same lock, so only the tasks just marked FAILED are dropped.
                    taskList.clear();
                }

                //进入等待
                synchronized(lockObj)
                {
                    try
                    {
                        Log.debug("ChatModule","MessageResDownloadThread Wait..");
                        // The state is checked again under the lock, so a notifyToWork sent after
                        // that check still reaches this wait; a task added then waits for the next
                        // notify.
                        if(CommunicatorManager.getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT)
                            lockObj.wait();
                    }
                    catch(InterruptedException e)
                    {
                    }
                }
                // After waking, the loop starts over and reads the connection state again before
                // touching the queue.
                continue;
            }

            MessageRes res = null;

            //取得一个资源任务
            synchronized(taskList)
            {
                // The oldest task is taken first. It is removed under the lock, so each queued
                // MessageRes is handled exactly once by this thread.
                if(taskList.size() > 0)
                    res = taskList.remove(0);
            }

            // No task was found. Emptiness and executeFlag are checked again while lockObj is
            // held, so a task added or a kill issued since the removal attempt is not slept
            // through.
            if(res == null)
            {
                synchronized(lockObj)
                {
                    try
                    {
                        Log.debug("ChatModule","MessageResDownloadThread Wait..");
                        boolean empty;
                        synchronized(taskList)
                        {
                            empty = taskList.isEmpty();
                        }
                        if(empty && this.executeFlag)
                            lockObj.wait();
                    }
                    catch(InterruptedException e)
                    {
                    }
                }
            }
            else
            {

                // A custom emoji whose savePath file already exists is marked SUCCESS and reported
                // without any download.
                if((res.resType == EContentType.ChatMsgCustomEmoji&& new File(res.savePath).exists()))
                {
                    res.resState = ResState.SUCCESS;
                    ChatDAO.updateMessageRes(res);
                    EWeixinBroadcastSender.getInstance().sendImageDownloadOverBC(res.localMsgid,res.resId,res.localSessionId);
                    Log.debug("ChatModule"," emoticon exists ");
                }else{
                    try
                    {
                        String appId = AppModule.getInstance().getPlatformInnerAppID();
                        int retValue;
                        // The URL prefix chooses the route: web URLs go through
                        // TransferPrivateHelper.downloadWebRes, and anything else goes through
                        // TransferManager.downloadAppRes with the platform inner app ID.
                        if(isHttpURL(res.serverURL)){
                            retValue=TransferPrivateHelper.downloadWebRes(res.serverURL, res.savePath);
                        }else{
                            retValue = TransferManager.getInstance().
                                downloadAppRes(appId, res.serverURL, res.savePath, true);
                        }

                        //0为下载成功
                        if (retValue == 0)
                        {
                            res.resState = ResState.SUCCESS;
                            //如果是conv成功,那么则尝试把conv的图片裁剪生成一压缩的缩略图
                            if(res.resType == EContentType.SrvPicText)
                            {
                                checkImageSize(res.savePath);
                                // The 2:1 crop only applies when the resource ID is 0 and ChatDAO
                                // returns exactly one resource for the message; otherwise only the
                                // size check is applied.
                                if(res.resId == 0)
                                {
                                    List<MessageRes> list = ChatDAO.getMessageRes(res.localSessionId, res.localMsgid);
                                    if(list.size() == 1)
                                    {
                                        cropImage(res.savePath);
                                    }
                                }
                            }else if(res.resType == EContentType.ChatMsgCustomEmoji){
                                res.savePath=getEmoticonRealPath(res.savePath, res.savePath);
                                res.mimeType="gif".equalsIgnoreCase(FileUtil.getFileExtFromFilename(res.savePath))?"image/gif":"image/*";
                                Log.debug("===","downloadRes savepath = " + res.savePath);
                            }
                        }
                        //-210表示资源已失效
                        else if (retValue == -210)
                        {
                            res.resState = ResState.INVALID;
                        }else{
                            // Any return code other than 0 or -210 counts as FAILED and is logged
                            // with the code.
                            Log.error("ChatModule", "DownloadMessageRes failed! errorCode" + " = " + retValue);
                            res.resState = ResState.FAILED;
                        }

                        // This runs for every return code, so SUCCESS, INVALID and FAILED are all
                        // saved and broadcast. An exception skips both, so the task is neither
                        // saved, announced nor requeued.
                        ChatDAO.updateMessageRes(res);
                        EWeixinBroadcastSender.getInstance().sendImageDownloadOverBC(res.localMsgid,res.resId,res.localSessionId);
                    }catch(Exception e)
                    {
                        Log.error("ChatModule", "DownloadMessageRes failed!",e);
                    }
                }
            }
        }
    }

    /**
     * Asks ChatModule for the emoji's final path and then deletes the file at downloadPath. The
     * caller here passes savePath as both arguments.
     */
    private String getEmoticonRealPath(String downloadPath, String resPath) throws IOException {
        String realPath=ChatModule.getInstance().getEmoticonResRealPath(downloadPath, resPath);
        FileUtil.deleteFile(downloadPath);
        return realPath;
    }



    private  boolean isHttpURL(String url){
        if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("www"))
            return true;
        return false;
    }



    /**
     * Files up to 800 KB (819,200 bytes) are left unchanged, and a missing file does nothing. A
     * larger file is overwritten with the bytes from ChatModule.getScaledBitmap(src_path, 800, 0).
     * Errors are logged, not thrown.
     */
    private void checkImageSize(String src_path)
    {
        Log.info(TAG,"checkImageSize path >> "+src_path);

        File file = new File(src_path);
        FileOutputStream fos = null;
        try{
            if(file.exists())
            {
                long src_size = file.length();
                Log.debug(TAG,"before compressed size >> "+src_size);
                //如果src不超过800k,那么不做更改使用src
                if(src_size > 800*1024)
                {
                    //如果src非常大，那么做一次图片尺寸缩放后覆盖原文件
                    byte[] data = ChatModule.getInstance().getScaledBitmap(src_path, 800, 0);

                    // Opening the stream on the same file truncates it, so the scaled bytes fully
                    // replace the original.
                    fos = new FileOutputStream(file);
                    fos.write(data);
                    fos.flush();

                    Log.debug(TAG,"after compressed size >> "+data.length);

                }else
                {
                    Log.debug(TAG,"src size < 100KB just use the src");
                }
            }

        }catch(Exception e)
        {
            Log.error(TAG,"",e);
        }finally
        {
            if(fos != null)
            {
                try
                {
                    fos.close();
                }catch(Exception e)
                {
                    Log.error(TAG,"",e);
                }
            }
        }
    }

    /**
     * 该函数目前负责服务订阅图文消息中主图文的预览图片处理，按2/1的横纵比切图后以JPEG格式覆盖原图
     */
    public void cropImage(String srcPath)
    {
        FileOutputStream out = null;
        // If the file cannot be decoded, decodeFile returns null and getWidth throws outside the
        // try. The exception reaches run's catch, so the task is not saved.
        Bitmap src = BitmapFactory.decodeFile(srcPath);
        Bitmap target = null;
        int x = 0;
        int y = 0;
        int width = 0;
        int height = 0;

        int src_width = src.getWidth();
        int src_height = src.getHeight();
        //如果是横图需要居中切图
        if(src_width > src_height)
        {
            //如果原图的宽 > 高的两倍 ， 直接等比例从5/1到6/2进行切图，保持图片的横宽比为2/1
            if(src_width >= 2*src_height)
            {
                x = (src_width - 2 * src_height) /2;
                width = 2 * src_height;
                height = src_height;
            }else if(src_width < 2*src_height)
            //如果原图的宽< 高的两倍 ， 直接在高度上进行居中切图，保持图片的横宽比为2/1
            {
                y = (src_height - src_width/2)/2;
                width = src_width;
                height = src_width/2;
            }
        }else{
            //竖图在40/10和80/20的中间整个半截切图，保持2/1的横纵比
            y = (src_height - 50)/2;
            width = src_width;
            height = src_width/2;
        }

        int quality = 100;
        try
        {
            target = Bitmap.createBitmap(src, x, y, width, height);

            // The crop is written back over srcPath as JPEG at quality 100, whatever the original
            // format was.
            out = new FileOutputStream(new File(srcPath));
            target.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
        } catch (Exception e)
        {
            Log.error("", "压缩等比缩略图失败", e);
        } finally
        {
            try
            {
                if (out != null)
                {
                    out.close();
                    out = null;
                }
            } catch (IOException e)
            {
            }
            // Only the cropped bitmap is recycled here.
            if (target != null && !target.isRecycled())
            {
                target.recycle();
                target = null;
            }
        }
    }
}
