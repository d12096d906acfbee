/*
 * Runs a background worker that downloads emoji package icons one at a time in the order they were
 * queued. Callers queue packages with addTask; the run loop waits on lockObj while the command
 * connection is not CONNECT or the queue is empty, then takes the oldest package and downloads its
 * icon from iconUri to iconPath. Http-like uris go through the web download, anything else is
 * fetched as an app resource under the platform inner app id. taskList is guarded by its own
 * monitor and lockObj serves only for wait and notify; notifyToWork wakes the loop, and kill
 * clears executeFlag and wakes it so the loop ends.
 */
package com.lorretec.eweixin.portal.chat.emoticon;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.engine.modal.transfer.TransferPrivateHelper;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;

import java.util.ArrayList;
import java.util.List;

class EmojiPackageDownloadThread extends Thread {

    /**
     * Volatile so that the write made by kill on another thread is seen by the run loop without
     * taking a lock.
     */
    private volatile boolean executeFlag = true;

    private Object lockObj = new Object();

    private List<EmojiPackage> taskList = new ArrayList<EmojiPackage>();

    public void notifyToWork() {
        synchronized (lockObj) {
            lockObj.notifyAll();
        }
    }

    /**
     * No duplicate check: the same package added twice is downloaded twice.
     */
    public void addTask(EmojiPackage emojiPackage) {

        //表情包的下载根据网络状态来进行调整
        // 不做任何并发限制
        synchronized (taskList) {
            taskList.add(emojiPackage);
        }

        // The notify is sent while holding lockObj, and run checks the queue under that same lock
        // before waiting, so a task added between run's first check and its wait cannot be missed.
        synchronized (lockObj) {
            lockObj.notifyAll();
        }
    }

    /**
     * The loop stops only at its next check of executeFlag, so a download already in progress
     * finishes first.
     */
    public void kill() {
        executeFlag = false;
        synchronized (lockObj) {
            lockObj.notifyAll();
        }
    }

    @Override
    public void run() {

        while (executeFlag) {

            // While not connected the queue is left untouched and the loop waits until notified,
            // then checks the state again.
            if (CommunicatorManager.getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT) {

                synchronized (taskList) {
                }
                synchronized (lockObj) {
                    try {
                        Log.debug("EmoticonModule", "EmojiPackageDownloadThread Wait..");
                        // The state is checked again under the lock, so a notifyToWork sent after
                        // that check still reaches this wait.
                        if (CommunicatorManager.getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT) {
                            lockObj.wait();
                        }
                    } catch (InterruptedException e) {

                    }
                }
                continue;
            }

            EmojiPackage eP = null;
            synchronized (taskList) {
                if (taskList.size() > 0) {
                    // Removing index 0 makes the queue first-in, first-out.
                    eP = taskList.remove(0);
                }
            }

            if (eP == null) {
                synchronized (lockObj) {
                    try {
                        Log.debug("EmoticonModule", "EmojiPackageDownloadThread Wait..");
                        boolean empty;
                        synchronized (taskList) {
                            empty = taskList.isEmpty();
                        }
                        // Rechecking emptiness and executeFlag under lockObj means an addTask or
                        // kill that arrived after the removal attempt skips the wait instead of
                        // sleeping past its notify.
                        if (executeFlag && empty) {
                            lockObj.wait();
                        }
                    } catch (InterruptedException e) {

                    }
                }
                continue;
            }

            try {
                String platformAppID = AppModule.getInstance().getPlatformInnerAppID();

                String remoteIconUrl = eP.getIconUri();

                int retCode;

                if (isHttpURL(remoteIconUrl)) {
                    retCode = TransferPrivateHelper.downloadWebRes(remoteIconUrl, eP.getIconPath());
                } else {
                    retCode = TransferManager.getInstance().downloadAppRes(platformAppID,
                            remoteIconUrl, eP.getIconPath(), true);
                }

                // Only code 0 sends the completion broadcast; -210 and every other code are just
                // logged, and the package is not queued again in any failure case.
                if (retCode == 0) {
                    Log.debug("EmoticonModule", "EmojiPackageDownload Succ！");
                    EWeixinBroadcastSender.getInstance().sendEmojiPackageIconDownloadOverBC(eP.getPackageID());
                }else if(retCode == -210){
                    Log.error("EmoticonModule", "EmojiPackageDownload can not download! >> " + retCode);
                } else {
                    Log.error("EmoticonModule", "EmojiPackageDownload failed >> " + retCode);
                }
            } catch (Exception e) {
                Log.error("EmoticonModule", "EmojiPackageDownload failed!", e);
            }
        }
    }

    private boolean isHttpURL(String url) {
        if (url.startsWith("http://")
                || url.startsWith("https://")
                || url.startsWith("www")) {
            return true;
        }
        return false;
    }
}
